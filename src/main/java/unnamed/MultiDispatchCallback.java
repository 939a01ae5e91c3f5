package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;

// 여러 lambda 를 하나의 class 로 묶은 것. kind 값에 따라 수행할 동작이 달라짐
// The app's kinds: 0 a song row's menu (SongFragment), 1 a DJ's menu (ClickHandler2), 3 the history row of My Page
// (MixerBoxUtils). The library kinds R8 merged into this class are in MultiDispatchCallbackInternals, kind 2 in
// MultiDispatchCallbackUnreached.
public final class MultiDispatchCallback implements Consumer, ItemSelectionListener {

    /**
     * kind picks the branch each interface method runs, and contextArg and dataArg are cast inside
     * that branch. A kind paired with the wrong argument types throws ClassCastException at
     * dispatch, not here.
     */
    public MultiDispatchCallback(int kind, Object context, Object data) {
        this.kind = kind;
        contextArg = context;
        dataArg = data;
    }

    public final int kind;
    public final Object contextArg;
    public final Object dataArg;

    /**
     * contextArg must be a MainPage, dataArg a mutable list that receives the row, and arg0 the
     * Integer count of history songs. If the history is empty or its latest song has no video id,
     * the list is left unchanged.
     */
    @Override
    public void accept(Object arg0) {
        Context context = (Context) contextArg;
        List items = (List) dataArg;
        Integer count = (Integer) arg0;
        MainPage page = (MainPage) context;
        // history 에 곡이 있으면 가장 최근 곡의 썸네일로 history playlist 항목을 추가함
        SongItem lastSong = count > 0 ? page.getDatabaseHelper().getLastSong() : null;
        if (lastSong != null && !TextUtils.isEmpty(lastSong.ytId)) {
            String thumbnailUrl = "http://i.ytimg.com/vi/" + lastSong.ytId + "/mqdefault.jpg";
            // The count becomes the row text through string concatenation.
            items.add(page.buildPlaylistItem(
                    new PlaylistItem("PLAYLISTHISTORYID", context.getResources().getString(R.string.history), "", "",
                            "" + count, "", thumbnailUrl, false),
                    null
            ));
        }
    }

    @Override
    public void onMenuAction(int arg0) {
        // Kind 0 handles song menu taps: arg0 is compared with PlaylistMenuId ordinals, and an id
        // matching no branch does nothing. Any other kind opens "djPage" for the dataArg String.
        switch (kind) {
            case 0: {
                SongFragment fragment = (SongFragment) contextArg;
                SongEntry holder = (SongEntry) dataArg;
                SongItem song = holder.getSong();
                FragmentActivity activity = fragment.getActivity();
                if (arg0 == PlaylistMenuId.MENU_ID_COPY_MP3.ordinal()) {
                    new AddToPlaylistDialog(activity, song, PlaySource.COPY_MP3_BUTTON, true).showDialogAgain();
                } else if (arg0 == PlaylistMenuId.MENU_ID_DELETE_MP3.ordinal()) {
                    DialogUtils.showDeleteDialog(activity, fragment.playlist, song, song.order, "");
                } else if (arg0 == PlaylistMenuId.MENU_ID_COPY.ordinal()) {
                    if (fragment.playlistViewModel.loaded) {
                        PlaylistItem playlist = fragment.playlist;
                        // history playlist 의 곡은 새 SongItem 으로 복사함
                        if (playlist != null && playlist.id.equals("PLAYLISTHISTORYID")) {
                            String name = song.name;
                            String time = song.time;
                            String youtubeId = song.ytId;
                            int index = song.order;
                            int source = song.source;
                            String thumbnail = song.thumbnail;
                            // The song is swapped only when the view model is loaded and the
                            // playlist is history. The copy gets an empty second argument and
                            // keeps index, name, source, time, id and thumbnail.
                            song = new SongItem(index, "", name, source, time, youtubeId, thumbnail);
                        }
                    }
                    // The copy runs for every playlist; only the SongItem passed in differs.
                    new AddToPlaylistDialog(activity, song, PlaySource.COPY_BUTTON, true).showDialogAgain();
                } else if (arg0 == PlaylistMenuId.MENU_ID_REPLACE.ordinal()) {
                    ReplaceSongDialog replaceDialog = new ReplaceSongDialog(activity, song, fragment);
                    Dialog dialog = replaceDialog.dialog;
                    // A null dialog, or one that is already showing, is left alone.
                    if (dialog != null && !dialog.isShowing()) {
                        replaceDialog.dialog.show();
                    }
                } else if (arg0 == PlaylistMenuId.MENU_ID_SET_ALIAS.ordinal()) {
                    if (fragment.getActivity() != null) {
                        FragmentActivity currentActivity = fragment.getActivity();
                        SongFragmentTask callback = new SongFragmentTask(fragment, 2);
                        SongEditDialog aliasDialog = new SongEditDialog(currentActivity, song, callback);
                        // Nothing is shown while the activity is finishing.
                        if (!fragment.getActivity().isFinishing()) {
                            Dialog dialog = (Dialog) aliasDialog.dialog;
                            if (dialog != null && !dialog.isShowing()) {
                                ((Dialog) aliasDialog.dialog).show();
                            }
                        }
                    }
                } else if (arg0 == PlaylistMenuId.MENU_ID_DELETE.ordinal()) {
                    // Both delete items use the same dialog and differ only in the last argument:
                    // "" for MP3 and "playlist" here.
                    DialogUtils.showDeleteDialog(activity, fragment.playlist, song, song.order, "playlist");
                }
                return;
            }
            default:
                ((MainPage) contextArg).openDjPage((String) dataArg);
        }
    }
}
