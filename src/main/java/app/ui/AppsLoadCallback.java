/*
 * Turns a loaded snapshot of watch-face records into UploadItem rows for the dashboard's featured
 * list. In the short path, when the fragment already holds at least three entries and fullMode is
 * false, the names of its first three entries are used as keys into the snapshot. Otherwise every
 * child of the snapshot is read, and the rows are ordered with a RowComparator built from the
 * fragment's watch identifier. Both paths refill the shared static DashboardFragment.adapterItems
 * list. Then, only if the fragment still has a binding, they show the top-dials card, pass the
 * list through trimToThree and hand it to the featured adapter.
 */
package app.ui;

import android.view.View;

import app.adapters.FaceListAdapter;
import app.binding.ChartsBinding;
import app.devices.WatchUtilsKt;
import app.watchface.ComparisonState;
import app.watchface.DialMetrics;
import app.watchface.UploadItem;
import app.watchface.WatchConfig;
import com.cyrevia.chronos.fragments.DashboardFragment;

import java.util.ArrayList;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AppsLoadCallback extends Lambda implements Function1 {

    public final DashboardFragment fragment;
    /**
     * When true, the whole snapshot is read even if tempList already has three or more entries.
     */
    public final boolean fullMode;

    public AppsLoadCallback(DashboardFragment fragment, boolean fullMode) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument, the
        // snapshot passed to invoke.
        super(1);
        this.fragment = fragment;
        this.fullMode = fullMode;
    }

    @Override
    public final Object invoke(Object result) {
        // The argument is cast without a check, so any other type passed here throws
        // ClassCastException.
        ga.a_2 snapshot = (ga.a_2) result;
        int count = this.fragment.tempList.size();
        // Read once before either branch; both paths push their final list into this adapter.
        FaceListAdapter featuredAdapter = this.fragment.featuredAdapter;
        // With a tempList of size 5 and fullMode false, this branch reads exactly entries 0 to 2.
        // With size 2, or with fullMode true, the else branch walks every snapshot child instead.
        if (count >= 3 && !this.fullMode) {
            // Only the first three entries of the fragment's list are looked up in the snapshot
            DashboardFragment.adapterItems.clear();

            for (int index = 0; index < 3; index++) {
                // Each tempList entry is cast to DialMetrics, and its name is the child key in the
                // snapshot; any other element type throws ClassCastException.
                String key = ((DialMetrics) fragment.tempList.get(index)).name;
                ArrayList items = DashboardFragment.adapterItems;
                // If d() yields null, String.valueOf produces the text "null" rather than failing,
                // and that text becomes the row's name.
                String name = String.valueOf(snapshot.a(key).a("name").d());

                String description = String.valueOf(snapshot.a(key).a("description").d());

                // Numeric fields go through ie.k_2.i0, which can give null; each null is replaced
                // by 0 on the following line.
                Integer sizeValue = ie.k_2.i0(String.valueOf(snapshot.a(key).a("size").d()));

                int size = sizeValue != null ? sizeValue : 0;
                Integer widthValue = ie.k_2.i0(String.valueOf(snapshot.a(key).a("width").d()));
                int overrideWidth = widthValue != null ? widthValue : 0;

                Integer heightValue = ie.k_2.i0(String.valueOf(snapshot.a(key).a("height").d()));
                int height = heightValue != null ? heightValue : 0;

                // Width and height are packed into a Dimension with a third argument of 1, the
                // same as in the full path.
                p1.Dimension dimension = new p1.Dimension(overrideWidth, height, 1);

                Integer styleValue = ie.k_2.i0(String.valueOf(snapshot.a(key).a("style").d()));

                int style = styleValue != null ? styleValue : 0;
                Integer typeValue = ie.k_2.i0(String.valueOf(snapshot.a(key).a("type").d()));

                // Only a stored type of exactly 1 sets the flag; null, 0 or any other number gives
                // false.
                boolean type = (typeValue != null ? typeValue : 0) == 1;

                String md5 = String.valueOf(snapshot.a(key).a("md5").d());

                String author = String.valueOf(snapshot.a(key).a("author").d());

                String supportedDevices = String.valueOf(snapshot.a(key).a("watches").d());

                items.add(new UploadItem(name, description, size, dimension, style, type, md5, author, supportedDevices));
            }

            ChartsBinding binding = this.fragment.binding;
            // The ternary yields null exactly when binding is null, so the UI steps are skipped
            // without a binding, while adapterItems keeps the rows built above.
            if ((binding != null ? true : null) != null) {
                View legendPanel = binding.cardTopDials;
                if (legendPanel != null) {
                    legendPanel.setVisibility(View.VISIBLE);
                }

                ArrayList adapterItems = DashboardFragment.adapterItems;
                WatchUtilsKt.trimToThree(adapterItems);
                featuredAdapter.updateFaces(adapterItems);
            }
        } else {
            // Cleared first, so rows from an earlier load never mix with this one.
            DashboardFragment.adapterItems.clear();

            // Each child of snapshot.c() becomes one row, in the snapshot's child order until the
            // comparator pass below.
            for (ga.a_2 child : (Iterable<ga.a_2>) snapshot.c()) {
                ArrayList adapterItems = DashboardFragment.adapterItems;
                // In this path, text fields are read through the helper a_2.i with the field name.
                // Numeric fields use the same parse-and-default steps as the short path.
                String name = com.google.android.gms.internal.firebase_auth_api.a_2.i(child, "name");

                String description = com.google.android.gms.internal.firebase_auth_api.a_2.i(child, "description");

                Integer sizeValue = ie.k_2.i0(String.valueOf(child.a("size").d()));

                int size = sizeValue != null ? sizeValue : 0;
                Integer width = ie.k_2.i0(String.valueOf(child.a("width").d()));
                int overrideWidth;
                if (width != null) {
                    overrideWidth = width;
                } else {
                    overrideWidth = 0;
                }

                Integer heightValue = ie.k_2.i0(String.valueOf(child.a("height").d()));
                int height = heightValue != null ? heightValue : 0;

                p1.Dimension dimension = new p1.Dimension(overrideWidth, height, 1);
                Integer styleValue = ie.k_2.i0(String.valueOf(child.a("style").d()));

                int style = styleValue != null ? styleValue : 0;
                Integer typeValue = ie.k_2.i0(String.valueOf(child.a("type").d()));

                boolean type = (typeValue != null ? typeValue : 0) == 1;
                String md5 = com.google.android.gms.internal.firebase_auth_api.a_2.i(child, "md5");

                String author = com.google.android.gms.internal.firebase_auth_api.a_2.i(child, "author");

                String inferredTimeFormat = com.google.android.gms.internal.firebase_auth_api.a_2.i(child, "watches");

                adapterItems.add(new UploadItem(name, description, size, dimension, style, type, md5, author, inferredTimeFormat));
            }

            // The watch identifier is parsed into a ComparisonState, which the RowComparator
            // receives for ordering the rows.
            ComparisonState state = WatchConfig.parseStatusCode(this.fragment.watchIdentifier);
            ArrayList adapterItems = DashboardFragment.adapterItems;
            // Lists with fewer than two rows skip the comparator pass.
            if (adapterItems.size() > 1) {
                pd.j_2.u0(adapterItems, new RowComparator(state, 0));
            }

            ChartsBinding binding = this.fragment.binding;
            if ((binding != null ? true : null) != null) {
                View legendPanel = binding.cardTopDials;
                if (legendPanel != null) {
                    legendPanel.setVisibility(View.VISIBLE);
                }

                // Trimming runs after the comparator pass, so it sees the rows in comparator
                // order.
                WatchUtilsKt.trimToThree(adapterItems);
                featuredAdapter.updateFaces(adapterItems);
            }
        }

        // Unit.INSTANCE is the Kotlin empty result that Function1 callers expect.
        return Unit.INSTANCE;
    }
}
