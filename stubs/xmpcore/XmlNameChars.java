/*
 * Stand-in for a library internal (the XML name rules of an XMP toolkit) that only
 * app.helpers.AppUtils names; nothing in the app creates one.
 */
package xmpcore;

public final class XmlNameChars {
    private XmlNameChars() {
    }

    public static boolean isNameStartChar(char c) {
        return c == ':' || c == '_' || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= 0xC0 && c <= 0xD6)
                || (c >= 0xD8 && c <= 0xF6) || (c >= 0xF8 && c <= 0x2FF) || (c >= 0x370 && c <= 0x37D)
                || (c >= 0x37F && c <= 0x1FFF) || (c >= 0x200C && c <= 0x200D) || (c >= 0x2070 && c <= 0x218F)
                || (c >= 0x2C00 && c <= 0x2FEF) || (c >= 0x3001 && c <= 0xD7FF) || (c >= 0xF900 && c <= 0xFDCF)
                || (c >= 0xFDF0 && c <= 0xFFFD);
    }

    public static boolean isNameChar(char c) {
        return isNameStartChar(c) || c == '-' || c == '.' || (c >= '0' && c <= '9') || c == 0xB7
                || (c >= 0x300 && c <= 0x36F) || (c >= 0x203F && c <= 0x2040);
    }

    /** A namespace prefix: an XML name without a colon. */
    public static boolean isValidPrefix(String prefix) {
        if (prefix.length() == 0 || !isNameStartChar(prefix.charAt(0)) || prefix.charAt(0) == ':') {
            return false;
        }
        for (int i = 1; i < prefix.length(); i++) {
            if (!isNameChar(prefix.charAt(i)) || prefix.charAt(i) == ':') {
                return false;
            }
        }
        return true;
    }
}
