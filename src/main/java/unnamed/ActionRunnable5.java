package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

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

/**
 * Runs one of several UI actions picked by actionId; the payload's type must match that action.
 * Actions 0 to 9 each cast payload to their own type, and any other id shows it as a Dialog. A
 * mismatched pair throws ClassCastException.
 */
public final class ActionRunnable5 implements Runnable {
    public final int actionId;
    public final Object payload;

    public ActionRunnable5(Object payload, int actionId) {
        this.actionId = actionId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.actionId;
        Object obj = this.payload;
        switch (i) {
            case 0:
                SearchOnboardingActivity activity = ((SearchOnboardingCallback) obj).activity;
                OnboardingSearchAdapter onboardingSearchAdapter = activity.listAdapter;
                ArrayList list = activity.pendingItems;
                // getClass() serves as a null check: a null adapter throws NullPointerException
                // here, before any state changes.
                onboardingSearchAdapter.getClass();
                // The adapter gets a fresh copy instead of sharing pendingItems, so later edits to
                // pendingItems stay hidden until this action runs again.
                ArrayList arrayList = new ArrayList<>();
                onboardingSearchAdapter.playlistItems = arrayList;
                arrayList.addAll(list);
                onboardingSearchAdapter.notifyDataSetChanged();
                // 0 is View.VISIBLE; the bar is hidden only when it is currently showing.
                if (activity.progressBar.getVisibility() == 0) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                return;
            case 1:
                SearchOnboardingActivity activity2 = ((SearchOnboardingCallback) obj).activity;
                SearchSuggestionAdapter suggestionAdapter = activity2.adapter;
                if (suggestionAdapter != null) {
                    ArrayList suggestionItems = activity2.suggestions;
                    if (suggestionItems != null) {
                        suggestionAdapter.setHistoryItems(suggestionItems, false);
                    }
                    suggestionAdapter.suggestionFilter.filter("");
                }
                activity2.searchEditText.requestFocus();
                // A failure to show the keyboard is logged and swallowed so updateSearchUi still
                // runs.
                try {
                    View currentFocus = activity2.getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) activity2.getSystemService("input_method")).showSoftInput(currentFocus, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity2.showDropDown();
                return;
            case 2:
                ((WindowHolder) obj).service.descriptionProgressBar.setVisibility(View.GONE);
                return;
            case 3:
                WindowHolder windowHolder = (WindowHolder) obj;
                windowHolder.service.exploreListView.setVisibility(View.VISIBLE);
                windowHolder.service.exploreProgressBar.setVisibility(View.GONE);
                return;
            case 4:
                SearchSuggestionAdapter searchSuggestionAdapter = (SearchSuggestionAdapter) obj;
                Context context = searchSuggestionAdapter.context;
                if (context instanceof MainPage) {
                    ((MainPage) context).hideKeyboard();
                }
                TooltipBuilder tooltipBuilder = new TooltipBuilder(context);
                // 42 dp is converted to pixels and negated to give a vertical offset against the
                // list.
                int dpToPx = MixerBoxUtils.dpToPx(context, 42);
                tooltipBuilder.setAnchor(searchSuggestionAdapter.trendingRecycler, 0, -1 * dpToPx);
                tooltipBuilder.text = "Click a Category you like!";
                tooltipBuilder.dismissOnClick = true;
                tooltipBuilder.setStyle(R.style.ToolTipAltStyle);
                tooltipBuilder.showArrow = false;
                tooltipBuilder.setTextListener(new TooltipTextListener(6));
                Tooltip tooltip = tooltipBuilder.build();
                // The dismiss listener is set on the built tooltip, not on the builder.
                tooltip.onDismissListener = new HintAction(searchSuggestionAdapter, 4);
                tooltip.show(searchSuggestionAdapter.trendingRecycler, Edge.TOP);
                return;
            case 5:
                FeedPresenter feedPresenter = ((FeedPostCallback) obj).owner;
                // The presenter's work is posted to its handler, so it runs later and not inside
                // this run().
                feedPresenter.handler.post(new VisibilityRunnable2(feedPresenter, 1));
                return;
            case 6:
                FeedItemFactory feedItemFactory = (FeedItemFactory) obj;
                // The keyboard opens only if the input view actually took focus.
                if (feedItemFactory.editText.requestFocus()) {
                    feedItemFactory.mainPage.showSoftKeyboard();
                }
                return;
            case 7:
                FeedItemFactory feedItemFactory2 = (FeedItemFactory) ((ResponseHandler2) obj).owner;
                // loadingView is touched only while isAdded() holds. The toast is shown either
                // way.
                if (feedItemFactory2.isAdded()) {
                    feedItemFactory2.progressBar.setVisibility(View.GONE);
                }
                MixerBoxUtils.showToastMessage(feedItemFactory2.mainPage, feedItemFactory2.mainPage.getString(R.string.try_again_later), 1);
                return;
            case 8:
                PostImageProcessingTask postImageProcessingTask = (PostImageProcessingTask) obj;
                for (int i2 = 0; i2 < postImageProcessingTask.model.image_paths.size(); i2++) {
                    String str = (String) postImageProcessingTask.model.image_paths.get(i2);
                }
                FeedItemFactory feedItemFactory3 = postImageProcessingTask.model;
                // The uploading flag is set before the preview views are built. updatePostState at
                // the end runs after both branches.
                feedItemFactory3.setEditMode(true);
                feedItemFactory3.contentView = feedItemFactory3.mainPage.getLayoutInflater().inflate(R.layout.social_feed_content_image, feedItemFactory3.mediaContainer, false);
                // Index 0 puts the preview ahead of the container's existing children.
                feedItemFactory3.mediaContainer.addView(feedItemFactory3.contentView, 0);
                ImageView imageView = (ImageView) feedItemFactory3.contentView.findViewById(R.id.iv_uploaded_image);
                RecyclerView recyclerView = (RecyclerView) feedItemFactory3.contentView.findViewById(R.id.image_rv);
                ArrayList list3 = feedItemFactory3.imageItems;
                // Exactly one image uses the ImageView with a fixed aspect ratio. Zero or several
                // use the RecyclerView grid. Each branch leaves only its own view visible.
                if (list3.size() == 1) {
                    DownloadInfo downloadInfo = (DownloadInfo) list3.get(0);
                    double d = downloadInfo.progress;
                    // The ratio is clamped to 0.66–1.5. For example, 2.0 gives "150:100" and 0.5
                    // gives "66:100".
                    if (d > 1.5d) {
                        d = 1.5d;
                    } else if (d < 0.66d) {
                        d = 0.66d;
                    }
                    String format = LayoutUtils.appendIntAndString(new StringBuilder(), (int) (d * 100.0d), ":100");
                    ConstraintSet constraintSet = new ConstraintSet();
                    ConstraintLayout constraintLayout = (ConstraintLayout) feedItemFactory3.contentView.findViewById(R.id.root_view);
                    constraintSet.clone(constraintLayout);
                    constraintSet.getParameters(R.id.iv_uploaded_image).layout.dimensionRatio = format;
                    constraintSet.applyTo(constraintLayout);
                    RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.color.transparent).error(R.drawable.mb_logo_thumbnail_black);
                    Glide.with(feedItemFactory3.mainPage).load(downloadInfo.file).apply(requestOptions).signature(new ObjectKey(System.currentTimeMillis())).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList list4 = feedItemFactory3.spareImages;
                    recyclerView.setLayoutManager(MixerBoxUtils.createGridLayoutManager(list4));
                    SocialFeedImageAdapter socialFeedImageAdapter = new SocialFeedImageAdapter(feedItemFactory3.mainPage, list3, list4);
                    socialFeedImageAdapter.totalCount = list3.size();
                    recyclerView.setAdapter(socialFeedImageAdapter);
                    recyclerView.addItemDecoration(new RoundedBorderDecoration());
                    recyclerView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                }
                feedItemFactory3.scheduleLayoutRefresh();
                return;
            case 9:
                PinnedFeedFragment.refresh((PinnedFeedFragment) obj);
                return;
            default:
                ((Dialog) obj).show();
                return;
        }
    }
}
