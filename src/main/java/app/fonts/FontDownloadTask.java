/*
 * Downloads one font file over HTTP in the background into the app's fonts folder, then updates a
 * FontViewHolder row to show it. Callers set context, fontHolder and url before executing.
 * onPreExecute starts the shimmer, doInBackground streams bytes into a temp_-prefixed file and
 * renames it at end of stream, onProgressUpdate shows a percentage, and onPostExecute chooses the
 * row's state. doInBackground returns null when the download finishes or is cancelled and an error
 * text otherwise, and it shares fileName with onPostExecute so both can rebuild the same paths.
 */
package app.fonts;

import android.view.View;
import app.signature.FontViewHolder;
import colors.ColorUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FontDownloadTask extends AsyncTask {
    public Context context;
    public FontViewHolder fontHolder;
    /**
     * Starts unset and is filled by doInBackground; onPostExecute reuses it, so it is still null
     * there when the request failed before a name was chosen.
     */
    public String fileName;
    public String url;

    @Override
    public Object doInBackground(Object[] params) {
        String errorMessage;
        InputStream input = null;
        OutputStream output = null;
        HttpURLConnection connection = null;

        try {
            URL url2 = new URL(this.url);
            connection = (HttpURLConnection) url2.openConnection();
            connection.connect();
            // Only a 200 response is read; any other code goes to the else branch, whose message
            // becomes the task result.
            if (connection.getResponseCode() == 200) {
                String CDisp = connection.getHeaderField("Content-Disposition");
                if (CDisp != null && CDisp.indexOf("=") != -1) {
                    // Takes the text between the first and second '=' of the header, e.g.
                    // attachment; filename=Sample.ttf gives Sample.ttf.
                    this.fileName = CDisp.split("=")[1];
                } else {
                    // 47 is the '/' character code, so this keeps the last path segment of the
                    // URL, e.g. .../fonts/Sample.ttf gives Sample.ttf.
                    this.fileName = this.url.substring(this.url.lastIndexOf(47) + 1, this.url.length());
                }
                // Keeps only the final name component, e.g. dir/Sample.ttf becomes Sample.ttf, so
                // the file lands directly in the fonts folder.
                this.fileName = new File(this.fileName).getName();
                // Empty names and names that refer to a directory are refused before any bytes are
                // read.
                if (this.fileName.isEmpty() || this.fileName.equals(".") || this.fileName.equals("..")) {
                    connection.disconnect();
                    return "Invalid file name";
                }
                // This is -1 when the server sends no length, and in that case no progress is
                // published.
                int lenghtOfFile = connection.getContentLength();
                input = new BufferedInputStream(url2.openStream(), 512);
                File file = new File(context.getFilesDir(), "fonts");
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Bytes go to temp_<name> so a partly written file never has the final name that
                // onPostExecute checks for.
                output = new FileOutputStream(file.getPath() + "/temp_" + this.fileName);
                byte[] data = new byte[512];
                long total = 0;
                // Each pass reads one chunk of up to 512 bytes; end of stream (-1) finalizes and
                // returns, while cancellation breaks out to the cleanup after the loop.
                while (true) {
                    int count = input.read(data);
                    if (count == -1) {
                        output.flush();
                        output.close();
                        input.close();
                        connection.disconnect();
                        String str = file.getAbsoluteFile() + "/";
                        String path = str + this.fileName;
                        String tempPath = str + "temp_" + this.fileName;
                        // The download goes to a temporary file that is renamed once complete
                        if (new File(tempPath).exists()) {
                            new File(tempPath).renameTo(new File(path));
                        }
                        return null;
                    }
                    if (isCancelled()) {
                        break;
                    }
                    total += (long) count;
                    if (lenghtOfFile > 0) {
                        // The percentage uses long arithmetic, e.g. 256000 of 512000 bytes gives
                        // 100*256000/512000 = 50, published as "50".
                        publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) lenghtOfFile)))});
                    }
                    output.write(data, 0, count);
                }
                // Reached only on cancellation: the partial temp file is deleted and null is
                // returned, which onPostExecute treats as success only if the final file exists.
                input.close();
                output.close();
                connection.disconnect();
                new File(file.getPath() + "/temp_" + this.fileName).delete();
                return null;
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("Server returned HTTP ");
                sb.append(connection.getResponseCode());
                sb.append(" ");
                sb.append(connection.getResponseMessage());
                errorMessage = sb.toString();
            }
        } catch (Exception e) {
            // Any exception releases the streams and the connection and returns the exception
            // text, which onPostExecute reads as a failure.
            closeQuietly(input);
            closeQuietly(output);
            if (connection != null) {
                connection.disconnect();
            }
            return e.toString();
        }
        return errorMessage;
    }

    @Override
    public void onPostExecute(Object result) {
        String path = (String) result;
        System.out.println("path: " + path);
        File file = new File(context.getFilesDir(), "fonts");
        String str = file.getAbsoluteFile() + "/";
        String path2 = str + this.fileName;
        // Success needs both a null result and the renamed file on disk; a cancelled download has
        // a null result but no file, so it goes to the last branch.
        if (ColorUtils.fileExists(path2) && path == null) {
            Log.e("TAG", "File download success. Path: " + path2);
            ShimmerFrameLayout shimmerLayout = fontHolder.shimmer;
            Typeface typeface = Typeface.createFromFile(new File(path2));
            fontHolder.fontName.setTypeface(typeface);
            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.stopShimmer();
            fontHolder.fontName.setVisibility(View.VISIBLE);
            fontHolder.downloadedIndicator.setVisibility(View.VISIBLE);
            fontHolder.getBindingAdapter().notifyDataSetChanged();
        } else if (path != null) {
            // On error the leftover temp file is removed and the row goes back to its placeholder
            // state.
            String tempPath = str + "temp_" + this.fileName;
            if (ColorUtils.fileExists(tempPath)) {
                File tempFile = new File(tempPath);
                tempFile.delete();
            }
            fontHolder.shimmer.setVisibility(View.VISIBLE);
            fontHolder.fontName.setVisibility(View.GONE);
            Log.e("TAG", "File download failed file and deleted: " + path2);
        } else {
            fontHolder.shimmer.setVisibility(View.VISIBLE);
            fontHolder.shimmer.startShimmer();
            fontHolder.fontName.setVisibility(View.GONE);
            Log.e("TAG", "File download failed. Path: " + path2);
        }
        Log.e("TAG", "onPostExecute:  finished");
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        fontHolder.shimmer.startShimmer();
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // Values arrive as the String[] passed to publishProgress in doInBackground, holding one
        // percentage.
        String[] strArr = (String[]) values;
        fontHolder.sampleText.setText(strArr[0] + " %");
    }

    /**
     * Closes a possibly null stream and swallows any close error, so the catch block's cleanup
     * keeps going.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
