/*
 * Downloads images over HTTP and decodes them to bitmaps on a two-thread pool, then reports each
 * result on the main thread. d() lazily creates one shared loader, and every load uses its client,
 * pool and handler. e(url) pairs that loader with a url. Load.a(target) calls target.a() on the
 * caller's thread, queues the fetch, and then posts either b(bitmap) or c(error) to the main
 * looper.
 */
package ld;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The image loader: d() is the shared instance, e(url) a request for one image, and the
 * request's a(target) downloads and decodes it off the main thread and then tells the target on
 * the main thread.
 */
public final class w_2 {
    private static w_2 instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so that two threads making the first call get one loader rather than two, each
     * with its own pool.
     */
    public static synchronized w_2 d() {
        if (instance == null) {
            instance = new w_2();
        }
        return instance;
    }

    public final Load e(String url) {
        return new Load(this, url);
    }

    /** One image request. */
    public static final class Load {
        public final w_2 loader;
        public final String url;

        public Load(w_2 loader, String url) {
            this.loader = loader;
            this.url = url;
        }

        public final void a(f0_2 target) {
            target.a();
            loader.executor.execute(() -> {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    Request request = new Request.Builder().url(url).build();
                    // Try-with-resources closes the response and releases its connection, even
                    // when a status or decode check throws.
                    try (Response response = loader.client.newCall(request).execute()) {
                        ResponseBody body = response.body();
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        try (InputStream in = body.byteStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        }
                        // decodeStream gives null for bytes it cannot decode; turning that into an
                        // exception means the target gets c, never b(null).
                        if (bitmap == null) {
                            throw new IOException("Not an image: " + url);
                        }
                    }
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final Exception failure = error;
                // A caught exception leaves loaded null and failure set, so exactly one of b or c
                // runs, on the main thread.
                loader.mainHandler.post(() -> {
                    if (loaded != null) {
                        target.b(loaded);
                    } else {
                        target.c(failure);
                    }
                });
            });
        }
    }
}
