/*
 * Holds an id, name, package name, icon hash and enabled flag. It loads an icon from a PNG named
 * by the hash in the "icons" files folder and caches it in iconBitmap. It also renders the fields
 * as JSON-style text.
 */
package app.watchface;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

import a2.SqlQueryBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class WatchFaceInfo {
   public int id;
   public String name;
   public String packageName;
   public String iconHash;
   public boolean enabled;
   public Bitmap iconBitmap;

   public WatchFaceInfo(int id, String name, String packageName, String iconHash, boolean enabled) {
      this.id = id;
      this.name = name;
      this.packageName = packageName;
      this.iconHash = iconHash;
      this.enabled = enabled;
   }

   public final Bitmap loadIcon(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      try {
         File dir = new File(context.getFilesDir(), "icons");
         if (!dir.exists()) {
            dir.mkdir();
         }

         File file = new File(dir, this.iconHash + ".png");
         if (file.exists()) {
            FileInputStream stream = new FileInputStream(file);
            Bitmap decoded = BitmapFactory.decodeStream(stream);
            // A file that cannot be decoded leaves the earlier icon in place, as do a missing file
            // and any exception. Repeated calls therefore return the last icon that decoded, or
            // null.
            if (decoded != null) {
               this.iconBitmap = decoded;
            }
            stream.close();
         }
      } catch (Exception e) {
      }

      return this.iconBitmap;
   }

   @Override
   public final String toString() {
      // Builds text of the form {"id":3,"name":"...","package":"...","icon":"...","enabled": and
      // writes the flag as true or false. It then passes the flag text and '}' to finishWithChar
      // to end the string.
      return SqlQueryBuilder.finishWithChar(new StringBuilder("{\"id\":").append(this.id).append(",\"name\":\"").append(this.name)
            .append("\",\"package\":\"").append(this.packageName).append("\",\"icon\":\"").append(this.iconHash).append("\",\"enabled\":"),
            this.enabled ? "true" : "false", '}');
   }
}
