/*
 * Immutable profile of an id and a name that can be sent through a Parcel.
 */
package profile;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserProfile implements Parcelable {
    public final String id;
    public final String name;

    public UserProfile(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            // Reads the two strings in the order writeToParcel wrote them, id then name; changing
            // either order would swap the fields.
            return new UserProfile(source.readString(), source.readString());
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
