/*
 * Turns a server response into updates on whatever object made the request, choosing the handling
 * by requestType. The owner is cast to a different class in each branch; the branch parses the
 * JSON body, writes the results into that owner's fields, and then sends a numbered runnable
 * through runOnUIThread to update the views. Almost every success branch calls super.success
 * before doing its own work, and every failure branch calls super.failure. The pairing of
 * requestType and owner class is fixed by whoever builds the handler. Three constructors exist,
 * and two of them fix the type themselves: 8 for the merge dialog and 17 for the import task.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.draritra.vlive.DraritraSDK;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.AuthMergeResponse;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseHandler extends ApiCallback {
    /**
     * Chooses the branch in both success and failure. A value with no case in success falls
     * through to applySocialFeed. A value with no case in failure gets only super.failure.
     */
    public final int requestType;
    /**
     * Each branch casts this object to the class it expects. An owner that does not match
     * requestType fails with a ClassCastException in that branch.
     */
    public final Object owner;

    /**
     * Makes the handler for the account-merge request (type 8), whose owner is the merge dialog.
     */
    public ApiResponseHandler(MergeAccountDialog dialog, Context context) {
        super(context, false);
        this.requestType = 8;
        this.owner = dialog;
    }

    /**
     * The general constructor. The caller picks requestType, and it must match the runtime class
     * of owner.
     */
    public ApiResponseHandler(Object owner, Context context, int requestType) {
        super(context, false);
        this.requestType = requestType;
        this.owner = owner;
    }

    /**
     * Makes the handler for the import request (type 17). On success, super.success runs and then
     * task.start() is called; the body is not read.
     */
    public ApiResponseHandler(Activity context, ImportTask task){
        super(context, false);
        this.requestType = 17;
        this.owner = task;
    }

    /**
     * Handles type 20 for a GenreFragment. Rows are built on the callback's thread into a new
     * local list, with small native ads placed between them. The fragment's list is swapped for
     * the new one only inside the UI-thread runnable.
     */
    private void insertNativeAds(String json, Response response, Request request) {
        super.success(json, response, request);
        GenreFragment fragment = (GenreFragment) owner;
        // An item needs the activity as its Context. A detached fragment therefore stops here,
        // after super.success has already run.
        if (fragment.getActivity() == null) return;
        if (response == null) {
            return;
        }

        ArrayList items = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            // The page object is looked up under the fragment's own requestType field rather than
            // under a fixed name, and its "items" array is read from it.
            JSONArray itemArray = obj.getJSONObject(fragment.requestType).getJSONArray("items");
            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject itemObj = itemArray.getJSONObject(i);
                // Each raw item is first changed by rewritePlaylistType and then added as rows.
                // addHomeItem gets the index and the number of items after it; with 6 items, the
                // first gets (0, 5) and the last gets (5, 0).
                GenreFragment.rewritePlaylistType(fragment, itemObj);

                MixerBoxUtils.addHomeItem(items, itemObj, fragment.getActivity(), i, itemArray.length() - i - 1);

                // a small native ad after every fifth item, starting at the third
                if (i % 5 == 2) {
                    boolean hideAd = AlertHelper.shouldHideAds(fragment.getActivity());
                    boolean showAd = SysInfoManager.loadSysInfo().getAd().getBanner().getShouldShowAd();
                    // A missing preference returns -1, and -1 / 1000 is 0 in integer division. The
                    // check firstTime > 0 then fails, so no ad is added.
                    long firstTime = PreferenceCache.getLong(-1L, "firstlaunchtime", fragment.getActivity()) / 1000;
                    // With i % 5 == 2, ad slots come after the items at indexes 2, 7, 12 and so
                    // on. All three conditions are read again for each slot.
                    if (showAd && !hideAd && firstTime > 0 && firstTime < 1596240000) {
                        JSONObject adJson = new JSONObject();
                        try {
                            adJson.put("type", "nativeAd");
                            adJson.put("style", "small");
                            adJson.put("margin", false);
                            NativeAdItem adItem = new NativeAdItem(adJson, fragment.getActivity());
                            adItem.margin = true;
                            items.add(adItem);
                        } catch (Exception e) {
                            ErrorReporter.getInstance().report(e);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop early. The rows added before it are still published
            // below.
            e.printStackTrace();
        }
        // The list is the adapter's: it changes on the UI thread, with the refresh.
        runOnUIThread(() -> {
            fragment.viewModel.historyItems.clear();
            fragment.viewModel.historyItems.addAll(items);
            // The items are reindexed after the swap. The refresh runnable is called directly
            // because this lambda already runs on the UI thread.
            GenreFragment.reindexItems(fragment);
            new FragmentRefreshRunnable(this, 1).run();
        });
    }

    /**
     * Handles type 16 for a FaqMenuFragment. It fills the page's row and grid arrays and the menu
     * titles from the body, then hides the overlay.
     */
    private void applyCategories(String json, Response response, Request request) {
        super.success(json, response, request);
        FaqMenuFragment fragment = (FaqMenuFragment) owner;
        // The fragment is marked loaded, and its content is shown, before parsing starts. A body
        // that fails to parse still leaves the content visible.
        fragment.loaded = true;
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.contentLayout.setVisibility(View.VISIBLE);
        // Resetting the rows to an empty array first means a body without "top_question" leaves
        // zero rows instead of the previous ones.
        fragment.mainPage.rowItems = new AppFlags[0];
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray rowArray = obj.getJSONArray("top_question");
            final int rowCount = rowArray.length();
            fragment.mainPage.rowItems = new AppFlags[rowCount];
            for (int i = 0; i < rowCount; i++) {
                AppFlags row = gson.fromJson(rowArray.get(i).toString(), AppFlags.class);
                Preconditions2.checkNotNull(row);
                fragment.mainPage.rowItems[i] = row;
            }
            JSONArray gridArray = obj.getJSONArray("category");
            // The grid is jagged: each element of "category" becomes one row with its own length.
            // For example, [[a,b],[c]] gives rows of length 2 and 1.
            fragment.mainPage.gridItems = new AppFlags[gridArray.length()][];
            for (int i = 0; i < gridArray.length(); i++) {
                JSONArray array = (JSONArray) gridArray.get(i);
                fragment.mainPage.gridItems[i] = new AppFlags[array.length()];
                for (int j = 0; j < array.length(); j++) {
                    AppFlags cell = gson.fromJson(array.get(j).toString(), AppFlags.class);
                    Preconditions2.checkNotNull(cell);
                    fragment.mainPage.gridItems[i][j] = cell;
                }
            }
            JSONArray titleArray = obj.getJSONArray("mapping_names");
            fragment.menuItems = new String[titleArray.length()];
            for (int i = 0; i < titleArray.length(); i++) {
                fragment.menuItems[i] = titleArray.getString(i);
            }
            // The overlay task is posted only when all three arrays parsed. Any exception skips
            // it.
            runOnUIThread(new OverlayHideTask(fragment, 15));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles type 25 for a RelatedAccountFragment. It adds a text section and one row per related
     * account to the fragment's itemList.
     */
    private void applyRelatedUsers(String json, Response response, Request request) {
        super.success(json, response, request);
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("getRelatedUsers")) {
                JSONArray array = obj.getJSONArray("getRelatedUsers");
                RelatedAccountFragment fragment = (RelatedAccountFragment) owner;
                // The header is added only when there is at least one account. It goes into
                // itemList before the accounts, because rows are appended in order.
                if (array.length() > 0 ) {
                    String message = fragment.getActivity().getResources().getString(R.string.tv_find_account_hint);
                    String title = fragment.getActivity().getResources().getString(R.string.tv_used_account);
                    fragment.itemList.add(new TextSectionItem(fragment.getActivity(), title, message));
                }
                for (int i = 0; i < array.length(); i ++ ) {
                    JSONObject accountObj = array.getJSONObject(i);
                    if (accountObj == null) continue;
                    RelatedAccountItem item = new RelatedAccountItem(accountObj, fragment.getActivity());
                    fragment.itemList.add(item);
                }
                // Runnable 0 is posted only when the "getRelatedUsers" key exists. Runnable 1
                // below is posted whether or not the key exists, but not after a parse exception,
                // which returns first.
                runOnUIThread(new ViewVisibilityRunnable(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            runOnUIThread(new ViewVisibilityRunnable(this, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles type 26 for an IndicatorListFragment. It appends the popular-podcast items to the
     * fragment's list and then a hidden load-more row, and tells the UI which of three outcomes
     * happened.
     */
    private void applyItunesPopular(String json, Response response, Request request) {
        super.success(json, response, request);
        if (response == null) {
            return;
        }


        try {
            JSONObject obj = new JSONObject(json).optJSONObject("getItunesPopularPodcasts");
            if (obj != null) {
                JSONArray array = obj.getJSONArray("items");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject itemObj = array.getJSONObject(i);
                    // optString gives "" for a missing type, so the comparison cannot meet a null.
                    // Grid items are stored with no divider and no bottom padding.
                    if (itemObj.optString("type").equals("grid")) {
                        itemObj.put("showDivider", false);
                        itemObj.put("showBottomPadding", false);

                    }
                    MixerBoxUtils.addHomeItem(((IndicatorListFragment) owner).items, itemObj, ((IndicatorListFragment) owner).getActivity(), i, array.length() - i - 1);
                }
                    DeliveryRunnable delivery;
                    try {
                        JSONObject json1 = new JSONObject();
                        json1.put("title", "more shows");
                        LoadMoreItem item = new LoadMoreItem(((IndicatorListFragment) owner).getActivity(), json1, false);
                        // The load-more row is appended hidden, after all the podcast rows.
                        item.visible = false;
                        ((IndicatorListFragment) owner).items.add(item);
                        // Runnable 0 marks the normal path. Runnable 1 is chosen when building the
                        // row throws a JSONException.
                        delivery = new DeliveryRunnable(this, 0);
                    } catch (JSONException e) {
                        e.getMessage();
                        delivery = new DeliveryRunnable(this, 1);
                    } catch (Throwable e) {
                        // Any other throwable posts runnable 2 first and is then rethrown, so the
                        // UI is signalled before the error propagates.
                        runOnUIThread(new DeliveryRunnable(this, 2));
                        throw e;
                    }
                    runOnUIThread(delivery);
            }

        } catch (JSONException e) {
            e.getMessage();
        }
    }


    @Override
    public final void success(String json, Response response, Request request) {
        // Types 0, 2, 14, 15, 21, 24 and 29 have no case of their own and go to applySocialFeed
        // through the default branch.
        switch (requestType) {
            case 28: {
                // Type 28 is the only branch that does not call super.success before its own
                // handling.
                applyVectorComments(json, response);
                return;
            }
            case 27: {
                applySongComments(json, response, request);
                return;
            }
            case 26: {
                applyItunesPopular(json, response, request);
                return;
            }
            case 25: {
                applyRelatedUsers(json, response, request);
                return;
            }
            case 23: {
                applyPodcastShowPage(json, response, request);
                return;
            }
            case 22: {
                applyNotificationSettings(json, response, request);
                return;
            }
            case 20: {
                insertNativeAds(json, response, request);
                return;
            }
            case 19: {
                applyPodcastEpisodes(json, response, request);
                return;
            }
            case 18: {
                sendPlaylistsScript(json, response, request);
                return;
            }
            case 16: {
                applyCategories(json, response, request);
                return;
            }
            case 17: {
                ImportTask task = (ImportTask)owner;
                super.success(json, response, request);
                task.start();
                return;
            }
            case 13: {
                applyVectorItems(json, response, request);
                return;
            }
            case 12: {
                super.success(json, response, request);
                SongSelectDialog dialog = (SongSelectDialog)owner;
                Dialog ld = dialog.getDialog();
                // Nothing is shown when the request gave no response or the dialog is gone or no
                // longer showing.
                if (response == null || ld == null || !ld.isShowing()) return;
                JSONArray items = null;
                try {
                    JSONObject result = new JSONObject(json);
                    items = result.getJSONObject("searchVideo").getJSONArray("items");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // items stays null when the "searchVideo" path failed to parse, and the branch
                // ends without touching the dialog.
                if (items == null) return;
                ArrayList rows = new ArrayList();
                dialog.itemCache.clear();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject obj = items.optJSONObject(i);
                    // Only items of type "music" become rows. Each gets 0 as its count of items
                    // after it.
                    if (obj == null || !obj.optString("type").equals("music")) continue;
                    MixerBoxUtils.addHomeItem(rows, obj, dialog.activity, i, 0);
                }
                dialog.selectedIndex = -1;
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i) instanceof SongEntry) {
                        SongEntry item = (SongEntry)rows.get(i);
                        item.selectable = true;
                        item.enabled = true;
                        item.selectMode = 1;
                        // selectedIndex was reset to -1 above, so only the first song entry is
                        // marked selected and becomes the selection.
                        if (dialog.selectedIndex == -1) {
                            item.selected = true;
                            dialog.selectedIndex = i;
                        }
                        JSONObject obj = item.toJson();
                        SongItem songItem = new SongItem(obj);
                        // The cache is keyed by row index, while order counts only song entries.
                        // For rows [header, song, song], the keys are 1 and 2 and the orders are 0
                        // and 1.
                        songItem.order = dialog.itemCache.size();
                        dialog.itemCache.put(i, songItem);
                    }
                }
                // The list is the adapter's: it changes on the UI thread, with the refresh.
                runOnUIThread(() -> {
                    dialog.items.clear();
                    dialog.items.addAll(rows);
                    new DialogDismissRunnable(this, 1).run();
                });
                return;
            }
            case 11: {
                // Handles type 11, replace-song search. The candidates are filled like the type 12
                // search, but from the "searchDisplacingVideo" key and through the dialog's cache.
                ReplaceSongDialog dialog = (ReplaceSongDialog) owner;
                super.success(json, response, request);
                if (response == null) return;
                try {
                    ArrayList rows = new ArrayList();
                    dialog.cache.clear();
                    JSONObject result = new JSONObject(json);
                    JSONArray items = result.getJSONObject("searchDisplacingVideo").getJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        MixerBoxUtils.addHomeItem(rows, item, dialog.context, i, items.length() - i - 1);
                    }
                    dialog.selectedIndex = -1;
                    boolean setFirst = true;
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i) instanceof SongEntry) {
                            SongEntry item = (SongEntry)rows.get(i);
                            item.selectable = true;
                            item.enabled = true;
                            item.selectMode = 1;
                            // setFirst makes only the first song candidate selected. If none
                            // is a song, selectedIndex stays -1.
                            if (setFirst) {
                                item.selected = true;
                                dialog.selectedIndex = i;
                                setFirst = false;
                            }
                            JSONObject obj = ((ListItem) rows.get(i)).getJson();
                            SongItem songItem = new SongItem(obj);
                            // As in type 12, order is the count of songs already cached, so it can
                            // differ from the row index i used as the key.
                            songItem.order = dialog.cache.size();
                            dialog.cache.put(i, songItem);
                        }
                    }
                    // The list is the adapter's: it changes on the UI thread, with the refresh.
                    runOnUIThread(() -> {
                        dialog.candidates.clear();
                        dialog.candidates.addAll(rows);
                        new SearchResultRunnable(this, 1).run();
                    });
                } catch (JSONException e) {
                    // On a parse error, runnable 2 is posted. Runnable 3 then follows on both the
                    // error path and the normal path.
                    ErrorReporter.getInstance().report(e);
                    runOnUIThread(new SearchResultRunnable(this, 2));
                }
                runOnUIThread(new SearchResultRunnable(this, 3));
                return;
            }
            case 10: {
                super.success(json, response, request);
                // The request's song is the value field of the PlaybackPoller owner. It is handed
                // to dispatch runnable 4, and the body is not read.
                SongItem item = (SongItem) ((PlaybackPoller)owner).value;
                runOnUIThread(new DispatchRunnable4(4, this, item));
                return;
            }
            case 9: {
                // Handles type 9. A dj row is added to the dialog's reactions for each feed item
                // whose operator is a user.
                ReactionListDialog dialog = (ReactionListDialog) owner;
                super.success(json, response, request);
                try {
                    JSONObject obj = new JSONObject(json);
                    // isNull is true for both a missing key and JSON null. Either way the branch
                    // returns without posting the overlay task.
                    if (obj.isNull("socialFeed")) return;
                    JSONArray items = obj.optJSONObject("socialFeed").optJSONArray("items");
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        String operatorType = item.optString("operatorType");
                        if (!operatorType.equals("user")) continue;
                        JSONObject operator = item.optJSONObject("operator");
                        if (operator == null) continue;
                        // Each field has a fallback: id, else ref, else "". An operator {ref:"x"}
                        // gives "x". Name falls back to title, and thumbnail to thumbnailHQ, in
                        // the same way.
                        String djId = operator.isNull("id") ? (operator.isNull("ref") ? "" : operator.optString("ref")) : operator.optString("id");
                        String djName = operator.isNull("name") ? (operator.isNull("title") ? "" : operator.optString("title")) : operator.optString("name");
                        String djThumb = operator.isNull("thumbnail") ? (operator.isNull("thumbnailHQ") ? "" : operator.optString("thumbnailHQ")) : operator.optString("thumbnail");
                        // optInt returns 0 when listCount is missing, so the row's size is 0.
                        int size = operator.optInt("listCount");
                        operator.optBoolean("isArtist", true);
                        operator.optInt("followingCount");
                        operator.optInt("followerCount");
                        Context context = dialog.context;
                        JSONObject djObj = new JSONObject();
                        try {
                            djObj.put("type", "dj");
                            djObj.put("ref", djId);
                            djObj.put("title", djName);
                            djObj.put("size", size);
                            djObj.put("thumbnailHQ", djThumb);
                            djObj.put("thumbnail", djThumb);
                            // The row is always stored with isArtist false, whatever the operator
                            // says.
                            djObj.put("isArtist", false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        DjListItem dj = new DjListItem(djObj, context);
                        dj.dirty = true;
                        dialog.reactions.add(dj);
                    }
                    runOnUIThread(new OverlayHideTask(this, 9));
                } catch (Exception e) {
                    // a malformed feed is ignored
                }
                return;
            }
            case 8: {
                // Handles type 8, a successful merge: the result is logged, the login state is
                // written to the preference cache, and MergeRunnable 3 is posted.
                final MergeAccountDialog mergeAccountDialog = (MergeAccountDialog) owner;
                super.success(json, response, request);
                try {
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    AuthMergeResponse mergeRes = (AuthMergeResponse) gson.fromJson(json, AuthMergeResponse.class);
                    // An exception in the getter chain below is caught. The writes made before it
                    // stay, and MergeRunnable 3 is not posted.
                    mergeAccountDialog.logMergeResult(0, true);
                    PreferenceCache.putString(mergeAccountDialog.getContext(), "loginType", mergeRes.getAuthMerge().getAuthType());
                    PreferenceCache.putString(mergeAccountDialog.getContext(), "mbidtoken",
                            mergeRes.getAuthMerge().getMbIdAuth().getAccessToken());
                    PreferenceCache.putString(mergeAccountDialog.getContext(), "useremail", mergeRes.getAuthMerge().getEmail());
                    PreferenceCache.putBoolean(mergeAccountDialog.getContext(), "isemaillogin", true);
                    PreferenceCache.putBoolean(mergeAccountDialog.getContext(), "islogin", true);
                    PreferenceCache.putBoolean(mergeAccountDialog.getContext(), "servererror", false);
                    PreferenceCache.putBoolean(mergeAccountDialog.getContext(), "keyisfacebooklogin", false);
                    PreferenceCache.putBoolean(mergeAccountDialog.getContext(), "needbindingmbid", false);
                    runOnUIThread(new MergeRunnable(mergeAccountDialog, 3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 7: {
                super.success(json, response, request);
                // Handles type 7, loading a comment's replies. reserved is cleared and
                // repliesLoaded is set before parsing, so they hold even when parsing fails.
                SocialCommentItem item = (SocialCommentItem) owner;
                item.reserved = false;
                item.repliesLoaded = true;
                try {
                    JSONObject obj = new JSONObject(json);
                    // A missing "items" array leaves replies null. The resulting exception reaches
                    // the catch, which posts progress task 2 instead of 1.
                    JSONArray replies = obj.getJSONObject("socialFeed").optJSONArray("items");
                    item.replyItems.clear();

                    for (int i = 0; i < replies.length(); i++) {
                        item.replyItems.add(replies.getJSONObject(i));
                    }
                    // After the replies comes one "comment_field" entry carrying the comment id,
                    // and the top-fan flag when it is set.
                    JSONObject fieldObj = new JSONObject();
                    fieldObj.put("type", "comment_field");
                    fieldObj.put("commentId", item.commentId);
                    if (item.isMeTopFan) {
                        fieldObj.put("isMeTopFans", true);
                    }
                    item.replyItems.add(fieldObj);
                    item.replyItems.toString();
                    runOnUIThread(new ProgressHideTask(this, 1));
                } catch (Exception e) {
                    runOnUIThread(new ProgressHideTask(this, 2));
                }
                return;
            }
            case 6: {
                // Handles type 6, posting a comment. A comment object is built with the current
                // user as its operator and handed to the UI. The comment event is then sent and
                // the action logged, with field-update tasks 0 and 1 around all of it.
                FeedItemAdapter adapter = (FeedItemAdapter) owner;
                super.success(json, response, request);
                runOnUIThread(new CommentFieldUpdateTask(this, 0));
                String commentId = null;
                try {
                    JSONObject profileObj = new JSONObject();
                    // adapter.context must be the MainPage, because the user's id, name and avatar
                    // URL are read from it.
                    profileObj.put("id", ((MainPage)adapter.context).userId);
                    profileObj.put("name", ((MainPage)adapter.context).userName);
                    profileObj.put("thumbnail", ((MainPage)adapter.context).userAvatarUrl);
                    profileObj.put("isArtist", false);
                    JSONObject obj = new JSONObject(json);
                    obj = obj.getJSONObject("socialFeed");
                    commentId = obj.getString("commentId");
                    obj.put("type", "socialFeedComment");
                    obj.put("operator", profileObj);
                    if (adapter.highlighted) obj.put("isTopFans", true);
                    runOnUIThread(new io.sentry.TargetArgumentRunnable(28, this, obj));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // commentId stays null when the body failed to parse before "commentId" was read.
                // The event is still sent with true.
                FeedItemAdapter.sendCommentEvent(adapter, commentId, true);
                AlertHelper.logEvent("socialComment", (MainPage) adapter.context);
                runOnUIThread(new CommentFieldUpdateTask(this, 1));
                return;
            }
            // Handles type 5, refreshing podcast recommendations. Each item is tagged as a
            // recommended podcast before it is copied into the owner's list.
            case 5: {
                super.success(json, response, request);
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.has("refreshRecommendPodcasts")) {
                        JSONObject refreshResult = obj.getJSONObject("refreshRecommendPodcasts");
                        JSONArray items = refreshResult.optJSONArray("items");
                        if (items != null && items.length() > 0) {
                            JSONArray parsedItems = new JSONArray();
                            for (int i = 0; i < items.length(); i ++) {
                                JSONObject item = items.getJSONObject(i);
                                item.put("type", "podcast");
                                item.put("isRecommendation", true);
                                parsedItems.put(item);
                                // The refill and runnable 1 run once per item. With 3 items, the
                                // list is refilled with 1, then 2, then 3 entries, and runnable 1
                                // is posted three times; the final list holds all 3.
                                ArrayList<JSONObject> itemList = ((DialogOwner)owner).items;
                                itemList.clear();
                                for (int j = 0; j < parsedItems.length(); j ++) {
                                    try {
                                        itemList.add(parsedItems.getJSONObject(j));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                runOnUIThread(new MainPageActionRunnable2(this, 1));
                            }
                        } else {
                            // An empty or missing "items" array posts runnable 2. A body without
                            // "refreshRecommendPodcasts" posts nothing.
                            runOnUIThread(new MainPageActionRunnable2(this, 2));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                super.success(json, response, request);
                // Type 4 posts bus event 1 with the SocialFeedItem owner as its payload, and the
                // body is not read.
                BusEvent event = new BusEvent(1);
                event.payload = (SocialFeedItem) owner;
                EventBus.getDefault().post(event);
                return;
            }
            case 3: {
                // Handles type 3 for a saved episode. It reads the episode's show id and records a
                // click trace. It then stores the show id in the saved-episodes table and hides
                // the overlay.
                EpisodeItem2 item = (EpisodeItem2) owner;
                super.success(json, response, request);
                if (json != null) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        obj = obj.getJSONObject("response").getJSONObject("episode");
                        if (obj.has("show_id")) {
                            item.showId = obj.optString("show_id");
                            // A show_id key that is present but empty skips the trace, the table
                            // update and the overlay task.
                            if (!item.showId.isEmpty()) {
                                JSONObject json1 = new JSONObject();
                                try {
                                    json1.put("podcast_id", item.showId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                MixerBoxUtils.sendTraceEvent(item.page, "ClickPodcastFromFav", json1);


                                final DatabaseHelper databaseHelper = item.page.getDatabaseHelper();
                                String id = item.episodeId;
                                String showId = item.showId;
                                SQLiteDatabase database = databaseHelper.database;
                                // The row is updated only while the database is open. The overlay
                                // task is posted in either case.
                                if(database.isOpen()) {

                                    ContentValues cv = new ContentValues();
                                    cv.put("EPISODE_SHOW_ID", showId);
                                    database.update("tableSavedEpisode", cv, "EPISODE_ID=?", new String[]{String.valueOf(id)});


                                }
                                runOnUIThread(new OverlayHideTask(this, 4));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Handles type 1, the identity token. The token and its expiry are stored in static
            // fields of DraritraManager2, and a non-empty token is passed to the SDK.
            case 1: {
                super.success(json, response, request);
                try {
                    JSONObject obj = new JSONObject(json);
                    obj = obj.getJSONObject("auth/generateIdentityToken");
                    DraritraManager2.cachedId = obj.optString("token");
                    // expiresIn is taken as seconds and added to the current time in milliseconds.
                    // For example, 3600 adds 3,600,000 ms.
                    DraritraManager2.expiryTime = obj.optLong("expiresIn") * 1000 + Calendar.getInstance().getTimeInMillis();
                    if (!DraritraManager2.cachedId.isEmpty()) {
                        // A missing token leaves cachedId as "", and the SDK is not updated. A
                        // missing outer key throws before either field is written, so the old
                        // values stay.
                        DraritraSDK.getInstance().updateClientIdToken(DraritraManager2.cachedId);
                    }
                } catch (Exception e) {
                    // a missing token is ignored
                }
                return;
            }
            default:
                applySocialFeed(json, response, request);
        }
    }

    @Override
    public final void failure(String json, Response response, Throwable e) {
        // Each case calls super.failure and then signals its own owner. Types with no case here
        // get only super.failure.
        switch (requestType) {
            case 4:
                super.failure(json, response, e);
                runOnUIThread(new OverlayHideTask(this, 5));
                return;
            case 5:
                super.failure(json, response, e);
                runOnUIThread(new MainPageActionRunnable2(this, 0));
                return;
            case 6:
                super.failure(json, response, e);
                // The comment event is sent with a null id and false, the failure form of the
                // success path's call with true.
                FeedItemAdapter.sendCommentEvent((FeedItemAdapter) owner, null, false);
                runOnUIThread(new CommentFieldUpdateTask(this, 2));
                return;
            case 7:
                super.failure(json, response, e);
                ((SocialCommentItem) owner).reserved = false;
                runOnUIThread(new ProgressHideTask(this, 0));
                return;
            case 8: {
                super.failure(json, response, e);
                try {
                    final MergeAccountDialog mergeAccountDialog = (MergeAccountDialog) owner;
                    // MergeRunnable 1 is posted before the body is read. The error code is then
                    // logged and picks one of four follow-up runnables; an unparsable body ends
                    // after runnable 1.
                    runOnUIThread(new MergeRunnable(mergeAccountDialog, 1));
                    AuthMergeResponse mergeRes = (AuthMergeResponse) new com.google.gson.Gson().fromJson(json, AuthMergeResponse.class);
                    mergeAccountDialog.logMergeResult(mergeRes.getAuthMerge().getError().getCode(), false);
                    switch (mergeRes.getAuthMerge().getError().getCode()) {
                        case 9200: {
                            runOnUIThread(new MergeResultRunnable(mergeAccountDialog, mergeRes, 0));
                            break;
                        }
                        case 9209: {
                            runOnUIThread(new MergeRunnable(mergeAccountDialog, 2));
                            break;
                        }
                        case 9201: {
                            runOnUIThread(new MergeResultRunnable(mergeAccountDialog, mergeRes, 1));
                            break;
                        }
                        default: {
                            runOnUIThread(new MergeResultRunnable(mergeAccountDialog, mergeRes, 2));
                            break;
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 9:
                super.failure(json, response, e);
                e.getMessage();
                return;
            case 10:
                super.failure(json, response, e);
                runOnUIThread(new OverlayHideTask(this, 10));
                return;
            case 11:
                super.failure(json, response, e);
                runOnUIThread(new SearchResultRunnable(this, 0));
                return;
            case 12:
                super.failure(json, response, e);
                runOnUIThread(new DialogDismissRunnable(this, 0));
                return;
            case 15:
                super.failure(json, response, e);
                runOnUIThread(new FragmentTask((ArtistFragment) owner, 5));
                return;
            case 18: {
                super.failure(json, response, e);
                // A failed playlist search still posts the load-script event, with an empty
                // pendingQuery in place of the results that sendPlaylistsScript would set.
                NowState event = new NowState();
                event.setLoadType(WebNavigationType.LOAD_SCRIPT);
                ((SearchFragment) owner).pendingQuery = "";
                EventBus.getDefault().post(event);
                return;
            }
            case 19:
                super.failure(json, response, e);
                ((PodcastShowFragment) owner).notifyDataChanged();
                return;
            case 20: {
                super.failure(json, response, e);
                GenreFragment fragment = (GenreFragment) owner;
                View loadingView = fragment.loadingView;
                // The refresh runnable goes through the loading view's post only when that view
                // exists. loadFailed is set right away in either case.
                if (loadingView != null) {
                    loadingView.post(new FragmentRefreshRunnable(this, 0));
                }
                fragment.loadFailed = true;
                return;
            }
            case 23:
                super.failure(json, response, e);
                runOnUIThread(new TaskRunnable3(this, 18));
                return;
            case 25:
                super.failure(json, response, e);
                runOnUIThread(new ViewVisibilityRunnable(this, 2));
                return;
            case 29:
                super.failure(json, response, e);
                runOnUIThread(new ViewHider((CommentFragment) owner, 0));
                return;
            default:
                super.failure(json, response, e);
        }
    }

    /**
     * Handles type 23 for a PodcastInfoFragment. The show page's fields and at most ten episodes
     * are copied into the fragment, and a page-impression trace is sent.
     */
    private void applyPodcastShowPage(String json, Response response, Request request) {
        super.success(json, response, request);
        PodcastInfoFragment fragment = (PodcastInfoFragment) owner;
        if (response != null) {
            try {
                JSONObject details = new JSONObject(json);
                JSONObject obj = details.getJSONObject("getPodcastShowPage");
                fragment.mbId = obj.optString("mbId");
                fragment.membershipUrl = obj.optString("membershipUrl", "");
                fragment.channelId = obj.optString("pageChannelId", "");

                fragment.title = obj.optString("title");
                fragment.publisher = obj.optString("publisher");
                fragment.imageUrl = obj.optString("image_url");
                fragment.tags = obj.optJSONArray("tags");

                fragment.description = obj.optString("description");


                fragment.imageSlider = obj.optJSONObject("imageSlider");
                fragment.downloadedCount = obj.optInt("downloadedCount", 0);
                fragment.subscriberCount = obj.optInt("subscriberCount", 0);
                fragment.episodeCount = obj.optInt("episode_count", 0);

                fragment.editorPreface = obj.optString("editorPreface");
                // A non-empty preface is put before the description. For example, "A" and "B"
                // become "A<br><br>B".
                if (!fragment.editorPreface.isEmpty()) {
                    fragment.description = fragment.editorPreface + "<br><br>" + fragment.description;
                }

                // isSponsor is set when the page's channel id appears in the stored array of
                // sponsored channel ids. An empty channel id skips the check.
                if (!fragment.channelId.isEmpty()){
                    JSONArray liveVideoIdArray = PreferenceCache.getJsonArray(fragment.getActivity(),"usersponsorpagechannelids");
                    for (int index = 0; index < liveVideoIdArray.length(); index++) {
                        String channelId = liveVideoIdArray.optString(index);
                        if(fragment.channelId.equals(channelId)){
                            fragment.isSponsor = true;
                            break;
                        }
                    }
                }
                fragment.relatedPodcasts = obj.optJSONArray("relatedPodcasts");
                fragment.pageFeeds = obj.optJSONArray("pageFeeds");

                if (((MainPage)fragment.getActivity()).adminChannelIds.contains(fragment.channelId)) {
                    fragment.isFavorite = true;
                }


                // The two states are read from the local database by mbId, so they show what the
                // device has stored rather than the response.
                fragment.subscribeState = ((MainPage)fragment.getActivity()).getDatabaseHelper().queryPodcastFavorite(fragment.mbId);
                fragment.pendingState = ((MainPage)fragment.getActivity()).getDatabaseHelper().queryPodcastSubscribed(fragment.mbId);

                JSONArray items = obj.optJSONArray("items");

                ArrayList dbItems = new ArrayList<>();
                if (items != null) {
                    for (int i = 0; i < items.length(); i ++) {
                        // At most ten episodes are taken. A page with 25 items gives indexes 0 to
                        // 9.
                        if (i == 10) break;
                        obj = items.getJSONObject(i);
                        dbItems.add(EpisodeItem2.fromJson((MainPage)fragment.getActivity(), obj));
                    }
                    fragment.episodes.addAll(dbItems);
                }
                runOnUIThread(new DispatchRunnable4(12, this, dbItems));
            } catch (Exception e) {
                // an incomplete page is shown as far as it was parsed
            }
        }
        // The trace is sent even when the response was null or parsing failed, using whatever mbId
        // the fragment holds.
        try {
            JSONObject json2 = new JSONObject();
            json2.put("page", "PodcastPage");
            json2.put("podcastId", fragment.mbId);
            json2.put("mbId", fragment.mbId);
            json2.put("redirectFrom", fragment.pageName);
            json2.put("type", "sub_tab");
            MixerBoxUtils.sendTraceEvent(fragment.getActivity(), "PageImpression", json2);
        } catch (Exception e) {
            // logging failures are ignored
        }
    }




    /**
     * Handles type 22. When the server reports success, every key in seenKeys that is in the
     * settings map has its value flipped. seenKeys is then cleared, and the map is saved as a JSON
     * string.
     */
    private void applyNotificationSettings(String json, Response response, Request request) {

        super.success(json, response, request);
        PersonalizedFragment fragment = (PersonalizedFragment) owner;
        try {
            JSONObject obj = new JSONObject(json);
            obj = obj.optJSONObject("setUserSettings");
            boolean success = obj != null && obj.optBoolean("success");
            // For example, with the map {a:true} and seenKeys {a, b}, the map becomes {a:false}
            // and b is ignored. Without success, seenKeys is kept and nothing is saved.
            if (success) {
                for (String key: (HashSet<String>) fragment.seenKeys) {
                    if (fragment.notificationSettings.containsKey(key)) {
                        boolean b = !(Boolean) fragment.notificationSettings.get(key);
                        fragment.notificationSettings.put(key, b);
                    }
                }
                fragment.seenKeys.clear();
                String settings = new com.google.gson.Gson().toJson(fragment.notificationSettings);
                PreferenceCache.putString(fragment.getActivity(), "notificationssettingsmap", settings);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles type 19. Returned episodes are appended to a PodcastShowFragment that is still
     * attached, and the fragment then scrolls to the playing episode.
     */
    private void applyPodcastEpisodes(String json, Response response, Request request) {
        super.success(json, response, request);
        PodcastShowFragment fragment = (PodcastShowFragment) owner;
        if (!fragment.isAdded())return;
        if (json==null) return;
        
        try {
            JSONObject obj = new JSONObject(json).optJSONObject("getPodcastEpisodes");
            JSONArray array = obj.optJSONArray("items");
            PodcastShowFragment.appendEpisodes(fragment, array);
            fragment.notifyDataChanged();
            PodcastShowFragment.scrollToPlayEpisode(fragment);
        } catch (Exception e) {
            // A missing "getPodcastEpisodes" object leads here, and the list is still told its
            // data changed.
            fragment.notifyDataChanged();
        }
    }

    /**
     * Handles type 18. The "searchVideo" result is wrapped as {type:"playlists", data:...} and
     * stored as a string in pendingQuery. A load-script event is then posted for the page to pick
     * up.
     */
    private void sendPlaylistsScript(String json, Response response, Request request) {
        // JSONObject.put may throw a checked JSONException inside the catch block; it is rethrown unchecked
        try {
            super.success(json, response, request);
            if (json == null) return;
            SearchFragment fragment = (SearchFragment) owner;

            // A blank body returns without posting an event, unlike the failure path, which posts
            // one with an empty query.
            if (TextUtil.trim(json).toString().length() == 0) return;
            JSONObject result = new JSONObject();
            try {
                JSONObject data = new JSONObject(json);
                result.put("type", "playlists");
                // optJSONObject gives null for a missing key, and a null put removes the key, so
                // data is left out of the result.
                result.put("data", data.optJSONObject("searchVideo"));

            } catch (JSONException e) {
                // A body that is not JSON still posts the event, with data set to "".
                result.put("type","playlists");
                result.put("data","");

            }
            NowState event = new NowState();
            event.setLoadType(WebNavigationType.LOAD_SCRIPT);
            fragment.pendingQuery = result.toString();
            EventBus.getDefault().post(event);
        } catch (Throwable t) {
            // The original throwable is rethrown as it is, not wrapped.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Handles type 27 for a SongFragment. The song list comes from parseVectorSongs and the rows
     * from "getVector.items". The comment count and last update are copied into the playlist.
     */
    private void applySongComments(String json, Response response, Request request) {

        super.success(json, response, request);
        SongFragment fragment = (SongFragment)owner;
        if (fragment.getActivity() == null) return;
        if (response == null) return;

        ArrayList comments = MixerBoxUtils.parseVectorSongs(json, fragment);
        ArrayList items = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray itemArray = obj.getJSONObject("getVector").getJSONArray("items");

            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject itemObj = itemArray.getJSONObject(i);
                MixerBoxUtils.addHomeItem(items, itemObj, fragment.getActivity(), i, itemArray.length() - i - 1);
            }

            // optString gives "" for a missing count, and then the previous count is kept.
            // lastUpdate is likewise kept unless the new value is positive.
            String comementcount = obj.getJSONObject("getVector").optString("commentCount");
            if(! comementcount.equals("") ){
                fragment.playlist.commentCount = comementcount;
            }

            long lastUpdate = obj.getJSONObject("getVector").optLong("lastUpdate", 0);
            if (lastUpdate > 0) {
                fragment.playlist.lastUpdate = lastUpdate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parsing runs even for a detached fragment. Attachment is checked only before the view
        // model and the UI are touched.
        if (!fragment.isAdded()) return;
        fragment.playlistViewModel.setSongList(comments);
        runOnUIThread(new DispatchRunnable4(18, this, items));
    }

    /**
     * Handles type 28 with the same parsing as type 27, for the fragment held by a
     * SongRefreshListener. The rows are posted through the fragment's swipe refresh layout instead
     * of runOnUIThread.
     */
    private void applyVectorComments(String json, Response response) {
        final SongRefreshListener holder = (SongRefreshListener)owner;
        if (holder.fragment.getActivity() == null) return;
        if (response == null) return;

        ArrayList comments = MixerBoxUtils.parseVectorSongs(json, holder.fragment);
        ArrayList items = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray itemArray = obj.getJSONObject("getVector").getJSONArray("items");

            for (int i = 0; i < itemArray.length(); i++) {
                JSONObject itemObj = itemArray.getJSONObject(i);
                MixerBoxUtils.addHomeItem(items, itemObj, holder.fragment.getActivity(), i, itemArray.length() - i - 1);
            }

            String comementcount = obj.getJSONObject("getVector").optString("commentCount");
            if(! comementcount.equals("") ){
                holder.fragment.playlist.commentCount = comementcount;
            }

            long lastUpdate = obj.getJSONObject("getVector").optLong("lastUpdate", 0);
            if (lastUpdate > 0) {
                holder.fragment.playlist.lastUpdate = lastUpdate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.fragment.playlistViewModel.setSongList(comments);
        holder.fragment.swipeRefreshLayout.post(new DispatchRunnable4(20, this, items));
    }

    /**
     * Handles type 13. Rows are appended to the list held in the binding's guideline field, with
     * its rootView field as the Context. Overlay task 12 is posted only when "getVector" is
     * present.
     */
    private void applyVectorItems(String json, Response response, Request request) {
        Object owner = this.owner;
        super.success(json, response, request);

        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("getVector")) {
                obj = obj.getJSONObject("getVector");
                JSONArray array = obj.optJSONArray("items");
                // A missing "items" array makes array null. The exception is caught and the
                // overlay task is skipped.
                for (int i = 0; i < array.length(); i ++) {
                    JSONObject item = array.getJSONObject(i);
                    MixerBoxUtils.addHomeItem((ArrayList) ((PlaylistDialogBinding)owner).guideline, item, (Context) ((PlaylistDialogBinding)owner).rootView, i, array.length() - i - 1);
                }
                runOnUIThread(new OverlayHideTask(this, 12));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked throwable passes through
     * without being declared. The method never returns, and its return type lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The default handler, for a CommentFragment: one page of comments is appended, and the
     * load-more row is kept at the end while a next page exists.
     */
    private void applySocialFeed(String s, Response response, Request request) {
        super.success(s, response, request);
        CommentFragment fragment = (CommentFragment) owner;
        if (fragment.itemBinder != null) {
            // The load-more row is taken out first so that new comments land before it. For
            // example, [c1, c2, more] plus two comments with a next page gives [c1, c2, c3, c4,
            // more].
            fragment.mComments.remove(fragment.itemBinder);
        }
        ArrayList comments = fragment.mComments;
        ArrayList newComments = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(s);
            obj = obj.getJSONObject("socialFeed");

            // mRequest is replaced by the response's "next", which is null when absent, and then
            // the load-more row is not added back. If "socialFeed" is missing, mRequest keeps its
            // old value.
            fragment.mRequest = obj.optJSONObject("next");
            JSONArray array = obj.optJSONArray("items");
            if (array != null) {
                for (int i = 0; i < array.length(); i ++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null && item.optString("type").equals("socialFeedComment")) {
                        SocialCommentItem commentItem = new SocialCommentItem(fragment.mMainPage, item, fragment.commentList);
                        // Only "socialFeedComment" items become comments, each with its replies
                        // shown.
                        commentItem.repliesVisible = true;
                        newComments.add(commentItem);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        comments.addAll(newComments);
        if (fragment.mRequest != null) {
            // The load-more row is built once and reused on later pages. Its click listener asks
            // the fragment for the page in mRequest.
            if (fragment.itemBinder == null) {
                ItemBinder loadMore = new ItemBinder(fragment.mMainPage, fragment.commentList, fragment.mMainPage.getString(R.string.feed_comment_load_more), fragment.mMainPage.getString(R.string.feed_comment_loading_more));
                loadMore.setClickListener(new PostCommentClickListener(26, fragment, loadMore));
                fragment.itemBinder = loadMore;
            }
            comments.add(fragment.itemBinder);
        }
        runOnUIThread(new ViewHider(fragment, 1));
    }
}
