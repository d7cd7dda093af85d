/*
 * Wraps a push message's fields in a single Bundle so the message can be passed as a Parcelable.
 * writeToParcel writes only that Bundle, and CREATOR reads it back into a new instance.
 */
package qa;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A push message (RemoteMessage): its fields travel as one Bundle. */
public final class x_2 implements Parcelable {
    public final Bundle a;

    public x_2(Bundle a) {
        this.a = a;
    }

    public static final Parcelable.Creator<x_2> CREATOR = new Parcelable.Creator<x_2>() {
        @Override
        public x_2 createFromParcel(Parcel parcel) {
            // Reading with this class's loader lets the Bundle unmarshal values whose classes come
            // from the app.
            return new x_2(parcel.readBundle(x_2.class.getClassLoader()));
        }

        @Override
        public x_2[] newArray(int size) {
            return new x_2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(a);
    }
}
