package store;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import pdf.PdfDocumentInfo;

/**
 * The documents imported into the fill-and-sign screen. Each import is copied into the app's
 * private "documents" folder under its uuid and listed in documents.json there, so that the viewer
 * can reopen it by uuid (intent extra "document_uuid") and the PDF screen can find it again by title. An open
 * document is kept, so that the save draws the elements placed on its pages in the viewer.
 */
public final class DocumentStore {
    private static final String TAG = "DocumentStore";
    private static final String INDEX = "documents.json";
    private static DocumentStore instance;

    public final Context context;
    public final LinkedHashMap<String, SavedDocument> documents = new LinkedHashMap<>();
    /** The documents opened so far by id, with the elements placed on their pages, until stored again. */
    private final LinkedHashMap<String, PdfDocumentInfo> opened = new LinkedHashMap<>();
    private final File folder;

    private DocumentStore(Context context) {
        this.context = context;
        this.folder = new File(context.getFilesDir(), "documents");
        folder.mkdirs();
        readIndex();
    }

    public static synchronized DocumentStore getInstance(Context context) {
        if (instance == null) {
            instance = new DocumentStore(context.getApplicationContext());
        }
        return instance;
    }

    /** Stores the PDF that in gives under id and title, and opens the stored copy. */
    public PdfDocumentInfo importStream(InputStream in, String id, String title) throws IOException {
        return importStream(in, id, title, null);
    }

    /** As above; a password-protected PDF is stored without its protection. */
    public PdfDocumentInfo importStream(InputStream in, String id, String title, String password) throws IOException {
        store(in, id, title, password);
        return open(id);
    }

    /** Stores the PDF without opening it; a failure is only logged. */
    public void importDocument(InputStream in, String id, String title) {
        try {
            store(in, id, title, null);
        } catch (IOException e) {
            Log.e(TAG, "import failed", e);
        }
    }

    public PageRenderer getDocument(String id) throws IOException {
        if (!documents.containsKey(id)) {
            throw new FileNotFoundException("no document " + id);
        }
        return open(id);
    }

    /** Opens a stored document by its uuid or by the path of its stored copy. */
    public PdfDocumentInfo open(String key) throws IOException {
        File file = new File(key);
        String id = key;
        if (file.isAbsolute()) {
            id = file.getName().endsWith(".pdf") ? file.getName().substring(0, file.getName().length() - 4) : file.getName();
        } else {
            SavedDocument saved = documents.get(key);
            file = saved != null ? new File(saved.path) : fileFor(key);
        }
        PdfDocumentInfo document = opened.get(id);
        if (document == null || !document.file.equals(file)) {
            document = new PdfDocumentInfo(context, id, file);
            opened.put(id, document);
        }
        return document;
    }

    /** The first page's thumbnail, beside the other app files as id + ".jpg". */
    public void saveThumbnail(String id, Bitmap bitmap) throws IOException {
        try (OutputStream out = new FileOutputStream(context.getFileStreamPath(id + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private File fileFor(String id) {
        return new File(folder, id + ".pdf");
    }

    private void store(InputStream in, String id, String title, String password) throws IOException {
        File file = fileFor(id);
        opened.remove(id);
        if (password == null) {
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } else {
            try (PDDocument document = PDDocument.load(in, password)) {
                document.setAllSecurityToBeRemoved(true);
                document.save(file);
            }
        }
        documents.put(id, new SavedDocument(id, title, file.getAbsolutePath()));
        writeIndex();
    }

    private void readIndex() {
        File index = new File(folder, INDEX);
        if (!index.exists()) {
            return;
        }
        try (InputStream in = new FileInputStream(index)) {
            byte[] data = new byte[(int) index.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONArray array = new JSONArray(new String(data, 0, read, StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                documents.put(o.getString("uuid"), new SavedDocument(o.getString("uuid"), o.optString("title", ""), o.getString("path")));
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "index unreadable", e);
        }
    }

    private void writeIndex() throws IOException {
        JSONArray array = new JSONArray();
        try {
            for (SavedDocument saved : documents.values()) {
                array.put(new JSONObject().put("uuid", saved.uuid).put("title", saved.title).put("path", saved.path));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        try (OutputStream out = new FileOutputStream(new File(folder, INDEX))) {
            out.write(array.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
