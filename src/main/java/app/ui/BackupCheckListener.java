/*
 * Shows or hides a container from the state of six checkboxes. On each change it checks the
 * incoming checked value and all six stored boxes. It sets the container to 4 (View.INVISIBLE)
 * only when every one of them is false, and to 0 (View.VISIBLE) otherwise.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.cyrevia.chronos.fragments.BackupFragment;

/** Shows the container while any of the backup checkboxes is checked and hides it otherwise. */
public final class BackupCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final CheckBox $checkFive;
    public final CheckBox $checkFour;
    public final CheckBox $checkOne;
    public final CheckBox $checkSix;
    public final CheckBox $checkThree;
    public final CheckBox $checkTwo;
    public final LinearLayout $container;

    public BackupCheckListener(LinearLayout layout, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, int i) {
        this.kind = i;
        this.$container = layout;
        this.$checkOne = checkBox;
        this.$checkTwo = checkBox2;
        this.$checkThree = checkBox3;
        this.$checkFour = checkBox4;
        this.$checkFive = checkBox5;
        this.$checkSix = checkBox6;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = BackupFragment.NO_ACTION;
        View view = this.$container;
        // The incoming isChecked is tested as well as the six boxes, so a box that has just been
        // checked keeps the container visible. For example, all six unchecked and isChecked false
        // gives 4, which hides the container but keeps its layout space. A single true value gives
        // 0.
        int tmp = !isChecked && !this.$checkOne.isChecked() && !this.$checkTwo.isChecked() && !this.$checkThree.isChecked() && !this.$checkFour.isChecked() && !this.$checkFive.isChecked() && !this.$checkSix.isChecked() ? 4 : 0;
        view.setVisibility(tmp);
    }
}
