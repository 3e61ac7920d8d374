/*
 * Pairs a time string that must not be null with a value string that may be null.
 */
package app.watchface;

import kotlin.jvm.internal.Intrinsics;

public final class TimeEntry {
   public final String time;
   public final String value;

   public TimeEntry(String time, String value) {
      Intrinsics.checkNotNullParameter(time, "time");
      this.time = time;
      this.value = value;
   }
}
