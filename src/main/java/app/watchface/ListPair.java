/*
 * Groups two raw lists, primary and secondary, in final fields, stored exactly as given.
 */
package app.watchface;

import java.util.ArrayList;

public final class ListPair {
   public final ArrayList primary;
   public final ArrayList secondary;

   public ListPair(ArrayList primary, ArrayList secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
}
