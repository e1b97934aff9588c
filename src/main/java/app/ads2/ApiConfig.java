package app.ads2;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * The server addresses, set by MyApplication at start, and what screens hand on to each other.
 */
public class ApiConfig {
    public static String baseUrl;
    public static String apiUrl;
    public static String imageUrl;
    public static String fontUrl;
    /** The collage picker's selection (image Uris), read by the collage screens. */
    public static ArrayList collageUris;
    /** The picture a collage screen captured. */
    public static Bitmap capturedBitmap;
    /** The poster size picked in the poster creator, width:height. */
    public static String aspectRatio;
}
