/*
 * Routes clicks on the upload screen by the index given at construction. Index 0 sends a
 * protocol-specific command to the watch. If the send succeeds, it puts the dashboard into a
 * creating state and launches UploadCreateCoroutine in the fragment's lifecycle scope; otherwise
 * it posts an alert. Index 1 builds a binary-upload confirmation dialog, index 2 opens font
 * settings, and index 3 asks another app to open the selected folder. Any other index opens a
 * verification dialog backed by a random four-digit code and a background coroutine, but only when
 * the watch config's enabled flag is set.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.binding.DashboardBinding;
import app.chronos.callbacks.ActionClickListener;
import app.chronos.callbacks.DialogDismissListener;
import app.chronos.callbacks.DismissListener;
import dialogs.AlertBuilder;
import app.devices.WatchUtilsKt;
import app.ble.WearfitBleManager;
import app.watchface.EventType;
import app.watchface.WatchConfig;
import app.watchface.WatchEvent;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import refs.DialogRef;
import logging.LoggerHolder;
import dialogs.ActionDialog;
import app.logging.Logger2;
import r9.e_2;
import app.protocol.BarcodeProtocol;
import events.EventBus;
import kotlin.jvm.internal.Intrinsics;
import z.FloatRoundKt;
import prefs.PrefsUtil;

public final class UploadClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 3 have their own case, and any other value goes
     * to the verification branch.
     */
    public final int index;
    public final UploadFragment fragment;
    /**
     * Used for dialogs, strings, toasts and package queries. Every branch checks it for null
     * first.
     */
    public final Context context;

    public UploadClickListener(int index, Context context, UploadFragment fragment) {
        this.index = index;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Context ctx = this.context;
        UploadFragment frag = this.fragment;
        int idx = this.index;
        switch (idx) {
            case 0: {
                ArrayList arrayList = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                new ForegroundService();
                BarcodeProtocol protocol = WearfitBleManager.mode;
                // A null protocol mode makes this check throw before any command is sent.
                Intrinsics.checkNotNullParameter(protocol, "proto");
                // command bytes depend on the watch protocol
                byte[] command;
                // Only the protocol that the switch map places at 1 gets the fixed seven-byte
                // command. Every other protocol sends whatever toByteArray returns when called
                // with no arguments.
                switch (x4.b_2.$SwitchMap$x4$a_2[protocol.ordinal()]) {
                    case 1:
                        command = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 1);
                        break;
                    default:
                        command = WatchUtilsKt.toByteArray();
                        break;
                }
                // The UI changes and the coroutine start happen only when sendData returns true. A
                // false return posts an EVENT_ALERT with the not_connect text and a third argument
                // of 3, and nothing else changes.
                if (ForegroundService.sendData(command, false)) {
                    DashboardBinding dashboardBinding = frag.binding;
                    // Each view comes from a fresh read of the binding and is skipped when absent,
                    // so a missing binding still lets the coroutine start below.
                    TextView textView = dashboardBinding != null ? dashboardBinding.captionText : null;
                    if (textView != null) {
                        textView.setText(frag.w(R.string.create_upload));
                    }
                    DashboardBinding dashboardBinding2 = frag.binding;
                    ProgressBar progressBar = dashboardBinding2 != null ? dashboardBinding2.loadingBarThree : null;
                    if (progressBar != null) {
                        // Turning off indeterminate mode makes the bar show a set progress value
                        // instead of an endless animation.
                        progressBar.setIndeterminate(false);
                    }
                    DashboardBinding dashboardBinding3 = frag.binding;
                    View view2 = dashboardBinding3 != null ? dashboardBinding3.tailRowTwo : null;
                    if (view2 != null) {
                        // INVISIBLE keeps these rows' space in the layout, so the screen does not
                        // shift while creation runs.
                        view2.setVisibility(View.INVISIBLE);
                    }
                    DashboardBinding dashboardBinding4 = frag.binding;
                    View footerRow = dashboardBinding4 != null ? dashboardBinding4.footerRow : null;
                    if (footerRow != null) {
                        footerRow.setVisibility(View.INVISIBLE);
                    }
                    DashboardBinding dashboardBinding5 = frag.binding;
                    View buttonRow = dashboardBinding5 != null ? dashboardBinding5.buttonRow : null;
                    if (buttonRow != null) {
                        buttonRow.setVisibility(View.INVISIBLE);
                    }
                    // The scope is a LifecycleCoroutineScope, whose coroutines are cancelled when
                    // its lifecycle is destroyed. This ties the creation task to the fragment.
                    androidx.lifecycle.LifecycleCoroutineScope scope = FloatRoundKt.n(frag);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = ke.k0_2.a;
                    UploadCreateCoroutine task = new UploadCreateCoroutine(ctx, frag, null);
                    FloatRoundKt.u(scope, pe.o_2.a, task, 2);
                } else {
                    Object bus = EventBus.instance;
                    EventType eventType = EventType.EVENT_ALERT;
                    String string = frag.w(R.string.not_connect);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    EventBus.post(new WatchEvent(eventType, true, 3, string, null));
                }
                return;
            }
            case 1: {
                ArrayList arrayList2 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                Intrinsics.checkNotNullParameter(frag, "this$0");
                AlertBuilder pair = new AlertBuilder(ctx);
                // Listeners get the empty holders now and read them when clicked. This works
                // because the dialog is stored into both holders before show is called.
                be.o_2 ref = new be.o_2();
                // The close button reads its own holder, filled with the same dialog.
                kotlin.jvm.internal.Ref.ObjectRef closeRef = new kotlin.jvm.internal.Ref.ObjectRef();
                View dialogView = frag.s().inflate(R.layout.dialog_actions, null);
                // Title and message come from the context's resources, while the yes label comes
                // from the fragment.
                pair.j(ctx.getString(R.string.upload));
                pair.h(ctx.getString(R.string.binary_upload_alert));
                LinearLayout linearLayout2 = (LinearLayout)dialogView.findViewById(R.id.saveButton);
                LinearLayout linearLayout3 = (LinearLayout)dialogView.findViewById(R.id.cancelButton);
                TextView textView2 = (TextView)linearLayout2.findViewById(R.id.acceptText);
                String yes = frag.w(R.string.yes);
                textView2.setText(yes);
                ActionClickListener actionclicklistener = new ActionClickListener(ref, frag, ctx, 12);
                // The yes button gets ref, the fragment and the context, while the cancel button
                // gets only closeRef.
                linearLayout2.setOnClickListener(actionclicklistener);
                DialogDismissListener dismissListener = new DialogDismissListener(21, closeRef);
                linearLayout3.setOnClickListener(dismissListener);
                pair.k(dialogView);
                ActionDialog alertDialog = pair.e();
                ref.a = alertDialog;
                closeRef.element = alertDialog;
                // getWindow can return null, so the popup background is applied only when a window
                // exists.
                Window window = alertDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                ((ActionDialog)ref.a).show();
                return;
            }
            case 2: {
                ArrayList arrayList3 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                // The dialog is built by the fragment from this context, and this branch does
                // nothing else.
                frag.showFontSettingsDialog(ctx);
                return;
            }
            case 3: {
                ArrayList arrayList4 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                Intent intent = new Intent("android.intent.action.VIEW");
                // ACTION_VIEW with the folder type asks the system for an app that can browse the
                // selected location. A null selectedUri leaves only the type set.
                intent.setDataAndType(frag.selectedUri, "resource/folder");
                Logger2 logger = LoggerHolder.a;
                Uri uri = frag.selectedUri;
                if (uri != null) {
                    uri.getPath();
                }
                Object[] objects = new Object[0];
                logger.getClass();
                Logger2.r(objects);
                // resolveActivity returns null when no installed app handles the intent. In that
                // case the start is skipped, which avoids ActivityNotFoundException, and an alert
                // with third argument 1 is posted instead.
                if (intent.resolveActivity(ctx.getPackageManager()) != null) {
                    frag.b0(intent);
                } else {
                    Logger2.r();
                    Object bus = EventBus.instance;
                    EventType eventType = EventType.EVENT_ALERT;
                    String string = ctx.getString(R.string.no_apps_action);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    EventBus.post(new WatchEvent(eventType, true, 1, string, null));
                }
                return;
            }
            default: {
                ArrayList arrayList5 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(frag, "this$0");
                Intrinsics.checkNotNullParameter(ctx, "$ctx");
                // The whole dialog, code generation and coroutine depend on this flag. When it is
                // false, only a toast appears.
                boolean z = ((WatchConfig)ForegroundService.watchState.value).enabled;
                if (z) {
                    AlertBuilder pair2 = new AlertBuilder(ctx);
                    DialogRef ref2 = new DialogRef();
                    kotlin.jvm.internal.Ref.ObjectRef closeRef2 = new kotlin.jvm.internal.Ref.ObjectRef();
                    View dialogView = frag.s().inflate(R.layout.verify_dialog, null);
                    SharedPreferences sharedPreferences = PrefsUtil.getPreferences(ctx);
                    h.g_2 params = (h.g_2)pair2.b;
                    // The title is set by writing the builder's parameter object directly, not
                    // through a setter on the builder.
                    params.d = params.a.getText(R.string.verification);
                    // random four-digit verification code
                    List list = pd.l_2.X0(new fe.f_2(1000, 9999));
                    // Every value from 1000 to 9999 has four digits, so after the SecureRandom
                    // shuffle the chosen element gives a four-character code string, for example
                    // 4827.
                    Collections.shuffle(list, new SecureRandom());
                    Object obj = pd.l_2.H0(list);
                    String code = String.valueOf(((Number)obj).intValue());
                    LinearLayout linearLayout4 = (LinearLayout)dialogView.findViewById(R.id.saveButton);
                    LinearLayout linearLayout5 = (LinearLayout)dialogView.findViewById(R.id.cancelButton);
                    TextView textView3 = (TextView)dialogView.findViewById(R.id.acceptText);
                    TextView textView4 = (TextView)dialogView.findViewById(R.id.statusText);
                    ProgressBar progressBar = (ProgressBar)dialogView.findViewById(R.id.progressBar);
                    EditText editText = (EditText)dialogView.findViewById(R.id.verifyCode);
                    String verifyLabel = ctx.getString(R.string.verify);
                    textView3.setText(verifyLabel);
                    // The same status listener goes to the coroutine and, through DismissListener,
                    // to the dialog's dismissal, so both share one object.
                    UploadStatusListener statusListener = new UploadStatusListener(frag, progressBar, textView4, ctx);
                    String msg = ctx.getString(R.string.generate_code);
                    // The status text shows the generate_code message before the coroutine starts
                    // and can update it.
                    textView4.setText(msg);
                    // start the verification coroutine
                    kotlin.coroutines.CoroutineContext dispatcher = ke.k0_2.b;
                    // The coroutine receives the fragment, the context, the generated code, the
                    // status text, the status listener and the progress bar.
                    LoadVerifyResizeCoroutine coroutine = new LoadVerifyResizeCoroutine(frag, ctx, code, textView4, statusListener, progressBar, null);
                    kotlin.coroutines.CoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
                    // 2 & 1 is 0, so the dispatcher stays ke.k0_2.b. 2 & 2 is 2, so start becomes
                    // 1.
                    if ((2 & 1) != 0) {
                        dispatcher = emptyContext;
                    }
                    int start;
                    if ((2 & 2) != 0) {
                        start = 1;
                    } else {
                        start = 0;
                    }
                    // The empty context is combined with the chosen dispatcher before the
                    // default-dispatcher check below.
                    kotlin.coroutines.CoroutineContext coroutineContext = e_2.t(emptyContext, dispatcher, true);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = ke.k0_2.a;
                    // The default dispatcher is added only when the context is not already that
                    // dispatcher and has no ContinuationInterceptor entry.
                    if (coroutineContext != defaultDispatcher && coroutineContext.get(kotlin.coroutines.ContinuationInterceptor.Key) == null) {
                        coroutineContext = coroutineContext.plus(defaultDispatcher);
                    }
                    ke.a_2 job;
                    // start is 1 at this point, so the ke.w1_2 branch is the one taken, with true
                    // as its second argument.
                    if (start == 2) {
                        job = new ke.q1_2(coroutineContext, coroutine);
                    } else {
                        job = new ke.w1_2(coroutineContext, true);
                    }
                    job.N(start, job, coroutine);
                    // The verify button receives the input field, the expected code, the
                    // preferences, ref2 and the status text. ref2 gets the dialog before show, so
                    // a click can reach it.
                    DndSwitchClickListener dndswitchclicklistener = new DndSwitchClickListener(editText, code, sharedPreferences, frag, ctx, ref2, textView4, 4);
                    linearLayout4.setOnClickListener(dndswitchclicklistener);
                    DialogDismissListener dismissListener2 = new DialogDismissListener(22, closeRef2);
                    linearLayout5.setOnClickListener(dismissListener2);
                    pair2.k(dialogView);
                    ActionDialog alertDialog2 = pair2.e();
                    ref2.value = alertDialog2;
                    closeRef2.element = alertDialog2;
                    // Android calls a dialog's dismiss listener on every dismissal, whether from a
                    // button, a back press or an outside touch. Each one reaches this
                    // DismissListener built with statusListener.
                    DismissListener dismissListener3 = new DismissListener(statusListener, 4);
                    alertDialog2.setOnDismissListener(dismissListener3);
                    Window window2 = ((ActionDialog)ref2.value).getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawableResource(R.drawable.popup_dialog);
                    }
                    ((ActionDialog)ref2.value).show();
                } else {
                    // Only a short toast appears here, and no dialog, code or coroutine is
                    // created.
                    Toast.makeText(ctx, R.string.not_connect, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    /**
     * Fixes the index at 1, so every click opens the binary-upload confirmation dialog.
     */
    public UploadClickListener(Context context, UploadFragment fragment) {
        this.index = 1;
        this.context = context;
        this.fragment = fragment;
    }
}
