package app.workprefs;

/**
 * One stored key-value preference (a key and its long value).
 */
public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, long value) {
        this.key = key;
        this.value = value;
    }
}
