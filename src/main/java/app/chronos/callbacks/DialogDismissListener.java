/*
 * Closes a dialog that its creator keeps in a Kotlin Ref.ObjectRef, picking the cast for that
 * dialog from an integer code. The Ref is shared: FragmentCallback builds the listener around an
 * empty Ref, attaches it to a button, and only then writes the created dialog into the Ref's
 * element. Because the element is read when the button is clicked and not when the listener is
 * built, that later write is seen. Every branch but one requires the element to be filled by the
 * time of the click.
 */
package app.chronos.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.LaunchActivity;
import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.fragments.AppsFragment;
import com.cyrevia.chronos.fragments.BackupFragment;
import com.cyrevia.chronos.fragments.CardsFragment;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.cyrevia.chronos.fragments.DialsFragment;
import com.cyrevia.chronos.fragments.EditorFragment;
import com.cyrevia.chronos.fragments.ExtractFragment;
import com.cyrevia.chronos.fragments.IotFragment;
import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.fragments.WatchFragment;

import dialogs.ActionDialog;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.watchface.BinaryFace;

/**
 * Click handler whose only job is to close the dialog stored in dialogRef. action picks the case,
 * and cases differ only in whether the dialog is an AppCompat AlertDialog (an ActionDialog, or
 * one made by AppCompat's own AlertDialog.Builder as the launch screen's and the rebuild dialog
 * are) or a framework AlertDialog; both are closed with dismiss().
 */
public final class DialogDismissListener implements View.OnClickListener {

    /**
     * Fixed for the instance and read only by onClick to pick a branch. FragmentCallback passes 9
     * for the cancel button of its link dialog.
     */
    public final int action;
    /**
     * Holder whose element is read at click time, so it may still be empty at construction. The
     * holder itself must not be null: every branch passes it to checkNotNullParameter, which
     * throws NullPointerException.
     */
    public final Ref.ObjectRef dialogRef;

    /**
     * Stores both arguments without checking them. A null holder, or a code that does not match
     * the stored dialog's class, only fails later, when onClick runs.
     */
    public DialogDismissListener(int i, Ref.ObjectRef dialogRef) {
        this.action = i;
        this.dialogRef = dialogRef;
    }

    /**
     * Each branch follows one pattern: check the Ref, read its element, cast it to the branch's
     * dialog class and call dismiss(). If the code and the stored dialog disagree, the cast throws
     * ClassCastException. An empty element throws NullPointerException from checkNotNull in every
     * branch except 3.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The case labels are not in numeric order, since 18, 19 and 20 to 25 sit among the single
        // digits. Find a case by its label, not by its position.
        switch (this.action) {
            case 0:
                int i = LaunchActivity.DEFAULT_ZERO;
                // The string is only the parameter name shown in the exception message. It has no
                // effect on which dialog is read.
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj = this.dialogRef.element;
                // Throws NullPointerException if the creator never stored the dialog, so the click
                // must come after the element is assigned.
                Intrinsics.checkNotNull(obj);
                ((androidx.appcompat.app.AlertDialog) obj).dismiss();
                break;
            case 1:
                LambdaBlock lambdaBlock = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj2 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj2);
                ((androidx.appcompat.app.AlertDialog) obj2).dismiss();
                break;
            case 10:
                int i2 = DeveloperFragment.$stable;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj10 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj10);
                ((androidx.appcompat.app.AlertDialog) obj10).dismiss();
                break;
            case 11:
                int i3 = DialsFragment.Companion.getINITIAL_STATE();
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj11 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj11);
                ((androidx.appcompat.app.AlertDialog) obj11).dismiss();
                break;
            // Cases 12, 13 and 14 run identical statements, so any of them can replace another
            // with no change in behaviour. The same holds for 6 to 8, for 18 and 19, and for 20 to
            // 22.
            case 12:
                byte[] bArr = EditorFragment.savedData;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj12 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj12);
                ((androidx.appcompat.app.AlertDialog) obj12).dismiss();
                break;
            case 13:
                byte[] bArr2 = EditorFragment.savedData;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj13 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj13);
                ((androidx.appcompat.app.AlertDialog) obj13).dismiss();
                break;
            case 14:
                byte[] bArr3 = EditorFragment.savedData;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj14 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj14);
                ((androidx.appcompat.app.AlertDialog) obj14).dismiss();
                break;
            case 15:
                BinaryFace binaryFace = ExtractFragment.pendingExtract;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj15 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj15);
                ((androidx.appcompat.app.AlertDialog) obj15).dismiss();
                break;
            case 16:
                int i4 = IotFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj16 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj16);
                ((androidx.appcompat.app.AlertDialog) obj16).dismiss();
                break;
            case 17:
                int i5 = NotificationsFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj17 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj17);
                ((androidx.appcompat.app.AlertDialog) obj17).dismiss();
                break;
            // Cases 4, 18, 19, 23 and 24 expect a framework AlertDialog and dismiss it; the
            // remaining numbered cases except 3 expect an AppCompat AlertDialog (an ActionDialog
            // or a plain one).
            case 18:
                int i6 = ReminderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                // The framework android.app.AlertDialog and the AppCompat AlertDialog are separate
                // classes, so storing the wrong one here fails at the cast with
                // ClassCastException.
                Object obj25 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj25);
                ((AlertDialog) obj25).dismiss();
                break;
            case 19:
                int i7 = ReminderFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj18 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj18);
                ((AlertDialog) obj18).dismiss();
                break;
            case 2:
                LambdaBlock lambdaBlock2 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj3 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj3);
                ((androidx.appcompat.app.AlertDialog) obj3).dismiss();
                break;
            case 20:
                ArrayList arrayList = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj19 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj19);
                ((androidx.appcompat.app.AlertDialog) obj19).dismiss();
                break;
            case 21:
                ArrayList arrayList2 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj20 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj20);
                ((androidx.appcompat.app.AlertDialog) obj20).dismiss();
                break;
            case 22:
                ArrayList arrayList3 = UploadFragment.localFaces;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj21 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj21);
                ((androidx.appcompat.app.AlertDialog) obj21).dismiss();
                break;
            case 23:
                BluetoothAdapter bluetoothAdapter = WatchFragment.defaultAdapter;
                // The different name changes only the message given if the Ref is null. This
                // branch still requires a filled element, just as its neighbours do.
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog2");
                Object obj22 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj22);
                ((AlertDialog) obj22).dismiss();
                break;
            case 24:
                BluetoothAdapter bluetoothAdapter2 = WatchFragment.defaultAdapter;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj23 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj23);
                ((AlertDialog) obj23).dismiss();
                break;
            case 25:
                BluetoothAdapter bluetoothAdapter3 = WatchFragment.defaultAdapter;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj24 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj24);
                ((androidx.appcompat.app.AlertDialog) obj24).dismiss();
                break;
            // This is the only branch that accepts an empty Ref. It casts the element to the
            // framework AlertDialog without checkNotNull and skips dismiss() when it is null, so a
            // click before the dialog is stored does nothing. The holder itself must still be
            // non-null.
            case 3:
                LambdaBlock lambdaBlock3 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialogs");
                Dialog dialog2 = (AlertDialog) this.dialogRef.element;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
            case 4:
                LambdaBlock lambdaBlock4 = MainActivity.pageType;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj4 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj4);
                ((AlertDialog) obj4).dismiss();
                break;
            case 5:
                RecyclerView recyclerView = AppsFragment.recyclerApps;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj5 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj5);
                ((androidx.appcompat.app.AlertDialog) obj5).dismiss();
                break;
            case 6:
                int i8 = BackupFragment.NO_ACTION;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj6 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj6);
                ((androidx.appcompat.app.AlertDialog) obj6).dismiss();
                break;
            case 7:
                int i9 = BackupFragment.NO_ACTION;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj7 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj7);
                ((androidx.appcompat.app.AlertDialog) obj7).dismiss();
                break;
            case 8:
                int i10 = BackupFragment.NO_ACTION;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj8 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj8);
                ((androidx.appcompat.app.AlertDialog) obj8).dismiss();
                break;
            // FragmentCallback wires the cancel button of its link dialog to this code. By the
            // time that button can be clicked, it has stored in the same Ref the dialog it shows
            // as an ActionDialog.
            case 9:
                int i11 = CardsFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj9 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj9);
                ((androidx.appcompat.app.AlertDialog) obj9).dismiss();
                break;
            // Any action outside 0 to 25, negative values included, closes an AppCompat
            // AlertDialog the same way as the numbered AppCompat cases.
            default:
                BluetoothAdapter bluetoothAdapter4 = WatchFragment.defaultAdapter;
                Intrinsics.checkNotNullParameter(this.dialogRef, "$dialog");
                Object obj26 = this.dialogRef.element;
                Intrinsics.checkNotNull(obj26);
                ((androidx.appcompat.app.AlertDialog) obj26).dismiss();
                break;
        }
    }
}
