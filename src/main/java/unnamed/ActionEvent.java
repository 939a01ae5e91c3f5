package unnamed;


import org.json.JSONObject;

/**
 * A named action for the main page with its JSON data.
 */
public final class ActionEvent {
    public final String action;
    public final JSONObject data;

    public ActionEvent(String action, JSONObject data) {
        this.action = action;
        this.data = data;
    }
}
