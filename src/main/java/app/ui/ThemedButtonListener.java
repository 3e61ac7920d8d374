/*
 * Reacts to taps on themed toggle buttons by saving each choice to SharedPreferences and mirroring
 * it in static ForegroundService fields. Kind 0 handles the service icon buttons and may send the
 * new icon set to the watch. Any other kind handles the plugged, unplugged and find-phone buttons.
 */
package app.ui;

import android.content.SharedPreferences;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;

import app.events.EventDispatcher;
import packets.EventData;
import kotlin.jvm.functions.Function1;
import app.watchface.WatchConfig;
import state.ServiceState;
import app.devices.WatchUtilsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;

public final class ThemedButtonListener extends Lambda implements Function1 {
   public final int kind;
   public final SharedPreferences preferences;

   public ThemedButtonListener(SharedPreferences preferences, int kind) {
      super(1);
      this.kind = kind;
      this.preferences = preferences;
   }

   /**
    * Both branches open one editor per call and apply it once.
    */
   public final void handleButton(ThemedButton button) {
      int kind = this.kind;
      SharedPreferences preferences = this.preferences;
      SharedPreferences.Editor editor;
      int id;
      switch (kind) {
         case 0:
            editor = preferences.edit();
            id = button.getId();
            int iconSet;
            // serviceIcon1, serviceIcon2 and serviceIcon3 map to sets 1, 2 and 3. Any other id
            // falls back to 1.
            if (id != R.id.serviceIcon1) {
               if (id == R.id.serviceIcon2) {
                  iconSet = 2;
               } else if (id == R.id.serviceIcon3) {
                  iconSet = 3;
               } else {
                  iconSet = 1;
               }
            } else {
               iconSet = 1;
            }

            // The ic_set preference and ForegroundService.iconSet always receive the same value.
            editor.putInt("ic_set", iconSet).apply();
            ForegroundService.iconSet = iconSet;
            ServiceState state = ForegroundService.watchState;
            // The watch is told only when the service is running and the watch is connected
            // (config enabled). Otherwise the choice is only stored. The last two bytes come from
            // the watch config (charging flag and battery level).
            if (state.running) {
               WatchConfig watchConfig = (WatchConfig)state.value;
               if (watchConfig.enabled) {
                  byte[] command = WatchUtilsKt.toByteArray(171, 0, 5, 255, 145, 128, watchConfig.count, watchConfig.level);
                  // The command bytes are wrapped in EventData and posted through EventDispatcher.
                  EventDispatcher.post(new EventData(command));
               }
            }
            break;
         default:
            editor = preferences.edit();
            id = button.getId();
            // Each id writes its button's selected state to the matching static field and
            // preference key. An unknown id changes nothing, but the empty editor is still
            // applied.
            if (id == R.id.plugged) {
               ForegroundService.plugged = button.isSelected();
               editor.putBoolean("plugged", button.isSelected());
               button.isSelected();
            } else if (id == R.id.unplugged) {
               ForegroundService.unplugged = button.isSelected();
               editor.putBoolean("unplugged", button.isSelected());
            } else if (id == R.id.findPhone) {
               ForegroundService.findPhone = button.isSelected();
               editor.putBoolean("find_phone", button.isSelected());
            }

            editor.apply();
      }

   }

   /**
    * value must be a ThemedButton. Both kinds call handleButton and return Unit.
    */
   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0:
            this.handleButton((ThemedButton)value);
            break;
         default:
            this.handleButton((ThemedButton)value);
      }

      return unit;
   }
}
