package app.devices;

import bf.i_2;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

/**
 * Length and media type come straight from the wrapped body; only the source is wrapped.
 */
public final class ProgressResponseBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ProgressCallback listener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback progressCallback) {
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        Intrinsics.checkNotNullParameter(progressCallback, "progressListener");
        this.delegate = responseBody;
        this.listener = progressCallback;
    }

    @Override
    public final long b() {
        return this.delegate.b();
    }

    @Override
    public final MediaType d() {
        return this.delegate.d();
    }

    @Override
    public final i_2 f() {
        // Every call wraps a new ProgressSource with its count at 0, so calling f() twice starts
        // progress over.
        i_2 source = this.delegate.f();
        return androidx.camera.extensions.internal.sessionprocessor.f_2.c(new ProgressSource(this, source));
    }
}
