/*
 * Holds one crash-report session as twelve public final fields, each set once from the matching
 * constructor argument. The numbers and the crashed flag are boxed, so any of them can be null;
 * nothing here enforces which ones are set.
 */
package app.binding;

import app.watchface.AppInfo;
import report.DeviceInfo;
import report.LayoutParams;
import report.PositionMarker;
import report.SessionData;
import report.SystemInfo;

/**
 * A crash-report session as CrashSessionBuilder builds it: generator, identifier, startedAt,
 * crashed, app and generatorType are always set; the others may be null.
 */
public final class Session implements SessionData {
    public final String generator;
    public final String identifier;
    public final String sessionId;
    public final Long startedAt;
    public final Long endedAt;
    public final Boolean crashed;
    public final AppInfo app;
    public final PositionMarker positionMarker;
    public final SystemInfo systemInfo;
    public final DeviceInfo deviceInfo;
    public final LayoutParams layoutParams;
    public final Integer generatorType;

    /**
     * Arguments are stored as given, without checks. The String and Long parameters sit side by
     * side, so swapping two of them still compiles.
     */
    public Session(String generator, String identifier, String sessionId, Long startedAt, Long endedAt,
            Boolean crashed, AppInfo app, PositionMarker positionMarker, SystemInfo systemInfo,
            DeviceInfo deviceInfo, LayoutParams layoutParams, Integer generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.sessionId = sessionId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.positionMarker = positionMarker;
        this.systemInfo = systemInfo;
        this.deviceInfo = deviceInfo;
        this.layoutParams = layoutParams;
        this.generatorType = generatorType;
    }
}
