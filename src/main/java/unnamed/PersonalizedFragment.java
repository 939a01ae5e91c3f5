/*
 * Builds the personal settings screen. onCreateView binds the fixed switches and the volume bar to
 * stored preferences and starts a topic-list request. onEvent runs on the main thread once
 * settings are loaded and builds notification rows from the schema in system info. The shared
 * CheckedChangeHandler and SwitchCheckListener tell dynamic rows apart by the key stored as each
 * view's tag. The scroll controller may arrive before or after the view exists, and both paths
 * attach it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableScrollView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalizedFragment extends Fragment implements PlaybackSink {
    public static final int DEFAULT_CODE = 0;

    /**
     * Set by onEvent2 and kept so that a view created later still receives it.
     */
    public ToolbarScrollController scrollListener = null;

    public Handler handler;
    public Runnable updateRunnable;
    public int userVolume;

    public ObservableScrollView scrollView;
    public ProgressBar loadingBar;
    public Switch lockScreenSwitch;
    public Switch repeatPlaylistsSwitch;
    public Switch dailyPushSwitch;
    public Switch editorPushSwitch;
    public Switch podcastDownloadSwitch;
    public Switch autoplaySwitch;
    public Switch darkThemeSwitch;
    public SeekBar volumeSeekBar;
    public TextView lockScreenText;
    public TextView changeBgText;
    public TextView repeatPlaylistsText;
    public TextView autoplayText;
    public TextView editorPushText;
    public TextView dailyPushText;
    public TextView volumeText;
    public TextView volumeTypeText;
    public TextView notificationSettingText;
    public LinearLayout notificationContainer;
    /**
     * Title and divider text views from the dynamic rows, kept so updateTextColors can recolour
     * them; null until the first onEvent.
     */
    public ArrayList<TextView> titleViews;

    /**
     * Reset on every onEvent and read by updateRunnable as the keys whose new values get sent.
     */
    public HashSet seenKeys;
    /**
     * Maps a setting key to its stored on/off state, restored from the "notificationssettingsmap"
     * JSON; topicSettings does the same for topics from "fcmtopicssettingsmap".
     */
    public HashMap notificationSettings;
    public HashMap topicSettings;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPersonalizedBinding binding = FragmentPersonalizedBinding.inflate(inflater, container);
        getActivity();
        binding.setSmallTabBar(false);

        scrollView = (ObservableScrollView) binding.getRoot();
        // The controller may have arrived through onEvent2 before the view existed, so it is
        // attached here as well.
        if (scrollListener != null) {
            scrollView.setSimpleOnScrollListener(scrollListener);
            scrollView.setOnTouchEndListener(scrollListener);
        }


        volumeSeekBar = (SeekBar) scrollView.findViewById(R.id.sb_volume);
        volumeTypeText = (TextView) scrollView.findViewById(R.id.tv_volume_type);
        volumeText = (TextView) scrollView.findViewById(R.id.tv_volume);
        lockScreenText = (TextView) scrollView.findViewById(R.id.tv_lock_screen);
        changeBgText = (TextView) scrollView.findViewById(R.id.tv_change_bg);
        repeatPlaylistsText = (TextView) scrollView.findViewById(R.id.tv_repeat_playlists);
        autoplayText = (TextView) scrollView.findViewById(R.id.tv_autoplay);
        editorPushText = (TextView) scrollView.findViewById(R.id.tv_editor_push);
        dailyPushText = (TextView) scrollView.findViewById(R.id.tv_daily_push);
        notificationSettingText = (TextView) scrollView.findViewById(R.id.tv_notification_setting);

        lockScreenSwitch = (Switch) scrollView.findViewById(R.id.sw_lock_screen);
        repeatPlaylistsSwitch = (Switch) scrollView.findViewById(R.id.sw_repeat_playlists);
        autoplaySwitch = (Switch) scrollView.findViewById(R.id.sw_autoplay);
        dailyPushSwitch = (Switch) scrollView.findViewById(R.id.sw_daily_push);
        editorPushSwitch = (Switch) scrollView.findViewById(R.id.sw_editor_push);
        podcastDownloadSwitch = (Switch) scrollView.findViewById(R.id.sw_podcast_auto_download);


        loadingBar = (ProgressBar) scrollView.findViewById(R.id.presonalized_pb);

        // The lock-screen switch and its label are hidden when the activity lacks overlay support;
        // the switch is still wired below.
        if (!DialogUtils.supportsOverlay(getActivity())) {
            lockScreenSwitch.setVisibility(View.GONE);
            lockScreenText.setVisibility(View.GONE);
        }

        if (SysInfoManager.loadSysInfo().getAutoDownloadPodcast()) {
            podcastDownloadSwitch.setVisibility(View.VISIBLE);
            scrollView.findViewById(R.id.tv_auto_download).setVisibility(View.VISIBLE);
            scrollView.findViewById(R.id.tv_podcast_setting).setVisibility(View.VISIBLE);
        } else {
            podcastDownloadSwitch.setVisibility(View.GONE);
            scrollView.findViewById(R.id.tv_auto_download).setVisibility(View.GONE);
            scrollView.findViewById(R.id.tv_podcast_setting).setVisibility(View.GONE);
        }
        // The listener is attached before setChecked, so if the stored value differs from the
        // switch's initial state the handler runs during setup. The same holds for the
        // lock-screen, repeat, autoplay, daily and editor switches. Defaults differ: podcast
        // download, daily push and editor push start on, the others off.
        podcastDownloadSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 1));
        podcastDownloadSwitch.setChecked(PreferenceCache.getBoolean(this.getActivity(), "enablepodcastautodownload", true));

        lockScreenSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 2));
        boolean lockScreen = PreferenceCache.getBoolean(this.getActivity(), "turnonlockscreen", false);
        lockScreenSwitch.setChecked(Boolean.valueOf(lockScreen).booleanValue());

        darkThemeSwitch = (Switch) scrollView.findViewById(R.id.sw_change_bg);
        // Dark theme is checked before its listener is attached, so restoring the stored value
        // never triggers handler 3.
        darkThemeSwitch.setChecked(Boolean.valueOf(PreferenceCache.getBoolean(this.getActivity(), "turnondarktheme", false)));
        darkThemeSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 3));

        repeatPlaylistsSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 4));

        Boolean repeatPlaylists = Boolean.valueOf(PreferenceCache.getBoolean(this.getActivity(), "turnonrepeatplaylists", false));
        repeatPlaylistsSwitch.setChecked(repeatPlaylists.booleanValue());

        autoplaySwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 5));
        Boolean autoplay = Boolean.valueOf(PreferenceCache.getBoolean(this.getActivity(), "openappautoplay", false));
        autoplaySwitch.setChecked(autoplay.booleanValue());

        dailyPushSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 6));
        Boolean dailyPush = Boolean.valueOf(PreferenceCache.getBoolean(this.getActivity(), "enabledailypush", true));
        dailyPushSwitch.setChecked(dailyPush.booleanValue());

        editorPushSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(this, 7));
        Boolean editorPush = Boolean.valueOf(PreferenceCache.getBoolean(this.getActivity(), "enableeditorpush", true));
        editorPushSwitch.setChecked(editorPush.booleanValue());

        notificationContainer = (LinearLayout) scrollView.findViewById(R.id.notification_container);

        Context context = this.getContext();
        String url = ApiClient.buildApiUrl("fcm/listTopics");

        // The bar stays visible until onEvent hides it.
        this.loadingBar.setVisibility(View.VISIBLE);

        HashMap topics = new HashMap();
        // Registered before the request, so its answer (onEvent) is heard; paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        ApiResponseCallback2 responseHandler = new ApiResponseCallback2(5, context, this, topics, context);
        ApiClient.enqueueGetWithListener(url, responseHandler);

        // Runs before any dynamic rows exist, so titleViews is still null here unless an event has
        // already arrived.
        updateTextColors();

        if (this.getActivity() != null) {
            // The stored volume runs from 40 to 100, defaults to 80, and is mapped onto the 0 to
            // 100 seek bar. Example: 80 gives (80 - 40) / 60 ≈ 0.667, progress 66 and the medium
            // label; 40 gives 0 and the quiet label.
            int value = PreferenceCache.getInt(80, this.getActivity(), "userpreferencevolume");
            userVolume = value;
            float volumeFraction = (value - 40.0F) / 60.0F;
            volumeSeekBar.setProgress((int) (100 * volumeFraction));
            updateVolumeLabel(volumeFraction);
            volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this, 0));
        }
        return scrollView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingsLoadedEvent event) {
        ProgressBar loadingBar = this.loadingBar;
        loadingBar.setVisibility(View.GONE);

        LayoutInflater inflater = getLayoutInflater();
        // A new Handler and update runnable are created on every event, replacing any earlier
        // ones.
        handler = new Handler();
        // Sends the new value of every toggled key; ApiResponseHandler (kind 22) applies them to the
        // stored map once the server confirms.
        updateRunnable = () -> {
            JSONObject settings = new JSONObject();
            try {
                // Only keys in seenKeys are sent; an empty set posts an empty JSON object.
                for (Object key : seenKeys) {
                    // The stored map still holds the old state, so negating it yields the switched
                    // value: a key stored true is sent as "false".
                    settings.put((String) key, String.valueOf(!(Boolean) notificationSettings.get(key)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient.enqueuePostJsonWithListener(ApiClient.buildUrl("setUserSettings", null), settings, new ApiResponseHandler(this, getActivity(), 22));
        };

        String map = PreferenceCache.getStringOrDefault(getActivity(), "notificationssettingsmap", "");
        // An empty stored string means nothing is saved yet, so an empty map is used instead of
        // parsing.
        if (!map.equals("")) {
            notificationSettings = (HashMap) new Gson().fromJson(map, new BooleanMapTypeToken().getType());
        } else {
            notificationSettings = new HashMap();
        }

        String topicMap = PreferenceCache.getStringOrDefault(getActivity(), "fcmtopicssettingsmap", "");
        if (!topicMap.equals("")) {
            topicSettings = (HashMap) new Gson().fromJson(topicMap, new BooleanMapType().getType());
        } else {
            topicSettings = new HashMap();
        }

        seenKeys = new HashSet();
        // The schema object is turned into JSON text and reparsed so that the org.json API can
        // walk it; only the first entry's "elements" array is read.
        String schema = new Gson().toJson(SysInfoManager.loadSysInfo().getUserSettingsSchema());

        this.titleViews = new ArrayList();

        try {
            JSONArray array = new JSONArray(schema);
            array = array.getJSONObject(0).getJSONArray("elements");
            for (int i = 0; i < array.length(); i++) {
                JSONObject element = array.optJSONObject(i);
                // Null entries and types other than switch, divider and fcmTopic are skipped
                // without adding a row.
                if (element == null) {
                    continue;
                }
                String type = element.optString("type");
                if (type.equals("switch")) {
                    String title = element.optString("title");
                    String subtitle = element.optString("subtitle");
                    String settingsKey = element.optString("settingName");

                    LinearLayout viewGroup = notificationContainer;
                    View itemView = inflater.inflate(R.layout.listitem_personalized_switch, viewGroup, false);

                    TextView titleView = itemView.findViewById(R.id.personalized_switch_title);
                    TextView subtitleView = itemView.findViewById(R.id.personalized_switch_subtitle);
                    Switch switchView = itemView.findViewById(R.id.personalized_switch_switch);

                    titleView.setText(title);
                    subtitleView.setText(subtitle);

                    // A switch setting that is not yet stored defaults to on; the default is
                    // placed only in the in-memory map here.
                    if (!notificationSettings.containsKey(settingsKey)) {
                        notificationSettings.put(settingsKey, true);
                    }
                    boolean checked = (boolean) notificationSettings.get(settingsKey);

                    switchView.setChecked(checked);
                    // The listener is attached after setChecked, so restoring the state does not
                    // fire it; the tag carries the setting key for the shared handler.
                    switchView.setOnCheckedChangeListener(new CheckedChangeHandler(this, 0));
                    switchView.setTag(settingsKey);
                    titleViews.add(titleView);
                    // Rows are appended to the container; nothing here removes earlier rows.
                    notificationContainer.addView(itemView);
                } else if (type.equals("divider")) {
                    String dividerTitle = element.optString("title");
                    LinearLayout viewGroup = notificationContainer;

                    View dividerView = inflater.inflate(R.layout.listitem_personalized_text_divider, viewGroup, false);

                    TextView textView = (TextView) dividerView.findViewById(app.draritra.R.id.title);
                    textView.setText(dividerTitle);

                    ArrayList views = this.titleViews;
                    views.add(textView);
                    notificationContainer.addView(dividerView);
                } else if (type.equals("fcmTopic")) {
                    String topicTitle = element.optString("title");
                    String topicSubtitle = element.optString("subtitle");
                    String topic = element.optString("topic");

                    LinearLayout viewGroup = notificationContainer;

                    View topicView = inflater.inflate(R.layout.listitem_personalized_switch, viewGroup, false);

                    TextView topicTitleView = (TextView) topicView.findViewById(R.id.personalized_switch_title);
                    TextView topicSubtitleView = (TextView) topicView.findViewById(R.id.personalized_switch_subtitle);
                    Switch topicSwitch = (Switch) topicView.findViewById(R.id.personalized_switch_switch);

                    topicTitleView.setText((CharSequence) topicTitle);
                    topicSubtitleView.setText((CharSequence) topicSubtitle);

                    // Topics default to off, unlike switch settings.
                    if (!this.topicSettings.containsKey(topic)) {
                        topicSettings.put(topic, false);
                    }

                    // Attached before setChecked, so a topic stored as on triggers the listener
                    // while the row is being built.
                    topicSwitch.setOnCheckedChangeListener(new SwitchCheckListener(this, 1));

                    topicSwitch.setChecked(((Boolean) topicSettings.get(topic)));

                    topicSwitch.setTag(topic);

                    ArrayList views = this.titleViews;
                    views.add(topicTitleView);
                    notificationContainer.addView(topicView);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onEvent2(ToolbarScrollController it) {
        // Stored even without a view, so onCreateView can attach it later.
        scrollListener = it;
        ObservableScrollView scrollView2 = scrollView;
        if (scrollView2 != null) {
            scrollView2.setSimpleOnScrollListener(it);
            scrollView.setOnTouchEndListener(it);
        }
    }

    @Override
    public final void onPosition(int num) {
        ObservableScrollView scrollView2 = scrollView;
        if (scrollView2 != null) {
            // A negative dy scrolls upward: onPosition(120) moves the content up by 120 pixels.
            scrollView2.smoothScrollBy(0, -num);
        }
    }

    public final void updateTextColors() {
        ObservableScrollView scrollView2 = this.scrollView;
        // Section headers use the title colour, the volume type label uses the main text colour,
        // and the remaining labels use the subtitle colour.
        scrollView2.setBackgroundColor(ThemeManager.getBackgroundColor(this.getActivity()));

        TextView textview = volumeTypeText;
        textview.setTextColor(ThemeManager.getTextColor(this.getContext()));

        textview = volumeText;
        textview.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));

        textview = lockScreenText;
        textview.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));

        textview = changeBgText;
        textview.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));

        textview = repeatPlaylistsText;
        textview.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));

        textview = autoplayText;
        textview.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));

        textview = notificationSettingText;
        textview.setTextColor(ThemeManager.getTitleColor(this.getContext()));

        textview = editorPushText;
        textview.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));

        textview = dailyPushText;
        textview.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));

        Iterator iterator;
        // Dynamic row titles exist only after onEvent, hence the null check.
        if (this.titleViews != null) {
            iterator = this.titleViews.iterator();
            while (iterator.hasNext()) {
                TextView textView = (TextView) iterator.next();
                textView.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));
            }
        }

        ObservableScrollView scrollView3 = this.scrollView;
        textview = scrollView3.findViewById(R.id.tv_podcast_setting);
        textview.setTextColor(ThemeManager.getTitleColor(this.getContext()));

        ObservableScrollView scrollView4 = this.scrollView;
        textview = scrollView4.findViewById(R.id.tv_auto_download);
        textview.setTextColor(ThemeManager.getSubtitleColor(this.getContext()));
    }

    public final void updateVolumeLabel(float f) {
        // Below 0.3 reads quiet, below 0.7 medium, otherwise loud, so 0.3 itself reads medium and
        // 0.7 reads loud.
        if ((double) f < 0.3) {
            volumeTypeText.setText(getResources().getString(R.string.volume_quiet));
        } else if ((double) f < 0.7) {
            volumeTypeText.setText(getResources().getString(R.string.volume_medium));
        } else {
            volumeTypeText.setText(getResources().getString(R.string.volume_loud));
        }
    }
}
