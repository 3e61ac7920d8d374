package tasks;

import android.view.View;

import com.cyrevia.chronos.fragments.AdvancedFragment;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;

import app.chronos.support.DbHandler;
import databinding.FragmentAdvancedBinding;

/**
 * The measurement-schedule switch of the advanced screen (the only id its callers use, 10): the
 * on/off flag goes into index 5 of the fragment's defaults and is saved with the schedule row; the
 * schedule times are shown while it is on, the info text while it is off. The alarms follow the
 * stored flag when the screen closes (AdvancedFragment.onDestroyView).
 */
public final class AdvancedSwitchListener implements OnToggledListener {
    public final int id;
    public final AdvancedFragment fragment;
    public final DbHandler dbHandler;

    public AdvancedSwitchListener(int id, AdvancedFragment fragment, DbHandler dbHandler) {
        this.id = id;
        this.fragment = fragment;
        this.dbHandler = dbHandler;
    }

    @Override
    public void onSwitched(ToggleableView toggleableView, boolean isOn) {
        fragment.getDefaults().set(5, isOn ? 1 : 0);
        dbHandler.saveSettings(fragment.getDefaults());
        FragmentAdvancedBinding binding = fragment.get_binding();
        if (binding != null) {
            binding.scheduleTextInfo.setVisibility(isOn ? View.GONE : View.VISIBLE);
            binding.scheduleTimeLayout.setVisibility(isOn ? View.VISIBLE : View.GONE);
        }
    }
}
