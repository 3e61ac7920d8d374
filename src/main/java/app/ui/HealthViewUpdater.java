/*
 * Runs one of two UI updates on a HealthFragment, chosen by mode. Mode 0 refreshes the adapter
 * with the fragment's items. Any other value ends a measurement and resets its views.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;

import com.cyrevia.chronos.fragments.HealthFragment;

import databinding.HealthBinding;

public final class HealthViewUpdater implements Runnable {
   public final int mode;
   public final HealthFragment newValue;

   public HealthViewUpdater(HealthFragment fragment, int mode) {
      this.mode = mode;
      this.newValue = fragment;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      HealthFragment fragment = this.newValue;
      switch (mode) {
         case 0:
            fragment.adapter.updateData(fragment.items);
            break;
         default:
            // stopMeasurement is called first. After that, the spinner is hidden and the progress
            // bar is set to 0, but only for views that exist.
            fragment.stopMeasurement();
            HealthBinding binding = fragment.binding;
            if (binding != null) {
               View spinner = (ProgressBar)binding.schedulerProvider;
               if (spinner != null) {
                  spinner.setVisibility(View.INVISIBLE);
               }

               HealthBinding currentBinding = fragment.binding;
               ProgressBar progressBar;
               if (currentBinding != null) {
                  progressBar = (ProgressBar)currentBinding.executorProvider;
               } else {
                  progressBar = null;
               }

               if (progressBar != null) {
                  progressBar.setProgress(0);
               }
            }

            // measuring is cleared even when the binding is null, so the fragment's flag does not
            // depend on its views.
            fragment.measuring = false;
      }

   }
}
