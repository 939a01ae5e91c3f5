/*
 * Handles menu choices from the floating music player by comparing the menu id against MenuId
 * ordinals. Each recognised choice first sends a PlayerButtonClicked trace event naming the
 * button. The quality choice then opens a list of available qualities, the CC choice toggles
 * captions, and share closes the player UI before passing the song to the client. Ids that match
 * none of the three do nothing.
 */
package unnamed;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerMenuListener implements ItemSelectionListener {
    public final WindowMusicService service;

    public PlayerMenuListener(WindowMusicService service) {
        this.service = service;
    }

    @Override
    public final void onMenuAction(int menuId) {
        if (menuId == MenuId.MENU_ID_QUALITY.ordinal()) {
            JSONObject event = new JSONObject();
            try {
                event.put("btnName", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MixerBoxUtils.sendTraceEvent(this.service.getApplicationContext(), "PlayerButtonClicked", event);
            // pendingUrls holds the quality keys offered for the current song; without it there is
            // nothing to list, so a retry toast is shown instead.
            if (this.service.pendingUrls != null) {
                ArrayList items = new ArrayList<>();
                int index = 0;

                while (index < this.service.pendingUrls.length) {
                    String resolution = this.service.pendingUrls[index];
                    // Known quality keys are shown with their label
                    if (WindowMusicService.QUALITY_LIST.contains(resolution)) {
                        // QUALITY_LIST and RESOLUTION_LABELS must line up by index: a key at
                        // position 2 in QUALITY_LIST is shown as RESOLUTION_LABELS[2]. Unknown
                        // keys are shown as they are.
                        resolution = WindowMusicService.RESOLUTION_LABELS[WindowMusicService.QUALITY_LIST.indexOf(resolution)];
                    }
                    // The raw key, not the label, is compared with pendingUrl, and only the match
                    // gets a non-zero icon id. The item index is the position in pendingUrls, not
                    // in QUALITY_LIST.
                    if (this.service.pendingUrl != null && this.service.pendingUrls[index]
                            .equals(this.service.pendingUrl))
                        MixerBoxUtils.addMenuItem(items, resolution, 2131231495, index);
                    else
                        MixerBoxUtils.addMenuItem(items, resolution, 0, index);
                    ++index;
                }

                DialogUtils.createListDialog(this.service, items,
                        new DispatchWrapper(this.service, 15), true).show();
                // Records, under the key "hasshowhdhinttext", that the quality list has been
                // shown.
                PreferenceCache.putBoolean(this.service, "hasshowhdhinttext", true);
            } else {
                MixerBoxUtils.showToast(this.service, this.service.getResources()
                        .getString(R.string.try_again_later), 0);
            }
        } else if (menuId == MenuId.MENU_ID_CC.ordinal()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("btnName", "CC");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MixerBoxUtils.sendTraceEvent(this.service.getApplicationContext(), "PlayerButtonClicked", jsonObject);
            // Flips the current caption state, passing true as the second argument.
            this.service.setCaptionsEnabled(!this.service.captionsEnabled, true);
            return;
        } else if (menuId == MenuId.MENU_ID_SHARE.ordinal()) {
            JSONObject event = new JSONObject();
            try {
                event.put("btnName", "Share");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MixerBoxUtils.sendTraceEvent(this.service.getApplicationContext(), "PlayerButtonClicked", event);
            String[] labels = WindowMusicService.RESOLUTION_LABELS;
            // The player is minimized and its dialog dismissed before the share message is sent to
            // the client.
            this.service.minimizePlayer();
            this.service.dismissPlayerDialog();
            this.service.sendToClient(PlayerMessage.MSG_PLAYER_SHARE_SONG.ordinal(), null);
        }
    }
}
