/*
 * Holds one event made of a type, a flag, an integer, text that must not be null and optional
 * data, and renders all five on one line of text.
 */
package app.watchface;

import kotlin.jvm.internal.Intrinsics;
import packets.EventData;

public final class WatchEvent {
   public final EventType type;
   public final boolean state;
   public final int value;
   public final String text;
   public final EventData data;

   public WatchEvent(EventType type, boolean state, int value, String text, EventData data) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.type = type;
      this.state = state;
      this.value = value;
      this.text = text;
      this.data = data;
   }

   @Override
   public final String toString() {
      EventType type = this.type;
      boolean state = this.state;
      int value = this.value;
      String text = this.text;
      EventData data = this.data;
      StringBuilder builder = new StringBuilder();
      builder.append("Event: ");
      builder.append(type.name());
      builder.append(" State: ");
      builder.append(state);
      builder.append(" Int: ");
      builder.append(value);
      builder.append(" Text: ");
      builder.append(text);
      builder.append(" Data: ");
      int dataValue;
      // Null data prints as -1, the same as data whose getValue returns -1.
      if (data != null) {
         dataValue = data.getValue();
      } else {
         dataValue = -1;
      }

      builder.append(dataValue);
      return builder.toString();
   }
}
