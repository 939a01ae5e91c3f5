/*
 * A key and value pair that travels through Android Parcels. writeToParcel writes key then value,
 * and the Parcel constructor reads them back in that order, so both must change together.
 */
package app.draritra.vlive.protocol.model.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An option the user may set when creating a room; passed between pages in a Bundle.
 */
public class CreateRoomOption implements Parcelable {
    public String key;
    public String value;

    public CreateRoomOption() {
    }

    /**
     * Null strings survive the round trip as null.
     */
    protected CreateRoomOption(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public static final Creator<CreateRoomOption> CREATOR = new Creator<CreateRoomOption>() {
        @Override
        public CreateRoomOption createFromParcel(Parcel in) {
            return new CreateRoomOption(in);
        }

        @Override
        public CreateRoomOption[] newArray(int size) {
            return new CreateRoomOption[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }
}
