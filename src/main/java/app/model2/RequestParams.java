package app.model2;

import X5.j_2;

import java.util.ArrayList;
import java.util.List;

public final class RequestParams {
    public final List headers;
    public final String body;
    public final List params;
    public final String url;

    /**
     * Only url, headerList, values and locale are kept, with locale stored as body. Method and
     * type go to j_2.h but are not stored.
     */
    public RequestParams(String url, HttpMethod httpMethod, ContentType contentType, String signature, ArrayList headerList, ArrayList values, String signatureBase, String version, String locale) {
        j_2.h(httpMethod, "method");
        j_2.h(contentType, "type");
        this.url = url;
        this.headers = headerList;
        this.params = values;
        this.body = locale;
    }
}
