/*
 * Builds strings: newBuilder seeds a StringBuilder, and concat joins text and a number, so
 * concat("id", 7) gives "id7".
 */
package app.text;

/**
 * Shared string building steps.
 */
public class StringConcat {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static String concat(String text, int number) {
        return new StringBuilder().append(text).append(number).toString();
    }
}
