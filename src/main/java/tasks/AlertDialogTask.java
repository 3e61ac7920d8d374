package tasks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.R;

import events.AlertCallback;

/**
 * Shows a simple alert on the UI thread: a title, a message and an OK button. Closing it calls the
 * callback, when there is one. kind only tells the posting site apart.
 */
public final class AlertDialogTask implements Runnable {
    private final String title;
    private final String message;
    private final AlertCallback callback;
    private final MainActivity activity;
    private final int kind;

    public AlertDialogTask(String title, String message, AlertCallback callback, MainActivity activity, int kind) {
        this.title = title;
        this.message = message;
        this.callback = callback;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Nothing is shown over a closing activity.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        View view = activity.getLayoutInflater().inflate(R.layout.alert_dialog, null);
        LinearLayout okayButton = view.findViewById(R.id.okayButton);
        view.findViewById(R.id.secondaryButton).setVisibility(View.GONE);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        okayButton.setOnClickListener(v -> dialog.dismiss());
        if (callback != null) {
            dialog.setOnDismissListener(d -> callback.onDismiss());
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.popup_dialog);
        }
        dialog.show();
    }
}
