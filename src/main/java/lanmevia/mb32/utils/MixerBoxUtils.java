/*
 * Static helpers shared by the main page, its fragments and the player window service. They turn
 * server and stored JSON into list rows, send analytics traces, start intents and dialogs, and
 * change playlists, likes and follows. Several of the write operations branch on the main page's
 * pageState.loaded flag: when it is set they send an ApiClient request, and otherwise they edit
 * the local SQLite tables and post a BusEvent so lists refresh. Trace calls go from sendTraceEvent
 * or the JSON-array sendTrace into the list-and-id sendTrace, which samples against the server
 * whitelist and then reports. Static fields cache the action bar height, screen sizes, country
 * code and pending login extras between calls.
 */
package lanmevia.mb32.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.WrapperListAdapter;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.safedk.android.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import lanmevia.mb32.LoginBridge;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.classes.SpannedGridLayoutManager;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.model.BatchAddSongModel;
import lanmevia.mb32.model.Music;
import lanmevia.mb32.model.Trace;
import lanmevia.mb32.player.WindowMusicService;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SubscribedPodcastItem;
import unnamed.ImageSliderItem;
import unnamed.MusicSource;
import unnamed.DownloadInfo;
import unnamed.DjListItem;
import unnamed.FolderItem;
import unnamed.Navigator2;
import unnamed.LeaderboardCallback;
import unnamed.ListAdapter2;
import unnamed.AddToPlaylistCallback;
import unnamed.Profile;
import unnamed.CreatePlaylistItem;
import unnamed.LoaderThread;
import unnamed.FeedItemAdapter;
import unnamed.EpisodeItem;
import unnamed.HintTextItem;
import unnamed.MultiLineDividerItem;
import unnamed.UserInfoCallback;
import unnamed.SongEntry;
import unnamed.VectorListFragment;
import unnamed.AlertHelper;
import unnamed.GeneralUtils;
import unnamed.ApiCallback;
import unnamed.ApiActionCallback;
import unnamed.VideoFeedItem;
import unnamed.LargeNativeAdItem;
import org.greenrobot.eventbus.EventBus;
import unnamed.DictionaryLoader;
import unnamed.MainPageTask;
import unnamed.DialogUtils;
import unnamed.DividerItem;
import unnamed.ProfileListItem;
import unnamed.NativeAdItem;
import unnamed.GridPositioner;
import unnamed.SectionHeaderItem;
import unnamed.ItemBinder;
import unnamed.StackTraceFilter;
import unnamed.PlaylistSource;
import unnamed.AuthLoginCallback;
import unnamed.PlayQueueEvent;
import unnamed.PlayRequestEvent;
import unnamed.TaskRunnable4;
import unnamed.ThreadPools;
import unnamed.TextSectionItem;
import unnamed.PlaylistType;
import unnamed.PlaylistCallback;
import unnamed.BusEvent;
import unnamed.MainPageActionRunnable;
import unnamed.ActionRunnable3;
import unnamed.MainPageTask2;
import unnamed.MultiDispatchCallback;
import unnamed.PlaylistViewModel;
import unnamed.ListItemFactory;
import unnamed.FollowArtistCallback;
import unnamed.RecentlyPlayedHelper;
import unnamed.ApiResponseCallback;
import unnamed.FullWidthBannerItem;
import unnamed.CarouselItem;
import unnamed.SponsorCardItem;
import unnamed.RadioItem;
import unnamed.UnsubscribeListener;
import unnamed.VideoListItem;
import unnamed.SocialFeedItem;
import unnamed.SimpleRowItem;
import unnamed.FacebookLoginCallback;
import unnamed.CarouselAdapter;
import unnamed.PodcastCarouselHelper;
import unnamed.DialogOwner;
import unnamed.ApiClient;
import unnamed.ExploreItem;
import unnamed.PlaylistAction;
import unnamed.GradientShaderFactory;
import unnamed.ClickableSpanListener;
import unnamed.SocialFeedItemFactory;
import unnamed.ImageLoader2;
import unnamed.PlaySource;
import unnamed.ExperimentGroup;
import unnamed.EventMessage;
import unnamed.PageEvent;
import unnamed.NotificationChannels;
import unnamed.AppUtils;
import unnamed.PointsClubProfileItem;
import unnamed.HomeListItem;
import unnamed.AcpsHelper;
import unnamed.ErrorReporter;
import unnamed.CrRoomItem;
import unnamed.LocalLibrary;
import unnamed.DatabaseHelper;
import unnamed.PodcastFollowClickListener;
import unnamed.BrowsingPage;
import unnamed.MultiHelper;
import unnamed.ListeningEntry;
import unnamed.PreferenceCache;
import unnamed.SysInfoManager;
import unnamed.MainPageHost;
import unnamed.EmptyItem;
import unnamed.EpisodeItem2;
import unnamed.WindowPlayType;
import unnamed.DjData;
import unnamed.FavoriteHolder;
import unnamed.ImageType;
import unnamed.AddedSongsTask;
import unnamed.ViewPagerItem;
import unnamed.ThemeIcon;
import unnamed.Accumulator;
import unnamed.GeneralItem;
import unnamed.MultiActionClickListener2;
import unnamed.CarouselItem2;
import unnamed.AddToPlaylistDialog;
import unnamed.RequestCallback4;
import unnamed.MainTab;
import unnamed.ThemeManager;
import unnamed.LoadMoreItem;
import unnamed.WebPageClient;
import unnamed.DialogButtonListener;
import unnamed.NewFeedPageApiResponseCallback;

/**
 * Every member is static, apart from the nested span class, and the class is abstract, so callers
 * use it only through static calls and never create an instance.
 */
public abstract class MixerBoxUtils {

    /** Keeps a link's text without the underline links get by default. */
    public static final class NoUnderlineSpan extends android.text.style.UnderlineSpan {
        @Override
        public void updateDrawState(android.text.TextPaint ds) {
            // The override never calls super, so the UnderlineSpan base never turns the underline
            // on for this span's range. Colour, weight and click handling from other spans on the
            // same text still apply, which is how createLinkSpan keeps its link bold and black
            // with no underline.
            ds.setUnderlineText(false);
        }
    }

    /**
     * Cached action bar height in pixels. getActionBarHeight fills it on first use, and any value
     * of 0 or below means it has not been read yet.
     */
    public static int actionBarHeight;
    /** Alternates the user-info reload runs: 0 fetches it from the server, 1 or more re-reads the cached copy. */
    public static int pendingCount;

    /**
     * Queries the default display each call and caches nothing, so the result follows the current
     * rotation. A 1080x2340 phone gives 1080 in portrait and 2340 in landscape. For
     * orientation-independent values use screenMinSize and screenMaxSize after initScreenSize has
     * run.
     */
    public static int getScreenWidth(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Letter spacing is in ems and scales with sp. The wide wrapper passes 0.7, giving 0.14 em,
     * and the narrow wrapper passes 0.3, giving 0.06 em. toUpperCase with no argument follows the
     * default locale, so the casing of some letters depends on the device language.
     */
    public static void setSpacedUpperText(TextView tv, String text, float sp) {
        String upperText = text.toUpperCase();
        tv.setLetterSpacing(0.2f * sp);
        tv.setText(upperText);
    }

    /**
     * Shorter display side in pixels. It stays 0 until initScreenSize runs, so code that reads it
     * before then sees zero.
     */
    public static int screenMinSize;
    /**
     * Cache for getCountryCode. The empty string means "not looked up yet", so an empty lookup
     * result is tried again on the next call.
     */
    public static String countryCode = "";

    /**
     * Taking the min and max of width and height makes both values independent of orientation. A
     * 1080x2340 display gives 1080 and 2340 whether it is held upright or sideways.
     */
    public static void initScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenMinSize = Math.min(metrics.widthPixels, metrics.heightPixels);
        screenMaxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Resolves only MediaProvider image documents to the _data file path. Any other URI returns
     * the initial empty string. An image whose row cannot be found returns null. Any exception is
     * printed, and the result keeps whatever it held at that moment, which is usually the empty
     * string.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String result = "";
        try {
            // Only images from the MediaProvider documents are resolved to a file path
            if ("content".equals(contentUri.getScheme()) && DocumentsContract.isDocumentUri(context, contentUri)
                    && "com.android.providers.media.documents".equals(contentUri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(contentUri);
                // A document id such as "image:42" splits into type "image" and row id "42". An id
                // with no colon leaves split with one element, so split[1] throws and the catch
                // returns "".
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("image".equals(type)) {
                    Uri contentUrix = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                    // The row is looked up by its numeric _id in the external images table, passed
                    // as a bound argument instead of being concatenated into the selection.
                    final String selection = "_id=?";
                    final String[] selectionArgs = new String[]{
                            split[1]
                    };

                    Cursor cursor = null;
                    final String column = "_data";
                    final String[] projection = {
                            column
                    };

                    try {
                        cursor = context.getContentResolver().query(contentUrix, projection, selection, selectionArgs,
                                null);
                        // The return inside the try still runs the finally below, so the cursor is
                        // closed on the success path as well as when nothing matches.
                        if (cursor != null && cursor.moveToFirst()) {
                            final int column_index = cursor.getColumnIndexOrThrow(column);
                            return cursor.getString(column_index);
                        }
                    } finally {
                        if (cursor != null)
                            cursor.close();
                    }
                    // Reached when the query gave no cursor or no first row, so an image document
                    // that is not found yields null rather than the empty string.
                    result = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Paints the view with a full-size rectangle whose shader comes from GradientShaderFactory,
     * after switching the view to a software layer. The drawable replaces any existing background.
     */
    public static void applyGradientBackground(Context context, View backgroundView) {
        GradientShaderFactory shaderFactory = new GradientShaderFactory(context);
        // A ShapeDrawable asks its ShaderFactory for a new shader whenever its bounds change, so
        // the gradient is rebuilt to the view's size after layout and on every resize.
        ShapeDrawable localShapeDrawable = new PaintDrawable();
        localShapeDrawable.setShape(new RectShape());
        localShapeDrawable.setShaderFactory(shaderFactory);
        // the background
        backgroundView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        backgroundView.setBackgroundDrawable(localShapeDrawable);
    }

    /**
     * Builds one flat JSON snapshot of user state from preferences, server settings and fields on
     * the MainPage. All puts share one try, so an exception partway through, for example a null
     * notification channel, returns only the keys written before it.
     */
    public static JSONObject getUserInfoJson(MainPage context) {
        JSONObject result = new JSONObject();

        try {
            result.put("syncFromLite", context.needsUserDataSync);

            // The missing-preference default of -1 makes isCrawlerDisabled true against any limit
            // above -1. For example, a stored 3 with a limit of 5 gives true, and a stored 5 with
            // a limit of 5 gives false.
            int crawlerReq = PreferenceCache.getInt(-1, context, "keycrawlersiablevalue");
            int disableLimit = SysInfoManager.loadSysInfo().getDisableCrawlerLimit();
            result.put("isCrawlerDisabled", crawlerReq < disableLimit);
            boolean isFacebook = PreferenceCache.getBoolean(context, "keyisfacebooklogin", false);
            result.put("isFacebookLogin", isFacebook);

            boolean isEmailLogin = PreferenceCache.getBoolean(context, "isemaillogin", false);
            result.put("isEmailLogin", isEmailLogin);

            String serverGroupId = SysInfoManager.loadSysInfo().getGroupId();
            result.put("serverGroup", serverGroupId);

            String localGroupId = PreferenceCache.getStringOrDefault(context, "localgroupid", "");
            result.put("localGroup", localGroupId);

            // The app-wide switch comes first. On API 26 and later, &= also turns the flag off
            // when the level-0 channel's importance is IMPORTANCE_NONE, while a false from the
            // switch stays false.
            boolean isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationManager nm = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
                isNotificationEnabled &= NotificationChannels.getLevel0Channel(nm).getImportance()
                        != NotificationManager.IMPORTANCE_NONE;
            }
            result.put("isNotificationEnabled", isNotificationEnabled);
            result.put("isOverlayPermissionEnabled", AppUtils.hasOverlayPermission(context));

            // The page's lastTimeMillis value is sent as it is. No subtraction happens here,
            // whatever the key name suggests.
            result.put("diffWithLastLaunchTime", context.lastTimeMillis);

            // A title starting with "Mixer" counts as no nickname; a guest, whose info is not loaded, has neither.
            result.put("hasNickName", context.userName != null && !context.userName.startsWith("Mixer"));
            // An avatar URL counts only when it is non-null and non-empty. Guests whose info never
            // loaded leave it null and report false.
            result.put("hasThumbnail", context.userAvatarUrl != null && !context.userAvatarUrl.isEmpty());

            result.put("coinAmount", AlertHelper.getCoinAmount(context));

            // Starts as true and turns false when the purchased JSON does not parse, has no
            // appTheme key, has appTheme as something other than an object, or has an empty
            // appTheme object. Only a non-empty appTheme object keeps it true.
            boolean hasBoughtThemes = true;
            String json = AlertHelper.getPurchasedJson(context);
            try {
                JSONObject jObject = new JSONObject(json);
                JSONObject jArray = jObject.getJSONObject("appTheme");
                if (jArray.length() <= 0) {
                    hasBoughtThemes = false;
                }
            } catch (JSONException e) {
                hasBoughtThemes = false;
            }
            result.put("hasBoughtThemes", hasBoughtThemes);

            // itemList is the playlist list that loadMyPageData fills from the server's playlist
            // array, so this count is 0 before that has run.
            result.put("playlistNum", context.itemList.size());

            boolean isAdRemoved = AlertHelper.isAdRemoved(context);
            result.put("isAdRemoved", isAdRemoved);

            boolean voteMixerBoxChampion = PreferenceCache.getBoolean(context, "hasvotedmixerboxchampion", false);
            result.put("voteMixerBoxChampion", voteMixerBoxChampion);

            boolean commentPlaylist = PreferenceCache.getBoolean(context, "hascommented", false);
            result.put("commentPlaylist", commentPlaylist);

            boolean postSocialFeed = PreferenceCache.getBoolean(context, "haspostsocialfeed", false);
            result.put("postSocialFeed", postSocialFeed);
            // Counts every stored launch record. No date filtering happens here, so the number is
            // "in week" only if whatever writes openapprecords trims it.
            JSONArray openapprecots = PreferenceCache.getJsonArray(context, "openapprecords");
            int openTimes = openapprecots == null ? 0 : openapprecots.length();
            result.put("openTimesInWeek", openTimes);
            int openDaysInWeek;
            // Distinct weekdays among the records. For example, records on Monday, Monday and
            // Friday give 2. Two Mondays from different weeks also count once, and an entry that
            // cannot be read as a long is skipped.
            HashSet<Integer> daysSet = new HashSet<>();
            JSONArray openapprecords = PreferenceCache.getJsonArray(context, "openapprecords");
            if (openapprecords == null) {
                openDaysInWeek = 0;
            } else {
                for (int qqq = 0; qqq < openapprecords.length(); qqq++) {
                    try {
                        long recordTime = openapprecords.getLong(qqq);
                        Calendar aCal = Calendar.getInstance();
                        aCal.setTimeInMillis(recordTime);
                        int recordDay = aCal.get(Calendar.DAY_OF_WEEK);
                        daysSet.add(recordDay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                openDaysInWeek = daysSet.size();
            }
            result.put("openDaysInWeek", openDaysInWeek);
            // org.json removes the key when the value put is null, so a missing preference leaves
            // subscribedPodcasts out of the result instead of sending null.
            JSONArray subscribedPodcastIds = PreferenceCache.getJsonArray(context, "subscribedpodcastids");
            result.put("subscribedPodcasts", subscribedPodcastIds);

            // The key is written as false only when the view model exists, and is otherwise
            // absent. A reader has to treat absent and false alike.
            if (context.mainViewModel != null) {
                result.put("emsSubscriptionEnabled", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

    /**
     * The flag sent is the inverse of isPublic: public sends "0" and private sends "1".
     * ApiActionCallback in mode 1 handles the reply. The local PlaylistItem is not changed here.
     */
    public static void updatePlaylistPrivacy(boolean isPublic, PlaylistItem item, Context context) {
        // The callback gets the context twice, once as a context and once as its owner; no Profile
        // is passed, unlike the nickname update.
        ApiClient.enqueueGetWithListener(ApiClient.getPlaylistPrivacyUrl(item.id, String.valueOf(!isPublic ? 1 : 0)),
                new ApiActionCallback(context, context, null, 1));
    }

    /**
     * Builds DjListItem rows from DjData entries, so albums must hold only those. The same
     * thumbnail fills both sizes, and isArtist is the inverse of isMusic. An item whose JSON fails
     * is still added with the fields set so far.
     */
    public static ArrayList createDjItems(Context context, ArrayList albums, boolean isMusic) {
        ArrayList dataArrayList = new ArrayList<>();
        for (DjData album : (ArrayList<DjData>) albums) {
            JSONObject item = new JSONObject();
            try {
                item.put("type", "dj");
                String ref = album.mediaId;
                String thumbnail = album.thumbnailUrl;
                String thumbnailHQ = album.thumbnailUrl;
                String title = album.mediaName;
                item.put("ref", ref);
                item.put("title", title);
                item.put("size", album.listCount);
                item.put("thumbnailHQ", thumbnailHQ);
                item.put("thumbnail", thumbnail);
                item.put("isArtist", !isMusic);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DjListItem dlItem = new DjListItem(item, context);
            dataArrayList.add(dlItem);
        }
        return dataArrayList;
    }

    /**
     * The themed bitmap for the header icon wins when ThemeManager has one. It goes through Glide
     * at the IMAGE_TYPE_OTHERS size, and a Glide failure keeps the current image. Otherwise the
     * drawable resource resId is loaded. The colours are the theme's normal-state text and
     * background.
     */
    public static void applyHeaderTheme(Context context, TextView tv, ThemeIcon headerView_1, int resId, ImageView searchIV, RelativeLayout searchBtn2) {
        int txtColor = ThemeManager.textNormalColor;
        int background = ThemeManager.backgroundNormalColor;
        Bitmap iamge = ThemeManager.getThemeIcon(headerView_1);
        if (iamge == null) {
            ImageLoader2.loadResource(context, resId, searchIV, ImageType.IMAGE_TYPE_OTHERS.ordinal());
        } else {
            int resize = ImageLoader2.getImageSize(ImageType.IMAGE_TYPE_OTHERS.ordinal());
            try {
                com.bumptech.glide.Glide.with(context).asBitmap().load(iamge).override(resize).into(searchIV);
            } catch (Exception e) {
                // loading the themed icon may fail; keep the current image
            }
        }
        searchBtn2.setBackgroundColor(background);
        tv.setTextColor(txtColor);
        // Upper-cases whatever the label currently shows, in the default locale. Calling this
        // again on already upper-case text leaves it the same, so the theme can be reapplied
        // freely.
        tv.setText(tv.getText().toString().toUpperCase());
    }

    /**
     * Wraps the stored recommended artists and music under "artists" and "music". Each key is
     * added only when its preference holds a JSON array, so the result may be an empty object.
     */
    public static JSONObject getRecommendationsJson(Context context) {
        JSONObject r = new JSONObject();
        JSONArray recommendArtists = PreferenceCache.getJsonArray(context, "recommendartistsjson");
        JSONArray recommendMusics = PreferenceCache.getJsonArray(context, "recommendmusicjson");
        try {
            if (recommendArtists != null) {
                r.put("artists", recommendArtists);
            }
            if (recommendMusics != null) {
                r.put("music", recommendMusics);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return r;
    }

    /**
     * Pressed-state twin of applyHeaderTheme. Only the two ThemeManager colours differ, so a
     * change to the icon or label logic has to be made in both methods.
     */
    public static void applyAltHeaderTheme(Context context, TextView tv, ThemeIcon header, int resId, ImageView searchIV, RelativeLayout searchBtn2) {
        int txtColor = ThemeManager.textPressedColor;
        int background = ThemeManager.backgroundPressedColor;
        Bitmap iamge = ThemeManager.getThemeIcon(header);
        if (iamge == null) {
            ImageLoader2.loadResource(context, resId, searchIV, ImageType.IMAGE_TYPE_OTHERS.ordinal());
        } else {
            int resize = ImageLoader2.getImageSize(ImageType.IMAGE_TYPE_OTHERS.ordinal());
            try {
                com.bumptech.glide.Glide.with(context).asBitmap().load(iamge).override(resize).into(searchIV);
            } catch (Exception e) {
                // loading the themed icon may fail; keep the current image
            }
        }
        searchBtn2.setBackgroundColor(background);
        tv.setTextColor(txtColor);
        tv.setText(tv.getText().toString().toUpperCase());
    }

    /**
     * Produces a row of type "text" for addHomeItem. That row becomes a HintTextItem with text
     * size 20 and the theme text colour, overriding anything set here.
     */
    public static JSONObject buildNotFollowingJson(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", "text");
            String text = context.getResources().getString(R.string.not_following_anyone);
            obj.put("text", text);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a put failure an empty object is returned. addHomeItem drops it because it has no
            // type, so the row simply does not appear.
            return new JSONObject();
        }
        return obj;
    }

    public static void updateNickname(Context context, String yourNewNickname, Profile profile) {
        // userName changes before the request is sent.
        if (context instanceof MainPage) {
            ((MainPage) context).userName = yourNewNickname;
        }
        JSONObject o = new JSONObject();
        try {
            o.put("name", yourNewNickname);
        } catch (Exception e) {
        }
        // The trace carries the raw nickname, while the request below carries the URL-encoded
        // form.
        sendTraceEvent(context, "EditNickname", o);
        String encodedName;
        try {
            // Form encoding turns spaces into '+' and escapes non-ASCII bytes. For example, "DJ
            // Max" becomes DJ+Max. UTF-8 always exists on Android, so the fallback to the raw name
            // is not expected to run.
            encodedName = URLEncoder.encode(yourNewNickname, "utf-8");
        } catch (UnsupportedEncodingException e) {
            encodedName = yourNewNickname;
        }
        // ApiActionCallback mode 3 receives the reply together with the Profile, so the profile
        // view can be updated from the server answer.
        ApiClient.enqueueGetWithListener(
                ApiClient.getApiUrl("setUserName", null) + "&userName=" + encodedName,
                new ApiActionCallback(context, context, profile, 3));
    }

    /**
     * Returns the number of whole days since the stored first launch, as text, or "OLD" when no
     * first launch was stored.
     */
    public static String getDaysSinceFirstLaunch(Context c) {
        long firstLaunchTime = PreferenceCache.getLong(0L, "firstlaunchtime", c);
        Calendar cal = Calendar.getInstance();
        // Integer division truncates. For example, 36 hours after first launch gives 1 and 23
        // hours gives 0.
        int day = (int) ((cal.getTimeInMillis() - firstLaunchTime) / (24 * 60 * 60 * 1000L)); // how many days
        String result = "" + day;
        // A missing firstlaunchtime reads as 0, which would otherwise give days since 1970. It is
        // reported as "OLD" instead.
        if (firstLaunchTime == 0) {
            result = "OLD";
        }
        return result;
    }

    /**
     * Opens a share chooser that lists up to five preferred messaging apps first and targets the
     * last preferred app found. Server-provided texts replace the built-in ones when the share
     * setting parses. The caller must be a MainPage.
     */
    public static void shareApp(final MainPage context) {
        String shareDialogMessage = "Hey, I remember you like listening to " +
                "music, right? Let me tell you about a super useful music app I\u2019m " +
                "using now.\n" +
                "\n" +
                "A way to listen to millions of music without a subscription! I think it\u2019s excellent and fun!\n" +
                "1. Download the app\n" +
                "Android: https://goo.gl/uWcw8D\n" +
                "iOS: https://goo.gl/qVaBMA\n" +
                "\n" +
                "2. Share this message with your friends who like music. They and you can use the app for free forever! (Important! The more, the better.)";

        String tweetDialogMessage = "Try this excellent music app I\u2019m using now. Android: https://goo.gl/3BBjYc / iOS: https://goo.gl/xFmBm9\n" +
                "A way to listen to millions of music without a subscription!\n" +
                "Share this message with your friends. They and you can use the app for free forever!";

        // Apps at index 5 of targetNames receive this link instead of the message text.
        String facebookShareUrl = "http://static.example/web/share/invite-og.html";
        // The fields are read in the order post, message, fb. If "message" is missing, the tweet
        // text has already been replaced, and the later fields keep their built-in defaults.
        try {
            String shareInAppTextStr = SysInfoManager.loadSysInfo().getShareInAppText();
            JSONObject shareInAppText = new JSONObject(shareInAppTextStr);
            tweetDialogMessage = shareInAppText.getString("post");
            shareDialogMessage = shareInAppText.getString("message");
            facebookShareUrl = shareInAppText.getString("fb");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        PackageManager pm = context.getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        // targetPkgs and targetNames are parallel arrays: entry i matches only an activity with
        // that package and that exact label. One package is listed twice, at indices 3 and 4, and
        // only the label tells its two share activities apart.
        String[] targetPkgs = new String[]{
                "com.facebook.orca",
                "com.snapchat.android",
                "com.whatsapp",
                "com.twitter.android",
                "com.twitter.android",
                "com.facebook.katana"
        };
        String[] targetNames = new String[]{
                "Messenger",
                "Snapchat",
                "WhatsApp",
                "Direct Message",
                "Tweet",
                "Facebook"
        };


        // Holds indices into activityList, in target order. The inner break keeps one activity per
        // target, so there are at most six entries.
        ArrayList<Integer> foundPos = new ArrayList<>();

        // Lists every activity on the device that accepts a plain-text ACTION_SEND, which is the
        // pool searched for the preferred targets.
        final List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
        for (int i = 0; i < targetPkgs.length; i++) {
            for (int j = 0; j < activityList.size(); j++) {
                ResolveInfo app = activityList.get(j);
                final String name = app.activityInfo.packageName;
                final String label = app.loadLabel(pm).toString();
                // Labels are compared in the device language. An app whose share activity shows a
                // translated label is therefore not matched and does not get a preferred slot.
                if (name.equals(targetPkgs[i]) && label.equals(targetNames[i])) {
                    foundPos.add(j);
                    break;
                }
            }
        }

        // build list of pre-chosen apps
        ArrayList<LabeledIntent> intentList = new ArrayList<>();
        // Every match except the last becomes an extra chooser entry. For example, if targets 0, 2
        // and 4 are found, the activities for 0 and 2 go here and target 4 becomes the main intent
        // below.
        for (int i = 0; i < foundPos.size() - 1; i++) {
            ResolveInfo app = activityList.get(foundPos.get(i));
            final String packageName = app.activityInfo.packageName;
            final String className = app.activityInfo.name;
            final String label = app.loadLabel(pm).toString();
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName(packageName, className);
            intent.setComponent(componentName);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String myMsg = shareDialogMessage;
            // Choosing the text by label reuses targetNames: index 4 gets the short post text,
            // index 5 gets the share link, and every other app gets the long message.
            if (label.equals(targetNames[4])) {
                myMsg = tweetDialogMessage;
            } else if (label.equals(targetNames[5])) {
                myMsg = facebookShareUrl;
            }
            intent.putExtra(Intent.EXTRA_TEXT, myMsg);
            // A LabeledIntent shows the app's own label and icon in the chooser, with the icon
            // resolved from that package.
            LabeledIntent la = new LabeledIntent(intent, packageName, app.loadLabel(pm), app.icon);

            intentList.add(la);
        }

        // the last found app becomes the main target of the chooser
        Intent shareItIntent = new Intent();
        shareItIntent.setAction(Intent.ACTION_SEND);

        if (foundPos.size() != 0) {
            // The last match is the primary intent. setPackage rather than setComponent lets the
            // chooser resolve whichever of that package's activities accept the intent.
            ResolveInfo sms = activityList.get(foundPos.get(foundPos.size() - 1));
            final String packageName = sms.activityInfo.packageName;
            final String label = sms.loadLabel(pm).toString();
            shareItIntent.setPackage(packageName);

            String theMsg = shareDialogMessage;
            if (label.equals(targetNames[4])) {
                theMsg = tweetDialogMessage;
            } else if (label.equals(targetNames[5])) {
                theMsg = facebookShareUrl;
            }

            shareItIntent.putExtra(Intent.EXTRA_TEXT, theMsg);
        } else {
            // With no preferred app found, the chooser offers every plain-text share target with
            // the long message.
            shareItIntent.putExtra(Intent.EXTRA_TEXT, shareDialogMessage);
        }

        shareItIntent.setType("text/plain");
        // convert intentList to array
        LabeledIntent[] extraIntents = intentList
                .toArray(new LabeledIntent[intentList.size()]);

        // A null title lets the system use its default chooser title. EXTRA_INITIAL_INTENTS is
        // attached only when there is at least one extra entry.
        Intent chooser = Intent.createChooser(shareItIntent, null);
        if (extraIntents.length > 0) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
        }
        safeStartActivity(context, chooser);
    }

    /**
     * Returns a blank list row as tall as the main page tabs, or null for a null context.
     * AbsListView layout params let it serve as a ListView header or footer.
     */
    public static View createSpacerView(Context c) {
        if (c == null) return null;
        View view = new View(c);
        int tabHeight = (int) c.getResources().getDimension(R.dimen.mainpage_tab_height);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
        return view;
    }

    /**
     * A null context gives false. A non-MainPage context gives true unless the overlay is
     * disabled. A MainPage gives false until playerController exists and true only while its tabs
     * are hidden. showToast and showToastMessage use the result to choose a system toast.
     */
    public static boolean isOfflineMode(Context c) {
        if (c == null) return false;
        if (!(c instanceof MainPage)) return !AppUtils.isOverlayDisabled(c);
        MainPage ma = (MainPage) c;
        if (ma.playerController == null) {
            return false;
        }
        return !ma.pageState.showTabs;
    }

    /**
     * Same as createSpacerView, but the height comes from getActionBarHeight. The local variable
     * shadows the static field of the same name.
     */
    public static View createActionBarSpacer(FragmentActivity context) {
        if (context == null) return null;
        View view = new View(context);
        int actionBarHeight = getActionBarHeight(context);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight));
        return view;
    }

    /**
     * Returns the stored pending session traces as strings, in stored order. A JSON error stops
     * the copy but keeps the entries read before it, and a missing preference gives an empty list.
     */
    public static ArrayList getPendingSessionTraces(Context c) {
        ArrayList r = new ArrayList();
        try {
            JSONArray qmm = PreferenceCache.getJsonArray(c, "pendingsessiontrace");
            if (qmm != null) {
                for (int i = 0; i < qmm.length(); i++) {
                    String e = qmm.getString(i);
                    r.add(e);
                }
            }
        } catch (JSONException e) {
        }
        return r;
    }

    /**
     * Shows a two-button dialog with title as its text. The later button only dismisses, and the
     * login button runs ActionRunnable3 mode 2 through DialogButtonListener. It works from an
     * activity or, through an overlay window, from a service or application context.
     */
    public static void showLoginDialog(Context context, String title) {
        String btnLater = context.getResources().getString(R.string.later);
        String btnLogin = context.getResources().getString(R.string.settings_btn_login);
        ActionRunnable3 goLogin = new ActionRunnable3(context, 2);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // set custom layout

        View customDialog = DialogUtils.createTwoButtonView(context, title, btnLater, btnLogin);
        alertDialogBuilder.setView(customDialog);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        // btnNo holds the view with id btn_dialog_yes, and btnYes holds the one with id
        // btn_dialog_no. Swapping these lookups would swap which button dismisses and which starts
        // login.
        TextView btnNo = (TextView) customDialog.findViewById(R.id.btn_dialog_yes);
        // A label longer than four characters drops to 14sp so it fits the fixed 120dp width set
        // below. For example, "Later" has five letters and shrinks, and "Go" keeps its size.
        if (btnLater.length() > 4) btnNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        btnNo.setOnClickListener(new DialogButtonListener(
                alertDialog, null, 0));

        TextView btnYes = (TextView) customDialog.findViewById(R.id.btn_dialog_no);
        if (btnLogin.length() > 4) btnYes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);

        // findViewById on btnYes returns btnYes itself, because a view matches its own id, so the
        // login listener lands on that button.
        btnYes.findViewById(R.id.btn_dialog_no).setOnClickListener(new DialogButtonListener(
                alertDialog, goLogin, 1));

        btnNo.setWidth(dpToPx(context, 120));
        btnYes.setWidth(dpToPx(context, 120));

        // A fully transparent window background leaves only the custom view's own shape and
        // corners visible.
        alertDialog.getWindow().setBackgroundDrawable(
                new android.graphics.drawable.ColorDrawable(0));

        if (!(context instanceof Activity)) {
            // without an activity the dialog has to be shown as an overlay window
            alertDialog.getWindow().setType(AppUtils.getOverlayWindowType());
            // Without overlay permission the window borrows MyApplication.appToken as its token.
            // With permission the overlay type set above is enough.
            if (!MyApplication.hasOverlayPermission) {
                WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
                lp.token = MyApplication.appToken;
                alertDialog.getWindow().setAttributes(lp);
            }
        }
        // An application or service context always shows the dialog. An activity that is finishing
        // is skipped, so no dialog is attached to a window that is going away.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            // show it
            alertDialog.show();
            // setLayout runs after show. The width is 80% of the current screen width, so 1080px
            // gives 864px, and the height wraps the content.
            alertDialog.getWindow().setLayout((int) (MixerBoxUtils.getScreenWidth(context) * 0.8f), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Returns a PlaylistItem for each object whose type is exactly "playlist", in order. Entries
     * that are not objects, have a missing or null type, or have any other type are dropped. Null
     * or empty input gives an empty list.
     */
    public static ArrayList parsePlaylists(JSONArray items) {
        ArrayList resultArrayList = new ArrayList<>();
        if (items == null || items.length() == 0) return resultArrayList;
        for (int i = 0; i < items.length(); i++) {
            JSONObject obj = items.optJSONObject(i);
            if (obj == null || obj.isNull("type")) continue;
            String type = obj.optString("type");
            if (!type.equals("playlist")) continue;
            PlaylistItem topItem = new PlaylistItem(obj);
            resultArrayList.add(topItem);
        }
        return resultArrayList;
    }

    /**
     * Only ids 3, 8 and 9 produce a dialog. Each has its own title and text strings and runs
     * ActionRunnable3 mode 19, 20 or 21 on OK. Any other id shows nothing, and neither does a
     * finishing activity.
     */
    public static void showLoginPromptDialog(int id, FragmentActivity context) {
        Dialog dialog = null;
        if (id == 3) {
            ActionRunnable3 runnable = new ActionRunnable3(context, 19);
            dialog = DialogUtils.createConfirmDialog(context, context.getResources().getString(R.string.dialog_title_login_1),
                    context.getResources().getString(R.string.dialog_tv_login_1), context.getResources().getString(R.string.dialog_ok),
                    context.getResources().getString(R.string.dialog_cancel), runnable, null);
        } else if (id == 8) {
            ActionRunnable3 runnable = new ActionRunnable3(context, 20);
            dialog = DialogUtils.createConfirmDialog(context, context.getResources().getString(R.string.dialog_title_login_8),
                    context.getResources().getString(R.string.dialog_tv_login_8), context.getResources().getString(R.string.dialog_ok),
                    context.getResources().getString(R.string.dialog_cancel), runnable, null);
        } else if (id == 9) {
            ActionRunnable3 runnable = new ActionRunnable3(context, 21);
            dialog = DialogUtils.createConfirmDialog(context, context.getResources().getString(R.string.dialog_title_login_9),
                    context.getResources().getString(R.string.dialog_tv_login_9), context.getResources().getString(R.string.dialog_ok),
                    context.getResources().getString(R.string.dialog_cancel), runnable, null);
        }
        if (dialog != null) {
            if (!context.isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * True only when the server requires login first and neither the facebooktoken check nor email
     * login holds. Because of short-circuiting, isFacebookLoggedIn and its MainPage cast run only
     * when that server flag is set, so c must then be a MainPage.
     */
    public static boolean needsLogin(Context c) {
        return SysInfoManager.loadSysInfo().getShouldLoginFirst() && !isFacebookLoggedIn(c) && !Navigator2.isEmailLoggedIn(c);
    }

    /**
     * Longer display side in pixels, written together with screenMinSize by initScreenSize.
     */
    public static int screenMaxSize;

    /**
     * Shows string as a toast, through GeneralUtils.showSystemToast when isOfflineMode holds and
     * as a standard toast otherwise. The single toast stored on MyApplication is shared with
     * showToastMessage.
     */
    public static void showToast(int duration, Context context, String string) {
        if (isOfflineMode(context)) {
            GeneralUtils.showSystemToast(context.getApplicationContext(), string, duration);
        } else {
            // The previous toast is cancelled first, so quick successive calls replace the message
            // instead of queueing. The new toast is stored on MyApplication for the next call to
            // cancel.
            if (((MyApplication) context.getApplicationContext()).toast != null) {
                ((MyApplication) context.getApplicationContext()).toast.cancel();
            }
            ((MyApplication) context.getApplicationContext()).toast = Toast.makeText(context.getApplicationContext(), string, duration);
            ((MyApplication) context.getApplicationContext()).toast.show();
        }
    }

    /**
     * Same as the other showToast, with the parameters in the order Toast.makeText uses.
     */
    public static void showToast(Context context, String string, int duration) {
        showToast(duration, context, string);
    }

    /**
     * Returns the music entries of getVector.items as SongItems. Null input, or a missing
     * getVector or items, gives an empty list. A JSON error returns the songs parsed so far. When
     * frag is given and subsCnt is present, frag.playlist must be non-null.
     */
    public static ArrayList parseVectorSongs(String res, SongFragment frag) {
        ArrayList result = new ArrayList();
        if (res == null) {
            return result;
        }
        try {
            JSONObject obj = new JSONObject(res);
            // isNull is true both for a missing key and for JSON null, so either form ends the
            // parse with an empty result.
            if (obj.isNull("getVector")) {
                return result;
            }
            JSONObject getVector = obj.getJSONObject("getVector");
            if (getVector.isNull("items")) {
                return result;
            }
            JSONArray resultJson = getVector.getJSONArray("items");
            for (int i = 0; i < resultJson.length(); i++) {
                if (resultJson.isNull(i)) {
                    continue;
                }
                if (resultJson.getJSONObject(i).isNull("type")) {
                    continue;
                }
                if (!resultJson.getJSONObject(i).getString("type").equals("music")) {
                    continue;
                }
                JSONObject item = resultJson.getJSONObject(i);
                SongItem itemObj = new SongItem(item);
                // dbIndex is the index in the full server array, not in the result. For example,
                // items [music, playlist, music] give songs with dbIndex 0 and 2.
                // removeSongsFromPlaylist later sends dbIndex back to the server.
                itemObj.dbIndex = i;
                result.add(itemObj);
            }
            // The subscriber count is copied as text onto the fragment's playlist. An explicit
            // JSON null leaves the old count in place.
            if (!getVector.isNull("subsCnt")) {
                if (frag != null) {
                    PlaylistItem pd = frag.playlist;
                    String subsCnt = getVector.getString("subsCnt");
                    if (subsCnt == null) {
                        subsCnt = "";
                    }
                    pd.subsCount = subsCnt;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows header as a toast on one of three paths and stores the toast on MyApplication,
     * replacing any earlier one. The crossThread flag matters only on the third path.
     */
    public static void showToastMessage(final Context context, final String header, final int duration, boolean... crossThread) {
        Toast toast = ((MyApplication) context.getApplicationContext()).toast;
        // With the overlay disabled, a plain bottom toast replaces the previous one. Otherwise
        // isOfflineMode chooses a system toast. The final branch shows a centred toast.
        if (AppUtils.isOverlayDisabled(context)) {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context.getApplicationContext(), header, duration);
            ((MyApplication) context.getApplicationContext()).toast = toast;
            toast.show();
        } else if (isOfflineMode(context)) {
            GeneralUtils.showSystemToast(context.getApplicationContext(), header, duration);
        } else {
            if (toast != null) {
                toast.cancel();
            }
            // The previous toast is cancelled before building the new one, as in showToast, so
            // only the newest message is visible.
            toast = Toast.makeText(context.getApplicationContext(), header, duration);
            // Vertical centring applies when no flag is passed or the flag is true.
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            // Passing false rebuilds the toast without the gravity, so it appears at the default
            // bottom position. The centred toast built above is dropped.
            if (crossThread.length > 0 && !crossThread[0]) {
                toast = Toast.makeText(context.getApplicationContext(), header, duration);
            }
            ((MyApplication) context.getApplicationContext()).toast = toast;
            toast.show();
        }
    }

    /**
     * Turns a seconds string into clock text. Under an hour it gives mm:ss, with the minutes
     * padded to two digits. From an hour up it gives h:mm:ss, with the hours unpadded. Text that
     * is not an integer returns "0:00".
     */
    public static String formatDuration(String d) {
        String str;
        int duration;
        try {
            duration = Integer.valueOf(d);
        } catch (Exception e) {
            return "0:00";
        }
        // For example, "3725" gives hours 1 and minutes (3725 % 3600) / 60 = 2, padded to "1:02".
        // The seconds step below then appends ":05".
        if (duration >= 3600) {
            int remain = duration % 3600;
            remain = remain / 60;
            if (remain < 10) {
                str = duration / 3600 + ":0" + remain;
            } else {
                str = duration / 3600 + ":" + remain;
            }
        } else {
            // For example, "75" gives one minute, padded to "01", and the seconds step appends
            // ":15" to make "01:15". "754" gives "12:34".
            int tmp1 = duration / 60;
            if (tmp1 < 10) {
                str = "0" + tmp1;
            } else {
                str = "" + tmp1;
            }
        }
        // Seconds within the minute, padded to two digits, are shared by both branches above.
        int second = duration % 60;
        if (second < 10) {
            return str + ":0" + second;
        } else {
            return str + ":" + second;
        }
    }

    /**
     * Cuts the string at the first '?'. For example, "playlist/PL1?src=x" gives "playlist/PL1",
     * and text without '?' comes back unchanged. handleAppAction calls this before splitting path
     * segments.
     */
    public static String stripQuery(String url) {
        int index = url.indexOf("?");
        if (index >= 0) {
            return url.substring(0, index);
        } else {
            return url;
        }
    }

    /** The ids of a stored JSON array text, as parseStringArray reads them; text that is no array gives an empty list. */
    public static ArrayList parseIdList(String json, boolean reverse) {
        try {
            return parseStringArray(new JSONArray(json), reverse);
        } catch (JSONException e) {
            return new ArrayList();
        }
    }

    /** True when white text reads better than black on the color (luminance below one half). */
    public static boolean isDarkColor(int color) {
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5;
    }

    /**
     * Returns the non-empty strings of llx, in order, or reversed when reverse is set. A null
     * array gives an empty list.
     */
    public static ArrayList parseStringArray(JSONArray llx, boolean reverse) {
        ArrayList header = new ArrayList();
        if (llx == null) {
            return header;
        }
        for (int i = 0; i < llx.length(); i++) {
            String value = llx.optString(i);
            // Empty strings are dropped before reversing. For example, ["a", "", "b"] with reverse
            // gives [b, a].
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            header.add(value);
        }
        // Collections.reverse works in place on the new list, so the caller's JSONArray is not
        // touched.
        if (reverse) {
            Collections.reverse(header);
        }
        return header;
    }

    /**
     * Sends one trace named id to Flurry, to the server as a GET, and to Firebase on a MainPage.
     * Sending happens only when id is on the server's whitelist and passes that entry's sampling.
     * arguments must hold androidx Pair values. Each of the three senders has its own try, so a
     * failure in one still lets the next run.
     */
    public static void sendTrace(final Context context, ArrayList arguments, String id) {
        // With an empty whitelist nothing is sent at all, and no id lookup is done.
        if (SysInfoManager.loadSysInfo().getTraceWhitelist().isEmpty()) {
            return;
        }

        Trace traceSettings = null;
        // The first whitelist entry whose pathname equals id decides the sampling rate. An id that
        // is not listed is dropped below.
        for (Trace t : SysInfoManager.loadSysInfo().getTraceWhitelist()) {
            if (t.getPathname().equals(id)) {
                traceSettings = t;
                break;
            }
        }

        if (traceSettings == null) return;
        double sampling = traceSettings.getSampling();
        boolean shouldRecord = false;
        // sampling is a fraction of 1. nextInt(100) gives 0 to 99, so 0.3 passes on draws 0
        // through 30, and exactly 1 always passes.
        if (sampling == 1 || new Random().nextInt(100) <= (sampling * 100)) shouldRecord = true;
        if (!shouldRecord) return;


        try {
            // Flurry event names get a "trace:" prefix. Keys and values are the toString of each
            // Pair's parts, and duplicate keys keep the last value.
            if (arguments.size() <= 0) {
                FlurryAgent.logEvent("trace:" + id);
            } else {
                HashMap<String, String> params = new HashMap<>();
                for (int x = 0; x < arguments.size(); x++) {
                    Pair pair = (Pair) arguments.get(x);
                    String key = pair.first.toString();
                    String value = pair.second.toString();
                    params.put(key, value);
                }
                FlurryAgent.logEvent("trace:" + id, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // The URL is baseUrl + id + "?" + appParams, followed by &key=value for each pair with
            // both parts form-encoded. For example, ("from", "home page") appends &from=home+page.
            // No listener is passed, so no code here reads the reply.
            String appendset = ApiClient.baseUrl + id + "?" + ApiClient.appParams;
            for (int x = 0; x < arguments.size(); x++) {
                Pair pair = (Pair) arguments.get(x);
                String key = pair.first.toString();
                try {
                    key = URLEncoder.encode(key, "utf-8");
                } catch (UnsupportedEncodingException e) {
                }
                String value = pair.second.toString();
                try {
                    value = URLEncoder.encode(value, "utf-8");
                } catch (UnsupportedEncodingException e) {
                }
                appendset += "&" + key + "=" + value;
            }
            ApiClient.enqueueGetWithListener(appendset, null);
        } catch (Exception e) {
        }

        try {
            // Firebase is used only when the context is a MainPage whose firebaseAnalytics is set.
            // The event name is the bare id, without the prefix used for Flurry.
            if (((context instanceof MainPage) && ((MainPage) context).firebaseAnalytics != null)) {
                Bundle bundle = new Bundle();
                for (int x = 0; x < arguments.size(); x++) {
                    Pair pair = (Pair) arguments.get(x);
                    String key = pair.first.toString();
                    String value = pair.second.toString();
                    bundle.putString(key, value);
                }
                ((MainPage) context).firebaseAnalytics.logEvent(id, bundle);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends one trace for each object in items that has a non-empty id. The arguments are merged
     * in priority order: the item's own non-null arguments, then paramList pairs for keys not yet
     * present, then defaults for groupId, onDay0, onDay, firstLaunchTime and hasOverlayPermission.
     * loginType is appended even when already present.
     */
    public static void sendTrace(final Context context, JSONArray items, ArrayList paramList) {
        if (items == null) return;
        for (int x = 0; x < items.length(); x++) {
            // A new key set per item stops one item's arguments from suppressing the defaults of
            // the next.
            HashSet<String> argumentKeySet = new HashSet<>();
            String pathname;
            ArrayList arguments;
            try {
                // getString throws when id is missing. The catch below then skips this item, as it
                // does for an empty id.
                pathname = items.getJSONObject(x).getString("id");
                if (pathname == null || pathname.isEmpty()) continue;
                arguments = new ArrayList();

                if (!items.getJSONObject(x).isNull("arguments")) {
                    JSONObject argumentList = items.getJSONObject(x).getJSONObject("arguments");
                    Iterator<String> keys = argumentList.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!argumentList.isNull(key)) {
                            String value = argumentList.getString(key);
                            arguments.add(new Pair<>(key, value));
                            argumentKeySet.add(key);
                        }
                    }
                }
                // paramList must hold Pairs whose first part is a String. Any other type makes the
                // cast in this loop throw, which skips the item.
                for (Pair pair : (ArrayList<Pair>) paramList) {
                    if (!argumentKeySet.contains(pair.first)) {
                        arguments.add(pair);
                        argumentKeySet.add((String) pair.first);
                    }
                }
                if (!argumentKeySet.contains("groupId")) {
                    // The app-wide groupId wins, and an empty or null one falls back to the server
                    // setting's group id.
                    String groupId = ((MyApplication) context.getApplicationContext()).groupId;
                    if (groupId == null || groupId.isEmpty()) groupId = SysInfoManager.loadSysInfo().getGroupId();
                    arguments.add(new Pair<>("groupId", groupId));
                }
                if (!argumentKeySet.contains("onDay0")) {
                    arguments.add(new Pair<>("onDay0", "" + ((MyApplication) context.getApplicationContext()).isFirstDay));
                }
                if (!argumentKeySet.contains("onDay")) {
                    arguments.add(new Pair<>("onDay", "" + ((MyApplication) context.getApplicationContext()).daysSinceFirstLaunch));
                }
                if (!argumentKeySet.contains("firstLaunchTime")) {
                    arguments.add(new Pair<>("firstLaunchTime", "" + PreferenceCache.getLong(0L, "firstlaunchtime", context)));
                }
            } catch (Exception e) {
                // A failure while gathering the base arguments drops only this item, and the loop
                // moves on to the next.
                continue;
            }
            try {
                if (!argumentKeySet.contains("hasOverlayPermission")) {
                    arguments.add(new Pair<>("hasOverlayPermission",
                            "" + (MyApplication.hasOverlayPermission)));
                }
                String loginType = PreferenceCache.getStringOrDefault(context, "loginType", "");
                String loginTypeName;
                // Known login types pass through. Anything else, including the empty default, is
                // reported as "uuid".
                switch (loginType) {
                    case "facebook":
                        loginTypeName = "facebook";
                        break;
                    case "mb_id":
                        loginTypeName = "mb_id";
                        break;
                    case "email":
                        loginTypeName = "email";
                        break;
                    default:
                        loginTypeName = "uuid";
                        break;
                }
                // No key check guards this add, so a loginType that came from the item or
                // paramList is sent twice, and Flurry and Firebase keep the later value.
                arguments.add(new Pair<String, String>("loginType", loginTypeName));
                MixerBoxUtils.sendTrace(context, arguments, pathname);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Single-event version of the array sendTrace that also fills userId and the last tab's name.
     * Keys in k win over every default except loginType. Failures go to ErrorReporter, and a null
     * context sends nothing.
     */
    public static void sendTraceEvent(final Context context, String id, JSONObject k) {
        if (context == null) return;
        try {

            // keys already given by the caller are not added again
            HashSet<String> argumentKeySet = new HashSet<>();
            // Keys that k already supplies are recorded here so that the defaults below are
            // skipped for them.
            ArrayList arguments = new ArrayList();

            // A bad value in k stops reading k but keeps the pairs read so far. The defaults are
            // still added.
            try {
                if (k != null) {
                    Iterator<String> keys = k.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        if (!k.isNull(key)) {
                            String value = k.getString(key);
                            arguments.add(new Pair<>(key, value));
                            argumentKeySet.add(key);
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Same group-id fallback as in the array form: the app field first, then the server
            // setting.
            if (!argumentKeySet.contains("groupId")) {
                String groupId = ((MyApplication) context.getApplicationContext()).groupId;
                if (groupId == null || groupId.isEmpty()) groupId = SysInfoManager.loadSysInfo().getGroupId();
                arguments.add(new Pair<>("groupId", groupId));
            }
            // The stored userid, or "" when none is stored.
            if (!argumentKeySet.contains("userId")) {
                arguments.add(new Pair<>("userId", PreferenceCache.getStringOrDefault(context, "userid", "")));
            }
            if (!argumentKeySet.contains("onDay0")) {
                arguments.add(new Pair<>("onDay0", "" + ((MyApplication) context.getApplicationContext()).isFirstDay));
            }
            if (!argumentKeySet.contains("onDay")) {
                arguments.add(new Pair<>("onDay", "" + ((MyApplication) context.getApplicationContext()).daysSinceFirstLaunch));
            }
            if (!argumentKeySet.contains("firstLaunchTime")) {
                arguments.add(new Pair<>("firstLaunchTime", "" + PreferenceCache.getLong(0L, "firstlaunchtime", context)));
            }
            if (!argumentKeySet.contains("hasOverlayPermission")) {
                arguments.add(new Pair<>("hasOverlayPermission",
                        "" + (MyApplication.hasOverlayPermission)));
            }
            // Unlike the other defaults, loginType has no key check, so a caller's loginType is
            // joined by this one.
            String loginType = PreferenceCache.getStringOrDefault(context, "loginType", "");
            String loginTypeName;
            switch (loginType) {
                case "facebook":
                    loginTypeName = "facebook";
                    break;
                case "mb_id":
                    loginTypeName = "mb_id";
                    break;
                case "email":
                    loginTypeName = "email";
                    break;
                default:
                    loginTypeName = "uuid";
                    break;
            }
            arguments.add(new Pair<String, String>("loginType", loginTypeName));

            // tabName records the last selected tab
            int lastTab = PreferenceCache.getInt(-1, context, "lasttab");
            // lasttab holds a MainTab ordinal. A missing value of -1, or any ordinal not listed,
            // leaves tabName empty, and the empty name is still sent.
            String tabName = "";
            if (lastTab == MainTab.TAB_DISCOVER.ordinal()) tabName = "discover";
            else if (lastTab == MainTab.TAB_DJS.ordinal()) tabName = "djs";
            else if (lastTab == MainTab.TAB_PLAYLISTS.ordinal()) tabName = "playlists";
            else if (lastTab == MainTab.TAB_FOR_YOU.ordinal()) tabName = "for_you";
            else if (lastTab == MainTab.TAB_MORE.ordinal()) tabName = "more";
            else if (lastTab == MainTab.TAB_TV.ordinal()) tabName = "tv";
            else if (lastTab == MainTab.TAB_GENRE.ordinal()) tabName = "genre";
            else if (lastTab == MainTab.TAB_SOCIAL_FEED.ordinal()) tabName = "socialFeed";
            else if (lastTab == MainTab.TAB_RECOMMEND.ordinal()) tabName = "recommend";
            else if (lastTab == MainTab.TAB_HOME.ordinal()) tabName = "home";
            else if (lastTab == MainTab.TAB_MUSIC_SHOW.ordinal()) tabName = "music&show";
            else if (lastTab == MainTab.TAB_SPONSOR.ordinal()) tabName = "sponsor";
            else if (lastTab == MainTab.TAB_UNDEFINED.ordinal()) tabName = "undefined";

            // A tabName given in k overrides the value worked out from lasttab.
            if (!argumentKeySet.contains("tabName"))
                arguments.add(new Pair<String, String>("tabName", tabName));

            // All pairs go through the whitelist and sampling in the list-and-id sendTrace, so a
            // non-whitelisted id is gathered here but never sent.
            MixerBoxUtils.sendTrace(context, arguments, id);
        } catch (Exception e) {
            // Failures are reported to ErrorReporter instead of being printed, unlike the other
            // trace methods.
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Same as passing null for k: only the defaults and tabName are sent.
     */
    public static void sendTraceEvent(Context context, String id) {
        sendTraceEvent(context, id, null);
    }

    /**
     * Parses a myPage reply into the MainPage fields and queues its home rows in pendingItems.
     * context must be a MainPage. Each optional section has its own try, so a missing array leaves
     * only that list empty. A missing myPage or items array ends the parse early, but
     * refreshMyPageList still runs.
     */
    public static void loadMyPageData(Context context, String res) {
        MainPage page = (MainPage) context;
        // pendingItems is emptied or created before parsing, so the rows added below never mix
        // with rows from an earlier reply.
        if (page.pendingItems != null) page.pendingItems.clear();
        else page.pendingItems = new ArrayList<>();
        try {
            // itemList and backupList are reset right after the reply parses, so a failed playlist
            // section leaves them empty rather than stale.
            JSONObject json = new JSONObject(res);
            ((MainPage) context).itemList = new ArrayList();
            ((MainPage) context).backupList = new ArrayList();
            JSONObject myPage = json.getJSONObject("myPage");
            ((MainPage) context).userName = myPage.optString("name");
            ((MainPage) context).userId = myPage.optString("id");
            // The email field is "mail" when isFacebookLoggedIn holds and "email" otherwise.
            // mainViewModel must already exist.
            if (isFacebookLoggedIn(context)) {
                ((MainPage) context).mainViewModel.email = myPage.optString("mail");
            } else {
                ((MainPage) context).mainViewModel.email = myPage.optString("email");
            }
            ((MainPage) context).emsEnabled = myPage.optBoolean("emsEnabled");
            ((MainPage) context).userAvatarUrl = myPage.optString("imageUrl");
            ((MainPage) context).followerCount = myPage.optInt("followerCount");
            // playlist
            try {
                // A missing playlist array keeps the empty itemList set above.
                JSONArray playlist = myPage.getJSONArray("playlist");
                ((MainPage) context).itemList = MixerBoxUtils.parsePlaylists(playlist);
            } catch (Exception e) {
            }

            // Subscribed playlists go to backupList and follow the same type filter as the user's
            // own playlists.
            try {
                // backupPlaylist
                JSONArray backup_playlist = myPage.getJSONArray("subs_playlist");
                ((MainPage) context).backupList = MixerBoxUtils.parsePlaylists(backup_playlist);
            } catch (Exception e) {
            }
            // likeMusic
            try {
                // episodeArray holds the liked music in reverse server order, while songList keeps
                // server order. For example, [a, b, c] becomes episodeArray [c, b, a] and songList
                // a, b, c.
                JSONArray likedMusic = myPage.getJSONArray("likedMusic");
                JSONArray reverseArray = new JSONArray();
                for (int len = likedMusic.length() - 1; len >= 0; --len) {
                    reverseArray.put(likedMusic.get(len));
                }
                ((MainPage) context).episodeArray = reverseArray;
                ((MainPage) context).songList = new ArrayList<>();

                // Any failure in this section replaces both liked lists with empty ones, so they
                // never hold a half-built result.
                for (int i = 0; i < likedMusic.length(); i++) {
                    JSONObject jo = likedMusic.getJSONObject(i);
                    SongItem itemObj = new SongItem(jo);
                    ((MainPage) context).songList.add(itemObj);
                }
            } catch (Exception e) {
                ((MainPage) context).episodeArray = new JSONArray();
                ((MainPage) context).songList = new ArrayList<>();
            }
            // The liked-music list id is optional. Without it, pageState.playlistId keeps its
            // previous value.
            try {
                ((MainPage) context).pageState.playlistId = myPage.getString("likedMusicListId");
            } catch (Exception e) {
            }
            // When pageState.loaded, MainPageActionRunnable mode 13 runs on the thread pool, after
            // the user and liked lists above are set.
            if (((MainPage) context).pageState.loaded) {
                ThreadPools.execute(new MainPageActionRunnable(13, (MainPage) context));
            }
            // getJSONArray throws when items is missing, ending the parse here. The lists set
            // above are kept.
            final JSONArray items = myPage.getJSONArray("items");
            for (int y = 0; y < items.length(); y++) {
                JSONObject item = items.getJSONObject(y);
                try {
                    // Each carousel's inner items are cached on the page. With several carousels,
                    // the last one wins.
                    if (item.optString("type", "").equals("carousel")) {
                        JSONArray tr = item.optJSONArray("items");
                        ((MainPage) context).cachedArray = tr;
                    }
                } catch (Exception e) {
                }
                // position is y, and remaining is the number of rows after it. For example, five
                // rows give 0/4, 1/3 and so on up to 4/0, which music rows pass on to SongEntry.
                addHomeItem(((MainPage) context).pendingItems, item, context, y, items.length() - y - 1);
            }
            ((MainPage) context).playlistFragment.refreshItems();
            ((MainPage) context).runOnUiThread(new ActionRunnable3(context, 22));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSON error, so the list shows whatever was parsed, possibly nothing.
        page.runOnUiThread(page::refreshMyPageList);
    }

    /**
     * True only when views.main.subLinks[0].apiInfo.funcName equals getMyFacebookFriends. Any
     * missing step counts as false.
     */
    public static boolean isFacebookFriendsItem(JSONObject object) {
        if (!object.isNull("views")) {
            try {
                return object.getJSONObject("views").getJSONObject("main").getJSONArray("subLinks").getJSONObject(0)
                        .getJSONObject("apiInfo").getString("funcName").equals("getMyFacebookFriends");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns a new array with a custom_social_header row, a custom_social row, and then the items
     * in order. A bad item stops the copy and returns what was built so far.
     */
    public static JSONArray addSocialHeaders(JSONArray items) {
        JSONArray result = new JSONArray();
        try {
            JSONObject header = new JSONObject();
            header.put("type", "custom_social_header");
            result.put(header);
            JSONObject social = new JSONObject();
            social.put("type", "custom_social");
            result.put(social);
            // index starts at 1 and is bumped before each put, so the first item lands at 2. For
            // example, two items give a four-element array.
            int index = result.length() - 1;
            for (int i = 0; i < items.length(); i++) {
                index++;
                result.put(index, items.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only ids with the exact, case-sensitive prefix "RD" count. pt.id must be non-null.
     */
    public static boolean isRadioPlaylist(PlaylistItem pt) {
        if (pt.id.startsWith("RD")) return true;
        else return false;
    }

    /**
     * Turns one server row into a list item and appends it to list. Rows without a type add
     * nothing. Unknown types, and any exception while building, add an EmptyItem. Recommended
     * podcasts are handled after the main try. context must be a MainPage for several types.
     */
    public static void addHomeItem(List list, JSONObject object, Context context, int position, int remaining) {
        // map the android template of an item to the type it is shown with
        try {
            // The android template, when present, overwrites type before dispatch, so a template
            // beats the server's own type field.
            if (!object.isNull("template") && !object.getJSONObject("template").isNull("android")) {
                String template = object.getJSONObject("template").getString("android");
                if (template.equals("more_20141217")) {
                    object.put("type", "more_20141217");
                } else if (template.equals("djCover_20141222")) {
                    object.put("type", "dj_info");
                } else if (template.equals("horizontalScroller_20150212")) {
                    object.put("type", "viewpager");
                } else if (template.equals("genrePlaylist_20150212")) {
                    object.put("type", "three_column_genre");
                } else if (template.equals("divider_20150212")) {
                    object.put("type", "divider_20150212");
                } else if (template.equals("bigCarousel_20170302")) {
                    object.put("type", "bigCarousel");
                } else if (template.equals("bigMusic_20170419")) {
                    object.put("type", "big_music");
                } else if (template.equals("generalMusicItem_20170419")) {
                    object.put("type", "general_big_music");
                } else if (template.equals("searchResultMusic_20170510")) {
                    object.put("type", "music_thumbnail");
                } else if (template.equals("dailyPersonalized_20170419")) {
                    object.put("type", "dailyPersonalized");
                } else if (template.equals("topChartsWithRanking_20180301")) {
                    object.put("type", "topCharts");
                } else {
                    // Both ignore templates drop the row completely. Any other unknown template
                    // leaves type as the server sent it.
                    if (template.equals("ignore_20141222")) {
                        return;
                    }
                    if (template.equals("ignore_20150212")) {
                        return;
                    }
                }
            }
        } catch (JSONException e) {
        }
        // A row whose type is missing or null, even after template mapping, is not added.
        if (object.isNull("type")) {
            return;
        }
        String type;
        try {
            type = object.getString("type");
        } catch (JSONException e) {
            return;
        }
        try {
            // infoDivider rows are added only when pageState.isLoaded(). Otherwise they fall
            // through every other check and end as an EmptyItem.
            if (type.equals("infoDivider") && ((MainPage) context).pageState.isLoaded()) {
                list.add(new ListItemFactory(object, context));
                return;
            }
            if (type.equals("divider")) {
                // A divider marked as the my-playlist divider is preceded by MainPageHost mode 0
                // and, when Navigator2.hasPlaylistHint, by mode 5. All three rows follow in that
                // order.
                if (!object.isNull("isMyPlaylistDivider")) {
                    list.add(new MainPageHost(context, 0));
                    if (Navigator2.hasPlaylistHint(context)) {
                        list.add(new MainPageHost((MainPage) context, 5));
                    }
                }
                list.add(new DividerItem(object, context));
                return;
            }
            if (type.equals("button")) {
                list.add(new ExploreItem(0, context, object));
                return;
            }
            if (type.equals("brand")) {
                list.add(new SimpleRowItem(object, context));
                return;
            }
            if (type.equals("line")) {
                list.add(new MainPageHost(context, 4));
                return;
            }
            if (type.equals("dj")) {
                list.add(new DjListItem(object, context));
                return;
            }
            if (type.equals("more")) {
                list.add(new LoadMoreItem(object, context));
                return;
            }
            // Only plain music rows pass position and remaining. The thumbnail and big music types
            // use the other SongEntry constructor.
            if (type.equals("music")) {
                list.add(new SongEntry(context, object, position, remaining));
                return;
            }
            if (type.equals("music_thumbnail")) {
                list.add(new SongEntry(context, object, true));
                return;
            }
            // A true isTV switches the folder row to TV mode. A missing or false flag keeps the
            // normal mode.
            if (type.equals("playlist")) {
                FolderItem folderItem = new FolderItem(object, context);
                if (!object.isNull("isTV") && object.getBoolean("isTV")) {
                    folderItem.setTvMode();
                }
                list.add(folderItem);
                return;
            }
            if (type.equals("vector")) {
                list.add(new ExploreItem(3, context, object));
                return;
            }
            if (type.equals("genre")) {
                list.add(new ExploreItem(1, context, object));
                return;
            }
            if (type.equals("big_music")) {
                list.add(new SongEntry(context, object, true));
                return;
            }
            if (type.equals("general_big_music")) {
                list.add(new SongEntry(context, object, true));
                return;
            }
            // A friends-list row is kept only when keyisfacebooklogin holds. It defaults to true
            // when never stored, so the row shows until that flag is saved as false.
            if (type.equals("general")) {
                if (isFacebookFriendsItem(object)) {
                    if (PreferenceCache.getBoolean(context, "keyisfacebooklogin", true)) {
                        list.add(new GeneralItem(object, context));
                    }
                    return;
                }
                list.add(new GeneralItem(object, context));
                return;
            }
            if (type.equals("dailyPersonalized")) {
                list.add(new HomeListItem(object, context));
                return;
            }
            if (type.equals("dj_info")) {
                list.add(new FavoriteHolder(object, context));
                return;
            }
            if (type.equals("radio")) {
                list.add(new RadioItem(object, context));
                return;
            }
            if (type.equals("radio_login")) {
                list.add(new ListItemFactory(2, context, object));
                return;
            }
            if (type.equals("tabs")) {
                list.add(new ExploreItem(4, context, object));
                return;
            }
            // Text rows always get size 20 and the theme text colour, overwriting any values sent
            // by the server.
            if (type.equals("text")) {
                object.put("textSize", 20);
                object.put("textColor", ThemeManager.getTextColor(context));
                list.add(new HintTextItem(object, context));
                return;
            }
            if (type.equals("more_20141217")) {
                list.add(new ListItemFactory(4, context, object));
                return;
            }
            if (type.equals("divider_20150212")) {
                list.add(new SimpleRowItem(2, context, object));
                return;
            }
            if (type.equals("viewpager")) {
                list.add(new ViewPagerItem(position, context, object));
                return;
            }
            if (type.equals("three_column_genre")) {
                list.add(new ItemBinder(2, context, object));
                return;
            }
            if (type.equals("topCharts")) {
                list.add(new ItemBinder(3, context, object));
                return;
            }
            // A carousel without items is dropped completely rather than added as an EmptyItem.
            if (type.equals("carousel")) {
                JSONArray array = object.optJSONArray("items");
                if (array != null && array.length() > 0) {
                    list.add(new CarouselItem2(object, context));
                }
                return;
            }
            if (type.equals("bigCarousel")) {
                list.add(new CarouselAdapter(object, context));
                return;
            }
            if (type.equals("achievement")) {
                list.add(new FeedItemAdapter(object, context));
                return;
            }
            if (type.equals("recommend")) {
                list.add(new TextSectionItem(2, context, object));
                return;
            }
            // A native ad becomes an EmptyItem when ads are removed, when the server turns native
            // ads off, or when its style is neither "large" nor "small".
            if (type.equals("nativeAd")) {
                if (AlertHelper.isAdRemoved(context)) {
                    list.add(new EmptyItem());
                    return;
                }
                if (!SysInfoManager.loadSysInfo().getAd().getNative().getShouldShowNativeAd()) {
                    list.add(new EmptyItem());
                    return;
                }
                if (!object.isNull("style") && object.getString("style").equals("large")) {
                    list.add(new LargeNativeAdItem(object, context));
                    return;
                }
                if (!object.isNull("style") && object.getString("style").equals("small")) {
                    list.add(new NativeAdItem(object, context));
                    return;
                }
                list.add(new EmptyItem());
                return;
            }
            if (type.equals("searchmusic")) {
                list.add(new VideoListItem(0, context, object));
                return;
            }
            if (type.equals("simple_text")) {
                list.add(new ListItemFactory(3, context, object));
                return;
            }
            // A local row without an id does not enter this block. It reaches the later type
            // checks and ends as an EmptyItem.
            if (type.equals("local") && !object.isNull("id")) {
                String localId = object.getString("id");
                if (localId.equals("channelSponsorFeedsEmptyHint")) {
                    JSONObject hint = new JSONObject();
                    hint.put("text", context.getResources().getString(R.string.no_sponsor_exclusive_posts));
                    hint.put("paddingTop", 60);
                    hint.put("textSize", 26);
                    list.add(new HintTextItem(hint, context));
                    return;
                }
                // The history row is not added here. The query's subscriber, MultiDispatchCallback
                // mode 3, receives list and does the adding.
                if (localId.equals("history")) {
                    ((MainPage) context).getDatabaseHelper().queryPlaylist("PLAYLISTHISTORYID")
                            .subscribe(new MultiDispatchCallback(3, context, list));
                    return;
                }
                if (localId.equals("createPlaylist")) {
                    list.add(new CreatePlaylistItem(context, object, false, false));
                    return;
                }
                // Both ids build the same recently played playlists carousel. A null carousel adds
                // nothing.
                if (localId.equals("continuePlayDivider") || localId.equals("recentlyPlayedPlaylists")) {
                    RecentlyPlayedHelper.getInstance();
                    CarouselItem2 recentItem = RecentlyPlayedHelper.buildRecentPlaylistsCarousel(context);
                    if (recentItem != null) {
                        list.add(recentItem);
                    }
                    return;
                }
                if (localId.equals("recentlyPlayedEpisodes")) {
                    RecentlyPlayedHelper.getInstance();
                    CarouselItem2 recentItem = RecentlyPlayedHelper.buildRecentPodcastsCarousel(context);
                    if (recentItem != null) {
                        list.add(recentItem);
                    }
                    return;
                }
                if (localId.equals("playbackHistoryCarousel")) {
                    RecentlyPlayedHelper.getInstance();
                    CarouselItem2 recentItem = RecentlyPlayedHelper.buildMixedRecentCarousel(context);
                    if (recentItem != null) {
                        list.add(recentItem);
                    }
                    return;
                }
                if (localId.equals("followingPodcasts")) {
                    // The helper instance is created on first use and kept in the static field for
                    // later rows.
                    if (PodcastCarouselHelper.instance == null) {
                        PodcastCarouselHelper.instance = new PodcastCarouselHelper();
                    }
                    CarouselItem2 podcastsItem = PodcastCarouselHelper.createFollowingPodcastsItem(context);
                    if (podcastsItem != null) {
                        list.add(podcastsItem);
                    }
                    return;
                }
                if (localId.equals("favoriteHint")) {
                    list.add(new MainPageHost(context, 1));
                    return;
                }
                if (localId.equals("likeMusicHint")) {
                    list.add(new MainPageHost(context, 3));
                    return;
                }
                // The onboarding row stores its message in preferences and adds only an EmptyItem
                // placeholder to list.
                if (localId.equals("forYouOnboarding")) {
                    addForYouOnboarding(context, object, list);
                    return;
                }
                // The following sections are added to the page's pendingItems, not to list, so
                // they appear only when list is that same pendingItems.
                if (localId.equals("followingArtist")) {
                    addFollowingSection(context, object, false);
                    return;
                }
                if (localId.equals("followingUser")) {
                    addFollowingSection(context, object, true);
                    return;
                }
                // The profile row requires a MainPage context. The points-club variant replaces
                // the plain profile row when that setting is on.
                if (localId.equals("myProfile") && context instanceof MainPage) {
                    if (SysInfoManager.loadSysInfo().getPointsClubSetting().getEnabled()) {
                        list.add(new PointsClubProfileItem((MainPage) context));
                        return;
                    }
                    list.add(new ProfileListItem((MainPage) context));
                    return;
                }
                if (localId.equals("myPlaylistHeader")) {
                    list.add(new ProfileListItem(context));
                    return;
                }
                if (localId.equals("loginBanner")) {
                    list.add(new ListItemFactory(0, context, new JSONObject()));
                    return;
                }
                list.add(new EmptyItem());
                return;
            }
            if (type.equals("grid")) {
                list.add(new DialogOwner(object, context));
                return;
            }
            if (type.equals("multiLineDivider")) {
                list.add(new MultiLineDividerItem(object, context));
                return;
            }
            // A slider with no items after filtering is dropped.
            if (type.equals("imageSlider")) {
                JSONArray array = object.optJSONArray("items");
                try {
                    // When the points club is disabled, slides whose contentUrl mentions it are
                    // removed. A missing items array throws here, and the local catch swallows it.
                    if (MyApplication.isPointsClubDisabled) {
                        for (int i = 0; i < array.length(); i++) {
                            if (array.getJSONObject(i).optString("contentUrl").contains("mixerboxpointsclub")) {
                                // Stepping i back after a removal re-checks the element that moved
                                // into this index. For example, removing index 1 of [a, X, Y, d]
                                // moves Y to index 1, and Y is then checked too.
                                array.remove(i);
                                i--;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
                if (array != null && array.length() > 0) {
                    list.add(new ImageSliderItem(object, context));
                }
                return;
            }
            // Every type except recommend_podcasts is settled inside this block and returns. Only
            // recommend_podcasts reaches the grid code after the try.
            if (!type.equals("recommend_podcasts")) {
                if (type.equals("video")) {
                    list.add(new VideoFeedItem((MainPage) context, object));
                    return;
                }
                if (type.equals("podcast")) {
                    list.add(new SubscribedPodcastItem(object, context));
                    return;
                }
                if (type.equals("radio_station")) {
                    list.add(new ItemBinder(1, context, object));
                    return;
                }
                if (type.equals("HeightLimitedText")) {
                    list.add(new TextSectionItem(1, context, object));
                    return;
                }
                if (type.equals("webChannel")) {
                    list.add(new VideoListItem(1, context, object));
                    return;
                }
                if (type.equals("episode")) {
                    EpisodeItem2 episode = EpisodeItem2.fromJson((MainPage) context, object);
                    episode.setStandaloneMode();
                    list.add(episode);
                    return;
                }
                // A feed post is rebuilt as an episode. The podcast title and postId are copied
                // into the episode JSON, then the comment count, like count and liked flag are
                // set. A missing data or reaction object throws, and the outer catch turns the row
                // into an EmptyItem.
                if (type.equals("episodeFeed")) {
                    JSONObject data = object.optJSONObject("data");
                    String postId = object.optString("postId");
                    int commentCount = object.optInt("commentCount");
                    // The like count defaults to 0 when the reaction has no like field. The liked
                    // flag is true only when myReactionMode is exactly "like".
                    int likeCount = object.optJSONObject("reaction").optInt("like", 0);
                    boolean liked = object.optString("myReactionMode").equals("like");
                    JSONObject episodeJson = data.getJSONObject("episode");
                    JSONObject podcastJson = data.getJSONObject("podcast");
                    episodeJson.put("download_enabled", true);
                    episodeJson.put("show_title", podcastJson.optString("title"));
                    episodeJson.put("postId", postId);
                    EpisodeItem2 episode = EpisodeItem2.fromJson((MainPage) context, episodeJson);
                    episode.setFeedMode();
                    episode.commentCount = commentCount;
                    try {
                        episode.data.put("commentCount", commentCount);
                    } catch (Exception e) {
                    }
                    episode.setLikeCount(likeCount);
                    episode.setLiked(liked);
                    list.add(episode);
                    return;
                }
                // The factory may return null for a post it cannot show, and then nothing is
                // added.
                if (type.equals("socialFeed")) {
                    SocialFeedItem feedItem = SocialFeedItemFactory.create((MainPage) context, object);
                    if (feedItem != null) {
                        list.add(feedItem);
                    }
                    return;
                }
                if (type.equals("selectable_episode")) {
                    list.add(new EpisodeItem(object, context));
                    return;
                }
                if (type.equals("banner")) {
                    list.add(new FullWidthBannerItem(object, context));
                    return;
                }
                if (type.equals("card")) {
                    list.add(new SponsorCardItem(object, context));
                    return;
                }
                if (type.equals("liveRoom")) {
                    list.add(new CrRoomItem(object, context));
                    return;
                }
                if (type.equals("custom_social_header")) {
                    list.add(new SectionHeaderItem(object, context));
                    return;
                }
                if (type.equals("custom_following_header")) {
                    list.add(new SectionHeaderItem(object, context));
                    return;
                }
                // Any type not matched above is still added as an EmptyItem.
                list.add(new EmptyItem());
                return;
            }
        } catch (Exception e) {
            // Any exception while building a row is printed, and an EmptyItem is added in place of
            // the row.
            e.printStackTrace();
            list.add(new EmptyItem());
            return;
        }
        // recommended podcasts are shown as a three column grid
        try {
            // The grid is forced to three columns with a fixed English title. Each item is
            // relabelled as a podcast recommendation before the grid reads it.
            object.put("columnCount", 3);
            object.put("title", "Recommendations for You");
            JSONArray array = object.optJSONArray("items");
            if (array != null) {
                JSONArray podcasts = new JSONArray();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject podcast = array.getJSONObject(i);
                    // The items are modified in place and then collected into a new array that
                    // replaces items on the object.
                    podcast.put("type", "podcast");
                    podcast.put("isRecommendation", true);
                    podcasts.put(podcast);
                }
                object.put("items", podcasts);
            }
        } catch (Exception e) {
        }
        try {
            // The trace is sent only after the grid is added, so a failure to build the grid adds
            // an EmptyItem and sends no trace.
            DialogOwner grid = new DialogOwner(object, context);
            grid.setRecommendationMode();
            list.add(grid);
            sendTraceEvent(context, "getPodcastRecommendation");
        } catch (Exception e) {
            e.printStackTrace();
            list.add(new EmptyItem());
        }
    }

    /**
     * Player-window counterpart of addHomeItem. Only divider, carousel and music rows become
     * items, and any other type, or a failure, adds an EmptyItem. Rows without a type add nothing.
     */
    public static void addWindowItem(ArrayList list, JSONObject object, WindowMusicService service) {
        if (object.isNull("type")) {
            return;
        }
        String type;
        try {
            type = object.getString("type");
        } catch (JSONException e) {
            return;
        }
        // Each item is built with the WindowMusicService as its context, not with an activity.
        try {
            if (type.equals("divider")) {
                list.add(new SimpleRowItem(1, service, object));
            } else if (type.equals("carousel")) {
                list.add(new CarouselItem(object, service));
            } else if (type.equals("music")) {
                list.add(new ExploreItem(object, service));
            } else {
                list.add(new EmptyItem());
            }
        } catch (Exception e) {
            list.add(new EmptyItem());
        }
    }

    /**
     * Each menu entry is a raw HashMap under the keys "title", "icon" (a drawable resource id) and
     * "id". Readers must use exactly these key names.
     */
    public static void addMenuItem(ArrayList menu, String title, int res, int id) {
        HashMap item = new HashMap();
        item.put("title", title);
        item.put("icon", res);
        item.put("id", id);
        menu.add(item);
    }

    /**
     * Shows the loading state and records apiName on the fragment before sending the request. Any
     * old extraArgs on the fragment are cleared. NewFeedPageApiResponseCallback mode 1 handles the
     * reply.
     */
    public static void loadFeedPage(Context context, VectorListFragment mvl, String apiname, ArrayList extraArgs) {
        mvl.showLoading(true);
        mvl.extraArgs = null;
        mvl.apiName = apiname;

        // For getMyFollowing with a stored token, a map holding fbAccessToken is appended to the
        // caller's extraArgs list. The caller's list is therefore changed, and it must not be null
        // in that case.
        String fbAccessToken = PreferenceCache.getStringOrDefault(context, "facebooktoken", "");
        if (apiname.equals("getMyFollowing") && !(fbAccessToken.isEmpty())) {
            HashMap<String, String> hmap = new HashMap<>();
            hmap.put("fbAccessToken", fbAccessToken);
            extraArgs.add(hmap);
        }
        // buildUrlWithArgs turns apiname and the extra argument maps into the request URL.
        ApiClient.enqueueGetWithListener(ApiClient.buildUrlWithArgs(extraArgs, apiname),
                new NewFeedPageApiResponseCallback(context, apiname, mvl, context, 1));
    }

    /**
     * Returns the theme's action bar height in pixels, reading it once and caching it in
     * actionBarHeight.
     */
    public static int getActionBarHeight(Context context) {
        final int actionBarHeight2;
        // Only a positive cached value counts as read. A theme that resolves to 0 is read again on
        // every call.
        if (actionBarHeight > 0) {
            actionBarHeight2 = actionBarHeight;
        } else {
            final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            actionBarHeight2 = (int) styledAttributes.getDimension(0, 0.0f);
            actionBarHeight = actionBarHeight2;
            styledAttributes.recycle();
        }
        return actionBarHeight2;
    }

    /**
     * POSTs postInfo as a JSON object to apiname, with no URL arguments. Unlike loadFeedPage, it
     * leaves the fragment's apiName and extraArgs unchanged. The callback runs in mode 0.
     */
    public static void postFeedPage(Context context, VectorListFragment mvl, String apiname, JSONObject postInfo) {
        mvl.showLoading(true);
        ApiClient.enqueuePostJsonObject(ApiClient.buildUrlWithArgs(null, apiname), postInfo,
                new NewFeedPageApiResponseCallback(context, apiname, mvl, context, 0));
    }

    /**
     * Current height of the default display, uncached. It swaps with getScreenWidth when the
     * device rotates.
     */
    public static int getScreenHeight(Context c) {
        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Decides, after a playlist action, whether to prompt for a rating. With getAcpsv2Enable, it
     * only sends a ReviewDialog trigger carrying the counters and flags. Otherwise a rating dialog
     * is shown only when showRating and canshowratingdialog are both true, opentimecount is at
     * least 10, no lastrateversion is stored and car mode is off. Exceptions are printed.
     */
    public static void checkRatingDialog(Context c, PlaylistAction playlistAction) {

        // The server setting picks the path: the trigger-only path, or the local decision path in
        // the else branch.
        if (SysInfoManager.loadSysInfo().getAcpsv2Enable()) {
            try {
                // only collects information for the trigger event
                boolean isAddSong = false;
                if (playlistAction.equals(PlaylistAction.ADD_TO_PLAYLIST) ||
                        playlistAction.equals(PlaylistAction.ADD_TO_NEW_PLAYLIST)) {
                    isAddSong = true;
                }
                JSONObject info = new JSONObject();
                info.put("isAddSong", isAddSong);
                info.put("reviewDialogType", "newReviewDialog");
                // The trigger reports the count this action would reach. For example, a stored 4
                // is sent as 5.
                int activityCount = PreferenceCache.getInt(0, c, "canshowratingactivitycount");
                info.put("activityCount", activityCount + 1);
                boolean firstShowRating = PreferenceCache.getBoolean(c, "firstshowratingdialog", false);
                info.put("isFirstShow", firstShowRating);
                boolean canShow = PreferenceCache.getBoolean(c, "canshowratingdialog", false);
                info.put("canShowRatingDialog", canShow);
                // The cast requires a MainPage. Any other context throws here, the catch prints
                // it, and no trigger is sent.
                MainPage ma = (MainPage) c;
                info.put("reviewExpGroupBThreshold", ma.reviewGroupBThreshold);
                info.put("openTimeCount", PreferenceCache.getInt(0, c, "opentimecount"));
                info.put("lastRateVersion", PreferenceCache.getInt(-1, c, "lastrateversion"));
                info.put("isCarMode", ma.isCarMode);

                // triggerTime carries the enum constant's name, such as ADD_TO_PLAYLIST.
                info.put("triggerTime", playlistAction.name());
                AcpsHelper.sendTrigger("ReviewDialog", info);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                ExperimentGroup exp = ExperimentGroup.ORIGINAL;
                boolean isTargetGroup = exp == ExperimentGroup.GROUPB;
                boolean showRating = false;
                if (isTargetGroup) {
                    int activityCount = PreferenceCache.getInt(0, c, "canshowratingactivitycount");
                    showRating = !PreferenceCache.getBoolean(c, "firstshowratingdialog", false);
                    MainPage ma = (MainPage) c;
                    if ((activityCount + 1) >= ma.reviewGroupBThreshold) {
                        showRating = true;
                    }
                    PreferenceCache.putInt(activityCount + 1, c, "canshowratingactivitycount");
                }
                if (showRating && PreferenceCache.getBoolean(c, "canshowratingdialog", false)) {

                    PreferenceCache.putBoolean(c, "firstshowratingdialog", true);
                    PreferenceCache.putBoolean(c, "canshowratingdialog", false);
                    if (isTargetGroup) {
                        PreferenceCache.putInt(0, c, "canshowratingactivitycount");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Adding to an existing or a new playlist counts as adding a song, which only matters
            // for the GROUPC branch below.
            boolean isAddSong = false;
            try {
                if (playlistAction.equals(PlaylistAction.ADD_TO_PLAYLIST) ||
                        playlistAction.equals(PlaylistAction.ADD_TO_NEW_PLAYLIST)) {
                    isAddSong = true;
                }
                ExperimentGroup exp = ExperimentGroup.ORIGINAL;
                boolean isTargetGroup = exp == ExperimentGroup.GROUPB;
                boolean showRating = false;
                if (isTargetGroup) {
                    int activityCount = PreferenceCache.getInt(0, c, "canshowratingactivitycount");
                    showRating = !PreferenceCache.getBoolean(c, "firstshowratingdialog", false);
                    MainPage ma = (MainPage) c;
                    if ((activityCount + 1) >= ma.reviewGroupBThreshold) {
                        showRating = true;
                    }
                    PreferenceCache.putInt(activityCount + 1, c, "canshowratingactivitycount");
                } else if (exp == ExperimentGroup.GROUPC && isAddSong) {
                    int activityCount = PreferenceCache.getInt(0, c, "canshowratingactivitycount");
                    boolean firstShowRating = PreferenceCache.getBoolean(c, "firstshowratingdialog", false);
                    if (firstShowRating == false) {
                        PreferenceCache.putBoolean(c, "firstshowratingdialog", true);
                        showRating = true;
                    }
                    MainPage ma = (MainPage) c;
                    if ((activityCount + 1) >= ma.pageSize) {
                        showRating = true;
                    }
                    PreferenceCache.putInt(activityCount + 1, c, "canshowratingactivitycount");
                }
                // rateVer is reused for two preferences. First, fewer than 10 recorded openings
                // block the prompt. onMainPageCreated increments this count.
                int rateVer = PreferenceCache.getInt(0, c, "opentimecount");
                if (rateVer < 10) {
                    showRating = false;
                }
                // Any stored lastrateversion, meaning a rating was recorded, blocks the prompt for
                // good.
                rateVer = PreferenceCache.getInt(-1, c, "lastrateversion");
                if (rateVer != -1) {
                    // rated
                    showRating = false;
                }
                // A MainPage in car mode never shows the prompt. Other contexts skip this check.
                if (c instanceof MainPage) {
                    // car
                    if (((MainPage) c).isCarMode) {
                        showRating = false;
                    }
                }

                // canshowratingdialog is the final gate and must be set elsewhere for any prompt
                // to appear.
                if (showRating && PreferenceCache.getBoolean(c, "canshowratingdialog", false)) {
                    Dialog ratingDialog = DialogUtils.createRatingDialog(c);
                    ratingDialog.show();

                    // The first-show flag is stored right after showing.
                    PreferenceCache.putBoolean(c, "firstshowratingdialog", true);

                    JSONObject eventInfo = new JSONObject();
                    try {
                        eventInfo.put("activity", playlistAction.name());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendTraceEvent(c, "PopNewReviewPrompt", eventInfo);

                    // The gate is cleared right away, so the prompt appears at most once per time
                    // canshowratingdialog is set again.
                    PreferenceCache.putBoolean(c, "canshowratingdialog", false);
                    if (exp == ExperimentGroup.GROUPB) {
                        PreferenceCache.putInt(0, c, "canshowratingactivitycount");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Submits a playlist to the leaderboard, after checking in order: login, an empty playlist,
     * and a missing owner name. A title equal to the default playlist name only adds a warning
     * toast and still submits. context must be a MainPage that knows playlistId.
     */
    public static void submitLeaderboard(final Context context, final String playlistId, Runnable onDismiss) {
        // When login is required, the ask-login dialog replaces the whole submission.
        if (MixerBoxUtils.needsLogin(context)) {
            showAskLoginDialog(context);
            return;
        }
        final MainPage ma = ((MainPage) context);
        PlaylistItem pd = ma.getPlaylistById(playlistId);
        // itemCount must be numeric text. Anything else throws NumberFormatException to the
        // caller.
        int songCount = Integer.parseInt(pd.itemCount);

        if (songCount == 0) {
            Toast.makeText(context, context.getString(R.string.blank_playlist_warning), Toast.LENGTH_SHORT).show();
        } else if (pd.ownerName.equals("")) {
            Toast.makeText(context, context.getString(R.string.no_nickname_warning), Toast.LENGTH_SHORT).show();
        } else {
            // String.format puts the default playlist name into the warning text.
            if (pd.name.equals(context.getResources().getString(R.string.playlists_header_my_playlists)))
                Toast.makeText(context, String.format(context.getResources().getString(R.string.default_playlist_name_warning), context.getResources().getString(R.string.playlists_header_my_playlists)), Toast.LENGTH_LONG).show();
            final JSONObject k = new JSONObject();
            try {
                k.put("playlistId", playlistId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sendTraceEvent(context, "SubmitLeaderBoard", k);
            // The trace is sent before the request. AuthLoginCallback gets onDismiss to run after
            // the reply.
            ApiClient.enqueueGetWithListener(ApiClient.buildSimpleUrl("addPlaylistToLeaderboard")
                    + "&playlistId=" + playlistId, new AuthLoginCallback(context, context, onDismiss));
        }
    }

    /**
     * Shows the login dialog with the ask_login string as its text.
     */
    public static void showAskLoginDialog(Context context) {
        String message = context.getResources().getString(R.string.ask_login);
        showLoginDialog(context, message);
    }

    /**
     * Unsubscribes without a listener, so only PlaylistCallback reacts to the reply.
     */
    public static void unsubscribePlaylistQuick(Context context, String playlistId) {
        unsubscribePlaylist(context, playlistId, null);
    }

    /**
     * Sends the unsubscribe action for playlistId. PlaylistCallback mode 1 handles the reply and
     * tells listener when one is given.
     */
    public static void unsubscribePlaylist(Context context, String playlistId, UnsubscribeListener listener) {
        String encodedId;
        try {
            encodedId = URLEncoder.encode(playlistId, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodedId = playlistId;
        }

        // The id is form-encoded before being appended, so ids containing '&' or spaces do not
        // break the query.
        ApiClient.enqueueGetWithListener(
                ApiClient.getApiUrl("mChangePlaylist", null) + "&action=unsubs&id=" + encodedId,
                new PlaylistCallback(context, context, playlistId, listener, 1));
    }

    /**
     * True when the weighted brightness (0.299R + 0.587G + 0.114B) / 255 is at most 0.5. Black
     * gives 0 and true, white gives 1 and false, and grey 128 gives about 0.502 and false.
     */
    public static boolean isLightColor(int color) {
        return !(1 - (0.114 * Color.blue(color) + (0.587 * Color.green(color) + 0.299 * Color.red(color))) / 255 < 0.5);
    }

    /**
     * Opens the app's social page, using the installed app's in-app link when its package is found
     * and the web page in a browser otherwise. Any failure to start shows the try_again toast.
     */
    public static void openFacebookPage(Context context) {
        try {
            Uri uri;
            PackageManager pm = context.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is missing, and
                // that exception is what chooses the web address.
                pm.getPackageInfo("com.facebook.katana", 0);
                uri = Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/ExampleMusicApp");
            } catch (PackageManager.NameNotFoundException e) {
                uri = Uri.parse("https://www.facebook.com/ExampleMusicApp");
            }
            // If no activity can open the link, the exception comes out of safeStartActivity and
            // the outer catch shows the toast.
            safeStartActivity(context, new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            MixerBoxUtils.showToastMessage(context, context.getResources().getString(R.string.try_again), Toast.LENGTH_SHORT);
        }
    }


    /**
     * Loads the playlist's songs starting at position 0.
     */
    public static void loadPlaylistSongsQuick(Context context, String playlistId, boolean arrangeImmediately, SongFragment songFragment) {
        loadPlaylistSongs(context, playlistId, arrangeImmediately, songFragment, 0);
    }

    /**
     * Unwraps WrapperListAdapter layers, such as a header and footer wrapper, until a ListAdapter2
     * is found. Any other adapter, or null, gives null.
     */
    public static ListAdapter2 findBaseAdapter(ListAdapter a) {
        return (a instanceof WrapperListAdapter ?
                findBaseAdapter(((WrapperListAdapter) a).getWrappedAdapter())
                : a instanceof ListAdapter2 ? (ListAdapter2) a : null);
    }

    /**
     * Appends a playlist's songs from the local database to pageState.songList, hands them to
     * songFragment when given, and with arrangeImmediately posts a play request from
     * startPosition. It appends rather than replaces, so callers clear songList first. It does
     * nothing when the database is missing or closed.
     */
    public static void loadPlaylistSongs(Context context, String id, boolean arrangeImmediately, SongFragment songFragment, int startPosition) {
        MainPage ma = (MainPage) context;
        // A closed database skips everything, including the play request.
        if (ma.getDatabaseHelper() != null && ma.getDatabaseHelper().isOpen()) {
            Cursor cursor = ma.getDatabaseHelper().querySongCursor(id);
            int rowsNum = cursor.getCount();
            // rows are read from the last one to the first one
            cursor.moveToLast();
            // Rows are read from last to first. i, passed into each SongItem, counts 0, 1, 2 in
            // that reversed order, so the last row of the table gets index 0.
            for (int i = 0; i < rowsNum; i++) {
                // The column positions are fixed: 0, 2, 3, 4, 6, 7 and 8, with column 8 read as a
                // boolean where 1 means true. A change to the table's column order must be
                // mirrored here and in getHistorySongs.
                SongItem data = new SongItem(cursor.getString(0), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), i, cursor.getInt(6),
                        cursor.getString(7), cursor.getInt(8) == 1);
                // Songs already in songList stay in front of the new ones.
                ma.pageState.songList.add(data);
                cursor.moveToPrevious();
            }
            // The cursor is closed before any play request is posted.
            cursor.close();
            if (songFragment != null) {
                songFragment.setSongs(ma.pageState.songList);
            }
            // An empty list posts nothing, so no play request is made for an empty playlist.
            if (arrangeImmediately) {
                if (ma.pageState.songList.size() == 0) {
                    return;
                }
                PlaylistItem pd = null;
                if (songFragment != null) {
                    pd = songFragment.playlist;
                } else {
                    // Without a fragment, the playlist is found in itemList. With duplicate ids
                    // the last match wins, and when none matches pd stays null.
                    if (ma.itemList.size() >= 1) {
                        for (int i = 0; i < ma.itemList.size(); i++) {
                            if (id.equals(((PlaylistItem) ma.itemList.get(i)).id)) {
                                pd = (PlaylistItem) ma.itemList.get(i);
                            }
                        }
                    }
                }
                // The event gets a copy of songList, so later clearing of pageState does not empty
                // the queue the player received.
                EventBus.getDefault().post(new PlayRequestEvent(pd, startPosition, new ArrayList(ma.pageState.songList), true, WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false, true));
            }
        }
    }

    /**
     * Creates a playlist in the local database from name and songs, registers it on the MainPage,
     * opens its song page and starts playing it. The first song's thumbnail becomes the cover, and
     * the song count is stored as text.
     */
    public static void createLocalPlaylist(Context context, String name, ArrayList songs) {
        String thumbnail;
        String songCount;
        // A null or empty songs list gives a blank cover and a count of "0".
        if (songs != null && songs.size() > 0) {
            thumbnail = ((SongItem) songs.get(0)).thumbnail;
            songCount = Integer.toString(songs.size());
        } else {
            thumbnail = "";
            songCount = "0";
        }
        MainPage page = (MainPage) context;
        // The new row id also becomes the playlist id, so the PlaylistItem and the songs share it.
        long rowId = page.getDatabaseHelper().insertPlaylist(name, PlaylistType.PLAYLIST_TYPE_MY_PLAYLIST_UNLOGIN.ordinal(), songCount, thumbnail);
        PlaylistItem item = new PlaylistItem(String.valueOf(rowId), name, "", "", "0", "0", "", false);
        String playlistId = String.valueOf(rowId);
        // An id of -1 means the insert failed. The toast is shown, creatingQueuePlaylist is
        // cleared, and nothing else runs.
        if (playlistId.equals("-1")) {
            showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
            ((MainPage) context).creatingQueuePlaylist = false;
            return;
        }
        page.itemList.add(item);
        // The new playlist becomes the default target for later additions.
        PreferenceCache.putString(context, "defaultaddedplaylistid", playlistId);
        // The songs are inserted on the RxJava io scheduler and this method does not wait for it,
        // so the insert runs alongside the steps below.
        page.getDatabaseHelper().insertSongs(playlistId, songs).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
        EventBus.getDefault().post(new BusEvent(22));
        // songList is cleared before the reload below, because loadPlaylistSongs appends to it.
        page.pageState.songList.clear();
        SongFragment fragment = page.openSongFragment(playlistId, true, BrowsingPage.BROWSING_PAGE_MY_PLAYLIST, false);
        fragment.playlist = page.getPlaylistById(playlistId);
        // arrangeImmediately true posts a play request from position 0 once the songs are read.
        loadPlaylistSongs(context, playlistId, true, fragment, 0);
    }

    /**
     * Returns the local history playlist as player entries, read from the last row to the first.
     * It gives an empty list when the database is missing or closed.
     */
    public static ArrayList getHistorySongs(MainPage page) {
        ArrayList list = new ArrayList<>();
        if (page.getDatabaseHelper() != null && page.getDatabaseHelper().isOpen()) {
            Cursor cursor = page.getDatabaseHelper().querySongCursor("PLAYLISTHISTORYID");
            int count = cursor.getCount();
            cursor.moveToLast();
            for (int i = 0; i < count; i++) {
                SongItem item = new SongItem(cursor.getString(0), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), i, cursor.getInt(6), cursor.getString(7), cursor.getInt(8) == 1);
                // toPlayer converts each SongItem into the type the player list holds.
                list.add(item.toPlayer(page));
                cursor.moveToPrevious();
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Only a MainPage context does anything. TaskRunnable4 mode 26 runs on the thread pool and
     * picks which of the two runnables to run. For any other context neither runnable runs.
     */
    public static void runWhenPageReady(final Context c, final Runnable runnableWhenAvailable, final Runnable runnableWhenNotAvailable) {
        if (c instanceof MainPage) {
            final MainPage ma = (MainPage) c;
            // Both runnables and the page are passed to the task, so the choice between them
            // happens on the pool thread.
            ThreadPools.execute(new TaskRunnable4(c, runnableWhenNotAvailable, ma, runnableWhenAvailable, 26));
        }
    }

    /**
     * Traces PlayPodcastEpisode with from set to podcastPage. When the episode JSON exists, its
     * ids are added, and show_id fills both podcastId and mbId.
     */
    public static void tracePlayPodcastEpisode(FragmentActivity activity, EpisodeItem2 episode) {
        JSONObject object = new JSONObject();
        try {
            object.put("from", "podcastPage");
            JSONObject data = episode.getJson();
            if (data != null) {
                object.put("episodeId", data.optString("episode_id"));
                object.put("podcastId", data.optString("show_id"));
                object.put("mbId", data.optString("show_id"));
                object.put("redirectFrom", data.optString("redirectFrom"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendTraceEvent(activity, "PlayPodcastEpisode", object);
    }

    /**
     * Adds the device's memory state to object under four keys. A null context or a missing
     * ActivityManager leaves object unchanged.
     */
    public static void putMemoryInfo(JSONObject object, Context context) {
        if (context == null) {
            return;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return;
        }
        activityManager.getMemoryInfo(info);
        // sizes are reported in megabytes
        long availableMemory = info.availMem / 1048576L;
        long totalMemory = info.totalMem / 1048576L;
        // Integer division by 1048576 truncates. For example, 1,610,612,736 bytes available is
        // reported as 1536.
        boolean lowMemory = info.lowMemory;
        long threshold = info.threshold / 1048576L;
        try {
            object.put("availableMemory", availableMemory);
            object.put("totalMemory", totalMemory);
            object.put("isLowMemory", lowMemory);
            object.put("memoryThreshold", threshold);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles the whole text as a bold, clickable, black link with no underline. The TextView also
     * needs LinkMovementMethod, as set by enableLinkClicks, for taps to reach the listener.
     */
    public static SpannableString createLinkSpan(String text, MultiActionClickListener2 listener, Context context) {
        SpannableString string = new SpannableString(text);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge later does not pick up
        // the styles, and StyleSpan(1) is bold.
        string.setSpan(new StyleSpan(1), 0, text.length(), 33);
        string.setSpan(new ClickableSpanListener(listener), 0, text.length(), 33);
        string.setSpan(new NoUnderlineSpan(), 0, text.length(), 33);
        string.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black)), 0, text.length(), 33);
        return string;
    }

    /**
     * Sets up the follow button with an empty sponsor id, so it never shows the sponsor state.
     */
    public static void setupFollowButton(Context context, TextView followButtonTV, String channelId, String userId, String channelName, String channelThumbnailUrl, String channelType, String channelFlag) {
        setupFollowButtonState(context, followButtonTV, channelId, userId, channelName, channelThumbnailUrl, channelType, channelFlag, "");
    }

    /**
     * Sets the follow button's text, colours, background and tag from whether channelId is
     * followed, then installs the click listener that toggles it. context must be a MainPage.
     * sponId must be non-null, and empty means no sponsor campaign.
     */
    public static void setupFollowButtonState(Context context, TextView followButtonTV, String channelId, String userId, String channelName, String channelThumbnailUrl, String channelType, String channelFlag, String sponId) {

        boolean isSponsorCampaign = !sponId.isEmpty();
        MainPage ma = (MainPage) context;
        // Followed state comes only from pageState.podcastIds. The tag records TRUE or FALSE for
        // the click listener to read.
        if (ma.pageState.podcastIds.contains(channelId)) {
            followButtonTV.setTag(Boolean.TRUE);
            if (isSponsorCampaign) {
                followButtonTV.setText(context.getResources().getString(R.string.sponsor));
                followButtonTV.setTextColor(context.getResources().getColor(R.color.white));
                followButtonTV.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_orange_button));
            } else {
                followButtonTV.setText(context.getResources().getString(R.string.following));
                followButtonTV.setTextColor(context.getResources().getColor(R.color.gray));
                followButtonTV.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_20dp_gray_outline));
            }
        } else {
            followButtonTV.setTag(Boolean.FALSE);
            followButtonTV.setText(context.getResources().getString(R.string.follow));
            followButtonTV.setTextColor(context.getResources().getColor(R.color.white));

            followButtonTV.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_blue_button));

        }
        // The listener gets every channel field, so a follow or unfollow can be sent and the
        // button redrawn without another lookup.
        followButtonTV.setOnClickListener(new PodcastFollowClickListener(
                followButtonTV, isSponsorCampaign, context, sponId, channelId, channelType,
                channelFlag, userId, channelThumbnailUrl, channelName));
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 1dp at density 1.5
     * gives 2, and 120dp at 2.75 gives 330.
     */
    public static int dpToPx(Context c, int d) {
        Resources r = c.getResources();
        float px = d * r.getDisplayMetrics().density;
        return (int) (px + 0.5f);
    }

    /**
     * Re-binds only the visible rows that hold a FolderItem, so playlist rows update without a
     * full adapter refresh. A null list does nothing.
     */
    public static void refreshPlaylistViews(ObservableListView listView) {
        if (listView == null) return;
        // re-bind the visible playlist rows
        for (int i = listView.getFirstVisiblePosition(); i <= listView.getLastVisiblePosition() && i < listView.getCount(); i++) {
            // The child-count check keeps the index inside the rows that have been laid out. Each
            // row's own child is passed as convertView, so the adapter updates it in place.
            if ((i - listView.getFirstVisiblePosition()) < listView.getChildCount()
                    && listView.getItemAtPosition(i) instanceof FolderItem) {
                View v = listView.getChildAt(i - listView.getFirstVisiblePosition());
                listView.getAdapter().getView(i, v, listView);
            }
        }
    }

    /**
     * Opens packageURL in the store package com.android.vending when one of its activities handles
     * the URL. Otherwise it opens the store web page for packageName in whatever app handles it.
     */
    public static void openAppStore(Context context, String packageURL, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageURL));
        boolean openedInAppStore = false;
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> otherApps = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp : otherApps) {
            // The first matching activity from the store package is started explicitly, with
            // NEW_TASK and RESET_TASK_IF_NEEDED, and the loop stops there.
            if (otherApp.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(componentName);
                safeStartActivity(context, intent);
                openedInAppStore = true;
                break;
            }
        }
        // Reached when no store activity resolved, for example on a device without the store.
        if (!openedInAppStore) {
            safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** Forgets the signed-in user: the login state and tokens the login flows store. */
    public static void clearUserData(Context context) {
        String[] keys = {"islogin", "loginType", "userid", "useremail", "mbidtoken", "emailtoken",
                "facebooktoken", "keyisfacebooklogin", "isemaillogin", "authloginstatus"};
        // Each key is removed from the preference cache one by one.
        for (String key : keys) {
            PreferenceCache.remove(context, key);
        }
    }

    /**
     * Removes every WebView cookie. On API 22 and later, removeAllCookies is followed by flush to
     * write the change to storage. Older releases wrap the removal in a CookieSyncManager start,
     * stop and sync.
     */
    public static void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager cm = CookieManager.getInstance();
            cm.removeAllCookies(null);
            cm.flush();
        } else {
            // On older releases CookieSyncManager has to exist before the cookie store is touched,
            // which createInstance ensures.
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cm = CookieManager.getInstance();
            cm.removeAllCookie();
            cm.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
    }

    /**
     * Opens the add-to-playlist dialog with PlaySource.ADD_BUTTON for songs from the two
     * MusicSource values checked. Songs from any other source show nothing. adapterContext must be
     * a MainPage on the first branch.
     */
    public static void showAddMenu(final Context adapterContext, final SongItem song) {
        int mb_youtube = MusicSource.MUSIC_SOURCE_YOUTUBE.ordinal();
        if (song.source == mb_youtube) {
            boolean hasAdded = ((MainPage) adapterContext).pageState.loaded;
            new AddToPlaylistDialog(adapterContext, song, PlaySource.ADD_BUTTON, true).showDialogAgain();
        } else if (song.source == MusicSource.MUSIC_SOURCE_MP3.ordinal()) {
            new AddToPlaylistDialog(adapterContext, song, PlaySource.ADD_BUTTON, true).showDialogAgain();
        }
    }

    /**
     * Carries out an in-app action link. The scheme is removed, then the first path segment picks
     * the action and the second its target. Unknown actions show action_not_support. Any
     * exception, such as a path with no second segment, shows try_again_later.
     */
    public static void handleAppAction(final MainPage mContext, String actionUrl) {
        try {
            // For example, a link whose path is playlist/PL1?x=1 leaves "playlist/PL1?x=1", so
            // pathWarp[0] is "playlist".
            actionUrl = actionUrl.replace("mbappaction://", "");
            String[] pathWarp = actionUrl.split("/");
            String requestAction = pathWarp[0];

            // Tabs match by prefix, so "playlists" and "playlist" both open the playlists. Any
            // label not listed opens home and the news feed.
            if (requestAction.equals("opentab")) {
                String[] pathItems = stripQuery(actionUrl).split("/");

                // The label comes from the path without its query.
                String targetLabel = pathItems[1];
                if (targetLabel.startsWith("playlist")) {
                    mContext.showMyPlaylists();
                } else if (targetLabel.startsWith("search")) {
                    mContext.openHomeView();
                    mContext.openDiscoverPage();
                } else if (targetLabel.startsWith("dj")) {
                    mContext.openHomeView();
                    mContext.openDiscoverPage();
                } else if (targetLabel.startsWith("setting")) {
                    mContext.showSettingsFragment();
                } else if (targetLabel.startsWith("recommend")) {
                    mContext.openHomeView();
                } else {
                    mContext.openHomeView();
                    mContext.showNewsFeedFragment();
                }
            } else if (requestAction.equals("playlist")) {
                // The id is the second segment without the query. For example, playlist/PL1?x=1
                // opens PL1, and an empty id does nothing.
                String[] pathItems = stripQuery(actionUrl).split("/");
                String playlistId = pathItems[1];
                if (playlistId.length() > 0) {
                    mContext.openPlaylist(playlistId, -1, false, false, null, false, BrowsingPage.BROWSING_PAGE_URL);
                }
            } else if (requestAction.equals("openpage")) {
                String[] pathItems = stripQuery(actionUrl).split("/");
                String pageLabel = pathItems[1];
                // Coin and theme pages open from settings and return early. Any other label
                // reaches the toast below.
                if (pageLabel.startsWith("coin")) {
                    mContext.showSettingsFragment();
                    AlertHelper.showCoinPage(mContext, mContext.openVectorPage(true));
                    AlertHelper.refreshCoins(mContext);
                    return;
                } else if (pageLabel.startsWith("theme")) {
                    mContext.showSettingsFragment();
                    EventBus.getDefault().post(new PageEvent(1, null));
                    return;
                }
                // A duration of 0 is Toast.LENGTH_SHORT.
                showToastMessage(mContext, mContext.getResources().getString(R.string.action_not_support), 0);
            } else if (requestAction.equals("action")) {
                String target = pathWarp[1];
                if (target.startsWith("web")) {
                    // Everything after action/web/ is taken as the address, query included,
                    // because stripQuery is not applied here.
                    String webUrl = actionUrl.replace("action/web/", "");
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(webUrl));
                    safeStartActivity(mContext, i);
                } else if (target.startsWith("mutualpromo")) {
                    try {
                        // The promotion preference must hold mutualPromo with link and
                        // text.subject and text.message. Any missing part shows try_again_later.
                        String promotion = DictionaryLoader.getPreferences(mContext).getString("promotion", "{}");
                        JSONObject mutualPromo = new JSONObject(promotion).getJSONObject("mutualPromo");
                        String link = mutualPromo.getString("link");
                        JSONObject text = mutualPromo.getJSONObject("text");
                        String subject = text.getString("subject");
                        String message = text.getString("message");

                        boolean hasLineInstalled = false;
                        List<ApplicationInfo> packages;
                        PackageManager pm;
                        pm = mContext.getPackageManager();
                        // Scans the installed applications for one specific chat package. If it is
                        // found, the message goes straight to that app's chat selector. Otherwise
                        // a generic chooser opens with a subject.
                        packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                        for (ApplicationInfo packageInfo : packages) {
                            if (packageInfo.packageName.equals("jp.naver.line.android")) {
                                hasLineInstalled = true;
                                break;
                            }
                        }
                        // The direct intent carries only the message. The subject is used by the
                        // generic chooser.
                        if (hasLineInstalled) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setClassName("jp.naver.line.android", "jp.naver.line.android.activity.selectchat.SelectChatActivity");
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, message);
                            safeStartActivity(mContext, intent);
                        } else {
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                            safeStartActivity(mContext, Intent.createChooser(sharingIntent, null));
                        }
                    } catch (Exception e) {
                        showToastMessage(mContext, mContext.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
                    }

                } else if (target.startsWith("redeem")) {
                    // The redeem code is the third segment without the query. For example,
                    // action/redeem/ABC?x=1 gives ABC, and an empty code does nothing.
                    String[] pathItems = stripQuery(actionUrl).split("/");
                    String redeemCode = pathItems[2];
                    if (redeemCode.length() > 0) {
                        AlertHelper.redeem(mContext, redeemCode);
                    }
                } else {
                    showToastMessage(mContext, mContext.getResources().getString(R.string.action_not_support), 0);
                }
            } else if (requestAction.startsWith("share")) {
                shareApp(mContext);
            } else {
                showToastMessage(mContext, mContext.getResources().getString(R.string.action_not_support), 0);
            }
        } catch (Exception e) {
            // Reached on any exception in the parsing above, including a missing segment.
            showToastMessage(mContext, mContext.getResources().getString(R.string.try_again_later), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Inserts a no-break space after each character except the last, each squeezed to 70% width,
     * for wide letter spacing. Null returns null. Text shorter than two characters comes back
     * wrapped and unchanged.
     */
    public static Spannable spaceOutText(String s) {
        CharSequence text = s;
        Spannable spanText;
        // The null check runs before any length call, so a null string never reaches the loops
        // below.
        if (text == null) {
            spanText = null;
        } else if (text.length() < 2) {
            if (text instanceof Spannable) {
                spanText = (Spannable) text;
            } else {
                spanText = new SpannableString(text);
            }
        } else {
            SpannableStringBuilder builder;
            if (text instanceof SpannableStringBuilder) {
                builder = (SpannableStringBuilder) text;
            } else {
                builder = new SpannableStringBuilder(text);
            }
            spanText = builder;
            // a narrowed no-break space between every two characters
            for (int i = text.length() - 1; i >= 1; i--) {
                // Inserting from the end keeps earlier indices valid. For example, "abc" gets a
                // space at index 2 and then at index 1, becoming "a b c", and the first span
                // shifts from 2 to 3 so each span stays on its space.
                builder.insert(i, "\u00A0");
                builder.setSpan(new ScaleXSpan(0.7F), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spanText;
    }

    /**
     * Starts playback of musicEntry. With no id it plays the song alone. A playlist that must come
     * from the server is fetched, and RequestCallback4 plays it from the song's video id.
     * Otherwise the local rows are loaded and played from the song's position. windowPlayType null
     * picks the default play type for each path.
     */
    public static void playSongFromPlaylist(Context context, String id, SongItem musicEntry, boolean shuffle, ListeningEntry windowPlayType) {
        // A null id plays musicEntry by itself, with the single-music type unless windowPlayType
        // is given.
        if (id == null) {
            ArrayList songItems = new ArrayList<>();
            songItems.add(musicEntry);
            if (windowPlayType == null) {
                ((MainPage) context).openPlaylistItem(null, 0, songItems, shuffle, WindowPlayType.WINDOW_PLAY_TYPE_SINGLE_MUSIC, false);
            } else {
                ((MainPage) context).openPlaylistItem(null, 0, songItems, shuffle, windowPlayType, false);
            }
            return;
        }
        // The local history playlist is always read from the database, whatever the page state.
        if (!id.equals("PLAYLISTHISTORYID")) {
            PlaylistViewModel pageState = ((MainPage) context).pageState;
            // The server is used when pageState.loaded is set or when the id is not allowed
            // locally. Otherwise the local rows below are read.
            if (pageState.loaded || !pageState.isAllowedPlaylist(id)) {
                String url = ApiClient.getPlaylistUrl(id);
                String videoId = musicEntry == null ? "" : musicEntry.ytId;
                if (shuffle) {
                    showToastMessage(context, context.getResources().getString(R.string.dialog_loading), 0);
                }
                // A null musicEntry sends an empty video id to the callback.
                ApiClient.enqueueGetWithListener(url, new RequestCallback4(context, musicEntry, id, videoId, windowPlayType, context, shuffle));
                return;
            }
        }
        MainPage page = (MainPage) context;
        // songList is cleared first, because loadPlaylistSongs appends to it.
        page.pageState.songList.clear();
        PlaylistItem p = page.getPlaylistById(id);
        loadPlaylistSongs(context, id, false, null, 0);

        int i = 0;
        // The loop runs backwards and keeps overwriting i, so the lowest matching index wins. For
        // example, matches at 2 and 5 give 2. No match starts at 0, and musicEntry must be
        // non-null on this path.
        for (int y = page.pageState.songList.size() - 1; y >= 0; y--) {
            if (musicEntry.ytId.equals(((SongItem) page.pageState.songList.get(y)).ytId)) {
                i = y;
            }
        }

        // Each open gets a copy of songList, so the queue is independent of later changes to
        // pageState.
        if (windowPlayType == null) {
            page.openPlaylistItem(p, i, new ArrayList<>(page.pageState.songList), shuffle, WindowPlayType.WINDOW_PLAY_TYPE_PLAYLIST, false);
        } else {
            page.openPlaylistItem(p, i, new ArrayList<>(page.pageState.songList), shuffle, windowPlayType, false);
        }
    }

    /**
     * For a MainPage, MainPageTask mode 3 runs on the thread pool. Other contexts do nothing.
     */
    public static void runWhenMainPageReady(final Context c) {
        if (c instanceof MainPage) {
            MainPage ma = (MainPage) c;
            ThreadPools.execute(new MainPageTask(3, ma));
        }
    }

    /** Counts this opening of the main page in "opentimecount" (the launcher sets it to 0 on a first install). */
    public static void onMainPageCreated(MainPage page) {
        // A missing key reads as -1 and is stored as 0. For example, a stored 9 becomes 10, the
        // first value that passes the opening-count check in checkRatingDialog.
        PreferenceCache.putInt(PreferenceCache.getInt(-1, page, "opentimecount") + 1, page, "opentimecount");
    }

    /** A premium user has bought the removal of ads. */
    public static boolean isPremium(Context context) {
        // Delegates to the ad-removal purchase check, so both names always agree.
        return AlertHelper.isAdRemoved(context);
    }

    /**
     * Installs LinkMovementMethod only when the TextView's links are clickable and no
     * LinkMovementMethod is already set. This lets spans from createLinkSpan receive taps.
     */
    public static void enableLinkClicks(TextView tv) {
        MovementMethod m = tv.getMovementMethod();
        if ((m == null) || !(m instanceof LinkMovementMethod)) {
            if (tv.getLinksClickable()) {
                tv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    /**
     * Shortens counts from 10000 up, truncating. For example, 12345 gives "12K" and 1999999 gives
     * "1M". Below 10000 the input string comes back unchanged, so 9999 stays "9999". Non-numeric
     * text throws NumberFormatException.
     */
    public static String formatCount(String count) {
        int parseInt = Integer.parseInt(count);
        if (parseInt >= 10000) {
            if (parseInt < 1000000) {
                count = String.valueOf(parseInt / 1000) + "K";
            } else {
                count = String.valueOf(parseInt / 1000000) + "M";
            }
        }
        return count;
    }

    /**
     * Sends a trace for each entry in items with an id, with no extra parameters. It adds nothing
     * to any list.
     */
    public static void addSocialSectionItems(Context context, JSONArray items) {
        sendTrace(context, items, new ArrayList<>());
    }


    /**
     * Picks a grid layout for two to four images from each DownloadInfo's progress value, with the
     * first element's value deciding most cases. Lists of any other size return null.
     */
    public static SpannedGridLayoutManager createGridLayoutManager(ArrayList arrayList) {
        if (arrayList.size() == 2) {
            DownloadInfo imgSpan1 = (DownloadInfo) arrayList.get(0);
            DownloadInfo imgSpan2 = (DownloadInfo) arrayList.get(1);
            double tileWidth = imgSpan1.progress;
            // With two images, either one exactly 1.0 gives two spans. Otherwise a first value
            // below 1 gives four spans and above 1 gives three.
            if (tileWidth == 1.0 || imgSpan2.progress == 1.0) {
                return new SpannedGridLayoutManager(new LocalLibrary(7), 2);
            }
            if (tileWidth < 1) {
                return new SpannedGridLayoutManager(new Accumulator(7), 4);
            } else {
                return new SpannedGridLayoutManager(new MultiHelper(7), 3);
            }
        } else if (arrayList.size() == 3) {
            DownloadInfo imgSpan1 = (DownloadInfo) arrayList.get(0);
            DownloadInfo imgSpan2 = (DownloadInfo) arrayList.get(1);
            DownloadInfo imgSpan3 = (DownloadInfo) arrayList.get(2);

            double tileWidth = imgSpan1.progress;
            // With three images, the second and third both at 1.0 take priority, and the first
            // value picks between two variants with two spans each.
            if (imgSpan2.progress == 1.0 && imgSpan3.progress == 1.0) {
                if (tileWidth > 1) {
                    return new SpannedGridLayoutManager(new LocalLibrary(8), 2);
                } else {
                    return new SpannedGridLayoutManager(new GridPositioner(8), 2);
                }
            }
            // A first value below 0.66 becomes a percentage capped at 50 on a 100-span grid. For
            // example, 0.4 gives 40 and 0.6 gives 50.
            if (tileWidth < 0.66) {
                int width = (int) (tileWidth * 100);
                width = Math.min(width, 50);
                return new SpannedGridLayoutManager(new StackTraceFilter(width, 6), 100);
            }
            if (tileWidth >= 0.66 && tileWidth <= 1.0) {
                return new SpannedGridLayoutManager(new Accumulator(8), 6);
            }
            // From 0.66 to 1.0 and from above 1.0 to 1.5, two fixed six-span layouts are used.
            if (tileWidth > 1.0 && tileWidth <= 1.5) {
                return new SpannedGridLayoutManager(new MultiHelper(8), 6);
            }
            // Above 1.5 the percentage, capped at 200, is both the layout width and the span
            // count. For example, 1.8 gives 180 and 2.5 gives 200.
            int width = (int) (tileWidth * 100);
            width = Math.min(width, 200);
            return new SpannedGridLayoutManager(new StackTraceFilter(width, 7), width);
        } else if (arrayList.size() == 4) {
            DownloadInfo imgSpan1 = (DownloadInfo) arrayList.get(0);
            DownloadInfo imgSpan2 = (DownloadInfo) arrayList.get(1);
            DownloadInfo imgSpan3 = (DownloadInfo) arrayList.get(2);
            DownloadInfo imgSpan4 = (DownloadInfo) arrayList.get(3);
            double tileWidth = imgSpan1.progress;
            // With four images, all at exactly 1.0 gives two spans. Otherwise a first value above
            // 1 and anything else pick two different three-span layouts.
            if (tileWidth == 1.0 && imgSpan2.progress == 1.0 && imgSpan3.progress == 1.0 && imgSpan4.progress == 1.0) {
                return new SpannedGridLayoutManager(new GridPositioner(9), 2);
            }
            if (tileWidth > 1) {
                return new SpannedGridLayoutManager(new Accumulator(9), 3);
            }
            return new SpannedGridLayoutManager(new LocalLibrary(9), 3);
        }


        // Callers must handle null for lists that are empty or hold more than four images.
        return null;
    }

    /**
     * Unfollows artist through the server when pageState.loaded is set. Otherwise it deletes the
     * local row, removes the entry from the page, posts BusEvent 22 and runs onDone, which must be
     * non-null on that path.
     */
    public static void unfollowArtist(Context context, DjData artist, boolean isUser, Runnable onDone) {
        MainPage page = (MainPage) context;
        if (page.pageState.loaded) {
            String artistId = artist.mediaId;
            ApiClient.enqueueGetWithListener(ApiClient.getApiUrl("unfollow", null) + "&userId=" + artistId,
                    new FollowArtistCallback(context, context, artist, isUser, onDone, 1));
        } else {
            DatabaseHelper databaseHelper = page.getDatabaseHelper();
            // IS_USER is built into the where clause as 1 or 0, and the artist id is bound as an
            // argument.
            String where = "ARTIST_ID=? AND IS_USER=" + (isUser ? "1" : "0");
            if (databaseHelper.database.delete("tableMyFollowArtist", where, new String[]{String.valueOf(artist.mediaId)}) < 0L) {
                showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
            } else {
                // The page's list is updated only after the database delete has run.
                page.removeEntry(artist, isUser);
                EventBus.getDefault().post(new BusEvent(22));
                onDone.run();
            }
        }
    }

    /**
     * Returns the stored supported backup app ids, in order. A null context or a missing
     * preference gives an empty list. A JSON error keeps the ids read before it.
     */
    public static ArrayList getSupportedBackupAppIds(Context context) {
        ArrayList list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        try {
            JSONArray array = PreferenceCache.getJsonArray(context, "supportedbackupappids");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            }
        } catch (JSONException e) {
        }
        return list;
    }

    /**
     * Unlikes item by matching ytId against the page's liked songs. The server path sends a
     * request for each match and leaves songList alone. The local path deletes the rows for that
     * video, updates songList for the first match and stops. A null context does nothing.
     */
    public static void unlikeSong(Context context, SongItem item, boolean showToast) {
        if (context == null) {
            return;
        }
        MainPage page = (MainPage) context;
        // context must be a MainPage whose songList holds SongItems.
        for (SongItem likedSong : (ArrayList<SongItem>) page.songList) {
            if (!likedSong.ytId.equals(item.ytId)) {
                continue;
            }
            ArrayList list = new ArrayList<>();
            list.add(likedSong);
            // On the server path each match gets its own request, with its songId and order. The
            // loop continues, so duplicates of the same video are each sent.
            if (page.pageState.loaded) {
                sendTraceEvent(context, "UnlikeSongs", null);
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < list.size(); i++) {
                    builder.add("musics[" + i + "][_id]", ((SongItem) list.get(i)).songId);
                    builder.add("musics[" + i + "][musicIndex]", String.valueOf(((SongItem) list.get(i)).order));
                }
                ApiClient.enqueuePost(ApiClient.getLikedMusicUrl(true), builder.build(), new UserInfoCallback(context, showToast, context));
                // Skips the local branch for this match. UserInfoCallback receives the reply and
                // the showToast flag.
                continue;
            }
            sendTraceEvent(context, "UnlikeSongs", null);
            DatabaseHelper databaseHelper = page.getDatabaseHelper();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String[] whereArgs = {"PLAYLISTLIKEDMUSICID", ((SongItem) iterator.next()).ytId};
                // The delete matches only the liked playlist id and the video id, so every local
                // row for that video is removed at once.
                databaseHelper.database.delete("tableSong", "PID=? AND YT_ID=?", whereArgs);
            }
            if (showToast) {
                showToastMessage(context, context.getResources().getString(R.string.song_unliked), Toast.LENGTH_LONG);
            }
            page.songList.removeAll(list);
            EventBus.getDefault().post(new BusEvent(24));
            // The loop stops right after songList is changed, so the for-each never goes on over a
            // modified list.
            break;
        }
    }

    /**
     * Sends CopyUser for channelId. FacebookLoginCallback gets isPublic and the channel name and
     * id for when the reply arrives.
     */
    public static void copyUser(Context context, String channelId, String channelName, boolean isPublic) {
        ApiClient.enqueueGetWithListener(ApiClient.getApiUrl("CopyUser", null) + "&sourceUserId=" + channelId,
                new FacebookLoginCallback(context, context, isPublic, channelName, channelId));
    }

    /**
     * Calls runWhenMainPageReady first, which only acts on a MainPage, then shows a message dialog
     * with a close button and WebPageClient mode 4. A finishing activity shows nothing.
     */
    public static void showInfoDialog(Activity activity, String content, String title) {
        runWhenMainPageReady(activity);
        Dialog dialog_tw;
        dialog_tw = DialogUtils.createMessageDialog(activity, title, content, new WebPageClient(activity, 4),
                activity.getResources().getString(R.string.commonlib_close), true, true);
        if (!activity.isFinishing()) {
            dialog_tw.show();
        }
    }

    /**
     * Keeps the extras in pendingExtras, using an empty Bundle for null, then starts the login
     * flow with them as a user action.
     */
    public static void startLoginWithExtras(Context context, Bundle extras) {
        if (extras == null) {
            MixerBoxUtils.pendingExtras = new Bundle();
        } else {
            MixerBoxUtils.pendingExtras = extras;
        }
        MixerBoxUtils.startLoginActivity(context, true, MixerBoxUtils.pendingExtras);
    }

    /**
     * The last extras given to startLoginWithExtras. startLoginActivity writes isLogIn into this
     * same Bundle, so it carries that flag too.
     */
    public static Bundle pendingExtras;

    /**
     * Starts LoginBridge with data plus isLogIn, clearing activities above it in a new task. An
     * activity context is then finished. The data Bundle passed in is changed.
     */
    public static void startLoginActivity(Context context, boolean isUserAction, Bundle data) {
        Intent intent = new Intent();
        if (data == null) {
            data = new Bundle();
        }
        // isLogIn is added to the caller's Bundle itself, not to a copy.
        data.putBoolean("isLogIn", isUserAction);
        intent.putExtras(data);
        intent.setClass(context, LoginBridge.class);
        // CLEAR_TOP together with NEW_TASK lets a service or application context start the login
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // the main page this login chain leads to is built anew (a restart in the same process too)
        MyApplication.isFreshStart = true;
        safeStartActivity(context, intent);

        // A calling activity is finished right after the start, so it is not left under the login
        // screen.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
        }

    }

    /**
     * True only when pageState.loaded is set and the facebooktoken preference is non-empty. c must
     * be a MainPage.
     */
    public static boolean isFacebookLoggedIn(Context c) {
        return ((MainPage) c).pageState.loaded
                && !PreferenceCache.getStringOrDefault(c, "facebooktoken", "").equals("");
    }

    /**
     * Requests getMyInfo. b is passed unchanged to UserInfoCallback.
     */
    public static void fetchMyInfo(Context context, boolean b) {
        ApiClient.enqueueGetWithListener(ApiClient.getApiUrl("getMyInfo", null),
                new UserInfoCallback(context, context, b));
    }

    /**
     * While newplaylist is set, which is the default when it was never stored, only getMyInfo is
     * fetched. Otherwise myPage is requested with the stored first launch time, and
     * ApiResponseCallback mode 3 handles the reply.
     */
    public static void loadMyPage(Context context) {
        if (PreferenceCache.getBoolean(context, "newplaylist", true)) {
            fetchMyInfo(context, false);
        } else {
            ApiClient.enqueueGetWithListener(ApiClient.getApiUrl("myPage", null) + "&firstLaunch="
                    + PreferenceCache.getLong(0L, "firstlaunchtime", context), new ApiResponseCallback(context, context, 3));
        }
    }

    /**
     * Shrinks the row only on screens whose density is below oodd. For example, with oodd 2.0 and
     * density 1.5, the image becomes imageSize by imageHeight and the row becomes twice the
     * minimum padding plus imageHeight. Higher densities change nothing.
     */
    public static void applyCompactSize(Context context, ImageView ig, View f,
                                        int imageSize, int imageHeight,
                                        float oodd) {
        float density = context.getResources().getDisplayMetrics().density;
        // When ig is null, only the row height is changed.
        if (density < oodd) {
            if (ig != null) {
                ViewGroup.LayoutParams lp = ig.getLayoutParams();
                lp.width = imageSize;
                lp.height = imageHeight;
                ig.setLayoutParams(lp);
            }
            ViewGroup.LayoutParams layoutParams = f.getLayoutParams();
            if (layoutParams == null) {
                // For example, a minimum padding of 8px and an image height of 96 give a 112px
                // row. A view with no layout params gets MATCH_PARENT width.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (context.getResources().getDimension(R.dimen.listitem_general_minimum_padding) * 2 + imageHeight));
            } else {
                layoutParams.height = (int) (context.getResources().getDimension(R.dimen.listitem_general_minimum_padding) * 2 + imageHeight);
            }
            f.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns the network country, or the locale country when that is empty or the lookup throws.
     * The result is lower-cased and cached in countryCode for later calls.
     */
    public static String getCountryCode(Context context) {
        if (countryCode.equals("")) {
            String countryIso;
            try {
                TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                countryIso = telephonyMgr.getNetworkCountryIso();
                // An empty network country falls back to the default locale's country.
                if (countryIso == null || countryIso.length() == 0) {
                    countryIso = Locale.getDefault().getCountry();
                }
            } catch (Exception e) {
                countryIso = Locale.getDefault().getCountry();
            }
            // An empty result is still written, and since empty means "not looked up", the next
            // call tries again.
            countryCode = countryIso.toLowerCase(Locale.getDefault());
        }

        return countryCode;
    }

    /**
     * Copies the top-level keys of a JSON object into a Bundle. Integer values go in as int,
     * Double values as double, and everything else as its string. Invalid JSON returns null.
     */
    public static Bundle jsonToBundle(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Bundle bundle = new Bundle();
            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = object.get(key);
                // For example, {"a":1,"b":1.5,"c":true} gives int a = 1, double b = 1.5 and string
                // c = "true". Large whole numbers parsed as Long become strings.
                if (value instanceof Integer) {
                    bundle.putInt(key, (Integer) value);
                    continue;
                }
                if (value instanceof Double) {
                    bundle.putDouble(key, (Double) value);
                    continue;
                }
                // Nested objects and arrays are stored as their JSON text, and JSON null becomes
                // the string "null".
                bundle.putString(key, value.toString());
            }
            return bundle;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Dismisses only a non-null dialog that is currently showing, so it can be called more than
     * once.
     */
    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Removes songs from a playlist whose source is PLAYLIST_SOURCE_GENERAL. Other sources do
     * nothing. activity must be a MainPage.
     */
    public static void removeSongsFromPlaylist(Activity activity, PlaylistItem playlist, ArrayList songs, LeaderboardCallback callback) {
        String playlistId = playlist.id;
        int ordinal = PlaylistSource.PLAYLIST_SOURCE_GENERAL.ordinal();
        if (playlist.source == ordinal) {
            MainPage page = (MainPage) activity;
            // Server removal needs pageState.loaded and any playlist except history. The history
            // playlist is always edited locally.
            if (page.pageState.loaded && !playlistId.equals("PLAYLISTHISTORYID")) {
                FormBody.Builder builder = new FormBody.Builder();
                for (int i = 0; i < songs.size(); i++) {
                    builder.add("music[" + i + "][_id]", ((SongItem) songs.get(i)).songId);
                    // Each song sends its songId and the dbIndex the server gave it.
                    // ApiActionCallback mode 0 reports to callback.
                    builder.add("music[" + i + "][dbIndex]", String.valueOf(((SongItem) songs.get(i)).dbIndex));
                }
                ApiClient.enqueuePost(ApiClient.getApiUrl("mChangePlaylist", null) + "&action=BatchRmMusic&id=" + playlistId,
                        builder.build(), new ApiActionCallback(activity, activity, callback, 0));
            } else {
                // The local path deletes rows matching playlist, video id and song id, then calls
                // callback.onSongsRemoved and posts BusEvent 24.
                DatabaseHelper databaseHelper = page.getDatabaseHelper();
                for (SongItem song : (ArrayList<SongItem>) songs) {
                    String[] whereArgs = {playlistId, song.ytId, song.songId};
                    databaseHelper.database.delete("tableSong", "PID=? AND YT_ID=? AND _ID=?", whereArgs);
                }
                callback.onSongsRemoved();
                EventBus.getDefault().post(new BusEvent(24));
            }
        } else {
            PlaylistSource.PLAYLIST_SOURCE_CONTENT_RESOLVER.ordinal();
        }
    }

    /**
     * Follows artist through the server when pageState.loaded is set. Otherwise it inserts a row
     * into tableMyFollowArtist unless one already exists. The action is traced with the page
     * before either path.
     */
    public static void followArtist(Context context, DjData artist, boolean isUser, Runnable onDone) {
        MainPage page = (MainPage) context;
        String artistName = artist.mediaName;
        String artistId = artist.mediaId;
        // This trace goes out before the follow succeeds. The FollowArtist trace below is sent
        // only on local success.
        page.traceArtistAction(artistName, artistId, "followArtist");
        if (page.pageState.loaded) {
            ApiClient.enqueueGetWithListener(ApiClient.getApiUrl("follow", null) + "&userId=" + artistId,
                    new FollowArtistCallback(context, context, artist, isUser, onDone, 0));
        } else {
            SQLiteDatabase database = page.getDatabaseHelper().database;
            long insert;
            // A closed database counts as a failed insert and shows try_again_later.
            if (database.isOpen()) {
                Cursor cursor = database.rawQuery("SELECT * FROM tableMyFollowArtist WHERE IS_USER=" + (isUser ? 1 : 0)
                        + " AND ARTIST_ID=?", new String[]{String.valueOf(artistId)});
                int count = cursor.getCount();
                cursor.close();
                // A row with the same artist id and IS_USER value already present counts as a
                // failure, so the same artist is never inserted twice.
                if (count <= 0) {
                    ContentValues values = new ContentValues();
                    values.put("ARTIST_ID", artistId);
                    values.put("ARTIST_NAME", artist.mediaName);
                    values.put("ARTIST_COVER", artist.thumbnailUrl);
                    values.put("ALBUM_COUNT", Integer.valueOf(artist.listCount));
                    values.put("IS_USER", Integer.valueOf(isUser ? 1 : 0));
                    insert = database.insert("tableMyFollowArtist", null, values);
                } else {
                    // An existing follow is reported with the same try_again_later toast as a
                    // database error.
                    insert = -1L;
                }
            } else {
                insert = -1L;
            }
            if (insert < 0L) {
                showToastMessage(context, context.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
            } else {
                // On success, the pending item is added, FollowArtist is traced, BusEvent 22 is
                // posted and onDone runs, in that order. onDone must be non-null.
                page.addPendingItem(artist, isUser);
                JSONObject object = new JSONObject();
                try {
                    object.put("artistId", artistId);
                } catch (Exception e) {
                }
                sendTraceEvent(page, "FollowArtist", object);
                EventBus.getDefault().post(new BusEvent(22));
                onDone.run();
            }
        }
    }

    /**
     * Adds a following section to the page's pendingItems. For users it adds a divider with a More
     * link, and only when pageState.loaded. For artists it adds a carousel of up to ten followed
     * artists with an empty-state hint. context must be a MainPage.
     */
    public static void addFollowingSection(final Context context, JSONObject header, boolean isUser) {
        String headerTitle;
        try {
            // Without a title, the section falls back to the favourite DJs or favourite artists
            // string.
            headerTitle = header.getString("title");
        } catch (JSONException e) {
            headerTitle = isUser
                    ? context.getResources().getString(R.string.my_favorite_djs)
                    : context.getResources().getString(R.string.my_favorite_artists);
        }
        MainPage ma = (MainPage) context;
        if (isUser) {
            // divider
            if (ma.pageState.loaded) {
                ArrayList pendingItems = ma.pendingItems;
                JSONObject divider = new JSONObject();
                try {
                    divider.put("type", "divider");
                    divider.put("title", headerTitle);
                    JSONObject moreBtn = new JSONObject();
                    moreBtn.put("type", "button");
                    moreBtn.put("title", ma.getResources().getString(R.string.more));
                    if (ma.pageState.loaded) {
                        moreBtn.put("action", "api");
                    } else {
                        moreBtn.put("action", "local_api");
                    }

                    moreBtn.put("pageTitle", headerTitle);
                    JSONObject apiInfo = new JSONObject();
                    apiInfo.put("funcName", "getMyFollowing");
                    apiInfo.put("method", "GET");
                    JSONObject arguments = new JSONObject();
                    arguments.put("part", isUser ? "user" : "artist");
                    apiInfo.put("arguments", arguments);
                    moreBtn.put("apiInfo", apiInfo);
                    JSONArray style = new JSONArray();
                    style.put("halfBorder");
                    divider.put("style", style);
                    JSONObject more = new JSONObject();
                    more.put("text", ma.getResources().getString(R.string.more));
                    more.put("link", moreBtn);
                    divider.put("more", more);
                } catch (JSONException e) {
                }
                // The user divider is built from JSON the same way as a server divider row, with
                // More opening getMyFollowing for users.
                pendingItems.add(new DividerItem(divider, ma));
            }
        } else {
            // artist carousel
            ArrayList pendingItems = ma.pendingItems;
            JSONObject divider = new JSONObject();
            try {
                divider.put("type", "carousel");
                divider.put("title", headerTitle);
                JSONObject moreBtn = new JSONObject();
                moreBtn.put("type", "button");
                moreBtn.put("title", ma.getResources().getString(R.string.more));
                moreBtn.put("action", "local_api");
                moreBtn.put("pageTitle", headerTitle);
                JSONObject apiInfo = new JSONObject();
                apiInfo.put("funcName", "getMyFollowing");
                apiInfo.put("method", "GET");
                JSONObject arguments = new JSONObject();
                arguments.put("part", isUser ? "user" : "artist");
                apiInfo.put("arguments", arguments);
                moreBtn.put("apiInfo", apiInfo);
                divider.put("more", moreBtn);
                JSONArray style = new JSONArray();
                style.put("halfBorder");
                divider.put("style", style);
                JSONArray items = new JSONArray();
                // items
                if (isUser) {
                    for (int y = 0; y < Math.min(ma.followingUsers.size(), 10); y++) {
                        JSONObject item = new JSONObject();
                        DjData u = (DjData) ma.followingUsers.get(y);
                        item.put("type", "dj");
                        String ref = u.mediaId;
                        String thumbnail = u.thumbnailUrl;
                        String thumbnailHQ = u.thumbnailUrl;
                        String title = u.mediaName;
                        item.put("ref", ref);
                        item.put("title", title);
                        item.put("isArtist", false);
                        item.put("size", u.listCount);
                        item.put("thumbnail", thumbnail);
                        item.put("thumbnailHQ", thumbnailHQ);
                        items.put(item);
                    }
                } else {
                    // At most ten followed artists, in list order. Each uses the same thumbnail
                    // for both image sizes and is marked as an artist.
                    for (int y = 0; y < Math.min(ma.followingArtists.size(), 10); y++) {
                        JSONObject item = new JSONObject();
                        DjData u = (DjData) ma.followingArtists.get(y);
                        item.put("type", "dj");
                        String ref = u.mediaId;
                        String thumbnail = u.thumbnailUrl;
                        String thumbnailHQ = u.thumbnailUrl;
                        String title = u.mediaName;
                        item.put("ref", ref);
                        item.put("title", title);
                        item.put("isArtist", true);
                        item.put("size", u.listCount);
                        item.put("thumbnail", thumbnail);
                        item.put("thumbnailHQ", thumbnailHQ);
                        items.put(item);
                    }
                }
                divider.put("items", items);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // hint shown when nothing is followed yet
            View hint = LayoutInflater.from(ma).inflate(R.layout.listitem_empty_hint, null);
            // The inflated hint has no parent, so its background and layout params are set here by
            // hand.
            hint.setBackgroundColor(ThemeManager.getBackgroundColor(ma));
            hint.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ma.getResources().getDimension(R.dimen.favorite_hint_height)));
            int resId = isUser ? R.string.empty_hint_favorite_user : R.string.empty_hint_favorite_artist;
            String hintText = ma.getResources().getString(resId);
            TextView hintTV = hint.findViewById(R.id.tv_empty_view_hint);
            hintTV.setText(hintText);
            // The carousel gets the hint view so it can show it when there are no items.
            pendingItems.add(new CarouselItem2(ma, divider, hint));
        }
    }

    /**
     * Builds the HTML for-you onboarding message, stores it under foryoumsg and adds an EmptyItem
     * placeholder to pendingItems. Nothing happens once showd0guideforyou is set or when the row
     * has no artistNames.
     */
    public static void addForYouOnboarding(Context context, JSONObject items, List pendingItems) {
        if (PreferenceCache.getBoolean(context, "showd0guideforyou", false)) {
            return;
        }
        if (items == null || items.isNull("artistNames")) return;

        // Masking drops the alpha byte, so the font colour is plain RGB hex. For example,
        // 0xFFF0F0F0 gives "f0f0f0".
        String first = Integer.toHexString(ContextCompat.getColor(context, R.color.onboarding_content_white) & 0x00ffffff);
        String msg = new StringBuilder("<font color=\"#").append(first).append("\">")
                .append(context.getResources().getString(R.string.for_you_onboarding_2)).append("\n").toString();

        try {
            if (!items.isNull("artistNames")) {
                JSONArray artistNames = items.getJSONArray("artistNames");
                if (artistNames.length() > 0) {
                    String artistsString = "</font><b><font color=\"#FFFFFF\">";
                    // At most three names, separated by commas. For example, [A, B, C, D] gives
                    // "A, B, C", in bold white between the surrounding coloured spans.
                    for (int qq2 = 0; qq2 < Math.min(artistNames.length(), 3); qq2++) { // up to 3
                        if (qq2 > 0) artistsString += ", ";
                        String artistName = artistNames.get(qq2).toString();
                        artistsString += artistName;
                    }
                    artistsString += "</font></b><font color=\"#" + first + "\">";
                    // The format string receives the names already wrapped in font tags, so the
                    // font tags open and close in matching pairs.
                    msg = msg + String.format(context.getResources().getString(R.string.for_you_onboarding_3), artistsString);
                }
            }
            msg += "</font>";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the message is stored. The item added below is an empty placeholder.
        PreferenceCache.putString(context, "foryoumsg", msg);
        pendingItems.add(new EmptyItem());

    }

    /**
     * Likes songs locally. The trace goes out first, then the 500-song limit is checked. The songs
     * are inserted into the liked playlist in the background, added to songList and announced with
     * BusEvent 24. context must be a MainPage.
     */
    public static void addSongsToLiked(Context context, ArrayList items, boolean showToast) {
        if (context == null) {
            return;
        }
        JSONObject o = new JSONObject();
        try {
            o.put("amount", items.size()); // # of song liked
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(context, "LikeSongs", o);

        // The limit counts the songs already liked plus the new ones. For example, 490 liked plus
        // 20 new gives 510 and stops with a toast, after the LikeSongs trace has already gone out.
        if (items.size() + ((MainPage) context).songList.size() > 500) {
            String message = context.getResources().getString(R.string.exceed_liked_music_limit);
            showToastMessage(context, message, Toast.LENGTH_LONG);
            return;
        }
        ((MainPage) context).getDatabaseHelper().insertSongs("PLAYLISTLIKEDMUSICID", items).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
        // The toast and the songList update do not wait for the background insert.
        if (showToast) {
            String message = context.getResources().getString(R.string.song_liked);
            showToastMessage(context, message, Toast.LENGTH_LONG);
        }
        ((MainPage) context).songList.addAll(items);
        // BusEvent 24 is the same event the unlike and remove paths post, so liked lists refresh
        // the same way.
        EventBus.getDefault().post(new BusEvent(24));
    }

    /**
     * Likes songs through the server. For a MainPage, the 500-song limit is checked before the
     * trace. FacebookLoginCallback receives the reply with the items and profile. A null context
     * does nothing.
     */
    public static void likeSongs(Context context, Profile profile, ArrayList items, boolean showToast) {
        if (context == null) {
            return;
        }
        if (context instanceof MainPage) {
            // Only a MainPage context has its liked count checked. Other contexts send the request
            // without the limit.
            if (items.size() + ((MainPage) context).songList.size() > 500) {
                String message = context.getResources().getString(R.string.exceed_liked_music_limit);
                showToastMessage(context, message, Toast.LENGTH_LONG);
                return;
            }
        }
        JSONObject o = new JSONObject();
        try {
            o.put("amount", items.size()); // # of song liked
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(context, "LikeSongs", o);
        FormBody.Builder builders = new FormBody.Builder();
        // Form indices are reversed. For example, with three items, item 0 is sent as musics[2]
        // and item 2 as musics[0]. Each sends t = yt and f = its video id.
        for (int s = 0; s < items.size(); s++) {
            builders.add("musics[" + (items.size() - s - 1) + "][t]", "yt");
            builders.add("musics[" + (items.size() - s - 1) + "][f]", ((SongItem) items.get(s)).ytId);
        }
        RequestBody postBody = builders.build();
        String apiString = ApiClient.getLikedMusicUrl(false);
        // The server answer decides the outcome. songList is not changed here, unlike
        // addSongsToLiked.
        ApiClient.enqueuePost(apiString, postBody,
                new FacebookLoginCallback(context, showToast, context, items, profile));
    }

    /**
     * Adds one song to playlistId through mChangePlaylist. It logs addMusic first unless skipTrace
     * is set. AddToPlaylistCallback gets every argument so it can report or retry. item.ytId and
     * item.time must be non-null.
     */
    public static void addSongToPlaylist(Context context, String playlistId, SongItem item, boolean showResult,
            String playlistTitle, Profile profile, boolean checkDuplicate, boolean skipTrace) {
        if (context instanceof MainPage && !skipTrace) {
            ((MainPage) context).logSongAction(item.ytId, "addMusic");
        }
        String checkDuplicateParam = "";
        String encodedPlaylistId = playlistId;
        String encodedId = "";
        String encodedVideoId = "";
        String encodedTime = "";
        try {
            encodedPlaylistId = URLEncoder.encode(playlistId, "utf-8");
            String id = item.songId;
            encodedId = id != null ? URLEncoder.encode(id, "utf-8") : "";
            encodedVideoId = URLEncoder.encode(item.ytId, "utf-8");
            encodedTime = URLEncoder.encode(item.time, "utf-8");
            URLEncoder.encode(item.name, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // checkDuplicate adds checkDuplicate=1 so the server can refuse a song already in the
        // playlist.
        if (checkDuplicate) {
            checkDuplicateParam = "&checkDuplicate=1";
        }
        String url;
        // A song with a songId also sends it as music[_id]. Without one, the URL leaves that field
        // out.
        if (encodedId.length() != 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(ApiClient.getApiUrl("mChangePlaylist", null));
            builder.append("&id=");
            builder.append(encodedPlaylistId);
            // %5B and %5D are the encoded '[' and ']', so the server reads music[f], music[t],
            // music[mb], music[tm] and music[_id] as fields of one music object.
            builder.append("&action=add&music%5Bf%5D=");
            builder.append(encodedVideoId);
            builder.append("&music%5Bt%5D=yt&music%5Bmb%5D=true&music%5Btm%5D=").append(encodedTime)
                    .append("&music%5B_id%5D=").append(encodedId);
            url = builder.append(checkDuplicateParam).toString();
        } else {
            url = new StringBuilder().append(ApiClient.getApiUrl("mChangePlaylist", null))
                            .append("&id=").append(encodedPlaylistId).append("&action=add&music%5Bf%5D=").append(encodedVideoId)
                    .append("&music%5Bt%5D=yt&music%5Bmb%5D=true&music%5Btm%5D=").append(encodedTime).append(checkDuplicateParam).toString();
        }
        // playlistId is passed unencoded to the callback, while the URL carries the encoded form.
        ApiClient.enqueueGetWithListener(url, new AddToPlaylistCallback(context, playlistTitle, context, playlistId,
                checkDuplicate, item, showResult, profile, skipTrace));
    }

    /**
     * Adds songs to a playlist with one JSON POST. An empty list returns at once. For a MainPage,
     * a background thread also runs AddedSongsTask on the video ids. RequestCallback4 gets the
     * title, profile and songs for the reply.
     */
    public static void addSongsToPlaylist(Context context, Profile profile, String playlistId, String playlistTitle, ArrayList songs) {
        if (songs.size() == 0) {
            return;
        }
        if (context instanceof MainPage) {
            ArrayList videoIds = new ArrayList<>();
            for (SongItem song : (ArrayList<SongItem>) songs) {
                videoIds.add(song.ytId);
            }
            MainPage page = (MainPage) context;
            // The background task gets the video ids and MainPageTask2 mode 4, and runs alongside
            // the request rather than after it.
            Thread thread = new LoaderThread(new AddedSongsTask(page, videoIds, new MainPageTask2(4, page)));
            thread.start();
        }
        BatchAddSongModel model = new BatchAddSongModel();
        // Each Music entry carries the song's video id as its name, in list order.
        for (int i = 0; i < songs.size(); i++) {
            Music music = new Music();
            music.setName(((SongItem) songs.get(i)).ytId);
            model.getMusic().add(music);
        }
        // Gson serialises the model as the request body. playlistId is appended to the URL without
        // encoding.
        ApiClient.enqueuePostJson(ApiClient.getApiUrl("mChangePlaylist", null) + "&action=batchAddMusic&id=" + playlistId,
                new Gson().toJson(model), new RequestCallback4(context, playlistTitle, context, playlistId, profile, songs));
    }

    /**
     * After a playlist is deleted, the page reloads its playlists from the ids it still allows.
     */
    public static void refreshPlaylists(Context context) {
        if (context instanceof MainPage) {
            ((MainPage) context).refreshPlaylistIds();
        }
    }

    /**
     * Spaced capitals with sp 0.7, giving 0.14 em letter spacing.
     */
    public static void setWideSpacedUpperText(TextView view, String text) {
        setSpacedUpperText(view, text, 0.7F);
    }

    /**
     * Spaced capitals with sp 0.3, giving 0.06 em letter spacing.
     */
    public static void setNarrowSpacedUpperText(TextView view, String text) {
        setSpacedUpperText(view, text, 0.3F);
    }

    /**
     * Starts intent from context and ignores a null intent. The log line is written even when the
     * intent is null.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // Exceptions from startActivity, such as no matching activity, reach the caller, so
        // callers like openFacebookPage wrap the call in their own try.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
