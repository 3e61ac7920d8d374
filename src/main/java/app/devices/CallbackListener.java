package app.devices;

import java.io.IOException;

/**
 * Receives the outcome of a download: onFailure with the IOException, or onComplete on a
 * non-successful HTTP response.
 */
public interface CallbackListener {
    void onFailure(IOException e);

    void onComplete();
}
