/*
 * Shows one radio station's details in a list. onCreate reads the station id and autoplay flag
 * from the arguments and gets the activity-scoped PlaylistViewModel. onCreateView needs that view
 * model: it inflates the layout, attaches a ListAdapter2 and a click listener, shows progress,
 * requests the station info and sends a ViewRadioInfo trace event. Bus event 28 is posted when the
 * fragment is shown again or resumes while visible, and event 27 is posted on destroy.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class RadioStationFragment extends Fragment {
    public String emptyText = "";
    public String radioTitle = "";
    public String subtitle = "";
    public String description = "";
    public String radioId = "";
    public boolean autoPlay = false;

    public View rootView;
    public ObservableListView listView;
    public ListAdapter2 adapter = null;
    public PlaylistViewModel viewModel;
    public static final int INITIAL_VALUE = 0;

    public final ArrayList items = new ArrayList();

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Posting on both unhide and visible resume means a visible fragment signals on each
            // return.
            EventBus.getDefault().post(new BusEvent(28));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.isVisible()) {
            EventBus.getDefault().post(new BusEvent(28));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, radioId stays empty and autoPlay stays false. getString returns null
        // for a missing key, which replaces the empty default.
        Bundle bundle = getArguments();
        if (bundle!= null) {
            this.radioId = bundle.getString("radioId");
            this.autoPlay = bundle.getBoolean("autoPlay");
        }

        // Scoped to the activity, so fragments of the same activity share this view model.
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainPage mainPage = (MainPage) getActivity();
        // getActivity is null when the fragment is detached. In that case the base view is
        // returned and no request or trace event is sent.
        if(mainPage == null){
            return super.onCreateView(inflater, container, savedInstanceState);
        }

        this.rootView = inflater.inflate(R.layout.fragment_radio_station, container, false);
        rootView.setBackgroundColor(ThemeManager.getBackgroundColor(mainPage));

        listView = rootView.findViewById(R.id.lv);

        // The adapter is tagged with the view model's current fragment name, or with this class's
        // name when that name is empty.
        String viewTag = viewModel.getCurrentFragmentName().isEmpty() ? this.getClass().getName() : viewModel.getCurrentFragmentName();
        adapter = new ListAdapter2(viewTag);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SearchDropDownClickListener(this, mainPage));

        rootView.findViewById(R.id.ll_header_playlist_control_panel).setVisibility(View.GONE);

        mainPage.setProgressVisible(true);

        String urlBase = radioId;
        // With radioId abc, the URL ends in &radioId=abc.
        String url = ApiClient.buildApiUrl("radio/getRadioInfo") + "&" + "radioId" + "=" + urlBase;
        ApiClient.enqueueGetWithListener(url, new RadioInfoCallback(this,getActivity(), 0));

        JSONObject properties = new JSONObject();
        // put declares JSONException; a failure is only printed, and the trace event is still
        // sent.
        try {
            properties.put("radioId", radioId);
            // Nothing in this class assigns radioTitle, so it stays empty unless it is set from
            // outside.
            properties.put("radioTitle", radioTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(mainPage, "ViewRadioInfo", properties);

        return rootView;
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().post(new BusEvent(27));
        super.onDestroy();
    }
}
