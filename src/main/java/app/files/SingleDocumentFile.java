package app.files;

import android.content.Context;
import android.net.Uri;

/** A document of the storage access framework as the upload screens read it: uri is its URI. */
public final class SingleDocumentFile extends c2.b_2 {
    public final Uri uri;

    public SingleDocumentFile(Context context, androidx.documentfile.provider.DocumentFile document) {
        super(context, document);
        this.uri = document.getUri();
    }
}
