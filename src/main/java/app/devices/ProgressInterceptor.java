/*
 * Wraps each response body, after the request has proceeded through the chain, in a
 * ProgressResponseBody. Reading the body then reports byte counts to the callback, while status
 * and headers carry over unchanged through newBuilder.
 */
package app.devices;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public final class ProgressInterceptor implements Interceptor {
    public final ProgressCallback listener;

    public ProgressInterceptor(ProgressCallback progressCallback) {
        this.listener = progressCallback;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Proceeds with the original request unchanged; only the response is altered.
        Response response = chain.proceed(chain.request());
        Response.Builder builder = response.newBuilder();
        ProgressCallback progressCallback = this.listener;
        ResponseBody responseBody = response.body();
        // wrap the body so reads report download progress
        builder.body(new ProgressResponseBody(responseBody, progressCallback));
        return builder.build();
    }
}
