package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's error (not served): fonts and stickers.
 */
public class ANError extends Exception {
    public ANError(Exception cause) {
        super(cause);
    }

    /** The failure's description. */
    public String getErrorDetail() {
        return String.valueOf(getCause());
    }
}
