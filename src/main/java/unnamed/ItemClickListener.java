package unnamed;

import android.view.View;
import android.widget.AdapterView;

import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * One listener class serves three lists. tabIndex picks which list view resolves the clicked
 * position.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int tabIndex;
    public final ItemListFragment owner;

    public ItemClickListener(ItemListFragment owner, int tabIndex) {
        super();
        this.tabIndex = tabIndex;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ItemListFragment fragment;
        // Every branch first hands the owner's pending task to runWhenMainPageReady, then opens
        // the clicked item.
        switch(this.tabIndex) {
            case 0: {
                fragment = this.owner;
                MixerBoxUtils.runWhenMainPageReady(fragment.pendingTask);
                fragment = this.owner;
                ListItem listItem = (ListItem)fragment.mainListView.getItemAtPosition(position);
                // A null item opens nothing.
                if (listItem != null) {
                    Navigator2.openItem(this.owner.getActivity(), listItem.getJson(), null, null, null);
                    break;
                }
                break;
            }
            case 1: {
                fragment = this.owner;
                MixerBoxUtils.runWhenMainPageReady(fragment.pendingTask);
                fragment= this.owner;
                ListItem listItem = (ListItem) fragment.songListView.getItemAtPosition(position);
                // The song tab opens the entry's source id rather than the entry's own id. Items
                // that are not SongEntry are ignored.
                if((listItem != null) && (listItem instanceof SongEntry)) {
                    Navigator2.openItem(this.owner.getActivity(), ((SongEntry)listItem).getSource().toJson(), null, null, null);
                    break;
                }
                break;
            }
            default: {
                fragment = this.owner;
                MixerBoxUtils.runWhenMainPageReady(fragment.pendingTask);
                fragment = this.owner;
                // Any tabIndex other than 0 or 1 reads from the other list view.
                ListItem listItem = (ListItem) fragment.otherListView.getItemAtPosition(position);
                if (listItem != null) {
                    Navigator2.openItem(this.owner.getActivity(), listItem.getJson(), null, null, null);
                    break;
                }
                break;
            }
        }
    }
}
