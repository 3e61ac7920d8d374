/*
 * Builds a BitmapHolder from EditorFragment.savedData, after WatchUtilsKt.decodePayload, as the
 * body of a coroutine. invoke makes a fresh instance through create and runs invokeSuspend. That
 * reads a little-endian entry count and then a table of 20-byte entries, each giving a type,
 * flags, position, size and two data addresses. The pixel bytes of each accepted entry are
 * gathered and turned into a bitmap by WatchUtilsKt.decodeRgb565Bitmap. The result is either drawn
 * onto one shared canvas as the background or added to face.items as an ImageFrame with a group
 * number. Progress from 0 to 100 goes to the fragment's onIndexChanged.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.devices.BitmapHolder;
import app.faceparser.FrameChoice;
import app.devices.ImageFrame;
import app.devices.ViewBounds;
import app.devices.WatchUtilsKt;
import p1.Dimension;
import com.cyrevia.chronos.fragments.EditorFragment;

import java.util.ArrayList;
import java.util.Random;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EditorBitmapLoader extends ud.h_2 implements Function2<Object, Object, Object> {
    public final EditorFragment fragment;

    public EditorBitmapLoader(EditorFragment editorFragment, sd.d_2 continuation) {
        super(2, continuation);
        this.fragment = editorFragment;
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new EditorBitmapLoader(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invokeSuspend has no suspension point, so the whole decode happens within this one call
        // and its BitmapHolder is the result.
        return ((EditorBitmapLoader) create((kotlinx.coroutines.CoroutineScope) obj, (sd.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.a_2 coroutineSingletons = td.a_2.COROUTINE_SUSPENDED;
        df.a_2.w0(obj);
        androidx.appcompat.widget.b0_2 framePresets = new androidx.appcompat.widget.b0_2(27, null);
        // savedData is static on EditorFragment and must be non-null when this runs, as checked
        // below.
        byte[] savedData = EditorFragment.savedData;
        EditorFragment editorFragment = this.fragment;
        int editorWidth = editorFragment.editorWidth;
        Integer num = new Integer(editorWidth);
        int editorHeight = editorFragment.editorHeight;
        Integer num2 = new Integer(editorHeight);
        Intrinsics.checkNotNullParameter(savedData, "input");
        BitmapHolder face = new BitmapHolder(new ArrayList<>(), new ViewBounds());
        byte[] data = WatchUtilsKt.decodePayload(savedData);
        // framePresets.c is scanned later as a list of FrameChoice entries that can fix which
        // animation frame is used for a type.
        framePresets.n();
        int count = 0;
        // The count is a little-endian 32-bit value in bytes 0 to 3, e.g. 05 00 00 00 gives 5.
        // Data shorter than 4 bytes yields no entries.
        if (data.length >= 4) {
            count = (data[3] & 0xff) * 256 * 256 * 256;
            count = (data[2] & 0xff) * 256 * 256 + count;
            count = (data[1] & 0xff) * 256 + count + (data[0] & 0xff);
        }
        if (count > 100) {
            count = 100;
        }
        // Only entries whose 20 header bytes lie within the data are read
        int maxCount = (data.length - 4) / 20;
        // With 1004 bytes maxCount is 50, so a stored count of 80 becomes 50. Under 24 bytes no
        // entry is read.
        if (count > maxCount) {
            count = maxCount;
        }
        int width;
        // Editor sizes outside 71 to 500 fall back to 240, e.g. 454 is kept while 600 or 0 becomes
        // 240.
        if (num.intValue() > 70 && num.intValue() <= 500) {
            width = num;
        } else {
            width = 240;
        }
        int height;
        if (num2.intValue() > 70 && num2.intValue() <= 500) {
            height = num2;
        } else {
            height = 240;
        }
        // A background entry first may need a larger canvas, as far as its pixels fit in the data
        if (count > 0 && (data[4] & 0xff) == 9) {
            // Entry 0 sits in bytes 4 to 23. With x 0, width 240, y 0 and height 280, a 240 by 240
            // canvas grows to 240 by 280, but only when data holds at least 67200 bytes.
            int bgX = (data[9] & 0xff) * 256 + (data[8] & 0xff);
            int bgY = (data[11] & 0xff) * 256 + (data[10] & 0xff);
            int bgWidth = (data[13] & 0xff) * 256 + (data[12] & 0xff);
            int bgHeight = (data[15] & 0xff) * 256 + (data[14] & 0xff);
            int right = bgX + bgWidth;
            int bottom = bgY + bgHeight;
            // The long cast keeps the product of two values up to 131070 from overflowing int.
            if ((long) right * bottom <= data.length) {
                if (right > width) {
                    width = right;
                }
                if (bottom > height) {
                    height = bottom;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmap);
        ArrayList addresses = new ArrayList<>();
        editorFragment.onIndexChanged(0);
        int groupCounter = 0;
        int lastType = 0;
        int group = 0;
        int typeOffset = 256;
        int sameTypeCount = 0;
        // Each entry of the header takes 20 bytes
        for (int index = 0; index < count; index++) {
            // Reports whole percent, e.g. index 5 of 20 gives 25.
            editorFragment.onIndexChanged((int) ((float) index / count * 100));
            // Fields sit at offset+4 to offset+23: type, flags, shift and group byte; then x, y,
            // width and height as 16-bit pairs; then address and pixelAddress as 32-bit values,
            // all little-endian.
            int offset = index * 20;
            StringBuilder builder = new StringBuilder();
            builder.append(WatchUtilsKt.toHexByte(data[offset + 4]))
                    .append(WatchUtilsKt.toHexByte(data[offset + 5]))
                    .append(WatchUtilsKt.toHexByte(data[offset + 6]))
                    .append(WatchUtilsKt.toHexByte(data[offset + 7]));
            int type = data[offset + 4] & 0xff;
            int flags = data[offset + 5] & 0xff;
            int x = (data[offset + 9] & 0xff) * 256 + (data[offset + 8] & 0xff);
            int y = (data[offset + 11] & 0xff) * 256 + (data[offset + 10] & 0xff);
            int w = (data[offset + 13] & 0xff) * 256 + (data[offset + 12] & 0xff);
            int h = (data[offset + 15] & 0xff) * 256 + (data[offset + 14] & 0xff);
            int address = (data[offset + 19] & 0xff) * 256 * 256 * 256;
            address = (data[offset + 18] & 0xff) * 256 * 256 + address;
            address = (data[offset + 17] & 0xff) * 256 + address + (data[offset + 16] & 0xff);
            int pixelAddress = (data[offset + 23] & 0xff) * 256 * 256 * 256;
            pixelAddress = (data[offset + 22] & 0xff) * 256 * 256 + pixelAddress;
            pixelAddress = (data[offset + 21] & 0xff) * 256 + pixelAddress + (data[offset + 20] & 0xff);
            // With the high bit set, flags 0x8A gives 10 frames. Flags 0x80, or any flags without
            // the high bit, give 1.
            int frames = (flags & 0x80) == 128 && (flags & 0x7f) > 0 ? flags & 0x7f : 1;
            int shift = data[offset + 6] & 0xff;
            int groupByte = data[offset + 7] & 0xff;
            // A group byte with the high bit set marks a grouped entry, and its low 7 bits give
            // the group size, e.g. 0x83 means 3. groupCounter counts grouped entries toward that
            // size.
            boolean grouped = (groupByte & 0x80) == 128;
            int groupSize = grouped ? groupByte & 0x7f : 0;
            if (grouped) {
                groupCounter++;
            }
            // Consecutive type 9 entries each start a new group. Otherwise a new group starts when
            // the type changes, or on a repeat of the same type while groupCounter is 1.
            if (lastType != 9 || type != 9) {
                if (lastType != type) {
                    group++;
                    lastType = type;
                } else if (groupCounter == 1) {
                    group++;
                }
            } else {
                group++;
            }
            n6.o_2 logger = gf.a_2.a;
            androidx.appcompat.widget.b0_2.E(type);
            Object[] objArr = new Object[0];
            logger.getClass();
            n6.o_2.r(objArr);
            // Only types whose androidx.appcompat.widget.b0_2.E(type).a is set are decoded. Other
            // entries still advance the group numbering above.
            if (androidx.appcompat.widget.b0_2.E(type).a) {
                byte[] pixels = WatchUtilsKt.toByteArray();
                try {
                    int pixelCount = w * h;
                    if (type == 25) {
                        // The two bytes at offsets 16 and 17 are repeated for every pixel
                        for (int p = 0; p < pixelCount; p++) {
                            byte[] partial = ie.i_2.X(data[offset + 16], pixels);
                            pixels = ie.i_2.X(data[offset + 17], partial);
                        }
                    } else if (pixelAddress == address) {
                        // Two bytes per pixel stored directly
                        for (int p = 0; p < pixelCount; p++) {
                            // Pixel p starts at pixelAddress + 2p, e.g. p 3 uses bytes
                            // pixelAddress+6 and pixelAddress+7.
                            int position = p * 2 + pixelAddress;
                            byte[] partial = ie.i_2.X(data[position], pixels);
                            pixels = ie.i_2.X(data[position + 1], partial);
                        }
                    } else {
                        // One index byte per pixel into the two-byte palette at address
                        for (int p = 0; p < pixelCount; p++) {
                            int position = p + pixelAddress;
                            // An index byte of 5 selects the pair at address+10 and address+11.
                            byte[] partial = ie.i_2.X(data[(data[position] & 0xff) * 2 + address], pixels);
                            pixels = ie.i_2.X(data[(data[position] & 0xff) * 2 + address + 1], partial);
                        }
                    }
                } catch (Exception e) {
                    System.out.println((Object) ("error at " + index + " -> " + e));
                    continue;
                }
                if (w > 0 && h > 0 || type == 23) {
                    if (!addresses.contains(address) && w > 0 && h > 0) {
                        addresses.add(Integer.valueOf(address));
                    }
                    if (grouped) {
                        // For a grouped entry, the one that brings groupCounter to groupSize
                        // resets the counter and goes on. Earlier members are skipped unless they
                        // are type 13, which go on shifted: h 30 with shift 4 lowers y by 26 and x
                        // by 4.
                        if (groupCounter == groupSize) {
                            groupCounter = 0;
                        } else {
                            if (type != 13) {
                                continue;
                            }
                            y -= h - shift;
                            x -= shift;
                        }
                    }
                    // Every entry except type 23 with zero width and height takes this path. That
                    // one case falls through to the placeholder below.
                    if (type != 23 || w != 0 || h != 0) {
                        // A preset applies only when exactly one matches the type
                        FrameChoice choice = null;
                        boolean found = false;
                        for (Object element : (ArrayList) framePresets.c) {
                            FrameChoice candidate = (FrameChoice) element;
                            if (candidate.type != type) {
                                continue;
                            }
                            if (found) {
                                choice = null;
                                break;
                            }
                            choice = candidate;
                            found = true;
                        }
                        // With no matching preset, or with more than one, the frame is picked at
                        // random from 0 to frames-1.
                        int frame = choice != null ? choice.choose(frames) : new Random().nextInt(frames);
                        // h 305 with 10 frames gives frameHeight 30, which is passed with frame to
                        // decodeRgb565Bitmap.
                        int frameHeight = h / frames;
                        Bitmap frameBitmap = WatchUtilsKt.decodeRgb565Bitmap(pixels, w, frameHeight, frame, index != 0 || type != 9 && type != 25);
                        if (type == 13) {
                            sameTypeCount++;
                            // Type 13 entries are renumbered by typeOffset so each run stays
                            // distinct. With flags 3, three entries become type 269, and the next
                            // run gets 525. The low byte still reads 13 for the check below.
                            type += typeOffset;
                        }
                        if (index == 0 && (type == 9 || type == 25)) {
                            int pixelOffset = pixelAddress - address;
                            // pixelAddress 0x1000 and address 0xE00 give 512. Equal addresses are
                            // stored as -1, so 0 never appears in bounds.right.
                            if (pixelOffset == 0) {
                                pixelOffset = -1;
                            }
                            ViewBounds bounds = face.bounds;
                            bounds.left = w;
                            bounds.top = h;
                            bounds.right = pixelOffset;
                            bounds.bottom = address;
                            canvas.drawBitmap(frameBitmap, x, y, null);
                            face.image = bitmap;
                        } else {
                            Dimension position = new Dimension(x, y, 1);
                            Dimension size = new Dimension(w, frameHeight, 1);
                            if (androidx.appcompat.widget.b0_2.E(type).b) {
                                n6.o_2 logger2 = gf.a_2.a;
                                androidx.appcompat.widget.b0_2.E(type);
                                Object[] objArr2 = new Object[0];
                                logger2.getClass();
                                n6.o_2.r(objArr2);
                                ImageFrame imageFrame = new ImageFrame(type, group, index, position, size, frameBitmap);
                                face.items.add(imageFrame);
                            }
                        }
                        // A run of type 13 ends after as many entries as the raw flags byte. The
                        // next run then starts a new group with the next typeOffset.
                        if ((type & 0xff) == 13 && sameTypeCount == flags) {
                            group++;
                            typeOffset += 256;
                            sameTypeCount = 0;
                        }
                        continue;
                    }
                    // Type 23 without a size gets a small placeholder image
                    Dimension position = new Dimension(x, y, 1);
                    Dimension size = new Dimension(w, h, 1);
                    // The placeholder is a transparent 10 by 10 bitmap, while the recorded size
                    // stays 0 by 0.
                    Bitmap placeholder = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                    Intrinsics.checkNotNullExpressionValue(placeholder, "createBitmap(...)");
                    ImageFrame imageFrame = new ImageFrame(type, group, index, position, size, placeholder);
                    face.items.add(imageFrame);
                }
            }
        }
        editorFragment.onIndexChanged(100);
        return face;
    }
}
