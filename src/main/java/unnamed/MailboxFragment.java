/*
 * List fragment showing mailbox messages read from the main page's database, with an announcement
 * header, a spacer footer and an optional native ad item. onCreate must run before onCreateView,
 * since the view model it fetches supplies the adapter's name. A scroll controller may arrive
 * through onEvent2 before or after the list exists; it is stored, then attached by whichever of
 * onEvent2 or onCreateView runs once the list is present. onPosition shifts the list by a pixel
 * amount while keeping the first visible row, and updateEmptyState shows the empty hint when the
 * adapter has no rows.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.MyApplication;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.ObservableListView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class MailboxFragment extends BaseListFragment {
    public View rootView;
    public ObservableListView listView;
    public TextView announceTextView;
    public View announceButton;
    public PlaylistViewModel viewModel;
    public View emptyHint;
    /**
     * Stays null if inflation returns nothing; the header and the announcement controls are only
     * touched when it is set.
     */
    public View announcementHeader = null;
    /**
     * Created once per fragment instance and kept across view recreations, so a recreated list
     * reuses the same adapter.
     */
    public ListAdapter2 adapter = null;
    /**
     * Rebuilt from the database in each onCreateView and handed to the adapter.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Kept so that a list created later can still be wired to it.
     */
    public ToolbarScrollController scrollListener = null;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onEvent2(ToolbarScrollController listener) {
        this.scrollListener = listener;
        if (this.listView != null) {
            this.listView.setOnTouchEndListener(this.scrollListener);
            this.listView.setOnScrollListener(this.scrollListener);
        }
    }

    @Override
    public final void onPosition(int amount) {
        // Needs at least one child so the first row's top offset can be read. For example, a first
        // row at top -20 with amount 50 is placed at 30 from the list top.
        if (this.listView != null && this.listView.getChildCount() != 0) {
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            View firstView = this.listView.getChildAt(0);
            this.listView.setSelectionFromTop(firstVisiblePosition, amount + firstView.getTop());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share this view model
        // instance.
        this.viewModel = (PlaylistViewModel) new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_mailbox, container, false);
        this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(getActivity()));
        this.listView = (ObservableListView) this.rootView.findViewById(R.id.lv_mailbox);
        this.emptyHint = this.rootView.findViewById(R.id.tv_empty_hint);
        // Inflated with no parent so it can be added as a list header.
        this.announcementHeader = inflater.inflate(R.layout.layout_mailbox_announcement, null);
        if (this.announcementHeader != null) {
            this.listView.addHeaderView(this.announcementHeader);
            this.announceTextView = (TextView) this.announcementHeader.findViewById(R.id.btn_settings_announce_tv);
            this.announceButton = this.announcementHeader.findViewById(R.id.btn_settings_announce);
            this.announceButton.setOnClickListener(new DispatchClickListener(this, 2));
            ((ImageView) this.announcementHeader.findViewById(R.id.btn_settings_announce_iv)).setColorFilter(-16777216);
        }
        View spacer = MixerBoxUtils.createSpacerView(getActivity());
        if (spacer != null) {
            this.listView.addFooterView(spacer);
        }
        // Attaches a controller that arrived through onEvent2 before the list existed.
        if (this.scrollListener != null) {
            this.listView.setOnTouchEndListener(this.scrollListener);
            this.listView.setOnScrollListener(this.scrollListener);
        }
        // Without an attached activity the list gets no adapter and no rows.
        if (isAdded() && getActivity() != null) {
            if (this.adapter == null) {
                // The adapter is named after the view model's current fragment name, or after this
                // class's name when that is empty.
                String fragmentName = this.viewModel.getCurrentFragmentName().isEmpty() ? getClass().getName() : this.viewModel.getCurrentFragmentName();
                this.adapter = new ListAdapter2(fragmentName);
            }
            this.listView.setAdapter(this.adapter);
            if (getActivity() != null) {
                // Cleared first, so recreating the view does not duplicate rows.
                this.items.clear();
                ArrayList mails = ((MainPage) getActivity()).getDatabaseHelper().getMailboxMessages(getActivity());
                for (int i = 0; i < mails.size(); i++) {
                    MailboxMessage msg = (MailboxMessage) mails.get(i);
                    BaseBundle bundle = MixerBoxUtils.jsonToBundle(msg.json);
                    // A message with a non-empty playlistId is always kept; the test below covers
                    // all the others.
                    if (!bundle.containsKey("playlistId") || bundle.getString("playlistId").isEmpty()) {
                        // announcements are always listed, other messages only with data
                        if (msg.type == MailboxMessageType.MAILBOX_MESSAGE_TYPE_ANNOUNCE.ordinal() || bundle.containsKey("data")) {
                            this.items.add(msg);
                        }
                    } else {
                        this.items.add(msg);
                    }
                }
                // The ad goes at index 1, right after the first message, and only when at least
                // two items exist. For example, three messages become message, ad, message,
                // message.
                if (SysInfoManager.loadSysInfo().getAd().getNative().getShouldShowNativeAd() && this.items.size() > 1) {
                    this.items.add(1, new NativeAdItem(new JSONObject(), getActivity()));
                }
            }
            this.adapter.setItems(this.items);
            // Runs after setItems so that the hint reflects the new row count.
            updateEmptyState();
            if (this.announcementHeader != null) {
                try {
                    Context context = getActivity();
                    Preconditions2.checkNotNull(context, "context");
                    // The announcement shows only when the stored id is zero or more; the -1
                    // default hides it when no id is stored.
                    boolean showAnnouncement = IaaManager.getPreferences(context).getInt(context.getString(R.string.pref_key_setting_iaa_id), -1) >= 0;
                    if (!showAnnouncement) {
                        this.announceButton.setVisibility(View.GONE);
                    } else {
                        TextView title = this.announceTextView;
                        Context activity = getActivity();
                        Preconditions2.checkNotNull(activity, "context");
                        // The title may be null when no title is stored.
                        title.setText(IaaManager.getPreferences(activity).getString(activity.getString(R.string.pref_key_setting_iaa_title), null));
                        this.announceButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any error while reading the preferences hides the announcement button
                    // instead of failing view creation.
                    this.announceButton.setVisibility(View.GONE);
                }
            }
        }
        return this.rootView;
    }

    @Override
    public final void bindViews() {
    }

    @Override
    public final void setup() {
        refreshAdapter(this.listView);
    }

    @Override
    public final void refreshData() {
    }

    public final void updateEmptyState() {
        if (this.adapter != null && this.emptyHint != null) {
            // Counts the adapter's own rows, so the list's header and footer views do not keep the
            // hint hidden; a native ad row does count.
            if (this.adapter.getCount() > 0) {
                this.emptyHint.setVisibility(View.GONE);
            } else {
                this.emptyHint.setVisibility(View.VISIBLE);
            }
        }
    }
}
