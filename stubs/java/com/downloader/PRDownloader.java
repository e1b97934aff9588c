package com.downloader;

import com.downloader.request.DownloadRequest;

/**
 * Stand-in for PRDownloader's entry point (not served): cancels a download by its id.
 */
public class PRDownloader {
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
