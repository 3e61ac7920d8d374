/*
 * Runs one of several dashboard steps for an UploadFragment, chosen by an integer kind fixed at
 * construction. Kinds 0 to 5 set texts and visibility on the fragment's binding views and refresh
 * its face adapters from the static lists on UploadFragment. Kind 6 reads the cached online and
 * exclusive dial lists from app storage, feeds them to the fragment and to the static
 * archivedFaces list, then posts kind 7 to the UI thread. Kind 7 checks several gates before
 * showing the face list and an ad, and starts kind 10 on a new thread. Kinds 8, 9, 10 and any
 * other value all call filterFaces. The binding can be null, so every view access is guarded and
 * silently skipped when it is missing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;
import adapi.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import app.binding.DashboardBinding;
import df.DeviceListener;
import logging.LoggerHolder;
import c0.FileUtils;
import p1.Dimension;
import app.logging.Logger2;
import text.StringUtils;
import app.watchface.UploadItem;
import app.watchface.WatchConfig;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class UploadFragmentTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 10 have their own case, and any other value takes the
     * default branch, which filters faces just like 8, 9 and 10.
     */
    public final int kind;
    /**
     * Fragment whose binding, adapters and face lists every branch reads or changes.
     */
    public final UploadFragment fragment;
    /**
     * Supplies string resources and the files and cache directories that kind 6 reads from.
     */
    public final Context context;

    /**
     * The parameter order (kind, context, fragment) differs from the field order, so call sites
     * must pass the context second.
     */
    public UploadFragmentTask(int kind, Context context, UploadFragment uploadFragment) {
        this.kind = kind;
        this.fragment = uploadFragment;
        this.context = context;
    }

    @Override
    public final void run() {
        // Holds whichever static list kind 0 or kind 3 pushes into its adapter, so that the later
        // count and empty checks use that same list.
        ArrayList arrayList;
        int i10 = this.kind;
        Context context = this.context;
        UploadFragment fragment = this.fragment;
        // Each case begins with Kotlin null checks on fragment and context; these throw before any
        // view is touched if either is null.
        switch (i10) {
            // Kind 0 shows the local binary faces. The header first reads the count, e.g. three
            // faces give "3 " plus the binaries_found string, and the detail views are hidden.
            case 0:
                ArrayList arrayList2 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                arrayList = UploadFragment.localFaces;
                // The adapter receives the static localFaces list together with the fragment's
                // preview type and dialBinInstalled flag, so the rows can show both.
                fragment.localAdapter.updateFaces(arrayList, UploadFragment.facePreviewType, fragment.dialBinInstalled);
                DashboardBinding dashboardBinding = fragment.binding;
                TextView textView = null;
                TextView textView2 = dashboardBinding != null ? dashboardBinding.headerText : null;
                if (textView2 != null) {
                    textView2.setText(arrayList.size() + " " + context.getString(R.string.binaries_found));
                }
                // Both branches hide sideRow, gridPanel and detailPanel; only the non-empty branch
                // also hides infoRow.
                if (!arrayList.isEmpty()) {
                    DashboardBinding dashboardBinding2 = fragment.binding;
                    View view = dashboardBinding2 != null ? dashboardBinding2.sideRow : null;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    DashboardBinding dashboardBinding3 = fragment.binding;
                    View view2 = dashboardBinding3 != null ? dashboardBinding3.infoRow : null;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                    }
                    DashboardBinding dashboardBinding4 = fragment.binding;
                    View view3 = dashboardBinding4 != null ? dashboardBinding4.gridPanel : null;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    DashboardBinding dashboardBinding5 = fragment.binding;
                    View view4 = dashboardBinding5 != null ? dashboardBinding5.detailPanel : null;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                    }
                } else {
                    DashboardBinding dashboardBinding6 = fragment.binding;
                    View view5 = dashboardBinding6 != null ? dashboardBinding6.sideRow : null;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                    }
                    DashboardBinding dashboardBinding7 = fragment.binding;
                    View view6 = dashboardBinding7 != null ? dashboardBinding7.gridPanel : null;
                    if (view6 != null) {
                        view6.setVisibility(View.GONE);
                    }
                    DashboardBinding dashboardBinding8 = fragment.binding;
                    View view7 = dashboardBinding8 != null ? dashboardBinding8.detailPanel : null;
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                    }
                    // With no faces, the count set just above is replaced by the binary_dials
                    // text, so an empty list never shows "0 ...".
                    DashboardBinding dashboardBinding9 = fragment.binding;
                    if (dashboardBinding9 != null) {
                        textView = dashboardBinding9.headerText;
                    }
                    if (textView != null) {
                        textView.setText(fragment.getString(R.string.binary_dials));
                    }
                }
                break;
            // Kind 1 is the state where no dials folder is set: the side row and both panels are
            // hidden and the header explains why.
            case 1:
                ArrayList arrayList3 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                DashboardBinding dashboardBinding10 = fragment.binding;
                View view8 = dashboardBinding10 != null ? dashboardBinding10.sideRow : null;
                if (view8 != null) {
                    view8.setVisibility(View.GONE);
                }
                DashboardBinding dashboardBinding11 = fragment.binding;
                TextView textView3 = dashboardBinding11 != null ? dashboardBinding11.headerText : null;
                if (textView3 != null) {
                    textView3.setText(context.getString(R.string.dials_folder_not_set));
                }
                DashboardBinding dashboardBinding12 = fragment.binding;
                View view9 = dashboardBinding12 != null ? dashboardBinding12.gridPanel : null;
                if (view9 != null) {
                    view9.setVisibility(View.GONE);
                }
                DashboardBinding dashboardBinding13 = fragment.binding;
                View view10 = dashboardBinding13 != null ? dashboardBinding13.detailPanel : null;
                if (view10 != null) {
                    view10.setVisibility(View.GONE);
                }
                break;
            // Kind 2 differs from kind 1 in leaving gridPanel visible and in naming the backup
            // folder in the header.
            case 2:
                ArrayList arrayList4 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                DashboardBinding dashboardBinding14 = fragment.binding;
                View view11 = dashboardBinding14 != null ? dashboardBinding14.sideRow : null;
                if (view11 != null) {
                    view11.setVisibility(View.GONE);
                }
                DashboardBinding dashboardBinding15 = fragment.binding;
                View view12 = dashboardBinding15 != null ? dashboardBinding15.gridPanel : null;
                if (view12 != null) {
                    view12.setVisibility(View.VISIBLE);
                }
                DashboardBinding dashboardBinding16 = fragment.binding;
                View view13 = dashboardBinding16 != null ? dashboardBinding16.detailPanel : null;
                if (view13 != null) {
                    view13.setVisibility(View.GONE);
                }
                DashboardBinding dashboardBinding17 = fragment.binding;
                TextView textView4 = dashboardBinding17 != null ? dashboardBinding17.headerText : null;
                if (textView4 != null) {
                    textView4.setText(context.getString(R.string.backup_folder_dials_not_set));
                }
                break;
            // Kind 3 refreshes the exclusive adapter from the static exclusiveFaces list and puts
            // its size into noteText.
            case 3:
                ArrayList arrayList5 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                arrayList = UploadFragment.exclusiveFaces;
                fragment.exclusiveAdapter.updateFaces(arrayList);
                DashboardBinding dashboardBinding18 = fragment.binding;
                TextView textView5 = dashboardBinding18 != null ? dashboardBinding18.noteText : null;
                if (textView5 != null) {
                    String string = context.getString(R.string.zip_files);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The zip_files text is formatted by StringUtils.formatCount with a fixed
                    // token and the list size as a decimal string.
                    textView5.setText(StringUtils.formatCount(string, "581360", String.valueOf(arrayList.size())));
                }
                // An empty exclusive list replaces the count text with the zip_instruction text,
                // so that message is shown instead of a zero count.
                if (arrayList.isEmpty()) {
                    DashboardBinding dashboardBinding19 = fragment.binding;
                    TextView textView14 = dashboardBinding19 != null ? dashboardBinding19.noteText : null;
                    if (textView14 != null) {
                        textView14.setText(fragment.getString(R.string.zip_instruction));
                    }
                }
                break;
            // Kinds 4 and 5 write only to noteText, with the same two messages that kinds 1 and 2
            // put in the header.
            case 4:
                ArrayList arrayList6 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                DashboardBinding dashboardBinding20 = fragment.binding;
                TextView textView6 = dashboardBinding20 != null ? dashboardBinding20.noteText : null;
                if (textView6 != null) {
                    textView6.setText(context.getString(R.string.dials_folder_not_set));
                }
                break;
            case 5:
                ArrayList arrayList7 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                DashboardBinding dashboardBinding21 = fragment.binding;
                TextView textView7 = dashboardBinding21 != null ? dashboardBinding21.noteText : null;
                if (textView7 != null) {
                    textView7.setText(context.getString(R.string.backup_folder_dials_not_set));
                }
                break;
            // Kind 6 reads files and parses JSON, and sends its view work to the UI thread through
            // runOnUiThread. It does nothing visible when the binding is null or the fragment has
            // no activity.
            case 6:
                ArrayList arrayList8 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$ctx");
                DashboardBinding dashboardBinding22 = fragment.binding;
                if (dashboardBinding22 != null) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // A FragmentTask of kind 6 is posted first, before any file is read.
                        activity.runOnUiThread(new FragmentTask(fragment, 6));
                    }
                }
                // Encrypted list is preferred over the plain cached one.
                JsonArray jsonArray;
                // The encrypted dials.cje in the files directory is checked first; dials.json in
                // the cache directory is read as plain text only when it is absent, and neither
                // file means no list.
                try {
                    File filesDir = context.getFilesDir();
                    File cacheDir = context.getCacheDir();
                    File file = new File(cacheDir, "dials.json");
                    File file2 = new File(filesDir, "dials.cje");
                    if (file2.exists()) {
                        String decrypt = DeviceListener.decrypt(FileUtils.readBytes(file2));
                        JsonParser jsonParser = new JsonParser();
                        // getAsJsonArray throws when the text parses to something other than an
                        // array; the catch below then treats the list as missing.
                        jsonArray = jsonParser.parse(decrypt).getAsJsonArray();
                    } else if (!file.exists()) {
                        jsonArray = null;
                    } else {
                        String readText = FileUtils.readText(file);
                        JsonParser jsonParser2 = new JsonParser();
                        jsonArray = jsonParser2.parse(readText).getAsJsonArray();
                    }
                } catch (Exception e10) {
                    // Any failure in reading, decrypting or parsing is dropped here and
                    // loadOnlineFaces is skipped, leaving the fragment's online faces unchanged.
                    jsonArray = null;
                }
                if (jsonArray != null) {
                    fragment.loadOnlineFaces(context, jsonArray);
                }
                // The exclusive list has no plain-text fallback: only dials-ex.cje in the files
                // directory is read.
                JsonArray jsonArray2;
                try {
                    File filesDir2 = context.getFilesDir();
                    File file3 = new File(filesDir2, "dials-ex.cje");
                    if (file3.exists()) {
                        String decrypt2 = DeviceListener.decrypt(FileUtils.readBytes(file3));
                        jsonArray2 = new JsonParser().parse(decrypt2).getAsJsonArray();
                    } else {
                        jsonArray2 = null;
                    }
                } catch (Exception e11) {
                    // The failure goes to Logger2.log and the exclusive list counts as absent, so
                    // archivedFaces is left unchanged.
                    Logger2 logger = LoggerHolder.logger;
                    e11.toString();
                    logger.getClass();
                    Logger2.log(new Object[0]);
                    jsonArray2 = null;
                }
                if (jsonArray2 != null) {
                    // Adds exclusive faces whose md5 is not archived yet.
                    try {
                        // Every element must carry all nine fields read below. A missing field or
                        // a wrong type throws, and the empty catch ends the loop there; items
                        // added before it stay in archivedFaces.
                        Iterator<JsonElement> it = jsonArray2.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            JsonElement next = it.next();
                            // A type of 1 becomes true and any other value false; width and height
                            // go into a Dimension with 1 as its third argument.
                            UploadItem uploadItem = new UploadItem(next.getAsJsonObject().get("name").getAsString(), next.getAsJsonObject().get("description").getAsString(), next.getAsJsonObject().get("size").getAsInt(), new Dimension(next.getAsJsonObject().get("width").getAsInt(), next.getAsJsonObject().get("height").getAsInt(), 1), next.getAsJsonObject().get("style").getAsInt(), next.getAsJsonObject().get("type").getAsInt() == 1, next.getAsJsonObject().get("md5").getAsString(), next.getAsJsonObject().get("author").getAsString(), next.getAsJsonObject().get("watches").getAsString());
                            uploadItem.exclusive = true;
                            UploadItem uploadItem2 = null;
                            // A linear search by md5 over archivedFaces, so each element costs one
                            // pass over the list. Two elements with the same md5 in one file: the
                            // first is added, the second then finds it and is skipped.
                            Iterator it2 = UploadFragment.archivedFaces.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    Object next2 = it2.next();
                                    if (Intrinsics.areEqual(((UploadItem) next2).md5, uploadItem.md5)) {
                                        uploadItem2 = (UploadItem) next2;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            if (uploadItem2 == null) {
                                UploadFragment.archivedFaces.add(uploadItem);
                            }
                        }
                    } catch (Exception e12) {
                    }
                }
                // Kind 7 is queued only when the binding still exists and the fragment is
                // attached, so a detached fragment never gets the follow-up step.
                if (fragment.binding != null) {
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        activity2.runOnUiThread(new UploadFragmentTask(7, context, fragment));
                    }
                }
                break;
            // Kind 7 runs on the UI thread after kind 6. It passes three gates in order:
            // newVersion at most 51, then appSecure, then support for the current watch. Each
            // failed gate puts its own message in titleText.
            case 7:
                ArrayList arrayList9 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$ctx");
                if (UploadFragment.newVersion <= 51) {
                    if (UploadFragment.appSecure) {
                        // The current watch's text, taken from ForegroundService.watchState, must
                        // appear in binarySupport; otherwise the verify_bin message and
                        // summaryPanel are shown instead of the list.
                        if (UploadFragment.binarySupport.contains(((WatchConfig) ForegroundService.watchState.value).text)) {
                            DashboardBinding dashboardBinding24 = fragment.binding;
                            View view14 = dashboardBinding24 != null ? dashboardBinding24.scrollBody : null;
                            if (view14 != null) {
                                view14.setVisibility(View.GONE);
                            }
                            DashboardBinding dashboardBinding25 = fragment.binding;
                            View view15 = dashboardBinding25 != null ? dashboardBinding25.listOne : null;
                            if (view15 != null) {
                                view15.setVisibility(View.VISIBLE);
                            }
                            // The request is built before the listener is attached, and loading
                            // happens inside the try below, so an exception from the ad view is
                            // logged and the rest of this branch still runs.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            DashboardBinding dashboardBinding26 = fragment.binding;
                            AdView adView = dashboardBinding26 != null ? dashboardBinding26.adView : null;
                            if (adView != null) {
                                adView.setAdListener(new AdEventListener());
                            }
                            try {
                                DashboardBinding dashboardBinding27 = fragment.binding;
                                View view16 = dashboardBinding27 != null ? dashboardBinding27.adView : null;
                                if (view16 != null) {
                                    view16.setVisibility(View.VISIBLE);
                                }
                                DashboardBinding dashboardBinding28 = fragment.binding;
                                // adView is read again from the binding at this point rather than
                                // reusing the value from the earlier lookup.
                                if (dashboardBinding28 != null && (adView = dashboardBinding28.adView) != null) {
                                    adView.loadAd(adRequest);
                                }
                            } catch (Exception e13) {
                                Logger2 logger2 = LoggerHolder.logger;
                                e13.toString();
                                logger2.getClass();
                                Logger2.log(new Object[0]);
                            }
                            // Kind 10 calls filterFaces on a separate thread, while this method
                            // carries on with the UI updates below.
                            new Thread(new UploadFragmentTask(10, context, fragment)).start();
                            // An empty filteredFaces shows the watchface_warn text in titleText;
                            // otherwise titleText and loadingBarTwo are hidden.
                            if (fragment.filteredFaces.isEmpty()) {
                                DashboardBinding dashboardBinding29 = fragment.binding;
                                View view17 = dashboardBinding29 != null ? dashboardBinding29.titleText : null;
                                if (view17 != null) {
                                    view17.setVisibility(View.VISIBLE);
                                }
                                DashboardBinding dashboardBinding30 = fragment.binding;
                                TextView textView8 = dashboardBinding30 != null ? dashboardBinding30.titleText : null;
                                if (textView8 != null) {
                                    textView8.setText(fragment.getString(R.string.watchface_warn));
                                }
                            } else {
                                DashboardBinding dashboardBinding31 = fragment.binding;
                                View view18 = dashboardBinding31 != null ? dashboardBinding31.titleText : null;
                                if (view18 != null) {
                                    view18.setVisibility(View.GONE);
                                }
                                DashboardBinding dashboardBinding32 = fragment.binding;
                                View view19 = dashboardBinding32 != null ? dashboardBinding32.loadingBarTwo : null;
                                if (view19 != null) {
                                    view19.setVisibility(View.GONE);
                                }
                            }
                            DashboardBinding dashboardBinding33 = fragment.binding;
                            TextView textView9 = dashboardBinding33 != null ? dashboardBinding33.captionText : null;
                            if (textView9 != null) {
                                textView9.setText(fragment.getString(R.string.loaded_cached));
                            }
                            DashboardBinding dashboardBinding34 = fragment.binding;
                            TextView textView10 = dashboardBinding34 != null ? dashboardBinding34.subtitleText : null;
                            if (textView10 != null) {
                                // The count is read from filteredFaces as it stands when this line
                                // runs, which need not reflect the filtering started above on the
                                // other thread.
                                textView10.setText(String.valueOf(fragment.filteredFaces.size()));
                            }
                            // Exclusive uploads are loaded before user uploads, once the views
                            // above have been set.
                            fragment.loadExclusiveUploads(context);
                            fragment.loadUserUploads(context);
                        } else {
                            DashboardBinding dashboardBinding35 = fragment.binding;
                            TextView textView11 = dashboardBinding35 != null ? dashboardBinding35.titleText : null;
                            if (textView11 != null) {
                                textView11.setText(fragment.getString(R.string.verify_bin));
                            }
                            DashboardBinding dashboardBinding36 = fragment.binding;
                            View view20 = dashboardBinding36 != null ? dashboardBinding36.summaryPanel : null;
                            if (view20 != null) {
                                view20.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        DashboardBinding dashboardBinding37 = fragment.binding;
                        TextView textView12 = dashboardBinding37 != null ? dashboardBinding37.titleText : null;
                        if (textView12 != null) {
                            textView12.setText(fragment.getString(R.string.integrity_failed));
                        }
                    }
                } else {
                    DashboardBinding dashboardBinding38 = fragment.binding;
                    TextView textView13 = dashboardBinding38 != null ? dashboardBinding38.titleText : null;
                    if (textView13 != null) {
                        textView13.setText(fragment.getString(R.string.update_watchface));
                    }
                }
                // Every outcome of the gates ends here, so loadingBarTwo is hidden whether or not
                // the list was shown.
                DashboardBinding dashboardBinding39 = fragment.binding;
                View view21 = dashboardBinding39 != null ? dashboardBinding39.loadingBarTwo : null;
                if (view21 != null) {
                    view21.setVisibility(View.GONE);
                    // This break has the same effect as the one after the if; the case ends either
                    // way.
                    break;
                }
                break;
            // Kinds 8, 9 and 10 and the default branch all just call filterFaces. They differ only
            // in the parameter name the null check would report, "$context" or "$ctx".
            case 8:
                ArrayList arrayList11 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                fragment.filterFaces(context);
                break;
            case 9:
                ArrayList arrayList12 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                fragment.filterFaces(context);
                break;
            // Kind 10 is the one kind 7 starts on a new Thread, so this filterFaces call runs off
            // the UI thread.
            case 10:
                ArrayList arrayList13 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$ctx");
                fragment.filterFaces(context);
                break;
            // Any kind outside 0 to 10 lands here, so an unexpected value filters faces instead of
            // failing.
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                ArrayList arrayList14 = UploadFragment.localFaces;
                fragment.filterFaces(context);
                break;
        }
    }
}
