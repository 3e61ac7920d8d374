package app.workprefs;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import app.database.Database;

/**
 * The key-value preferences of WorkManager's database (its preference table): getLongValue
 * reads one, and insertAdapter.insert writes one (replacing any old value) through database.
 */
public final class PreferenceStore {
    public final WorkDatabase workDatabase;
    public final Database database;
    public final InsertAdapter insertAdapter;

    private PreferenceStore(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
        this.database = new Database(workDatabase);
        this.insertAdapter = new InsertAdapter(workDatabase);
    }

    public static PreferenceStore of(WorkDatabase workDatabase) {
        return new PreferenceStore(workDatabase);
    }

    public Long getLongValue(String key) {
        return workDatabase.preferenceDao().getLongValue(key);
    }

    /** Writes preference rows. */
    public static final class InsertAdapter {
        private final WorkDatabase workDatabase;

        InsertAdapter(WorkDatabase workDatabase) {
            this.workDatabase = workDatabase;
        }

        public void insert(PreferenceEntry entry) {
            workDatabase.preferenceDao().insertPreference(new Preference(entry.key, entry.value));
        }
    }
}
