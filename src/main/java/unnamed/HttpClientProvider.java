package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientProvider extends LambdaBase implements ThunkSupplier {
   public static final HttpClientProvider INSTANCE = new HttpClientProvider();

   public HttpClientProvider() {
      super(0);
   }

   /**
    * Creates the shared OkHttp client on first use with 30-second connect, write and read
    * timeouts, and returns the same client on later calls.
    */
   public final Object invoke() {
      if (HttpClientHolder.client == null) {
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         TimeUnit seconds = TimeUnit.SECONDS;
         builder.connectTimeout(30L, seconds).writeTimeout(30L, seconds).readTimeout(30L, seconds);
         HttpClientHolder.client = builder.build();
      }

      OkHttpClient client = HttpClientHolder.client;
      Preconditions2.checkNotNull(client);
      return client;
   }
}
