/*
 * Keeps a fixed list of strings and the index of the chosen one. getView draws each row as a
 * checked text view and checks only the row at that index. A tap stores the row's position and
 * redraws every row, so the check moves. getChosenIndex reads the choice back.
 */
package app.draritra.vlive.ui.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

/**
 * List rows of which the user checks exactly one; a tap moves the check.
 */
public class SingleChoiceAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mItems;
    /**
     * May start out of range, e.g. -1, in which case no row is checked until the first tap.
     */
    private int mChosenIndex;

    public SingleChoiceAdapter(Context context, List<String> items, int chosenIndex) {
        mContext = context;
        mItems = items;
        mChosenIndex = chosenIndex;
    }

    public int getChosenIndex() {
        return mChosenIndex;
    }

    public static void onItemClicked(SingleChoiceAdapter adapter, int position, View view) {
        adapter.mChosenIndex = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows come from the platform's single-choice layout, whose root is a CheckedTextView,
        // as the cast requires.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        row.setText(mItems.get(position));
        row.setChecked(position == mChosenIndex);
        // Set on every bind because a recycled row would otherwise keep the position of the item
        // it showed before.
        row.setOnClickListener(v -> onItemClicked(this, position, v));
        return row;
    }
}
