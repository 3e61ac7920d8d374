package nav

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.cyrevia.chronos.R

/** Finds the NavController of MainActivity's NavHostFragment (R.id.nav_host_fragment). */
object NavHelper {
    @JvmStatic
    fun controller(activity: Activity): NavController {
        // The host is a FragmentContainerView, so the controller is taken from its fragment:
        // Navigation.findNavController(activity, id) does not find it before onStart.
        if (activity is FragmentActivity) {
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            if (host is NavHostFragment) {
                return host.navController
            }
        }
        return Navigation.findNavController(activity, R.id.nav_host_fragment)
    }

    @JvmStatic
    fun getNavController(activity: Activity): NavController = controller(activity)

    @JvmStatic
    fun findNavController(view: View): NavController = Navigation.findNavController(view)
}
