/*
 * Handles the response to a playlist comments request by replacing the holder fragment's comments
 * with the body's getPlaylistComments array. UI work is posted as UiUpdateRunnable codes. Success
 * posts code 0 only when the array is present and then always posts code 1. Failure posts code 2
 * after the base handling.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.MainPage;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlaylistCommentsCallback extends ApiCallback {
   public final MainPage page;
   public final int pageSize = 100;
   public final PlaylistCommentsFragment holder;

   public PlaylistCommentsCallback(PlaylistCommentsFragment holder, Context context, MainPage page) {
      super(context, false);
      this.holder = holder;
      this.page = page;
   }

   @Override
   public final void failure(String body, Response response, Throwable error) {
      super.failure(body, response, error);
      this.runOnUIThread(new UiUpdateRunnable(this, 2));
   }

   @Override
   public final void success(String body, Response response, Request request) {
      super.success(body, response, request);

      JSONObject root;
      try {
         root = new JSONObject(body);
      } catch (JSONException e) {
         e.printStackTrace();
         // An unparsable body becomes an empty object, so the array lookup below gives null and
         // the existing comments are kept.
         root = new JSONObject();
      }

      JSONArray commentArray = root.optJSONArray("getPlaylistComments");
      if (commentArray != null) {
         PlaylistCommentsFragment holder = this.holder;
         holder.comments.clear();
         int length = commentArray.length();
         for (int i = 0; i < length; i++) {
            JSONObject commentObject = commentArray.optJSONObject(i);
            // Array elements that are not objects are skipped.
            if (commentObject != null) {
               PlaylistCommentItem item = new PlaylistCommentItem(this.page, commentObject);
               holder.comments.add(item);
            }
         }

         // With 150 comments reported, the load-more row is appended and loadedCount becomes 100;
         // with exactly 100 it is not appended. loadedCount takes the page size, not the number of
         // rows parsed.
         if (holder.commentsCount > this.pageSize) {
            try {
               JSONObject moreObject = new JSONObject();
               moreObject.put("title", "more");
               LoadMoreItem loadMoreItem = new LoadMoreItem(this.page, moreObject, false);
               holder.comments.add(loadMoreItem);
               holder.loadedCount = this.pageSize;
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

         this.runOnUIThread(new UiUpdateRunnable(this, 0));
      }
      this.runOnUIThread(new UiUpdateRunnable(this, 1));
   }
}
