/*
 * Writes the heart rate, blood pressure and oxygen values given at construction as one line of
 * text into a view from the HealthFragment's binding.
 */
package app.ui;

import android.widget.TextView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.HealthFragment;

import databinding.HealthBinding;

public final class HealthTextUpdater implements Runnable {
   public final HealthFragment fragment;
   public final int bpm;
   public final int systolic;
   public final int diastolic;
   public final int oxygen;

   public HealthTextUpdater(HealthFragment fragment, int bpm, int systolic, int diastolic, int oxygen) {
      this.fragment = fragment;
      this.bpm = bpm;
      this.systolic = systolic;
      this.diastolic = diastolic;
      this.oxygen = oxygen;
   }

   @Override
   public final void run() {
      HealthFragment fragment = this.fragment;
      HealthBinding binding = fragment.binding;
      TextView measureText;
      // A null binding, or a null view inside it, skips the update.
      if (binding != null) {
         measureText = (TextView)binding.jsonProvider;
      } else {
         measureText = null;
      }

      if (measureText != null) {
         // For bpm 72, 120/80 and oxygen 98, the text reads 72, the bpm string, then | 120/80, the
         // mmHg string, then | 98 %. Both unit strings come from resources.
         measureText.setText(this.bpm + " " + fragment.getString(R.string.bpm) + " | " + this.systolic + "/" + this.diastolic + " " + fragment.getString(R.string.mmHg) + " | " + this.oxygen + " %");
      }
   }
}
