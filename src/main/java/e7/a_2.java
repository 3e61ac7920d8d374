package e7;

/** Preconditions: k fails on a false condition, j on a null value; J gives the default preferences. */
public final class a_2 {

    private a_2() {
    }

    public static void k(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** The app's default shared preferences. */
    public static android.content.SharedPreferences J(android.content.Context context) {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Object j(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
