/*
 * Holds an integer id, a name that must not be null and a value that may be null, with getters for
 * the name and value.
 */
package app.watchface;

import kotlin.jvm.internal.Intrinsics;

public final class NamedEntry {
   public final int id;
   public final String name;
   public final String value;

   public NamedEntry(int id, String name, String value) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.id = id;
      this.name = name;
      this.value = value;
   }

   public final String getName() {
      return this.name;
   }

   public final String getValue() {
      return this.value;
   }
}
