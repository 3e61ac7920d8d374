/*
 * Adapts an androidx DocumentFile to the c2.DocumentFile type by passing each query and file
 * operation to the wrapped document. Any child that comes back is wrapped as
 * app.files.SingleDocumentFile with the same context, and a null child stays null. The URI is read
 * once in the constructor and kept in uri.
 */
package documents;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * A StorageFile backed by a content URI: a document of the storage access framework over the
 * served androidx DocumentFile. a is the kind (0 a single document, 1 a tree document), b the
 * context, c (from c2.a_2) and uri the URI.
 */
public class UriStorageFile extends c2.DocumentFile {
    public final int a;
    public final Context b;
    public final DocumentFile document;
    public final Uri uri;

    public UriStorageFile(Context context, DocumentFile document) {
        super(document.getUri());
        this.a = document.isDirectory() || isTree(document.getUri()) ? 1 : 0;
        this.b = context;
        this.document = document;
        this.uri = document.getUri();
    }

    private static boolean isTree(Uri uri) {
        // getPath can return null, which counts as not a tree.
        return uri.getPath() != null && uri.getPath().startsWith("/tree/");
    }

    private c2.DocumentFile wrap(DocumentFile file) {
        return file == null ? null : new app.files.SingleDocumentFile(b, file);
    }

    @Override
    public c2.DocumentFile findFile(String name) {
        return wrap(document.findFile(name));
    }

    @Override
    public c2.DocumentFile createDirectory(String name) {
        return wrap(document.createDirectory(name));
    }

    @Override
    public c2.DocumentFile createFile(String mimeType, String name) {
        return wrap(document.createFile(mimeType, name));
    }

    @Override
    public boolean i() {
        return document.isFile();
    }

    @Override
    public String getName() {
        return document.getName();
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public long lastModified() {
        return document.lastModified();
    }

    @Override
    public long length() {
        return document.length();
    }

    @Override
    public boolean exists() {
        return document.exists();
    }

    @Override
    public boolean isDirectory() {
        return document.isDirectory();
    }

    @Override
    public boolean delete() {
        return document.delete();
    }

    @Override
    public StorageFile[] listFiles() {
        // Each child is wrapped in turn, so the result has the same length and order as the
        // document's listing.
        DocumentFile[] files = document.listFiles();
        StorageFile[] out = new StorageFile[files.length];
        for (int i = 0; i < files.length; i++) {
            out[i] = wrap(files[i]);
        }
        return out;
    }
}
