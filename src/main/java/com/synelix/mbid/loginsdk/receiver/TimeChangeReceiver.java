package com.synelix.mbid.loginsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.MbidApiClient;
import unnamed.MbidSyncCallback;

/**
 * When the device clock or time zone is changed, asks the account-ID server's sys-info again, so
 * the stored offset between the server's clock and the device's (used for token expiry) is
 * measured anew.
 */
public final class TimeChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            MbidApiClient.instance.get(MbidApiClient.BASE_URL + "/api/sysinfo", new MbidSyncCallback(0));
        }
    }
}
