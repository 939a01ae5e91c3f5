package unnamed;

import org.json.JSONObject;

/** A page that shows a post's comments and is told of a comment just posted. */
public interface CommentsListener {
    void onResponse(JSONObject comment);
}
