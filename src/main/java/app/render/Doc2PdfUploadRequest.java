/*
 * Multipart upload of one document to the doc2pdf endpoint, which sends the bytes under the part
 * name "document" together with the headers passed in. The base URL comes from the holder of the
 * response callback, so that callback must already be bound to an activity when the request is
 * built.
 */
package app.render;

import com.dranoren.digitalsignaturemaker.R;
import java.util.HashMap;
import java.util.Map;

import app.callbacks.CallbackAdapter;

public final class Doc2PdfUploadRequest extends MultipartRequest {
    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public HashMap<String, FilePart> getFileParts() {
        // Each call builds a new map with a single part made from the stored name, bytes and
        // content type.
        HashMap map = new HashMap();
        map.put("document", (Object) new FilePart(this.fileName,
                this.fileData, this.contentType));
        return map;
    }



    public final Map<String, String> headers;

    public final String token;

    public final String fileName;

    public final byte[] fileData;

    public final String contentType;

    public Doc2PdfUploadRequest(HashMap<String, String> headers,
                                String token,
                                String fileName,
                                byte[] fileData,
                                String contentType,
                                CallbackAdapter progressListener,
                                ConvertResponseCallback responseCallback,
                                ConvertResponseCallback errorListener) {
        // headers goes to the superclass and is also kept, so getHeaders returns the same map
        // instance the caller passed in.
        super(ConverterSettings.baseUrl(responseCallback.holder) + "/api/converters/doc2pdf",
                headers, progressListener, responseCallback, errorListener);
        this.headers = headers;
        this.token = token;
        this.fileName = fileName;
        this.fileData = fileData;
        this.contentType = contentType;
    }

}
