/*
 * Builds a Retrofit implementation of KibanaService for a logging endpoint, over an OkHttp client
 * with 30-second connect, read and write timeouts and a KibanaInterceptor that is given this
 * instance. Retrofit delivers callbacks on a fixed pool of ten threads instead of the Android main
 * thread.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class KibanaClient {
    public final Context context;
    public final KibanaService service;

    public KibanaClient(Context context) {
        this.context = context;
        new CopyOnWriteArrayList<>();
        KibanaInterceptor interceptor = new KibanaInterceptor(this);
        OkHttpClient client = new OkHttpClient().newBuilder().connectTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).addInterceptor(interceptor).build();
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://logging.example/acps2/");
        // Each client creates its own ten-thread pool, so each extra instance adds ten more
        // threads.
        Retrofit retrofit = builder.client(client).callbackExecutor(Executors.newFixedThreadPool(10)).addConverterFactory(GsonConverterFactory.create()).build();
        this.service = retrofit.create(KibanaService.class);
    }
}
