/*
 * Sends imported playlists and liked tracks to the server. syncBatchPlaylist builds a
 * BackupBatchImport from a JSON array, serializes it with Gson and posts it through
 * ApiClient.enqueuePost, with ApiResponseHandler receiving the reply. likeAllTracks posts a form
 * of track IDs through ApiClient.executePost and reports the count to the task. Both methods
 * return quietly on null input and print exceptions instead of rethrowing.
 */
package unnamed;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;

import lanmevia.mb32.model.BackupBatchImport;
import lanmevia.mb32.model.BackupBatchImportItem;
import lanmevia.mb32.model.BackupBatchImportList;

import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PlaylistBatchSync {

    public static void syncBatchPlaylist(Activity activity, JSONArray playlists, ImportTask task) {
        if (playlists == null) {
            return;
        }
        try {
            BackupBatchImport backupBatchImport = new BackupBatchImport();
            for (int i = 0; i < playlists.length(); i++) {
                JSONObject playlist = playlists.getJSONObject(i);
                BackupBatchImportList info = new BackupBatchImportList();
                // A playlist without a name is sent with an empty name.
                info.setName(playlist.optString("name", ""));

                JSONArray content = playlist.optJSONArray("content");

                // One playlist lacking a content array ends the whole sync, so nothing is posted,
                // not even the playlists already collected.
                if (content == null)
                    return;

                ArrayList<BackupBatchImportItem> items = new ArrayList<>();
                for (int j = 0; j < content.length(); j++) {
                    BackupBatchImportItem item = new BackupBatchImportItem();
                    item.setForeignId(content.getString(j));
                    items.add(item);
                }
                info.setItems(items);
                backupBatchImport.add(info);
            }

            // The action parameter is appended to the mChangePlaylist URL with an ampersand.
            String requestPath = ApiClient.buildUrl("mChangePlaylist", null) + "&action=batchCreate";
            String json = new Gson().toJson(backupBatchImport);
            // Any failure before this point, such as an element that is not a JSON object, is
            // caught below, and the task is never notified.
            ApiClient.enqueuePost(requestPath, json, new ApiResponseHandler(activity, task));

        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
    }

    public static void likeAllTracks(JSONArray likes, ImportTask task) {
        if (likes == null) {
            return;
        }
        try {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (int i = 0; i < likes.length(); i++) {
                // Indices are reversed: with three likes, element 0 becomes musics[2] and element
                // 2 becomes musics[0]; every entry gets t set to "yt".
                formBuilder.add("musics[" + (likes.length() - i - 1) + "][t]", "yt");
                // A non-string element throws ClassCastException, which the catch below handles,
                // so no request is sent.
                formBuilder.add("musics[" + (likes.length() - i - 1) + "][f]", (String) likes.get(i));
            }

            Response response = ApiClient.executePost(ApiClient.buildLikeUrl(false), formBuilder.build());

            // The task hears only of a successful reply whose "like" field is true; any other
            // reply ends silently.
            if (response != null && response.isSuccessful()) {
                JSONObject jsonRet = new JSONObject(response.body().string());
                if (jsonRet.optBoolean("like", false)) {
                    task.onCompleted(likes.length());
                }
            } else if (response != null) {
                // A failed response is closed here, while a successful body is consumed and closed
                // by string().
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
