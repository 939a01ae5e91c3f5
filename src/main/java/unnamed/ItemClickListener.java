/*
 * Routes taps either from a fragment's three list views or from the add-to-playlist sheet's alarm
 * row. The two-argument constructor stores the owning fragment and leaves target and payload null.
 * The three-argument constructor leaves owner null. onItemClick reads only owner, and onClick
 * reads only target and payload. Each list path first passes the fragment's pending task to
 * MixerBoxUtils.runWhenMainPageReady, then gets the item at the tapped position and opens it
 * through Navigator2.openItem.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.net.URLEncoder;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * One listener class serves three lists. tabIndex picks which list view resolves the clicked
 * position. Made with a kind, target and payload it is a click listener instead: kind 11 is the
 * alarm row of the add-to-playlist sheet (CreateAlarmItemAdapter, with its song).
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    public final int tabIndex;
    public final ItemListFragment owner;
    public final Object target;
    public final Object payload;

    public ItemClickListener(ItemListFragment owner, int tabIndex) {
        super();
        this.tabIndex = tabIndex;
        this.owner = owner;
        this.target = null;
        this.payload = null;
    }

    public ItemClickListener(int kind, Object target, Object payload) {
        this.tabIndex = kind;
        this.owner = null;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Kind 11: the sheet closes and the song opens in the alarm clock app (as the player's alarm
     * button does); without the app, a hint offers its store page, and "later" is traced by
     * DispatchRunnable7 kind 27.
     */
    @Override
    public void onClick(View view) {
        // target must be a CreateAlarmItemAdapter and payload must be a SongItem; any other type
        // throws ClassCastException.
        CreateAlarmItemAdapter adapter = (CreateAlarmItemAdapter) this.target;
        SongItem song = (SongItem) this.payload;
        Context context = adapter.context;
        // Only an AddToPlaylistDialog state has a dialog to dismiss; with any other state the
        // sheet stays as it is.
        if (adapter.state instanceof AddToPlaylistDialog) {
            ((AddToPlaylistDialog) adapter.state).dialog.dismiss();
        }
        String clockPackage = "com.mixerbox.android.clock";
        JSONObject trace = new JSONObject();
        try {
            trace.put("source", adapter.listener == PlaySource.ADD_BUTTON ? "ADD_TO_PLAYLIST" : "ADD_BUTTON");
        } catch (Exception ignored) {
        }
        MixerBoxUtils.sendTraceEvent(context, "ClickMusicAlarmBtn", trace);
        try {
            // getLaunchIntentForPackage returns null when the clock app is not installed, and that
            // case falls through to the store hint.
            if (context.getPackageManager().getLaunchIntentForPackage(clockPackage) != null) {
                // Both the id and the name are URL-encoded as UTF-8, so spaces and & in a song
                // name cannot break the query; for example, the name "A & B" becomes "A+%26+B".
                String uri = String.format("mbclock://ytclock?ytId=%s&ytName=%s", URLEncoder.encode(song.ytId, "utf-8"), URLEncoder.encode(song.getNameOrEmpty(), "utf-8"));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the adapter's context
                // is not an activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        } catch (ActivityNotFoundException | java.io.UnsupportedEncodingException ignored) {
        }
        // The store intent is built only when this Runnable runs, which happens when the dialog's
        // OK action fires.
        Runnable openStore = () -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + clockPackage)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        DialogUtils.createDialog(context, null, context.getResources().getString(R.string.alarm_clock_download_hint), context.getResources().getString(R.string.dialog_ok), context.getResources().getString(R.string.later), openStore, new DispatchRunnable7(adapter, 27)).show();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ItemListFragment fragment;
        // tabIndex 0 reads mainListView, 1 reads songListView, and any other value reads
        // otherListView.
        switch(this.tabIndex) {
            case 0: {
                fragment = this.owner;
                MixerBoxUtils.runWhenMainPageReady(fragment.pendingTask);
                fragment = this.owner;
                // A null item opens nothing, but the pending task has already been handed off
                // either way.
                ListItem listItem = (ListItem)fragment.mainListView.getItemAtPosition(position);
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
                // Only SongEntry rows open, and they open with their source's JSON rather than the
                // row's own getJson.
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
