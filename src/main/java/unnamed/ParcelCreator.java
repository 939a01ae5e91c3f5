package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;

/**
 * One creator serves the app's Parcelable types, picked by `type`: 9 decodes a PlaylistItem, and any
 * value without its own case (SongItem's 10) falls to the default and decodes a SongItem. The library
 * cases 0 to 8 are in ParcelCreatorInternals.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Java matches cases by value, not by the order they are written, so the default still
        // applies only to unlisted types.
        switch (this.type) {
            default: {
                Preconditions2.checkNotNullParameter(parcel, "parcel");
                return new SongItem(parcel);
            }
            case 9: {
                Preconditions2.checkNotNullParameter(parcel, "parcel");
                return new PlaylistItem(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // This mapping must mirror createFromParcel, so each type yields arrays of the class it
        // decodes.
        switch (this.type) {
            default: {
                return new SongItem[size];
            }
            case 9: {
                return new PlaylistItem[size];
            }
        }
    }
}
