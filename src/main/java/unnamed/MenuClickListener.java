/*
 * Turns a click into a post on the default EventBus, chosen by an action code fixed at
 * construction. Codes 0 through 7 each have their own branch, and any other code posts a BusEvent
 * of type 17, as code 2 does. Only code 4 can post nothing. It first checks that the points-club
 * setting allows the web and carries a URL. If so, it sends a trace event and then posts a
 * BusEvent of type 37 that holds the URL.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class MenuClickListener implements View.OnClickListener {
    public final int action;

    public MenuClickListener(int id) {
        this.action = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The payload is the enum's ordinal, so reordering the LeaderboardPage constants
                // changes the number that receivers get.
                EventBus.getDefault()
                        .post(
                                new EventMessage(LeaderboardPage.LEADERBOARD_PAGE_HOT.ordinal()));
                break;
            }
            case 1: {
                EventBus.getDefault()
                        .post(
                                new EventMessage(LeaderboardPage.LEADERBOARD_PAGE_HOT.ordinal()));
                break;
            }
            case 2: {
                int eventType = 17;

                EventBus.getDefault().post(new BusEvent(eventType));
                break;
            }
            case 3: {
                // Codes 3 and 6 both post a ReorderEvent with true; only the second argument
                // differs, 1 here and 3 there.
                EventBus.getDefault()
                        .post(
                                new ReorderEvent(true, 1));
                break;
            }
            case 4: {
                // TextUtils.isEmpty is true for null as well as empty text, so a missing URL skips
                // the whole branch; the settings are loaded again for each read.
                if (SysInfoManager.loadSysInfo()
                        .getPointsClubSetting()
                        .getEnableToWeb()
                        && !TextUtils.isEmpty(
                        SysInfoManager.loadSysInfo()
                                .getPointsClubSetting()
                                .getUrl())) {
                    MixerBoxUtils.sendTraceEvent(
                            view.getContext(),
                            "ClickPointsClubEntry", null);
                    BusEvent busEvent = new BusEvent(37);
                    // The URL gains a locale query parameter built by TextUtil.replace from
                    // MyApplication.locale, the country code and its upper-case form; Locale.ROOT
                    // keeps that upper-casing the same whatever the device language.
                    busEvent.url = SysInfoManager.loadSysInfo().getPointsClubSetting().getUrl()
                            + "?locale="
                            + TextUtil.replace(
                                    MyApplication.locale, MyApplication.countryCode, MyApplication.countryCode.toUpperCase(Locale.ROOT));
                    EventBus.getDefault().post(busEvent);
                }
                break;
            }
            case 5: {
                int eventType = 6;

                EventBus.getDefault().post(new PageEvent(eventType, null));
                break;
            }
            case 6: {
                EventBus.getDefault()
                        .post(
                                new ReorderEvent(true, 3));
                break;
            }
            case 7: {
                int eventType = 21;

                int commentCount = PlaylistCommentsFragment.DEFAULT_OFFSET;

                EventBus.getDefault().post(new BusEvent(eventType));
                break;
            }
            default: {
                int eventType = 17;
                int sourceFilter = RadioFragment.DEFAULT_INDEX;
                EventBus.getDefault().post(new BusEvent(eventType));
                break;
            }
        }
    }
}
