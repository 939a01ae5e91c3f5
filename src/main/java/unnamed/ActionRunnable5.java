/*
 * Runs one of eleven UI actions on demand, chosen by the integer given at construction, against
 * the object passed with it. Callers build an instance with a payload and an id and hand it to
 * something that calls run(), usually a handler or view post. Each case casts the payload to the
 * type that branch expects, so the id and payload type must match or run() throws
 * ClassCastException. The branches update onboarding search lists and dropdowns, window progress
 * and list visibility, a tooltip over trending items, feed keyboard and error handling, the image
 * area of a post, a pinned feed refresh and, as the fallback, a dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ActionRunnable5 implements Runnable {
    /**
     * Selects the branch in run(); 0 to 9 have their own cases and every other value, negatives
     * included, shows the payload as a Dialog.
     */
    public final int actionId;
    public final Object payload;

    public ActionRunnable5(Object payload, int actionId) {
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                // Swaps the adapter's list for a fresh copy of the activity's pending items, so
                // later edits to pendingItems do not change what the adapter shows.
                SearchOnboardingActivity activity = ((SearchOnboardingCallback) this.payload).activity;
                OnboardingSearchAdapter onboardingSearchAdapter = activity.listAdapter;
                ArrayList pendingItems = activity.pendingItems;
                // getClass() throws NullPointerException here if the adapter is null, before its
                // list is replaced.
                onboardingSearchAdapter.getClass();
                ArrayList itemsCopy = new ArrayList<>();
                onboardingSearchAdapter.playlistItems = itemsCopy;
                itemsCopy.addAll(pendingItems);
                // A full data-set change is signalled because the whole list was replaced, not
                // just single rows.
                onboardingSearchAdapter.notifyDataSetChanged();
                // The bar is hidden only when it is currently showing.
                if (activity.progressBar.getVisibility() == View.VISIBLE) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                return;
            case 1:
                SearchOnboardingActivity onboardingActivity = ((SearchOnboardingCallback) this.payload).activity;
                SearchSuggestionAdapter suggestionAdapter = onboardingActivity.adapter;
                // Without an adapter the suggestion step is skipped, but focus, keyboard and
                // dropdown still run.
                if (suggestionAdapter != null) {
                    ArrayList suggestionItems = onboardingActivity.suggestions;
                    if (suggestionItems != null) {
                        suggestionAdapter.setHistoryItems(suggestionItems, false);
                    }
                    // Filtering with an empty string re-runs the filter over the whole list rather
                    // than narrowing it.
                    suggestionAdapter.suggestionFilter.filter("");
                }
                onboardingActivity.searchEditText.requestFocus();
                // Any exception from the keyboard request is printed and swallowed, so
                // showDropDown() still runs.
                try {
                    View currentFocus = onboardingActivity.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) onboardingActivity.getSystemService("input_method")).showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onboardingActivity.showDropDown();
                return;
            case 2:
                ((WindowHolder) this.payload).service.descriptionProgressBar.setVisibility(View.GONE);
                return;
            case 3:
                WindowHolder windowHolder = (WindowHolder) this.payload;
                // The list is shown and its progress bar hidden together, so only one of them is
                // visible.
                windowHolder.service.exploreListView.setVisibility(View.VISIBLE);
                windowHolder.service.exploreProgressBar.setVisibility(View.GONE);
                return;
            case 4:
                SearchSuggestionAdapter searchSuggestionAdapter = (SearchSuggestionAdapter) this.payload;
                Context context = searchSuggestionAdapter.context;
                // The keyboard is hidden only when the adapter's context is a MainPage; other
                // contexts get the tooltip without that step.
                if (context instanceof MainPage) {
                    ((MainPage) context).hideKeyboard();
                }
                TooltipBuilder tooltipBuilder = new TooltipBuilder(context);
                // 42 dp is converted to pixels for the current screen and passed as a negative
                // offset against the trending list.
                int offsetPx = MixerBoxUtils.dpToPx(context, 42);
                tooltipBuilder.setAnchor(searchSuggestionAdapter.trendingRecycler, 0, -1 * offsetPx);
                tooltipBuilder.text = "Click a Category you like!";
                tooltipBuilder.dismissOnClick = true;
                tooltipBuilder.setStyle(R.style.ToolTipAltStyle);
                tooltipBuilder.showArrow = false;
                tooltipBuilder.setTextListener(new TooltipTextListener(6));
                Tooltip tooltip = tooltipBuilder.build();
                // A HintAction built with this adapter and id 4 is attached so it runs when the
                // tooltip is dismissed.
                tooltip.onDismissListener = new HintAction(searchSuggestionAdapter, 4);
                tooltip.show(searchSuggestionAdapter.trendingRecycler, Edge.TOP);
                return;
            case 5:
                FeedPresenter feedPresenter = ((FeedPostCallback) this.payload).owner;
                // The work is queued on the presenter's own handler rather than run inside this
                // call.
                feedPresenter.handler.post(new FeedIndicatorRunnable(feedPresenter, 1));
                return;
            case 6:
                FeedItemFactory feedItemFactory = (FeedItemFactory) this.payload;
                // The soft keyboard is requested only if the edit text actually took focus.
                if (feedItemFactory.editText.requestFocus()) {
                    feedItemFactory.mainPage.showSoftKeyboard();
                }
                return;
            case 7:
                FeedItemFactory owner = (FeedItemFactory) ((ResponseHandler2) this.payload).owner;
                // The progress bar is touched only while isAdded() is true; the "try again later"
                // toast is shown either way.
                if (owner.isAdded()) {
                    owner.progressBar.setVisibility(View.GONE);
                }
                MixerBoxUtils.showToastMessage(owner.mainPage, owner.mainPage.getString(R.string.try_again_later), Toast.LENGTH_LONG);
                return;
            case 8:
                PostImageProcessingTask postImageProcessingTask = (PostImageProcessingTask) this.payload;
                for (int index = 0; index < postImageProcessingTask.model.image_paths.size(); index++) {
                    String imagePath = (String) postImageProcessingTask.model.image_paths.get(index);
                }
                FeedItemFactory postModel = postImageProcessingTask.model;
                // Edit mode is switched on before the image layout is inflated and placed first in
                // the media container.
                postModel.setEditMode(true);
                postModel.contentView = postModel.mainPage.getLayoutInflater().inflate(R.layout.social_feed_content_image, postModel.mediaContainer, false);
                postModel.mediaContainer.addView(postModel.contentView, 0);
                ImageView imageView = (ImageView) postModel.contentView.findViewById(R.id.iv_uploaded_image);
                RecyclerView recyclerView = (RecyclerView) postModel.contentView.findViewById(R.id.image_rv);
                ArrayList imageItems = postModel.imageItems;
                // Exactly one image uses the single ImageView; zero or several images use the grid
                // RecyclerView.
                if (imageItems.size() == 1) {
                    DownloadInfo downloadInfo = (DownloadInfo) imageItems.get(0);
                    double ratio = downloadInfo.progress;
                    // The ratio is clamped to 0.66 through 1.5, so 2.0 becomes 1.5 and 0.5 becomes
                    // 0.66.
                    if (ratio > 1.5d) {
                        ratio = 1.5d;
                    } else if (ratio < 0.66d) {
                        ratio = 0.66d;
                    }
                    // The clamped value times 100 is truncated to an int and joined with ":100";
                    // for 1.5 the int is 150 and for 0.66 it is 66.
                    String dimensionRatio = LayoutUtils.appendIntAndString(new StringBuilder(), (int) (ratio * 100.0d), ":100");
                    ConstraintSet constraintSet = new ConstraintSet();
                    ConstraintLayout constraintLayout = (ConstraintLayout) postModel.contentView.findViewById(R.id.root_view);
                    // The current constraints are cloned, the image ratio changed, and the set
                    // applied back to the same layout.
                    constraintSet.clone(constraintLayout);
                    constraintSet.getParameters(R.id.iv_uploaded_image).layout.dimensionRatio = dimensionRatio;
                    constraintSet.applyTo(constraintLayout);
                    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.color.transparent).error(R.drawable.mb_logo_thumbnail_black);
                    // A signature from the current time gives every load its own Glide cache key,
                    // so an earlier cached copy of the same file is not reused.
                    Glide.with(postModel.mainPage).load(downloadInfo.file).apply(requestOptions).signature(new ObjectKey(System.currentTimeMillis())).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList spareImages = postModel.spareImages;
                    // The grid layout manager and the adapter both receive spareImages; the
                    // adapter's totalCount is the full image count.
                    recyclerView.setLayoutManager(MixerBoxUtils.createGridLayoutManager(spareImages));
                    SocialFeedImageAdapter socialFeedImageAdapter = new SocialFeedImageAdapter(postModel.mainPage, imageItems, spareImages);
                    socialFeedImageAdapter.totalCount = imageItems.size();
                    recyclerView.setAdapter(socialFeedImageAdapter);
                    recyclerView.addItemDecoration(new RoundedBorderDecoration());
                    recyclerView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
                // Runs after either branch, once the image view or grid is set up.
                postModel.scheduleLayoutRefresh();
                return;
            case 9:
                PinnedFeedFragment.refresh((PinnedFeedFragment) this.payload);
                return;
            default:
                ((Dialog) this.payload).show();
                return;
        }
    }
}
