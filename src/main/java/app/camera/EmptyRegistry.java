/*
 * Answers every query as if no option were set. containsOption is false, and the three lookups
 * that need a stored value throw IllegalArgumentException naming the key. retrieveOptionOrDefault
 * returns the given default, both listings are empty and forEachOption never calls back. It holds
 * no state, so the one EMPTY instance can be shared.
 */
package app.camera;

import java.util.Collections;
import java.util.Set;

import app.tasks.Notifier;
import app.watchface.SleepRecord;

/**
 * The configuration with no options: EMPTY.
 */
public final class EmptyRegistry implements ConfigStore {
    public static final EmptyRegistry EMPTY = new EmptyRegistry();

    /**
     * Private so that EMPTY stays the only instance.
     */
    private EmptyRegistry() {
    }

    @Override
    public boolean containsOption(Key key) {
        return false;
    }

    @Override
    public Object retrieveOption(Key key) {
        throw new IllegalArgumentException("Option does not exist: " + key);
    }

    @Override
    public Object retrieveOptionOrDefault(Key key, Object defaultValue) {
        return defaultValue;
    }

    @Override
    public Object retrieveOptionWithPriority(Key key, SleepRecord priority) {
        throw new IllegalArgumentException("Option does not exist: " + key);
    }

    @Override
    public SleepRecord getOptionPriority(Key key) {
        throw new IllegalArgumentException("Option does not exist: " + key);
    }

    @Override
    public Set getPriorities(Key key) {
        return Collections.emptySet();
    }

    @Override
    public Set listOptions() {
        return Collections.emptySet();
    }

    @Override
    public void forEachOption(Notifier callback) {
    }
}
