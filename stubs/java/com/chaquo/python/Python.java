// Stand-in for Chaquopy's com.chaquo.python.Python (Chaquopy is not served). Modules are the
// project's own Python files (src/main/python, or the directory the system property
// "chronos.python.path" names); each call runs in Debian's python3 (property "chronos.python").
package com.chaquo.python;

public class Python {
    private static Python instance;

    /** What Python.start is given; AndroidPlatform is the one the app uses. */
    public abstract static class Platform {
    }

    private Python() {
    }

    public static synchronized boolean isStarted() {
        return instance != null;
    }

    public static synchronized void start(Platform platform) {
        if (instance != null) {
            throw new IllegalStateException("Python already started");
        }
        instance = new Python();
    }

    public static synchronized Python getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Python is not started");
        }
        return instance;
    }

    public PyObject getModule(String name) {
        return new PyObject(name, null);
    }

    static String executable() {
        return System.getProperty("chronos.python", "python3");
    }

    static String modulePath() {
        return System.getProperty("chronos.python.path", "src/main/python");
    }
}
