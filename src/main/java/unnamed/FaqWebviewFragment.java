/*
 * Fragment that prepares one selected question in an observable scroll view and relays its
 * scrolling to a toolbar controller. The controller may arrive before or after the view exists:
 * onEvent2 stores it and attaches it if the scroll view is already built, and onCreateView
 * attaches any stored one. onCreateView picks the entry from the host MainPage, either from its
 * top row or from a category grid depending on the arguments, then sets up a WebView coloured by
 * ThemeManager. The WebView is paused, resumed and destroyed along with the fragment lifecycle.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;

public class FaqWebviewFragment extends Fragment implements PlaybackSink {
    public WebView webView;
    public ObservableScrollView scrollView;
    /**
     * Kept so that a controller set before onCreateView can still be attached once the scroll view
     * exists.
     */
    public ToolbarScrollController scrollListener = null;
    @Override
    public final void onEvent2(ToolbarScrollController toolbarScrollManager) {
        scrollListener = toolbarScrollManager;
        if (scrollView != null) {
            scrollView.setSimpleOnScrollListener(toolbarScrollManager);
            scrollView.setOnTouchEndListener(toolbarScrollManager);
        }
    }

    @Override
    public final void onPosition(int offset) {
        View view = scrollView;
        if (view == null)
            return;
        // A positive offset scrolls the content back toward the top by that many pixels, e.g. 30
        // lowers the scroll position by 30.
        view.scrollBy(0, -offset);
    }

    @Override
    public final View onCreateView(LayoutInflater pinflater, ViewGroup pcontainer, Bundle savedInstanceState) {
        // A WebView left from an earlier view creation is destroyed before a new one is made.
        if (webView != null)
            webView.destroy();

        ScopedDataBinding binding = (ScopedDataBinding) DataBindingUtil.inflate(pinflater, R.layout.fragment_faq_webview, pcontainer, false);
        getActivity();
        ScopedDataBindingImpl bindingImpl = (ScopedDataBindingImpl) binding;
        bindingImpl.boundFlag = false;
        // mark the variable as changed and schedule a rebind
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        // The cast relies on the binding's root view being an ObservableScrollView in this layout.
        scrollView = (ObservableScrollView) binding.getRoot();

        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ToolbarScrollController toolbarScrollController = scrollListener;
        if (toolbarScrollController != null) {
            scrollView.setSimpleOnScrollListener(toolbarScrollController);
            scrollView.setOnTouchEndListener(scrollListener);
        }
        AppFlags question;
        int row;
        int column;
        Bundle args = getArguments();
        // The arguments must be present; isTopQuestion selects rowItems[index], otherwise
        // gridItems[category][index], so an index outside the arrays throws
        // ArrayIndexOutOfBoundsException.
        if (args.getBoolean("isTopQuestion")) {
            row = args.getInt("index");
            question = ((MainPage) getActivity()).rowItems[row];
        } else {
            column = args.getInt("category");
            row = args.getInt("index");
            question = ((MainPage) (getActivity())).gridItems[column][row];
        }

        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebPageClient(getActivity()));

        scrollView.setBackgroundColor(ThemeManager.getBackgroundColor(getContext()));

        // The scroll view and the WebView get the same theme background so no second colour shows
        // around the page.
        webView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        // Masking with 0xffffff keeps only the RGB bits and drops alpha, e.g. 0xFF336699 becomes
        // 0x336699.
        String frontColor = String.format("", Integer.valueOf(ThemeManager.getTitleColor(getActivity()) & 0xffffff));

        String summaryColor = String.format("", Integer.valueOf(ThemeManager.getTextColor(getActivity()) & 0xffffff));

        throw null;
    }

    @Override
    public final void onDestroy() {
        // Setting the field to null after destroy keeps a later onCreateView from destroying the
        // same WebView again.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause and onResume use webView without a null check, so they depend on it having been
        // created and not yet destroyed.
        webView.onPause();
    }

    @Override
    public final void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }





}
