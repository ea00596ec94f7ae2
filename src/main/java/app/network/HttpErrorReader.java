/*
 * Turns a failed HttpURLConnection response into a readable error message, and disconnects the
 * connection on close. readErrorBody returns null for any 2xx status. Otherwise it builds a header
 * naming the URL and status code, then appends the error stream line by line. Since the class
 * implements Closeable, it can sit in try-with-resources so disconnect runs after the body is
 * read.
 */
package app.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {

    public final Object connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    /**
     * Example: a 404 whose error body is the single line not found yields Unable to fetch <url>.
     * Failed with 404, a newline, not found and another newline. An IOException while first
     * reading the status is ignored and the message is built anyway; one raised while building is
     * logged and its message returned.
     */
    public final String readErrorBody() {
        try {
            // Integer division maps 200 to 299 onto 2, so only success codes return null.
            if (((HttpURLConnection) this.connection).getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException unused) {
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Unable to fetch ");
            sb.append(((HttpURLConnection) this.connection).getURL());
            sb.append(". Failed with ");
            sb.append(((HttpURLConnection) this.connection).getResponseCode());
            sb.append("\n");
            InputStream errorStream = ((HttpURLConnection) this.connection).getErrorStream();
            // With no error stream, only the header line is returned.
            if (errorStream == null) {
                return sb.toString();
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder body = new StringBuilder();
            while (true) {
                try {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    body.append(readLine);
                    body.append('\n');
                } catch (Throwable th) {
                    // The reader is closed before the read failure is rethrown; a failure from
                    // close itself is dropped so the original one propagates.
                    try {
                        bufferedReader.close();
                    } catch (Exception unused2) {
                    }
                    throw th;
                }
            }
            try {
                bufferedReader.close();
            } catch (Exception unused3) {
            }
            sb.append(body.toString());
            return sb.toString();
        } catch (IOException e) {
            logging.ErrorLog.error("get error failed ", e);
            return e.getMessage();
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        ((HttpURLConnection) this.connection).disconnect();
    }
}
