/*
 * Turns a Uri into a download. It logs, shows the downloading text in the status view, and then
 * hands the Uri's string form to UrlDownloader along with three listeners. The kind field is
 * stored, but every value of it takes the same path, in invoke and in handleUri alike.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.cyrevia.chronos.R;

import kotlin.jvm.functions.Function1;
import app.logging.Logger2;
import app.devices.UrlDownloader;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DownloadUriHandler extends Lambda implements Function1 {
   public final int kind;
   public final Context context;
   public final UploadResultCallback errorListener;
   public final ProgressListener successListener;
   public final DownloadCallback progressListener;
   public final TextView statusView;

   /**
    * The parameter order differs from the field order. Each listener is passed through unchanged
    * to UrlDownloader.download.
    */
   public DownloadUriHandler(TextView statusView, Context context, ProgressListener successListener, UploadResultCallback errorListener, DownloadCallback progressListener, int kind) {
      super(1);
      this.kind = kind;
      this.statusView = statusView;
      this.context = context;
      this.successListener = successListener;
      this.errorListener = errorListener;
      this.progressListener = progressListener;
   }

   /**
    * The three cases are identical: each converts the Uri with toString, updates the status text
    * and starts the download.
    */
   public final void handleUri(Uri uri) {
      int kind = this.kind;
      DownloadCallback progressListener = this.progressListener;
      Context context = this.context;
      UploadResultCallback errorListener = this.errorListener;
      ProgressListener successListener = this.successListener;
      TextView statusView = this.statusView;
      switch (kind) {
         case 0: {
            String url = uri.toString();
            "Download URL: ".concat(url);
            Logger2.log(new Object[0]);
            // The status text changes to the downloading message before the download starts.
            statusView.setText(context.getString(R.string.downloading));
            // download receives the success, error and progress listeners in that order, matching
            // the fields named that way here.
            UrlDownloader.download(url, successListener, errorListener, progressListener);
            break;
         }
         case 1: {
            String url = uri.toString();
            "Download URL: ".concat(url);
            Logger2.log(new Object[0]);
            statusView.setText(context.getString(R.string.downloading));
            UrlDownloader.download(url, successListener, errorListener, progressListener);
            break;
         }
         default: {
            String url = uri.toString();
            "Download URL: ".concat(url);
            Logger2.log(new Object[0]);
            statusView.setText(context.getString(R.string.downloading));
            UrlDownloader.download(url, successListener, errorListener, progressListener);
         }
      }

   }

   /**
    * value must be a Uri, or the cast fails. The result is always Unit.
    */
   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            this.handleUri((Uri)value);
            break;
         case 1:
            this.handleUri((Uri)value);
            break;
         default:
            this.handleUri((Uri)value);
      }

      return unit;
   }
}
