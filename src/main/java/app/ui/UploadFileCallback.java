/*
 * Runs as a one-argument Kotlin function in a developer upload chain; the argument it receives is
 * ignored. When invoked, it sets the status text to bin_upload_ok, calls storageRef.f with fileUri
 * and attaches the next steps to the object that call returns. Every field except storageRef and
 * fileUri is handed unchanged to an UploadMetadataCallback, which in turn passes them on to
 * ConfigUploadHandler.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import app.chronos.callbacks.SuccessCallbackAdapter;
import app.watchface.ComparisonState;
import app.watchface.DeveloperDialImage;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UploadFileCallback extends Lambda implements Function1 {
    public final TextView statusText;
    public final DeveloperFragment fragment;
    public final com.google.firebase.storage.h_2 storageRef;
    public final Uri fileUri;
    public final String name;
    public final String description;
    public final ComparisonState fileInfo;
    public final Long size;
    public final String watches;
    public final DeveloperDialImage md5Holder;
    public final be.o_2 resultHolder;
    public final ga.d_2 database;
    public final ga.d_2 database2;
    public final Context context;
    public final be.o_2 resultHolder2;



    /**
     * The short-named parameters y, z, d0, e and f land in resultHolder, database, database2,
     * context and resultHolder2, in that order, matching the argument order UploadMetadataCallback
     * expects.
     */
    public UploadFileCallback(final TextView statusText, final DeveloperFragment fragment, final com.google.firebase.storage.h_2 storageRef, final Uri fileUri, final String name, final String description, final ComparisonState fileInfo, final Long size, final String watches, final DeveloperDialImage md5Holder, final be.o_2 y, final ga.d_2 z, final ga.d_2 d0, final Context e, final be.o_2 f) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.statusText = statusText;
        this.fragment = fragment;
        this.storageRef = storageRef;
        this.fileUri = fileUri;
        this.name = name;
        this.description = description;
        this.fileInfo = fileInfo;
        this.size = size;
        this.watches = watches;
        this.md5Holder = md5Holder;
        this.resultHolder = y;
        this.database = z;
        this.database2 = d0;
        this.context = e;
        this.resultHolder2 = f;
    }


    @Override
    public final Object invoke(final Object snapshot) {
        final DeveloperFragment fragment = this.fragment;
        this.statusText.setText((CharSequence) fragment.w(R.string.bin_upload_ok));
        final com.google.firebase.storage.q_2 uploadTask = this.storageRef.f(this.fileUri);
        final UploadMetadataCallback metadataCallback = new UploadMetadataCallback(this.statusText, this.fragment, this.name, this.description, this.fileInfo, this.size, this.watches, this.md5Holder, this.resultHolder, this.database, this.database2, this.context, this.resultHolder2);
        // The success wiring wraps metadataCallback in SuccessCallbackAdapter with code 17. The
        // failure wiring uses DeveloperFailureListener code 1 with the same statusText, so both
        // outcomes report to one view.
        uploadTask.b.a(null, null, new SuccessCallbackAdapter(17, metadataCallback));
        final TextView statusText = this.statusText;
        uploadTask.c.a(null, null, new DeveloperFailureListener(1, statusText, fragment));
        return Unit.INSTANCE;
    }
}
