/*
 * Supplies one of two rows for a list: a playlist header when built from a plain Context, and a
 * profile card when built from MainPage. viewType fixes the mode, and payload changes meaning with
 * it: the header's view holder in one mode and the JSON returned by getJson in the other. getView
 * reuses a recycled view only when its tag holds the matching holder, then rebinds text, colors,
 * images and click listeners from state read off MainPage. Both branches cast the context to
 * MainPage, so either constructor needs a MainPage-backed context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class ProfileListItem implements ListItem {
   /**
    * In header mode this is the PlaylistHeaderHolder from the latest getView; in profile mode the
    * JSONObject handed out by getJson.
    */
   public Object payload;
   public final Context context;
   /**
    * 0 selects the header row; any other value selects the profile row.
    */
   public final int viewType;

   public ProfileListItem(Context context) {
      // The header branch of getView still casts this context to MainPage to count playlists.
      this.viewType = 0;
      this.context = context;
   }

   public ProfileListItem(MainPage page) {
      this.viewType = 1;
      this.payload = new JSONObject();
      this.context = page;
   }

   @Override
   public final int getViewType() {
      switch (this.viewType) {
      case 0:
         // The list view type is the ItemType ordinal, so reordering ItemType changes these
         // numbers.
         return ItemType.MY_PLAYLIST_HEADER_ITEM.ordinal();
      default:
         return ItemType.MY_PROFILE_ITEM.ordinal();
      }
   }

   @Override
   public final JSONObject getJson() {
      switch (this.viewType) {
      case 0:
         // Header rows carry no data, so a fresh empty object is returned on each call.
         return new JSONObject();
      default:
         return (JSONObject)this.payload;
      }
   }

   @Override
   public final View getView(LayoutInflater inflater, View convertView, int position) {
      Context context = this.context;
      switch (this.viewType) {
      case 0: {
         View view;
         // Checking the tag's type keeps a recycled profile row from being bound as a header.
         if (convertView != null && convertView.getTag() instanceof PlaylistHeaderHolder) {
            this.payload = (PlaylistHeaderHolder)convertView.getTag();
            view = convertView;
         } else {
            // Inflated without a parent; the tag set below lets later binds skip the findViewById
            // lookups.
            view = inflater.inflate(R.layout.listitem_my_playlist_header, null);
            PlaylistHeaderHolder header = new PlaylistHeaderHolder();
            this.payload = header;
            header.titleView = (TextView)view.findViewById(R.id.header_tv_title);
            ((PlaylistHeaderHolder)this.payload).batchEditView = view.findViewById(R.id.batchEditView);
            ((PlaylistHeaderHolder)this.payload).sortView = view.findViewById(R.id.sortView);
            view.setTag((PlaylistHeaderHolder)this.payload);
         }

         String title = context.getResources().getString(R.string.my_playlist);
         ((PlaylistHeaderHolder)this.payload).titleView.setText(title);
         // One title color is applied to the title and to both buttons' labels and icons so they
         // match the theme.
         int titleColor = ThemeManager.getTitleColor(context);
         ((PlaylistHeaderHolder)this.payload).titleView.setTextColor(titleColor);
         ((TextView)((PlaylistHeaderHolder)this.payload).sortView.findViewById(R.id.sortTextView)).setTextColor(titleColor);
         ((TextView)((PlaylistHeaderHolder)this.payload).batchEditView.findViewById(R.id.batchEditTextView)).setTextColor(titleColor);
         ((ImageView)((PlaylistHeaderHolder)this.payload).sortView.findViewById(R.id.sortImageView)).setColorFilter(titleColor);
         ((ImageView)((PlaylistHeaderHolder)this.payload).batchEditView.findViewById(R.id.batchEditImageView)).setColorFilter(titleColor);
         ((PlaylistHeaderHolder)this.payload).batchEditView.setOnClickListener(new ViewClickDispatcher(this, 22));
         ((PlaylistHeaderHolder)this.payload).sortView.setOnClickListener(new MenuClickListener(3));
         // The sort and batch-edit buttons show only when more than one entry exists; otherwise
         // they are hidden.
         if (((MainPage)context).myPlaylists.size() > 1) {
            view.findViewById(R.id.ll_function_btns).setVisibility(View.VISIBLE);
         } else {
            view.findViewById(R.id.ll_function_btns).setVisibility(View.GONE);
         }

         return view;
      }
      default: {
         // Allocated on every call and dropped when a recycled holder is found.
         ProfileHolder holder = new ProfileHolder();
         View view;
         if (convertView != null && convertView.getTag() instanceof ProfileHolder) {
            holder = (ProfileHolder)convertView.getTag();
            view = convertView;
         } else {
            view = inflater.inflate(R.layout.listitem_my_profile, null);
            RelativeLayout headerLayout = (RelativeLayout)view.findViewById(R.id.rl_header);
            holder.photoView = (ImageView)view.findViewById(R.id.iv_profile_photo);
            holder.headerBackgroundView = (ImageView)view.findViewById(R.id.iv_header_bg);
            holder.followerCountView = (TextView)view.findViewById(R.id.tv_follower_count);
            holder.followingCountView = (TextView)view.findViewById(R.id.tv_following_count);
            holder.nameView = (TextView)view.findViewById(R.id.tv_profile_name);
            holder.nonLoginHintView = (TextView)view.findViewById(R.id.tv_profile_non_login_hint);
            holder.personalFeedView = (TextView)view.findViewById(R.id.tv_personal_feed);
            holder.followerLayout = (LinearLayout)view.findViewById(R.id.ll_follower);
            holder.followingLayout = (LinearLayout)view.findViewById(R.id.ll_following);
            holder.fadingEdgeView = (ImageView)view.findViewById(R.id.fading_edge);
            holder.moreView = (TextView)view.findViewById(R.id.tv_more);
            view.setTag(holder);
         }

         holder.personalFeedView.setOnClickListener(new ProfileButtonListener(this, 1));
         MainPage page = (MainPage)context;
         // 27 dp converted to pixels for the avatar size.
         int photoSize = MixerBoxUtils.dpToPx(page, 27);
         String photoUrl = page.userAvatarUrl;
         // An empty avatar URL shows the bundled thumbnail and skips the header background;
         // userAvatarUrl must be non-null for equals to be called.
         if (photoUrl.equals("")) {
            ImageLoader2.loadDrawable(page, R.drawable.mixer_thumbnail, holder.photoView, photoSize, 0, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
         } else {
            ImageLoader2.loadImage(page, photoUrl, holder.photoView, photoSize, 0, 0, ImageType.IMAGE_TYPE_PROFILE.ordinal());
            ImageLoader2.loadBackground(page, photoUrl, holder.headerBackgroundView, MixerBoxUtils.getScreenWidth(page), MixerBoxUtils.dpToPx(page, 130));
            // The 0x66 alpha (about 40%) tints the header image dark or light to match the theme.
            if (ThemeManager.isDarkTheme()) {
               holder.headerBackgroundView.setColorFilter(Color.parseColor("#66000000"));
            } else {
               holder.headerBackgroundView.setColorFilter(Color.parseColor("#66FFFFFF"));
            }
         }

         holder.followerCountView.setText(String.valueOf(page.followerCount));
         holder.followingCountView.setText(String.valueOf(page.followingCount));
         View followerLayout = holder.followerLayout;
         View.OnClickListener followerListener;
         // With no followers the layout gets a ProfileButtonListener; otherwise it opens a
         // followInfo action for the current user.
         if (page.followerCount == 0) {
            followerListener = new ProfileButtonListener(this, 3);
         } else {
            JSONObject action = new JSONObject();

            // A failing put is swallowed, so the listener may receive a partly filled action.
            try {
               action.put("type", "followInfo");
               action.put("ref", ((MainPage)context).userId);
               action.put("title", "");
            } catch (Exception e) {
            }

            JSONObject extras = new JSONObject();
            followerListener = new MultiActionClickListener2(page, action, extras, null);
         }

         followerLayout.setOnClickListener(followerListener);
         View followingLayout = holder.followingLayout;
         View.OnClickListener followingListener;
         // page.followingCount is the count shown as the following count; a zero count without Facebook
         // login gets a different click action.
         if (page.followingCount == 0 && !PreferenceCache.getBoolean(page, "keyisfacebooklogin", false)) {
            followingListener = new ProfileButtonListener(this, 2);
         } else {
            // Builds a button action whose apiInfo requests getMyFollowing with GET and part=all.
            JSONObject action = new JSONObject();

            try {
               action.put("type", "button");
               action.put("title", "");
               // Loaded (account) playlists select the "api" action, local ones "local_api".
               if (((MainPage)context).pageState.loaded) {
                  action.put("action", "api");
               } else {
                  action.put("action", "local_api");
               }

               action.put("pageTitle", "");
               JSONObject apiInfo = new JSONObject();
               apiInfo.put("funcName", "getMyFollowing");
               apiInfo.put("method", "GET");
               JSONObject arguments = new JSONObject();
               arguments.put("part", "all");
               apiInfo.put("arguments", arguments);
               action.put("apiInfo", apiInfo);
            } catch (Exception e) {
            }

            JSONObject extras = new JSONObject();
            followingListener = new MultiActionClickListener2(page, action, extras, null);
         }

         followingLayout.setOnClickListener(followingListener);
         // The hint is hidden first so a recycled view from the not-logged-in case does not keep
         // showing it.
         holder.nonLoginHintView.setVisibility(View.GONE);
         // Either a Facebook login or a stored login session counts as logged in.
         if (MixerBoxUtils.isFacebookLoggedIn(page) || Navigator2.hasLoginSession(page)) {
            holder.nameView.setText(page.userName);
         } else {
            // This sets 18sp.
            holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            holder.nameView.setText(page.userName);
            holder.nonLoginHintView.setVisibility(View.VISIBLE);
            // The hint text is the localized string wrapped in parentheses with spaces.
            holder.nonLoginHintView.setText("( " + page.getResources().getString(R.string.non_login_text) + " )");
         }

         if (ThemeManager.isDarkTheme()) {
            holder.fadingEdgeView.setImageResource(R.drawable.my_profile_header_fading_edge_dark_theme);
         } else {
            holder.fadingEdgeView.setImageResource(R.drawable.my_profile_header_fading_edge_light_theme);
         }

         // Dark-theme defaults are white at 0xCC (80%) and 0x99 (60%) alpha; the light theme swaps
         // in black with the same alphas.
         int textColor = Color.parseColor("#CCFFFFFF");
         int hintColor = Color.parseColor("#99FFFFFF");
         if (!ThemeManager.isDarkTheme()) {
            textColor = Color.parseColor("#CC000000");
            hintColor = Color.parseColor("#99000000");
         }

         holder.nonLoginHintView.setTextColor(hintColor);
         holder.nameView.setTextColor(textColor);
         holder.followerCountView.setTextColor(textColor);
         holder.followingCountView.setTextColor(textColor);
         ((TextView)holder.followerLayout.findViewById(R.id.tv_follower_tag)).setTextColor(textColor);
         ((TextView)holder.followingLayout.findViewById(R.id.tv_following_tag)).setTextColor(textColor);
         // The more button gets its own ProfileButtonListener code, distinct from the follower and
         // following ones.
         holder.moreView.setOnClickListener(new ProfileButtonListener(this, 0));
         return view;
      }
      }
   }
}
