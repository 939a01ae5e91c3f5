package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the main screen that shows one list from the app's API: the response's "items", each
 * made into a row by MixerBoxUtils.addHomeItem. A subclass names the request in url(); a null url
 * shows the items set on the fragment.
 */
public class ApiListFragment extends Fragment {
    public ArrayList items = new ArrayList();
    public ListAdapter2 adapter;
    public ObservableListView listView;

    public String url() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.listView = new ObservableListView(inflater.getContext());
        this.listView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.adapter = new ListAdapter2(getClass().getName());
        this.adapter.setItems(this.items);
        this.listView.setAdapter(this.adapter);
        // a row opens what it stands for, as the other list pages' rows do (ListItemClickHandler2)
        this.listView.setOnItemClickListener((parent, view, position, id) -> {
            ListItem item = (ListItem) this.listView.getItemAtPosition(position);
            if (item != null) {
                Navigator2.openItem(getActivity(), item.getJson(), null, null, null);
            }
        });
        refresh();
        return this.listView;
    }

    public void refresh() {
        String url = url();
        Context context = getActivity();
        if (url == null || context == null) {
            if (this.adapter != null) {
                this.adapter.setItems(this.items);
            }
            return;
        }
        ApiClient.get(url, new ItemsCallback(context, this));
    }

    /** Puts the rows of a response on the list; called on the UI thread. */
    public void showItems(ArrayList rows) {
        this.items = rows;
        if (this.adapter != null) {
            this.adapter.setItems(rows);
        }
    }

    public static final class ItemsCallback extends ApiCallback {
        public final Context context;
        public final ApiListFragment fragment;

        public ItemsCallback(Context context, ApiListFragment fragment) {
            super(context, false);
            this.context = context;
            this.fragment = fragment;
        }

        @Override
        public final void success(String body, Response response, Request request) {
            super.success(body, response, request);
            ArrayList rows = new ArrayList();
            try {
                JSONObject root = new JSONObject(body);
                Iterator<String> keys = root.keys();
                JSONObject page = keys.hasNext() ? root.optJSONObject(keys.next()) : null;
                JSONArray list = page == null ? null : page.optJSONArray("items");
                for (int i = 0; list != null && i < list.length(); i++) {
                    MixerBoxUtils.addHomeItem(rows, list.getJSONObject(i), this.context, i, list.length() - i - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            runOnUIThread(() -> this.fragment.showItems(rows));
        }
    }
}
