/*
 * Builds the theme list from two JSON strings, the stored "expenditure" preference and
 * AlertHelper.getPurchasedJson. onCreateView inflates the layout, adds the spacers, sets up
 * pull-to-refresh and calls loadThemes, which replaces items and installs a new ListAdapter2 on
 * each call. The scroll controller may arrive through onEvent2 before or after the view exists,
 * and both paths attach it. onPosition shifts the list by a pixel offset while keeping the same
 * first row.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists themes: the default theme first, then the ones the user owns, then the ones not bought. A
 * ToolbarScrollController can be attached through PlaybackSink.
 */
public class ThemeListFragment extends Fragment implements PlaybackSink {

    public ObservableListView listView;
    public View rootView;


    public ArrayList items;

    public SwipeRefreshLayout swipeRefresh;


    /**
     * The owner is the activity, so each fragment in that activity that asks for PlaylistViewModel
     * gets this same instance.
     */
    public PlaylistViewModel viewModel;

    public ToolbarScrollController scrollListener = null;



    @Override
    public final void onEvent2(ToolbarScrollController scrollListener) {
        // Kept even when the list does not exist yet, so onCreateView can attach it once the view
        // is built.
        this.scrollListener = scrollListener;
        if (listView!=null) {
            listView.setOnScrollListener(this.scrollListener);
            listView.setOnTouchEndListener(this.scrollListener);
        }
    }


    @Override
    public final void onPosition(int totalDy) {

        // Without children getChildAt(0) would return null, so this returns early before the view
        // exists or while the list is empty.
        if (listView==null||listView.getChildCount()==0) return;

        int firstVisiblePosition = listView.getFirstVisiblePosition();

        int firstChildTopPadding = listView.getChildAt(0).getTop();

        // Example: first row top at -20 and totalDy 50 gives y = 30, placing that row 50 pixels
        // lower than before.
        int y = firstChildTopPadding + totalDy;

        listView.setSelectionFromTop(firstVisiblePosition, y);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        items = new ArrayList();


        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.fragment_vector, container, false);

        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));

        listView = rootView.findViewById(R.id.list_view);

        // Spacers are added only when not null, and before loadThemes calls setAdapter.
        View listViewHeaderView = MixerBoxUtils.createActionBarSpacer(getActivity());
        if (listViewHeaderView!=null) {
            listView.addHeaderView(listViewHeaderView);
        }
        View listViewFooterView = MixerBoxUtils.createSpacerView(getActivity());
        if (listViewFooterView!=null) {
            listView.addFooterView(listViewFooterView);
        }

        if (scrollListener!=null) {
            listView.setOnScrollListener(this.scrollListener);
            listView.setOnTouchEndListener(this.scrollListener);
        }

        swipeRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(R.color.blue);
        swipeRefresh.setOnRefreshListener(new MultiCallback(this, 12));


        // Runs synchronously, so the list already has its adapter when the view is returned.
        loadThemes();



        return rootView;
    }





    public final void loadThemes() {
        if (!isAdded()) {
            return;
        }


        items = new ArrayList();



        JSONObject expenditure = new JSONObject();
        // A missing preference becomes "{}", which has no "appTheme" key and adds nothing.
        String vipString = DictionaryLoader.getPreferences(getActivity()).getString("expenditure", "{}");
        String appString = AlertHelper.getPurchasedJson(getActivity());

        try {
            // Both strings are parsed before anything is added, so invalid JSON in either shows
            // the toast and leaves the list empty, without the default theme; a failure inside a
            // loop keeps the entries added before it.
            expenditure = new JSONObject(vipString);
            JSONObject my = new JSONObject(appString);

                items.add(new ThemeItem(ThemeManager.createDefaultThemeJson(getActivity()), getActivity()));

            // themes the user already owns
            if (my.has("appTheme")) {
                JSONObject appThemeOfMy = my.getJSONObject("appTheme");
                Iterator<String> keys = appThemeOfMy.keys();
                while (keys.hasNext()) {
                    String key = keys.next();

                    JSONObject aTheme = appThemeOfMy.getJSONObject(key);
                    // The fields are written into the parsed object itself, with id taken from its
                    // key under "appTheme".
                    aTheme.put("type", "theme");
                    aTheme.put("id", key);
                    aTheme.put("isBought", true);
                    items.add(new ThemeItem(aTheme, getActivity()));
                }
            }

            // themes not bought yet
            if (expenditure.has("appTheme")) {
                JSONObject appThemeOfVip = expenditure.getJSONObject("appTheme");
                Iterator<String> keys = appThemeOfVip.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject aTheme = appThemeOfVip.getJSONObject(key);
                    aTheme.put("type", "theme");
                    aTheme.put("id", key);
                    // Nothing is checked against the owned set, so a key present in both sources
                    // yields two entries, one bought and one not.
                    aTheme.put("isBought", false);
                    items.add(new ThemeItem(aTheme, getActivity()));
                }
            }

        } catch (JSONException e) {

            MixerBoxUtils.showToast(getActivity(), getResources().getString(R.string.try_again_later), 0);

        }

        String fragmentName = viewModel.getCurrentFragmentName();
        // An empty name falls back to this class's full name.
        if (fragmentName.isEmpty()) {
            fragmentName = this.getClass().getName();
        }
        ListAdapter2 adapter = new ListAdapter2(fragmentName);
        listView.setAdapter(adapter);
        adapter.setItems(items);
    }


}
