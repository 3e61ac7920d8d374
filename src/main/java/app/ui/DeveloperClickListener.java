/*
 * Handles two clicks on the developer screen, chosen by mode. Mode 0 checks the typed username
 * with the server. Any other value shows the developer rules in a dialog. The username path reads
 * and writes the fragment's binding views, which may be null, so each access is guarded. It then
 * starts a request whose ResultCallback receives the shared preferences, the username and the
 * fragment. The rules path builds an HTML bullet list from six string resources and hands the
 * dialog holder to the okay button's listener.
 */
package app.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeveloperClickListener implements View.OnClickListener {

    public final int mode;

    public final DeveloperFragment fragment;

    /**
     * Not read directly in onClick; it is passed on to the result callback in mode 0 and to the
     * okay listener in the rules dialog.
     */
    public final SharedPreferences preferences;

    public DeveloperClickListener(DeveloperFragment developerFragment, SharedPreferences sharedPreferences, int mode) {
        this.mode = mode;
        this.fragment = developerFragment;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Check the entered username with the server
            case 0: {
                final DeveloperFragment developerFragment = this.fragment;
                final SharedPreferences sharedPreferences = this.preferences;
                int defaultMode = DeveloperFragment.defaultMode;

                Intrinsics.checkNotNullParameter(developerFragment, "this$0");

                app.binding.HomeBinding binding = developerFragment.binding;
                EditText usernameInput;
                Editable text;
                // Reads the typed username from the binding only when both the binding and its
                // input view are present.
                if (binding != null && (usernameInput = (EditText) binding.chartView) != null) {
                    text = usernameInput.getText();
                } else {
                    text = null;
                }
                final String username = String.valueOf(text);
                // Names shorter than four characters stop here with a message and send no request;
                // for example "abc" (3) is rejected, while "abcd" (4) goes on to the check.
                if (username.length() < 4) {
                    TextView status = developerFragment.binding != null ? (TextView) developerFragment.binding.emptyView : null;
                    if (status != null) {
                        status.setText(developerFragment.w(R.string.username_short));
                        return;
                    }
                    return;
                }
                TextView textView = developerFragment.binding != null ? (TextView) developerFragment.binding.emptyView : null;
                if (textView != null) {
                    // The status text changes and the panel is hidden before the request starts,
                    // so the screen shows that a check is under way.
                    textView.setText(developerFragment.w(R.string.check_username));
                }
                View view2 = developerFragment.binding != null ? developerFragment.binding.rightPanel : null;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                final String watch = developerFragment.watchAddress;
                // Mode 5 of ResultCallback receives the outcome; it is given the preferences, the
                // username and the fragment so it can act on the reply.
                app.dashboard.ResultCallback listener = new app.dashboard.ResultCallback(sharedPreferences, username, developerFragment, 5);
                Intrinsics.checkNotNullParameter(watch, "watch");
                app.content.PageService service = app.content.ApiClient.getInstance().getService();
                // The stored token is bundled with the service, the username, the watch address
                // and the listener into the request launched on the next line.
                String token = prefs.PrefsUtil.getString("token", false);
                z.d_2.u(c0.q_2.a(ke.k0_2.b), null, new app.content.FetchByThreeStrings(service, token, username, watch, listener, null), 3);
                return;
            }
            // Show the developer rules dialog
            default: {
                final DeveloperFragment developerFragment2 = this.fragment;
                final SharedPreferences sharedPreferences2 = this.preferences;
                int defaultMode = DeveloperFragment.defaultMode;

                Intrinsics.checkNotNullParameter(developerFragment2, "this$0");

                h.k_2 builder = new h.k_2(developerFragment2.X());
                // The holder lets the okay listener reach the dialog, which only exists after
                // builder.e() and is stored in it before show.
                be.o_2 dialogRef = new be.o_2();
                builder.j(developerFragment2.w(R.string.developer_rules));
                View inflate = developerFragment2.s().inflate(R.layout.text_dialog, null);
                TextView tvMessage = (TextView) inflate.findViewById(R.id.textView);
                View okay = (LinearLayout) inflate.findViewById(R.id.okayAction);
                // Each rule gets its closing item tag here and its opening tag from the builder,
                // giving "<ul><li>r1</li><li>r2</li>…<li>r6</li></ul>", which Html.fromHtml shows
                // as a bullet list.
                String str = developerFragment2.w(R.string.developer_rules_text1) + "</li>";
                String str2 = developerFragment2.w(R.string.developer_rules_text2) + "</li>";
                String str3 = developerFragment2.w(R.string.developer_rules_text3) + "</li>";
                String str4 = developerFragment2.w(R.string.developer_rules_text4) + "</li>";
                String str5 = developerFragment2.w(R.string.developer_rules_text5) + "</li>";
                String str6 = developerFragment2.w(R.string.developer_rules_text6) + "</li>";
                StringBuilder sb = new StringBuilder("<ul><li>");
                sb.append(str);
                sb.append("<li>");
                sb.append(str2);
                sb.append("<li>");
                sb.append(str3);
                sb.append("<li>");
                sb.append(str4);
                sb.append("<li>");
                sb.append(str5);
                sb.append("<li>");
                sb.append(str6);
                sb.append("</ul>");
                tvMessage.setText(Html.fromHtml(sb.toString()));
                builder.k(inflate);
                // Mode 7 of the okay listener gets the preferences, the fragment and the dialog
                // holder, so its action can reach all three.
                okay.setOnClickListener(new app.chronos.callbacks.ActionClickListener(sharedPreferences2, developerFragment2, dialogRef, 7));
                Dialog dialog = builder.e();
                dialogRef.a = dialog;
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                ((h.l_2) dialogRef.a).show();
                return;
            }
        }
    }
}
