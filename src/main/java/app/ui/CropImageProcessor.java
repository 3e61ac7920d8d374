/*
 * A coroutine body that decodes crop.jpg from the app cache directory as a bitmap and rebuilds
 * ForegroundService.uploadBytes from its pixels. invoke creates a fresh instance bound to the
 * given continuation and runs invokeSuspend once, which does all the work without suspending.
 * uploadIndex and uploadBytes are static state on ForegroundService, so they are shared with the
 * service.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cyrevia.chronos.services.ForegroundService;

import app.devices.WatchUtilsKt;

import java.io.File;
import java.nio.ByteBuffer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CropImageProcessor extends ud.h_2 implements Function2<Object, Object, Object> {
    public final Context context;

    public CropImageProcessor(Context ctx, sd.d_2 cont) {
        super(2, cont);
        context = ctx;
    }

    @Override
    public final sd.d_2 create(Object object, sd.d_2 cont) {
        return new CropImageProcessor(context, cont);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CropImageProcessor processor = (CropImageProcessor) create((kotlinx.coroutines.CoroutineScope) object, (sd.d_2) object2);
        Unit unit = Unit.INSTANCE;
        processor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        td.a_2 coroutineSingletons = td.a_2.COROUTINE_SUSPENDED;
        df.a_2.w0(object);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel, which the loop below relies on when it halves the
        // byte count.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        File file = new File(context.getCacheDir(), "crop.jpg");
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        int n = bitmap.getByteCount();
        ByteBuffer byteBuffer = ByteBuffer.allocate(n);
        bitmap.copyPixelsToBuffer(byteBuffer);
        // The upload index is reset and the buffer restarted empty before any pixel is
        // appended.
        ForegroundService.uploadIndex = 0;
        ForegroundService.uploadBytes = WatchUtilsKt.toByteArray();
        // n2 is the pixel count. For a 240x240 crop, getByteCount is 115200 and n2 is 57600.
        int n2 = n / 2;
        int n3 = 0;
        // append each RGB565 pixel with its bytes swapped
        while (n3 < n2) {
            // Absolute get(index) reads without moving the buffer position, so the position left
            // by copyPixelsToBuffer does not matter. Pixel k appends byte 2k+1 and then byte 2k;
            // for example, pixel 3 appends byte 7 and then byte 6.
            ForegroundService.uploadBytes = ie.i_2.X(byteBuffer.get(n3 * 2 + 1), ForegroundService.uploadBytes);
            ForegroundService.uploadBytes = ie.i_2.X(byteBuffer.get(n3 * 2), ForegroundService.uploadBytes);
            ++n3;
        }
        n6.o_2.r(new Object[0]);
        return Unit.INSTANCE;
    }
}
