/*
 * Shows one FAQ category. onCreateView inflates a data-bound scroll view, applies theme colours,
 * reads category and category_name from the arguments, and looks up that category's question items
 * in MainPage.gridItems. A ToolbarScrollController can arrive through onEvent2 before or after the
 * view exists; whichever of the two runs second attaches it, so their order does not matter.
 * onPosition scrolls the content by the negated amount.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;

public class FaqSubmenuFragment extends Fragment implements PlaybackSink {
    public lanmevia.mb32.classes.ObservableScrollView scrollView;
    public android.view.LayoutInflater inflater;
    public AppFlags[] questionItems;
    public String categoryName;
    public int category;

    public ToolbarScrollController scrollListener;

    public FaqSubmenuFragment() {
        scrollListener = null;
    }

    /**
     * Stores the listener and, if the view already exists, attaches it now for both scroll and
     * touch-end events; otherwise onCreateView attaches it later.
     */
    @Override
    public void onEvent2(ToolbarScrollController scrollListener) {
        this.scrollListener = scrollListener;
        if (scrollView != null) {
            scrollView.setSimpleOnScrollListener(scrollListener);
            scrollView.setOnTouchEndListener(scrollListener);
        }
    }

    @Override
    public void onPosition(int val) {
        // Calls made before onCreateView has set scrollView are ignored.
        if (scrollView == null) return;

        // The value is negated, so a value of 30 moves the scroll position 30 pixels toward the
        // top.
        scrollView.scrollBy(0, -val);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater,
                                          android.view.ViewGroup group,
                                          android.os.Bundle savedInstanceState) {
        this.inflater = inflater;
        final ViewDataBinding binding = (FragmentFaqSubmenuBinding) DataBindingUtil.inflate(
                inflater, R.layout.fragment_faq_submenu, group, false);
        getActivity();
        FragmentFaqSubmenuBindingImpl bindingImpl = (FragmentFaqSubmenuBindingImpl) binding;
        // Clears the selected flag and sets bit 1 of dirtyFlags under the binding's own lock, then
        // notifies and requests a rebind so the layout picks up the change.
        bindingImpl.selected = false;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();

        // The layout root must be an ObservableScrollView, or this cast throws.
        scrollView = (ObservableScrollView) binding.getRoot();
        scrollView.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
        // Covers a listener that onEvent2 delivered before the view was created.
        if (scrollListener != null) {
            scrollView.setSimpleOnScrollListener(scrollListener);
            scrollView.setOnTouchEndListener(scrollListener);
        }

        final android.widget.LinearLayout questionsHolderView = scrollView.findViewById(R.id.questions);

        scrollView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        // A detached fragment gets back the themed but empty view, and the arguments are not read.
        if (!isAdded()) return scrollView;

        Bundle b = getArguments();
        // Missing keys default to 0 and "". getArguments must return a bundle, or this line
        // throws.
        category = b.getInt("category", 0);
        categoryName = b.getString("category_name", "");
        // The category indexes the host's gridItems, so the host must be a MainPage and the index
        // must be in range.
        questionItems = ((MainPage) getActivity()).gridItems[category];
        if (questionItems.length > 0) {
            View topQuestionView = (LinearLayout) this.inflater.inflate(
                    R.layout.listitem_faq_topquestion, null);
            topQuestionView.setTag(0);
            topQuestionView.setOnClickListener(new ClickAdapter(this, 25));
            TextView questionView = topQuestionView.findViewById(R.id.question_name);
            AppFlags questionItem = questionItems[0];
            throw null;
        }
        ((TextView) scrollView.findViewById(app.draritra.R.id.title))
                .setTextColor(ThemeManager.getTitleColor(getActivity()));
        ((android.widget.TextView) scrollView.findViewById(app.draritra.R.id.title))
                .setText(categoryName);

        return scrollView;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
