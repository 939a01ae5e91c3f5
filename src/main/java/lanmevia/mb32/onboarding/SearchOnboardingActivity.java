/*
 * Runs the search onboarding screen: a RecyclerView of results, a search box and an animated
 * suggestion drop-down. onCreate binds the views, picks the autocomplete URL, switches to the
 * three-column grid, shows the progress bar, wires the search box through setupSearch and requests
 * the onboarding vector playlists, whose reply goes to SearchOnboardingCallback. Grid and list are
 * two layout states, kept in gridMode and in the list adapter's mode, and Back returns from the
 * list state to the grid.
 */
package lanmevia.mb32.onboarding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.info.PopInfoView;
import lanmevia.mb32.search.SearchDropDownView;
import lanmevia.mb32.search.SearchEditText;
import lanmevia.mb32.utils.MixerBoxUtils;

import unnamed.ApiClient;
import unnamed.DispatchClickListener;
import unnamed.FocusChangeHandler;
import unnamed.OnboardingSearchAdapter;
import unnamed.PreferenceCache;
import unnamed.SearchDropDownClickListener;
import unnamed.SearchDropDownListener;
import unnamed.SearchOnboardingCallback;
import unnamed.SearchSuggestionAdapter;
import unnamed.SysInfoManager;
import unnamed.VisibilityAnimationListener;

public class SearchOnboardingActivity
        extends AppCompatActivity
        implements SearchDropDownListener
{
    public SearchDropDownView dropDownView;
    public Animation hideAnimation;
    public Animation showAnimation;
    public SearchSuggestionAdapter adapter;
    public Typeface typeface;
    public Bundle extras;
    public LinearLayout searchLayout;
    public SearchEditText searchEditText;
    public RecyclerView recyclerView;
    public RelativeLayout puretextLayout;
    public OnboardingSearchAdapter listAdapter;
    public ProgressBar progressBar;

    public String searchApiUrl;

    /**
     * True while the three-column grid is shown (adapter mode 1) and false in the two-column list
     * state (mode 0); onBackPressed reads it to decide whether to reset the screen.
     */
    public boolean gridMode = true;
    public ArrayList videoItems;
    public ArrayList pendingItems;
    public ArrayList resultItems;
    public ArrayList suggestions;
    public final boolean isVectorMode = true;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // May be null when the launching intent carried no extras; it is only stored here.
        this.extras = getIntent().getExtras();
        setContentView(R.layout.layout_search_onboarding);

        // One typeface instance is shared by the plain-text label, the search box and the
        // suggestion adapter created in setupSearch.
        this.typeface = Typeface.createFromAsset(getAssets(), "fonts/Raleway-Regular.ttf");

        final PopInfoView popInfoView = findViewById(R.id.pop_info_view);
        this.recyclerView = findViewById(R.id.recycleview);
        ((TextView)findViewById(R.id.search_puretext)).setTypeface(this.typeface);
        this.puretextLayout = findViewById(R.id.search_puretext_ll);
        this.progressBar = findViewById(R.id.progress_bar);
        this.listAdapter = new OnboardingSearchAdapter(this);
        this.recyclerView.setAdapter(this.listAdapter);

        MixerBoxUtils.sendTraceEvent(this, "SearchOnBoarding", null);

        this.searchLayout = findViewById(R.id.search_ll);

        this.searchEditText = findViewById(R.id.search_edittext);
        this.searchEditText.setTypeface(this.typeface);
        // An empty string from system info means no server-provided URL; the fallback fills %s
        // with the country code and leaves $searchTerm in the text unchanged.
        this.searchApiUrl = SysInfoManager.loadSysInfo().getSearchAutoCompleteApi();
        if (this.searchApiUrl.equals(""))
            this.searchApiUrl =
                    String.format("http://autocomplete.example/2013-01-01/suggest?suggester=%s&q=$searchTerm", MixerBoxUtils.getCountryCode(this));
        final String localgid = PreferenceCache.getStringOrDefault(this, "localgroupid", "");
        final int groupId = localgid.isEmpty() ? DEFAULT_VALUE : ( localgid.charAt( localgid.length() - 1) - 'A' ) % 3;
        if (isVectorMode) {
            setupGridLayout();
            showProgressBar();
            this.findViewById(R.id.close_search).setOnClickListener(
                    new DispatchClickListener( this, 13 )
            );
            this.searchEditText.setOnFocusChangeListener(
                    new FocusChangeHandler( this, 5 )
            );
            setupSearch();
            // The request URL is the built getVector endpoint plus fixed type and vector id
            // parameters; the reply goes to SearchOnboardingCallback with argument 0.
            ApiClient.enqueueGetWithListener(
                ApiClient.buildApiUrl( "getVector" ) + "&type=vector&vectorId=vector_onboarding_playlists_us",
                new SearchOnboardingCallback( SearchOnboardingActivity.this, this, 0 )
            );
        }
        else {
            showListLayout();
            this.findViewById(R.id.close_search).setVisibility(View.GONE);
            this.searchEditText.setFocusListener();
            setupSearch();
        }
    }

    /**
     * Only a GONE bar is switched on; an INVISIBLE bar stays invisible.
     */
    public final void showProgressBar() {
        if (this.progressBar.getVisibility() == View.GONE)
            this.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Stale video items are dropped by giving the adapter a fresh empty list, and
     * notifyDataSetChanged runs only when there was something to clear.
     */
    public final void showListLayout() {
        this.gridMode = false;
        this.listAdapter.mode = 0;
        if (this.listAdapter.videoItems.size() > 0) {
            this.listAdapter.videoItems = new ArrayList<>();
            listAdapter.notifyDataSetChanged();
        }
        this.puretextLayout.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Unlike showListLayout this keeps the adapter's items as they are and sends no change
     * notification.
     */
    public final void setupGridLayout() {
        this.gridMode = true;
        this.listAdapter.mode = 1;
        this.puretextLayout.setVisibility(View.GONE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
    }


    //region search dropdown

    @Override
    public final void showDropDown()
    {
        // Plays the show animation only from GONE; a VISIBLE or INVISIBLE view is left alone, so
        // repeated calls don't restart the animation.
        if (this.dropDownView.getVisibility() == View.GONE)
        {
            this.dropDownView.setVisibility(View.VISIBLE);
            this.dropDownView.startAnimation(this.showAnimation);
        }
    }

    @Override
    public final void hideDropDown()
    {
        // Only starts the hide animation and does not change visibility itself; the listener
        // attached in setupSearch with argument 1 is the other code hooked to that animation.
        if (this.dropDownView.getVisibility() == View.VISIBLE)
            this.dropDownView.startAnimation(this.hideAnimation);
    }

    @Override
    public final void hideKeyboard()
    {
        hideKeyboard(getCurrentFocus());
    }

    public void hideKeyboard(View view)
    {
        // A null view, such as no current focus, is skipped, and any failure getting the input
        // service or hiding the keyboard is printed rather than thrown.
        if (view != null)
        {
            try
            {
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            catch (Exception ex) { ex.printStackTrace(); }
        }
    }

    public final void setupSearch()
    {
        // Assigns the view and both animations that showDropDown and hideDropDown use, so those
        // calls need this method to have run first.
        this.dropDownView = findViewById(R.id.search_dropdown);
        this.showAnimation =
                AnimationUtils.loadAnimation(
                        this, R.anim.anim_search_dropdown_show);
        // Each animation gets its own VisibilityAnimationListener, told apart by the second
        // argument: 0 for show, 1 for hide.
        this.showAnimation.setAnimationListener(
                new VisibilityAnimationListener(this, DEFAULT_VALUE));

        this.hideAnimation =
                AnimationUtils.loadAnimation(
                        this, R.anim.anim_search_dropdown_hide);
        this.hideAnimation.setAnimationListener(
                new VisibilityAnimationListener(this, 1));

        this.adapter = new SearchSuggestionAdapter(this, this.typeface);
        this.dropDownView.setAdapter(this.adapter);
        // The system-info or fallback URL replaces the filter's suggestUrl only when non-empty;
        // otherwise the filter keeps its own value.
        if (this.adapter != null && this.searchApiUrl != null && this.searchApiUrl.length() > 0)
            this.adapter.suggestionFilter.suggestUrl = this.searchApiUrl;
        if (this.dropDownView != null && this.searchEditText != null)
            this.dropDownView.setOnItemClickListener(new SearchDropDownClickListener(this.dropDownView.context, this.searchEditText));
        // Links box and adapter both ways: the adapter and its history adapter hold the search
        // box, and the box reports to the adapter as its listener.
        if (this.adapter != null && this.searchEditText != null)
        {
            this.adapter.searchEditText = this.searchEditText;
            this.adapter.historyAdapter.searchEditText = this.searchEditText;
            this.searchEditText.listener = this.adapter;
        }
        if (! this.isVectorMode) {
            ApiClient.enqueueGetWithListener(
                    ApiClient.buildUrl("getPopularSearchedTerms", null) + "&limit=20",
                    new SearchOnboardingCallback(SearchOnboardingActivity.this,
                            this, 1));
        }
    }

    @Override
    public final void onBackPressed()
    {
        // In the list state Back clears the query, moves focus to the search layout, hides the
        // keyboard and returns to the grid; the drop-down is hidden in both states.
        // super.onBackPressed is not called, so Back does not close this screen.
        if (! this.gridMode) {
            this.searchEditText.setText("");
            this.searchLayout.requestFocus();
            hideKeyboard();
            setupGridLayout();
        }
        hideDropDown();

    }

}
