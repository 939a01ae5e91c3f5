/*
 * Records shared data as a trace event, storing a string value from the intent's extras under
 * shareData. The event is still sent with no extras or after a JSON failure, carrying an empty
 * object.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject shareItem = new JSONObject();
        try {
            if(intent.getExtras() != null) {
                String value = "";
                // Each pass overwrites value, so only the last key in the Bundle's iteration order
                // is kept. Extras with no keys leave an empty string.
                for (String key : intent.getExtras().keySet()) {
                    value = intent.getExtras().getString(key);
                }
                shareItem.put("shareData", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixerBoxUtils.sendTraceEvent(context,"RecordShareItemData", shareItem);
    }
}
