package com.downloader;

/**
 * Stand-in for PRDownloader's progress listener (not served).
 */
public interface OnProgressListener {
    void onProgress(Progress progress);
}
