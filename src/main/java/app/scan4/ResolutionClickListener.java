/*
 * Handles taps on the four resolution cards of the scan screen, where mode 0 to 3 stands for cards
 * res1 to res4. Each tap first tints that card through the activity, then sets the camera picture
 * size from the shared list of size pairs, using the entry whose index equals the mode. A card
 * whose index lies past the end of the list gets only the tint.
 */
package app.scan4;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import java.util.Collection;
import java.util.List;

public final class ResolutionClickListener implements View.OnClickListener {
    public final int mode;
    public final DocumentScanActivity activity;
    /**
     * Pairs whose first value is a camera Size; index i belongs to card i+1. Only the first value
     * of each pair is read.
     */
    public final List resolutions;

    @Override
    public final void onClick(View it) {

        int i = this.mode;
        List list = this.resolutions;
        DocumentScanActivity documentScanActivity = this.activity;
        switch (i) {
            case 0:
                DocumentType companion = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentScanActivity, "this$0");

                CardView cardView3 = documentScanActivity.getBinding().res1Cardview;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView3, "res1Cardview");
                documentScanActivity.tintCardBackgrounds(cardView3);

                // A null list throws here, after the card has already been tinted.
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                if (!((Collection) list).isEmpty()) {
                    // The first card only requests at least the width and the height of entry 0,
                    // both bounds together, so the camera may still choose a larger size. The
                    // other cards pin one exact size through SizeListFilter.
                    SizeSelector sizeSelector1 = SizeSelectors.and(SizeSelectors.minWidth(((Size) ((kotlin.Pair) list.get(0)).getFirst()).getWidth()), SizeSelectors.minHeight(((Size) ((kotlin.Pair) list.get(0)).getFirst()).getHeight()));
                    documentScanActivity.getBinding().cameraView.setPictureSize(sizeSelector1);
                    return;
                }
                return;
            case 1:
                DocumentType companion2 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentScanActivity, "this$0");

                CardView cardView2 = documentScanActivity.getBinding().res2Cardview;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView2, "res2Cardview");
                documentScanActivity.tintCardBackgrounds(cardView2);
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                // SizeListFilter mode 2 reads index 1, and the size-above-1 guard keeps that read
                // in range.
                if (list.size() > 1) {
                    documentScanActivity.getBinding().cameraView.setPictureSize(new SizeListFilter(list, 2));
                    return;
                }
                return;
            case 2:
                DocumentType companion3 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentScanActivity, "this$0");

                CardView cardView = documentScanActivity.getBinding().res3Cardview;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView, "res3Cardview");
                documentScanActivity.tintCardBackgrounds(cardView);
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                if (list.size() > 2) {
                    // SizeListFilter mode 1 reads index 2, which matches the size-above-2 guard.
                    documentScanActivity.getBinding().cameraView.setPictureSize(new SizeListFilter(list, 1));
                    return;
                }
                return;
            default:
                DocumentType companion4 = DocumentScanActivity.scanMode;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(documentScanActivity, "this$0");

                CardView cardView4 = documentScanActivity.getBinding().res4Cardview;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardView4, "res4Cardview");
                documentScanActivity.tintCardBackgrounds(cardView4);
                kotlin.jvm.internal.Intrinsics.checkNotNull(list);
                if (list.size() > 3) {
                    // SizeListFilter mode 0 reads index 3. This default branch also serves any
                    // mode value other than 0 to 2, so such a listener acts as the fourth card.
                    documentScanActivity.getBinding().cameraView.setPictureSize(new SizeListFilter(list, 0));
                    return;
                }
                return;
        }
    }

    public ResolutionClickListener(DocumentScanActivity documentScanActivity, List list, int i) {
        this.mode = i;
        this.activity = documentScanActivity;
        this.resolutions = list;
    }
}
