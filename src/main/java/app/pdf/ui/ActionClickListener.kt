/*
 * Handles clicks for three kinds of list rows, picked by kind. Kind 0 saves the chosen language,
 * marks the clicked row and redraws the list. Kind 1 either returns a bookmark's page to the
 * calling screen or opens a nested list of its children. Any other kind opens a crop dialog. That
 * dialog loads its image on a main-thread coroutine and wires its OK and Cancel buttons to their
 * own listeners.
 */
package app.pdf.ui

import kotlinx.coroutines.Dispatchers
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.crop.CropConfirmListener
import app.crop.DetailRowViewHolder
import app.crop.SetCropImageCoroutine
import app.listeners2.DialogActionClickListener
import app.pdf.bookmarks.adapter.BookmarkItemAdapter
import pdfmodel.Bookmark
import app.pdf.handlers.PdfPagesAdapter
import com.dranoren.digitalsignaturemaker.Activities.language.LanguageSelectionActivity
import com.dranoren.digitalsignaturemaker.R
import com.dranoren.digitalsignaturemaker.ralvalor.activity.BookmarksActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionClickListener : View.OnClickListener {
    /**
     * Chooses the branch in onClick, so owner and payload must hold the types that branch casts
     * them to, or the click throws ClassCastException.
     */
    val kind: Int
    val owner: Any
    val payload: Any?
    val position: Int

    constructor(owner: PdfPagesAdapter, position: Int, payload: DetailRowViewHolder) {
        this.kind = 2
        this.owner = owner
        this.position = position
        this.payload = payload
    }

    /**
     * The caller supplies kind directly: kind 0 needs a SelectionAdapter owner and a Language
     * payload, and kind 1 needs a BookmarkItemAdapter owner and a Bookmark payload.
     */
    constructor(owner: Any, payload: Any, position: Int, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.payload = payload
        this.position = position
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val selectLanguage = (payload as Language)
                val activation = (owner as SelectionAdapter).host as LanguageSelectionActivity
                val preference = activation.sharedPref
                val newLanguage = selectLanguage.name
                val editor = preference.edit()
                // apply writes the preference asynchronously, so the call returns before the value
                // reaches disk.
                editor.putString("lastSelectedLanguage", newLanguage)
                editor.apply()

                activation.selectedItem = selectLanguage

                activation.findViewById<TextView>(R.id.btnLanguageSelected).let {
                    // Only "English" changes the button text; any other language leaves the text
                    // unchanged.
                    if (newLanguage == "English") it.text = (activation.getString(R.string.navigation_continue))

                }

               // owner is already known to be a SelectionAdapter from the cast above, so the
               // selection index can be set here without another cast.
               owner.selectedIndex = position
                owner.notifyDataSetChanged()
            }
            1 -> {

                val bookmark = payload as Bookmark
                val bookmarksAdapter = (owner as BookmarkItemAdapter)

                val activity = (bookmarksAdapter).activity
                var bookmarkPage = bookmark.pageIndex

                // When the adapter hides the root, row 0 reports page -1 instead of the bookmark's
                // own pageIndex.
                if (position == 0 && !bookmarksAdapter.showRoot) {
                    bookmarkPage = -1
                }


                val children = bookmark.children
                if (children.size == 0) {
                    val intent = Intent()
                    intent.putExtra("extra_bookmarks_page", bookmarkPage)
                    // The result code 5051 equals the request code used below, so a nested list's
                    // result travels back through the same code.
                    activity.setResult(5051, intent)
                    activity.finish()
                } else {
                    // Open the children in a new list headed by an entry with this bookmark's title
                    val newBookmarkList = ArrayList<Bookmark>()
                    // This entry carries only the title and heads the child list, which is marked
                    // as not being the root.
                    val newBookmark = Bookmark()
                    newBookmark.title = bookmark.title
                    newBookmarkList.add(newBookmark)
                    newBookmarkList.addAll(children)
                    val intent = Intent(activity, BookmarksActivity::class.java)
                    intent.putExtra("pdf_bookmarks", newBookmarkList)
                    intent.putExtra("pdf_bookmarks_root", false)
                    activity.startActivityForResult(intent, 5051)
                }
            }
            else -> {
                val holder = payload as DetailRowViewHolder
                val bookmarkItemAdapter = (owner as PdfPagesAdapter)
                val dialog = Dialog((bookmarkItemAdapter).owner as Activity)
                // A value of 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView.
                dialog.requestWindowFeature(1)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.dialog_crop_view)
                // The view is held in a shared reference so the loading coroutine and the OK
                // listener both work on the same crop view.
                val cropImagePath = Ref.ObjectRef<View>()
                val textView = dialog.findViewById<View>(R.id.cropImageView)
                cropImagePath.element = textView
                // The image loads asynchronously, so the dialog can appear before the crop view is
                // filled.
                CoroutineScope(Dispatchers.Main).launch {
                    SetCropImageCoroutine(
                        cropImagePath, owner, position
                    ).run()
                }

                val dialogbtnOk = dialog.findViewById<Button>(R.id.dialogbtnOk)
                val dialogbtnCancel = dialog.findViewById<Button>(R.id.dialogbtnCancel)
                dialogbtnCancel.setOnClickListener(DialogActionClickListener(dialog, 3))
                dialogbtnOk.setOnClickListener(
                    CropConfirmListener(
                        cropImagePath, holder, bookmarkItemAdapter, position, dialog
                    )
                )
                dialog.show()
            }
        }
    }

}
