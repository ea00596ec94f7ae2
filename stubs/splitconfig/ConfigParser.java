/*
 * Stand-in for a library internal (the parser of a split-install test config) that only branches of
 * the hubs name; nothing in the app creates one. register() runs the element's parser.
 */
package splitconfig;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConfigParser {
    public XmlPullParser parser;
    public final Config config = new Config();

    public void register(String name, SplitInstallCallback callback) throws IOException, XmlPullParserException {
        if (name.equals(parser.getName())) {
            callback.parseSplitInstallError();
        }
    }

    public static class Config {
        public Integer defaultErrorCode;
        public final java.util.Map<String, Integer> splitInstallErrorCodeByModule = new java.util.HashMap<>();
    }
}
