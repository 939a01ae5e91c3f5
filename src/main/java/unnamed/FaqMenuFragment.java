/*
 * Fragment that shows an FAQ menu. onCreateView inflates the data-bound layout, themes the
 * background and titles, and starts in a loading state. It then requests a JSON file chosen by the
 * device language and hands the reply to ApiResponseHandler. A ToolbarScrollController may arrive
 * through onEvent2 before or after the view exists; it is stored and attached to the
 * ObservableScrollView once both are present. onPosition scrolls the content by the opposite of
 * the given offset.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.util.Locale;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;

public class FaqMenuFragment extends Fragment implements PlaybackSink {
    public RelativeLayout rootLayout;
    public MainPage mainPage;
    public LayoutInflater inflater;
    public ObservableScrollView scrollView;
    public LinearLayout topQuestionLayout;
    public LinearLayout contentLayout;
    public ProgressBar loadingBar;
    public String[] menuItems;
    /**
     * Null until onEvent2 runs; kept so onCreateView can attach a controller that arrived before
     * the view.
     */
    public ToolbarScrollController scrollListener = null;
    public boolean loaded = false;

    @Override
    public final void onEvent2(ToolbarScrollController scrollListener) {
        this.scrollListener = scrollListener;
        if (scrollView != null) {
            scrollView.setSimpleOnScrollListener(scrollListener);
            scrollView.setOnTouchEndListener(scrollListener);
        }

    }

    @Override
    public final void onPosition(int dy) {
        if (scrollView == null) {
        } else {
            scrollView.scrollBy(0, -dy);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host activity to be a MainPage.
        this.mainPage = (MainPage)this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Reset on every view creation, so a recreated view starts as not loaded.
        this.loaded = false;
        ViewDataBinding binding = (FragmentFaqMenuBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_faq_menu, container, false);
        getActivity();
        FragmentFaqMenuBindingImpl bindingImpl = (FragmentFaqMenuBindingImpl) binding;
        bindingImpl.bindingFlag = false;
        // Mark the variable dirty so the binding is refreshed
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        this.rootLayout = (RelativeLayout)binding.getRoot();
        this.scrollView = (ObservableScrollView)this.rootLayout.findViewById(R.id.observable_scrollview);
        // 2 is View.OVER_SCROLL_NEVER, so no overscroll effect is drawn.
        this.scrollView.setOverScrollMode(2);
        if (this.scrollListener != null) {
            this.scrollView.setSimpleOnScrollListener(this.scrollListener);
            this.scrollView.setOnTouchEndListener(this.scrollListener);
        }

        this.loadingBar = (ProgressBar)this.rootLayout.findViewById(app.draritra.R.id.progress_bar);
        this.contentLayout = (LinearLayout)this.rootLayout.findViewById(R.id.linear_layout);
        // Starts in the loading state: the spinner is shown and the content is invisible but still
        // laid out.
        this.loadingBar.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.INVISIBLE);
        this.topQuestionLayout = (LinearLayout)this.rootLayout.findViewById(R.id.top_question_linearlayout);
        RelativeLayout root = this.rootLayout;
        root.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        TextView titleView = (TextView)this.rootLayout.findViewById(R.id.top_question_linearlayout_tv);
        titleView.setTextColor(ThemeManager.getTitleColor(getActivity()));
        titleView = (TextView)this.rootLayout.findViewById(R.id.top_question_textview_tv);
        titleView.setTextColor(ThemeManager.getTitleColor(getActivity()));
        // The %s is filled with Locale.getDefault().getLanguage(), so "en" requests faq_en.json;
        // the handler receives this fragment, the activity and the code 16.
        ApiClient.enqueueGetWithListener(String.format("https://s3.amazonaws.com/static.example/FAQ/android_app_newfaq/faq_%s.json", Locale.getDefault().getLanguage()), new ApiResponseHandler(this, getActivity(), 16));

        return this.rootLayout;
    }
}
