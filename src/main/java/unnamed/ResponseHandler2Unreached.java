/*
 * Finishes two kinds of request. On success, kind 5 sends an episode comment's trace and then, on
 * the main thread, shows a toast, raises the comment count of the matching episode rows and opens
 * the podcast page at that episode. On failure, kind 9 posts TaskRunnable3 step 17 to a
 * FavoriteFragment's content view. The fields are typed Object and cast per kind: for kind 5,
 * owner is an EpisodeCommentContext and target is the comment text; for kind 9, target is the
 * FavoriteFragment.
 */
package unnamed;

import android.content.Context;
import java.util.ArrayList;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

/**
 * The success branch of ResponseHandler2 kind 5 (a comment sent from the episode comment prompt,
 * owner an EpisodeCommentContext) and the failure branch of kind 9 (target a FavoriteFragment):
 * nothing in this version constructs a kind-5 or kind-9 handler, and the branches need
 * EpisodeListFragment and FavoriteFragment.contentView, which exist nowhere. Moved here verbatim;
 * this file is not compiled.
 */
public final class ResponseHandler2Unreached extends ApiCallback {
	public final int kind;
	public final Object target;
	public final Object owner;

	public final void success(String str, Response response, Request request) {
		JSONObject json;
		int i = this.kind;
		Object owner = this.owner;
		Object target = this.target;
		switch (i) {
			case 5:
				super.success(str, response, request);
				json = new JSONObject();
				try {
					// The trace carries the episode context's fields plus the comment and its
					// length, and podcastId repeats mbId. If a put throws, the exception is
					// printed and the event is still sent with the fields added so far.
					json.put("redirectFrom", ((EpisodeCommentContext) owner).redirectFrom);
					json.put("guid", ((EpisodeCommentContext) owner).guid);
					json.put("mbId", ((EpisodeCommentContext) owner).mbId);
					json.put("podcastName", ((EpisodeCommentContext) owner).podcastName);
					json.put("promptTime", ((EpisodeCommentContext) owner).promptTime);
					json.put("podcastId", ((EpisodeCommentContext) owner).mbId);
					json.put("episodeId", ((EpisodeCommentContext) owner).episodeId);
					json.put("messageLength", ((String) target).length());
					json.put("comment", target);
				} catch (Exception e) {
					e.printStackTrace();
				}
				MixerBoxUtils.sendTraceEvent(((EpisodeCommentContext) owner).context, "CommentEpisodeFeed", json);
				// These values are copied into final locals so the main-thread lambda can read
				// them without going back through owner.
				final Context context = ((EpisodeCommentContext) owner).context;
				final String episodeId = ((EpisodeCommentContext) owner).episodeId;
				final String podcastId = ((EpisodeCommentContext) owner).mbId;
				final String targetEpisodeId = ((EpisodeCommentContext) owner).guid;
				// Any exception inside this block is caught and dropped, so a failing step
				// silently ends the rest of the update.
				runOnUIThread(() -> {
					try {
						MixerBoxUtils.showToast(context, context.getResources().getString(R.string.episode_msg_sent), 1);
						if (context instanceof MainPage) {
							final Fragment g2 = ((MainPage) context).pageState.getCurrentFragment();
							if (g2 instanceof PodcastShowFragment) {
								final PodcastShowFragment podcastFragment = (PodcastShowFragment) g2;
								// Every row whose episodeId matches has its count raised, and then
								// the whole list is handed back to the adapter so the new counts
								// show.
								for (final ListItem next : (ArrayList<ListItem>) podcastFragment.items) {
									if (next instanceof EpisodeItem2 && episodeId.equals(((EpisodeItem2) next).episodeId)) {
										((EpisodeItem2) next).incrementCommentCount();
									}
								}
								podcastFragment.adapterSource.setItems(podcastFragment.items);
							}
							if (g2 instanceof EpisodeListFragment) {
								final EpisodeListFragment g3 = (EpisodeListFragment) g2;
								for (final ListItem next2 : (ArrayList<ListItem>) g3.items) {
									if (next2 instanceof EpisodeItem2 && episodeId.equals(((EpisodeItem2) next2).episodeId)) {
										((EpisodeItem2) next2).incrementCommentCount();
									}
								}
								g3.adapter.setItems(g3.items);
							}
							// If the current page already shows this podcast, it is moved to the
							// commented episode in place. Otherwise a new podcast page is opened
							// by MB guid, with targetEpisodeId set as its pendingGuid.
							if (g2 instanceof PodcastShowFragment && ((PodcastShowFragment) g2).podcastId.equals(podcastId)) {
								((PodcastShowFragment) g2).redirectFrom = "commentPrompt";
								((PodcastShowFragment) g2).resolveEpisodeGuid(context, targetEpisodeId, false);
							} else {
								final MainPage mainPage = (MainPage) context;
								final PodcastShowFragment newFragment = new PodcastShowFragment();
								newFragment.setPodcastId(podcastId);
								newFragment.sourceType = IdentifierType.MB_GUID.ordinal();
								newFragment.redirectFrom = "commentPrompt";
								newFragment.pendingGuid = targetEpisodeId;
								mainPage.showPodcastInfoFragment(newFragment);
							}
							// The episode fragment held by MainPage gets the same count increase,
							// but only while it is added.
							if (((MainPage) context).episodeFragment != null && ((MainPage) context).episodeFragment.isAdded()) {
								for (final ListItem item : (ArrayList<ListItem>) ((MainPage) context).episodeFragment.items) {
									if (item instanceof EpisodeItem2 && episodeId.equals(((EpisodeItem2) item).episodeId)) {
										((EpisodeItem2) item).incrementCommentCount();
									}
								}
							}
						}
					} catch (Exception ex) {}
				});
				return;
		}
	}

	public final void failure(String str, Response response, Throwable throwable) {
		int i = this.kind;
		Object owner = this.owner;
		Object target = this.target;
		switch (i) {
			case 9:
				// After the base failure handling, step 17 of TaskRunnable3 is posted to the
				// fragment's content view, which runs it on the main thread.
				super.failure(str, response, throwable);
				((FavoriteFragment) target).contentView.post(new TaskRunnable3(this, 17));
				return;
		}
	}
}
