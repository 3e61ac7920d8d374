package app.files;

import android.content.Context;

/** A document of the storage access framework as the upload screens read it: uri is its URI. */
public final class SingleDocumentFile extends documents.UriStorageFile {

    public SingleDocumentFile(Context context, androidx.documentfile.provider.DocumentFile document) {
        super(context, document);
    }
}
