/*
 * Pairs a non-null path with a byte array. Its text form is built from the path, a dash, the array
 * length and " bytes".
 */
package app.watchface;

import a2.SqlQueryBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class FileContent {
   public final String path;
   public final byte[] data;

   public FileContent(String path, byte[] data) {
      Intrinsics.checkNotNullParameter(path, "path");
      this.path = path;
      this.data = data;
   }

   @Override
   public final String toString() {
      return SqlQueryBuilder.finishWithInt(new StringBuilder().append(this.path).append(" - "), this.data.length, " bytes");
   }
}
