/*
 * Runs a face render as a two-argument coroutine body. invoke makes a fresh instance through
 * create and runs invokeSuspend. invokeSuspend renders the BinaryFace with the holder's Context at
 * UploadFragment.editorWidth by editorHeight and returns the result.
 */
package app.adapters;

import android.content.Context;

import com.cyrevia.chronos.fragments.UploadFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.watchface.BinaryFace;
import kotlin.Unit;

public final class UploadCoroutine extends ud.h_2 implements Function2<Object, Object, Object> {
    public final BinaryFace data;
    public final FaceHolder holder;

    public UploadCoroutine(BinaryFace binaryFace, FaceHolder faceHolder, sd.d_2 continuation) {
        super(2, continuation);
        this.data = binaryFace;
        this.holder = faceHolder;
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        // Each start gets a new instance that carries the same face and holder with the new
        // continuation.
        return new UploadCoroutine(this.data, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (sd.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        td.a_2 suspended = td.a_2.COROUTINE_SUSPENDED;
        df.a_2.w0(obj);
        Context context = this.holder.context;
        ArrayList faceList = UploadFragment.faceList;
        return this.data.render(context, UploadFragment.editorWidth, UploadFragment.editorHeight);
    }
}
