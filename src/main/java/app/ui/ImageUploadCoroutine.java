/*
 * Runs UploadFragment.sendProtoConfig with the stored fragment, context and byte array as the body
 * of a coroutine. create copies the three values into a fresh instance, and invoke runs
 * invokeSuspend on it. The body has no suspension point.
 */
package app.ui;

import android.content.Context;

import com.cyrevia.chronos.fragments.UploadFragment;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ImageUploadCoroutine extends ud.h_2 implements Function2<Object, Object, Object> {
    public final Context context;
    public final UploadFragment fragment;
    public final be.o_2 bytes;

    public ImageUploadCoroutine(UploadFragment uploadFragment, Context context, be.o_2 bytesRef, sd.d_2 continuation) {
        super(2, continuation);
        this.fragment = uploadFragment;
        this.context = context;
        this.bytes = bytesRef;
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new ImageUploadCoroutine(this.fragment, this.context, this.bytes, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value from invokeSuspend is discarded and Unit is returned in its place.
        ImageUploadCoroutine imageUploadCoroutine = (ImageUploadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (sd.d_2) obj2);
        Unit unit = Unit.INSTANCE;
        imageUploadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.a_2 coroutineSingletons = td.a_2.COROUTINE_SUSPENDED;
        df.a_2.w0(obj);
        // The array is read from bytes.a when the body runs, not when the coroutine is built. It
        // must be non-null by then, or checkNotNull throws NullPointerException.
        Object element = this.bytes.a;
        Intrinsics.checkNotNull(element);
        byte[] bArr = (byte[]) element;
        UploadFragment.sendProtoConfig(this.fragment, this.context, bArr);
        return Unit.INSTANCE;
    }
}
