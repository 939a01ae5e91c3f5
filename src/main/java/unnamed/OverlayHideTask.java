package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * A delayed UI step, chosen by kind, run on the target a caller posts it for. Kind 3 focuses the
 * comment field shown by CommentFieldController and opens the keyboard for it; kind 28 starts
 * hiding the view PopInfoView shows for a moment; the other kinds are described at their case.
 */
public final class OverlayHideTask implements Runnable {
    public final Object target;
    public final int kind;

    public OverlayHideTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                CommentFieldController controller = (CommentFieldController) target;
                controller.editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) controller.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(controller.editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            case 28:
                ((PopInfoView) target).startHideAnimation();
                return;
            case 2: {
                // A comment went out from a comment field: the field empties and its send button
                // takes the spinner's place again.
                CommentFieldViewHolder holder = (CommentFieldViewHolder) target;
                holder.editText.setText("");
                holder.sendingProgressBar.setVisibility(View.GONE);
                holder.sendButton.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                // A saved episode's show was looked up by the episode: the show's page opens, as it
                // does for an episode whose show id was known.
                EpisodeItem2 item = (EpisodeItem2) ((ApiResponseHandler) target).owner;
                item.page.openPodcastInfo(item.showId);
                return;
            }
            case 7:
                // The e-mail prompt's close delay has passed: its close button shows.
                ((ForceEmsDialogFragment) target).binding.tvClose.setVisibility(View.VISIBLE);
                return;
            case 9: {
                // The people who reacted to a post have arrived: the reactions sheet lists them.
                ReactionListDialog dialog = (ReactionListDialog) ((ApiResponseHandler) target).owner;
                if (dialog.adapter != null) {
                    dialog.adapter.setItems(dialog.reactions);
                }
                return;
            }
            case 10: {
                // Replacing a song failed at the server: the user is asked to try again later.
                PlaybackPoller request = (PlaybackPoller) ((ApiResponseHandler) target).owner;
                Context context = ((ReplaceSongClickListener) request.holder).holder.context;
                MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                return;
            }
            case 11: {
                // The next page of the episode picker's search has been added: the list shows it.
                SelectSongDialogFragment fragment = ((SearchVideoCallback) target).fragment;
                if (fragment.songAdapter != null) {
                    fragment.songAdapter.setSongs(fragment.songs);
                }
                if (fragment.progressBar != null) {
                    fragment.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            case 12: {
                // A vector's rows have arrived for its sheet (a user's or a playlist's): the sheet lists them.
                PlaylistDialogBinding sheet = (PlaylistDialogBinding) ((ApiResponseHandler) target).owner;
                ((ListAdapter2) sheet.thumbnail).setItems((ArrayList) sheet.guideline);
                return;
            }
            case 13: {
                // The user agreed to give the backup page storage access: the system is asked, and
                // a grant (request code 5) opens the file picker.
                BackupLibraryFragment fragment = (BackupLibraryFragment) target;
                ActivityCompat.requestPermissions(fragment.mainPage, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, 5);
                return;
            }
            case 17:
                // A pull on the search page: its spinner has been shown for a moment and stops.
                ((SwipeRefreshLayout) ((SearchFragment) target).binding.refreshLayout).setRefreshing(false);
                return;
            case 20: {
                // A recognised song is searched for: its search text goes into the search history
                // first, as a search typed in the toolbar does (a database write, off the UI thread).
                ClickActionListener listener = (ClickActionListener) target;
                ((HeaderFragment) listener.target).host.getDatabaseHelper().saveSearchHistory((String) listener.payload, "", "");
                return;
            }
            case 21: {
                // The For You list has been set up: while its page is still loading, the pull
                // spinner shows it.
                GenreFragment fragment = (GenreFragment) target;
                if (fragment.loadingInProgress) {
                    fragment.swipeRefreshLayout.setRefreshing(true);
                }
                return;
            }
            case 25: {
                // A pull on the theme list: the list is rebuilt from the stored theme data at once,
                // so the spinner stops.
                ThemeListFragment fragment = (ThemeListFragment) target;
                fragment.loadThemes();
                fragment.swipeRefresh.setRefreshing(false);
                return;
            }
            case 24: {
                // A podcast's feed posts have been read: its page lists them.
                FavoriteFragment fragment = (FavoriteFragment) ((ResponseHandler2) target).target;
                fragment.showItems(fragment.items);
                return;
            }
        }
    }
}
