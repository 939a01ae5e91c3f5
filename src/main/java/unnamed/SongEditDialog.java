/*
 * Builds a bottom sheet for editing a song's name and artist, and saves the edits. The constructor
 * inflates the layout, sets the labels and suggestion adapters, and wires the buttons and keyboard
 * actions. saveEdits reads both fields and writes them through a background database task, the
 * page cache and a thread-pool task. It also updates matching songs in the player and its
 * notification, then runs the saved callback and closes the sheet.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.firebase.components.DependencyException;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Shared holder whose fields serve the song information edit dialog, a restricted component container,
 * an installation entry builder and two provider factories.
 */
public final class SongEditDialog {
    public Object activity;
    public Object song;
    public Object onSaved;
    public Object dialog;
    public Object songNameInput;
    public Object artistInput;
    public Object doneButton;

    public SongEditDialog() {}

    /** Stores the edited song name and artist and updates the queued and current songs of the player. */
    public static void saveEdits(SongEditDialog editDialog) {
        // The texts are used as typed, with no trimming or empty check.
        String songName = ((AutoCompleteTextView) editDialog.songNameInput).getText().toString();
        String artist = ((AutoCompleteTextView) editDialog.artistInput).getText().toString();
        // The activity must be a MainPage; any other activity makes this cast throw.
        MainPage page = (MainPage) (Context) editDialog.activity;
        String songKey = ((SongItem) editDialog.song).ytId;
        DatabaseHelper databaseHelper = page.getDatabaseHelper();
        MultiTaskCallback task = new MultiTaskCallback(databaseHelper, songKey, songName, artist, 11);
        // The database update runs on the io scheduler. Its subscription goes into the page's
        // disposables so it can be disposed with the page.
        page.disposables.add(Completable.fromAction(task::run).subscribeOn(Schedulers.io()).subscribe());
        // The alias map is keyed by AliasType ordinal and replaces any earlier entry cached for
        // this song key.
        HashMap aliases = new HashMap<>();
        aliases.put(Integer.valueOf(AliasType.ALIAS_TYPE_SONG.ordinal()), songName);
        aliases.put(Integer.valueOf(AliasType.ALIAS_TYPE_ARTIST.ordinal()), artist);
        page.cacheMap.put(songKey, aliases);
        ThreadPools.execute(new TaskRunnable4(page, songKey, songName, artist, 20));
        MusicServiceBinder playerController = page.playerController;
        // With no player controller, the player updates are skipped, but the callback and dismiss
        // below still run.
        if (playerController != null) {
            MixerBoxMusicPlayerService service = playerController.service;
            boolean changed = false;
            // Queue entries are matched by ytId and every match is updated, duplicates included.
            // The current song is matched by songId below.
            for (SongItem item : (ArrayList<SongItem>) service.songList) {
                if (item.ytId.equals(songKey)) {
                    item.name = songName;
                    item.artist = artist;
                    changed = true;
                }
            }

            SongItem currentSong = service.getCurrentSong();
            if (currentSong != null && currentSong.songId.equals(songKey)) {
                currentSong.name = songName;
                currentSong.artist = artist;
                changed = true;
            }

            // The notification is refreshed only if something changed and the active player is the
            // window player controller.
            if (changed) {
                MusicPlayer activePlayer = service.getActivePlayer();
                PlayerBinder windowPlayerController = service.windowPlayerController;
                if (activePlayer == windowPlayerController) {
                    windowPlayerController.updateNotification();
                }
            }
        }

        ((Runnable) editDialog.onSaved).run();
        // The callback runs before the sheet is dismissed, and the isShowing check avoids
        // dismissing a sheet that is not shown.
        Dialog shownDialog = (Dialog) editDialog.dialog;
        if (shownDialog != null && shownDialog.isShowing()) {
            ((Dialog) editDialog.dialog).dismiss();
        }
    }

    /**
     * For example, addColon("Artists") returns "Artists: ", used to build the field labels.
     */
    public static String addColon(String text) {
        return text + ": ";
    }

    public SongEditDialog(FragmentActivity activity, SongItem songItem, SongFragmentTask onSaved) {
        this.activity = activity;
        this.song = songItem;
        this.onSaved = onSaved;
        // The dialog is created first because its window's soft input mode is set right away, so
        // the keyboard shows when the sheet gains focus.
        Dialog dialog = new BottomSheetDialog((Context) this.activity);
        this.dialog = dialog;
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        View view = LayoutInflater.from((Context) this.activity).inflate(R.layout.dialog_auto_complete, null);
        // The sheet's bottom bar takes the theme's action bar color.
        view.findViewById(R.id.ll_dialog_bottom).setBackgroundColor(ThemeManager.getActionBarColor((Context) this.activity));
        ((TextView) view.findViewById(R.id.tv_dialog_bottom_sheet_title))
                .setText(((Context) this.activity).getResources().getString(R.string.modify_information_of_song));
        ((TextView) view.findViewById(R.id.tv_content))
                .setText(addColon(((Context) this.activity).getResources().getString(R.string.original_title))
                + ((SongItem) this.song).name);
        ((TextView) view.findViewById(R.id.tv_tag_song_name))
                .setText(addColon(((Context) this.activity).getResources().getString(R.string.song_name)));
        ((TextView) view.findViewById(R.id.tv_tag_artist))
                .setText(addColon(((Context) this.activity).getResources().getString(R.string.artists)));
        // The input and done fields are assigned before the listeners below read them.
        this.songNameInput = (AutoCompleteTextView) view.findViewById(R.id.tv_auto_complete_song_name);
        this.artistInput = (AutoCompleteTextView) view.findViewById(R.id.tv_auto_complete_artist);
        ((AutoCompleteTextView) this.songNameInput).setAdapter(new SuggestionAdapter((Context) this.activity));
        ((AutoCompleteTextView) this.artistInput).setAdapter(new SuggestionAdapter((Context) this.activity));
        TextView yesButton = (TextView) view.findViewById(R.id.btn_dialog_yes);
        this.doneButton = yesButton;
        // Done and Cancel get the same setSpacedUpperText formatting with the 0.4F argument.
        MixerBoxUtils.setSpacedUpperText(yesButton, ((Context) this.activity).getResources().getString(R.string.done), 0.4F);
        TextView noButton = (TextView) view.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(noButton, ((Context) this.activity).getResources().getString(R.string.dialog_cancel), 0.4F);
        // Cancel uses ClickAction variant 0 and Done uses variant 1. The keyboard action on the
        // name field moves focus to the artist field, and on the artist field it clicks Done, so a
        // keyboard submit goes through the same save path.
        noButton.setOnClickListener(new ClickAction(this, 0));
        ((AutoCompleteTextView) this.songNameInput).addTextChangedListener(new MultiTextWatcher(this, 6));
        ((AutoCompleteTextView) this.songNameInput).setOnEditorActionListener((v, actionId, event) -> ((AutoCompleteTextView) this.artistInput).requestFocus());
        ((AutoCompleteTextView) this.artistInput).setOnEditorActionListener((v, actionId, event) -> ((TextView) this.doneButton).performClick());
        ((TextView) this.doneButton).setOnClickListener(new ClickAction(this, 1));
        ((Dialog) this.dialog).setContentView(view);
        ((Dialog) this.dialog).setOnShowListener(new SheetShowListener(view, 1, this));
    }
}
