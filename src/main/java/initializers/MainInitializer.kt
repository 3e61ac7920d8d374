package initializers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Lazy initializer of MainActivity: kind 8 yields the activity's default ViewModel factory.
 */
class MainInitializer(private val activity: ComponentActivity, private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
