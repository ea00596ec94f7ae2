/*
 * Sets up the scan tabs from the stored document's type. A book shows only tab 0, selects it and
 * switches to book mode. Any other type shows only tab 2 and switches to batch mode. Edit mode
 * hides extra controls.
 */
package app.scan4

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity

suspend fun UpdateTabsContinuation(activity: DocumentScanActivity) {
    val res =
        activity.database
            .documentDao()
            .loadDocument(activity.documentId)
    // A missing document gives a null type, which takes the batch path.
    val type = res?.type
    if (type == DocumentType.BOOK) {
        DocumentScanActivity.showOnlyThisTab(activity.binding.tabLayout2, 0)
        val tab = activity.binding.tabLayout2.getTabAt(0)
        if (tab != null) {
            tab.select()
        }
        DocumentScanActivity.scanMode = DocumentType.BOOK
        DocumentScanActivity.applyTabSelection(activity, tab)
        if (activity.isEditMode) {
            activity.binding.bookGuideLine.setVisibility(8)
            activity.binding.galleryButton.setVisibility(8)
            activity.binding.pageCountLabel.setVisibility(8)
            activity.binding.doneButton.setVisibility(8)
            activity.binding.bookModeLabel.setVisibility(8)
            activity.binding.batchThumbnail.setVisibility(8)
        }
        return
    }
    activity.binding.bookGuideLine.setVisibility(8)
    activity.binding.bookModeLabel.setVisibility(8)
    // The thumbnail ends up visible only outside edit mode, because the branch below overrides
    // this first call.
    activity.binding.batchThumbnail.setVisibility(0)
    if (activity.isEditMode) {
        activity.binding.batchThumbnail.setVisibility(8)
    } else {
        activity.binding.batchThumbnail.setVisibility(0)
    }
    val tab2 = activity.binding.tabLayout2
    DocumentScanActivity.showOnlyThisTab(tab2, 2)
    DocumentScanActivity.scanMode = DocumentType.BATCH
}
