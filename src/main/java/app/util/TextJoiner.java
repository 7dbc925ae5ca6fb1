package app.util;

public class TextJoiner {

    /**
     * Appends first, then separator, then second to builder and returns the same builder for
     * chaining. A null string appends as "null".
     */
    public static StringBuilder appendWithSeparator(StringBuilder builder, String first, char separator, String second) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        return builder;
    }
}
