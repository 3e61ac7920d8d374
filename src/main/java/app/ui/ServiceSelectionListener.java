/*
 * Copies a spinner choice into ForegroundService. Kind 0 sets primarySelection, any other kind
 * sets secondarySelection, and applySelection runs after either one.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrevia.chronos.services.ForegroundService;

public final class ServiceSelectionListener implements AdapterView.OnItemSelectedListener {
   public final int kind;

   public ServiceSelectionListener(int kind) {
      this.kind = kind;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      switch (this.kind) {
         case 0:
            // Selections are stored 1-based: position 0 becomes 1 and position 2 becomes 3.
            int selection = position + 1;
            ForegroundService.primarySelection = selection;
            new ForegroundService();
            ForegroundService.applySelection();
            break;
         default:
            selection = position + 1;
            ForegroundService.secondarySelection = selection;
            new ForegroundService();
            ForegroundService.applySelection();
      }

   }

   /**
    * Clearing the selection leaves the stored values unchanged.
    */
   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
