package app.documents;

import colors.ColorUtils;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.ActionFlags;

/**
 * Data class representing a page in a document.
 * Each page can have multiple image versions (original, cropped, filtered).
 */
public final class Page {
    /** Page identifier */
    public final int pageId;

    /** URI of the original captured image */
    public final String originalImageUri;

    /** URI of the cropped image */
    public final String croppedImageUri;

    /** URI of the filtered image */
    public final String filteredImageUri;

    /** ID of the parent document */
    public final int documentId;

    /** Order of this page within the document */
    public final int pageNumber;

    /**
     * Creates a new Page instance.
     *
     * @param pageId Page identifier
     * @param originalImageUri URI of original image
     * @param croppedImageUri URI of cropped image
     * @param filteredImageUri URI of filtered image
     * @param documentId Associated document ID
     * @param pageNumber Page order in document
     */
    public Page(int pageId, String originalImageUri, String croppedImageUri,
                String filteredImageUri, int documentId, int pageNumber) {
        this.pageId = pageId;
        this.originalImageUri = originalImageUri;
        this.croppedImageUri = croppedImageUri;
        this.filteredImageUri = filteredImageUri;
        this.documentId = documentId;
        this.pageNumber = pageNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Page)) return false;
        Page page = (Page) o;
        // All six fields take part, including pageNumber. The same image at a different position
        // is therefore a different Page.
        return pageId == page.pageId &&
               Intrinsics.areEqual(originalImageUri, page.originalImageUri) &&
               Intrinsics.areEqual(croppedImageUri, page.croppedImageUri) &&
               Intrinsics.areEqual(filteredImageUri, page.filteredImageUri) &&
               documentId == page.documentId &&
               pageNumber == page.pageNumber;
    }

    @Override
    public int hashCode() {
        // Folds fields in the same set that equals compares. With the three URIs folded into h,
        // documentId 2 and pageNumber 3, the result is (h + 2) * 31 + 3 = 31h + 65.
        int result = pageId * 31;
        result = ColorUtils.accumulateHash(originalImageUri, result, 31);
        result = ColorUtils.accumulateHash(croppedImageUri, result, 31);
        // documentId is added without its own multiplier before the final *31. Swapping a value
        // between documentId and the folded URI part can therefore give the same hash.
        return (ColorUtils.accumulateHash(filteredImageUri, result, 31) + documentId) * 31 + pageNumber;
    }

    @Override
    public String toString() {
        return ActionFlags.appendAndBuild(new StringBuilder("Page(pageId=").append(pageId)
               .append(", originalImageUri=").append(originalImageUri)
               .append(", croppedImageUri=").append(croppedImageUri)
               .append(", filteredImageUri=").append(filteredImageUri)
               .append(", documentId=").append(documentId)
               .append(", pageNumber="), pageNumber, ")");
    }
}
