package com.downloader;

/**
 * Stand-in for PRDownloader's download listener (not served).
 */
public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
