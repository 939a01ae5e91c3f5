/*
 * Renders one list row from a JSON object, with the row kind fixed by an integer type at
 * construction. getViewType turns that type into an ItemType ordinal so rows of different kinds
 * can be told apart, and getView inflates or reuses a row view and fills it for the same type.
 * Type 3 shows one text line, 2 a radio login panel, 1 a profile header drawn from MainPage
 * fields, 0 a login banner with a clickable span, and any other value a "more" footer link. The
 * profile header casts the Context to MainPage, so items of type 1 need a MainPage as their
 * context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ListItemFactory
implements ListItem {
    /**
     * Decides both the reported view type and the layout getView builds; values outside 0 to 3 all
     * render the footer row.
     */
    public final int type;
    public final Context context;
    public final JSONObject json;

    public ListItemFactory(MainPage page, String text) {
        // Type 3 selects the simple-text case in both getViewType and getView.
        this.type = 3;
        
        this.context = page;
        this.json = new JSONObject();
        // On JSONException the trace is logged and json stays empty, so getView later falls back
        // to an empty string for mainText.
        try {
            this.json.put("mainText", text);
            return;
        }
        catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }
    
    /**
     * Profile-header row (type 1); getView for this type reads its text and images from MainPage
     * fields, not from json.
     */
    public ListItemFactory(final JSONObject json, final Context context) {
        type = 1;
        
        this.json = json;
        this.context = context;
    }
    
    /**
     * General form for any type, including 0, 2 and values that fall through to the footer row.
     */
    public ListItemFactory(final int type, final Context context, final JSONObject json) {
        this.type = type;
        this.context = context;
        this.json = json;
    }
    
    @Override
    public final int getViewType() {
        // An unlisted type, for example 7, reaches the default and reports the "more" template
        // type.
        switch (this.type) {
            default: {
                return ItemType.TEMPLATE_MORE_20141217.ordinal();
            }
            case 3: {
                return ItemType.SIMPLE_TEXT_ITEM.ordinal();
            }
            case 2: {
                return ItemType.RADIO_LOGIN_ITEM.ordinal();
            }
            case 1: {
                return ItemType.INFO_DIVIDER_ITEM.ordinal();
            }
            case 0: {
                return ItemType.PROMPT_LOGIN_BANNER_ITEM.ordinal();
            }
        }
    }
    
    @Override
    public final JSONObject getJson() {
        return this.json;
    }
    
    @Override
    public final View getView(final LayoutInflater layoutInflater, final View view, final int position) {
        final View moreRow;
        switch (this.type) {
            default: {
                // A null view means inflate a fresh row; otherwise the passed row is reused as is,
                // which relies on it having been built for this same view type.
                if (view == null) {
                    moreRow = layoutInflater.inflate(R.layout.listitem_more, (ViewGroup) null);
                }
                else {
                    moreRow = view;
                }
                final TextView moreText = (TextView) moreRow.findViewById(R.id.tv_more_listitem);
                try {
                    // Expected shape is views.footer.links[0] holding a title; the same link
                    // object is handed to the click listener.
                    final JSONObject link = this.json.getJSONObject("views").getJSONObject("footer").getJSONArray("links").getJSONObject(0);
                    moreText.setText(link.getString("title"));
                    moreText.setOnClickListener(new MultiActionClickListener2(this.context, link, null, null));
                    return moreRow;
                }
                catch (JSONException ex) {
                    // Any missing key in that path lands here and shows the localized "more"
                    // string in upper case followed by " >", with no listener set in this branch.
                    moreText.setText(this.context.getResources().getString(R.string.more).toUpperCase() + " >");
                    return moreRow;
                }
            }
            case 3: {
                final View textRow;
                if (view == null) {
                    textRow = layoutInflater.inflate(R.layout.listitem_simple_text, (ViewGroup) null);
                }
                else {
                    textRow = view;
                }
                final TextView textView = (TextView) textRow.findViewById(R.id.tv);
                // Stays empty when mainText is missing, so the row still renders.
                String mainText = "";
                try {
                    mainText = this.json.getString("mainText");
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                textView.setText(mainText);
                // mainLink is optional; when it is absent no listener is set and the exception is
                // only logged.
                try {
                    final JSONObject mainLink = this.json.getJSONObject("mainLink");
                    textView.setOnClickListener(new MultiActionClickListener2(this.context, mainLink, null, null));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                return textRow;
            }
            case 2: {
                View loginRow;
                if (view == null) {
                    loginRow = layoutInflater.inflate(R.layout.listitem_radio_login, (ViewGroup) null);
                }
                else {
                    loginRow = view;
                }
                // The background image and the login button are set up the same way for every row
                // of this type; the button uses ClickAdapter with 15, the same arguments as the
                // banner link.
                ImageLoader2.loadDrawable(this.context, R.drawable.radio_login_bg, (ImageView) loginRow.findViewById(R.id.iv), ImageType.IMAGE_TYPE_OTHERS.ordinal());
                ((Button) loginRow.findViewById(R.id.radio_login_btn)).setOnClickListener(new ClickAdapter(this, 15));
                return loginRow;
            }
            case 1: {
                View dividerRow;
                PodcastItemViews holder;
                // A row is reused only if its tag is a PodcastItemViews holder; anything else is
                // inflated anew and tagged with a fresh holder so later calls skip the
                // findViewById lookups.
                if (view != null && view.getTag() instanceof PodcastItemViews) {
                    dividerRow = view;
                    holder = (PodcastItemViews) view.getTag();
                }
                else {
                    final View inflated = layoutInflater.inflate(R.layout.listitem_info_divider, (ViewGroup) null);
                    final PodcastItemViews newHolder = new PodcastItemViews();
                    newHolder.divider = inflated.findViewById(R.id.divider);
                    newHolder.title = (TextView) inflated.findViewById(R.id.header_tv_title);
                    newHolder.rel = (RelativeLayout) inflated.findViewById(R.id.rl_edit);
                    newHolder.info = (TextView) inflated.findViewById(R.id.header_tv_fans);
                    newHolder.image = (ImageView) inflated.findViewById(R.id.profile_photo);
                    newHolder.icon = (ImageView) inflated.findViewById(R.id.divider_bg);
                    inflated.setTag(newHolder);
                    holder = newHolder;
                    dividerRow = inflated;
                }
                final int color = this.context.getResources().getColor(R.color.white);
                // 35 dp in pixels, passed with the white color to every profile image load below.
                final int photoRadius = MixerBoxUtils.dpToPx(this.context, 35);
                // Until MainPage reports loaded, the profile area is hidden and only the divider
                // is shown.
                if (((MainPage) this.context).pageState.loaded) {
                    // Fall back to the user id when no name is set
                    String title = ((MainPage) this.context).userName;
                    final String userId = ((MainPage) this.context).userId;
                    // Example: name "" and id "u1" gives the title "u1"; when both are empty the
                    // title stays empty.
                    if (title.equals("")) {
                        if (!userId.equals("")) {
                            title = userId;
                        }
                        else {
                            title = "";
                        }
                    }
                    holder.title.setText(title);
                    holder.rel.setVisibility(View.VISIBLE);
                    final String originImageUrl = ((MainPage)this.context).userAvatarUrl;
                    String imageUrl = originImageUrl;
                    // A URL containing "default" but neither "mqdefault" nor "hqdefault" has every
                    // "default" replaced by "mqdefault", so ".../default.jpg" becomes
                    // ".../mqdefault.jpg". A URL with width=100&height=100 instead asks for 300 by
                    // 300. Any other URL passes through unchanged.
                    if (originImageUrl.contains("default")) {
                        imageUrl = originImageUrl;
                        if (!originImageUrl.contains("mqdefault")) {
                            imageUrl = originImageUrl;
                            if (!originImageUrl.contains("hqdefault")) {
                                imageUrl = originImageUrl.replace("default", "mqdefault");
                            }
                        }
                    }
                    else if (originImageUrl.contains("width=100&height=100")) {
                        imageUrl = originImageUrl.replace("width=100&height=100", "width=300&height=300");
                    }
                    // An empty avatar URL falls back to the bundled thumbnail and the default
                    // background; both backgrounds are sized from the icon's current measured
                    // width and height.
                    if (!imageUrl.equals("")) {
                        ImageLoader2.loadImage(this.context, imageUrl, holder.image, photoRadius, color, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
                        final ImageView icon = holder.icon;
                        ImageLoader2.loadBackground(this.context, imageUrl, icon, icon.getMeasuredWidth(), holder.icon.getMeasuredHeight());
                    }
                    else {
                        ImageLoader2.loadImageResource(this.context, R.drawable.mixer_thumbnail, holder.image, photoRadius, color, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
                        final ImageView icon = holder.icon;
                        ImageLoader2.loadDefaultBackground(this.context, icon, icon.getMeasuredWidth(), holder.icon.getMeasuredHeight());
                    }
                    // A count of 0 shows plain text. Otherwise the subtitle is underlined and opens
                    // the follow info for userId.
                    final int followerCount = ((MainPage)this.context).followerCount;
                    // Example: 12 followers gives "12 " followed by the localized fans label.
                    final String fansText = followerCount + " " + this.context.getResources().getString(R.string.playlists_btn_fans);
                    if (followerCount == 0) {
                        holder.info.setText(fansText);
                    }
                    else {
                        holder.info.setText(fansText);
                        final TextView subtitle = holder.info;
                        subtitle.setPaintFlags(subtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                        final JSONObject followInfo = new JSONObject();
                        try {
                            // Builds a followInfo action for the current userId; a failing put is
                            // ignored and leaves the object partly filled.
                            followInfo.put("type", "followInfo");
                            followInfo.put("ref", ((MainPage) this.context).userId);
                            followInfo.put("title", "");
                        }
                        catch (Exception e) {
                        }
                        final JSONObject extras = new JSONObject();
                        holder.info.setOnClickListener(new MultiActionClickListener2(this.context, followInfo, extras, null));
                    }
                    // Any click on the profile area goes through ClickAdapter with 12.
                    holder.rel.setOnClickListener(new ClickAdapter(this, 12));
                }
                else {
                    holder.rel.setVisibility(View.GONE);
                }
                // The divider is shown in gray whether or not the page has loaded.
                holder.divider.setVisibility(View.VISIBLE);
                holder.divider.setBackgroundColor(this.context.getResources().getColor(R.color.divider_gray));
                return dividerRow;
            }
            case 0: {
                View bannerRow;
                // Banner rows are tagged with this item's hashCode, so a row is reused only when
                // this same object built it; a row from another item is inflated again. A non-null
                // view must carry an Integer tag, otherwise the cast or unboxing throws.
                if (view == null || ((Integer) view.getTag()).intValue() != this.hashCode()) {
                    bannerRow = layoutInflater.inflate(R.layout.listitem_login, (ViewGroup) null);
                    bannerRow.setTag(this.hashCode());
                }
                else {
                    bannerRow = view;
                }
                final String message = this.context.getResources().getString(R.string.login_banner_message);
                // Message and button label are joined with no separator between them.
                final String bannerText = message.concat(this.context.getResources().getString(R.string.login_banner_button));
                final SpannableString text = new SpannableString(bannerText);
                // The span covers just the appended button text, from the end of the message to
                // the end. The start offset assumes the joined
                // text begins with the message itself. The span only gets clicks because
                // LinkMovementMethod is set below.
                text.setSpan(new ClickableSpanListener(new ClickAdapter(this, 15)), message.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) bannerRow.findViewById(R.id.tv)).setText(text);
                ((TextView) bannerRow.findViewById(R.id.tv)).setMovementMethod(LinkMovementMethod.getInstance());
                // post defers TaskRunnable3 until the view's message queue runs it, which is after
                // getView has returned the row.
                bannerRow.post(new TaskRunnable3(this, 1));
                return bannerRow;
            }
        }
    }
}
