package com.downloader;

/**
 * Stand-in for PRDownloader's progress (not served): bytes downloaded of the total.
 */
public class Progress {
    public final long currentBytes;
    public final long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
