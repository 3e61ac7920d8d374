/*
 * Keeps one static, process-wide list of notification icon entries (allIcons) in step with an
 * icons.json file in the app's files directory, and derives the enabled subset (enabledIcons) from
 * it. loadIcons reads and parses that file, merges it into memory through mergeIcons and sorts the
 * result, while saveIcons writes the list back out. The fragment's view setup binds a list adapter
 * to allIcons and seeds the file and PNGs from bundled raw resources when fewer than ten entries
 * load. It then sends one device command per icon through ForegroundService.sendData and requests
 * the "icons" reference from Firebase. When the fragment stops, it saves, rebuilds the enabled
 * subset and sends the commands again.
 */
package com.cyrevia.chronos.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.v3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.devices.ByteUtils;

import c0.FileUtils;

import app.sorting.ComparatorFactory;

import app.layout.ItemDecoration;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.tasks.Task;

import d0.Checksum;

import e7.PreferenceHelper;

import ga.FirebaseHolder;

import logging.LoggerHolder;

import i2.z_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.chronos.callbacks.FailureLogger;
import app.chronos.callbacks.SuccessCallbackAdapter;

import app.logging.Logger2;

import app.adapters.RestoreListAdapter;

import pd.CollectionCopyKt;
import pd.ListSorter;
import collections.ListUtil;

import q2.IconsCallback;

import app.ble.WearfitBleManager;

import app.ui.ClickDispatcher;
import app.ui.FragmentCallbackAdapter;

import app.watchface.RawIconEntry;
import app.watchface.WatchFaceInfo;

import wb.n_2;
import wb.o_2;
import wb.p_2;

import app.protocol.BarcodeProtocol;

import app.dashboard.CallbackAdapter;

import y9.j_2;

public final class IconsFragment extends z_2 {

    /**
     * Shared by every instance and by the static helpers; the adapter below is built on this same
     * list object, so any change here shows up in the list view after the adapter is refreshed.
     */
    public static final ArrayList<WatchFaceInfo> allIcons = new ArrayList<>();
    /**
     * Rebuilt from allIcons by updateEnabledIcons and by L, and never left empty by either, since
     * both fall back to a single "Message" entry with id 3.
     */
    public static final ArrayList<WatchFaceInfo> enabledIcons = new ArrayList<>();

    public SharedPreferences preferences;
    public v3_2 binding;

    /**
     * Read from preferences under "icons_version" with a default of 0 when the view is built.
     */
    public int iconsVersion;

    public final RestoreListAdapter adapter = new RestoreListAdapter(1, allIcons, new FragmentCallbackAdapter(this, 5));

    /**
     * Reloads from disk first, so the subset reflects the file's contents merged into memory.
     * Example: entries id 1 (enabled) and id 2 (disabled) give enabledIcons = [1], with its icon
     * loaded; if no entry is enabled, the fallback entry is used instead.
     */
    public static void updateEnabledIcons(Context context) {
        loadIcons(context);
        enabledIcons.clear();
        for (WatchFaceInfo watchFace : allIcons) {
            if (watchFace.enabled) {
                watchFace.loadIcon(context);
                enabledIcons.add(watchFace);
            }
        }

        if (enabledIcons.isEmpty()) {
            WatchFaceInfo wf = new WatchFaceInfo(3, "Message", "", "sms", true);
            wf.loadIcon(context);
            enabledIcons.add(wf);
        }

        LoggerHolder.logger.log();
    }

    /**
     * A missing file, or any exception while reading or parsing it, leaves jsonArray null, so
     * allIcons keeps its current contents untouched.
     */
    public static void loadIcons(Context context) {
        o_2 jsonArray = null;
        try {
            File file = new File(context.getFilesDir(), "icons.json");
            if (file.exists()) {
                String text = FileUtils.readText(file);
                jsonArray = ((p_2) new n_2().a(text)).f();
            }

        } catch (Exception ignored) {}

        LoggerHolder.logger.log();

        if (jsonArray != null) {
            // merge is true here, so an entry already in memory keeps its own enabled flag; only
            // entries new to the list take enabled from the file.
            mergeIcons(jsonArray, false, true);
        }

        // The sort runs only when there is more than one entry to order.
        if (allIcons.size() > 1) {
            ListSorter.sort(allIcons, new ComparatorFactory(10));
        }

        if (allIcons.isEmpty()) {
            Logger2.log();
        }
    }

    /**
     * Returns true when every element was read; any exception ends the merge and returns false,
     * though entries added before the failing element stay in allIcons. With console set,
     * afterwards only ids present in the array remain.
     */
    public static boolean mergeIcons(o_2 jsonArray, boolean console, boolean merge) {

        try {

            ArrayList<WatchFaceInfo> watchFaceInfos = new ArrayList<>();

            Iterator iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                p_2 jo = (p_2) iterator.next();
                // Each element must carry the keys id, name, package, icon and enabled.
                int id = jo.g().r("id").d();
                String name = jo.g().r("name").l();
                String pkg = jo.g().r("package").l();
                String icon = jo.g().r("icon").l();
                boolean enabled = jo.g().r("enabled").a();

                WatchFaceInfo wfi = new WatchFaceInfo(id, name, pkg, icon, enabled);
                watchFaceInfos.add(wfi);

                if (merge) {
                    // Lookup is by id alone, so if allIcons held two entries with the same id,
                    // only the first one found is updated.
                    WatchFaceInfo wf = allIcons.stream().filter(w -> w.id == wfi.id).findFirst().orElse(null);
                    if (wf == null) {
                        allIcons.add(wfi);
                    } else {
                        int index = allIcons.indexOf(wf);
                        if (index != -1) {
                            allIcons.get(index).id = wfi.id;
                            allIcons.get(index).name = wfi.name;
                            allIcons.get(index).packageName = wfi.packageName;
                            allIcons.get(index).iconHash = wfi.iconHash;
                        }
                    }
                }

            }

            // Matching runs again whether or not merge is set. Existing entries get name, package
            // and icon updated, but enabled is never copied onto an entry already in the list.
            for (WatchFaceInfo wf : watchFaceInfos) {

                WatchFaceInfo f = null;
                for (Object x0 : allIcons) {
                    WatchFaceInfo w = (WatchFaceInfo) x0;
                    if (w.id == wf.id) {
                        f = w;
                        break;
                    }

                }

                if (f != null) {
                    f.name = wf.name;
                    f.packageName = wf.packageName;
                    f.iconHash = wf.iconHash;
                } else {
                    allIcons.add(wf);
                }
            }

            // Example: allIcons ids {1,2,5} and array ids {1,4} give {1,2,5,4} after the merge
            // above, and {1,4} after this pruning step.
            if (console) {

                // Drop every icon whose id is not in the given list
                List<WatchFaceInfo> diff = new ArrayList<>();
                for (Object x0 : allIcons) {
                    WatchFaceInfo x = (WatchFaceInfo) x0;
                    boolean find = false;
                    for (Object y0 : watchFaceInfos) {
                        WatchFaceInfo y = (WatchFaceInfo) y0;
                        find = y.id == x.id;
                        if (find) {
                            break;
                        }
                    }

                    if (!find) {
                        diff.add(x);
                    }
                }

                // Only the ids of the entries to drop are collected, and removal is then done
                // against that id list.
                List<Integer> ints = new ArrayList<>(CollectionCopyKt.sizeOrDefault(diff));
                for (WatchFaceInfo i : diff) {
                    ints.add(i.id);
                }
                ListUtil.removeMatching(allIcons, new CallbackAdapter(ints, 9));
            }

            return true;

        } catch (Exception ignored) {}

        return false;
    }

    /**
     * Each entry is appended through string concatenation, and a comma is added only once the text
     * is longer than the opening "[". Two entries give "[a,b]", and an empty list gives "[]". Any
     * exception is swallowed, so a failed write leaves no sign for the caller.
     */
    public static void saveIcons(Context context) {
        String jsonString = "[";
        try {
            for (WatchFaceInfo watchFace : allIcons) {
                jsonString += (jsonString.length() > 1 ? "," : "") + watchFace;
            }
            jsonString += "]";

            LoggerHolder.logger.log();

            File fileOutputStream = new File(context.getFilesDir(), "icons.json");
            FileUtils.writeText(fileOutputStream, jsonString);

        } catch (Exception ignored) {}

    }

    /**
     * Inflates the layout and checks the six required child views one by one; on the first missing
     * one it throws with that view's resource name. It then wires the list, loads icons, sends the
     * per-icon commands, starts the Firebase read and hooks up the reset button. Every step after
     * binding guards against a null binding or a null list view.
     */
    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_icons, container, false);

        // Every bound view must exist; the first missing one is reported
        v3_2 inflated = null;
        // missingId is moved forward before each lookup, so when the chain stops, it names the
        // view that was not found.
        int missingId = R.id.infoIcons;
        TextView infoIcons = (TextView) Checksum.findChildViewById(view, R.id.infoIcons);
        if (infoIcons != null) {
            missingId = R.id.recyclerIcons;
            RecyclerView recyclerIcons = (RecyclerView) Checksum.findChildViewById(view, R.id.recyclerIcons);
            if (recyclerIcons != null) {
                missingId = R.id.resetLayout;
                ConstraintLayout resetLayout = (ConstraintLayout) Checksum.findChildViewById(view, R.id.resetLayout);
                if (resetLayout != null) {
                    missingId = R.id.resetView;
                    LinearLayout resetView = (LinearLayout) Checksum.findChildViewById(view, R.id.resetView);
                    if (resetView != null) {
                        missingId = R.id.view1;
                        View view1 = Checksum.findChildViewById(view, R.id.view1);
                        if (view1 != null) {
                            missingId = R.id.view2;
                            View view2 = Checksum.findChildViewById(view, R.id.view2);
                            if (view2 != null) {
                                inflated = new v3_2((FrameLayout) view, infoIcons, recyclerIcons, resetLayout,
                                        resetView, view1, view2);
                            }
                        }
                    }
                }
            }
        }
        if (inflated == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        FrameLayout root = binding.j();

        SharedPreferences preference = PreferenceHelper.getPreferences(X());
        preferences = preference;
        iconsVersion = preference.getInt("icons_version", 0);

        RecyclerView recyclerIcons1 = null;
        if (binding != null) recyclerIcons1 = (RecyclerView) binding.e;
        if (recyclerIcons1 != null) {
            X();
            // This layout manager is replaced by the one set where the adapter is attached below;
            // the later one is the one that stays.
            recyclerIcons1.setLayoutManager(new LinearLayoutManager(X(), 1, false));
        }

        Object decorationDefaults = ItemDecoration.attributes;
        RecyclerView recyclerIcons2 = null;
        if (binding != null) recyclerIcons2 = (RecyclerView) binding.e;

        Context decorationContext = null;
        if (recyclerIcons2 != null) decorationContext = recyclerIcons2.getContext();

        ItemDecoration decoration = new ItemDecoration(decorationContext);
        RecyclerView recyclerIcons3 = null;
        if (binding != null) recyclerIcons3 = (RecyclerView) binding.e;

        if (recyclerIcons3 != null) recyclerIcons3.addItemDecoration(decoration);

        RecyclerView recyclerIcons4 = null;
        if (binding != null) recyclerIcons4 = (RecyclerView) binding.e;
        if (recyclerIcons4 != null) {
            recyclerIcons4.setNestedScrollingEnabled(false);
        }

        RecyclerView.ItemAnimator itemAnimator = null;
        if (binding != null) {
            RecyclerView recyclerIcons5 = (RecyclerView) binding.e;
            if (recyclerIcons5 != null) {
                recyclerIcons5.getContext();
                recyclerIcons5.setLayoutManager(new LinearLayoutManager(recyclerIcons5.getContext(), 1, false));
                recyclerIcons5.setAdapter(adapter);

                itemAnimator = recyclerIcons5.getItemAnimator();
            }
        }

        if (itemAnimator != null) {
            // A change duration of zero makes item updates redraw at once instead of running the
            // change animation.
            itemAnimator.setChangeDuration(0L);
        }

        loadIcons(X());

        List<WatchFaceInfo> iconsList = allIcons;
        // Example: on a first run there is no icons.json, so loadIcons leaves the list empty; the
        // bundled file is then copied in and a second load fills the list from it.
        if (iconsList.size() < 10) {
            copyIconResources();
            loadIcons(X());
        }

        // The adapter was built on allIcons, so this hands it the same list again.
        adapter.setItems(allIcons);

        for (WatchFaceInfo icon : allIcons) {
            new ForegroundService();
            BarcodeProtocol proto = WearfitBleManager.mode;
            byte[] command;
            // Only one protocol has an icon toggle command; the others get an empty one
            switch (x4.b_2.$SwitchMap$x4$a_2[proto.ordinal()]) {
                case 1:
                    // The last two values are the icon's id and 1 or 0 for its enabled flag; a
                    // disabled icon still gets a command, carrying 0.
                    command = ByteUtils.byteArrayOfInts(171, 0, 5, 255, 114, 128, icon.id, icon.enabled ? 1 : 0);
                    break;
                default:
                    // An empty array is still passed to sendData for every icon.
                    command = ByteUtils.byteArrayOfInts();
                    break;
            }
            ForegroundService.sendData(command, false);
        }

        // The callback receives this fragment, so a successful Firebase read can act on its state.
        IconsCallback callback = new IconsCallback(3, this, X());

        j_2 ref1 = FirebaseHolder.getInstance().getReference().i("icons");
        LoggerHolder.logger.log();

        Task ref2 = ref1.c();
        // Failures are handed to a logger only, so the list keeps whatever was loaded from disk.
        ref2.addOnSuccessListener(new SuccessCallbackAdapter(20, callback)).addOnFailureListener(new FailureLogger(13));

        if (binding != null) {
            LinearLayout resetView = (LinearLayout) binding.g;
            if (resetView != null) {
                // Clicks on the reset row go through the dispatcher with this fragment.
                resetView.setOnClickListener(new ClickDispatcher(this, 5));
            }
        }

        return root;
    }

    /**
     * Drops the binding so the views are not held after this point; the null checks in F keep
     * working against that state.
     */
    @Override
    public final void G() {
        w0 = true;
        binding = null;
    }

    /**
     * Saves before anything else, so changes made in the list reach icons.json even though the
     * enabled subset is rebuilt afterwards.
     */
    @Override
    public final void L() {
        w0 = true;

        saveIcons(X());
        enabledIcons.clear();
        for (WatchFaceInfo watchFace : allIcons) {
            // Unlike updateEnabledIcons, this rebuild does not reload each entry's icon, and the
            // fallback entry is added without loading one either.
            if (watchFace.enabled) {
                enabledIcons.add(watchFace);
            }

            // The command loop covers every entry, not only enabled ones, so the device receives
            // each icon's current flag.
            new ForegroundService();
            BarcodeProtocol proto = WearfitBleManager.mode;
            byte[] command;
            switch (x4.b_2.$SwitchMap$x4$a_2[proto.ordinal()]) {
                case 1:
                    command = ByteUtils.byteArrayOfInts(171, 0, 5, 255, 114, 128, watchFace.id,
                            watchFace.enabled ? 1 : 0);
                    break;
                default:
                    command = ByteUtils.byteArrayOfInts();
                    break;
            }
            ForegroundService.sendData(command, false);
        }

        if (enabledIcons.isEmpty()) {

            enabledIcons.add(new WatchFaceInfo(3, "Message", "", "sms", true));
        }

    }

    /**
     * The reset button: the list in memory is dropped and icons.json replaced by the bundled copy,
     * so the next loadIcons shows the bundled icons only.
     */
    public final void resetView() {
        // Nothing is reloaded here; allIcons stays empty until loadIcons runs again.
        allIcons.clear();
        copyIconResources();
    }

    /**
     * Copies the bundled icons.json over the one in the files directory, then writes each listed
     * raw image to icons/<name>.png. Each copy fails on its own, with its stack trace printed, so
     * one failure does not stop the copies that follow.
     */
    public final void copyIconResources() {

        ArrayList<RawIconEntry> resourceMapping = FileUtils.arrayListOf(new RawIconEntry[]{
            new RawIconEntry(R.raw.sms,"sms"),
            new RawIconEntry(R.raw.whatsapp,"whatsapp"),
            new RawIconEntry(R.raw.mail,"mail"),
            new RawIconEntry(R.raw.calendar,"calendar"),
            new RawIconEntry(R.raw.penguin,"penguin"),
            new RawIconEntry(R.raw.skype,"skype"),
            new RawIconEntry(R.raw.wechat,"wechat"),
            new RawIconEntry(R.raw.whatsapp,"whatsapp"),
            new RawIconEntry(R.raw.gmail,"gmail"),
            new RawIconEntry(R.raw.hangouts,"hangouts"),
            new RawIconEntry(R.raw.downloads,"downloads"),
            new RawIconEntry(R.raw.line,"line"),
            new RawIconEntry(R.raw.twitter,"twitter"),
            new RawIconEntry(R.raw.facebook,"facebook"),
            new RawIconEntry(R.raw.messenger,"messenger"),
            new RawIconEntry(R.raw.instagram,"instagram"),
            new RawIconEntry(R.raw.weibo,"weibo"),
            new RawIconEntry(R.raw.kakao,"kakao"),
            new RawIconEntry(R.raw.viber,"viber"),
            new RawIconEntry(R.raw.vkontakte,"vkontakte"),
            new RawIconEntry(R.raw.telegram,"telegram"),
            new RawIconEntry(R.raw.snapchat,"snapchat"),
            new RawIconEntry(R.raw.dingtalk,"dingtalk"),
            new RawIconEntry(R.raw.alipay,"alipay"),
            new RawIconEntry(R.raw.tiktok,"tiktok"),
            new RawIconEntry(R.raw.wbusiness,"wbusiness"),
            new RawIconEntry(R.raw.wearfit,"wearfit")
        });

        File folder = X().getFilesDir();
        File iconFolder = new File(folder, "icons");
        File jsonFile = new File(folder, "icons.json");

        // mkdir creates only the last folder, which is enough here because the parent is the files
        // directory.
        if (!iconFolder.exists()) {
            iconFolder.mkdir();
        }

        try {
            InputStream inputStream = X().getResources().openRawResource(R.raw.icons);
            // FileOutputStream truncates an existing file, so the previous icons.json is replaced
            // completely, not appended to.
            FileOutputStream outputStream = new FileOutputStream(jsonFile);

            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at the end of the resource.
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.close();
            inputStream.close();
        } catch (IOException e) {

            e.printStackTrace();
        }

        for (RawIconEntry icon : resourceMapping) {
            try {
                InputStream inputStream1 = X().getResources().openRawResource(icon.resId);
                // The file name comes from the mapping's name, so an entry whose name repeats
                // rewrites the same file.
                File outputFile = new File(iconFolder, icon.name + ".png");
                FileOutputStream outputStream1 = new FileOutputStream(outputFile);

                byte[] buffer1 = new byte[1024];
                int bytesRead1;

                while ((bytesRead1 = inputStream1.read(buffer1)) > 0) {
                    outputStream1.write(buffer1, 0, bytesRead1);
                }

                outputStream1.close();
                inputStream1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
