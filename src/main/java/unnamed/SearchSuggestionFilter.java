/*
 * Builds the rows of a search drop-down on Filter's background thread and hands them to the
 * adapter on the UI thread. An empty query yields top searches, podcast categories and search
 * history from the local database. A query with text yields up to three matching artists followed
 * by remote suggestions fetched from suggestUrl. The first int of each SearchItem selects its row
 * type. Besides being a SearchDropDownListener, the context must be a MainPage for the database
 * and an Activity for runOnUiThread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.widget.Filter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchSuggestionFilter extends Filter {
    /**
     * Null until assigned; while it is null, artist matching is skipped.
     */
    public ArrayList<PodcastEntry> artists;
    public final SearchSuggestionAdapter adapter;
    /**
     * Reused across queries and cleared before each match pass, so it holds only the latest
     * matches.
     */
    public final ArrayList<SearchItem> matchedArtists;
    public final Context context;
    /**
     * Must be set before any non-empty query, since its length is read without a null check.
     * "$searchTerm" in it is replaced by the URL-encoded query, and an empty value skips the
     * request.
     */
    public String suggestUrl;

    public SearchSuggestionFilter(Context context, SearchSuggestionAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        matchedArtists = new ArrayList<>();
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A context that is not a SearchDropDownListener gets a result with null values, which
        // publishResults treats as leaving the rows unchanged.
        if (!(this.context instanceof SearchDropDownListener)) return results;
        ArrayList<SearchItem> resultList = new ArrayList<>();
        if (constraint == null || constraint.toString().length() == 0) {
            // Item type 6 is a section header
            if (!SysInfoManager.loadSysInfo().getContentLimited()) {
                // The header text depends on whether the adapter is in its expanded mode.
                int textRes = this.adapter.expanded ?
                        R.string.podcast_top_search : R.string.top_searches;
                resultList.add(new SearchItem(
                        6, context.getResources().getString(textRes), "", ""));
                resultList.add(new SearchItem(1, "", "", ""));
            }
            String locale = Locale.getDefault().getLanguage();
            // Category rows need available categories and an English or Spanish device language;
            // under limited content the load is skipped, but the rows are still added.
            if (DialogUtils.isPodcastCategoryAvailable()
                    && (locale.equals("en") || locale.equals("es"))) {
                if (!SysInfoManager.loadSysInfo().getContentLimited())
                    DialogUtils.loadPodcastCategories();
                resultList.add(new SearchItem(
                        6, "Discover Podcast by Category", "", ""));
                resultList.add(new SearchItem(8, "", "", ""));
            }
            DatabaseHelper database = ((MainPage) context).getDatabaseHelper();
            Cursor cursor = database.database.rawQuery(
                    "SELECT * FROM tableSearchHistory", null);
            int count = cursor.getCount();
            if (count > 0) {
                // The history header uses the one-argument SearchItem constructor, unlike the
                // other headers.
                resultList.add(new SearchItem(
                        context.getResources().getString(R.string.search_history)));
                // Walking from the last row backwards reverses table order: rows A, B, C are
                // listed as C, B, A.
                cursor.moveToLast();
                for (int i = 0; i < count; i++) {
                    // Columns 1 to 3 are read; column 0 is not used.
                    String songName = cursor.getString(1);
                    String numId = cursor.getString(2);
                    String imageUrl = cursor.getString(3);
                    resultList.add(new SearchItem(
                            2, songName, numId, imageUrl));
                    cursor.moveToPrevious();
                }
            }
            cursor.close();
            results.values = resultList;
            results.count = resultList.size();
            return results;
        }
        String searchTerm = constraint.toString();
        if (this.artists != null) {
            int count = 0;
            matchedArtists.clear();
            for (PodcastEntry artistData : artists) {
                // Checked before each artist, so the loop stops once three have matched.
                if (count == 3) break;
                // Matching is case-sensitive substring search on the name or any keyword: "Ab"
                // matches "Abba", but "ab" does not.
                boolean matched = artistData.name.contains(searchTerm);
                ArrayList<String> keywords = artistData.keywords;
                for (String keyword : keywords) {
                    if (keyword.contains(searchTerm)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    count++;
                    matchedArtists.add(
                            new SearchItem(5,
                                    artistData.name,
                                    artistData.id,
                                    artistData.imageUrl)
                    );
                }
            }
            // The artists header is added only when at least one artist matched.
            if (count != 0) {
                resultList.add(new SearchItem(6,
                        context.getResources().getString(R.string.artists), "", ""));
                resultList.addAll(matchedArtists);
            }
        }

        String encodedSearchTerm;
        try {
            encodedSearchTerm = URLEncoder.encode(searchTerm, "utf8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the term becomes empty instead of aborting the filter.
            encodedSearchTerm = "";
            e.printStackTrace();
        }

        String getSuggestUrl = "";
        if (suggestUrl.length() > 0) {
            // A blocking network call, made on the filtering thread rather than the UI thread.
            Response suggestResponse = ApiClient.executeGet(
                    suggestUrl.replace("$searchTerm", encodedSearchTerm));
            try {
                // If the body cannot be read, the text stays empty.
                getSuggestUrl = suggestResponse.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // Any parse failure, including the empty text left when no request was made, is caught
            // below, so the local rows are still returned without a suggestion section.
            JSONObject jsonObject = new JSONObject(getSuggestUrl);
            if (!jsonObject.isNull("suggest")) {
                JSONObject suggest = jsonObject.getJSONObject("suggest");
                if (!suggest.isNull("suggestions")) {
                    JSONArray jsonArray = suggest.getJSONArray("suggestions");
                    // The suggestion header is added whenever a "suggestions" array exists, even
                    // if it has no usable entries.
                    resultList.add(
                            new SearchItem(6, context.getResources()
                            .getString(R.string.search_suggestion), "", ""));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Entries without a "suggestion" field are skipped instead of failing the
                        // whole list.
                        if (!jsonArray.getJSONObject(i).isNull("suggestion")) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            String suggestion = jo.getString("suggestion");
                            resultList.add(
                                    new SearchItem(4, suggestion, "", ""));
                        }
                    }
                }
            }
        } catch (Exception ignored) {}
        results.values = resultList;
        results.count = resultList.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // The list becomes the adapter's rows on the UI thread; a null list (the non-listener
        // case) leaves the rows as they were.
        ArrayList<SearchItem> filteredList = (ArrayList<SearchItem>) results.values;
        ((Activity) context).runOnUiThread(() -> {
            if (filteredList != null) {
                adapter.suggestions = filteredList;
                adapter.notifyDataSetChanged();
            }
        });
    }
}
