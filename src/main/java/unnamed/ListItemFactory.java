package unnamed;

import android.content.Context;
import android.text.SpannableString;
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

/**
 * List row backed by a JSONObject. type picks the layout: 0 login banner, 1 profile divider, 2
 * radio login, 3 simple text, any other value the "more" footer.
 */
public final class ListItemFactory
implements ListItem {
    public final int type;
    public final Context context;
    public final JSONObject json;

    /**
     * Simple text row (type 3) holding only mainText. A failed put is only logged, which leaves
     * the text empty.
     */
    public ListItemFactory(MainPage page, String text) {
        this.type = 3;
        
        this.context = page;
        this.json = new JSONObject();
        try {
            this.json.put("mainText", (Object)text);
            return;
        }
        catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }
    
    /**
     * Type 1 row. getView casts its context to MainPage, so it must be one.
     */
    public ListItemFactory(final JSONObject json, final Context context) {
        type = 1;
        
        this.json = json;
        this.context = context;
    }
    
    public ListItemFactory(final int type, final Context context, final JSONObject json) {
        this.type = type;
        this.context = context;
        this.json = json;
    }
    
    @Override
    public final int getViewType() {
        // Keep this in step with getView, where each type inflates its own layout.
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
    public final View getView(final LayoutInflater layoutInflater, final View view, final int n) {
        final View inflate;
        switch (this.type) {
            default: {
                // A non-null view is reused without checking its layout. The lookups below rely on
                // it coming from a row of this same type.
                if (view == null) {
                    inflate = layoutInflater.inflate(R.layout.listitem_more, (ViewGroup) null);
                }
                else {
                    inflate = view;
                }
                final TextView moreText = (TextView) inflate.findViewById(R.id.tv_more_listitem);
                try {
                    // Only the first entry of views.footer.links is used. A missing key or an
                    // empty array lands in the catch, which shows the uppercased "more" string
                    // plus " >" and sets no listener.
                    final JSONObject jsonObject = this.json.getJSONObject("views").getJSONObject("footer").getJSONArray("links").getJSONObject(0);
                    moreText.setText((CharSequence) jsonObject.getString("title"));
                    moreText.setOnClickListener((View.OnClickListener) new MultiActionClickListener2(this.context, jsonObject, null, null));
                    return inflate;
                }
                catch (JSONException ex) {
                    moreText.setText((CharSequence) (this.context.getResources().getString(R.string.more).toUpperCase() + " >"));
                    return inflate;
                }
            }
            case 3: {
                final View view2;
                if (view == null) {
                    view2 = layoutInflater.inflate(R.layout.listitem_simple_text, (ViewGroup) null);
                }
                else {
                    view2 = view;
                }
                final TextView textView = (TextView) view2.findViewById(R.id.tv);
                String string = "";
                // A missing mainText renders as empty text instead of failing.
                try {
                    string = this.json.getString("mainText");
                }
                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
                textView.setText((CharSequence) string);
                // mainLink is optional. Rows from the text-only constructor never have it, so they
                // always log here and get no click listener.
                try {
                    final JSONObject jsonObject2 = this.json.getJSONObject("mainLink");
                    textView.setOnClickListener((View.OnClickListener) new MultiActionClickListener2(this.context, jsonObject2, null, null));
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                return view2;
            }
            case 2: {
                View inflate2;
                if (view == null) {
                    inflate2 = layoutInflater.inflate(R.layout.listitem_radio_login, (ViewGroup) null);
                }
                else {
                    inflate2 = view;
                }
                ImageLoader2.loadDrawable(this.context, R.drawable.radio_login_bg, (ImageView) inflate2.findViewById(R.id.iv), ImageType.IMAGE_TYPE_OTHERS.ordinal());
                ((Button) inflate2.findViewById(R.id.radio_login_btn)).setOnClickListener((View.OnClickListener) new ClickAdapter(this, 15));
                return inflate2;
            }
            case 1: {
                View inflate4;
                PodcastItemViews podcastItemViews2;
                // The view holder lives in the tag. Any view without a PodcastItemViews tag is
                // replaced by a fresh inflate, so the cached lookups always match this layout.
                if (view != null && view.getTag() instanceof PodcastItemViews) {
                    inflate4 = view;
                    podcastItemViews2 = (PodcastItemViews) view.getTag();
                }
                else {
                    final View inflate3 = layoutInflater.inflate(R.layout.listitem_info_divider, (ViewGroup) null);
                    final PodcastItemViews podcastItemViews3 = new PodcastItemViews();
                    podcastItemViews3.divider = inflate3.findViewById(R.id.divider);
                    podcastItemViews3.title = (TextView) inflate3.findViewById(R.id.header_tv_title);
                    podcastItemViews3.rel = (RelativeLayout) inflate3.findViewById(R.id.rl_edit);
                    podcastItemViews3.info = (TextView) inflate3.findViewById(R.id.header_tv_fans);
                    podcastItemViews3.image = (ImageView) inflate3.findViewById(R.id.profile_photo);
                    podcastItemViews3.icon = (ImageView) inflate3.findViewById(R.id.divider_bg);
                    inflate3.setTag((Object)podcastItemViews3);
                    final View view3 = inflate3;
                    podcastItemViews2 = podcastItemViews3;
                    inflate4 = view3;
                }
                final int color = this.context.getResources().getColor(R.color.white);
                final int v = MixerBoxUtils.dpToPx(this.context, 35);
                // Rows of this type work only when the context is MainPage.
                if (((MainPage) this.context).pageState.loaded) {
                    // Fall back to the user id when no name is set
                    String title = ((MainPage) this.context).currentTitle;
                    final String userId = ((MainPage) this.context).userId;
                    // When both userName and userId are empty, the title stays empty.
                    if (title.equals("")) {
                        if (!userId.equals("")) {
                            title = userId;
                        }
                        else {
                            title = "";
                        }
                    }
                    podcastItemViews2.title.setText((CharSequence) title);
                    podcastItemViews2.rel.setVisibility(View.VISIBLE);
                    final String originImageUrl = ((MainPage)this.context).currentTitle2;
                    String replace = originImageUrl;
                    // Asks for a larger photo. A URL containing "default" but neither "mqdefault"
                    // nor "hqdefault" has every "default" replaced, e.g. ".../default.jpg" becomes
                    // ".../mqdefault.jpg". Otherwise a width=100&height=100 query is raised to
                    // 300.
                    if (originImageUrl.contains("default")) {
                        replace = originImageUrl;
                        if (!originImageUrl.contains("mqdefault")) {
                            replace = originImageUrl;
                            if (!originImageUrl.contains("hqdefault")) {
                                replace = originImageUrl.replace("default", "mqdefault");
                            }
                        }
                    }
                    else if (originImageUrl.contains("width=100&height=100")) {
                        replace = originImageUrl.replace("width=100&height=100", "width=300&height=300");
                    }
                    // An empty URL uses the bundled thumbnail and the default background instead.
                    if (!replace.equals("")) {
                        ImageLoader2.loadImage(this.context, replace, podcastItemViews2.image, v, color, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
                        final ImageView icon = podcastItemViews2.icon;
                        // On a freshly inflated view the measured size is still 0 until the first
                        // layout pass.
                        ImageLoader2.loadBackground(this.context, replace, icon, icon.getMeasuredWidth(), podcastItemViews2.icon.getMeasuredHeight());
                    }
                    else {
                        final Context context = this.context;
                        ImageLoader2.loadImageResource(context, R.drawable.mixer_thumbnail, podcastItemViews2.image, v, color, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
                        final ImageView icon2 = podcastItemViews2.icon;
                        ImageLoader2.loadDefaultBackground(context, icon2, icon2.getMeasuredWidth(), podcastItemViews2.icon.getMeasuredHeight());
                    }
                    // A count of 0 shows plain text. Otherwise the subtitle is underlined (flag
                    // 0x8) and opens the follow info for userId.
                    final int x = ((MainPage)this.context).followerCount;
                    final String string3 = x + " " + this.context.getResources().getString(R.string.playlists_btn_fans);
                    if (x == 0) {
                        podcastItemViews2.info.setText((CharSequence)string3);
                    }
                    else {
                        podcastItemViews2.info.setText((CharSequence)string3);
                        final TextView subtitle = podcastItemViews2.info;
                        subtitle.setPaintFlags(subtitle.getPaintFlags() | 0x8);
                        final JSONObject followInfo = new JSONObject();
                        try {
                            followInfo.put("type", "followInfo");
                            followInfo.put("ref", ((MainPage) this.context).userId);
                            followInfo.put("title", "");
                        }
                        catch (Exception e) {
                        }
                        final JSONObject extras = new JSONObject();
                        podcastItemViews2.info.setOnClickListener((View.OnClickListener) new MultiActionClickListener2(this.context, followInfo, extras, null));
                    }
                    podcastItemViews2.rel.setOnClickListener((View.OnClickListener) new ClickAdapter(this, 12));
                }
                else {
                    // Logged-out users see only the divider below, without the profile block.
                    podcastItemViews2.rel.setVisibility(View.GONE);
                }
                podcastItemViews2.divider.setVisibility(View.VISIBLE);
                podcastItemViews2.divider.setBackgroundColor(this.context.getResources().getColor(R.color.divider_gray));
                return inflate4;
            }
            case 0: {
                View inflate5;
                // Type 0 tags its view with this item's hashCode, so only this same item reuses
                // it. Any other view is reinflated. The cast expects a passed view's tag to be an
                // Integer.
                if (view == null || ((Integer) view.getTag()).intValue() != this.hashCode()) {
                    inflate5 = layoutInflater.inflate(R.layout.listitem_login, (ViewGroup) null);
                    inflate5.setTag((Object)this.hashCode());
                }
                else {
                    inflate5 = view;
                }
                final String string4 = this.context.getResources().getString(R.string.login_banner_message);
                final String j = string4.concat(this.context.getResources().getString(R.string.login_banner_button));
                final SpannableString text = new SpannableString((CharSequence)j);
                // The span covers just the appended button text, from the end of the message to
                // the end, and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The start offset assumes the joined
                // text begins with the message itself. The span only gets clicks because
                // LinkMovementMethod is set below.
                text.setSpan((Object)new ClickableSpanListener(new ClickAdapter(this, 15)), string4.length(), text.length(), 33);
                ((TextView) inflate5.findViewById(R.id.tv)).setText((CharSequence)text);
                ((TextView) inflate5.findViewById(R.id.tv)).setMovementMethod(LinkMovementMethod.getInstance());
                // Posted, so it runs on a later UI loop pass, after this view has been returned.
                inflate5.post((Runnable)new TaskRunnable3(this, 1));
                return inflate5;
            }
        }
    }
}
