/*
 * Handles the Uri returned by one of two pickers on the watermark screen, with the branch fixed by
 * kind. The image branch loads the picked file into imageBitmap, shows it in an icon view,
 * relabels the screen, and applies the watermark to the current preview. The PDF branch stores the
 * Uri, hides rightPanel and shows the preview and settings layouts, and renders page 0 into a new
 * preview bitmap. It then records the page count, updates the print menu item and page labels,
 * attaches click listeners to four icons, and applies the watermark. A null Uri leaves everything
 * unchanged.
 */
package app.watermark.ui;

import android.view.View;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.activity.result.ActivityResultCallback;

import app.binding.ActivityWatermarkBinding;
import app.imageutil.MediaUtils;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

/* Kind 0 receives a picked watermark image, any other kind a picked PDF document. */
public final class WatermarkUriCallback implements ActivityResultCallback<Uri> {
    public final WatermarkActivity activity;
    public final int kind;

    public WatermarkUriCallback(WatermarkActivity this$0, int kind) {
        this.kind = kind;
        this.activity = this$0;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        switch (this.kind) {
            case 0:
                int i = WatermarkActivity.classInitTrigger;
                WatermarkActivity this$0 = this.activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null Uri means no image was picked, so the method returns without touching the
                // bitmap or any view.
                if (uri != null) {
                    // imageBitmap is replaced before applyWatermark runs on the existing
                    // previewBitmap. The icon view gets the Uri itself rather than the loaded
                    // bitmap.
                    this$0.imageBitmap = MediaUtils.loadFlattenedBitmap(this$0, uri);
                    ActivityWatermarkBinding settingsScreenBinding = this$0.binding;
                    if (settingsScreenBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsScreenBinding.deleteIcon.setImageURI(uri);
                    ActivityWatermarkBinding settingsScreenBinding2 = this$0.binding;
                    if (settingsScreenBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsScreenBinding2.labelOne.setText(this$0.getString(R.string.text_image));
                    this$0.applyWatermark(this$0.previewBitmap);
                    return;
                }
                return;
            default:
                int i10 = WatermarkActivity.classInitTrigger;
                WatermarkActivity this$02 = this.activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (uri != null) {
                    // The Uri is stored on the activity and read back below. That read throws only
                    // if the field were still unset.
                    this$02.uri = uri;
                    ActivityWatermarkBinding settingsScreenBinding3 = this$02.binding;
                    if (settingsScreenBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The visibility changes happen first, so the preview and settings layouts are
                    // shown even when rendering below leaves previewBitmap null.
                    settingsScreenBinding3.rightPanel.setVisibility(View.GONE);
                    ActivityWatermarkBinding settingsScreenBinding4 = this$02.binding;
                    if (settingsScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsScreenBinding4.layoutPreviewPdf.setVisibility(View.VISIBLE);
                    ActivityWatermarkBinding settingsScreenBinding5 = this$02.binding;
                    if (settingsScreenBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsScreenBinding5.layoutWatermark.setVisibility(View.VISIBLE);
                    this$02.hasPdfAttachment = true;
                    Uri displayUri = this$02.uri;
                    if (displayUri == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uri");
                        throw null;
                    }
                    Bitmap bitmap = null;
                    try {
                        // Opening the file read-only may throw IOException or SecurityException.
                        // Both are caught and leave the preview null. If the resolver returns a
                        // null descriptor, rendering is skipped in the same way.
                        ParcelFileDescriptor parcelFileDescriptor = this$02.getContentResolver().openFileDescriptor(displayUri, "r");
                        if (parcelFileDescriptor != null) {
                            PdfRenderer renderer = null;
                            PdfRenderer.Page page = null;
                            // The finally block closes the page, then the renderer, then the
                            // descriptor. PdfRenderer requires a page to be closed before its
                            // renderer, and allows only one page open at a time.
                            try {
                            renderer = new PdfRenderer(parcelFileDescriptor);
                            // Only page 0 is rendered. Its size in points becomes the bitmap size,
                            // so a 612 by 792 page gives a 612x792 ARGB_8888 bitmap.
                            page = renderer.openPage(0);
                            // pageStep and endPage both receive the page count, so a 5-page file
                            // sets both to 5. labelThree later shows pageStep.
                            this$02.pageStep = this$02.endPage = renderer.getPageCount();
                            int width = page.getWidth();
                            int height = page.getHeight();
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
                            this$02.originalBitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            // Mode 1 is PdfRenderer.RENDER_MODE_FOR_DISPLAY. With null for both
                            // the clip and the transform, the whole page is scaled to fill the
                            // bitmap.
                            page.render(bitmap, null, null, 1);
                            } finally {
                            if (page != null) {
                                page.close();
                            }
                            if (renderer != null) {
                                renderer.close();
                            }
                            parcelFileDescriptor.close();
                            }
                        }
                    } catch (IOException | SecurityException e) {
                        e.printStackTrace();
                        bitmap = null;
                    }
                    // previewBitmap is null when no descriptor was returned or when opening or
                    // rendering threw IOException or SecurityException. applyWatermark at the end
                    // receives that value either way.
                    this$02.previewBitmap = bitmap;
                    this$02.hasPdfAttachment = true;
                    ActivityWatermarkBinding settingsScreenBinding6 = this$02.binding;
                    if (settingsScreenBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The print menu item follows hasPdfAttachment, which is true on this path, so
                    // it becomes visible once a PDF is picked.
                    settingsScreenBinding6.toolbar.getMenu().findItem(R.id.print_option).setVisible(this$02.hasPdfAttachment);
                    ActivityWatermarkBinding settingsScreenBinding7 = this$02.binding;
                    if (settingsScreenBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // statusText shows startPage, which this method never changes, while
                    // labelThree shows the page count.
                    settingsScreenBinding7.statusText.setText(String.valueOf(this$02.startPage));
                    ActivityWatermarkBinding settingsScreenBinding8 = this$02.binding;
                    if (settingsScreenBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsScreenBinding8.labelThree.setText(String.valueOf(this$02.pageStep));
                    ActivityWatermarkBinding settingsScreenBinding9 = this$02.binding;
                    if (settingsScreenBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The four icons get WatermarkClickListener instances that differ only in
                    // kind, 13 to 16. They are attached only after a PDF is picked, and picking
                    // another PDF replaces them.
                    settingsScreenBinding9.flashIcon.setOnClickListener(new WatermarkClickListener(this$02, 13));
                    ActivityWatermarkBinding settingsScreenBinding10 = this$02.binding;
                    if (settingsScreenBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsScreenBinding10.helpIcon.setOnClickListener(new WatermarkClickListener(this$02, 14));
                    ActivityWatermarkBinding settingsScreenBinding11 = this$02.binding;
                    if (settingsScreenBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsScreenBinding11.arrowIcon.setOnClickListener(new WatermarkClickListener(this$02, 15));
                    ActivityWatermarkBinding settingsScreenBinding12 = this$02.binding;
                    if (settingsScreenBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    settingsScreenBinding12.infoIcon.setOnClickListener(new WatermarkClickListener(this$02, 16));
                    // The watermark is applied last, after the bitmap, page state, menu and
                    // listeners are all set.
                    this$02.applyWatermark(this$02.previewBitmap);
                    return;
                }
                return;
        }
    }
}
