package c2;

import android.content.Context;
import android.net.Uri;

/**
 * A storage access framework document with the readable names (fromUri, findFile,
 * createDirectory, createFile) next to the short ones of a_2.
 */
public abstract class DocumentFile extends a_2 {

    protected DocumentFile(Uri uri) {
        super(uri);
    }

    /** The folder a tree URI points at, or null when it cannot be opened. */
    public static DocumentFile f(Context context, Uri treeUri) {
        return fromUri(context, treeUri);
    }

    /** The folder a tree URI points at, or null when it cannot be opened. */
    public static app.files.SingleDocumentFile fromUri(Context context, Uri treeUri) {
        androidx.documentfile.provider.DocumentFile file =
                androidx.documentfile.provider.DocumentFile.fromTreeUri(context, treeUri);
        return file == null ? null : new app.files.SingleDocumentFile(context, file);
    }

    @Override
    public abstract DocumentFile findFile(String name);

    public abstract DocumentFile createDirectory(String name);

    @Override
    public abstract DocumentFile createFile(String mimeType, String name);

    @Override
    public DocumentFile e(String name) {
        return findFile(name);
    }

    @Override
    public DocumentFile a(String name) {
        return createDirectory(name);
    }

    @Override
    public DocumentFile b(String mimeType, String name) {
        return createFile(mimeType, name);
    }
}
