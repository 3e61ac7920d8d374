package documents;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/** A StorageFile backed by a content URI. */
public final class UriStorageFile extends StorageFile {
    public final DocumentFile document;
    public final Uri uri;

    public UriStorageFile(DocumentFile document) {
        this.document = document;
        this.uri = document.getUri();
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
        DocumentFile[] files = document.listFiles();
        StorageFile[] out = new StorageFile[files.length];
        for (int i = 0; i < files.length; i++) {
            out[i] = new UriStorageFile(files[i]);
        }
        return out;
    }

    @Override
    public StorageFile findFile(String name) {
        return wrap(document.findFile(name));
    }

    @Override
    public StorageFile createFile(String mimeType, String name) {
        return wrap(document.createFile(mimeType, name));
    }
}
