package lanmevia.mb32.model;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;

/**
 * The rows of a DJ (user) page (DjPageListFragment), in batches: each getData asks the app's API
 * for the next batch of one DJ's page ("getPage", page "djPage", skipping the rows already
 * loaded) and posts the batch's items (JSON rows with a "type", as DjPageAdapter shows them) to
 * listData, or the failure to errorThrowable. After an empty batch no further batch is asked for.
 */
public final class DJPageListViewModel extends AndroidViewModel {
    private final MutableLiveData<ArrayList<JSONObject>> listData = new MutableLiveData<>();
    private final MutableLiveData<Throwable> errorThrowable = new MutableLiveData<>();
    /** Rows loaded so far. */
    private int loadedCount = 0;
    private boolean hasMore = true;

    public DJPageListViewModel(Application application) {
        super(application);
    }

    public LiveData<ArrayList<JSONObject>> getListData() {
        return listData;
    }

    public LiveData<Throwable> getErrorThrowable() {
        return errorThrowable;
    }

    public void getData(String djId) {
        if (!hasMore) {
            return;
        }
        Context context = getApplication();
        String url = ApiClient.buildPageUrl("djPage") + "&djId=" + Uri.encode(djId) + "&skip=" + loadedCount;
        ApiClient.enqueueGetWithListener(url, new ApiCallback(context, false) {
            @Override
            public void success(String body, Response response, Request request) {
                super.success(body, response, request);
                try {
                    JSONArray items = new JSONObject(body).getJSONObject("getPage").getJSONArray("items");
                    ArrayList<JSONObject> rows = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        rows.add(items.getJSONObject(i));
                    }
                    loadedCount += rows.size();
                    hasMore = rows.size() > 0;
                    listData.postValue(rows);
                } catch (Exception e) {
                    errorThrowable.postValue(e);
                }
            }

            @Override
            public void failure(String body, Response response, Throwable error) {
                super.failure(body, response, error);
                errorThrowable.postValue(error != null ? error : new Exception(body));
            }
        });
    }
}
