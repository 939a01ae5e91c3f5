/*
 * Click listener for song rows whose action code decides what a click does. Actions 0 and 1 send a
 * player Message carrying the row position through the owning SongListAdapter's messenger. Action
 * 2 removes the row and keeps the adapter's selected index in step with the player. Any other
 * action treats owner as a SongInfoHolder and opens the add menu for that song, so owner's type
 * must match the action or the cast fails.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class SongItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int action;

    public SongItemClickListener(int position, int action, Object owner) {
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Message msg = Message.obtain(null, PlayerMessage.MSG_PLAYER_ADD_SPECIFIC_SONG.ordinal());
                // The position is boxed into an Integer to travel as msg.obj.
                msg.obj = position;

                // A send failure is swallowed, so a click whose message cannot be delivered has no
                // visible effect.
                try {
                    ((SongListAdapter) owner).messenger.send(msg);
                } catch (Exception e) {
                }
                break;
            }
            case 1: {
                Message msg = Message.obtain(null, PlayerMessage.MSG_PLAYER_LIKE_SPECIFIC_SONG.ordinal());
                msg.obj = position;

                try {
                    ((SongListAdapter) owner).messenger.send(msg);
                } catch (Exception e) {
                }
                break;
            }
            case 2: {
                SongListAdapter adapter = (SongListAdapter) owner;

                // A position outside the list skips the removal, but the selected index below is
                // still adjusted.
                if(adapter.getItemList() != null && adapter.getItemList().size() > position) {
                    adapter.getItemList().remove(position);
                }

                // Removing a row above the playing one moves it up: deleting row 1 while 3 is
                // selected makes it 2, and the player is sent the new index.
                if (position < adapter.selectedPosition) {
                    adapter.selectedPosition--;
                    Message msg = Message.obtain(null, PlayerMessage.MSG_PLAYER_UPDATE_PLAYING_INDEX.ordinal());
                    msg.obj = adapter.selectedPosition;

                    try {
                        ((SongListAdapter) owner).messenger.send(msg);
                    } catch (Exception e) {
                    }
                } else if (position == adapter.selectedPosition) {
                    // When the playing row was the last one, the index is clamped to the new last
                    // row: removing row 4 of 5 while 4 is selected leaves 3.
                    if (adapter.selectedPosition >= adapter.getItemList().size()) {
                        adapter.selectedPosition = adapter.getItemList().size() - 1;
                    }

                    // An emptied list leaves the index at -1, and then no play request is sent.
                    if (adapter.selectedPosition >= 0) {
                        Message msg = Message.obtain(null, PlayerMessage.MSG_PLAYER_REQUEST_PLAY_SPECIFIC.ordinal());
                        msg.obj = adapter.selectedPosition;

                        try {
                            ((SongListAdapter) owner).messenger.send(msg);
                        } catch (Exception e) {
                        }
                    }
                }

                // The whole list is redrawn whichever branch ran.
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                SongInfoHolder holder = (SongInfoHolder) owner;

                String id, name, album, time;
                int type;

                id = holder.songId;
                name = holder.songName;
                time = holder.songTime;
                album = holder.songAlbum;
                type = holder.songType;
                // The item is built from the holder's current fields and this listener's position.
                SongItem item = new SongItem(position, id, name, type, time, album, "");
                MixerBoxUtils.showAddMenu(holder.context, item);
            }
        }
    }
}
