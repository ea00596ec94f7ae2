/*
 * Generic multipart upload to any URL. The caller supplies the headers, the file bytes and content
 * type, and the listeners, and mode only chooses the name of the form part. Progress, success and
 * error reporting are passed through to the superclass.
 */
package app.render;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

public final class MultipartUploadRequest extends MultipartRequest {

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Example: mode 0 yields a map with one entry under "document", and mode 1 or any other value
     * yields one entry under "file". A new map is built on each call.
     */
    @Override
    public HashMap<String, FilePart> getFileParts() {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                HashMap map = new HashMap();
                map.put("document", (Object) new FilePart(this.fileName, this.fileData, this.contentType));
                return map;
            }
            default: {
                HashMap map = new HashMap();
                map.put("file", (Object) new FilePart(this.fileName, this.fileData, this.contentType));
                return map;
            }
        }
    }

    // 0 sends the file as "document", otherwise as "file".
    public final int mode;
    public final Map<String, String> headers;
    public final String fileName;
    public final byte[] fileData;
    public final String contentType;

    public MultipartUploadRequest(String url, HashMap<String, String> headers, String fileName, byte[] fileData, String contentType, ProgressListener progressListener, Response.Listener responseCallback, Response.ErrorListener errorListener, int mode) {
        super(url, headers, progressListener, responseCallback, errorListener);
        this.mode = mode;
        // getHeaders returns this same instance, so changes the caller makes to the map afterwards
        // are seen by the request.
        this.headers = (Map) headers;
        this.fileName = fileName;
        this.fileData = fileData;
        this.contentType = contentType;
    }


}
