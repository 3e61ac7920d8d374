package u6;

import android.os.Parcel;
import android.os.Parcelable;

/** The parameters of an app set id request: the SDK version and the asking app's package. */
public final class c_2 implements Parcelable {
    public final String a;
    public final String b;

    public c_2(String version, String clientAppPackageName) {
        this.a = version;
        this.b = clientAppPackageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(a);
        parcel.writeString(b);
    }
}
