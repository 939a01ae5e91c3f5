/*
 * Forwards notification button broadcasts to the player service. An intent with action
 * PlayerBroadcastReceiver and an int "player" extra passes that number to
 * handleNotificationAction, but only when the receiving context is the service.
 */
package lanmevia.mb32.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import lanmevia.mb32.player.MixerBoxMusicPlayerService;

import unnamed.ServiceCallback;

public class NotificationPlayerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if(extras != null && intent.getAction().equals("PlayerBroadcastReceiver")){
            int messageId;
            if(extras.containsKey("player")){
                // Bundle.getInt returns 0 when the extra holds another type.
                messageId = extras.getInt("player");
                if(context instanceof ServiceCallback){
                    ((MixerBoxMusicPlayerService) context).handleNotificationAction(messageId);
                }
            }
        }
    }
}
