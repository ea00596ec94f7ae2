/*
 * Stand-in for a library internal (the parser of a split-install test config) that only branches of
 * the hubs name; nothing in the app creates one. register() runs the element's parser.
 */
package splitconfig;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConfigParser {
    /** Logs under the config parser's name (app.failure.ActionDispatcher). */
    public static final app.task.ConfigLogger LOGGER = new app.task.ConfigLogger("LocalTestingConfigParser");

    public ConfigParser() {
    }

    public ConfigParser(XmlPullParser parser) {
        this.parser = parser;
    }

    /** Reads one element of the local-testing config (ActionDispatcher's name for register). */
    public void parseElement(String name, SplitInstallCallback callback) throws IOException, XmlPullParserException {
        register(name, callback);
    }

    /** Reads one section of the config (app.imagetopdf.ui.MultiTypeWrapper's name for register). */
    public void parseSection(String name, SplitInstallCallback callback) throws IOException, XmlPullParserException {
        register(name, callback);
    }

    public XmlPullParser parser;
    public final Config config = new Config();
    public final Config builder = config;

    public void register(String name, SplitInstallCallback callback) throws IOException, XmlPullParserException {
        if (name.equals(parser.getName())) {
            callback.parseSplitInstallError();
        }
    }

    public static class Config {
        public splitinstall.ConfigResult build() {
            return new splitinstall.ConfigResult(defaultErrorCode, splitInstallErrorCodeByModule);
        }

        public Integer defaultErrorCode;
        public final java.util.Map<String, Integer> splitInstallErrorCodeByModule = new java.util.HashMap<>();
    }
}
