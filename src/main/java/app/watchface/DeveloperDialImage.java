/*
 * Stores a dial image as a PNG named by its md5 in the app's "developer" files folder, and builds
 * the URL for downloading it. loadBitmap and saveBitmap build the same folder and file name, so an
 * image saved once is found by later loads. loadBitmap keeps what it decodes in the bitmap field;
 * saveBitmap leaves that field alone. Exceptions raised while either method works with the files
 * are caught and dropped.
 */
package app.watchface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import prefs.PrefsUtil;
import app.ble.StringConcat;
import kotlin.jvm.internal.Intrinsics;

public final class DeveloperDialImage {
   public final String md5;
   public Integer value;
   public boolean enabled;
   public boolean checked;
   public Boolean flagged;
   public int index;
   /**
    * Holds the last result of loadBitmap. It stays as it was when the file is missing or reading
    * throws.
    */
   public Bitmap bitmap;

   public DeveloperDialImage(String md5, boolean enabled, boolean checked, Boolean flagged, Integer value) {
      this.md5 = md5;
      this.enabled = enabled;
      this.checked = checked;
      this.flagged = flagged;
      this.value = value;
   }

   public final Bitmap loadBitmap(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      try {
         File dir = new File(context.getFilesDir(), "developer");
         if (!dir.exists()) {
            dir.mkdir();
         }

         File file = new File(dir, this.md5 + ".png");
         if (file.exists()) {
            FileInputStream stream = new FileInputStream(file);
            // decodeStream returns null for data it cannot decode, and that null replaces any
            // earlier bitmap.
            this.bitmap = BitmapFactory.decodeStream(stream);
            stream.close();
         }
      } catch (Exception e) {
      }

      return this.bitmap;
   }

   public final void saveBitmap(Context context, Bitmap bmp) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(bmp, "bmp");

      try {
         File dir = new File(context.getFilesDir(), "developer");
         if (!dir.exists()) {
            dir.mkdir();
         }

         File file = new File(dir, this.md5 + ".png");
         // An existing file is never overwritten, so a second save with a different bitmap keeps
         // the first image on disk.
         if (!file.exists()) {
            file.createNewFile();
            boolean saved;
            try (FileOutputStream stream = new FileOutputStream(file)) {
               saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Exception e) {
               saved = false;
            }
            // When compress fails or throws, the file is deleted, so loadBitmap never finds a
            // partial PNG.
            if (!saved) {
               file.delete();
            }
         }
      } catch (Exception e) {
      }

   }

   public final String getDownloadUrl() {
      String md5 = this.md5;
      // The md5 goes into the query and is also the input to createToken.
      return StringConcat.concat(api.DialsServer.url("/api/dials/download?md5="), md5, "&type=png&token=", PrefsUtil.createToken(md5, true));
   }
}
