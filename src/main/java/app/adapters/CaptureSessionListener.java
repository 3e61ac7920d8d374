/*
 * Runs as a one-shot job: invoke makes a fresh copy through create, with the same face, callback
 * and holder plus the new continuation, and then runs invokeSuspend on that copy. invokeSuspend
 * does its file and render work on the calling thread. It shares two caches keyed by face name
 * with other loads: the dials folder under the app's cache dir and WatchfaceAdapter.imageCache.
 * The callback is reached only through the main looper.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.cyrevia.chronos.fragments.UploadFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.functions.Function2;

import app.watchface.BinaryFace;
import kotlin.Unit;

/**
 * Loads a watch face's preview off the main thread: the cached dials/<name>.png when there is
 * one, otherwise a fresh render that is then cached there. The bitmap goes into the adapter's
 * memory cache and is handed to the callback on the main thread.
 */
public final class CaptureSessionListener extends ud.h_2 implements Function2<Object, Object, Object> {
    public final BinaryFace face;
    public final FaceImageCallback callback;
    public final FaceHolder holder;

    public CaptureSessionListener(BinaryFace face, FaceImageCallback callback, FaceHolder holder, sd.d_2 continuation) {
        super(2, continuation);
        this.face = face;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final sd.d_2 create(Object obj, sd.d_2 continuation) {
        return new CaptureSessionListener(this.face, this.callback, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CaptureSessionListener) create(obj, (sd.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df.a_2.w0(obj);
        Context context = this.holder.context;
        String name = this.face.getName();
        File folder = new File(context.getCacheDir(), "dials");
        // If mkdir fails, opening the output stream below throws an IOException. That is caught,
        // so the load still completes with the rendered bitmap.
        if (!folder.exists()) {
            folder.mkdir();
        }
        File cached = new File(folder, name + ".png");
        Bitmap bitmap = null;
        if (cached.exists()) {
            // decodeFile yields null for an unreadable file, which sends the load on to a fresh
            // render.
            bitmap = BitmapFactory.decodeFile(cached.getPath());
        }
        if (bitmap == null) {
            bitmap = this.face.render(context, UploadFragment.editorWidth, UploadFragment.editorHeight);
            if (bitmap != null) {
                try (FileOutputStream out = new FileOutputStream(cached)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    // The partial file is removed; the rendered bitmap is still used below.
                    cached.delete();
                }
            }
        }
        if (bitmap != null) {
            WatchfaceAdapter.imageCache.put(name, bitmap);
        }
        final Bitmap result = bitmap;
        // Posted even when result is null, so the callback runs once per load.
        new Handler(Looper.getMainLooper()).post(() -> this.callback.onLoaded(result, name));
        return Unit.INSTANCE;
    }
}
