package unnamed;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom-sheet dialog that sets a song's own name and artist (its alias): stored in tableAlias,
 * kept in MainPage.cacheMap and applied to the player's queued and current songs.
 * The app part of the merged SongEditDialog.
 */
public final class AliasDialog {
    public final FragmentActivity activity;
    public final SongItem song;
    public final Runnable onSaved;
    public final Dialog dialog;
    public final AutoCompleteTextView songNameInput;
    public final AutoCompleteTextView artistInput;
    public final TextView doneButton;

    /** Stores the edited song name and artist and updates the queued and current songs of the player. */
    public static void saveEdits(AliasDialog editDialog) {
        String songName = editDialog.songNameInput.getText().toString();
        String artist = editDialog.artistInput.getText().toString();
        MainPage page = (MainPage) editDialog.activity;
        String songKey = editDialog.song.ytId;
        DatabaseHelper databaseHelper = page.getDatabaseHelper();
        page.disposables.add(Completable.fromAction(() -> {
            ContentValues values = new ContentValues();
            values.put("YT_ID", songKey);
            values.put("ALIAS", songName);
            values.put("ARTIST", artist);
            databaseHelper.database.insertWithOnConflict("tableAlias", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }).subscribeOn(Schedulers.io()).subscribe());
        HashMap aliases = new HashMap<>();
        aliases.put(Integer.valueOf(AliasType.ALIAS_TYPE_SONG.ordinal()), songName);
        aliases.put(Integer.valueOf(AliasType.ALIAS_TYPE_ARTIST.ordinal()), artist);
        page.cacheMap.put(songKey, aliases);
        ThreadPools.execute(() -> {
            JSONObject object = new JSONObject();
            try {
                object.put("ytId", songKey);
                object.put("alias", URLEncoder.encode(songName, "utf-8"));
                object.put("artist", URLEncoder.encode(artist, "utf-8"));
            } catch (JSONException | UnsupportedEncodingException ex) {}
            MixerBoxUtils.sendTraceEvent(page, "SetSongAlias", object);
        });
        MusicServiceBinder playerController = page.playerController;
        if (playerController != null) {
            MixerBoxMusicPlayerService service = playerController.service;
            boolean changed = false;
            for (Object queued : service.songList) {
                SongItem item = (SongItem) queued;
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

            if (changed) {
                MusicPlayer activePlayer = service.getActivePlayer();
                PlayerBinder windowPlayerController = service.windowPlayerController;
                if (activePlayer == windowPlayerController) {
                    windowPlayerController.updateNotification();
                }
            }
        }

        editDialog.onSaved.run();
        if (editDialog.dialog.isShowing()) {
            editDialog.dialog.dismiss();
        }
    }

    public AliasDialog(FragmentActivity activity, SongItem songItem, Runnable onSaved) {
        this.activity = activity;
        this.song = songItem;
        this.onSaved = onSaved;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        this.dialog = dialog;
        dialog.getWindow().setSoftInputMode(5);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_auto_complete, null);
        view.findViewById(R.id.ll_dialog_bottom).setBackgroundColor(ThemeManager.getActionBarColor(activity));
        ((TextView) view.findViewById(R.id.tv_dialog_bottom_sheet_title))
                .setText(activity.getResources().getString(R.string.modify_information_of_song));
        ((TextView) view.findViewById(R.id.tv_content))
                .setText(activity.getResources().getString(R.string.original_title) + ": " + songItem.name);
        ((TextView) view.findViewById(R.id.tv_tag_song_name))
                .setText(activity.getResources().getString(R.string.song_name) + ": ");
        ((TextView) view.findViewById(R.id.tv_tag_artist))
                .setText(activity.getResources().getString(R.string.artists) + ": ");
        this.songNameInput = (AutoCompleteTextView) view.findViewById(R.id.tv_auto_complete_song_name);
        this.artistInput = (AutoCompleteTextView) view.findViewById(R.id.tv_auto_complete_artist);
        this.songNameInput.setAdapter(new SuggestionAdapter(activity));
        this.artistInput.setAdapter(new SuggestionAdapter(activity));
        TextView yesButton = (TextView) view.findViewById(R.id.btn_dialog_yes);
        this.doneButton = yesButton;
        MixerBoxUtils.setSpacedUpperText(yesButton, activity.getResources().getString(R.string.done), 0.4F);
        TextView noButton = (TextView) view.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(noButton, activity.getResources().getString(R.string.dialog_cancel), 0.4F);
        noButton.setOnClickListener(new ClickAction(this, 0));
        // Non-empty text gives a usable done button at full opacity with a stroke background;
        // empty text disables it, fades it to half opacity and removes the background.
        this.songNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasText = s.length() > 0;
                doneButton.setEnabled(hasText);
                doneButton.setAlpha(hasText ? 1.0f : 0.5f);
                doneButton.setBackgroundResource(hasText ? R.drawable.bg_dialog_button_gray_stroke : 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The keyboard's action on the song name moves to the artist; on the artist it saves.
        this.songNameInput.setOnEditorActionListener((v, actionId, event) -> artistInput.requestFocus());
        this.artistInput.setOnEditorActionListener((v, actionId, event) -> doneButton.performClick());
        this.doneButton.setOnClickListener(new ClickAction(this, 1));
        dialog.setContentView(view);
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
            // A sheet dragged to the hidden state (5) closes the dialog.
            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dialog.cancel();
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
            behavior.setPeekHeight(view.getHeight());
            if (activity instanceof MainPage) {
                ((MainPage) activity).setPlayerIndex(behavior.getState());
            }
            artistInput.requestFocus();
        });
    }
}
