/*
 * Kotlin coroutine body that moves the upload UI from downloading to installing once the file
 * bytes are in download.value. It then hands those bytes to UploadFragment.sendProtoConfig. create
 * builds a fresh copy bound to a new continuation, and invoke creates that copy and runs
 * invokeSuspend on it at once. invokeSuspend has no suspension points, so it runs straight through
 * and returns the unit value. The installer listener is registered before the send starts.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.converters.AppHelpers;
import app.watchface.UploadItem;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import kotlinx.coroutines.CoroutineScope;
import sd.d_2;
import coroutine.SuspendingBlock;
import events.EventBus;
import kotlin.jvm.functions.Function2;
import refs.DialogRef;
import results.UnitValue;
import text.StringUtils;

import java.util.ArrayList;

public final class InstallProgressCoroutine extends SuspendingBlock implements Function2<Object, Object, Object> {
    public final TextView sizeText;
    public final Context context;
    public final DialogRef download;
    public final TextView installingText;
    public final ProgressBar progressBar;
    public final ImageView iconView;
    public final UploadItem device;
    public final EventListener installer;
    public final UploadFragment fragment;

    public InstallProgressCoroutine(Context context, ImageView iconView, ProgressBar progressBar, TextView sizeText, TextView installingText, EventListener installer, UploadFragment uploadFragment, UploadItem uploadItem, d_2 continuation2, DialogRef ref) {
        // The arity 2 passed to the superclass matches the two arguments of Function2: the scope
        // and the continuation.
        super(2, continuation2);
        this.sizeText = sizeText;
        this.context = context;
        this.download = ref;
        this.installingText = installingText;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.device = uploadItem;
        this.installer = installer;
        this.fragment = uploadFragment;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation2) {
        TextView sizeText = this.sizeText;
        Context context = this.context;
        DialogRef ref = this.download;
        TextView installingText = this.installingText;
        ProgressBar progressBar = this.progressBar;
        ImageView iconView = this.iconView;
        UploadItem uploadItem = this.device;
        return new InstallProgressCoroutine(context, iconView, progressBar, sizeText, installingText, this.installer, this.fragment, uploadItem, continuation2, ref);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope cast only checks the argument's type, because create ignores the
        // scope.
        InstallProgressCoroutine installProgressCoroutine = (InstallProgressCoroutine) create((CoroutineScope) obj, (d_2) obj2);
        UnitValue unit = UnitValue.instance;
        installProgressCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        String string = context.getString(R.string.new_size);
        DialogRef ref = this.download;
        Object data = ref.value;
        // The size is the byte count divided by 1024.0 and truncated. For example, 153600 bytes
        // gives "150kb" and 1000 bytes gives "0kb". The result replaces a literal token in the
        // new_size text. ref.value must be a byte array: null throws NullPointerException and any
        // other type throws ClassCastException.
        this.sizeText.setText(StringUtils.replace(string, "51830", ((int) (((byte[]) data).length / 1024.0d)) + "kb"));
        this.installingText.setText(context.getString(R.string.installing));
        this.progressBar.setVisibility(View.GONE);
        this.iconView.setVisibility(View.VISIBLE);
        ArrayList arrayList = UploadFragment.localFaces;
        // This static flag is set before the send and is not reset here.
        UploadFragment.showPreviewOnly = true;
        ArrayList listeners = EventBus.listeners;
        // The installer is added to the listener list before sendProtoConfig runs, so it is
        // already registered when the send begins.
        AppHelpers.addListener(this.installer);
        Object payload = ref.value;
        // The same byte array that was measured for the size label is the one sent.
        UploadFragment.sendProtoConfig(this.fragment, context, (byte[]) payload);
        return UnitValue.instance;
    }
}
