/*
 * Runs as a coroutine body that reduces a bitmap to colorCount colours through the embedded Python
 * runtime. The bitmap is encoded as PNG and passed with colorCount to the "quantize" function of
 * the "resize" module. The PNG bytes it returns are decoded into a new Bitmap. create builds a
 * fresh instance for each run, and invoke runs it immediately with Unit. The body never suspends,
 * so it returns the bitmap directly. If Python raises, the original bitmap is returned.
 */
package app.devices;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chaquo.python.PyException;
import com.chaquo.python.PyObject;
import com.chaquo.python.Python;
import com.chaquo.python.android.AndroidPlatform;

import app.logging.Logger2;
import df.DeviceListener;

import java.io.ByteArrayOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class PythonImageResizer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Context context;
    public final int colorCount;

    public PythonImageResizer(int colorCount, Context context, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.context = context;
        this.colorCount = colorCount;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Context context = this.context;
        return new PythonImageResizer(this.colorCount, context, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs on its own copy from create, so the fields are reused without
        // shared coroutine state.
        return ((PythonImageResizer) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Bitmap originalBitmap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        DeviceListener.throwOnFailure(result);
        originalBitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(originalBitmap, "bitmap");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect. The Python side receives
        // the exact pixels.
        originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        // The runtime is started lazily on first use, with the given context; getInstance below
        // needs it running.
        if (!Python.isStarted()) {
            Python.start(new AndroidPlatform(this.context));
        }
        try {
            Python python = Python.getInstance();
            Intrinsics.checkNotNullExpressionValue(python, "getInstance(...)");
            PyObject module = python.getModule("resize");
            Intrinsics.checkNotNullExpressionValue(module, "getModule(...)");
            // the Python module returns the quantized image as PNG bytes
            Object quantized = module.callAttr("quantize", byteArray, new Integer(this.colorCount)).toJava(byte[].class);
            Intrinsics.checkNotNullExpressionValue(quantized, "toJava(...)");
            byte[] quantizedBytes = (byte[]) quantized;
            // If the returned bytes cannot be decoded, decodeByteArray returns null. The null
            // check that follows then throws a NullPointerException, which is not caught here.
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(quantizedBytes, 0, quantizedBytes.length);
            Intrinsics.checkNotNullExpressionValue(decodeByteArray, "decodeByteArray(...)");
            originalBitmap = decodeByteArray;
        } catch (PyException e) {
            Logger2.logPythonError();
        }
        Logger2.log(new Object[0]);
        Logger2.log();
        return originalBitmap;
    }
}
