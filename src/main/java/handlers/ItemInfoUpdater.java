package handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.watchface.UploadItem;
import com.google.android.gms.internal.firebase_auth_api.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import p1.Dimension;

/**
 * Receives the snapshot of a shared face fetched again after a first look found none (the
 * developer screen's share check). When it exists the face is put in the holder, the three
 * sections are shown and the status shows its name, description, dimension and watches, as
 * DeveloperResultHandler does on the first look; when it still does not exist nothing changes.
 * variant tells which lookup this is (2: the second one).
 */
public final class ItemInfoUpdater implements Function1 {
    public final be.o_2 infoHolder;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final TextView statusView;
    public final int variant;

    public ItemInfoUpdater(be.o_2 infoHolder, LinearLayout sectionOne, LinearLayout sectionTwo, LinearLayout sectionThree, TextView statusView, int variant) {
        this.infoHolder = infoHolder;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.statusView = statusView;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        ga.a_2 snapshot = (ga.a_2) value;
        if (snapshot.b()) {
            UploadItem item = new UploadItem(a_2.i(snapshot, "name"), a_2.i(snapshot, "description"),
                    number(snapshot, "size"), new Dimension(number(snapshot, "width"), number(snapshot, "height"), 1),
                    number(snapshot, "style"), number(snapshot, "type") == 1, a_2.i(snapshot, "md5"),
                    a_2.i(snapshot, "author"), a_2.i(snapshot, "watches"));
            infoHolder.a = item;
            sectionOne.setVisibility(View.VISIBLE);
            sectionTwo.setVisibility(View.VISIBLE);
            sectionThree.setVisibility(View.VISIBLE);
            statusView.setText(item.name + '\n' + item.description + '\n' + item.dimension + '\n' + item.watches);
        }
        return Unit.INSTANCE;
    }

    /** The child's value as a number; 0 when it is missing or not a number. */
    private static int number(ga.a_2 snapshot, String key) {
        Integer parsed = ie.k_2.i0(String.valueOf(snapshot.a(key).d()));
        return parsed != null ? parsed.intValue() : 0;
    }
}
