package c2;

import android.content.Context;
import android.net.Uri;

import documents.StorageFile;

/**
 * A document of the storage access framework backed by the served androidx DocumentFile: a is the
 * kind (0 a single document, 1 a tree document), b the context, c (from a_2) the URI.
 */
public class b_2 extends DocumentFile {
    public final int a;
    public final Context b;
    public final androidx.documentfile.provider.DocumentFile document;

    public b_2(Context context, androidx.documentfile.provider.DocumentFile document) {
        super(document.getUri());
        this.a = document.isDirectory() || isTree(document.getUri()) ? 1 : 0;
        this.b = context;
        this.document = document;
    }

    private static boolean isTree(Uri uri) {
        return uri.getPath() != null && uri.getPath().startsWith("/tree/");
    }

    private DocumentFile wrap(androidx.documentfile.provider.DocumentFile file) {
        return file == null ? null : new app.files.SingleDocumentFile(b, file);
    }

    @Override
    public DocumentFile findFile(String name) {
        return wrap(document.findFile(name));
    }

    @Override
    public DocumentFile createDirectory(String name) {
        return wrap(document.createDirectory(name));
    }

    @Override
    public DocumentFile createFile(String mimeType, String name) {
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
        return document.getUri();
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
        androidx.documentfile.provider.DocumentFile[] files = document.listFiles();
        StorageFile[] result = new StorageFile[files.length];
        for (int i = 0; i < files.length; i++) {
            result[i] = wrap(files[i]);
        }
        return result;
    }
}
