package unnamed;

import com.woxthebox.draglistview.DragListView;

/**
 * Listens to reordering in the window player's queue list: after a row is dropped, the playing
 * row's new position is marked in the adapter and reported as the playing index.
 */
public final class DragListener implements DragListView.DragListListener {
    public final PlayerBinder binder;

    public DragListener(PlayerBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragging(int itemPosition, float x, float y) {
    }

    @Override
    public void onItemDragEnded(int fromPosition, int toPosition) {
        SongListAdapter adapter = binder.service.songAdapter;
        if (adapter == null || fromPosition == toPosition) {
            return;
        }
        int playing = adapter.selectedPosition;
        if (playing == fromPosition) {
            playing = toPosition;
        } else if (fromPosition < playing && playing <= toPosition) {
            playing--;
        } else if (toPosition <= playing && playing < fromPosition) {
            playing++;
        }
        adapter.selectedPosition = playing;
        adapter.notifyDataSetChanged();
        binder.service.sendToClient(PlayerMessage.MSG_PLAYER_UPDATE_PLAYING_INDEX.ordinal(), playing);
    }
}
