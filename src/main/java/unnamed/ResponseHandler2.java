/*
 * Handles responses for many unrelated API requests in one callback, choosing the behavior by the
 * kind number fixed at construction. The owner and target fields hold whatever objects that kind
 * needs and are cast back where they are used, so each kind must be built with matching types or
 * the cast fails. Most branches call the base handler first, then parse the JSON body, update the
 * owning page or fragment, send trace events and post view work through runOnUIThread. Success
 * kinds without their own case fall to the virtual currency page handler.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.Fragment;

public final class ResponseHandler2 extends ApiCallback {
	/**
	 * Selects the branch in success and failure; in success, 5, 12 and any other kind not listed
	 * reach the default handler.
	 */
	public final int kind;
	/**
	 * Declared as Object and cast per branch, so the runtime type must fit what the kind's branch
	 * casts it to.
	 */
	public final Object target;
	public final Object owner;

	/**
	 * Stores the listener as target and the second context as owner; the first context goes to the
	 * base class along with false.
	 */
	public ResponseHandler2(Context context, View.OnCreateContextMenuListener featureSelectedListener, Context ownerContext,
			int kind) {
		super(context, false);
		this.kind = kind;
		this.target = featureSelectedListener;
		this.owner = ownerContext;
	}

	/**
	 * Kind 16: appends the subsInfoV2 items to the fragment when there is a response, otherwise
	 * posts a deferred action on the owner context. The fragment runnable at the end is posted in
	 * both cases, including after a parse error, which is only printed.
	 */
	private void handleSubsInfo(String body, Response response, Request request) {
		super.success(body, response, request);
		VectorListFragment vectorListFragment = (VectorListFragment) this.target;
		if (response != null) {
			try {
				JSONArray jsonArray = new JSONObject(body).getJSONObject("subsInfoV2").getJSONArray("items");
				vectorListFragment.appendItems(jsonArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			runOnUIThread(new DeferredAction2((Context) this.owner, 22));
		}
		runOnUIThread(new FragmentRunnable(vectorListFragment, 7));
	}

	/**
	 * Kind 17: each path posts exactly one runnable for the progress dialog: error code 0 when
	 * voteLeaderboard is null, 1 on a parse error, 2 with no response, and otherwise the success
	 * flag, title and message, which default to false and empty strings.
	 */
	private void handleVoteLeaderboard(String body, Response response, Request request) {
		super.success(body, response, request);
		ProgressDialog progressDialog = (ProgressDialog) this.target;
		Context context = (Context) this.owner;
		if (response != null) {
			try {
				JSONObject jsonObject = new JSONObject(body);
				if (jsonObject.isNull("voteLeaderboard")) {
					runOnUIThread(new VoteErrorRunnable(progressDialog, context, 0));
				} else {
					JSONObject vote = jsonObject.getJSONObject("voteLeaderboard");
					boolean success = vote.optBoolean("success", false);
					String message = vote.optString("message", "");
					runOnUIThread(new VoteResultRunnable(progressDialog, success, context,
							vote.optString("title", ""), message));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				runOnUIThread(new VoteErrorRunnable(progressDialog, context, 1));
			}
		} else {
			runOnUIThread(new VoteErrorRunnable(progressDialog, context, 2));
		}
	}

	/**
	 * Handles kind 18 and every other success kind without its own case; unlike the other handlers
	 * it does not call super.success. Each item is added with its index and its distance from the
	 * end, for example 3 items give (0,2), (1,1) and (2,0). The alert is dismissed whether or not
	 * there was a response or parsing worked.
	 */
	private void handleVirtualCurrencyPage(String body, Response response) {
		IndicatorListFragment indicatorListFragment = (IndicatorListFragment) this.target;
		Context context = (Context) this.owner;
		if (response != null) {
			try {
				JSONArray jsonArray = new JSONObject(body).getJSONObject("getVirtualCurrencyUserPage")
						.getJSONArray("items");
				// The rows are built in a fresh list, which replaces the page's and its adapter's on the
				// main thread. If parsing fails midway, the page keeps its rows.
				ArrayList items = new ArrayList();
				for (int i = 0; i < jsonArray.length(); i++) {
					MixerBoxUtils.addHomeItem(items, jsonArray.getJSONObject(i), context, i,
							(jsonArray.length() - i) - 1);
				}
				runOnUIThread(new SwitchRunnable(indicatorListFragment, items, 0));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		AlertHelper.dismissAlert(context);
	}

	@Override
	public final void failure(String body, Response response, Throwable throwable) {
		Object owner = this.owner;
		Object target = this.target;
		switch (this.kind) {
			case 1:
				super.failure(body, response, throwable);
				return;
			case 3:
				super.failure(body, response, throwable);
				// Records the comment as not sent with no comment id, then posts progress variant
				// 2; the success path uses variants 0 and 1.
				CommentFieldController.trackCommentSent((CommentFieldController) owner, null, false);
				runOnUIThread(new ProgressRunnable(this, 2));
				return;
			case 4:
				super.failure(body, response, throwable);
				MixerBoxUtils.sendTraceEvent(((PodcastEpisodeHeaderItem) owner).context, "DislikePodcastRecommendationFail",
						(JSONObject) target);
				return;
			case 5:
				super.failure(body, response, throwable);
				// If a put throws, filling stops, but the trace event is still sent with the
				// fields added so far.
				JSONObject params = new JSONObject();
				try {
					params.put("redirectFrom", ((EpisodeCommentContext) owner).redirectFrom);
					params.put("guid", ((EpisodeCommentContext) owner).guid);
					params.put("mbId", ((EpisodeCommentContext) owner).mbId);
					params.put("podcastId", ((EpisodeCommentContext) owner).mbId);
					params.put("podcastName", ((EpisodeCommentContext) owner).podcastName);
					params.put("promptTime", ((EpisodeCommentContext) owner).promptTime);
					params.put("error", throwable.getMessage());
					params.put("episodeId", ((EpisodeCommentContext) owner).episodeId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				MixerBoxUtils.sendTraceEvent(((EpisodeCommentContext) owner).context, "CommentEpisodeFailure", params);
				runOnUIThread(new TaskRunnable3(this, 7));
				return;
			case 6:
				super.failure(body, response, throwable);
				runOnUIThread(new ShowToastRunnable(this, 2));
				return;
			case 7:
				super.failure(body, response, throwable);
				runOnUIThread(new ProfilePhotoUpdateTask(this, (MainPage) owner, 0));
				return;
			case 8:
				super.failure(body, response, throwable);
				return;
			case 11:
				super.failure(body, response, throwable);
				// For kind 11 the owner is another ResponseHandler2 whose owner is the music
				// service; the no-results runnable is posted only while that service has a lyrics
				// view.
				if (((WindowMusicService) ((ResponseHandler2) owner).owner).lyricsView != null) {
					runOnUIThread(new NoResultsTask(this, 1));
					return;
				}
				return;
			case 13:
				super.failure(body, response, throwable);
				// The context comes from the search edit text held as the listener's target, and
				// the toast is shown directly rather than through runOnUIThread.
				Context context = ((SearchEditText) ((SearchActionListener) owner).target).context;
				MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
				return;
			case 14:
				super.failure(body, response, throwable);
				runOnUIThread(new ActionRunnable5(this, 7));
				return;
			case 15:
				super.failure(body, response, throwable);
				// For kind 15 the target is itself the runnable to run on failure; success uses it
				// as well.
				runOnUIThread((Runnable) target);
				return;
			case 17:
				super.failure(body, response, throwable);
				// Code 3 is the request-failure case, beside codes 0 to 2 posted by
				// handleVoteLeaderboard.
				runOnUIThread(new VoteErrorRunnable((ProgressDialog) target, (Context) owner, 3));
				return;
			case 18:
				super.failure(body, response, throwable);
				// Dismisses the alert just as the default success handler does for this kind.
				AlertHelper.dismissAlert((Context) owner);
				return;
			default:
				super.failure(body, response, throwable);
				return;
		}
	}

	@Override
	public final void success(String body, Response response, Request request) {
		JSONObject json;
		JSONObject socialFeed;
		Object owner = this.owner;
		Object target = this.target;
		JSONObject payload;
		switch (this.kind) {
			case 0:
				super.success(body, response, request);
				try {
					JSONArray items = new JSONObject(body).getJSONObject("playlist").getJSONArray("items");
					ArrayList songs = new ArrayList();
					// Walks the items from the end, so the song list is in reverse order of the
					// response.
					for (int length = items.length() - 1; length >= 0; length--) {
						songs.add(new SongItem(items.getJSONObject(length)));
					}
					runOnUIThread(new BackgroundTask4(0, this, songs, (ListeningEntry) target));
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 1:
				super.success(body, response, request);
				try {
					json = new JSONObject(body);
					// An upload counts only when uploadUserImage is present and is not the text
					// null; any exception ends this branch without logging.
					if (!json.optString("uploadUserImage", "").equals("")
							&& !json.optString("uploadUserImage", "").equals("null")) {
						json.optString("uploadUserImage");
						PreferenceCache.putBoolean((MainPage) owner, "avatarupdated", false);
						MixerBoxUtils.loadMyPage((MainPage) owner);
						AlertHelper.logEvent("updateProfilePicture", (MainPage) owner);
						return;
					}
					return;
				} catch (Exception e) {
					return;
				}
			case 2:
				super.success(body, response, request);
				try {
					json = new JSONObject(body);
					if (json.has("getVector")) {
						// isArtist defaults to false when getVector lacks it, and a response
						// without getVector posts nothing.
						runOnUIThread(
								new TaskRunnable(this, json.getJSONObject("getVector").optBoolean("isArtist", false),
										(String) target, 7));
						return;
					}
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 3:
				super.success(body, response, request);
				// Variant 0 is posted before parsing and variant 1 after tracking, so both are
				// posted even when parsing fails.
				runOnUIThread(new ProgressRunnable(this, 0));
				String commentId = null;
				try {
					json = new JSONObject();
					json.put("id", ((CommentFieldController) owner).activity.userId);
					json.put("name", ((CommentFieldController) owner).activity.userName);
					json.put("thumbnail", ((CommentFieldController) owner).activity.userAvatarUrl);
					json.put("isArtist", false);
					// The operator object built above describes the current user and is attached
					// to the returned socialFeed before that feed is posted on the event bus.
					JSONObject feed = new JSONObject(body).getJSONObject("socialFeed");
					commentId = feed.getString("commentId");
					feed.put("type", "socialFeedComment");
					feed.put("operator", json);
					feed.put("commentCount", 0);
					json = new JSONObject();
					json.put("editable", true);
					json.put("deletable", "true");
					feed.put("feature", json);
					EventBus.getDefault().post(new CommentPostedEvent(feed));
					// A failure while building the trace is reported here and does not reach the
					// outer catch, so tracking below still runs.
					try {
						json = new JSONObject();
						json.put("podcast_id", ((CommentFieldController) owner).pendingReply.showId);
						json.put("mbId", ((CommentFieldController) owner).pendingReply.mbShowId);
						json.put("guid", ((CommentFieldController) owner).pendingReply.guid);
						json.put("redirectFrom", ((CommentFieldController) owner).pendingReply.redirectFrom);
						json.put("episodeName", ((CommentFieldController) owner).pendingReply.title);
						json.put("podcastId", ((CommentFieldController) owner).pendingReply.mbShowId);
						json.put("episode_id", ((CommentFieldController) owner).pendingReply.episodeId);
						json.put("autoPlay", ((CommentFieldController) owner).autoPlay);
						json.put("comment", target);
						json.put("messageLength", ((String) target).length());
						MixerBoxUtils.sendTraceEvent(((CommentFieldController) owner).activity, "CommentEpisodeFeed", json);
					} catch (Exception e) {
						ErrorReporter.getInstance().report(e);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// commentId stays null if the socialFeed could not be read, and the comment is
				// still tracked as sent.
				CommentFieldController.trackCommentSent((CommentFieldController) owner, commentId, true);
				AlertHelper.logEvent("socialComment", ((CommentFieldController) owner).activity);
				runOnUIThread(new ProgressRunnable(this, 1));
				return;
			case 4:
				super.success(body, response, request);
				MixerBoxUtils.sendTraceEvent(((PodcastEpisodeHeaderItem) owner).context, "DislikePodcastRecommendationSuccess",
						(JSONObject) target);
				return;
			case 6:
				super.success(body, response, request);
				try {
					payload = new JSONObject(body).optJSONObject("deletePlaylistComments");
					// A missing payload or false success shows toast variant 1; variant 0 follows
					// removal of the comment, which happens only when the adapter exists, and
					// otherwise nothing is shown.
					if (payload == null || !payload.optBoolean("success", false)) {
						runOnUIThread(new ShowToastRunnable(this, 1));
						return;
					} else if (((PlaylistCommentsFragment) owner).commentAdapter != null) {
						((PlaylistCommentsFragment) owner)
								.comments.remove((PlaylistCommentItem) target);
						runOnUIThread(new ShowToastRunnable(this, 0));
						return;
					} else {
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 7:
				super.success(body, response, request);
				try {
					payload = new JSONObject(body);
					// Empty or literal null uploadUserImage posts variant 2; a good value stores
					// the new avatar URL, clears the fragment's imageChanged flag and posts
					// variant 1; an exception posts variant 3, and failure for this kind posts
					// variant 0.
					if (payload.optString("uploadUserImage", "").equals("")
							|| payload.optString("uploadUserImage", "").equals("null")) {
						runOnUIThread(new ProfilePhotoUpdateTask(this, (MainPage) owner, 2));
						return;
					}
					((EditProfileFragment) target).imageChanged = false;
					((MainPage) owner).userAvatarUrl = payload.optString("uploadUserImage", "");
					AlertHelper.logEvent("updateProfilePicture", (MainPage) owner);
					runOnUIThread(new ProfilePhotoUpdateTask(this, (MainPage) owner, 1));
					return;
				} catch (Exception e) {
					runOnUIThread(new ProfilePhotoUpdateTask(this, (MainPage) owner, 3));
					return;
				}
			case 8:
				super.success(body, response, request);
				// Here target is a Context: a null response posts the deferred action on it, and
				// in every case the playlist update runnable is posted at the end.
				if (response != null) {
					try {
						JSONObject root = new JSONObject(body);
						// The body carries either getPage, whose items, next cursor, template,
						// page id and hash are copied to the fragment, or radio/getRadioPage,
						// which is wrapped as a single-item list.
						if (root.has("getPage")) {
							payload = root.getJSONObject("getPage");
							JSONArray items = payload.getJSONArray("items");
							((RadioFragment) owner).next = payload.optJSONObject("next");
							if (payload.has("template")) {
								((RadioFragment) owner).isTopChart = payload
										.optJSONObject("template").optString("android")
										.equals("topChart_20210714");
							}
							if (payload.has("pageInfo")) {
								((RadioFragment) owner).pageId = payload
										.optJSONObject("pageInfo").optString("id");
							}
							((RadioFragment) owner).pageHash = payload.optString("hash", "");
							// 8 is View.GONE; views change on the UI thread only.
							if (((RadioFragment) owner).progressBar != null) {
								runOnUIThread(() -> ((RadioFragment) owner).progressBar.setVisibility(View.GONE));
							}
							((RadioFragment) owner).appendItems(items);
						} else {
							if (root.has("radio/getRadioPage")) {
								payload = root
										.getJSONObject("radio/getRadioPage");
								// Grid sections lose their divider and bottom padding before being
								// wrapped.
								if (payload.optString("type").equals("grid")) {
									payload.put("showDivider", false);
									payload.put("showBottomPadding", false);
								}
								JSONArray items = new JSONArray();
								items.put(payload);
								((RadioFragment) owner).appendItems(items);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					runOnUIThread(new DeferredAction2((Context) target, 10));
				}
				runOnUIThread(new PlaylistUpdateTask(((RadioFragment) owner), 14));
				return;
			case 9:
				super.success(body, response, request);
				try {
					payload = new JSONObject(body).getJSONObject("socialFeed");
					// isAdmin is true when the fragment's channel id is in the page's
					// adminChannelIds; it adds the new-post item and is sent with the trace.
					boolean isAdmin = ((MainPage) owner).adminChannelIds.contains(((FavoriteFragment) target).channelId);
					JSONArray items = payload.optJSONArray("items");
					JSONObject channel = payload.optJSONObject("channel");
					// A missing or empty items array returns without touching the fragment or
					// posting the hide task.
					if (items != null && items.length() != 0) {
						ArrayList feedItems = new ArrayList();
						// The channel header row is added only when the fragment's showHeader is
						// false.
						if (channel != null && !((FavoriteFragment) target).showHeader) {
							feedItems.add(
									new TextSectionItem(3, (MainPage) owner, channel));
						}
						if (isAdmin) {
							feedItems.add(new FeedNewPostPresenter((MainPage) owner,
									((FavoriteFragment) target)
											.channelId,
									ItemType.PODCAST_SHOW_PAGE_POST_ITEM.ordinal()));
						}
						for (int index = 0; index < items.length(); index++) {
							try {
								// A bad item is skipped by the inner catch, so one malformed entry
								// does not drop the rest.
								JSONObject item = items.getJSONObject(index);
								item.put("isMeTopFans", ((FavoriteFragment) target)
										.isMeTopFans);
								MixerBoxUtils.addHomeItem(feedItems, item, (MainPage) owner, index,
										(items.length() - index) - 1);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
						((FavoriteFragment) target).items = feedItems;
						runOnUIThread(new OverlayHideTask(this, 24));
						json = new JSONObject();
						json.put("page", "PodcastShowFeedPage");
						json.put("channelId", ((FavoriteFragment) target).channelId);
						json.put("isAdmin", isAdmin);
						MixerBoxUtils.sendTraceEvent((MainPage) owner, "PageImpression", json);
						return;
					}
					return;
				} catch (Exception e) {
					e.printStackTrace();
					runOnUIThread(new OverlayHideTask(this, 24));
					return;
				}
			case 10:
				super.success(body, response, request);
				// The songs are parsed before the getVector block; the playlist item is built from
				// the target string and getVector fields, with empty-string defaults and isAlbum
				// false.
				ArrayList vectorSongs = new ArrayList(MixerBoxUtils.parseVectorSongs(body, null));
				try {
					JSONObject vector = new JSONObject(body).getJSONObject("getVector");
					PlaylistItem playlistItem = new PlaylistItem((String) target,
							vector.optString("name", ""), vector.optString("owner", ""),
							vector.optString("ownerName", ""), vector.optString("itemCount", ""),
							"", vector.optString("thumbnailHQ", ""),
							vector.optBoolean("isAlbum", false));
					runOnUIThread(new BackgroundTask4(15, this, vectorSongs, playlistItem));
					return;
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}
			case 11:
				super.success(body, response, request);
				if (((WindowMusicService) ((ResponseHandler2) owner).owner).lyricsView != null) {
					try {
						// The lyrics are the HTML from the opening lyrics div up to the next
						// closing div, opening tag included. When the marker is missing, indexOf
						// gives -1 and substring throws, so the error is reported and no-results
						// variant 0 is posted.
						int indexOf = body.indexOf("<div class=\"lyrics\">");
						runOnUIThread(new BackgroundTask4(17, this, Html.fromHtml(body.substring(indexOf,
								body.indexOf("</div>", indexOf))), (String) target));
						return;
					} catch (Exception e) {
						ErrorReporter.getInstance().report(e);
						runOnUIThread(new NoResultsTask(this, 0));
						return;
					}
				}
				return;
			case 13:
				// This branch does not call super.success; the views change on the UI thread.
				SearchOnboardingActivity searchOnboardingActivity = (SearchOnboardingActivity) target;
				runOnUIThread(() -> {
					// Everything in this block runs on the UI thread, including the parse.
					if (searchOnboardingActivity.progressBar.getVisibility() == View.VISIBLE) {
						searchOnboardingActivity.progressBar.setVisibility(View.GONE);
					}
					searchOnboardingActivity.videoItems = new ArrayList();
					MixerBoxUtils.sendTraceEvent(searchOnboardingActivity, "ShowSearchResultInOnBoarding", null);
					try {
						JSONArray items = new JSONObject(body).getJSONObject("searchVideo")
								.getJSONArray("items");
						for (int index = 0; index < items.length(); index++) {
							JSONObject item = items.getJSONObject(index);
							// Only items whose type is exactly music become songs; items with no
							// type are skipped.
							if (!(item.isNull("type") || !item.getString("type").equals("music"))) {
								SongItem songItem = new SongItem(item);
								searchOnboardingActivity.videoItems.add(songItem);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The results view is shown even after a parse error, holding whatever songs
					// were added before it.
					searchOnboardingActivity.puretextLayout.setVisibility(View.GONE);
					searchOnboardingActivity.recyclerView.setVisibility(View.VISIBLE);
					searchOnboardingActivity.hideDropDown();
					OnboardingSearchAdapter onboardingSearchAdapter = searchOnboardingActivity.listAdapter;
					ArrayList recentItems = searchOnboardingActivity.videoItems;
					// The adapter gets its own new list holding the same songs, not the activity's
					// list.
					onboardingSearchAdapter.videoItems = new ArrayList();
					onboardingSearchAdapter.videoItems.addAll(recentItems);
					onboardingSearchAdapter.notifyDataSetChanged();
				});
				return;
			case 14:
				super.success(body, response, request);
				FeedItemFactory feedItemFactory = (FeedItemFactory) owner;
				// Curators call curatePost directly; anyone else gets update variant 0 with the
				// target text.
				if (feedItemFactory.isCurator) {
					feedItemFactory.curatePost();
					return;
				}
				String text = (String) target;
				runOnUIThread(new UpdateRunnable(0, this, text));
				return;
			case 15:
				super.success(body, response, request);
				try {
					// A parse failure is reported and leaves payload null, so the pinned list ends
					// up empty but the target runnable still runs.
					payload = new JSONObject(body);
				} catch (JSONException e) {
					ErrorReporter.getInstance().report(e);
					payload = null;
				}
				PinnedFeedFragment pinnedFeedFragment = (PinnedFeedFragment) owner;
				// The list is cleared before refilling, so the old pinned items never survive a
				// refresh.
				pinnedFeedFragment.feedItems.clear();
				if (payload != null) {
					socialFeed = payload.optJSONObject("socialFeed");
					if (socialFeed != null) {
						JSONArray items = socialFeed.optJSONArray("items");
						if (!(items == null || items.length() == 0)) {
							for (int index = 0; index < items.length(); index++) {
								JSONObject itemJson = items.optJSONObject(index);
								SocialFeedItem feedItem = SocialFeedItemFactory.create(pinnedFeedFragment.activity, itemJson);
								// Null factory results are skipped; each kept item is marked
								// pinned.
								if (feedItem != null) {
									feedItem.isPinned = true;
									pinnedFeedFragment.feedItems.add(feedItem);
								}
							}
						}
					}
				}
				Runnable runnable = (Runnable) target;
				runOnUIThread(new UpdateRunnable(1, this, runnable));
				return;
			case 16:
				handleSubsInfo(body, response, request);
				return;
			case 17:
				handleVoteLeaderboard(body, response, request);
				return;
			default:
				handleVirtualCurrencyPage(body, response);
				return;
		}
	}

	/**
	 * Owner comes first and target third; the base class gets the context and false as in the
	 * other constructors.
	 */
	public ResponseHandler2(Object owner, Context context, Object target, int kind) {
		super(context, false);
		this.kind = kind;
		this.owner = owner;
		this.target = target;
	}

	/**
	 * Target comes first and the owner is typed as MainPage, matching the kinds that cast owner to
	 * MainPage, such as 1, 7 and 9.
	 */
	public ResponseHandler2(Object target, Context context, MainPage mainPage, int kind) {
		super(context, false);
		this.kind = kind;
		this.target = target;
		this.owner = mainPage;
	}
}
