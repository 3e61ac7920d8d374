/*
 * Handles a spinner selection on one of two screens chosen by kind, casting the three untyped
 * fields to suit it. Kind 0 treats list as settings, owner as a DbHandler and fragment as a
 * NotificationsFragment; it stores an interval, then saves and sends the settings. Any other kind
 * treats list as a ListPair and owner as an UploadFragment. It applies the selected device
 * profile, refreshes the face list and saves the choice to preferences.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.DashboardBinding;
import app.chronos.support.DbHandler;
import app.devices.WatchUtilsKt;
import app.watchface.ListPair;
import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object list;
    public final Object owner;
    public final Object fragment;

    public SpinnerSelectionListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.list = obj;
        this.owner = obj2;
        this.fragment = obj3;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                ArrayList list;
                int interval;
                // Position 0 maps to 30, 1 to 45 and 3 to 120; position 2, or any larger position,
                // maps to 90.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2 && position == 3) {
                            list = (ArrayList) this.list;
                            interval = 120;
                        } else {
                            list = (ArrayList) this.list;
                            interval = 90;
                        }
                    } else {
                        list = (ArrayList) this.list;
                        interval = 45;
                    }
                } else {
                    list = (ArrayList) this.list;
                    interval = 30;
                }
                // Index 6 holds the interval, so the list needs at least 7 entries. The same list
                // is then saved and sent.
                list.set(6, interval);
                DbHandler dbHandler = (DbHandler) this.owner;
                ArrayList settings = (ArrayList) this.list;
                dbHandler.saveSettings(settings);
                ForegroundService foregroundService = new ForegroundService();
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.fragment;
                // Value 1 is quietEnabled and value 2 is waterEnabled, so both on gives 3 and only
                // water gives 2.
                int flags = notificationsFragment.quietEnabled ? 1 : 0;
                foregroundService.setAlertFlags(notificationsFragment.waterEnabled ? flags | 2 : flags);
                new ForegroundService().sendPrimarySchedule(settings);
                return;
            }
            default: {
                ListPair listPair = (ListPair) this.list;
                // secondary and primary must be aligned by position, since the name and the config
                // id both come from the same index.
                Object item = listPair.secondary.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                String name = (String) item;
                Object value = listPair.primary.get(position);
                Intrinsics.checkNotNullExpressionValue(value, "get(...)");
                int config = ((Number) value).intValue();
                n6.o_2 logger = gf.a_2.a;
                Object[] objArr = new Object[0];
                logger.getClass();
                n6.o_2.r(objArr);
                ArrayList faces = UploadFragment.localFaces;
                // The profile's resolution and preview type go into static fields of
                // UploadFragment, shared by every instance and passed to updateFaces just below.
                UploadFragment.editorWidth = WatchUtilsKt.getDeviceProfile(config).resolution.getWidth();
                UploadFragment.editorHeight = WatchUtilsKt.getDeviceProfile(config).resolution.getHeight();
                UploadFragment.facePreviewType = WatchUtilsKt.getDeviceProfile(config).previewType();
                UploadFragment uploadFragment = (UploadFragment) this.owner;
                uploadFragment.localAdapter.updateFaces(UploadFragment.localFaces, UploadFragment.facePreviewType, uploadFragment.dialBinInstalled);
                DashboardBinding dashboardBinding = uploadFragment.binding;
                if (dashboardBinding != null) {
                    RecyclerView recyclerView = dashboardBinding.listOne;
                    if (recyclerView != null) {
                        // A 2-column grid layout manager is set again on each selection, but only
                        // while the binding exists.
                        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
                    }
                }
                // apply updates the preferences in memory at once and writes them to disk in the
                // background.
                uploadFragment.getPreferences().edit().putInt("editor_width", UploadFragment.editorWidth)
                        .putInt("editor_height", UploadFragment.editorHeight).putInt("editor_config", config)
                        .putBoolean("face_preview_type", UploadFragment.facePreviewType).apply();
                ArrayList faces2 = UploadFragment.localFaces;
                ArrayList faces3 = UploadFragment.localFaces;
                n6.o_2.r();
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
