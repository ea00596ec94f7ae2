/*
 * Builds the API request for the font list of one category, sent to the font store URL with a
 * bearer-token header and fixed paging parameters.
 */
package app.fonts;

import app.api.ApiRequest;

import androidx.work.B_2;

import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;

import java.util.HashMap;
import java.util.Map;

public final class FontsRequest extends ApiRequest {

    public final String token;
    public final String categoryId;

    public FontsRequest(MultiCallback callback, B_2 errorListener, String token, String categoryId) {
        super(FontStoreSettings.fontsUrl(DigitalSignatureApp.instance), callback, errorListener);

        this.token = token;
        this.categoryId = categoryId;

    }

    @Override
    public final Map getHeaders() {
        HashMap map = new HashMap();
        // The token is appended after "Bearer " as it is; a null token yields the text "Bearer
        // null".
        map.put("Authorization", "Bearer " + token);
        return map;
    }

    @Override
    public final Map getParams() {
        HashMap map = new HashMap();
        // Asks for page 0 with up to 500 results in descending order, filtered by categoryId.
        map.put("results_per_page", "500");
        map.put("current_page", "0");
        map.put("order_by", "desc");
        map.put("category_id", this.categoryId);
        return map;
    }
}
