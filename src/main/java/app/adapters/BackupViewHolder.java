/*
 * Holds the two views of a backup row, a name text and a delete image, looked up once when the
 * holder is built so binding code can reach them directly.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.layout.DndSwitchClickListener;

import com.cyrevia.chronos.R;

import kotlin.jvm.internal.Intrinsics;

public final class BackupViewHolder extends DndSwitchClickListener {
    public final TextView backupName;
    public final ImageView backupDelete;

    public BackupViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.backupName);
        // Throws if the inflated layout has no backupName view, so a wrong layout fails when the
        // holder is created rather than later.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.backupName = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.backupDelete);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.backupDelete = (ImageView) findViewById2;
    }
}
