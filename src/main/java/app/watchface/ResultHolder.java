/*
 * Carries one result reference, set once by the constructor and final.
 */
package app.watchface;

import c2.a_2;

public final class ResultHolder {
   public final a_2 result;

   public ResultHolder(a_2 result) {
      this.result = result;
   }
}
