/*
 * Sends a POST whose body is multipart/form-data, built from file parts that a subclass returns
 * from getFileParts, keyed by form field name. The boundary comes from the current time and is
 * shared by getBodyContentType and every part header. Each part's bytes are copied in 8 KiB
 * chunks, with progress reported after each chunk. The raw NetworkResponse, with its cache headers
 * parsed, is handed to the listener.
 */
package app.render;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class MultipartRequest extends Request {
    public final String boundary;
    public final Response.Listener listener;
    public final Response.ErrorListener errorListener;
    public final ProgressListener progressListener;
    public Map formFields;

    public MultipartRequest(String url, HashMap params, ProgressListener progressListener, Response.Listener responseCallback, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);
        // The boundary is fixed for the request's lifetime, because both the content type header
        // and the body repeat it.
        this.boundary = "apiclient-" + System.currentTimeMillis();
        this.listener = responseCallback;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
    }

    @Override
    public final void deliverError(VolleyError volleyError) {
        this.errorListener.onErrorResponse(volleyError);
    }

    @Override
    public final void deliverResponse(Object obj) {
        this.listener.onResponse((NetworkResponse) obj);
    }

    @Override
    public final byte[] getBody() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // Each part is written to its own buffer and copied into the body only if it
            // completes. A failing part is therefore skipped whole and logged to Crashlytics,
            // while the other parts still go out.
            Map hashMap = getFileParts();
            if (hashMap.size() > 0) {
                for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                    try {
                        ByteArrayOutputStream partStream = new ByteArrayOutputStream();
                        writePart(new DataOutputStream(partStream), (FilePart) entry.getValue(), (String) entry.getKey());
                        partStream.writeTo(dataOutputStream);
                    } catch (Exception e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
            // The closing boundary is written even when there are no parts. If building the body
            // fails outside a part, null is returned.
            dataOutputStream.writeBytes("--" + this.boundary + "--\r\n");
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return "multipart/form-data;boundary=" + this.boundary;
    }

    public abstract HashMap getFileParts();

    @Override
    public final Response parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            com.android.volley.Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(networkResponse);
            return Response.success(networkResponse, cacheEntry);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Writes one part: a boundary line, Content-Disposition with the field and file name, a
     * Content-Type line only when the type is non-blank, a blank line, the bytes, and a trailing
     * CRLF. writeBytes keeps only the low byte of each char, so names must be ASCII.
     */
    public final void writePart(DataOutputStream dataOutputStream, FilePart filePart, String name) throws IOException {
        dataOutputStream.writeBytes("--" + this.boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + filePart.fileName + "\"\r\n");
        String contentType = filePart.contentType;
        if (contentType != null && !contentType.trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + contentType + "\r\n");
        }
        dataOutputStream.writeBytes("\r\n");
        try (ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(filePart.content)) {
            byte[] buffer = new byte[8192];
            long length = filePart.content.length;
            long written = 0;
            // Progress counts bytes copied into the body buffer. A 20000-byte file reports 8192,
            // 16384 and 20000 against a total of 20000, and empty content reports nothing.
            while (true) {
                int read = byteArrayInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                dataOutputStream.write(buffer, 0, read);
                written += read;
                this.progressListener.onProgress(written, length);
            }
        }
        dataOutputStream.writeBytes("\r\n");
    }
}
