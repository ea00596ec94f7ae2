package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RequestParams {
    public final List headers;
    public final String body;
    public final List params;
    public final String url;

    /**
     * Only url, headerList, values and locale are kept, with locale stored as body. Method and
     * type go to Intrinsics.checkNotNullParameter but are not stored.
     */
    public RequestParams(String url, HttpMethod httpMethod, ContentType contentType, String signature, ArrayList headerList, ArrayList values, String signatureBase, String version, String locale) {
        Intrinsics.checkNotNullParameter(httpMethod, "method");
        Intrinsics.checkNotNullParameter(contentType, "type");
        this.url = url;
        this.headers = headerList;
        this.params = values;
        this.body = locale;
    }
}
