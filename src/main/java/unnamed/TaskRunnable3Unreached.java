/*
 * Runs one of several UI follow-ups on a single target object, chosen by kind. The follow-ups are
 * toggling a comment's like display, running a voice query as a vector search and logging it,
 * stopping a refresh indicator, launching from settings, or showing a try-again toast. The
 * constructor stores kind and target; run casts target to the type its kind expects, so a
 * mismatched pair throws ClassCastException. Kinds without a case do nothing.
 */
package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kinds 2, 3, 10, 11, 13, 14, 16 and 17 of TaskRunnable3, moved here verbatim. TaskRunnable3 is
 * constructed with none of these kinds in this version (kind 13 only from
 * DelegatingWebViewClientUnreached, kind 17 only from ResponseHandler2's failure kind 9, which
 * nothing constructs), and they use classes or members that exist nowhere. This class is not part
 * of the build.
 */
public final class TaskRunnable3Unreached implements Runnable {
    /**
     * Selects the branch taken in run; no other member reads it.
     */
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first, then kind, the reverse of the field order.
     */
    public TaskRunnable3Unreached(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 2:
                // Kinds 2 and 3 call the same update on the request's item, passing true and false
                // respectively.
                SocialCommentItem.updateLikeUi((SocialCommentItem) ((LikeRequestCallback) obj).request.item, true);
                return;
            case 3:
                SocialCommentItem.updateLikeUi((SocialCommentItem) ((LikeRequestCallback) obj).request.item, false);
                return;
            case 10:
                VoiceSearchFragment voiceSearchFragment = (VoiceSearchFragment) obj;
                String str = voiceSearchFragment.query;
                // A failed search is only printed, and the trace event below is still sent.
                try {
                    ((MainPage) voiceSearchFragment.getActivity()).openVectorSearch(VectorType.VECTOR_SEARCH.ordinal(), "vector").search(str);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("query", ((VoiceSearchFragment) obj).query);
                    // The event carries the same query that was searched; a JSONException from put
                    // is printed and run returns either way.
                    MixerBoxUtils.sendTraceEvent(((VoiceSearchFragment) obj).getActivity(), "performVoiceSearch", jSONObject2);
                    return;
                } catch (JSONException e3) {
                    e3.printStackTrace();
                    return;
                }
            // Kinds 11, 16 and 17 each only stop a refresh indicator, reaching the layout through
            // a different holder.
            case 11:
                ((RefreshListFragment) obj).swipeRefreshLayout.setRefreshing(false);
                return;
            case 13:
                DelegatingWebViewClient delegatingWebViewClient = (DelegatingWebViewClient) obj;
                SettingsFragment settingsFragment = (SettingsFragment) delegatingWebViewClient.owner;
                if (settingsFragment.requireContext() != null) {
                    IntentHelper.launch(((SettingsFragment) delegatingWebViewClient.owner).requireContext(), true, 4);
                    return;
                }
                return;
            case 14:
                MixedRequestCallback mixedRequestCallback = (MixedRequestCallback) obj;
                MixerBoxUtils.showToast(((PersonalizedFragment) mixedRequestCallback.fragment).getActivity(), ((PersonalizedFragment) mixedRequestCallback.fragment).getActivity().getResources().getString(R.string.try_again_later), 1);
                return;
            case 16:
                ((LoadMoreCallback) obj).fragment.swipeRefreshLayout.setRefreshing(false);
                return;
            case 17:
                ((FavoriteFragment) ((ResponseHandler2) obj).target).swipeRefreshLayout.setRefreshing(false);
                return;
        }
    }
}
