/*
 * Builds a barcode result from its raw text alone, picking the value type from the text's prefix
 * and parsing the Wi-Fi, phone or URL details once in the constructor, so the getters only return
 * stored fields.
 */
package com.google.mlkit.vision.barcode.common;

/**
 * Stand-in for ML Kit's Barcode (ML Kit is not served): a decoded code's raw text and what it
 * holds (plain text, URL, phone number or Wi-Fi settings), as BarcodeScanning reads it.
 */
public class Barcode {
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_QR_CODE = 256;
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;

    private final int format;
    private final String rawValue;
    private final int valueType;
    private final Phone phone;
    private final WiFi wifi;
    private final UrlBookmark url;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
        String lower = rawValue.toLowerCase(java.util.Locale.ROOT);
        if (lower.startsWith("wifi:")) {
            valueType = TYPE_WIFI;
            wifi = new WiFi(field(rawValue, "S:"), field(rawValue, "P:"));
            phone = null;
            url = null;
        } else if (lower.startsWith("tel:")) {
            valueType = TYPE_PHONE;
            phone = new Phone(rawValue.substring(4), Phone.TYPE_UNKNOWN);
            wifi = null;
            url = null;
        } else if (lower.startsWith("http://") || lower.startsWith("https://")) {
            valueType = TYPE_URL;
            url = new UrlBookmark(null, rawValue);
            phone = null;
            wifi = null;
        } else {
            // Every other text, even an empty one or a mailto: or SMSTO: code, is TYPE_TEXT in
            // this stub, unlike ML Kit, which also recognises e-mail, SMS, contact and other
            // payload types.
            valueType = TYPE_TEXT;
            phone = null;
            wifi = null;
            url = null;
        }
    }

    /** The value after key up to the next unescaped ';' in a "WIFI:S:name;P:secret;;" text. */
    private static String field(String text, String key) {
        int start = text.indexOf(key);
        if (start < 0) {
            return null;
        }
        StringBuilder value = new StringBuilder();
        for (int i = start + key.length(); i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 1 < text.length()) {
                value.append(text.charAt(++i));
            } else if (c == ';') {
                break;
            } else {
                value.append(c);
            }
        }
        return value.toString();
    }

    public int getFormat() {
        return format;
    }

    public int getValueType() {
        return valueType;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        if (wifi != null) {
            return wifi.getSsid();
        }
        if (phone != null) {
            return phone.getNumber();
        }
        return rawValue;
    }

    public Phone getPhone() {
        return phone;
    }

    public WiFi getWifi() {
        return wifi;
    }

    public UrlBookmark getUrl() {
        return url;
    }

    public static class Phone {
        public static final int TYPE_UNKNOWN = 0;
        private final String number;
        private final int type;

        public Phone(String number, int type) {
            this.number = number;
            this.type = type;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }
    }

    public static class WiFi {
        private final String ssid;
        private final String password;

        public WiFi(String ssid, String password) {
            this.ssid = ssid;
            this.password = password;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }
    }

    public static class UrlBookmark {
        private final String title;
        private final String url;

        public UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
