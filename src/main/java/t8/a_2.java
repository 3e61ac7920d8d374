/*
 * Parcelable base whose writeToParcel casts every instance to b_2 and writes its PendingIntent
 * first, then its boolean as 1 or 0.
 */
package t8;

import android.os.Parcel;
import android.os.Parcelable;

import m7.g_2;

public abstract class a_2 implements Parcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new g_2(10);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        b_2 info = (b_2) this;
        parcel.writeParcelable(info.a, 0);
        parcel.writeInt(info.b ? 1 : 0);
    }
}
