/*
 * Runs in WorkManager as a background job that writes a password-protected copy of one PDF. The
 * constructor reads save_path, input_uri, master_password and password from the input Data. doWork
 * opens the source through the ContentResolver, copies every page into a new document encrypted
 * with AES-128 that allows printing, and reports success. Any exception during the copy yields
 * Result.failure().
 */
package com.dranoren.digitalsignaturemaker.pdftools.protect;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.itextpdf.text.Document;

import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

public class ProtectPdfTask extends Worker {
    public final Context context;
    /**
     * User password needed to open the output; masterPassword is passed to iText as the owner
     * password.
     */
    public final String password;
    public final Uri inputUri;
    public final String savePath;
    public final String masterPassword;

    public ProtectPdfTask(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        this.savePath = getInputData().getString("save_path");
        this.inputUri = Uri.parse(getInputData().getString("input_uri"));
        this.masterPassword = getInputData().getString("master_password");
        this.password = getInputData().getString("password");
        Object isEncrypted = getInputData().getKeyValueMap().get("is_encrypted");
        if (isEncrypted instanceof Boolean){
            boolean test = (boolean) isEncrypted;
        }
    }

    @Override
    public final Result doWork() {
        ParcelFileDescriptor parcelFileDescriptor = null;
        InputStream fis = null;
        PdfReader pdfReader = null;
        FileOutputStream fos = null;
        try {
            // Opening through a file descriptor lets content URIs from a picker be read as a plain
            // stream.
            parcelFileDescriptor = context.getContentResolver().openFileDescriptor(inputUri, "r");
            fis = new FileInputStream(parcelFileDescriptor.getFileDescriptor());
            // The source is opened without an owner password.
            pdfReader = new PdfReader(fis, null);
            fos = new FileOutputStream(savePath);
            Document pdfDocument = new Document();
            PdfCopy pdfWriter = new PdfCopy(pdfDocument, fos);
            PdfWriter.getInstance(new Document(), fos);
            // Encryption is set before the document is opened, as iText requires. The permissions
            // allow printing only.
            pdfWriter.setEncryption(password.getBytes(), masterPassword.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
            pdfDocument.open();
            // iText page numbers start at 1, so a 3-page file copies pages 1, 2 and 3.
            for (int i = 1; i <= pdfReader.getNumberOfPages(); i++){
                pdfWriter.addPage(pdfWriter.getImportedPage(pdfReader, i));
            }
            pdfDocument.close();
            fos.close();
            pdfReader.close();
            fis.close();
            parcelFileDescriptor.close();
        }catch (Exception exception){
            exception.printStackTrace();
            return Result.failure();
        } finally {
            closeQuietly(fos);
            if (pdfReader != null) {
                pdfReader.close();
            }
            closeQuietly(fis);
            closeQuietly(parcelFileDescriptor);
        }
        return Result.success();
    }

    /**
     * Closes the resource if it is non-null and swallows any IOException, so cleanup in finally
     * cannot replace the work result with an exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
