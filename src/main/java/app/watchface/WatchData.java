/*
 * Holds a watch's MAC address, name, code, two hex strings and version; every string is required
 * to be non-null. Its text form shows the MAC, name, code and version, followed by the MAC as a
 * number from macToLong. Neither hex string appears in it.
 */
package app.watchface;

import java.util.ArrayList;
import java.util.Iterator;

import df.DeviceListener;
import text.StringUtils;
import pd.CollectionCopyKt;
import kotlin.jvm.internal.Intrinsics;

public final class WatchData {
   public final String mac;
   public final String name;
   public final int code;
   public final String hexStr;
   public final String hexSts;
   public final String version;

   public WatchData(String mac, String name, int code, String hexStr, String hexSts, String version) {
      // checkNotNullParameter throws for a null argument, before any field is set.
      Intrinsics.checkNotNullParameter(mac, "mac");
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(hexStr, "hex_str");
      Intrinsics.checkNotNullParameter(hexSts, "hex_sts");
      Intrinsics.checkNotNullParameter(version, "version");
      this.mac = mac;
      this.name = name;
      this.code = code;
      this.hexStr = hexStr;
      this.hexSts = hexSts;
      this.version = version;
   }

   // Reads the colon-separated hex MAC address as one number; 0 when it cannot be parsed.
   public final long macToLong() {
      long result = 0L;

      try {
         Iterable parts = (Iterable)StringUtils.split(this.mac, new String[]{":"});
         ArrayList values = new ArrayList<>(CollectionCopyKt.sizeHint(parts));

         for(String part : (Iterable<String>)parts) {
            DeviceListener.checkRadix(16);
            values.add(Long.valueOf(Long.parseLong(part, 16)));
         }

         Iterator iterator = values.iterator();
         long value = 0L;
         while(iterator.hasNext()) {
            // Each part becomes the next 8 bits, so "01:02" gives (1 << 8) | 2 = 258 and a
            // six-part address fills 48 bits. A part above FF overlaps the bits of the part before
            // it, and more than eight parts push the first ones out of the 64 bits.
            value = value << 8 | ((Number)iterator.next()).longValue();
         }

         // result is assigned only after every part has parsed. An empty or non-hex part therefore
         // makes the whole method return 0, never a partial value.
         result = value;
      } catch (Exception e) {
      }

      return result;
   }

   @Override
   public final String toString() {
      String mac = this.mac;
      String name = this.name;
      int code = this.code;
      String version = this.version;
      long macValue = this.macToLong();
      StringBuilder builder = new StringBuilder();
      builder.append("WatchData(");
      builder.append(mac);
      builder.append(", ");
      builder.append(name);
      builder.append(", ");
      builder.append(code);
      builder.append(", ");
      builder.append(version);
      builder.append(", ");
      builder.append(macValue);
      builder.append(")");
      return builder.toString();
   }
}
