/*
 * Runnable that updates the developer screen once an operation finishes, with the branch chosen by
 * mode. Mode 0 shows a successful login. It puts "username (watchAddress)" in the title, hides the
 * scroll container, shows the login_success text in chartView and reveals the details panel. Any
 * other mode reveals the right panel and puts the given string into the same chartView. Each step
 * re-reads the binding and skips when it or the view is null, so a destroyed view makes the
 * runnable do nothing. It touches views, so it has to run on the main thread.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.HomeBinding;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;

public final class DeveloperStatusRunnable implements Runnable {
    public final int mode;
    public final DeveloperFragment fragment;
    /**
     * Holds a user name in mode 0. In every other mode it holds the message shown as-is in
     * chartView.
     */
    public final String username;

    public DeveloperStatusRunnable(DeveloperFragment developerFragment, String username, int mode) {
        this.mode = mode;
        this.fragment = developerFragment;
        this.username = username;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String text = this.username;
        DeveloperFragment developerFragment = this.fragment;
        switch (mode) {
            case 0:
                HomeBinding homeBinding = developerFragment.binding;
                if (homeBinding != null) {
                    TextView textView = homeBinding.titleText;
                    if (textView != null) {
                        // For example, username "user1" with watchAddress "AA:BB" produces the
                        // title "user1 (AA:BB)".
                        StringBuilder label = new StringBuilder();
                        label.append(text);
                        label.append(" (");
                        label.append(developerFragment.watchAddress);
                        label.append(')');
                        textView.setText(label.toString());
                    }
                    HomeBinding homeBinding2 = developerFragment.binding;
                    // The casts to ConstraintLayout and TextView throw ClassCastException if the
                    // binding fields hold other view types.
                    ConstraintLayout constraintLayout = homeBinding2 != null ? (ConstraintLayout) homeBinding2.scrollContainer : null;
                    if (constraintLayout != null) {
                        constraintLayout.setVisibility(View.GONE);
                    }
                    HomeBinding homeBinding3 = developerFragment.binding;
                    TextView textView2 = homeBinding3 != null ? (TextView) homeBinding3.chartView : null;
                    if (textView2 != null) {
                        textView2.setText(developerFragment.getString(R.string.login_success));
                    }
                    HomeBinding homeBinding4 = developerFragment.binding;
                    View detailsPanel = homeBinding4 != null ? homeBinding4.detailsPanel : null;
                    if (detailsPanel != null) {
                        detailsPanel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                // This is the non-zero path. It does not use watchAddress, and it leaves the title
                // and the details panel as they are.
                HomeBinding homeBinding5 = developerFragment.binding;
                if (homeBinding5 != null) {
                    View rightPanel = homeBinding5.rightPanel;
                    if (rightPanel != null) {
                        rightPanel.setVisibility(View.VISIBLE);
                    }
                    HomeBinding homeBinding6 = developerFragment.binding;
                    TextView textView3 = homeBinding6 != null ? (TextView) homeBinding6.chartView : null;
                    if (textView3 != null) {
                        textView3.setText(text);
                    }
                }
                break;
        }
    }
}
