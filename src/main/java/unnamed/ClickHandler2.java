/*
 * Routes a view click to one of several app actions. These cover onboarding and dialog callbacks,
 * a cross-app login, a live-room check that opens a podcaster page, expanding or collapsing a
 * social post's text with a trace event, opening an app store, and a report or block menu. Each
 * branch reads the three stored objects and, where needed, the clicked view. Kind 6 and kind 7
 * change state on the objects they receive (the manager's room fields, the feed item's isExpanded
 * flag).
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.draritra.vlive.DraritraSDK;
import app.draritra.vlive.onboarding.OnboardingPage;
import app.draritra.vlive.ui.dialogs.AnonymousWarningDialog;

import com.synelix.mbid.loginsdk.data.model.AccountUserData;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomURLSpan;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener class serves many click targets. kind picks the handler and fixes the runtime types
 * expected in target, arg1 and arg2; a mismatch throws ClassCastException when clicked. The
 * library roles (kinds 3 and 4: Intercom's video block and survey date picker) are in
 * ClickHandler2Internals.
 */
public final class ClickHandler2 implements View.OnClickListener {

    public final int kind;
    /**
     * target is the object the chosen handler acts on; arg1 and arg2 are its extra inputs.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public ClickHandler2(int kind, Object target, Object arg1, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Starts empty so that kind 7 leaves podcastId out of the trace params when the item has
        // no podcast.
        String podcastId = "";
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;

        // Kinds 0 to 9 each have a handler (3 and 4, Intercom's, in ClickHandler2Internals; 8 in
        // ClickHandler2Unreached). Any other value, negatives included, opens the profile menu.
        switch (kind) {

            case 0:
                // Kinds 0 to 2 pass the stored values and the clicked view straight to static
                // handlers.
                OnboardingPage.onWelcomeNextClick((OnboardingPage) target, (Activity) arg1, (Runnable) arg2, view);
                break;
            case 1:
                OnboardingPage.onAvatarUploadClick((OnboardingPage) target, (TextView) arg1, (String) arg2, view);
                break;
            case 2:
                AnonymousWarningDialog.onAcceptClicked((AnonymousWarningDialog) target, (Context) arg1, (Runnable) arg2, view);
                break;
            case 5:
                MainPage mainPage = (MainPage) target;
                Account account = (Account) arg1;
                AccountUserData accountUserData = (AccountUserData) arg2;

                mainPage.handleCrossAppLogin(account, accountUserData);
                break;
            case 6:
                PodcasterViewProvider podcasterViewProvider = (PodcasterViewProvider) target;
                MainPage hostPage = (MainPage) arg1;
                String podcasterId = (String) arg2;
                // Kind 6 first syncs the manager's room fields from DraritraSDK. It then hides the
                // fragment and opens the podcaster's info page.
                DraritraManager2 draritraManager = podcasterViewProvider.manager;

                Fragment fragment = draritraManager.fragment;
                // Kind 6 does nothing unless the draritra fragment exists and is attached.
                if (fragment != null && fragment.isAdded()) {
                    String currentRoomName = DraritraSDK.getInstance().getCurrentRoomName();
                    // An empty current room name means no room is joined, so all three manager
                    // fields are reset.
                    if (currentRoomName.isEmpty()) {
                        draritraManager.joined = false;
                        draritraManager.roomId = "";
                        draritraManager.roomName = "";
                    } else {
                        draritraManager.joined = true;
                        // roomId receives the room name and roomName receives the owner avatar;
                        // the banner below reads them that way, as title text and image source.
                        draritraManager.roomId = currentRoomName;
                        draritraManager.roomName = DraritraSDK.getInstance().getCurrentRoomOwnerAvatar();
                        EventBus.getDefault().post(new BusEvent(26));
                        LocalPlayerPanel localPlayerPanel = hostPage.headerView;
                        if (localPlayerPanel != null) {
                            View rootView = localPlayerPanel.rootView;
                            // Visibility 0 is View.VISIBLE. A visible local player is closed by
                            // simulating a click on its close button, so that button's own
                            // listener does the teardown.
                            if (rootView != null && rootView.getVisibility() == 0) {
                                rootView.findViewById(R.id.btn_close_local_player).performClick();
                            }
                        }
                        View bannerView = hostPage.getLayoutInflater().inflate(R.layout.cr_banner_view, null);
                        ImageView ownerIcon = (ImageView) bannerView.findViewById(R.id.cr_room_view_owner_icon);
                        TextView roomNameView = (TextView) bannerView.findViewById(R.id.cr_room_view_room_name);
                        ImageView closeButton = (ImageView) bannerView.findViewById(R.id.cr_room_view_close_button);
                        roomNameView.setText(draritraManager.roomId);

                        // With no avatar value the owner icon is hidden instead of loaded.
                        if (!draritraManager.roomName.isEmpty()) {
                            ImageLoader2.loadImage(hostPage, draritraManager.roomName, ownerIcon, 12, hostPage.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_DJ_THUMBNAIL.ordinal());
                        } else {
                            ownerIcon.setVisibility(View.GONE);
                        }

                        // The close button and the banner body both get a PageActionClickListener
                        // for the same provider and page, with modes 0 and 1.
                        closeButton.setOnClickListener(new PageActionClickListener(podcasterViewProvider, hostPage, 0));
                        bannerView.setOnClickListener(new PageActionClickListener(podcasterViewProvider, hostPage, 1));
                        hostPage.showDraritraBannerView(bannerView);

                    }
                    // This runs whether or not a room was found. The fragment is hidden, and the
                    // podcaster page opens with the label "Draritra" and the given id.
                    FragmentTransaction transaction = hostPage.getSupportFragmentManager().beginTransaction();

                    transaction.hide(draritraManager.fragment);
                    transaction.commit();
                    hostPage.openPodcastInfo(podcasterId, IdentifierType.MB_ID, "Draritra", false, -1);
                }
                break;
            case 7:
                SocialFeedItem socialFeedItem = (SocialFeedItem) target;
                TextView contentView = (TextView) arg1;
                SpannableStringBuilder expandedText = (SpannableStringBuilder) arg2;
                TextView clickedView = (TextView) view;
                // The clicked view's selection bounds are compared with each CustomURLSpan's
                // bounds to tell a link tap from a tap on plain text.
                int selectionStart = clickedView.getSelectionStart();
                int selectionEnd = clickedView.getSelectionEnd();


                boolean linkClicked = false;
                if (clickedView.getText() instanceof SpannableString) {
                    SpannableString spannedText = (SpannableString) clickedView.getText();
                    CustomURLSpan[] spans = (CustomURLSpan[]) spannedText.getSpans(0, spannedText.length(), CustomURLSpan.class);
                    if (spans != null) {
                        int length = spans.length;
                        int spanIndex = 0;
                        while (true) {
                            if (spanIndex >= length) {
                                break;
                            }
                            CustomURLSpan span = spans[spanIndex];
                            int spanStart = spannedText.getSpanStart(span);
                            int spanEnd = spannedText.getSpanEnd(span);
                            // Only an exact match of both ends counts as a link. For example, a
                            // span at 10..20 matches a selection of 10..20 but not 10..15.
                            if (selectionStart == spanStart && selectionEnd == spanEnd) {
                                linkClicked = true;
                                break;
                            }
                            spanIndex++;
                        }
                    }
                }

                // A link tap changes nothing here; the expansion state and the text are left as
                // they were.
                if (!linkClicked) {
                    // isExpanded holds the state before this click. When it is true, arg2 is shown
                    // with link movement enabled. When it is false, collapsedText is shown (parsed
                    // as HTML when isHtml is set) and an expand trace event is sent.
                    if (socialFeedItem.isExpanded) {
                        contentView.setMovementMethod(LinkMovementMethod.getInstance());
                        contentView.setText(expandedText);
                    } else {
                        if (!socialFeedItem.isHtml) {
                            contentView.setText(socialFeedItem.collapsedText);
                        } else {
                            contentView.setText(Html.fromHtml(socialFeedItem.collapsedText));
                        }

                        String postId = socialFeedItem.getFirstPostId();
                        String postUserId = "";
                        JSONObject dataObject = socialFeedItem.data.optJSONObject("data");
                        if (dataObject != null) {
                            JSONObject userObject = dataObject.optJSONObject("user");
                            if (userObject != null) {
                                postUserId = userObject.optString("id");
                            }
                        }
                        String channelId = null;
                        ArrayList list = socialFeedItem.channelIds;
                        if (list != null && !list.isEmpty()) {
                            // Only the first channel id is reported.
                            channelId = (String) socialFeedItem.channelIds.get(0);
                        }

                        JSONObject podcast = socialFeedItem.podcast;
                        if (podcast != null) {
                            podcastId = podcast.optString("id");
                        }
                        JSONObject params = new JSONObject();
                        try {
                            // Each id is added only when it is non-empty. A post with no user,
                            // channel or podcast therefore sends fewer keys.
                            if (postId != null && !postId.isEmpty()) {
                                params.put("postId", postId);
                            }
                            if (!postUserId.isEmpty()) {
                                params.put("postUserId", postUserId);
                            }
                            if (channelId != null && !channelId.isEmpty()) {
                                params.put("channelId", channelId);
                            }
                            if (!podcastId.isEmpty()) {
                                params.put("podcastId", podcastId);
                            }
                        } catch (JSONException e) {
                            // A JSONException is only logged, and the event is still sent with
                            // whatever keys were already added.
                            e.printStackTrace();
                        }

                        MixerBoxUtils.sendTraceEvent(socialFeedItem.activity, "SocialPostExpandBtnClick", params);
                    }
                    // Both branches re-linkify the content view before the flag flips for the next
                    // click.
                    socialFeedItem.linkifyUrls(contentView);
                    socialFeedItem.isExpanded = !socialFeedItem.isExpanded;
                }

                break;
            case 9:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                String storeId = (String) arg1;
                String storeReferrer = (String) arg2;

                MixerBoxUtils.openAppStore(settingsFragment.getActivity(), storeId, storeReferrer);

                break;
            default:
                // Reached by every kind without a case in this switch, which here includes 3, 4
                // and 8 as well as negatives and values above 9.
                ProfileViewHolder profileViewHolder = (ProfileViewHolder) target;
                Context itemContext = (Context) arg1;
                String djId = (String) arg2;

                int holderType = ProfileViewHolder.HOLDER_TYPE;
                // The null checks run before any UI work, so a null target, djId or context fails
                // here.
                Preconditions2.checkParameterNotNull(profileViewHolder, "this$0");
                Preconditions2.checkParameterNotNull(djId, "$djId");
                Preconditions2.checkNotNull(itemContext);


                ArrayList menuItems = new ArrayList<>();
                // Builds a two-entry dialog (report violation, block user). The choice is handled
                // by MultiDispatchCallback with mode 1, the context and djId.
                MixerBoxUtils.addMenuItem(menuItems, itemContext.getResources().getString(R.string.report_violation), 0, 0);
                MixerBoxUtils.addMenuItem(menuItems, itemContext.getResources().getString(R.string.user_page_block_user), 0, 1);
                DialogUtils.createListDialog(itemContext, menuItems, new MultiDispatchCallback(1, itemContext, djId), false).show();
                break;

        }
    }
}
