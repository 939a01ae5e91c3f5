/*
 * Click listener for SongSelectDialog buttons, chosen by action code. Action 0 cancels the dialog,
 * 1 confirms the selected song, and any other value starts a video search from the search field.
 * The search result comes back through ApiResponseHandler with code 12.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

public final class ViewClickHandler
implements View.OnClickListener {
    public final int action;
    public final SongSelectDialog owner;


    @Override
    public final void onClick(View view) {
        int n = this.action;
        SongSelectDialog songSelectDialog = this.owner;
        switch (n) {
            // An empty query does nothing. Otherwise the keyboard is hidden, focus is cleared, OK
            // is disabled and the progress bar is shown, all before the request is posted.
            default: {
                String query = ((SongSelectDialog)songSelectDialog).searchField.getText().toString();
                if (query.isEmpty()) {
                    return;
                }
                EditText editText = songSelectDialog.searchField;
                MainPage mainPage = songSelectDialog.activity;
                mainPage.hideKeyboard(editText);
                songSelectDialog.searchField.clearFocus();
                // OK stays disabled while the search is pending, so a stale selection cannot be
                // confirmed.
                songSelectDialog.setOkEnabled(false);
                if (songSelectDialog.progressBar != null) {
                    songSelectDialog.progressBar.setVisibility(View.VISIBLE);
                }
                lanmevia.mb32.model.SearchVideoRequest searchVideoRequest = new lanmevia.mb32.model.SearchVideoRequest();
                searchVideoRequest.setQ(query);
                // The request is serialised to JSON with Gson and posted to the searchVideo
                // endpoint.
                ApiClient.postJson(ApiClient.buildApiUrl("searchVideo"), new com.google.gson.Gson().toJson(searchVideoRequest), new ApiResponseHandler((SongSelectDialog)songSelectDialog, mainPage, 12));
                return;
            }
            case 1: {
                // The selection is looked up in itemCache by selectedIndex; when no item is cached
                // there, the click is ignored and the dialog stays open.
                SongItem songItem = (SongItem)songSelectDialog.itemCache.get(songSelectDialog.selectedIndex);
                if (songItem == null) {
                    return;
                }
                // The host is told about the song only if one is set; the dialog is dismissed
                // either way.
                PodcastPickListener podcastPickListener = songSelectDialog.host;
                if (podcastPickListener != null) {
                    podcastPickListener.onSongSelected(songItem);
                }
                Dialog dialog = songSelectDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            // Case 0 leaves the switch and reaches the cancel call; unlike dismiss, cancel also
            // runs the dialog's cancel listener.
            case 0: 
        }
        ((SongSelectDialog)songSelectDialog).getDialog().cancel();
    }

    public ViewClickHandler(SongSelectDialog songSelectDialog, int n) {
        this.action = n;
        this.owner = songSelectDialog;
    }
}
