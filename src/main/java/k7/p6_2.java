package k7;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * The measurement session tracker: knows whether the app is in the background (d), keeps the
 * session (f) and logs events (u).
 */
public class p6_2 {

    /** A settable stored flag. */
    public static final class Flag {
        public boolean value;

        public void a(boolean v) {
            value = v;
        }
    }

    /** The stored state: k0 says the app is in the background. */
    public static final class Store {
        public final Flag k0 = new Flag();
    }

    /** The configuration: E() whether sessions are off, A() whether a flag is on. */
    public static final class Config {
        public boolean sessionsOff;
        public final Set<String> flags = new HashSet<>();

        public boolean E() {
            return sessionsOff;
        }

        public boolean A(String appId, String flag) {
            return flags.contains(flag);
        }
    }

    /** The engagement timer (c) and the session end (a). */
    public static final class Session {
        public final Timer c = new Timer();
        public long endedAt;

        public void a(long time, boolean forced, boolean background) {
            endedAt = time;
        }
    }

    /** A timer that a() stops. */
    public static final class Timer {
        public boolean running;

        public void a() {
            running = false;
        }
    }

    /** Logs events by origin and name. */
    public static final class EventLogger {
        public void J(String origin, String name, Bundle params, long time) {
            android.util.Log.i("FA", "Logging event: " + origin + " " + name + " at " + time);
        }
    }

    public boolean d;
    public final Session f = new Session();
    private final w3_2 log = new w3_2();
    private final Store store = new Store();
    private final Config config = new Config();
    private final EventLogger events = new EventLogger();

    /** Checks it runs on the measurement worker; the stand-in worker is every thread. */
    public void p() {
    }

    public w3_2 zzj() {
        return log;
    }

    public Store n() {
        return store;
    }

    public Config j() {
        return config;
    }

    public EventLogger u() {
        return events;
    }
}
