package converters;

import logging.Logger;

/**
 * Hears how the install-referrer connection that LaunchActivity starts on first run ends. The app
 * uses the result only for its log.
 */
public final class ReferrerResultListener {

    public ReferrerResultListener() {
    }

    /** Called once the connection is set up; 0 is OK, any other code a failure. */
    public void onInstallReferrerSetupFinished(int responseCode) {
        Logger.log("install referrer setup finished: " + responseCode);
    }

    /** Called when the referrer service goes away. */
    public void onInstallReferrerServiceDisconnected() {
        Logger.log("install referrer service disconnected");
    }
}
