package unnamed;

import android.content.Context;

/** The song a row's add button stands for: id, name, duration text, album and source type. */
public final class SongInfoHolder {
    public Context context;
    public String songId;
    public String songName;
    public String songTime;
    public String songAlbum;
    public int songType;
}
