package app.converters;

/** Receives the outcome of an HTTP call: the parsed result, or the failure. */
public interface ResponseHandler {
    void onSuccess(SleepRecord call, HttpResult result);

    void onFailure(SleepRecord call, Throwable failure);
}
