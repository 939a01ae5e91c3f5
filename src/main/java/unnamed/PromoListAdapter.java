/*
 * Shows a list of self-promoted apps, taken from a JSON array, in a RecyclerView. The constructor
 * appends a trailing {"type":"margin"} entry to the array. getItemViewType then reads each entry's
 * keys and returns an ordinal of ContainerViewType. onCreateViewHolder inflates a layout for that
 * ordinal, and onBindViewHolder fills only the app rows. Failed JSON reads fall back to an empty
 * object or the undefined type instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PromoListAdapter extends RecyclerView.Adapter {

    public final Context context;

    public final JSONArray items;

    /**
     * Order of checks: if items is null, the type is undefined. An entry with type "margin" is a
     * margin row. An entry with a different type is undefined, even if it has appName. An entry
     * with no type but an appName is an app row. Any other entry is undefined.
     */
    @Override
    public final int getItemViewType (final int position) {

        if (this.items == null) return ContainerViewType.CONTAINER_VIEW_UNDEFINED.ordinal ();

        try {

            // getItem returns an empty object for a bad position, and isNull is true for its
            // missing keys, so such entries fall through to undefined.
            if (!this.getItem (position).isNull ("type")) {

                if (this.getItem (position).getString ("type").equals ("margin"))
                    return ContainerViewType.CONTAINER_VIEW_MARGIN.ordinal ();
            } else if (!this.getItem (position).isNull ("appName"))
                return ContainerViewType.CONTAINER_VIEW_APP_SELF_PROMOTION.ordinal ();
        } catch (final Exception ignored) {

            // A non-string type value or another read failure also makes the row undefined.
            return ContainerViewType.CONTAINER_VIEW_UNDEFINED.ordinal ();
        }

        return ContainerViewType.CONTAINER_VIEW_UNDEFINED.ordinal ();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder (final ViewGroup parent, final int viewType) {

        final LayoutInflater inflater = LayoutInflater.from (parent.getContext ());

        // Every view type other than app and margin, including undefined, gets the empty layout.
        if (viewType == ContainerViewType.CONTAINER_VIEW_APP_SELF_PROMOTION.ordinal ()) {

            View itemView = inflater.inflate (R.layout.listitem_container_self_promote_app, parent, false);
            return new PromoAppViewHolder (itemView);
        } else if (viewType == ContainerViewType.CONTAINER_VIEW_MARGIN.ordinal ()) {

            View itemView = inflater.inflate (R.layout.listitem_container_margin, parent, false);
            return new PromoMarginViewHolder (itemView);
        } else {

            View itemView = inflater.inflate (R.layout.listitem_empty, parent, false);
            return new PromoEmptyViewHolder (itemView);
        }
    }

    @Override
    public final void onBindViewHolder (final RecyclerView.ViewHolder holder, final int position) {

        // A missing or non-object entry becomes an empty JSONObject, so every field below keeps
        // its default of "".
        String appId = "";
        JSONObject itemData;

        try {

            itemData = this.items.getJSONObject(position);
        } catch (final Exception ignored) {

            itemData = new JSONObject();
        }

        // Margin and empty holders need no data, so they are left as inflated.
        if (holder instanceof PromoAppViewHolder) {

            final PromoAppViewHolder itemHolder = (PromoAppViewHolder) holder;
            final View rootView = itemHolder.root;
            final ImageView image = itemHolder.icon;
            final TextView title = itemHolder.title;
            String appName = "";
            String appLogoUrl = "";
            String appUrl = "";

            // Each field is read separately, so one missing key does not stop the others from
            // loading.
            try { appName = itemData.getString ("appName"); } catch (final Exception ignored) {}
            try { appLogoUrl = itemData.getString ("appIcon"); } catch (final Exception ignored) {}
            try { appUrl = itemData.getString ("storeUrl"); } catch (final Exception ignored) {}
            try { appId = itemData.getString ("appId"); } catch (final Exception ignored) {}

            title.setText (appName);
            ImageLoader2.loadImage (this.context, appLogoUrl, image, ImageType.IMAGE_TYPE_OTHERS.ordinal (), true);
            // The listener gets the store URL and the app id as read, or "" when either is absent.
            rootView.setOnClickListener (new SelfPromoteClickListener (this, appUrl, appId));
        }
    }

    @Override
    public final int getItemCount () {

        // The count includes the appended margin entry. A source array of 3 apps gives 4, with the
        // margin at position 3.
        try  { return this.items != null ? this.items.length () : 0; }
        catch (final Exception ignored) { return 0; }
    }

    /**
     * The margin entry is appended to the array object the caller passed in, so the caller's array
     * grows by one as well.
     */
    public PromoListAdapter (final FragmentActivity context, final JSONArray items) {

        super ();
        this.context = context;

        JSONArray ability;

        try {
            ability = items;
            // a trailing margin entry is appended to the list
            JSONObject temp = new JSONObject();
            temp.put("type", "margin");
            // Because the entry is added at the end, the margin row always comes after every
            // source entry.
            items.put(temp);
        } catch (JSONException ej) {
            // If JSONException is thrown, the adapter starts with an empty array instead of the
            // caller's array.
            ability = new JSONArray();
        }

        this.items = ability;
    }

    /**
     * Never returns null: a null array, a bad index or a non-object entry all give a new empty
     * JSONObject.
     */
    public final JSONObject getItem (final int position) {

        try { return this.items != null ? this.items.getJSONObject (position) : new JSONObject (); }
        catch (final Exception ignored) { return new JSONObject (); }
    }
}
