/*
 * Works out whether the device has a usable network and tells the music player service when that
 * answer flips. The constructor and every broadcast run the same static check. The check compares
 * its result with the shared flag wasConnected. Only a player-service context reacts: it resumes
 * work on reconnection, or on loss it notifies the window player and schedules follow-up work.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ErrorReporter;
import unnamed.PlaybackObserver;
import unnamed.PlayerMessage;
import unnamed.TaskRunnable3;
import unnamed.WindowRunnable;

public class ConnectionChangeReceiver extends BroadcastReceiver
{
    /**
     * Starts true, so the first check that finds no network counts as a change. It is shared by
     * every receiver instance.
     */
    public static boolean wasConnected = true;

    public ConnectionChangeReceiver(Context context) {
        updateNetworkState(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        updateNetworkState(context);
    }

    public static void updateNetworkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;

        // On API 23 and up, one network is enough: it counts if it is validated or uses cellular,
        // Wi-Fi or Ethernet transport. Networks whose capabilities come back null are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network[] networkList = cm.getAllNetworks();
            for (Network network : networkList) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                if(networkCapabilities == null) continue;

                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    connected = true;
                }

                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    connected = true;

                }
            }
        } else {
            // for older devices
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            connected = networkInfo != null && networkInfo.isConnected();
        }

        // This trace fires on every offline check, not only on transitions, and carries the device
        // model and SDK level. Any failure while tracing is ignored.
        if (!connected){
            try {
                JSONObject info = new JSONObject();
                info.put("mobileModel", Build.MANUFACTURER + "-" + Build.MODEL);
                info.put("mobileSdk", Build.VERSION.SDK_INT);
                MixerBoxUtils.sendTraceEvent(context,"NotConnected", info);
            } catch (Exception e) {
            }
        }

        JSONObject networkInfo = new JSONObject();

        // Example: wasConnected is true and Wi-Fi drops with no other network, so connected is
        // false. The service gets an offline status message and wasConnected becomes false. The
        // next check that finds a network calls onNetworkAvailable.
        if(wasConnected != connected && context instanceof PlaybackObserver){
            if(connected)
                ((MixerBoxMusicPlayerService) context).onNetworkAvailable();
            else {
                MixerBoxMusicPlayerService playerService = (MixerBoxMusicPlayerService) context;
                try{
                    // The window player is told only when ApiClient's own check also reports no
                    // network.
                    if(playerService.windowPlayerController != null && !ApiClient.isNetworkAvailable(playerService)){
                        WindowMusicService windowService = playerService.windowPlayerController.service;
                        windowService.handler.post(new WindowRunnable(3, windowService, true));
                    }
                    playerService.sendMessage(PlayerMessage.MSG_PLAYER_INTERNET_STATUS_CHANGE.ordinal(), false);
                    // Handler() binds to the calling thread's looper, so the follow-up task runs
                    // on that thread five seconds after the loss.
                    new Handler().postDelayed(new TaskRunnable3(playerService, 24), 5000);
                }catch (Exception e){
                    ErrorReporter.getInstance().report(e);
                }
            }
            // Updated only after a service context handled the change, so a flip seen through
            // another context is acted on by a later service check.
            wasConnected = connected;
        }
    }
}
