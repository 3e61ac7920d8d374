package runnables;

import android.widget.TextView;

import com.cyrevia.chronos.fragments.CommandsFragment;

import androidx.appcompat.widget.v3_2;

/**
 * Run on the UI thread by the commands screen: appends the hex text of a received packet to the
 * received view (while the screen has its views).
 */
public final class ReceivedHex implements Runnable {
    public final int kind;
    public final CommandsFragment fragment;
    public final String hex;

    public ReceivedHex(int kind, CommandsFragment fragment, String hex) {
        this.kind = kind;
        this.fragment = fragment;
        this.hex = hex;
    }

    @Override
    public final void run() {
        v3_2 binding = fragment.binding;
        if (binding != null && binding.e != null) {
            ((TextView) binding.e).append(hex);
        }
    }
}
