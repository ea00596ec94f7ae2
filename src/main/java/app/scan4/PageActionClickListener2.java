/*
 * Handles taps in a page's options sheet on the page slider screen, picking one of eight actions
 * by the int given at construction. Every branch first checks its captured dialog, activity and
 * page for null, then dismisses the sheet before acting, so the sheet is gone even if the action
 * then throws. Five branches use the filtered image, four of them through the app's FileProvider.
 * The last branch deletes all three stored images and then the page record.
 */
package app.scan4;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.dialog.OptionsDialog;
import app.documents.Page;
import app.fingerprint.PdfSharer;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PageActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 6 as listed there, and any other value deletes the page.
     */
    public final int action;
    public final OptionsDialog dialog;
    public final PageSliderActivity activity;
    public final Page page;

    public PageActionClickListener2(OptionsDialog optionsDialog, PageSliderActivity pageSliderActivity, Page page, int i) {
        this.action = i;
        this.dialog = optionsDialog;
        this.activity = pageSliderActivity;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int i2 = this.action;
        Page page = this.page;
        PageSliderActivity pageSliderActivity = this.activity;
        OptionsDialog optionsDialog = this.dialog;
        switch (i2) {
            case 0:
                int i3 = PageSliderActivity.$stable;
                Intrinsics.checkNotNullParameter(optionsDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                optionsDialog.dismiss();
                // Reopens the page in the scanner for editing as part of a batch. The slider is
                // finished so that it is not left underneath the scanner.
                Intent intent = new Intent(pageSliderActivity, DocumentScanActivity.class);
                intent.putExtra("key_document_id", page.documentId);
                intent.putExtra("key_page_id", page.pageId);
                intent.putExtra("batch", "batch");
                intent.putExtra("edit_document", true);
                // key_document_id and key_page_id are the same extra keys that case 2 uses, so
                // both receiving screens find the page by these names.
                pageSliderActivity.startActivity(intent);
                pageSliderActivity.finish();
                return;
            case 1:
                i = PageSliderActivity.$stable;
                Intrinsics.checkNotNullParameter(optionsDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                optionsDialog.dismiss();
                // getUriForFile throws IllegalArgumentException if the path lies outside the roots
                // the provider is configured to share. This branch does not check that the file
                // exists.
                Uri uriForFile = FileProvider.getUriForFile(pageSliderActivity, "com.dranoren.signaturemakerpro.provider", new File(page.filteredImageUri));
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setDataAndType(uriForFile, "image/*");
                intent2.addFlags(1);
                // With no chooser, startActivity throws ActivityNotFoundException when no app
                // handles viewing images.
                pageSliderActivity.startActivity(intent2);
                return;
            case 2:
                int i4 = PageSliderActivity.$stable;
                Intrinsics.checkNotNullParameter(optionsDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                optionsDialog.dismiss();
                // Opens the rotate and crop screen for this page without the batch extra, then
                // finishes the slider as case 0 does.
                Intent intent3 = new Intent(pageSliderActivity, RotateAndCropActivity.class);
                intent3.putExtra("key_document_id", page.documentId);
                intent3.putExtra("key_page_id", page.pageId);
                intent3.putExtra("edit_document", true);
                pageSliderActivity.startActivity(intent3);
                pageSliderActivity.finish();
                return;
            case 3:
                i = PageSliderActivity.$stable;
                Intrinsics.checkNotNullParameter(optionsDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                optionsDialog.dismiss();
                String str = page.filteredImageUri;
                Intrinsics.checkNotNullParameter(str, "imagePath");
                File file = new File(str);
                // If the filtered image is missing, the tap does nothing beyond closing the sheet.
                if (file.exists()) {
                    Intent intent4 = new Intent("android.intent.action.EDIT");
                    intent4.setDataAndType(FileProvider.getUriForFile(pageSliderActivity, "com.dranoren.signaturemakerpro.provider", file), "image/*");
                    // The write grant lets the chosen editor save into the shared URI as well as
                    // read it.
                    intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    pageSliderActivity.startActivity(Intent.createChooser(intent4, "Edit Image"));
                    return;
                }
                return;
            case 4:
                i = PageSliderActivity.$stable;
                Intrinsics.checkNotNullParameter(optionsDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                optionsDialog.dismiss();
                Uri uriForFile3 = FileProvider.getUriForFile(pageSliderActivity, "com.dranoren.signaturemakerpro.provider", new File(page.filteredImageUri));
                // checkNotNull throws if getUriForFile gave null, before any intent is sent.
                Intrinsics.checkNotNull(uriForFile3);
                // Case 4 shares the image through any app the chooser offers; case 6 below sends
                // the same kind of SEND intent with an email subject and text added.
                Intent intent5 = new Intent("android.intent.action.SEND");
                intent5.setType("image/*");
                intent5.putExtra("android.intent.extra.STREAM", uriForFile3);
                intent5.addFlags(1);
                // createChooser makes the user pick the target app each time and shows the given
                // title.
                pageSliderActivity.startActivity(Intent.createChooser(intent5, "Share File"));
                return;
            case 5:
                i = PageSliderActivity.$stable;
                Intrinsics.checkNotNullParameter(optionsDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                optionsDialog.dismiss();
                // Hands the filtered image file to PdfSharer for export; no existence check is
                // made here.
                new PdfSharer(pageSliderActivity).exportPdf(new File(page.filteredImageUri));
                return;
            case 6:
                i = PageSliderActivity.$stable;
                Intrinsics.checkNotNullParameter(optionsDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                optionsDialog.dismiss();
                String str2 = page.filteredImageUri;
                Intrinsics.checkNotNullParameter(str2, "imagePath");
                Intent intent6 = new Intent("android.intent.action.SEND");
                intent6.setType("image/*");
                Uri uriForFile2 = FileProvider.getUriForFile(pageSliderActivity, "com.dranoren.signaturemakerpro.provider", new File(str2));
                Intrinsics.checkNotNull(uriForFile2);
                intent6.putExtra("android.intent.extra.STREAM", uriForFile2);
                // The subject and text are fixed strings that fill the email draft.
                intent6.putExtra("android.intent.extra.SUBJECT", "Image Shared via Email");
                intent6.putExtra("android.intent.extra.TEXT", "Check out this image!");
                pageSliderActivity.startActivity(Intent.createChooser(intent6, "Share Image via Email"));
                return;
            default:
                i = PageSliderActivity.$stable;
                Intrinsics.checkNotNullParameter(optionsDialog, "$bottomSheetDialog");
                Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                Intrinsics.checkNotNullParameter(page, "$page");
                optionsDialog.dismiss();
                // The original, cropped and filtered images are each deleted only if present. The
                // result of delete is ignored, so a file that cannot be removed stays on disk
                // without notice.
                String str3 = page.originalImageUri;
                Intrinsics.checkNotNullParameter(str3, "filePath");
                File file2 = new File(str3);
                if (file2.exists()) {
                    file2.delete();
                }
                String str4 = page.croppedImageUri;
                Intrinsics.checkNotNullParameter(str4, "filePath");
                File file3 = new File(str4);
                if (file3.exists()) {
                    file3.delete();
                }
                String str5 = page.filteredImageUri;
                Intrinsics.checkNotNullParameter(str5, "filePath");
                File file4 = new File(str5);
                if (file4.exists()) {
                    file4.delete();
                }
                // Removes the page record on the main dispatcher once its files are gone.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageRemover(pageSliderActivity, page, null));
                return;
        }
    }
}
