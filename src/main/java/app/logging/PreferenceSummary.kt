package app.logging

import androidx.preference.Preference

/** Gives the summary text shown under a preference. */
interface PreferenceSummary {
    fun summaryOf(preference: Preference): CharSequence?
}
