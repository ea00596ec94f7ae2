package app.annotation.edit;

import android.content.Context;
import java.util.HashMap;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for a library internal that only a dead branch of app.annotation.edit.AnnotationTask
 * names (code of a library that the decompiler folded into that class); nothing in the app creates
 * it. Only the members that branch touches.
 */
public class AttributeParser {
    public static void parse(Context context, XmlPullParser parser, HashMap attributes) {
    }
}
