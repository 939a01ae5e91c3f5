/*
 * A search text field that wires its own editor-action and text-change listeners when built, and
 * stores whether it lives in MainPage. A back-key release is handled before the keyboard sees it:
 * it either collapses the MainPage search or passes the back press to SearchOnboardingActivity.
 * The focus listener and the clear button are attached later, through separate calls.
 */
package lanmevia.mb32.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.AppCompatEditText;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.onboarding.SearchOnboardingActivity;

import unnamed.FocusChangeHandler;
import unnamed.SearchSuggestionAdapter;
import unnamed.VerifyCodeTextWatcher;
import unnamed.DispatchClickListener;
import unnamed.SearchActionListener;

public class SearchEditText extends AppCompatEditText implements Filter.FilterListener{
    public final Context context;
    public final boolean fromMainPage;
    public View clearTextButton;
    public static final int DEFAULT_VALUE = 0;


    public SearchSuggestionAdapter listener;


    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Fixed at construction, so the back-key handling depends on the Context the view was
        // inflated with.
        this.fromMainPage = context instanceof MainPage;

        this.setOnEditorActionListener(new SearchActionListener(this));

        this.addTextChangedListener(new VerifyCodeTextWatcher(3, this, context));
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of Back is handled here; the press and every other key go to the
        // default IME handling.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if(fromMainPage) ((MainPage) context).collapseSearchView();
            else if(context instanceof SearchOnboardingActivity) {
                ((SearchOnboardingActivity)context).onBackPressed();
            }
            // Returns true even when the context is neither page, so the back release never
            // reaches the keyboard or the default handling.
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setFocusListener(){
        this.setOnFocusChangeListener(new FocusChangeHandler(this, 7));
    }

    @Override
    public void onFilterComplete(int count) {

    }

    /**
     * The button is stored on this view and given a click listener bound to this field; calling
     * this again replaces the stored reference.
     */
    public void setClearTextButtonView(View clearTextButton) {
        this.clearTextButton = clearTextButton;
        DispatchClickListener listener = new DispatchClickListener(this, 15);
        this.clearTextButton.setOnClickListener(listener);
    }
}
