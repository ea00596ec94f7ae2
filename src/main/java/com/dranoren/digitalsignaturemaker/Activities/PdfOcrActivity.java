/*
 * Loads a PDF chosen through an activity result into the pdf view and copies its text, page by
 * page, into the search input field. onCreate inflates the layout, sets the action bar title and
 * gives four cards a PdfOcrClickListener each, with indexes 0 to 3. When a result with request
 * code 12345 and RESULT_OK arrives, onActivityResult stores its uri in selectedUri and calls
 * extractText. extractText displays the document and then reads its text through an
 * EncryptedPdfReader and iText's PdfTextExtractor. Any exception thrown by extractText ends in a
 * short toast instead of a crash.
 */
package com.dranoren.digitalsignaturemaker.Activities;

import com.dranoren.digitalsignaturemaker.R;
import app.binding.PdfViewerBaseBinding;

import kotlin.jvm.internal.Intrinsics;


import databinding.LayoutBindingInflater;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.dranoren.digitalsignaturemaker.DataBinderMapperImpl;

import com.ads.control.ads.bannerAds.AperoBannerAdView;

import androidx.appcompat.app.ActionBar;
import app.handlers.EncryptedPdfReader;
import app.listeners2.PdfOcrClickListener;
import editing.DocumentConfigurator;
import app.receiver.ActivityHolder;

import java.io.FileNotFoundException;
import java.io.InputStream;

import kotlin.text.StringsKt;

public final class PdfOcrActivity extends ActivityHolder {
    public static final int DEFAULT_INDEX=0;
    /**
     * Request code that onActivityResult matches. Results with any other code only reach super.
     */
    public final int pickRequestCode=12345;
    public PdfViewerBaseBinding binding;
    /**
     * Set only in onActivityResult, just before extractText runs. extractText needs it non-null.
     */
    public Uri selectedUri;

    /**
     * Throws Kotlin's uninitialized-property exception if called before onCreate has assigned
     * binding.
     */
    public final PdfViewerBaseBinding getBinding() {
        PdfViewerBaseBinding pdfViewerBaseBinding = this.binding;
        if (pdfViewerBaseBinding != null) {
            return pdfViewerBaseBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Displays the document first, then opens a second, separate stream from the content resolver
     * for text extraction. Exceptions from the page loop are swallowed, and the search field keeps
     * its old text. The reader is closed in every case. Exceptions outside the loop, such as a
     * failed openInputStream, propagate unchecked through rethrow.
     */
    public final void extractText() throws FileNotFoundException {
        try {
            DocumentConfigurator loader = getBinding().pdfView.fromUri(this.selectedUri);
            // Viewer pages are 0-based, so DEFAULT_INDEX opens the first page.
            loader.defaultPage = DEFAULT_INDEX;
            loader.load();
            boolean sharedState = EncryptedPdfReader.unethicalreading;
            ContentResolver contentResolver = getContentResolver();
            Uri uri = this.selectedUri;
            // A null selectedUri throws here, and that exception also goes through rethrow to the
            // caller.
            Intrinsics.checkNotNull(uri);
            InputStream openInputStream = contentResolver.openInputStream(uri);
            EncryptedPdfReader encryptedPdfReader = new EncryptedPdfReader(openInputStream, null);
            int pageCount = encryptedPdfReader.getNumberOfPages();
            try {
                String string = "";

                // iText numbers pages from 1, so the loop runs 1..pageCount inclusive. A zero-page
                // document sets the field to an empty string.
                for (int pageNumber = 1; pageNumber <= pageCount; pageNumber++) {
                    String pageText = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(encryptedPdfReader, pageNumber);
                    Intrinsics.checkNotNullExpressionValue(pageText, "getTextFromPage(...)");
                    // trim characters <= ' ' from both ends of the page text
                    int endIndex = pageText.length() - 1;
                    int startIndex = 0;
                    boolean startFound = false;
                    // Phase one advances startIndex past characters up to 32, then phase two walks
                    // endIndex back. Example: for "  ab \n", startIndex stops at 2 and endIndex at
                    // 3, giving "ab". An all-blank page ends with startIndex past endIndex, giving
                    // an empty subsequence.
                    while (startIndex <= endIndex) {
                        boolean isBlank = Intrinsics.compare(pageText.charAt(!startFound ? startIndex : endIndex), 32) <= 0;
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                            } else {
                                startIndex++;
                            }
                        } else {
                            if (!isBlank) {
                                break;
                            }
                            endIndex--;
                        }
                    }
                    // trimIndent drops the blank first and last lines, so each pass appends this
                    // page to the text so far and ends with one line break. The 18 leading spaces
                    // are only stripped while no other non-blank line has a smaller indent.
                    StringBuilder sb = new StringBuilder("\n                  ");
                    sb.append(string);
                    sb.append(pageText.subSequence(startIndex, endIndex + 1).toString());
                    sb.append("\n    \n                  ");
                    string = StringsKt.trimIndent(sb.toString());
                }
                // Reached only if every page was extracted without an exception.
                getBinding().searchInput.setText(string);
            } catch (Exception ignored) {
            } finally {
                // Runs whether the loop finished or threw, so the reader is always released.
                encryptedPdfReader.close();
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as FileNotFoundException leave as-is; onActivityResult
            // catches them.
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK.
        if (requestCode == this.pickRequestCode && resultCode == -1) {
            Uri uri;
            if (data != null) {
                uri = data.getData();
            } else {
                uri = null;
            }
            // A null intent or data uri throws outside the try below, so it is not turned into the
            // toast.
            Intrinsics.checkNotNull(uri);
            this.selectedUri = uri;
            try {
                extractText();
            } catch (Exception e) {
                // Covers any exception extractText lets escape, including checked ones passed
                // through rethrow.
                Toast.makeText(this, "Unable to open the document", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        int sDefaultFlags = 0;
        DataBinderMapperImpl dataBinderMapperImpl = LayoutBindingInflater.binderMapper;
        // Inflates activity_pdf_ocr and casts the result to PdfViewerBaseBinding. binding must be
        // set here before any getBinding call.
        Object inflatedBinding = LayoutBindingInflater.inflate(layoutInflater, R.layout.activity_pdf_ocr, null, false);
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(...)");
        this.binding = (PdfViewerBaseBinding) inflatedBinding;
        setContentView(getBinding().root);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.pdf_ocr));
        }
        // The integer tells the shared listener class which action this card runs.
        getBinding().cardTools.setOnClickListener(new PdfOcrClickListener(this, 0));
        getBinding().cardSearch.setOnClickListener(new PdfOcrClickListener(this, 1));
        getBinding().cardSave.setOnClickListener(new PdfOcrClickListener(this, 2));
        getBinding().cardPages.setOnClickListener(new PdfOcrClickListener(this, 3));
        getBinding().adBanner.getClass();
        AperoBannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");
    }
}
