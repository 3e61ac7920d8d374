/*
 * Immutable value holding a non-null PendingIntent and an isNoOp flag, with equality, hashing and
 * a ReviewInfo text form over both.
 */
package t8;

import android.app.PendingIntent;

public final class b_2 extends a_2 {
    public final boolean b;
    public final PendingIntent a;

    /**
     * A null pendingIntent throws NullPointerException, so a is never null and equals, hashCode
     * and toString can call it directly.
     */
    public b_2(PendingIntent pendingIntent, boolean isNoOp) {
        if (pendingIntent != null) {
            this.a = pendingIntent;
            this.b = isNoOp;
        } else {
            throw new NullPointerException("Null pendingIntent");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof a_2) {
            a_2 other = (a_2) obj;
            if (this.a.equals(((b_2) other).a) && this.b == ((b_2) other).b) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // 1231 and 1237 are the hashes Boolean gives true and false; they are combined with the
        // intent's hash through the 1000003 multiplier.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ (true != this.b ? 1237 : 1231);
    }

    public final String toString() {
        return "ReviewInfo{pendingIntent=" + this.a.toString() + ", isNoOp=" + this.b + "}";
    }
}
