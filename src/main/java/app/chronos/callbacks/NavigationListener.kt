/*
 * Reacts to every navigation destination change in the main activity. It pops the back stack on a
 * move from the editor to the extract screen, shows the bottom navigation only on top-level
 * screens, and logs a screen_view analytics event. The previous destination id lives in
 * activity.cachedInteger, which is read first and overwritten last, so each call compares against
 * the destination of the call before.
 */
package app.chronos.callbacks

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.FragmentNavigator
import com.cyrevia.chronos.MainActivity
import com.cyrevia.chronos.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics

/** Shows the bottom navigation on top-level screens and logs a screen view on every destination change. */
class NavigationListener(@JvmField val activity: MainActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // This is null before the first destination change, so nothing is popped on that call.
        activity.cachedInteger?.let {
            prev ->
            if (prev == R.id.navigation_editor &&
                destination.id == R.id.navigation_extract
            ) {
                controller.popBackStack()
            }
        }
        val destId = destination.id
        // These five ids are the top-level screens. Any other id hides the bottom bar and shows
        // the content panel instead.
        if (destId == R.id.navigation_dashboard ||
            destId == R.id.navigation_notifications ||
            destId == R.id.navigation_user ||
            destId == R.id.navigation_watch ||
            destId == R.id.navigation_settings
        ) {
            activity.binding.contentPanel.visibility = View.GONE
            (activity.binding.navView
                    as BottomNavigationView)
                .visibility = View.VISIBLE
        } else {
            activity.binding.contentPanel.visibility = View.VISIBLE
            (activity.binding.navView
                    as BottomNavigationView)
                .visibility = View.GONE
        }
        val bundle = Bundle()
        // className throws IllegalStateException("Fragment class was not set") when unset
        val fragment =
            (destination as
                    FragmentNavigator.Destination)
                .className
        // The result is logged below as screen_class.
        val className =
            ie.m_2.F0(
                fragment,
                "com.cyrevia.chronos.fragments.",
                "",
            )
        // A null label is logged as the text "null".
        bundle.putString(
            "screen_name",
            destination.label.toString(),
        )
        bundle.putString("screen_class", className)
        FirebaseAnalytics.getInstance(activity)
            .logEvent(
                "screen_view",
                bundle,
            )
        activity.cachedInteger = destination.id
    }
}
