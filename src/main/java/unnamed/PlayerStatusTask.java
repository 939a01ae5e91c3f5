/*
 * Reports a song's state as a trigger under a given tag: the song is serialized to JSON and sent
 * with a player type picked by mode, localMusicService for mode 0 and WindowsMusicService
 * otherwise.
 */
package unnamed;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.LocalMusicService;
import lanmevia.mb32.player.WindowMusicService;

import org.json.JSONObject;

public final class PlayerStatusTask implements Runnable {

    public final int mode;
    public final SongItem item;
    public final String tag;

    public PlayerStatusTask(SongItem s, String tag, int mode) {
        this.mode = mode;
        this.item = s;
        this.tag = tag;
    }


    public void run() {
        switch (mode) {
            case 0:
                int triggerType = LocalMusicService.DEFAULT_STATE;
                JSONObject inputParams1 = new JSONObject();
                try {
                    // Parsing the serialized song and printing it back stores info as JSON text,
                    // not a nested object; serializer output that is not an object throws
                    // JSONException.
                    inputParams1.put("info", new JSONObject(JsonSerializer.instance.toJson(this.item)).toString());
                    inputParams1.put("playerType", "localMusicService");
                    AcpsHelper.sendTrigger(this.tag, inputParams1);
                } catch (Exception e) {
                    // Any failure is reported and swallowed, so no trigger is sent but the task
                    // still ends normally.
                    ErrorReporter.getInstance().report(e);
                }
                break;
            default:
                String[] resolutionLabels = WindowMusicService.RESOLUTION_LABELS;
                JSONObject inputParams2 = new JSONObject();
                try {
                    inputParams2.put("info", new JSONObject(JsonSerializer.instance.toJson(this.item)).toString());
                    inputParams2.put("playerType", "WindowsMusicService");
                    AcpsHelper.sendTrigger(this.tag, inputParams2);
                } catch (Exception e) {
                    ErrorReporter.getInstance().report(e);
                }
                break;
        }
    }
}
