package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public abstract class HttpClientHolder {
    public static final OkHttpClient client;

    static {
        Dispatcher dispatcher = new Dispatcher();
        // Allows up to 32 concurrent requests per host, above OkHttp's default of 5.
        dispatcher.setMaxRequestsPerHost(32);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write each time out separately after 30 seconds.
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        builder.writeTimeout(30L, timeUnit);
        // The network interceptor runs once per network request, including redirects. The
        // application interceptor runs once per call.
        builder.addNetworkInterceptor(new NetworkInterceptor());
        builder.addInterceptor(new CrawlerInterceptor());
        builder.dispatcher(dispatcher);
        builder.addInterceptor(ApiClient::redirect);
        builder.dns(new LocalLibrary(0));
        client = builder.build();
    }
}
