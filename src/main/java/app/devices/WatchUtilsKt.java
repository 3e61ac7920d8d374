/*
 * Static helpers for a watch companion app. They turn raw values into display text (durations,
 * distances, counts, weekdays, event and app names, hex and MAC strings), convert between bytes
 * and ints, and estimate daily battery drain from timestamped readings. The image path starts in
 * convertImage, which reduces a bitmap to RGB565, optionally builds a color table through
 * buildPalette, and renders a preview of the encoded pixels through decodeRgb565Bitmap.
 * decodePayload uses indexOfBytes to locate a marker built from MainApplication.encodedName, and
 * parseScheduleEntries uses mapIconCode to turn decimal codes into the icon codes that
 * describeIcon names. The methods keep no fields of their own; the only shared values are the
 * macPattern constant and the marker bytes read from MainApplication.
 */
package app.devices;


import app.dashboard.SuspendRunner;
import android.content.Context;
import android.graphics.Bitmap;

import kotlin.ranges.IntRange;
import app.watchface.BatteryReading;
import app.watchface.ComparisonState;
import app.watchface.AppEntry;
import checks.RangeChecks;
import pd.CollectionCopyKt;
import collectionkit.CollectionOps;
import pd.ListSorter;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.utils.MainApplication;
import app.sorting.ComparatorFactory;
import z.FloatRoundKt;
import formatting.ByteFormatters;
import p1.Dimension;
import app.logging.Logger2;
import df.DeviceListener;
import c0.FileUtils;
import refs.DialogRef;
import ie.ByteArrayOps;
import kotlin.text.Regex;
import text.StringParseKt;
import text.StringUtils;
import util.pool.CountComparator;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static and is called
 * through the class name.
 */
public abstract class WatchUtilsKt {
    /**
     * Matches a whole string of six two-digit hex groups. Each separator is chosen independently,
     * so "AA:BB-CC:DD:EE:FF" matches as well as "AA:BB:CC:DD:EE:FF". extractMacAddress uses the
     * same expression without anchors to find an address inside longer text.
     */
    public static final Regex macPattern = new Regex("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$");

    /**
     * Values under an hour stay in minutes and whole hours drop the minute part: 45 gives "45m",
     * 120 gives "2h", and 135 gives 2 hours plus 135 % 60 = 15, so "2h 15m". Negative input takes
     * the first branch, so -5 gives "-5m".
     */
    public static final String formatMinutes(int minutes) {
        String valueOf;
        if (minutes < 60) {
            valueOf = minutes + "m";
        } else {
            int remainder = minutes % 60;
            if (remainder == 0) {
                valueOf = (minutes / 60) + "h";
            } else {
                valueOf = (minutes / 60) + "h " + remainder + "m";
            }
        }
        return valueOf;
    }

    /**
     * Plain float conversion, C × 9 / 5 + 32: 25 gives 225 / 5 + 32 = 77, and -40 maps to itself.
     */
    public static final float celsiusToFahrenheit(float celsius) {
        return ((celsius * 9) / 5) + 32;
    }

    /**
     * Appends prefix, then each byte turned into text by ByteFormatters.selector27, then postfix.
     * The counter puts the separator before every element except the first, so an empty array
     * yields just prefix followed by postfix.
     */
    public static final String joinBytes(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix) {
        Function1 transform = ByteFormatters.selector27;
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        int count = 0;
        for (byte value : bytes) {
            count++;
            if (count > 1) {
                sb.append(separator);
            }
            sb.append((CharSequence) transform.invoke(Byte.valueOf(value)));
        }
        sb.append(postfix);
        return sb.toString();
    }

    /**
     * Joins the converted bytes with hyphens inside brackets, so two bytes come out as "[x-y]",
     * where x and y are whatever the selector produces for each byte.
     */
    public static String formatBytes(byte[] bytes) {
        return joinBytes(bytes, "-", "[", "]");
    }

    /**
     * Encodes sign and magnitude rather than two's complement: bit 7 carries the sign and bits 0
     * to 6 the magnitude, so 5 gives 0x05 and -5 gives 5 | 128 = 0x85. Only the low seven bits of
     * the magnitude survive, so 200 becomes 200 & 127 = 72.
     */
    public static final byte toSignMagnitudeByte(int value) {
        if (value >= 0) {
            return (byte) (value & 127);
        }
        return (byte) (((value * -1) & 127) | 128);
    }

    /**
     * Masks off sign extension so a byte reads as 0..255: (byte) -1 gives 255 and (byte) 0x80
     * gives 128.
     */
    public static final int toUnsignedInt(byte value) {
        return value & 255;
    }

    /**
     * Keeps only the first three elements in the same list object, so callers holding the
     * reference see the change; lists with fewer than three elements are left as they are.
     */
    public static final void trimToThree(ArrayList arrayList) {
        if (3 <= arrayList.size()) {
            // subList returns a view backed by arrayList, so the elements are copied into a new
            // list before clear(), which would otherwise invalidate the view.
            ArrayList firstThree = new ArrayList<>(arrayList.subList(0, 3));
            arrayList.clear();
            arrayList.addAll(firstThree);
        }
    }

    /**
     * Inserts thousands separators into the decimal string. 1234567 has length 7, so (7 - 1) / 3 =
     * 2 commas: the first at index 4 gives "1234,567", the second at index 1 gives "1,234,567".
     * Numbers of up to three digits get no comma.
     */
    public static final String formatThousands(int value) {
        String valueOf = String.valueOf(value);
        int length = valueOf.length();
        int groups = (length - 1) / 3;
        StringBuilder sb = new StringBuilder(valueOf);
        if (1 <= groups) {
            int group = 1;
            while (true) {
                // Positions come from the original length and are visited right to left. Each
                // insertion therefore lands left of every earlier one and never shifts a position
                // still to be used.
                sb.insert(length - (group * 3), ",");
                if (group == groups) {
                    break;
                }
                group++;
            }
        }
        return sb.toString();
    }

    /**
     * Translates an incoming app code into the icon code that describeIcon names. Every code not
     * listed, including 0 and 3, yields 3, which describeIcon reports as "other app". For example,
     * 1 gives 10, logged as "WhatsApp", and 20 falls to the default 3.
     */
    public static final int mapIconCode(int code) {
        int icon = 3;
        switch (code) {
            case 1:
                icon = 10;
                break;
            case 2:
                icon = 15;
                break;
            case 4:
                icon = 18;
                break;
            case 5:
                icon = 16;
                break;
            case 6:
                icon = 17;
                break;
            case 7:
                icon = 8;
                break;
            case 8:
                icon = 7;
                break;
            case 9:
                icon = 9;
                break;
            case 10:
                icon = 14;
                break;
            case 11:
                icon = 19;
                break;
            case 12:
                icon = 20;
                break;
            case 13:
                icon = 24;
                break;
            case 14:
                icon = 22;
                break;
            case 15:
                icon = 23;
                break;
            case 16:
                icon = 4;
                break;
            case 17:
                icon = 11;
                break;
            default:
                break;
        }
        return icon;
    }

    /**
     * The app a notification icon code stands for, for the log: the codes mapIconCode gives the
     * messengers' app types, 3 for any other app.
     */
    public static final String describeIcon(int icon) {
        // Values that mapIconCode does not produce still get a label, "icon " followed by the
        // number, so no code yields an empty name.
        switch (icon) {
            case 3:
                return "other app";
            case 7:
                return "QQ";
            case 8:
                return "Skype";
            case 9:
                return "WeChat";
            case 10:
                return "WhatsApp";
            case 14:
                return "Line";
            case 15:
                return "Twitter";
            case 16:
                return "Facebook";
            case 17:
                return "Messenger";
            case 18:
                return "Instagram";
            case 19:
                return "Weibo";
            case 20:
                return "KakaoTalk";
            case 22:
                return "Viber";
            case 23:
                return "VK";
            case 24:
                return "Telegram";
            default:
                return "icon " + icon;
        }
    }

    /**
     * Estimates the average battery drop per 24 hours. Readings are grouped per calendar day, and
     * each day is cut into discharge segments that end when the level rises. Each segment gives
     * (start level - end level) / (end hours - start hours) * 24; a day's rates are averaged, then
     * the daily averages are averaged again, so each day weighs the same however many segments it
     * had. For example, a single segment from level 90 at hour 10 to 80 at hour 14 gives 10 / 4 *
     * 24 = 60.
     */
    public static final float averageBatteryInterval(ArrayList batteryData) {
        ArrayList averages = new ArrayList<>();
        Iterable sorted = (Iterable) CollectionOps.sortedWith(batteryData, new ComparatorFactory(25));
        // group the readings by year and day of year
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object item : sorted) {
            BatteryReading reading = (BatteryReading) item;
            // Day of year never exceeds 366, so year * 1000 plus the day gives a distinct key per
            // calendar day across years. The LinkedHashMap keeps days in the order they first
            // appear in the sorted list.
            int yearKey = reading.getYear() * 1000;
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setFirstDayOfWeek(1);
            calendar.setTimeInMillis(reading.timestamp);
            // Field 6 is Calendar.DAY_OF_YEAR, taken from the reading's timestamp in the default
            // time zone.
            Integer key = calendar.get(6) + yearKey;
            Object group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            ((List) group).add(item);
        }
        for (List day : (Collection<List>) groups.values()) {
            ArrayList rates = new ArrayList<>();
            BatteryReading segmentEnd = null;
            BatteryReading segmentStart = null;
            BatteryReading previous = null;
            // Each day's readings are re-sorted with a separate comparator before the scan.
            // segmentStart is the first reading of the open segment, segmentEnd the last reading
            // that kept the level flat or falling, and previous the reading just before the
            // current one.
            for (BatteryReading reading : (List<BatteryReading>) CollectionOps.sortedWith((Iterable) day, new ComparatorFactory(26))) {
                if (segmentStart != null) {
                    if (previous != null) {
                        int level = reading.level;
                        int previousLevel = previous.level;
                        if (level > previousLevel) {
                            // level rose: close the discharge segment that ended at the previous reading
                            if (previous != segmentStart) {
                                // The level difference is cast to float before dividing, so a drop
                                // of 10 over 4 hours gives 2.5 per hour, or 60 per day, rather
                                // than an integer quotient.
                                float rate = (float) (segmentStart.level - previousLevel) / (previous.getHours() - segmentStart.getHours()) * 24;
                                System.out.println(rate);
                                rates.add(Float.valueOf(rate));
                            }
                            // The rising reading becomes the start of the next segment. The end is
                            // cleared so that segment only counts once it gains a later reading.
                            segmentEnd = null;
                            segmentStart = reading;
                        } else {
                            // An equal or lower level extends the open segment to this reading.
                            segmentEnd = reading;
                        }
                    } else {
                        segmentEnd = reading;
                    }
                } else {
                    segmentStart = reading;
                }
                previous = reading;
            }
            // The day's last segment is still open after the loop and is closed here. It adds a
            // rate only if it gained at least one reading after its start, so a day whose final
            // reading was a rise adds nothing for that reading.
            if (segmentEnd != null && segmentStart != null) {
                float rate = (float) (segmentStart.level - segmentEnd.level) / (segmentEnd.getHours() - segmentStart.getHours()) * 24;
                System.out.println(rate);
                rates.add(Float.valueOf(rate));
            }
            if (!rates.isEmpty()) {
                // Days without any segment contribute no average rather than a zero, so they do
                // not pull the final figure down.
                averages.add(Float.valueOf(CollectionOps.sumOfFloats(rates) / rates.size()));
                Logger2.log(new Object[0]);
            } else {
                Logger2.log(new Object[0]);
            }
        }
        // Returns 0 when no day produced a rate, which includes empty input.
        return !averages.isEmpty() ? CollectionOps.sumOfFloats(averages) / averages.size() : 0.0F;
    }

    /**
     * Narrows each int to its low eight bits, so 255 becomes -1 and 256 becomes 0. Called with no
     * arguments it returns an empty array, which convertImage uses as the starting buffer for
     * appends.
     */
    public static final byte[] toByteArray(int... values) {
        int length = values.length;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    /**
     * Reports whether the current local time lies in the period from start to end, both ends
     * included. Fields 11 and 12 are HOUR_OF_DAY and MINUTE.
     */
    public static final boolean isWithinQuietHours(int startHour, int startMinute, int endHour, int endMinute) {
        Calendar instance = Calendar.getInstance();
        int hour = instance.get(11);
        int minute = instance.get(12);
        Logger2.log(new Object[0]);
        // The wrap branch is chosen when the start time is at or after the end time. A start equal
        // to the end, such as 08:30 to 08:30, can never satisfy the test below, since that would
        // need a minute both under and over 30, so such a period covers the whole day.
        if (startHour >= endHour && (startHour != endHour || startMinute >= endMinute)) {
            // the period wraps past midnight
            Logger2.log();
            // Returns false only when the time is strictly after the end and strictly before the
            // start. With 22:00 to 06:30, noon lies between 6 and 22 and is outside, while 23:00
            // and exactly 06:30 count as inside.
            if (hour <= startHour && hour >= endHour && (hour != startHour || minute < startMinute) && (hour != endHour || minute > endMinute)) {
                return false;
            }
        } else {
            Logger2.log();
            // Returns false when the hour is not strictly between the two hours, the time is not
            // at or after the start minute in the start hour, and it is not at or before the end
            // minute in the end hour. With 09:15 to 17:45, 17:30 is inside and 09:00 is outside.
            if (!(startHour + 1 <= hour && hour < endHour) && (hour != startHour || minute < startMinute) && (hour != endHour || minute > endMinute)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts a local date and optional time into whole units since the epoch: minutes when hour
     * and minute are given, hours when only the hour is given, days when neither is. month goes
     * straight into Calendar.MONTH, so it is zero-based. Seconds and milliseconds are cleared so
     * the same minute gives the same value on every call.
     */
    public static final long toEpochUnit(int year, int month, int day, Integer hour, Integer minute) {
        Calendar instance = Calendar.getInstance();
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, day);
        instance.set(11, hour != null ? hour.intValue() : 0);
        instance.set(12, minute != null ? minute.intValue() : 0);
        instance.set(13, 0);
        instance.set(14, 0);
        // A minute is 60000 ms, an hour 3600000 ms, and a day 3600000 * 24 = 86400000 ms; the long
        // division drops any remainder.
        int unit = minute == null ? 3600000 : 60000;
        if (hour == null) {
            unit *= 24;
        }
        return instance.getTimeInMillis() / ((long) unit);
    }

    /**
     * Returns exactly tableSize / 2 colors, copied from the distinct colors sorted by how often
     * each appears in pixels. Missing entries are 0.
     */
    public static final int[] buildPalette(int[] pixels, int tableSize, ProgressCallback callback) {
        // The LinkedHashSet keeps distinct colors in the order they first appear, which is the
        // order the sort below starts from.
        Collection uniqueColors = new LinkedHashSet<>(DeviceListener.mapCapacity(pixels.length));
        for (int color : pixels) {
            uniqueColors.add(Integer.valueOf(color));
        }
        int[] colors = CollectionOps.toIntArray((Collection) CollectionOps.toList(uniqueColors));
        int colorCount = tableSize / 2;
        Logger2.log(new Object[0]);
        callback.onProgress(0);
        // The progress check computes i % step, so pixels must hold at least ten entries; with
        // fewer, step is 0 and the modulo throws ArithmeticException.
        int step = pixels.length / 10;
        LinkedHashMap counts = new LinkedHashMap<>();
        int lastProgress = 0;
        for (int i = 0; i < pixels.length; i++) {
            Integer key = Integer.valueOf(pixels[i]);
            // Keeps an occurrence count per color, starting at 1 the first time a color is seen.
            counts.put(key, Integer.valueOf((counts.containsKey(key) ? ((Number) counts.get(key)).intValue() : 0) + 1));
            if (i % step == 0) {
                // With 1000 pixels, step is 100, so the check runs at i = 0, 100, ..., 900 and
                // reports 10 through 90. A value is sent only when it exceeds the last one sent,
                // which skips the 0 already reported.
                int progress = (int) ((((float) i) / ((float) pixels.length)) * 100.0f);
                if (progress > lastProgress) {
                    lastProgress = progress;
                    callback.onProgress(lastProgress);
                }
            }
        }
        callback.onProgress(100);
        ArrayList sortedColors = ByteArrayOps.toArrayList(colors);
        if (sortedColors.size() > 1) {
            // The order comes from CountComparator reading the counts map; a list of one color
            // needs no sorting.
            ListSorter.sortWith(sortedColors, new CountComparator(counts, 1));
        }
        colors = CollectionOps.toIntArray((Collection) sortedColors);
        int[] palette;
        // With enough colors, the first colorCount entries of the sorted list are kept, so
        // tableSize 32 keeps 16. A colorCount of zero or below makes the range empty and the
        // palette empty.
        if (colors.length >= colorCount) {
            IntRange range = FileUtils.until(0, colorCount);
            if (range.isEmpty()) {
                palette = new int[0];
            } else {
                int from = range.getFirst();
                int to = range.getEndInclusive().intValue() + 1;
                RangeChecks.checkToIndex(to, colors.length);
                palette = Arrays.copyOfRange(colors, from, to);
            }
        } else {
            // With fewer distinct colors than slots, the result is padded with zeros: a two-color
            // image with tableSize 32 gives the two colors followed by 14 zeros.
            palette = new int[colorCount];
            for (int i = 0; i < colorCount; i++) {
                palette[i] = 0;
            }
            for (int i = 0; i < colors.length; i++) {
                palette[i] = colors[i];
            }
        }
        return palette;
    }

    /**
     * day follows Calendar.DAY_OF_WEEK numbering, 1 for Sunday through 7 for Saturday, and
     * resolves the full localized name from resources; any other value gives an empty string.
     */
    public static final String weekdayLongName(Context context, int day) {
        int resId;
        switch (day) {
            case 1:
                resId = R.string.sunday;
                break;
            case 2:
                resId = R.string.monday;
                break;
            case 3:
                resId = R.string.tuesday;
                break;
            case 4:
                resId = R.string.wednesday;
                break;
            case 5:
                resId = R.string.thursday;
                break;
            case 6:
                resId = R.string.friday;
                break;
            case 7:
                resId = R.string.saturday;
                break;
            default:
                return "";
        }
        return context.getResources().getString(resId);
    }

    /**
     * Uses the same numbering as weekdayLongName but resolves the abbreviated resource names;
     * out-of-range days give an empty string.
     */
    public static final String weekdayShortName(Context context, int day) {
        int resId;
        switch (day) {
            case 1:
                resId = R.string.sun;
                break;
            case 2:
                resId = R.string.mon;
                break;
            case 3:
                resId = R.string.tue;
                break;
            case 4:
                resId = R.string.wed;
                break;
            case 5:
                resId = R.string.thur;
                break;
            case 6:
                resId = R.string.fri;
                break;
            case 7:
                resId = R.string.sat;
                break;
            default:
                return "";
        }
        return context.getResources().getString(resId);
    }

    /**
     * Divides by 100000 per kilometre or 160900 per mile and prints one decimal followed by the
     * localized unit. 250000 gives "2.5 km", or, since 250000 / 160900 ≈ 1.55, "1.6 miles".
     * String.format without a Locale uses the default locale, so the decimal separator may be a
     * comma.
     */
    public static final String formatDistance(int distance, Context context, boolean metric) {
        if (metric) {
            StringBuilder sb = new StringBuilder();
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) distance) / 100000.0f)}, 1));
            sb.append(format);
            sb.append(' ');
            sb.append(context.getResources().getString(R.string.km));
            return sb.toString();
        }
        StringBuilder sb = new StringBuilder();
        String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(((float) distance) / 160900.0f)}, 1));
        sb.append(format);
        sb.append(' ');
        sb.append(context.getResources().getString(R.string.miles));
        return sb.toString();
    }

    /**
     * Uses the macPattern expression without anchors, so it finds the first address embedded
     * anywhere in the text and returns null when there is none.
     */
    public static final String extractMacAddress(String text) {
        Matcher matcher = Pattern.compile("([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})").matcher(text);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * Turns a bitmap into the bytes sent to the watch plus a preview. With tableSize of -1, the
     * data is the raw RGB565 image at two bytes per pixel. Otherwise it is a color table of
     * tableSize bytes followed by one palette index per pixel, and the preview shows the reduced
     * colors. Progress and stage names go to callback throughout.
     */
    public static final ImageResult convertImage(int tableSize, Bitmap bmp1, ProgressCallback callback, Context context) {
        // The bitmap is held in a DialogRef so SuspendRunner can store a replacement. runBlocking
        // waits for the runner, so the value read back below is the runner's result, or bmp1 if
        // the runner left the field alone.
        DialogRef dialogRef = new DialogRef();
        dialogRef.value = bmp1;
        System.currentTimeMillis();
        Logger2.log(new Object[0]);
        if (tableSize != -1) {
            FloatRoundKt.runBlocking(new SuspendRunner(dialogRef, bmp1, tableSize, context, null));
        }
        System.currentTimeMillis();
        Logger2.log();
        Bitmap source = (Bitmap) dialogRef.value;
        ImageResult result = new ImageResult(source);
        // A mutable RGB_565 copy limits each channel to 5, 6 and 5 bits before the pixels are read
        // back as ARGB ints.
        Bitmap copy = source.copy(Bitmap.Config.RGB_565, true);
        Logger2.log();
        System.currentTimeMillis();
        Logger2.log();
        toByteArray();
        int width = copy.getWidth();
        int height = copy.getHeight();
        int colorCount = tableSize / 2;
        Logger2.log();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        byte[] rawBytes = toByteArray();
        System.currentTimeMillis();
        Logger2.log();
        // The row progress check computes y % rowStep, so the bitmap must be at least ten rows
        // high; with fewer rows, rowStep is 0 and the modulo throws ArithmeticException.
        int rowStep = height / 10;
        int lastProgress = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = copy.getPixel(x, y);
                // pack ARGB into RGB565
                int rgb565 = (((pixel >> 16) & 255) >> 3) << 11 | (((pixel >> 8) & 255) >> 2) << 5 | (pixel & 255) >> 3;
                rawBytes = ByteArrayOps.append((byte) (rgb565 & 255), ByteArrayOps.append((byte) ((rgb565 >> 8) & 255), rawBytes));
                // pixels holds the packed values row by row, the layout that buildPalette and the
                // index loop read.
                pixels[(y * width) + x] = rgb565;
            }
            if (y % rowStep == 0) {
                int progress = (int) ((((float) y) / ((float) height)) * 100.0f);
                if (progress > lastProgress) {
                    callback.onStatus(progress, R.string.editor_check_colors);
                    lastProgress = progress;
                }
            }
        }
        System.currentTimeMillis();
        Logger2.log(new Object[0]);
        byte[] imageBytes = toByteArray();
        byte[] outputBytes = toByteArray();
        // In palette mode, outputBytes starts as the color table, two bytes per color, and then
        // receives one index byte per pixel.
        if (tableSize != -1) {
            System.currentTimeMillis();
            Logger2.log();
            callback.onStatus(0, R.string.editor_create_table);
            // The palette has exactly tableSize / 2 entries, so the table is 2 * (tableSize / 2)
            // bytes. That equals tableSize when tableSize is even and is one byte short when it is
            // odd, a gap the padding below fills with a zero.
            int[] palette = buildPalette(pixels, tableSize, callback);
            callback.onStatus(100, R.string.editor_done);
            System.currentTimeMillis();
            Logger2.log();
            for (int color : palette) {
                // Low byte first, then high byte, the same little-endian order that
                // decodeRgb565Bitmap reads.
                byte[] withLow = ByteArrayOps.append((byte) (color & 255), outputBytes);
                outputBytes = ByteArrayOps.append((byte) ((color >> 8) & 255), withLow);
            }
            // Fixes the table at exactly tableSize bytes, so the first index byte sits at offset
            // tableSize. Longer tables are cut and shorter ones padded with zeros.
            if (tableSize >= 0) {
                int length = outputBytes.length;
                if (length >= tableSize) {
                    outputBytes = Arrays.copyOf(outputBytes, tableSize);
                } else {
                    byte[] padded = new byte[tableSize];
                    System.arraycopy(outputBytes, 0, padded, 0, length);
                    while (length < tableSize) {
                        padded[length] = 0;
                        length++;
                    }
                    outputBytes = padded;
                }
            }
            int step = pixelCount / 10;
            int lastIndexProgress = 0;
            for (int p = 0; p < pixelCount; p++) {
                int color = pixels[p];
                int index = 0;
                int paletteLength = palette.length;
                // Linear search for an exact entry. index becomes -1 when the color is missing,
                // which can happen when the palette holds fewer entries than the image has colors.
                while (true) {
                    if (index >= paletteLength) {
                        index = -1;
                        break;
                    }
                    if (color == palette[index]) {
                        break;
                    }
                    index++;
                }
                if (index == -1) {
                    // no exact match: use the numerically closest palette entry
                    int closest = Integer.MAX_VALUE;
                    index = 0;
                    // The distance is the absolute difference of the packed 16-bit values, not a
                    // per-channel distance. With palette {0x0000, 0xF800}, blue 0x001F is 31 from
                    // black and 63457 from red, so it takes index 0.
                    for (int k = 0; k < paletteLength; k++) {
                        int abs = Math.abs(palette[k] - color);
                        if (abs < closest) {
                            closest = abs;
                            index = k;
                        }
                    }
                }
                // The index is stored in one byte, so indices stay distinct only up to 256 palette
                // entries. Indices above 127 read back as negative Java bytes but keep their
                // unsigned bit pattern.
                outputBytes = ByteArrayOps.append((byte) index, outputBytes);
                // The preview bytes get the chosen palette color rather than the original pixel,
                // so the rendered bitmap shows the color-reduced result.
                byte[] withLow = ByteArrayOps.append((byte) (palette[index] & 255), imageBytes);
                imageBytes = ByteArrayOps.append((byte) ((palette[index] >> 8) & 255), withLow);
                if (p % step == 0) {
                    int progress = (int) ((((float) p) / ((float) pixelCount)) * 100.0f);
                    if (progress > lastIndexProgress) {
                        callback.onStatus(progress, R.string.editor_index_colors);
                        lastIndexProgress = progress;
                    }
                }
            }
        } else {
            int step = pixelCount / 10;
            int lastIndexProgress = 0;
            // Without a palette, the same RGB565 bytes go to both the preview and the output, two
            // bytes per pixel, low byte first.
            for (int p = 0; p < pixelCount; p++) {
                byte[] imageWithLow = ByteArrayOps.append((byte) (pixels[p] & 255), imageBytes);
                imageBytes = ByteArrayOps.append((byte) ((pixels[p] >> 8) & 255), imageWithLow);
                byte[] outputWithLow = ByteArrayOps.append((byte) (pixels[p] & 255), outputBytes);
                outputBytes = ByteArrayOps.append((byte) ((pixels[p] >> 8) & 255), outputWithLow);
                if (p % step == 0) {
                    int progress = (int) ((((float) p) / ((float) pixelCount)) * 100.0f);
                    if (progress > lastIndexProgress) {
                        callback.onStatus(progress, R.string.editor_index_colors);
                        lastIndexProgress = progress;
                    }
                }
            }
        }
        callback.onStatus(100, R.string.editor_index_colors);
        System.currentTimeMillis();
        Logger2.log(new Object[0]);
        callback.onStatus(100, R.string.editor_generate_image);
        // Frame 0 with opaque black, since imageBytes holds a single width × height frame.
        result.bitmap = decodeRgb565Bitmap(imageBytes, width, height, 0, false);
        System.currentTimeMillis();
        Logger2.log();
        callback.onStatus(100, R.string.editor_done);
        // data holds either the table plus indices or the raw RGB565 bytes, depending on
        // tableSize.
        result.data = outputBytes;
        return result;
    }

    /**
     * Returns the MD5 digest as 32 lowercase hex characters. Any exception, such as a missing MD5
     * provider, is printed and turns into null.
     */
    public static final String md5Hex(byte[] fileBytes) {
        String str;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(fileBytes);
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                // %02x on a Byte formats it as unsigned within eight bits, so a digest byte of -1
                // prints as "ff" rather than a sign-extended value.
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(digest[i])}, 1));
                sb.append(format);
            }
            str = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            str = null;
        }
        return str;
    }

    /**
     * Labels for log event codes -1 through 39; any other code gives "NO DATA".
     */
    public static final String describeEvent(int event) {
        switch (event) {
            case -1:
                return "APP CRASHED";
            case 0:
                return "SERVICE_STARTED";
            case 1:
                return "SERVICE_STOPPED";
            case 2:
                return "BLUETOOTH_TURNED_OFF";
            case 3:
                return "WATCH_CONNECTED";
            case 4:
                return "WATCH_DISCONNECTED";
            case 5:
                return "LOST_LINK";
            case 6:
                return "WATCH_ERROR";
            case 7:
                return "WATCH_RECONNECTED";
            case 8:
                return "WATCH_ERROR_133";
            case 9:
                return "MEASURE TRIGGERED";
            case 10:
                return "MEASURE FAILED, SERVICE STOPPED";
            case 11:
                return "MEASURE START";
            case 12:
                return "MEASURE END";
            case 13:
                return "MEASURE WATCH DISCONNECTED";
            case 14:
                return "MEASUREMENT RECEIVED";
            case 15:
                return "MEASURE RECEIVE NULL";
            case 16:
                return "MEASURE FAILED, WATCH NOT RECONNECTED";
            case 17:
                return "REMINDER TRIGGERED";
            case 18:
                return "WEATHER SERVER OKAY";
            case 19:
                return "WEATHER SERVER FAIL";
            case 20:
                return "WEATHER SENT TO WATCH";
            case 21:
                return "UPDATE FAILED, WATCH DISCONNECTED";
            case 22:
                return "AUTO BACKUP TRIGGERED";
            case 23:
                return "WATCH NOT COMPATIBLE";
            case 24:
                return "NO WEATHER DATA";
            case 25:
                return "WEATHER UPDATE DISABLED";
            case 26:
                return "SCHEDULED DIAL TRIGGERED";
            case 27:
                return "SCHEDULED DIAL UPLOADING";
            case 28:
                return "SCHEDULED DIAL NOT FOUND";
            case 29:
                return "SCHEDULED DIAL WATCH DISCONNECTED";
            case 30:
                return "WATCH_MTU_ERROR";
            case 31:
                return "APP GOING TO SLEEP";
            case 32:
                return "APP NOW ACTIVE";
            case 33:
                return "RTW OFF";
            case 34:
                return "RTW ON";
            case 35:
                return "WEATHER SEND ERROR";
            case 36:
                return "AUTO SERVICE RESTART";
            case 37:
                return "PASSIVE LOCATION UPDATE";
            case 38:
                return "LOCATION UPDATED";
            case 39:
                return "LOCATION UPDATE DISABLED";
            default:
                return "NO DATA";
        }
    }

    /**
     * Expands little-endian RGB565 pixels into an ARGB_8888 bitmap. bytes must hold at least
     * (frame + 1) × width × height × 2 bytes. frame picks which of the consecutive images to read,
     * and transparentBlack makes pure black pixels fully transparent.
     */
    public static final Bitmap decodeRgb565Bitmap(byte[] bytes, int width, int height, int frame, boolean transparentBlack) {
        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int frameSize = width * height;
        int[] pixels = new int[frameSize];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = (y * width) + x;
                // two little-endian bytes per pixel, frames stored one after another
                int offset = ((frameSize * frame) + index) * 2;
                byte high = bytes[offset + 1];
                // Each 5- or 6-bit channel is shifted to the top of its 8-bit slot and its low
                // bits are zero, so 0xFFFF becomes red 248, green 252 and blue 248 rather than
                // 255.
                int red = high & 248;
                byte low = bytes[offset];
                // Green spans both bytes: the low three bits of the high byte become its top three
                // bits, and the top three bits of the low byte become its next three.
                int green = ((high & 7) << 5) | ((low & 224) >> 3);
                int blue = (low & 31) << 3;
                // Black is tested after expansion, so only an exact 0x0000 pixel becomes
                // transparent; 0x0001 has blue 8 and stays opaque.
                int alpha = red == 0 && green == 0 && blue == 0 && transparentBlack ? 0 : 255;
                pixels[index] = blue | (green << 8 | (red << 16 | alpha << 24));
            }
        }
        createBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return createBitmap;
    }

    /**
     * Masks to 0..255 before converting, so (byte) -1 gives "ff"; StringUtils.padStart widens
     * one-digit results to two characters.
     */
    public static final String toHexByte(byte value) {
        DeviceListener.checkRadix(16);
        String num = Integer.toString(value & 255, 16);
        return StringUtils.padStart(num, 2);
    }

    /**
     * The int is not masked, so values of 256 and up give more than two digits, such as 300 giving
     * "12c", and negatives keep their minus sign, as -1 giving "-1".
     */
    public static final String toHexInt(int value) {
        DeviceListener.checkRadix(16);
        String num = Integer.toString(value, 16);
        return StringUtils.padStart(num, 2);
    }

    /**
     * Splits hours into days and remaining hours: 50 gives "2d 2h", 48 gives "2d " with a trailing
     * space, and 5 gives " 5h" with a leading one; zero or negative input gives "--".
     */
    public static final String formatDaysHours(int hours) {
        int days = hours / 24;
        int remainder = hours % 24;
        String str = days > 0 ? days + "d" : "";
        String str2 = remainder > 0 ? remainder + "h" : "";
        return hours <= 0 ? "--" : str + " " + str2;
    }

    /**
     * Returns true as soon as StringUtils.contains finds one entry in text; an empty list gives
     * false.
     */
    public static final boolean containsAnyOf(String text, ArrayList<String> list) {
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (StringUtils.contains(text, (String) it.next(), false)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads each string as code|name/extra/extra. The code before the first '|' is parsed as hex
     * after "0x", or as decimal and then passed through mapIconCode. The name runs to the first
     * '/', and the slash-separated pieces after it become the extras. "1|Chat/a/b" gives id 10,
     * name "Chat" and extras ["a", "b"]. Entries come out in the set's iteration order.
     */
    public static final ArrayList<AppEntry> parseScheduleEntries(Set<String> set) {
        ArrayList<AppEntry> entries = new ArrayList<>();
        if (!set.isEmpty()) {
            for (String str : set) {
                int separator = StringUtils.indexOf(str, '|', 0, false, 6);
                String code;
                if (separator != -1) {
                    code = str.substring(0, separator);
                } else {
                    // Without a '|', the code defaults to "20", which mapIconCode turns into 3,
                    // the "other app" icon.
                    code = "20";
                }
                ArrayList<String> extras = new ArrayList<>();
                int slashCount = 0;
                for (int i = 0; i < str.length(); i++) {
                    if (str.charAt(i) == '/') {
                        slashCount++;
                    }
                }
                // The string is split at each '/', keeping the tail after the last one as a piece
                // too. The first piece holds the code and name, so it is removed and only the
                // extras remain.
                if (slashCount != 0) {
                    String rest = str;
                    for (int i = 0; i < slashCount; i++) {
                        int slash = StringUtils.indexOf(rest, '/', 0, false, 6);
                        String part = rest.substring(0, slash);
                        extras.add(part);
                        rest = rest.substring(slash + 1, rest.length());
                        if (i == slashCount - 1) {
                            extras.add(rest);
                        }
                    }
                    extras.remove(0);
                }
                boolean hasExtras = !extras.isEmpty();
                // Moves past the '|'. When none was found, this turns -1 into 0, so the name
                // starts at the beginning of the string.
                separator++;
                String name = str.substring(separator, hasExtras ? StringUtils.indexOf(str, '/', 0, false, 6) : str.length());
                int id = -1;
                // A code that is not a number makes parseInt throw NumberFormatException, an
                // IllegalArgumentException, which leaves id at -1.
                try {
                    if (StringUtils.contains(code, "0x", false)) {
                        String hex = code.substring(2);
                        DeviceListener.checkRadix(16);
                        id = Integer.parseInt(hex, 16);
                    } else {
                        id = WatchUtilsKt.mapIconCode(Integer.parseInt(code));
                    }
                } catch (IllegalArgumentException e) {
                }
                entries.add(new AppEntry(id, name, extras));
            }
        }
        return entries;
    }

    /**
     * Works on a copy of input. The first four bytes give a little-endian record count; records
     * are 20 bytes each, with a type byte at offset + 4. The restore below runs only when the
     * first record has type 9 and a bit-inverted copy of MainApplication.encodedName is present
     * with a format value of 51 or less. It writes bytes stored after that marker back into the
     * record and returns ByteArrayOps.copyRange bounded by the marker position. Otherwise the copy
     * is returned unchanged, and any exception, such as input too short for the reads, returns the
     * original array.
     */
    public static final byte[] decodePayload(byte[] input) {
        try {
            byte[] bytes = new byte[input.length];
            int length = input.length;
            for (int i = 0; i < length; i++) {
                bytes[i] = input[i];
            }
            int high = (bytes[3] & 255) * 256 * 256 * 256;
            int middle = (bytes[2] & 255) * 256 * 256 + high;
            // Little-endian: bytes 02 01 00 00 give 2 + 1 × 256 = 258 records.
            int entryCount = (bytes[1] & 255) * 256 + middle + (bytes[0] & 255);
            byte[] marker = MainApplication.encodedName;
            byte[] searchBytes = new byte[marker.length];
            int markerLength = marker.length;
            for (int i = 0; i < markerLength; i++) {
                // The marker is searched for with every bit inverted, each byte XORed with 0xFF.
                searchBytes[i] = (byte) (marker[i] ^ 255);
            }
            int markerIndex = indexOfBytes(bytes, searchBytes);
            int formatVersion;
            if (markerIndex != -1) {
                byte[] name = MainApplication.encodedName;
                // The two bytes right after the marker, each inverted back, form a big-endian
                // value. Stored bytes 0xFF 0xCC give 0x00 and 0x33, which is 51, the highest value
                // that still allows the restore.
                formatVersion = ((bytes[name.length + markerIndex] ^ 255) & 255) * 256 + ((bytes[name.length + markerIndex + 1] ^ 255) & 255);
                byte reserved0 = bytes[name.length + markerIndex + 2];
                byte reserved1 = bytes[name.length + markerIndex + 3];
                Logger2.log(new Object[0]);
            } else {
                Logger2.log(new Object[0]);
                // The restore also requires markerIndex != -1, so this -1 cannot enable it on its
                // own even though it is below 51.
                formatVersion = -1;
            }
            for (int entry = 0; entry < entryCount; entry++) {
                int offset = entry * 20;
                // The entry == 0 test means only the first record can trigger the restore; later
                // iterations do nothing.
                if ((bytes[offset + 4] & 255) == 9 && entry == 0 && markerIndex != -1 && formatVersion <= 51) {
                    // undo the inverted marker, then restore the header fields stored inverted after it
                    int nameLength = MainApplication.encodedName.length;
                    for (int i = 0; i < nameLength; i++) {
                        int position = markerIndex + i;
                        bytes[position] = (byte) ((bytes[position] ^ 255) & 255);
                    }
                    byte[] name = MainApplication.encodedName;
                    // Trailer bytes from marker + 6 onward are inverted back and written into
                    // record bytes 8 to 23. The two-byte fields at 8, 10, 12 and 14 are stored
                    // with their bytes swapped, and the four-byte fields at 16 and 20 fully
                    // reversed.
                    bytes[offset + 9] = (byte) ((bytes[name.length + markerIndex + 6] ^ 255) & 255);
                    bytes[offset + 8] = (byte) ((bytes[name.length + markerIndex + 7] ^ 255) & 255);
                    bytes[offset + 11] = (byte) ((bytes[name.length + markerIndex + 8] ^ 255) & 255);
                    bytes[offset + 10] = (byte) ((bytes[name.length + markerIndex + 9] ^ 255) & 255);
                    bytes[offset + 13] = (byte) ((bytes[name.length + markerIndex + 10] ^ 255) & 255);
                    bytes[offset + 12] = (byte) ((bytes[name.length + markerIndex + 11] ^ 255) & 255);
                    bytes[offset + 15] = (byte) ((bytes[name.length + markerIndex + 12] ^ 255) & 255);
                    bytes[offset + 14] = (byte) ((bytes[name.length + markerIndex + 13] ^ 255) & 255);
                    bytes[offset + 19] = (byte) ((bytes[name.length + markerIndex + 14] ^ 255) & 255);
                    bytes[offset + 18] = (byte) ((bytes[name.length + markerIndex + 15] ^ 255) & 255);
                    bytes[offset + 17] = (byte) ((bytes[name.length + markerIndex + 16] ^ 255) & 255);
                    bytes[offset + 16] = (byte) ((bytes[name.length + markerIndex + 17] ^ 255) & 255);
                    bytes[offset + 23] = (byte) ((bytes[name.length + markerIndex + 18] ^ 255) & 255);
                    bytes[offset + 22] = (byte) ((bytes[name.length + markerIndex + 19] ^ 255) & 255);
                    bytes[offset + 21] = (byte) ((bytes[name.length + markerIndex + 20] ^ 255) & 255);
                    offset += 20;
                    bytes[offset] = (byte) ((bytes[name.length + markerIndex + 21] ^ 255) & 255);
                    return ByteArrayOps.copyRange(0, bytes, markerIndex);
                }
            }
            return bytes;
        } catch (Exception e) {
            Logger2.log(new Object[0]);
            return input;
        }
    }

    /**
     * Names for a separate code set: 1 is "Wechat" here, whereas 1 in mapIconCode leads to the
     * WhatsApp icon. Other values give an empty string.
     */
    public static final String getSocialAppName(int app) {
        String str;
        switch (app) {
            case 1:
                str = "Wechat";
                break;
            case 2:
                str = "Facebook";
                break;
            case 3:
                str = "QQ";
                break;
            case 4:
                str = "Twitter";
                break;
            case 5:
                str = "Whatsapp";
                break;
            case 6:
                str = "Wechat Pay";
                break;
            case 7:
                str = "Alipay";
                break;
            case 8:
                str = "Paypal";
                break;
            default:
                str = "";
                break;
        }
        return str;
    }

    /**
     * Returns -1 as a marker instead of dividing by zero or a negative divisor: (4, 10) gives 2.5
     * and (0, 10) gives -1.
     */
    public static final float divideOrMinusOne(float divisor, int value) {
        return divisor <= 0.0f ? -1.0f : ((float) value) / divisor;
    }

    /**
     * Returns a fixed profile per type: a Dimension of width and height plus a float, an int and
     * two flags. From 1 to 24, odd and even types form pairs with identical values except the last
     * flag, which is false for odd and true for even. 25 pairs with 32, 33 with 34, and 35 with 36
     * in the same way, and 255 has a profile of its own.
     */
    public static final ComparisonState getDeviceProfile(int type) {
        ComparisonState profile;
        if (type != 255) {
            switch (type) {
                case 0:
                    profile = new ComparisonState(new Dimension(0, 0, 1), 0.0f, -1, false, false);
                    break;
                case 1:
                    profile = new ComparisonState(new Dimension(240, 240, 1), 1.3f, 1, true, false);
                    break;
                case 2:
                    profile = new ComparisonState(new Dimension(240, 240, 1), 1.3f, 1, true, true);
                    break;
                case 3:
                    profile = new ComparisonState(new Dimension(80, 160, 1), 0.96f, 2, true, false);
                    break;
                case 4:
                    profile = new ComparisonState(new Dimension(80, 160, 1), 0.96f, 2, true, true);
                    break;
                case 5:
                    profile = new ComparisonState(new Dimension(135, 240, 1), 1.14f, 2, true, false);
                    break;
                case 6:
                    profile = new ComparisonState(new Dimension(135, 240, 1), 1.14f, 2, true, true);
                    break;
                case 7:
                    profile = new ComparisonState(new Dimension(240, 240, 1), 1.28f, 0, true, false);
                    break;
                case 8:
                    profile = new ComparisonState(new Dimension(240, 240, 1), 1.28f, 0, true, true);
                    break;
                case 9:
                    profile = new ComparisonState(new Dimension(240, 288, 1), 1.57f, 2, true, false);
                    break;
                case 10:
                    profile = new ComparisonState(new Dimension(240, 288, 1), 1.57f, 2, true, true);
                    break;
                case 11:
                    profile = new ComparisonState(new Dimension(240, 283, 1), 1.72f, 2, true, false);
                    break;
                case 12:
                    profile = new ComparisonState(new Dimension(240, 283, 1), 1.72f, 2, true, true);
                    break;
                case 13:
                    profile = new ComparisonState(new Dimension(360, 360, 1), 1.3f, 0, true, false);
                    break;
                case 14:
                    profile = new ComparisonState(new Dimension(360, 360, 1), 1.3f, 0, true, true);
                    break;
                case 15:
                    profile = new ComparisonState(new Dimension(320, 380, 1), 1.77f, 2, true, false);
                    break;
                case 16:
                    profile = new ComparisonState(new Dimension(320, 380, 1), 1.77f, 2, true, true);
                    break;
                case 17:
                    profile = new ComparisonState(new Dimension(320, 385, 1), 1.75f, 2, true, false);
                    break;
                case 18:
                    profile = new ComparisonState(new Dimension(320, 385, 1), 1.75f, 2, true, true);
                    break;
                case 19:
                    profile = new ComparisonState(new Dimension(320, 360, 1), 1.6f, 2, true, false);
                    break;
                case 20:
                    profile = new ComparisonState(new Dimension(320, 360, 1), 1.6f, 2, true, true);
                    break;
                case 21:
                    profile = new ComparisonState(new Dimension(240, 296, 1), 1.91f, 2, true, false);
                    break;
                case 22:
                    profile = new ComparisonState(new Dimension(240, 296, 1), 1.91f, 2, true, true);
                    break;
                case 23:
                    profile = new ComparisonState(new Dimension(412, 412, 1), 1.45f, 0, true, false);
                    break;
                case 24:
                    profile = new ComparisonState(new Dimension(412, 412, 1), 1.45f, 0, true, true);
                    break;
                case 25:
                    profile = new ComparisonState(new Dimension(410, 494, 1), 2.0f, 2, true, false);
                    break;
                // Any type not listed, such as 26 to 31 or a negative value, reaches the inner
                // default and gets the same zero profile as type 0.
                default:
                    switch (type) {
                        case 32:
                            profile = new ComparisonState(new Dimension(410, 494, 1), 2.0f, 2, true, true);
                            break;
                        case 33:
                            profile = new ComparisonState(new Dimension(466, 466, 1), 1.43f, 0, true, false);
                            break;
                        case 34:
                            profile = new ComparisonState(new Dimension(466, 466, 1), 1.43f, 0, true, true);
                            break;
                        case 35:
                            profile = new ComparisonState(new Dimension(360, 360, 1), 1.3f, 0, true, false);
                            break;
                        case 36:
                            profile = new ComparisonState(new Dimension(360, 360, 1), 1.3f, 0, true, true);
                            break;
                        default:
                            profile = new ComparisonState(new Dimension(0, 0, 1), 0.0f, -1, false, false);
                            break;
                    }
                    break;
            }
        } else {
            profile = new ComparisonState(new Dimension(360, 450, 1), 1.3f, 2, false, false);
        }
        return profile;
    }

    /**
     * Naive search returning the first index at which searchArray occurs in dataArray, trying each
     * start from 0 to length2 - length. An empty searchArray matches at 0, and one longer than the
     * data gives -1.
     */
    public static final int indexOfBytes(byte[] dataArray, byte[] searchArray) {
        boolean found;
        int length = searchArray.length;
        int length2 = dataArray.length;
        if (length > length2) {
            return -1;
        }
        int last = length2 - length;
        for (int start = 0; start < last + 1; start++) {
            int k = 0;
            while (true) {
                if (k >= length) {
                    found = true;
                    break;
                } else if (dataArray[start + k] != searchArray[k]) {
                    found = false;
                    break;
                } else {
                    k++;
                }
            }
            if (found) {
                return start;
            }
        }
        return -1;
    }

    /**
     * Parses hyphen-separated hex into exactly 20 bytes: "AA-BB-CC-DD-EE-FF" gives six bytes
     * followed by 14 zeros, and parts beyond 20 are cut. Only '-' splits, so a colon-separated
     * address stays one part, fails to parse and becomes 0.
     */
    public static final byte[] parseHexAddress(String text) {
        List parts = StringUtils.split(text, new String[]{"-"});
        ArrayList values = new ArrayList(CollectionCopyKt.sizeOrDefault(parts));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            String part = (String) it.next();
            Integer parsed = StringParseKt.toIntOrNull(16, part);
            // Unparsable parts give 0, and parsed values are narrowed to a byte, so "1FF" becomes
            // 0xFF.
            values.add(Byte.valueOf(parsed != null ? (byte) parsed.intValue() : 0));
        }
        byte[] copyOf = Arrays.copyOf(CollectionOps.toByteArray(values), 20);
        return copyOf;
    }
}
