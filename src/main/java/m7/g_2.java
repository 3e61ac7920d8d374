package m7;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import t8.a_2;
import t8.b_2;

/** Reads parcelled values back; kind 10 reads a review info (its pending intent and no-op flag). */
public final class g_2 implements Parcelable.Creator<a_2> {
    public final int a;

    public g_2(int kind) {
        this.a = kind;
    }

    @Override
    public a_2 createFromParcel(Parcel parcel) {
        PendingIntent pendingIntent = parcel.readParcelable(PendingIntent.class.getClassLoader());
        boolean isNoOp = parcel.readInt() != 0;
        return new b_2(pendingIntent, isNoOp);
    }

    @Override
    public a_2[] newArray(int size) {
        return new a_2[size];
    }
}
