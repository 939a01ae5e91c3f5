package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter behind the app's list views. Each ListItem builds its own row; the adapter keeps
 * the caller's list (callers change it and then call notifyDataSetChanged) and the last view
 * built for each position, so an ad row's view can be taken out for a sticky slot.
 */
public class ListAdapter2 extends BaseAdapter {
    public final String tag;
    public List items = new ArrayList();
    public final SparseArray<View> views = new SparseArray<>();

    public ListAdapter2(String tag) {
        this.tag = tag;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItems(List items) {
        setItems(items);
    }

    public void update(List items) {
        setItems(items);
    }

    public void submitList(List items) {
        setItems(items);
    }

    public void load(List items) {
        setItems(items);
    }

    public void setSongs(List items) {
        setItems(items);
    }

    public View getAdView(int position) {
        return views.get(position);
    }

    public View getViewAt(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ItemType.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return ((ListItem) items.get(position)).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = ((ListItem) items.get(position)).getView(LayoutInflater.from(parent.getContext()), convertView, position);
        views.put(position, view);
        return view;
    }
}
