/*
 * Marks a row as failed when its Google Play services task fails: the info text shows the
 * server_error string and the image shows the error icon. The exception is only checked for null
 * and is not displayed.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFailureHandler implements OnFailureListener {
    public final Context context;
    public final ImageView imageView;
    public final TextView infoView;

    public UploadFailureHandler(TextView tv, Context ctx, ImageView iv) {
        this.infoView = tv;
        this.context = ctx;
        this.imageView = iv;
    }

    @Override
    public final void onFailure(Exception exception) {
        ArrayList arrayList = UploadFragment.localFaces;
        TextView tv = this.infoView;
        Intrinsics.checkNotNullParameter(tv, "$infoView");
        Context ctx = this.context;
        Intrinsics.checkNotNullParameter(ctx, "$context");
        ImageView iv = this.imageView;
        Intrinsics.checkNotNullParameter(iv, "$image");
        Intrinsics.checkNotNullParameter(exception, "exception");
        n6.o_2.r(new Object[0]);
        // The message is read from the context's resources, so it follows the app's current
        // locale.
        tv.setText(ctx.getString(R.string.server_error));
        iv.setImageResource(R.drawable.ic_error);
    }
}
