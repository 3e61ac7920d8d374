package prefs;

import androidx.preference.Preference;

/** Gives the summary shown under a preference (androidx's Preference.SummaryProvider). */
public interface EventSink extends Preference.SummaryProvider<Preference> {
    @Override
    CharSequence provideSummary(Preference preference);
}
