package c2;

import android.net.Uri;

import documents.StorageFile;

/**
 * A document or folder of the storage access framework under the short names the code uses (over
 * the served androidx DocumentFile): f opens a folder from a tree URI, e finds a child, a makes a
 * folder, b makes a file, c deletes, d tells whether it exists, g gives the name, i whether it is
 * a file. c (the field) is its URI.
 */
public abstract class a_2 extends StorageFile {
    /** The document's URI. */
    public final Uri c;

    protected a_2(Uri uri) {
        this.c = uri;
    }

    /** The folder a tree URI points at, or null when it cannot be opened. */
    public static a_2 f(android.content.Context context, Uri treeUri) {
        return DocumentFile.f(context, treeUri);
    }

    /** The child of this folder with the given name, or null. */
    public abstract a_2 e(String name);

    /** A new subfolder, or null on failure. */
    public abstract a_2 a(String name);

    /** A new file of the given MIME type, or null on failure. */
    public abstract a_2 b(String mimeType, String name);

    /** Deletes the document. */
    public boolean c() {
        return delete();
    }

    /** Whether the document exists. */
    public boolean d() {
        return exists();
    }

    /** The display name. */
    public String g() {
        return getName();
    }

    /** Whether this is a file (not a folder). */
    public abstract boolean i();
}
