package util;

/** Small string helpers. */
public final class StringUtil {
    /** Joins the four strings in order; a null argument appears as "null". */
    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
