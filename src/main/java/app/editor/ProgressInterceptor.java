package app.editor;

import com.sollaren.graduationphotoeditor.utility.ProgressAppGlideModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
    /**
     * holds no state, so one shared instance serves every chain
     */
    public static final ProgressInterceptor INSTANCE = new ProgressInterceptor();

    // rebuilds the response with a body that reports download progress
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // a new progress handler is made for every response, and the body wraps response.body();
        // every other field is copied from the original response
        return response.newBuilder().body(new ProgressAppGlideModule.ProgressResponseBody(request.url(), response.body(), new ProgressAppGlideModule.ProgressDispatcher())).build();
    }
}
