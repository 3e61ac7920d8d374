package documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A file or folder chosen through the system's document picker (Storage Access Framework), over
 * androidx DocumentFile.
 */
public abstract class StorageFile {

    /** The folder a tree URI (ACTION_OPEN_DOCUMENT_TREE) points at. */
    public static StorageFile fromTreeUri(Context context, Uri treeUri) {
        return wrap(context, DocumentFile.fromTreeUri(context, treeUri));
    }

    /** One document (ACTION_OPEN_DOCUMENT). */
    public static StorageFile fromSingleUri(Context context, Uri uri) {
        return wrap(context, DocumentFile.fromSingleUri(context, uri));
    }

    static StorageFile wrap(Context context, DocumentFile file) {
        return file == null ? null : new UriStorageFile(context, file);
    }

    public abstract String getName();

    public abstract Uri getUri();

    public abstract long lastModified();

    public abstract long length();

    public abstract boolean exists();

    public abstract boolean isDirectory();

    public abstract boolean delete();

    public abstract StorageFile[] listFiles();

    public abstract StorageFile findFile(String name);

    public abstract StorageFile createFile(String mimeType, String name);
}
