/*
 * Handles the three clickable parts of the launch screen, chosen by the action given at
 * construction. Actions 0 and 1 open legal texts from raw resources, and any other value drives
 * the continue button. Continuing is a staged flow whose progress lives on the activity: the
 * acceptance checkbox must be ticked, the first accepted click swaps the legal panel for the
 * permission panel, and later clicks step through activity.state until state 2 stores the setup
 * flags and leaves.
 */
package app.chronos.callbacks

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.cyrevia.chronos.LaunchActivity
import com.cyrevia.chronos.MainActivity
import com.cyrevia.chronos.R
import com.cyrevia.chronos.SetupActivity

/** Click handler for the launch screen: EULA (0), privacy policy (1) or the continue button (other). */
class LaunchClickListener(
    @JvmField val activity: LaunchActivity,
    @JvmField val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = activity
        when (action) {
            0 -> {
                val title: String = activity.getString(R.string.eula_long)
                activity.showRawResourceDialog(R.raw.eula)
            }
            1 -> {
                val title: String = activity.getString(R.string.privacy_policy)
                activity.showRawResourceDialog(R.raw.policy)
            }
            else -> {
                val binding = activity.binding
                // While the checkbox is unticked, every continue click only shows a warning toast
                // and stops here.
                if (!(binding.acceptCheck as CheckBox).isChecked) {
                    Toast.makeText(
                            activity,
                            activity.getString(R.string.accept_warn),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                    return
                }
                // The accepted flag makes this panel swap happen once. The click that sets it does
                // nothing else, so the state checks below start with the next click.
                if (!activity.accepted) {
                    activity.accepted = true
                    activity.permissionAdapter.updateData(activity.permissionItems)
                    (binding.legalView as LinearLayout).visibility = View.GONE
                    (binding.permissionView as LinearLayout).visibility = View.VISIBLE
                    // The top margin is in pixels. Assigning the params back on the next step is
                    // what makes the icon lay out again with the new margin.
                    val logoParams = (binding.appIcon as ImageView).layoutParams as ViewGroup.MarginLayoutParams
                    logoParams.topMargin = 100
                    (binding.appIcon as ImageView).layoutParams = logoParams
                    return
                }
                // State 0 shows the disclaimer once and moves to 1. State 1 repeats the disclaimer
                // with an extra alert toast and stays at 1. Values other than 0, 1 and 2 do
                // nothing.
                when (activity.state) {
                    0 -> {
                        val disclaimer = activity.getString(R.string.disclaimer)
                        val disclaimerInfo = activity.getString(R.string.disclaimer_info)
                        activity.showHtmlDialog(disclaimer, disclaimerInfo)
                        activity.state = 1
                    }
                    1 -> {
                        val disclaimer = activity.getString(R.string.disclaimer)
                        val disclaimerInfo = activity.getString(R.string.disclaimer_info)
                        activity.showHtmlDialog(disclaimer, disclaimerInfo)
                        Toast.makeText(
                                activity,
                                R.string.disclaimer_alert,
                                Toast.LENGTH_SHORT,
                            )
                            .show()
                    }
                    2 -> {
                        val pref = activity.prefs
                        // The old flag is read before it is overwritten. On a fresh install it is
                        // false, so this click opens SetupActivity and stores true, and a later
                        // pass through here opens MainActivity.
                        val setupDone = pref.getBoolean("setup_complete", false)
                        pref.edit()
                            .putBoolean("setup_complete", true)
                            .putInt("intro_version", activity.introVersion)
                            .apply()
                        if (setupDone) {
                            activity.startActivity(
                                Intent(activity, MainActivity::class.java)
                            )
                        } else {
                            activity.startActivity(
                                Intent(activity, SetupActivity::class.java)
                            )
                        }
                        // Finishing removes the launch screen so back navigation cannot return to
                        // it.
                        activity.finish()
                    }
                }
            }
        }
    }
}
