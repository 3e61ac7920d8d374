/*
 * Routes an app-row event from the apps list to one of three actions on the AppsFragment receiver,
 * chosen by the integer action code. Code 0 opens a filter-editing dialog for an enabled app. Code
 * 1 adds the package to, or removes it from, the fragment's allowed list, and code 2 sets the icon
 * value of an allowed package. The fragment keeps allowedPackages and appInfos as parallel lists,
 * so an index found in one is used in the other, and every change must add or remove at the same
 * position in both. Any other code, and code 0 on a disabled app, leave everything unchanged.
 */
package app.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DeviceListAdapter;
import app.chronos.callbacks.DialogDismissListener;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.AppsFragment;
import app.watchface.AppEntry;
import com.cyrevia.chronos.models.AppsData;

import java.util.ArrayList;

import refs.DialogRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Ref;

/**
 * Adapts the fragment's four-argument callback to the Kotlin Function4 shape; arguments arrive
 * boxed and are unboxed in invoke.
 */
public final class AppClickHandler extends be.f_2 implements Function4 {
    public AppClickHandler(Object obj) {
        // Passes arity 4, the receiver object, and the name and JVM signature of the fragment
        // callback (AppsData, int, int, boolean) to the superclass.
        super(4, obj, AppsFragment.class, "appClicked", "appClicked(Lcom/cyrevia/chronos/models/AppsData;IIZ)V");
    }

    /**
     * Unboxes the arguments in order: app data, action code, an integer used only by action 2, and
     * a flag used only by action 1. A wrong argument type throws ClassCastException. Returns Unit
     * because the callback yields no value.
     */
    @Override
    public final Object invoke(Object data, Object actionArg, Object valueArg, Object checkedArg) {
        AppsData appsData = (AppsData) data;
        int action = ((Number) actionArg).intValue();
        int value = ((Number) valueArg).intValue();
        boolean checked = (Boolean) checkedArg;
        // The fragment is taken from the inherited field b and cast to AppsFragment.
        AppsFragment appsFragment = (AppsFragment) this.b;
        String packageName = appsData.packageName;
        if (action == 0) {
            RecyclerView recyclerView = AppsFragment.recyclerApps;
            if (appsData.enabled) {
                h.k_2 builder = new h.k_2(appsFragment.requireContext());
                Ref.ObjectRef dialogRef = new Ref.ObjectRef();
                // The save handler reads the dialog from a DialogRef; it is filled with the same
                // dialog together with dialogRef below.
                DialogRef saveDialogRef = new DialogRef();
                builder.j(appsData.name);
                // Copies the app's filters into a new list, so the dialog works on that list; the
                // save listener receives it together with the app data.
                ArrayList filters = new ArrayList();
                filters.addAll(appsData.filters);
                builder.h(packageName + "\n" + appsFragment.getString(R.string.filter_info));
                LayoutInflater inflater = appsFragment.getLayoutInflater();
                View inflate = inflater.inflate(R.layout.app_dialog, null);
                EditText editText = (EditText) inflate.findViewById(R.id.filterEdit);
                ListView listView = (ListView) inflate.findViewById(R.id.filterList);
                f5.ToggleSwitchView screenSwitch = (f5.ToggleSwitchView) inflate.findViewById(R.id.scrSwitch);
                // "##" marks the screen option inside the filter list
                screenSwitch.setOn(filters.contains("##"));
                // When the marker is present it is taken out of the working list so it does not
                // appear as a filter row; the switch state stands in for it.
                if (screenSwitch.isOn()) {
                    filters.remove("##");
                }
                // The adapter and both listeners below are given the same filters list instance.
                DeviceListAdapter deviceListAdapter = new DeviceListAdapter(appsFragment.requireActivity(), filters, 1);
                listView.setAdapter(deviceListAdapter);
                builder.k(inflate);
                editText.setOnEditorActionListener(new AppExcludeEditorListener(editText, filters, deviceListAdapter));
                listView.setOnItemLongClickListener(new ExcludeLongClickListener(filters, deviceListAdapter));
                ((LinearLayout) inflate.findViewById(R.id.saveButton)).setOnClickListener(new ActionClickListener(editText, filters, screenSwitch, appsFragment, appsData, saveDialogRef, 0));
                ((LinearLayout) inflate.findViewById(R.id.cancelButton)).setOnClickListener(new DialogDismissListener(5, dialogRef));
                // The dialog is built only after all listeners are attached, and it is then stored
                // in both holders. The cancel and save listeners read it from those holders when
                // clicked, not when they are created.
                Dialog dialog = builder.e();
                dialogRef.element = dialog;
                saveDialogRef.value = dialog;
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                ((h.l_2) dialogRef.element).show();
            }
        } else if (action != 1) {
            if (action == 2) {
                ArrayList packages = appsFragment.allowedPackages;
                ArrayList entries = appsFragment.appInfos;
                // Writes value as the icon of the entry at the package's index; a package that is
                // not in the list is ignored.
                if (packages.contains(packageName)) {
                    ((AppEntry) entries.get(packages.indexOf(packageName))).icon = value;
                }
            }
        } else {
            ArrayList packages = appsFragment.allowedPackages;
            ArrayList entries = appsFragment.appInfos;
            // Checking appends to the end of both lists, which keeps their indices aligned; the
            // new entry takes the app's mode and filters.
            if (checked) {
                packages.add(packageName);
                AppEntry appEntry = new AppEntry(appsData.mode, packageName, appsData.filters);
                entries.add(appEntry);
            } else if (packages.contains(packageName)) {
                // Unchecking removes the first occurrence of the package and the entry at the same
                // index. A package that is not in the list is ignored.
                int indexOf = packages.indexOf(packageName);
                packages.remove(indexOf);
                entries.remove(indexOf);
            }
        }
        return Unit.INSTANCE;
    }
}
