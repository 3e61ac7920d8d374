/*
 * Starts an asynchronous GET of a URL and returns at once. Each call builds its own OkHttpClient
 * with a ProgressInterceptor, so the progress listener receives byte counts as the body is read. A
 * mode-0 HttpCallback then delivers the full body to completeListener, or reports errors and
 * non-successful responses to failureListener.
 */
package app.devices;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.jvm.internal.Intrinsics;

public abstract class UrlDownloader {

    public static final void download(String urlString, ProgressCallback progressListener, ByteArrayCallback completeListener, CallbackListener failureListener) {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        Intrinsics.checkNotNullParameter(progressListener, "progressListener");
        Intrinsics.checkNotNullParameter(completeListener, "completeListener");
        Intrinsics.checkNotNullParameter(failureListener, "failureListener");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ProgressInterceptor progressInterceptor = new ProgressInterceptor(progressListener);
        builder.addInterceptor(progressInterceptor);
        OkHttpClient okHttpClient = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        // OkHttp rejects a malformed URL here with IllegalArgumentException, before any request is
        // sent.
        requestBuilder.url(urlString);
        // enqueue returns immediately. The callbacks run later on OkHttp's worker threads, not on
        // the caller's thread.
        okHttpClient.newCall(requestBuilder.build()).enqueue(new HttpCallback(completeListener, failureListener));
    }
}
