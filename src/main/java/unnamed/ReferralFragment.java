/*
 * Fragment showing the user's referral code, invited-friend count, remove-ad days and remove-ad
 * end date, each value underlined after its label. onCreateView inflates the layout, fills it from
 * the hosting MainPage, wires the remove-ad, copy and invite buttons, and requests the referral
 * status with a callback bound to this fragment. updateInviteStats and updateDaysText copy values
 * from the page into fields and rewrite the texts; both need the rootView set by onCreateView.
 * trackClick sends a trace event with the current days, the button name and the success flag.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Date;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public class ReferralFragment extends Fragment {
   public static final int INITIAL_VALUE;
   public int days = 0;
   public int friendsInvited = 0;
   public long removeAdUntilMillis = 0L;
   public View rootView;

   static {
      INITIAL_VALUE = 0;
   }

   public static void trackClick(ReferralFragment referralFragment, MainPage mainPage, String button, boolean success) {
      JSONObject params = new JSONObject();

      try {
         // Any failure while filling params is ignored, and the event is still sent with whatever
         // was added.
         params.put("days", referralFragment.days);
         params.put("btn", button);
         params.put("success", success);
      } catch (Exception e) {
      }

      MixerBoxUtils.sendTraceEvent(mainPage, "clickReferralPageBtn", params);
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      MainPage activity = (MainPage)this.getActivity();
      // Without a host activity, the fragment falls back to the default view and wires nothing.
      if (activity == null) {
         return super.onCreateView(inflater, container, savedInstanceState);
      } else {
         this.rootView = inflater.inflate(R.layout.fragment_referral_code, container, false);
         this.rootView.setBackgroundColor(ThemeManager.getBackgroundColor(activity));
         // The code shown, and later copied, is the page's currentTag.
         String code = activity.currentTag;
         TextView codeView = (TextView)this.rootView.findViewById(R.id.referral_code_text);
         CharSequence label = codeView.getText();
         StringBuilder builder = new StringBuilder();
         builder.append(label);
         builder.append(" ");
         builder.append(code);
         SpannableString text = new SpannableString(builder.toString());
         // Only the appended code is underlined, from length minus code length to the end.
         // Example: label "Code:" and code "AB12" give "Code: AB12", underlined from 6 to 10.
         text.setSpan(new UnderlineSpan(), text.length() - code.length(), text.length(), 0);
         codeView.setText(text);
         this.updateInviteStats(activity);
         this.rootView.findViewById(R.id.remove_ad_button).setOnClickListener(new InviteOrRemoveAdsListener(this, activity, 0));
         this.rootView.findViewById(R.id.copy_button).setOnClickListener(new MainPageClickListener3(this, activity, code));
         this.rootView.findViewById(R.id.invite_button).setOnClickListener(new InviteOrRemoveAdsListener(this, activity, 1));
         // The status request is asynchronous; this view is returned before its callback runs.
         ApiClient.enqueueGetWithListener(ApiClient.buildApiUrl("getReferralStatus"), new ReferralCallback(this, activity, activity, 0));
         return this.rootView;
      }
   }

   public final void updateInviteStats(MainPage page) {
      // friendsInvited and days are taken from page.lastTabIndex and page.adLimit as they stand at
      // call time.
      this.friendsInvited = page.lastTabIndex;
      this.days = page.adLimit;
      this.removeAdUntilMillis = AlertHelper.getRemoveAdUntilMillis(page);
      TextView view = (TextView)this.rootView.findViewById(R.id.number_friends_invited);
      StringBuilder countBuilder = new StringBuilder();
      // Appending to "" turns the int into its decimal text, which also gives the underline's
      // length.
      countBuilder.append("");
      countBuilder.append(this.friendsInvited);
      String count = countBuilder.toString();
      CharSequence label = page.getResources().getString(R.string.number_friends_invited);
      StringBuilder textBuilder = new StringBuilder();
      textBuilder.append(label);
      textBuilder.append(" ");
      textBuilder.append(count);
      SpannableString text = new SpannableString(textBuilder.toString());
      text.setSpan(new UnderlineSpan(), text.length() - count.length(), text.length(), 0);
      view.setText(text);
      this.updateDaysText(page);
      view = (TextView)this.rootView.findViewById(R.id.remove_ad_until_date);
      // A date is shown only for a positive timestamp; otherwise the line is hidden with GONE (8).
      if (this.removeAdUntilMillis > 0L) {
         String date = DateFormat.getDateFormat(page).format(new Date(this.removeAdUntilMillis));
         // The view's current text is used as the format pattern, so it must still hold a %s
         // placeholder when this runs.
         SpannableString untilText = new SpannableString(String.format(view.getText().toString(), date));
         untilText.setSpan(new UnderlineSpan(), untilText.length() - date.length(), untilText.length(), 0);
         view.setText(untilText);
      } else {
         view.setVisibility(8);
      }

   }

   public final void updateDaysText(MainPage page) {
      // Re-reads adLimit, so the days line can be refreshed without rebuilding the other stats.
      this.days = page.adLimit;
      TextView view = (TextView)this.rootView.findViewById(R.id.number_days_remove_ad);
      StringBuilder daysBuilder = new StringBuilder();
      daysBuilder.append("");
      daysBuilder.append(this.days);
      String daysText = daysBuilder.toString();
      CharSequence label = page.getResources().getString(R.string.number_days_remove_ad);
      StringBuilder textBuilder = new StringBuilder();
      textBuilder.append(label);
      textBuilder.append(" ");
      textBuilder.append(daysText);
      SpannableString text = new SpannableString(textBuilder.toString());
      text.setSpan(new UnderlineSpan(), text.length() - daysText.length(), text.length(), 0);
      view.setText(text);
   }
}
