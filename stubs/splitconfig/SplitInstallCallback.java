/*
 * Stand-in for a library internal (the parser of one element of a split-install test config) that
 * only branches of the hubs name; nothing in the app creates one.
 */
package splitconfig;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface SplitInstallCallback {
    void parseSplitInstallError() throws IOException, XmlPullParserException;
}
