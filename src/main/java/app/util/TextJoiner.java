package app.util;

public class TextJoiner {

    /**
     * Appends s1, then c, then s2 to s and returns the same builder for chaining. A null string
     * appends as "null".
     */
    public static StringBuilder appendWithSeparator(StringBuilder s, String s1, char c, String s2) {
        s.append(s1);
        s.append(c);
        s.append(s2);
        return s;
    }
}
