package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Dns;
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
        // A network interceptor and an application interceptor were added here; neither class
        // exists in this version, so the client goes without them.
        builder.dispatcher(dispatcher);
        builder.addInterceptor(ApiClient::redirect);
        // The resolver was a lambda whose body is not in this version; the system resolver stands in.
        builder.dns(Dns.SYSTEM);
        client = builder.build();
    }
}
