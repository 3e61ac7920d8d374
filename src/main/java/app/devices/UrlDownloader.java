package app.devices;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

import kotlin.jvm.internal.Intrinsics;

public abstract class UrlDownloader {

    /**
     * Builds a new client with the progress interceptor for every download, so clients are not
     * shared between downloads. Results reach the listeners through an HttpCallback.
     */
    public static final void download(String urlString, ProgressCallback progressListener, ByteArrayCallback completeListener, CallbackListener failureListener) {
        Intrinsics.checkNotNullParameter(urlString, "urlString");
        Intrinsics.checkNotNullParameter(progressListener, "progressListener");
        Intrinsics.checkNotNullParameter(completeListener, "completeListener");
        Intrinsics.checkNotNullParameter(failureListener, "failureListener");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        ProgressInterceptor progressInterceptor = new ProgressInterceptor(progressListener);
        builder.d.add(progressInterceptor);
        OkHttpClient okHttpClient = new OkHttpClient(builder);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.d(urlString);
        new RealCall(okHttpClient, new Request(requestBuilder), false).n(new HttpCallback(completeListener, failureListener));
    }
}
