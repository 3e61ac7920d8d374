/*
 * Holds a watch setting, with type defaulting to "watch", empty text, an enabled flag, a level and
 * a count. It also has two static parsers for dash-separated hex byte strings. Both read the byte
 * at index 18; one returns it as a number, the other passes it to getDeviceProfile.
 */
package app.watchface;

import java.util.ArrayList;
import java.util.Arrays;

import app.devices.WatchUtilsKt;
import kotlin.text.Regex;
import text.StringParseKt;
import text.StringUtils;
import pd.ArrayConvertKt;
import pd.CollectionCopyKt;
import kotlin.jvm.internal.Intrinsics;

public final class WatchConfig {
   public String type;
   public String text;
   public boolean enabled;
   public int level;
   public int count;

   public WatchConfig() {
      this.type = "watch";
      this.text = "";
   }

   public final String getText() {
      return this.text;
   }

   public final String getType() {
      return this.type;
   }

   public static int parseLastByte(String str) {
      Intrinsics.checkNotNullParameter(str, "str");
      // Each part is read as base 16. A part that does not parse becomes 0, and a value above 255
      // keeps only its low 8 bits, so "1FF" becomes 255.
      Iterable parts = (Iterable)StringUtils.split(str, new String[]{"-"});
      ArrayList bytes = new ArrayList<>(CollectionCopyKt.sizeHint(parts));

      for(String part : (Iterable<String>)parts) {
         Integer parsed = StringParseKt.toIntOrNull(16, part);
         bytes.add(Byte.valueOf(parsed != null ? (byte)parsed.intValue() : (byte)0));
      }

      // copyOf pads with zeros or cuts to 20 bytes, so a string with fewer than 19 parts yields 0
      // at index 18.
      byte[] padded = Arrays.copyOf(ArrayConvertKt.toByteArray(bytes), 20);
      Intrinsics.checkNotNullExpressionValue(padded, "copyOf(...)");
      byte value = padded[18];
      Regex endianness = WatchUtilsKt.macPattern;
      // Masking with 255 returns the byte as unsigned: a part "A0" gives 160 rather than -96.
      return value & 255;
   }

   public static ComparisonState parseStatusCode(String str) {
      Intrinsics.checkNotNullParameter(str, "str");
      Iterable parts = (Iterable)StringUtils.split(str, new String[]{"-"});
      ArrayList bytes = new ArrayList<>(CollectionCopyKt.sizeHint(parts));

      for(String part : (Iterable<String>)parts) {
         Integer parsed = StringParseKt.toIntOrNull(16, part);
         bytes.add(Byte.valueOf(parsed != null ? (byte)parsed.intValue() : (byte)0));
      }

      byte[] padded = Arrays.copyOf(ArrayConvertKt.toByteArray(bytes), 20);
      Intrinsics.checkNotNullExpressionValue(padded, "copyOf(...)");
      return WatchUtilsKt.getDeviceProfile(padded[18] & 255);
   }

   public final int getLevel() {
      return this.level;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final void setLevel(int level) {
      this.level = level;
   }
}
