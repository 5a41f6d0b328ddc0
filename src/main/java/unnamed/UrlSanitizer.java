/*
 * Keeps only in-app paths: one leading "/", not "//", and no backslash or white space inside.
 * Anything else (a scheme, "//host", blank or null) gives null.
 */
package unnamed;

public final class UrlSanitizer {
    public static String sanitize(String url) {
        if (url == null) {
            return null;
        }
        String path = url.trim();
        if (!path.startsWith("/") || path.startsWith("//")) {
            return null;
        }
        for (int i = 0; i < path.length(); i++) {
            char c = path.charAt(i);
            if (c == '\\' || Character.isWhitespace(c)) {
                return null;
            }
        }
        return path;
    }
}
