package fragmentstate;

import androidx.lifecycle.z0_2;

import java.util.HashMap;

/**
 * Keeps the state of retained fragments across configuration changes (the fragment manager's
 * view model); whether fragments are kept automatically is fixed when it is made.
 */
public final class FragmentStateViewModel extends z0_2 {
    public final boolean stateAutomaticallySaved;
    public final HashMap<String, Object> retainedFragments = new HashMap<>();
    public boolean cleared;

    public FragmentStateViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }

    @Override
    protected void onCleared() {
        cleared = true;
    }
}
