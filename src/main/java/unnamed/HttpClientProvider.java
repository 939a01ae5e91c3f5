/*
 * Supplier that lazily builds one OkHttpClient with 30-second connect, write and read timeouts. It
 * caches the client in MbidApiClient.httpClient and returns it on every invoke.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class HttpClientProvider extends kotlin.jvm.internal.Lambda<Object> implements ThunkSupplier {
   public static final HttpClientProvider INSTANCE = new HttpClientProvider();

   public HttpClientProvider() {
      super(0);
   }

   public final Object invoke() {
      // A client is built only while the shared field is null; later calls return the cached
      // client unchanged.
      if (MbidApiClient.httpClient == null) {
         OkHttpClient.Builder builder = new OkHttpClient.Builder();
         TimeUnit seconds = TimeUnit.SECONDS;
         builder.connectTimeout(30L, seconds).writeTimeout(30L, seconds).readTimeout(30L, seconds);
         MbidApiClient.httpClient = builder.build();
      }

      OkHttpClient client = MbidApiClient.httpClient;
      Preconditions2.checkNotNull(client);
      return client;
   }
}
