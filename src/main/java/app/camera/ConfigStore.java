package app.camera;

import java.util.Set;

import app.tasks.Notifier;
import app.watchface.SleepRecord;

/**
 * A camera configuration: option values by key, each set at a priority (a null priority means
 * the default one).
 */
public interface ConfigStore {
    boolean containsOption(Key key);

    Object retrieveOption(Key key);

    Object retrieveOptionOrDefault(Key key, Object defaultValue);

    Object retrieveOptionWithPriority(Key key, SleepRecord priority);

    SleepRecord getOptionPriority(Key key);

    Set getPriorities(Key key);

    Set listOptions();

    void forEachOption(Notifier callback);
}
