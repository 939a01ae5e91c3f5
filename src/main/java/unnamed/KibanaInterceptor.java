package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of KibanaClient's OkHttp client. It is given the client it serves; the requests go
 * on unchanged.
 */
public final class KibanaInterceptor implements Interceptor {
    public final KibanaClient client;

    public KibanaInterceptor(KibanaClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
