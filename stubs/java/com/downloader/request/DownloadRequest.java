package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for PRDownloader's download request (not served): start(listener) downloads the URL
 * over HTTP (OkHttp) into the named file on a worker thread, reports progress to the progress
 * listener and then completion or failure to the listener, all on the main thread. A download
 * cancelled by its id (PRDownloader.cancel) reports nothing more.
 */
public class DownloadRequest {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Set<Integer> cancelled = new HashSet<>();
    /**
     * Ids count up from one with each start, while PRDownloader derives a download's id from its
     * URL, folder and file name, so the same download started twice gets two ids here.
     */
    private static int lastId;

    private final DownloadRequestBuilder request;
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder request) {
        this.request = request;
    }

    /**
     * Cancelling here only marks the id so that later callbacks are dropped, and the partly
     * written file stays on disk, whereas PRDownloader also deletes its temporary file.
     */
    public static synchronized void cancel(int id) {
        cancelled.add(id);
    }

    private static synchronized boolean isCancelled(int id) {
        return cancelled.contains(id);
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        final int id;
        synchronized (DownloadRequest.class) {
            id = ++lastId;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(request.url).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                File dir = new File(request.dirPath);
                dir.mkdirs();
                long total = response.body().contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(new File(dir, request.fileName))) {
                    for (int n; (n = in.read(buffer)) != -1 && !isCancelled(id); ) {
                        out.write(buffer, 0, n);
                        done += n;
                        Progress progress = new Progress(done, total > 0 ? total : done);
                        main.post(() -> {
                            if (onProgressListener != null && !isCancelled(id)) onProgressListener.onProgress(progress);
                        });
                    }
                }
                main.post(() -> {
                    if (!isCancelled(id)) listener.onDownloadComplete();
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (!isCancelled(id)) listener.onError(new Error(e));
                });
            }
        }).start();
        return id;
    }
}
