package binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_launch, named after their ids, in the order LaunchActivity passes them. layout
 * is the root: the welcome texts and app icon, the legal view (EULA and policy links, the accept
 * check box and the okay button) and the permission view with its list.
 */
public final class LaunchBinding {
    public final ConstraintLayout layout;
    public final CheckBox acceptCheck;
    public final ImageView appIcon;
    public final TextView eulaText;
    public final LinearLayout legalView;
    public final LinearLayout okayButton;
    public final LinearLayout permissionView;
    public final TextView policyText;
    public final RecyclerView recyclerPermission;
    public final TextView taglineText;
    public final TextView welcomeText;

    public LaunchBinding(ConstraintLayout layout, CheckBox acceptCheck, ImageView appIcon, TextView eulaText,
            LinearLayout legalView, LinearLayout okayButton, LinearLayout permissionView, TextView policyText,
            RecyclerView recyclerPermission, TextView taglineText, TextView welcomeText) {
        this.layout = layout;
        this.acceptCheck = acceptCheck;
        this.appIcon = appIcon;
        this.eulaText = eulaText;
        this.legalView = legalView;
        this.okayButton = okayButton;
        this.permissionView = permissionView;
        this.policyText = policyText;
        this.recyclerPermission = recyclerPermission;
        this.taglineText = taglineText;
        this.welcomeText = welcomeText;
    }
}
