/*
 * Acts as one click listener for many screens: kind picks a branch, and first and second are cast
 * to the types that branch expects. Branches include returning a chosen signature, toggling a
 * dashboard layout, opening menus and screens, toggling page selections, resetting a progress
 * screen, renumbering page ranges, and closing dialogs or snackbars. Nothing is held between
 * clicks beyond the constructor arguments, so each click reads the current state of the objects it
 * was given.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.SparseBooleanArray
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.PopupMenu
import app.crop.DetailRowViewHolder
import app.documents.Page
import app.gallery.DocumentMenuListener
import app.gallery.MenuDismissListener
import app.gallery.PageAdapter
import app.gallery.PageMenuListener
import app.gallery.PhotoPageViewHolder
import com.permissionx.guolindev.dialog.RationaleDialog
import app.dialog.ProtectPdfDialog
import app.pdf.handlers.PdfPagesAdapter
import app.scan2.PdfToImagesTask as PdfTask
import app.pdf.handlers.ToolViewHolder
import app.pdf.thumbnail.PageSelectViewHolder
import app.pdf.ui.SelectionAdapter
import app.scan.SignatureImageUtils
import app.split.summary.PageRangeSelector
import app.support.PdfFileHelper
import com.permissionx.guolindev.request.ChainTask
import com.dranoren.digitalsignaturemaker.Activities.ViewAllSignaturesActivity
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.dashboard.DashboardFragment
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader.preview.DocsListActivity
import com.dranoren.digitalsignaturemaker.ColorPicker.ColorView
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity
import com.dranoren.digitalsignaturemaker.pdftools.CropOrganizePDFActivity
import com.dranoren.digitalsignaturemaker.pdftools.OrganizePDFActivity
import com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.views.PageRangeView
import com.google.android.material.snackbar.Snackbar
import filepicker.DocumentModel
import filepicker.FileAdapter
import signature.view.BitmapCallback
import signature.view.PathAdapter
import signature.view.SignatureDialogFragment
import java.util.Objects

/**
 * A kind that does not match the types of first and second only fails when the view is clicked,
 * with a ClassCastException inside onClick.
 */
class ClickHandler(val kind: Int, val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val signature = first as String
                val activity = second as ViewAllSignaturesActivity
                // The signature string is used as a file path; if decoding yields no bitmap the
                // activity stays open and nothing else happens.
                val bitmap = BitmapFactory.decodeFile(signature)
                if (bitmap != null) {
                    SignatureImageUtils.lastBitmap = bitmap
                    val resultIntent = activity.getIntent()
                    // -1 is Activity.RESULT_OK; the bitmap is handed over through the static
                    // SignatureImageUtils.lastBitmap rather than in the result intent.
                    activity.setResult(-1)
                    activity.setIntent(resultIntent)
                    activity.finish()
                }
            }

            1 -> {
                val fragmentListener = first as DashboardFragment
                val fragmentRoot = second as View
                // Toggle grid mode and switch icon
                val grid = fragmentListener.gridEnabled
                // The flag is flipped before setupLayout and the icon check, so both use the new
                // value.
                fragmentListener.gridEnabled = !grid
                fragmentListener.setupLayout(fragmentListener.gridEnabled)
                // Update icon based on grid state
                val layoutToggleIcon = fragmentRoot.findViewById<View>(R.id.layout_icon)
                if (fragmentListener.gridEnabled) {
                    (layoutToggleIcon as ImageView).setImageResource(R.drawable.ic_layout_grid)
                } else {
                    (layoutToggleIcon as ImageView).setImageResource(R.drawable.ic_layout_recycle)
                }
            }

            2 -> {
                val modelHome = first as DocumentModel
                val adapter = second as FileAdapter
                // open docs list for this document if available
                if (!modelHome.items.isEmpty()) {
                    PdfFileHelper.document = modelHome
                    val intent = Intent(adapter.context as Context, DocsListActivity::class.java)
                    (adapter.context as Context).startActivity(intent)
                }
            }

            3 -> {
                val adapter = first as PageAdapter
                val groupDocument = second as Page
                // The menu is anchored to the clicked view, and its item clicks go to
                // DocumentMenuListener for this page with the extra argument 0.
                val popupMenu4 = PopupMenu(adapter.activity, view)
                popupMenu4.getMenuInflater().inflate(R.menu.image_file_menu, popupMenu4.getMenu())
                popupMenu4.setOnMenuItemClickListener(
                    DocumentMenuListener(
                        adapter,
                        groupDocument,
                        0
                    )
                )
                popupMenu4.setOnDismissListener(MenuDismissListener())
                popupMenu4.show()
            }

            4 -> {
                val adapter = first as FileAdapter
                val holder = second as PhotoPageViewHolder
                // The position is read at click time, so it reflects the holder's current place in
                // the adapter rather than where it was first bound.
                val pos = holder.getAdapterPosition()
                val popupMenu = PopupMenu(view.getContext(), view)
                val inflater = popupMenu.getMenuInflater()
                inflater.inflate(R.menu.photo_file_menu, popupMenu.getMenu())
                popupMenu.setOnMenuItemClickListener(PageMenuListener(pos, view, adapter))
                popupMenu.show()
            }

            5 -> {
                val cameraListener = first as SelectionAdapter
                val sizeIntPair = second as Pair<Int, Int>
                // The view's tag must hold the row index as an Int, or the cast throws.
                val selectedIndex = view.getTag() as Int
                cameraListener.selectedIndex = selectedIndex
                val cameraActivity = cameraListener.host as DocumentScanActivity
                cameraActivity.configureCameraSize(sizeIntPair)
                // Every row is rebound so the mark on the previously selected row is cleared as
                // well as the new one shown.
                cameraListener.notifyDataSetChanged()
            }

            6 -> {
                val generator = first as PdfTask
                val organizeActivity = second as OrganizePDFActivity
                // After cancelling, the screen is put back into its in-progress layout: result
                // views hidden, progress views shown, and the bar, percentage and hint reset to
                // zero and empty. Each view is read with !!, so any of them being null throws.
                generator.cancel(true)
                val progressView = organizeActivity.infoText!!
                progressView.setVisibility(View.GONE)
                val iconImage = organizeActivity.iconImage!!
                iconImage.setVisibility(View.GONE)
                val openPdfButton = organizeActivity.primaryButton!!
                openPdfButton.setVisibility(View.GONE)
                val tipText = organizeActivity.tipText!!
                tipText.setVisibility(View.GONE)
                val progressBar = organizeActivity.progressBar!!
                progressBar.setVisibility(View.VISIBLE)
                val summaryText = organizeActivity.summaryText!!
                summaryText.setVisibility(View.VISIBLE)
                val actionButton = organizeActivity.actionButton!!
                actionButton.setVisibility(View.VISIBLE)
                val progressBar1 = organizeActivity.progressBar!!
                progressBar1.setProgress(0)
                val summaryText1 = organizeActivity.summaryText!!
                summaryText1.setText("0%")
                val hintText = organizeActivity.hintText!!
                hintText.setText("")
            }

            7 -> {
                val protectActivity = first as ProtectPdfActivity
                val dialog = second as ProtectPdfDialog
                // The chosen file name is cleared before the dialog closes, so the screen is left
                // with no file selected, and the snackbar then asks for a file and password.
                protectActivity.selectedFileName = null
                dialog.dismiss()
                val activity = protectActivity.activity
                // Throws a NullPointerException if the activity is null, before findViewById would
                // be reached.
                Objects.requireNonNull(activity)
                val view2 = activity.findViewById<View>(android.R.id.content)
                val snackBar = Snackbar.make(view2, view2.getResources().getText(R.string.please_select_file_and_enter_password),
                    Snackbar.LENGTH_LONG
                )
                snackBar.show()
            }

            8 -> {
                val vh1 = first as ToolViewHolder
                val splitter = second as PdfPagesAdapter
                val pos1 = vh1.getLayoutPosition()
                // Toggles the row in the selection: a selected position is deleted rather than set
                // to false, so only selected positions stay as entries. Example: position 3
                // unselected gives put(3, true); a second click deletes 3.
                if (((splitter.selection) as SparseBooleanArray).get(pos1, false)) {
                    ((splitter.selection) as SparseBooleanArray).delete(pos1)
                } else {
                    ((splitter.selection) as SparseBooleanArray).put(pos1, true)
                }
                // Only this row is rebound, then the organize toolbar is updated with the new
                // selected count.
                splitter.notifyItemChanged(pos1)
                val organize = splitter.owner as OrganizePDFActivity
                organize.setToolbarMode(splitter.getSelectedCount())
            }

            9 -> {
                val vh2 = first as DetailRowViewHolder
                val splitter1 = second as PdfPagesAdapter
                val pos2 = vh2.getLayoutPosition()
                // Same toggle as the branch above, but the toolbar update goes to the
                // crop-organize screen.
                if (((splitter1.selection) as SparseBooleanArray).get(pos2, false)) {
                    ((splitter1.selection) as SparseBooleanArray).delete(pos2)
                } else {
                    ((splitter1.selection) as SparseBooleanArray).put(pos2, true)
                }
                splitter1.notifyItemChanged(pos2)
                val cropOrganize = splitter1.owner as CropOrganizePDFActivity
                cropOrganize.configureToolbar(splitter1.getSelectedCount())
            }

            10 -> {
                val holder2 = first as PageSelectViewHolder
                val onItemSelect = second as Function2<Boolean, Int, Unit>
                val cb: CompoundButton = holder2.checkBox
                // The checkbox is flipped by hand and the new state, with the row's adapter
                // position, is passed to the callback.
                var checked = !cb.isChecked()
                cb.setChecked(checked)
                onItemSelect.invoke(checked, holder2.getAdapterPosition())
            }

            11 -> {
                val pageView = first as PageRangeView
                val selectorView = second as PageRangeSelector
                val container = pageView.rangeContainer
                // A lone range is never removed; with one child the click does nothing.
                if (container.getChildCount() != 1) {
                    container.removeView(selectorView)
                    // Remaining selectors are renumbered from their new index. Example: with three
                    // ranges, removing the second leaves the former third titled "Range 2".
                    // Children that are not PageRangeSelector are skipped but still take an index.
                    for (i in 0..<container.getChildCount()) {
                        val view3 = container.getChildAt(i)
                        val rs = if (view3 is PageRangeSelector) view3 else null
                        // update titles after removal
                        rs?.setTitleRange("Range " + (i + 1))
                        rs?.setTotalPages(pageView.totalPages)
                        // The remove button is hidden only when a single range is left, so the
                        // last range cannot be removed.
                        if (container.getChildCount() == 1) {
                            rs?.buttonRemove?.visibility = View.GONE
                        } else {
                            rs?.buttonRemove?.visibility = View.VISIBLE
                        }
                    }
                    // The adapter is refreshed once, after all remaining selectors are updated.
                    pageView.refreshAdapter()
                }
            }

            12 -> {
                val target = first as ColorView
                val anchor = second as ImageButton
                val isVisible = target.visibility
                // Only VISIBLE counts as shown; INVISIBLE or GONE both lead to showing the picker,
                // and the button's selected state follows the picker.
                if (isVisible == View.VISIBLE) {
                    target.setVisibility(View.GONE)
                    anchor.setSelected(false)
                } else {
                    target.setVisibility(View.VISIBLE)
                    anchor.setSelected(true)
                }
            }

            13 -> {
                val pathAdapter = first as PathAdapter
                val dialog2 = second as SignatureDialogFragment
                // The listener is cleared before the dialog is dismissed; the cast throws if the
                // adapter's listener is not a BitmapCallback.
                val listener = pathAdapter.listener as BitmapCallback
                listener.clear()
                dialog2.dismiss()
            }

            14 -> {
                val snackbar = first as Snackbar
                val action = second as View.OnClickListener
                // The wrapped listener gets the same clicked view that reached this handler.
                action.onClick(view)
                // The action runs first, then the bar is dismissed.
                snackbar.dismiss()
            }

            else -> {
                // Every kind not matched above, including negative values, lands here and is
                // treated as a rationale dialog closing its permission chain task.
                val dialog = first as RationaleDialog
                val chainTask = second as ChainTask
                dialog.dismiss()
                chainTask.finish()
            }
        }
    }
}
