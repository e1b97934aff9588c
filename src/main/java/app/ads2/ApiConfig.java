package app.ads2;

/**
 * The server addresses, set by MyApplication at start.
 */
public class ApiConfig {
    public static String baseUrl;
    public static String apiUrl;
    public static String imageUrl;
    public static String fontUrl;
}
