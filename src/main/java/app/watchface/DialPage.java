/*
 * Bundles a page number with the raw dial and category lists for that page, stored as given.
 */
package app.watchface;

import java.util.ArrayList;

public final class DialPage {
   public final int page;
   public final ArrayList dials;
   public final ArrayList categories;

   public DialPage(int page, ArrayList dials, ArrayList categories) {
      this.page = page;
      this.dials = dials;
      this.categories = categories;
   }
}
