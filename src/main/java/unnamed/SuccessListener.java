package unnamed;

import lanmevia.mb32.MainPage;

import org.json.JSONException;
import org.json.JSONObject;

// Shared callback implementation: {@code type} selects the behaviour, {@code payload} holds the captured state.
// The app's part: the playlist comment menu. The common library's config answers (types 13 to 16) are
// in SuccessListenerUnreached, the library types R8 merged into this class in SuccessListenerInternals.
public final class SuccessListener implements ItemSelectionListener {

    /**
     * Selects the branch each callback method takes; in every switch the default catches all other
     * values.
     */
    public final int type;
    /**
     * Cast to a different class per type, so it must match the type the instance was built for or
     * the cast throws.
     */
    public final Object payload;

    // Position 0 opens what the comment's JSON points at, position 1 deletes the comment.
    @Override
    public final void onMenuAction(int menuPosition) {
        PlaylistCommentItem item = (PlaylistCommentItem) this.payload;
        MainPage mainPage = item.mainPage;

        // Menu positions other than 0 and 1 are ignored.
        if (menuPosition == 0) {
            JSONObject params = new JSONObject();
            try {
                params.put("comment", item.commentText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Navigator2.openItem(mainPage, item.actionTarget, null, params, null);
        } else if (menuPosition == 1) {
            PlaylistViewModel pageState = mainPage.pageState;
            // Deletion only runs while the comments fragment is on top; otherwise the tap does
            // nothing.
            if (pageState.fragmentStack != null
                    && pageState.getCurrentFragment() instanceof PlaylistCommentsFragment) {
                PlaylistCommentsFragment commentsFragment =
                        (PlaylistCommentsFragment) mainPage.pageState.getCurrentFragment();
                commentsFragment.getClass();
                commentsFragment.getActivity();
                String playlistId = commentsFragment.playlistId;
                String commentId = item.commentId;
                // The ids are appended after whatever buildUrl returns; with playlist "p1" and
                // comment "c9" the tail is "&playlistId=p1&commentIds=c9".
                String url =
                        ApiClient.buildUrl("DeletePlaylistComments", null)
                                + "&playlistId="
                                + playlistId
                                + "&commentIds="
                                + commentId;
                ResponseHandler2 responseHandler =
                        new ResponseHandler2(
                                commentsFragment, commentsFragment.getActivity(), item, 6);
                ApiClient.enqueueGetWithListener(url, responseHandler);
            }
        }
    }

    /**
     * Arguments come payload first, then type, the reverse of the field order.
     */
    public SuccessListener(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }
}
