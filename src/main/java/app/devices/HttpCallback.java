/*
 * Implements the OkHttp Callback in one of two modes, fixed by which constructor was used. Mode 0
 * buffers the whole response body and passes the bytes to a ByteArrayCallback; I/O errors and
 * non-successful responses go to a CallbackListener. Mode 1 asks a SleepRecord to parse the
 * response and reports success or failure to a ResponseHandler. In mode 1, exceptions thrown by
 * the handler are logged, not propagated. In both modes, target and payload hold the two
 * collaborators, with their roles swapped between modes.
 */
package app.devices;

import app.converters.HttpResult;
import app.converters.ResponseHandler;
import app.converters.SleepRecord;

import a2.SqlQueryBuilder;
import c0.FileUtils;
import df.DeviceListener;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class HttpCallback implements Callback {
    /**
     * Set to 0 by the byte-array constructor and to 1 by the SleepRecord constructor. The default
     * branches of both callbacks handle mode 1.
     */
    public final int mode;
    public final Object target;
    public final Object payload;

    public HttpCallback(ByteArrayCallback byteArrayCallback, CallbackListener callbackListener) {
        this.mode = 0;
        this.target = byteArrayCallback;
        this.payload = callbackListener;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ((CallbackListener) payload).onFailure(e);
                break;
            default:
                // Anything the handler throws is logged and printed, so nothing escapes onFailure.
                try {
                    ((ResponseHandler) this.target).onFailure((SleepRecord) payload, e);
                } catch (Throwable th) {
                    DeviceListener.logError(th);
                    th.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            int mode = this.mode;
            Object target = this.target;
            Object payload = this.payload;
            switch (mode) {
                case 0:
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        long contentLength = responseBody.contentLength();
                        // A body can only be buffered into a byte array if its length fits in an
                        // int. An unknown length (-1) also passes this test. A declared
                        // 3,000,000,000 bytes throws here, and the outer catch turns that into
                        // listener.onFailure.
                        if (contentLength <= 2147483647L) {
                            BufferedSource source = responseBody.source();
                            Throwable failure = null;
                            byte[] bytes = null;
                            // Works like try-with-resources: a read failure is the primary error,
                            // and a failure on close is attached to it as suppressed.
                            try {
                                bytes = source.readByteArray();
                            } catch (Throwable th) {
                                failure = th;
                            }
                            if (source != null) {
                                try {
                                    source.close();
                                } catch (Throwable th) {
                                    if (failure == null) {
                                        failure = th;
                                    } else {
                                        FileUtils.addSuppressed(failure, th);
                                    }
                                }
                            }
                            if (failure == null) {
                                Intrinsics.checkNotNull(bytes);
                                int length = bytes.length;
                                // The check is skipped when the length is unknown. A declared 100
                                // bytes with 80 actually read throws, and the outer catch reports
                                // it to the listener.
                                if (contentLength != -1 && contentLength != length) {
                                    throw new IOException("Content-Length (" + contentLength + ") and stream length (" + length + ") disagree");
                                } else {
                                    ((ByteArrayCallback) target).onData(bytes, false);
                                }
                            } else {
                                // An IOException is reported to the listener by the outer catch.
                                // Any other throwable propagates out of onResponse.
                                throw failure;
                            }
                        } else {
                            throw new IOException(SqlQueryBuilder.concat("Cannot buffer entire body for content length: ", contentLength));
                        }
                    } else {
                        // A non-successful status only closes the response and calls onComplete;
                        // no bytes and no exception are delivered.
                        response.close();
                        ((CallbackListener) payload).onComplete();
                    }
                    break;
                default:
                    HttpResult result;
                    try {
                        // Parsing failures go to the handler's onFailure, and the method returns
                        // so that onSuccess is never called for this response.
                        result = ((SleepRecord) payload).parseResponse(response);
                    } catch (Throwable th) {
                        DeviceListener.logError(th);
                        try {
                            ((ResponseHandler) target).onFailure((SleepRecord) payload, th);
                            return;
                        } catch (Throwable th2) {
                            DeviceListener.logError(th2);
                            th2.printStackTrace();
                            return;
                        }
                    }
                    // Exceptions from the success handler are logged and printed instead of
                    // propagating.
                    try {
                        ((ResponseHandler) target).onSuccess((SleepRecord) payload, result);
                    } catch (Throwable th) {
                        DeviceListener.logError(th);
                        th.printStackTrace();
                    }
                    break;
            }
        } catch (Throwable thrown) {
            // Mode 0's IOExceptions are reported to the listener; anything else leaves
            // onResponse() unchecked through this rethrow.
            if (this.mode == 0 && thrown instanceof IOException) {
                ((CallbackListener) this.payload).onFailure((IOException) thrown);
                return;
            }
            throw sneakyThrow(thrown);
        }
    }

    public HttpCallback(SleepRecord sleepRecord, ResponseHandler responseHandler) {
        this.mode = 1;
        this.payload = sleepRecord;
        this.target = responseHandler;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
