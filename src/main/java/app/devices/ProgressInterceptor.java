package app.devices;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

public final class ProgressInterceptor implements Interceptor {
    public final ProgressCallback listener;

    public ProgressInterceptor(ProgressCallback progressCallback) {
        this.listener = progressCallback;
    }

    @Override
    public final Response a(RealInterceptorChain chain) {
        // The chain runs first and the body is swapped afterwards, so progress is reported as the
        // caller reads, not here.
        Response response = chain.c(chain.e);
        Response.Builder builder = new Response.Builder(response);
        ProgressCallback progressCallback = this.listener;
        ResponseBody responseBody = response.i;
        // wrap the body so reads report download progress
        builder.g = new ProgressResponseBody(responseBody, progressCallback);
        return builder.a();
    }
}
