/*
 * Backs one row of a home list in one of three forms, chosen by which constructor is used: an
 * add-now-playing row, a daily recommended row with a title and four thumbnails, or a titled list
 * header with a play-all button. The constructor fixes viewType and fills the untyped data, title
 * and extra fields, whose real types depend on the form. getViewType, getView and getJson all
 * switch on viewType and cast those fields back. getView inflates and wires a layout when it is
 * given no view, and otherwise rebinds the recycled one. The header form can also queue a one-time
 * play-all hint on the hosting page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public final class HomeListItem implements ListItem {
    /**
     * Form selector: 0 for the add-to-queue row, 1 for the daily recommended row, and any other
     * value for the header (the third constructor uses 2).
     */
    public final int viewType;
    /**
     * A list of thumbnail URLs for form 1, an empty string for form 2 and null for form 0.
     */
    public Object extra;
    public final Context context;
    /**
     * A JSONObject for forms 0 and 1 and the given list for form 2; getJson returns it only for
     * the first two.
     */
    public Object data;
    /**
     * A SongItem for form 0 and a String for forms 1 and 2; getView casts it to String only in
     * forms 1 and 2.
     */
    public Object title;

    /**
     * Builds form 0, which keeps the JSON object as data and the song as title.
     */
    public HomeListItem(Context context, JSONObject jSONObject, SongItem songItem) {
        this.viewType = 0;
        this.data = null;
        this.extra = null;
        this.context = context;
        this.data = jSONObject;
        this.title = songItem;
    }


    /**
     * Builds form 1. A missing or null key leaves title null or extra empty. A JSONException part
     * way through is swallowed, so extra may hold fewer than four entries, and getView pads those
     * later.
     */
    public HomeListItem(JSONObject entryObject, Context context) {
        this.viewType = 1;
        this.extra = new ArrayList();
        this.context = context;
        this.data = entryObject;
        try {
            if (!entryObject.isNull("mainText")) {
                this.title = entryObject.getString("mainText");
            }
            if (!entryObject.isNull("thumbnails")) {
                JSONArray jsonArray = entryObject.getJSONArray("thumbnails");
                // Once the array is read this gives exactly four entries: a two-element array
                // yields [t0, t1, "", ""], and elements past the fourth are dropped.
                for (int i = 0; i < 4; i++) {
                    if (i < jsonArray.length()) {
                        ((ArrayList) this.extra).add((String) jsonArray.get(i));
                    } else {
                        ((ArrayList) this.extra).add("");
                    }
                }
            }
        } catch (JSONException unused) {
        }
    }

    /**
     * Builds form 2, where extra starts as an empty string and data holds the given list.
     */
    public HomeListItem(Context context, String title, ArrayList arrayList) {
        this.viewType = 2;
        this.extra = "";
        this.context = context;
        this.data = arrayList;
        this.title = title;
    }

    @Override
    public final int getViewType() {
        switch (this.viewType) {
            case 0:
                return ItemType.ADD_TO_CURRENT_QUEUE_ITEM.ordinal();
            case 1:
                return ItemType.DAILY_RECOMMENDED_ITEM.ordinal();
            default:
                return ItemType.EPISODE_LIST_HEADER_ITEM.ordinal();
        }
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, final int groupPosition) {
        int type = this.viewType;
        Object title = this.title;
        Context context = this.context;
        // Each form returns the view it binds, so the adapter can hand that same view back later
        // for reuse.
        switch (type) {
            case 0:
                // Form 0 is set up only when the layout is inflated; a recycled view is returned
                // unchanged, because its content does not depend on this item.
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.listitem_playlists, (ViewGroup) null);
                    view.findViewById(R.id.btn_play).setVisibility(View.GONE);
                    view.findViewById(R.id.tv_playlist_subtext).setVisibility(View.GONE);
                    view.findViewById(R.id.btn_playlist_extra).setVisibility(View.GONE);
                    final View findViewById = view.findViewById(R.id.divider);
                    final ImageView imageView = (ImageView) view.findViewById(R.id.iv_playlist);
                    final TextView textView = (TextView) view.findViewById(R.id.tv_playlist_maintext);
                    ImageLoader2.loadDrawable(context, R.drawable.queue_add, imageView, 4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    // The divider gets equal left and right margins through its LinearLayout
                    // params, so its parent must be a LinearLayout.
                    final int dimension = (int) context.getResources().getDimension(R.dimen.divider_horizontal_margin);
                    final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById.getLayoutParams();
                    layoutParams.setMargins(dimension, 0, dimension, 0);
                    findViewById.setLayoutParams(layoutParams);
                    textView.setText(context.getResources().getString(R.string.add_now_playing));
                    view.setOnClickListener(new ClickAdapter(this, 6));
                    MixerBoxUtils.applyCompactSize(this.context, imageView, (View) imageView.getParent(), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), (int) context.getResources().getDimension(R.dimen.thumbnail_minimum_width), 4.0f);
                    break;
                }
                break;
            case 1:
                // Half the thumbnail size, passed to every image load in this form.
                int dimension2 = (int) (context.getResources().getDimension(R.dimen.daily_personalized_item_thumbnail_size) / 2.0f);
                ViewHolderGroup viewHolderGroup;
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.listitem_daily_parsonalized_item, (ViewGroup) null);
                    viewHolderGroup = new ViewHolderGroup();
                    viewHolderGroup.labelView = (TextView) view.findViewById(R.id.tv_daily_peronsonalized_title);
                    viewHolderGroup.closeView = (ImageView) view.findViewById(R.id.iv_daily_personalized_3);
                    viewHolderGroup.iconView = (ImageView) view.findViewById(R.id.iv_daily_personalized_1);
                    viewHolderGroup.thumbView = (ImageView) view.findViewById(R.id.iv_daily_personalized_2);
                    viewHolderGroup.badgeView = (ImageView) view.findViewById(R.id.iv_daily_personalized_4);
                    viewHolderGroup.arrowView = (ImageView) view.findViewById(R.id.iv_daily_personalized_5);
                    final TextView textView2 = (TextView) view.findViewById(R.id.tv_daily_peronsonalized_featuring);
                    MixerBoxUtils.setWideSpacedUpperText(textView2, textView2.getText().toString());
                    ImageLoader2.loadDrawable(context, R.drawable.send, viewHolderGroup.closeView, dimension2, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                    // One slot width: the thumbnail size plus both horizontal margins. With a 40px
                    // thumbnail and 4px margins it is 48, so the four images are shifted by 48,
                    // 96, -48 and -96 pixels.
                    int dimension3 = (int) (context.getResources().getDimension(R.dimen.daily_personalized_item_thumbnail_size) + 0 + (context.getResources().getDimension(R.dimen.daily_personalized_item_thumbnail_margin_horizontal) * 2.0f));
                    viewHolderGroup.iconView.setTranslationX(dimension3);
                    viewHolderGroup.thumbView.setTranslationX(2 * dimension3);
                    viewHolderGroup.badgeView.setTranslationX(-dimension3);
                    viewHolderGroup.arrowView.setTranslationX(2 * (-dimension3));
                    view.setOnClickListener(new MultiActionClickListener2(context, (JSONObject) this.data, null, null));
                    viewHolderGroup.closeView.setOnClickListener(new ClickAdapter(this, 10));
                    // The holder is stored as the view's tag, so later binds of a recycled view
                    // can skip the findViewById lookups.
                    view.setTag(viewHolderGroup);
                } else {
                    viewHolderGroup = (ViewHolderGroup) view.getTag();
                }
                // Pads extra to four entries so that get(0) to get(3) below stay in range when the
                // constructor stopped early or found no thumbnails.
                while (((ArrayList) this.extra).size() < 4) {
                    ((ArrayList) this.extra).add("");
                }
                viewHolderGroup.labelView.setText((String) title);
                ImageLoader2.loadImage(this.context, (String) ((ArrayList) this.extra).get(0), viewHolderGroup.iconView, dimension2, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                ImageLoader2.loadImage(this.context, (String) ((ArrayList) this.extra).get(1), viewHolderGroup.thumbView, dimension2, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                ImageLoader2.loadImage(this.context, (String) ((ArrayList) this.extra).get(2), viewHolderGroup.badgeView, dimension2, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                ImageLoader2.loadImage(this.context, (String) ((ArrayList) this.extra).get(3), viewHolderGroup.arrowView, dimension2, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                break;
            // Header form: the title text, its colour and the play-all listener are set on every
            // bind, whether the view is new or recycled.
            default:
                if (view == null) {
                    view = layoutInflater.inflate(R.layout.listitem_episode_list_header, (ViewGroup) null);
                }
                ((TextView) view.findViewById(R.id.list_title)).setText((String) title);
                ((TextView) view.findViewById(R.id.list_title)).setTextColor(ThemeManager.getTitleColor(this.context));
                view.findViewById(R.id.btn_play_all).setOnClickListener(new ViewClickDispatcher(this, 18));
                // The hint is considered only for the header titled "New to Podcast?", and only
                // after the podcast first-launch hint has been shown and before the play-all hint
                // has been.
                if (PlayMode.ORIGINAL == PlayMode.PLAYALL && ((String) title).equals("New to Podcast?")
                        && PreferenceCache.getBoolean(context, "hasshowpodcastfirstlaunchhint", false)
                        && !PreferenceCache.getBoolean(this.context, "hasshowepisodeplayallhint", false)) {
                    // context must be a MainPage here. If a sequence already exists, nothing is
                    // queued and the flag stays unset, so a later bind can try again.
                    if (((MainPage) context).showcaseSequence == null) {
                        final MaterialShowcaseSequence sequence = new MaterialShowcaseSequence((Activity) context);
                        sequence.setConfig(new ShowcaseConfig());
                        ((MainPage) context).showcaseSequence = sequence;
                        final MaterialShowcaseView showcase = new MaterialShowcaseView.Builder((Activity) context)
                                .setTarget(view.findViewById(R.id.btn_play_all))
                                .setDelay(0)
                                .setContentText("Click to play all")
                                .setGravity(17)
                                .setMaskColour(-1174405120)
                                .setDismissOnTouch(true)
                                .build();
                        // Once the hint is dismissed the page lets go of the sequence, so a later
                        // hint can start a new one.
                        showcase.addShowcaseListener(new IShowcaseListener() {
                            @Override
                            public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                            }

                            @Override
                            public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                                ((MainPage) context).showcaseSequence = null;
                            }
                        });
                        sequence.addSequenceItem(showcase);
                        // Setting the flag right after queuing keeps later binds from building the
                        // hint again.
                        PreferenceCache.putBoolean(this.context, "hasshowepisodeplayallhint", true);
                    }
                }
                break;
        }
        return view;
    }

    @Override
    public final JSONObject getJson() {
        int type = this.viewType;
        Object data = this.data;
        // Forms 0 and 1 return the stored object itself. The header form has no JSON and gets a
        // fresh empty object on each call.
        switch (type) {
            case 0:
                return (JSONObject) data;
            case 1:
                return (JSONObject) data;
            default:
                return new JSONObject();
        }
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }
}
