package logging;

import sdk.SdkData;

/** Records one event: its name, a detail, when it happened and the SDK that sent it. */
public interface EventLogger {
    void logEvent(String name, String detail, long timeMillis, SdkData sdkData);
}
