/*
 * Small StringBuilder steps; appendToString changes the builder it receives, so builder "a" plus
 * "b", "c" returns "abc" and the builder keeps "abc".
 */
package app.text;

/**
 * Shared string building steps.
 */
public class StringOutlines {
    public static StringBuilder builderOf(String start) {
        return new StringBuilder().append(start);
    }

    public static String appendToString(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
