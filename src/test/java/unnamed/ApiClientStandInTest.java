/*
 * Sends requests built by ApiClient's URL builders through executeGet and executePost to the local
 * server that StandIns.start() runs once for the class, then reads the JSON answers. get asserts a
 * 200 status and parses the body, and names pulls each item's "name". Search must match by word, a
 * playlist created by one call must appear in the list a later call returns, and an unknown API
 * name and a malformed POST body must come back as 404 and 500.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.StandIns;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ApiClient's URLs reach the API stand-in, whose answers follow its catalogue and earlier calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientStandInTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once before any test, so every test in the class shares one server and whatever it
        // has stored.
        StandIns.start();
    }

    private static JSONObject get(String url) throws Exception {
        // try-with-resources closes the response and releases its connection even when an assert
        // fails.
        try (Response response = ApiClient.executeGet(url)) {
            assertEquals(200, response.code());
            return new JSONObject(response.body().string());
        }
    }

    private static List<String> names(JSONArray items) throws Exception {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            // optString yields "" for an item without a name instead of throwing.
            names.add(items.getJSONObject(i).optString("name"));
        }
        return names;
    }

    @Test
    public void searchFindsTheCataloguesSongsWithTheWord() throws Exception {
        // The query and limit are appended with "&", so buildApiUrl's result already carries a
        // query string.
        List<String> found = names(get(ApiClient.buildApiUrl("searchVideo") + "&q=rain&limit=50")
                .getJSONObject("searchVideo").getJSONArray("items"));
        assertTrue(found.contains("Summer Rain"));
        assertTrue(found.contains("Rain on the Roof"));
        assertTrue(!found.contains("Night Drive"));
    }

    @Test
    public void aCreatedPlaylistIsThenListed() throws Exception {
        // The create answer's "mChangePlaylist" holds the new playlist's id, which is matched
        // below against the listed items.
        String id = get(ApiClient.buildCreatePlaylistUrl("Road Trip Mix")).getString("mChangePlaylist");
        JSONArray mine = get(ApiClient.buildPlaylistsUrl(true, true)).getJSONObject("getPlaylists").getJSONArray("items");
        boolean listed = false;
        for (int i = 0; i < mine.length(); i++) {
            // Id and name must match on the same item, and |= keeps listed true once any item has
            // matched.
            listed |= id.equals(mine.getJSONObject(i).optString("id")) && "Road Trip Mix".equals(mine.getJSONObject(i).optString("name"));
        }
        assertTrue(listed);
    }

    @Test
    public void unknownEndpointAndServerErrorReachTheCaller() throws Exception {
        try (Response response = ApiClient.executeGet(ApiClient.buildApiUrl("noSuchApi"))) {
            assertEquals(404, response.code());
        }
        // "{not json" is a malformed body, and the server's error status must come back as a
        // response rather than an exception.
        try (Response response = ApiClient.executePost(ApiClient.buildApiUrl("searchVideo"), "{not json")) {
            assertEquals(500, response.code());
        }
    }
}
