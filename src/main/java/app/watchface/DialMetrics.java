/*
 * Holds a dial's name with nullable view and download counts, and derives a download-per-view
 * percentage for its text form.
 */
package app.watchface;

import kotlin.jvm.internal.Intrinsics;

public final class DialMetrics {
   public final String name;
   public final Integer views;
   public final Integer downloads;

   public DialMetrics(String name, Integer views, Integer downloads) {
      this.name = name;
      this.views = views;
      this.downloads = downloads;
   }

   /**
    * Gives the share of views that led to a download. For example, 25 downloads over 200 views
    * gives 25 / 200 * 100 = 12.5. A null count or zero views returns 0.0 and skips the division.
    */
   public final double getConversionRate() {
      Integer downloads = this.downloads;
      if (downloads != null) {
         Integer views = this.views;
         if (views != null && (views == null || views != 0)) {
            Intrinsics.checkNotNull(downloads);
            double downloadCount = (double)downloads.intValue();
            Intrinsics.checkNotNull(views);
            return downloadCount / (double)views.intValue() * 100.0D;
         }
      }

      return 0.0D;
   }

   /**
    * A null name or count prints as "null". The conversion is recomputed on every call.
    */
   @Override
   public final String toString() {
      String name = this.name;
      Integer views = this.views;
      Integer downloads = this.downloads;
      double conversion = this.getConversionRate();
      StringBuilder builder = new StringBuilder();
      builder.append("Metrics: ");
      builder.append(name);
      builder.append(", Views: ");
      builder.append(views);
      builder.append(", Downloads: ");
      builder.append(downloads);
      builder.append(", Conversion: ");
      builder.append(conversion);
      return builder.toString();
   }
}
