package unnamed;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * Listener of the good-night alarm prompt's choice: storage is the MainPage, count the prompt's
 * hour. The library roles R8 merged into this class stand in DataBufferInternals.
 */
public final class DataBuffer implements BooleanChangeListener {

    public int count;
    public Object storage;

    public DataBuffer(Object storage, int count) {
        this.storage = storage;
        this.count = count;
    }

    @Override
    public final void onChanged(boolean checked) {
        if (checked) {
            MainPage.openAlarmClock(count, (MainPage) storage);
        }
        try {
            JSONObject params = new JSONObject();
            params.put("source", "GOODNIGHT_PROMPT_" + count);
            if(checked) {
                params.put("action", "");
            } else {
                params.put("action", "cancel");
            }
            MixerBoxUtils.sendTraceEvent((MainPage) storage, "ClickClockPromotionPrompt", params);
        } catch (Exception ignored) {}
    }
}
