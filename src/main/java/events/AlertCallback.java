package events;

/**
 * Called when the user closes an alert shown by MainActivity.showAlertDialog. The default does
 * nothing more than close the dialog.
 */
public class AlertCallback {
    public void onDismiss() {
    }
}
