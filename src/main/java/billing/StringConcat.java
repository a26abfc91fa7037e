/*
 * Appends five strings in order to a new StringBuilder and returns the builder; null arguments
 * append as "null".
 */
package billing;

public final class StringConcat {
    public static StringBuilder concatenate(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb;
    }
}
