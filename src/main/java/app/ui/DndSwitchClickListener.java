package app.ui;

import android.view.View;

/**
 * The save buttons of the settings dialogs (editor, DND, upload code, weather) under the name
 * their dialogs use: the click goes to a FragmentActionListener made with the same arguments and
 * action code, which holds the behaviour of each code.
 */
public final class DndSwitchClickListener implements View.OnClickListener {
    private final FragmentActionListener target;

    public DndSwitchClickListener(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4,
            Object arg5, Object arg6, int actionId) {
        this.target = new FragmentActionListener(arg0, arg1, arg2, arg3, arg4, arg5, arg6, actionId);
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
