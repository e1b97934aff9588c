package com.androidnetworking.common;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.downloader.OnDownloadListener;
import com.downloader.request.DownloadRequestBuilder;

/**
 * Stand-in for Fast Android Networking's request (not served), the file downloader that the font
 * and sticker pickers call: startDownload(listener) downloads the builder's URL into its folder
 * and file name, through the PRDownloader stand-in, and reports completion or failure on the main
 * thread.
 */
public class ANRequest {
    private final DownloadBuilder request;

    public ANRequest(DownloadBuilder request) {
        this.request = request;
    }

    public void startDownload(DownloadListener listener) {
        new DownloadRequestBuilder(request.url, request.dirPath, request.fileName).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                listener.onDownloadComplete();
            }

            @Override
            public void onError(com.downloader.Error error) {
                listener.onError(new ANError(error.getConnectionException()));
            }
        });
    }

    /**
     * The download's URL, folder and file name.
     */
    public static class DownloadBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
