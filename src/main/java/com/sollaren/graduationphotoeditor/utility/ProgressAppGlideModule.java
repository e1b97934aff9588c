package com.sollaren.graduationphotoeditor.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.editor.ProgressInterceptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Glide fetches URLs through OkHttp with ProgressInterceptor, whose response bodies count the
 * bytes read and report them, on the main thread, to the listener registered for the URL.
 */
@GlideModule
public class ProgressAppGlideModule extends AppGlideModule {
    public static final ProgressDispatcher dispatcher = new ProgressDispatcher();

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(ProgressInterceptor.INSTANCE).build();
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    public static void forget(String url) {
        ProgressDispatcher.listeners.remove(url);
        ProgressDispatcher.progressByUrl.remove(url);
    }

    public interface ProgressListener {
        void onProgress(long bytesRead, long totalBytes);

        /** Percent steps between two reports; 0 reports every read. */
        float getProgressStep();
    }

    /**
     * The listeners by URL, the last step reported for each, and the main-thread handler that
     * reports.
     */
    public static class ProgressDispatcher {
        public static final Map<String, ProgressListener> listeners = new HashMap<>();
        public static final Map<String, Long> progressByUrl = new HashMap<>();
        public final Handler handler = new Handler(Looper.getMainLooper());
    }

    /**
     * A response body whose source counts the bytes read (app.editor.ProgressResponseBody).
     */
    public static class ProgressResponseBody extends ResponseBody {
        public final HttpUrl url;
        public final ResponseBody responseBody;
        public final ProgressDispatcher dispatcher;
        private BufferedSource source;

        public ProgressResponseBody(HttpUrl url, ResponseBody responseBody, ProgressDispatcher dispatcher) {
            this.url = url;
            this.responseBody = responseBody;
            this.dispatcher = dispatcher;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (source == null) {
                source = Okio.buffer(new app.editor.ProgressResponseBody(this, responseBody.source()));
            }
            return source;
        }
    }
}
