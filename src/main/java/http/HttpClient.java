/*
 * An OkHttpClient subclass that passes each call to an inner client built from its Builder, which
 * sets only read and connect timeouts.
 */
package http;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * An OkHttp client built from its builder's timeouts.
 */
public class HttpClient extends OkHttpClient {
    private final OkHttpClient client;

    public HttpClient(Builder builder) {
        // Only newCall is forwarded, so other methods read this object's own default settings
        // rather than the inner client's.
        client = builder.builder.build();
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    public static class Builder {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }
    }
}
