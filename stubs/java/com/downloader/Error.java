package com.downloader;

/**
 * Stand-in for PRDownloader's error (not served).
 */
public class Error {
    /**
     * Unlike PRDownloader's Error, this has no server-error flag or response code, so HTTP
     * failures also arrive as this exception.
     */
    private final Exception connectionException;

    public Error(Exception connectionException) {
        this.connectionException = connectionException;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
