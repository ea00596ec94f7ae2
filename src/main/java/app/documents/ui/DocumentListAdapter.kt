/*
 * Adapts a DocumentGroup to a RecyclerView as a single list, with the group's folders first and
 * its documents after them. setFiles loads a group, sets every listed path's entry in checkedMap
 * to false and then copies in the favourite flags stored in the database. onBindViewHolder turns
 * each position into a File, fills in its name, date, size and preview by extension, and attaches
 * click listeners that receive this adapter. fileList holds the group last passed to setFiles,
 * while files holds the group on screen, which applySelectionFilter can narrow. The adapter also
 * builds the delete, rename and file-information dialogs used by the item menus.
 */
package app.documents.ui

import com.dranoren.digitalsignaturemaker.R
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdUtils
import app.prefs.GalleryPrefs
import app.ads4.BillingManager
import app.documentviewer.MultiActionDialogListener
import app.document.DocumentItem
import app.events.EventListener
import app.files.DocumentGroup
import app.files.FileItem
import app.filter.SearchFilter
import app.gallery.GalleryClickListener
import model.document.DocumentKind
import app.receiver.AlertDialogBuilder
import app.scan.SignatureImageUtils
import app.scan2.DialogClickListener
import app.selection.FileSelectionListener
import com.bumptech.glide.Glide
import com.dranoren.digitalsignaturemaker.database.AppDatabase
import com.google.android.material.checkbox.MaterialCheckBox
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentListAdapter(
    context: Activity,
    val is_SignDoctype: DocumentKind,
    @JvmField val imageFragment: FileSelectionListener,
    val listener: EventListener?,
    val gridLayout: Boolean
) : RecyclerView.Adapter<FileViewHolder>(), Filterable {
    @JvmField val context: Context?
    var fileList = DocumentGroup()
    /**
     * The group currently shown; getItemCount and onBindViewHolder read it. setFiles sets it and
     * fileList to the same group, and applySelectionFilter replaces only this one.
     */
    @JvmField var files: DocumentGroup? = DocumentGroup()
    /**
     * Receives onSelectionCleared after a rename and when the selection filter is turned off; it
     * must be set before either runs.
     */
    @JvmField var callback: FileItemCallback? = null
    /**
     * Controls whether onBindViewHolder shows each card's selection checkbox; setFiles turns it
     * off.
     */
    @JvmField var selectionMode: Boolean = false
    /**
     * Maps a file path to its favourite flag, as shown by each row's checkBox; setFiles and
     * setFavorite write it, and applySelectionFilter reads it.
     */
    val checkedMap = HashMap<String?, Boolean?>()

    /** The kind of files listed, as the item menus read it. */
    @JvmField val docType: DocumentKind = is_SignDoctype

    /** Where the item menu's print action hands a file. */
    @JvmField val fileHandler: EventListener? = listener

    init {
        this.context = context
    }

    /**
     * Asks for confirmation before a delete; the positive button gets the file and this adapter,
     * and the negative button gets DialogClickListener(1).
     */
    fun showDeleteDialog(file: File) {
        val builder = AlertDialogBuilder(context)
        builder.setMessage(R.string.delete_data_msg)
        builder.setPositiveButton(
            "Delete",
            MultiActionDialogListener(
                file,
                this
            )
        )
        builder.setNegativeButton("Cancel", DialogClickListener(1))
        builder.show()
    }


    // Keeps only the entries marked in checkedMap; otherwise hands over to the callback
    fun applySelectionFilter(checked: Boolean) {
        // Builds a new group from the documents and folders whose path is flagged true in
        // checkedMap, keeping their order; a path with no entry in the map is not looked up by a
        // default.
        if (checked) {
            val selectedDocs = ArrayList<FileItem?>()
            for (documentItem in files!!.documents) {
                if (checkedMap[documentItem.getmFile().absolutePath]!!) {
                    selectedDocs.add(documentItem)
                }
            }

            val selectedImages = ArrayList<FileItem?>()
            for (imageItem in files!!.folders) {
                if (checkedMap[imageItem.getmFile().absolutePath]!!) {
                    selectedImages.add(imageItem)
                }
            }

            val filteredDocumentGroup = DocumentGroup()
            filteredDocumentGroup.documents = selectedDocs
            filteredDocumentGroup.folders = selectedImages

            // Only the shown group changes; fileList still holds the full group from setFiles.
            files = filteredDocumentGroup
            notifyDataSetChanged()
        } else {
            callback!!.onSelectionCleared()
        }
    }

    // Favourite state is kept in checkedMap and persisted in the Document table
    fun setFavorite(path: String, favorite: Boolean) {
        // Updates the in-memory flag first, so rows bound afterwards show the new state whatever
        // the database calls do.
        val db = AppDatabase.Companion.getInstance(context)

        checkedMap[path] = favorite
        if (favorite) {

            // Inserts a row only when no row exists for this path, so marking the same file twice
            // does not add a duplicate.
            if (db.documentDao().isFileExit(path) == 0) {
                db.documentDao().insert(
                    DocumentItem(
                        0, File(path).name, path, true, 1
                    )
                )
            }

        } else {
            // Clearing a favourite removes the stored row by path rather than updating its flag.
            db.documentDao().deleteByPath(path)

        }


    }


    /**
     * Renames fileToRename inside its own folder and then clears the selection through the
     * callback.
     */
    fun renameFile(name: String, extension: String, fileToRename: File) {
        val parentDir = fileToRename.parentFile
            if (parentDir.exists()) {
            val currentFile = File(parentDir, fileToRename.name)
            // Adds the extension only when the typed name lacks it: "report" with ".pdf" gives
            // "report.pdf", and "report.pdf" is kept as is.
            val newFile = if (name.endsWith(extension)) {
                File(parentDir, name)
            } else {
                File(parentDir, name + extension)
            }

            if (currentFile.exists()) {
                currentFile.renameTo(newFile)
            }
            // Runs whenever the parent folder exists, including when the file itself was missing
            // and nothing was renamed.
            callback!!.onSelectionCleared()
        }
    }

    fun setFiles(fileList: DocumentGroup) {
        // Loading a new group always leaves selection mode.
        selectionMode = false
        this.fileList = fileList
        this.files = fileList

        // Reads the favourite rows from the Document table with a flag value of 1.
        val getFav = AppDatabase.Companion.getInstance(context).documentDao()
            .getFav(1)

        // Every listed document and folder starts as not favourite; keys left from earlier groups
        // stay in the map.
        for (documentItem in files!!.documents) {
            checkedMap[documentItem.path()] = false
            Log.d("TAG", "getFav: " + documentItem.getmFile().absolutePath)
        }

        for (item in files!!.folders) {
            checkedMap[item.path()] = false
        }

        for (item in getFav) {

            Log.d("TAG", item.path + " getFav: " + item.favorite)
            // Only favourites whose path is in the new group are copied, so stored favourites for
            // other files add no entries.
            if (checkedMap[item.path] != null)
                checkedMap[item.path] = item.favorite
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        // Searching is handled by SearchFilter, which gets this adapter.
        return SearchFilter(1, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        val view: View
        val holder: FileViewHolder
        // Grid and list layouts differ only in the inflated layout; both use the same holder type.
        if (gridLayout) {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_document_grid, parent, false)
            holder = FileViewHolder(this, view)
        } else {
            view =
                LayoutInflater.from(parent.context).inflate(R.layout.single_document_row, parent, false)
            holder = FileViewHolder(this, view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        // Counts folders plus documents, which matches the position split in onBindViewHolder; an
        // absent group gives 0.
        return if (files != null) (files!!.folders.size) + (files!!.documents.size) else 0
    }

    /**
     * Shows a rename dialog whose confirm button passes the typed text, file, extension and dialog
     * to RenameConfirmListener.
     */
    fun showRenameDialog(selectedFile: File, extension: String) {
        val builder = AlertDialogBuilder(context)
        val inflater = (context as Activity).layoutInflater
        val dialogView =
            inflater.inflate(R.layout.rename_document_dialog, null)
        builder.setView(dialogView)

        val etNewFileName =
            dialogView.findViewById<View>(R.id.rename_input) as EditText
        // The field starts with the full current name, extension included, and the cursor is moved
        // to its end.
        etNewFileName.setText(selectedFile.name)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // The dialog can't be dismissed by touching outside it or by the back button, so only its
        // two buttons close it.
        dialog.setCancelable(false)

        val r = GalleryPrefs.hasRated
        val purchased = BillingManager.getInstance().purchasesUpdated

        // The ad container is only filled for users without a purchase
        if (!purchased) {
            AdUtils.loadNativeAd(
                context,
                dialogView.findViewById<LinearLayout?>(R.id.banner_container)
            )
        } else {
            dialogView.findViewById<View>(R.id.banner_container).visibility = View.GONE
        }
        etNewFileName.setSelection(etNewFileName.length())
        val btnRename = dialogView.findViewById<View>(R.id.rename_confirm) as TextView
        btnRename.setOnClickListener(
            RenameConfirmListener(
                etNewFileName,
                this, selectedFile, extension, dialog
            )
        )

        val btnCancel = dialogView.findViewById<View>(R.id.rename_cancel) as TextView
        btnCancel.setOnClickListener(
            DismissDialogListener(
                dialog
            )
        )

        dialog.show()
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        // Positions below the folder count are folders; the rest index documents by subtracting
        // that count. With 3 folders, position 4 binds documents[1].
        val listSize = files!!.folders.size
        val isCheckedMap = checkedMap
        val size = holder.size
        val name = holder.name
        val tvDate = holder.date
        val extension = holder.typeIcon
        val checkBox = holder.checkBox
        val thumbnail = holder.thumbnail
        val previewImage = holder.preview
        val context = context!!
        val file: File
        // The first entries come from files, the rest from documents
        if (position < listSize) {
            previewImage.setImageResource(R.drawable.ic_doc_folder)
            thumbnail.visibility = View.GONE
            file = files!!.folders[position].getmFile()
            name.text = file.name
            extension.visibility = View.VISIBLE
            tvDate.visibility = View.GONE
            val lastModifiedMs = files!!.folders[position].getmFile().lastModified()
            // The holder's size view carries the last-modified time as a 12-hour clock with AM/PM,
            // for example "2020-01-05 03:07 PM".
            size.text =
                DateFormat.format("yyyy-MM-dd hh:mm a", Date(lastModifiedMs))

            // A missing map entry shows as unchecked.
            checkBox.isChecked = isCheckedMap[files!!.folders[position].getmFile().absolutePath] == true
            checkBox.tag = position
            checkBox.setOnClickListener(FileItemClickListener(this, holder, 0))
            // Folder rows get listener type 0 and document rows type 1, for both the menu and the
            // checkbox.
            extension.setOnClickListener(FileMenuClickListener(this, file, 0))
        } else {
            extension.visibility = View.VISIBLE
            previewImage.background = null
            name.text =
                files!!.documents[position - (files!!.folders.size)].getmFile().name

            file = files!!.documents[position - files!!.folders.size].getmFile()
            tvDate.visibility = View.VISIBLE
            // Image files get the image badge; document formats set their own badge further down.
            val isImage =
                file.name.endsWith(
                    ".png"
                ) || file.name.endsWith(".jpg") || file.name.endsWith(
                    ".jpeg"
                ) || file.name.endsWith(".webp")
            if (file.name.endsWith(".png") || isImage) {
                thumbnail.visibility = View.VISIBLE
                thumbnail.setImageResource(R.drawable.ic_badge_image)
            } else {
                thumbnail.visibility = View.GONE
            }
            // In document rows the date view shows the byte size from formatSize, and the size
            // view shows the time below.
            tvDate.text = formatSize(file.length())

            val lastModifiedMs = file.lastModified()
            size.text =
                DateFormat.format("yyyy-MM-dd hh:mm a", Date(lastModifiedMs))

            // Only the DOCUMENT kind picks previews by extension; every other kind hands the file
            // straight to Glide.
            if (is_SignDoctype == DocumentKind.DOCUMENT) {
                previewImage.visibility = View.VISIBLE
                try {
                    if (file.name.endsWith(".pptx") ||
                        file.name.endsWith(".docx") ||
                        file.name.endsWith(".xlsx")
                    ) {
                        thumbnail.visibility = View.VISIBLE
                        if (file.name.endsWith(".docx")) {
                            previewImage.setImageResource(R.drawable.ic_preview_word)
                            thumbnail.setImageResource(R.drawable.ic_badge_word)
                        } else if (file.name.endsWith(".xlsx")) {
                            previewImage.setImageResource(R.drawable.ic_preview_excel)
                            thumbnail.setImageResource(R.drawable.ic_badge_excel)
                        } else if (file.name.endsWith(".pptx")) {
                            previewImage.setImageResource(R.drawable.ic_preview_ppt)
                            thumbnail.setImageResource(R.drawable.ic_badge_ppt)
                        }
                    } else if (file.name.endsWith(".pdf")) {
                        // The PDF thumbnail task is started from an IO coroutine and receives the
                        // holder and this adapter.
                        CoroutineScope(Dispatchers.IO)
                            .launch {
                                PdfThumbnailTask(
                                    file,
                                    holder,
                                    this@DocumentListAdapter
                                ).execute()
                            }
                    } else if (file.name.endsWith(".jpg")) {
                        // Glide first shows a thumbnail at 30% of full size, then the full image.
                        Glide.with(context)
                            .`as`(
                                Drawable::class.java
                            ).load(file).thumbnail(0.3f).into(previewImage)
                    } else if (file.name.endsWith(".png")) {
                        Glide.with(context)
                            .`as`(
                                Drawable::class.java
                            ).load(file).thumbnail(0.3f).into(previewImage)
                    } else if (file.name.endsWith(".webp")) {
                        Glide.with(context)
                            .`as`(
                                Drawable::class.java
                            ).load(file).thumbnail(0.3f).into(previewImage)
                    }
                } catch (ignored: Exception) {
                }
                // Checked outside the try, so text files get their badge and preview even if an
                // earlier step threw.
                if (file.name.endsWith(".txt")) {
                    thumbnail.visibility = View.VISIBLE
                    thumbnail.setImageResource(R.drawable.ic_badge_text)
                    previewImage.setImageResource(R.drawable.ic_preview_text)
                }
            } else {
                // Non-document kinds always show a preview loaded by Glide.
                previewImage.visibility = View.VISIBLE
                Glide.with(context)
                    .`as`(
                        Drawable::class.java
                    ).load(file).thumbnail(0.3f).into(previewImage)
            }
            extension.tag = position
            extension.setOnClickListener(FileMenuClickListener(this, file, 1))
            val b = isCheckedMap[file.absolutePath] == true
            if (b) {
                checkBox.isChecked = true
            } else {
                checkBox.isChecked = false
            }

            checkBox.tag = position
            checkBox.setOnClickListener(FileItemClickListener(this, holder, 1))
        }
        // The long-press listener receives the holder, this adapter and the bound file, and is set
        // on folders and documents alike.
        holder.itemView.setOnLongClickListener(
            FileLongClickListener(
                holder, this, file
            )
        )
        val cardView: CardView = holder.cardView
        val selectCheckBox: MaterialCheckBox = holder.selectCheckBox

        // Cards of files in this list get the selected colour and a ticked checkbox during
        // selection mode.
        val processedFiles =
            SignatureImageUtils.processedFiles

        // Each non-matching processed file resets the checkbox and card colour. The loop stops at
        // the first matching entry, so its state is kept after the loop.
        for (processedFile in processedFiles) {
            // Paths are compared by their characters, so only an exact match of absolute paths
            // counts.
            if (file.absolutePath.contentEquals((processedFile as File).absolutePath)) {
                if (selectionMode) {
                    selectCheckBox.visibility = View.VISIBLE
                    selectCheckBox.isChecked = true
                    cardView.setCardBackgroundColor(
                        context.resources.getColor(R.color.doc_card_selected)
                    )
                } else {
                    selectCheckBox.visibility = View.GONE
                    selectCheckBox.isChecked = false
                    cardView.setCardBackgroundColor(
                        context.resources.getColor(R.color.doc_card_normal)
                    )
                }
                break
            } else {
                selectCheckBox.visibility = View.GONE
                selectCheckBox.isChecked = false
                cardView.setCardBackgroundColor(context.resources.getColor(R.color.doc_card_normal))
            }
        }

        // Outside selection mode every card is reset, overriding the loop. In selection mode only
        // visibility is set, so the tick and colour come from the loop, or from the view's
        // previous bind when the list is empty.
        if (selectionMode) {
            selectCheckBox.visibility = View.VISIBLE
        } else {
            selectCheckBox.visibility = View.GONE
            selectCheckBox.isChecked = false
            cardView.setCardBackgroundColor(context.resources.getColor(R.color.doc_card_normal))
        }

        // The selection checkbox uses GalleryClickListener type 1 with the holder, file and
        // adapter.
        selectCheckBox.setOnClickListener(
            GalleryClickListener(
                1,
                holder, file, this
            )
        )
    }

    companion object {
        @JvmStatic
        fun formatSize(bytes: Long): String {
            // Zero and negative counts skip the logarithm, which would be undefined for them.
            if (bytes <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            // Picks the unit index as floor(log base 1024 of bytes): 1536 gives log10 3.19 divided
            // by 3.01, which is 1, so kB is used.
            val digitGroups: Int = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
            // Divides by 1024 to that power: 1536 / 1024 gives "1.5 kB", and 500 stays at index 0
            // and gives "500 B".
            return DecimalFormat("#,##0.#").format(
                bytes / 1024.0.pow(digitGroups.toDouble())
            ) + " " + units[digitGroups]
        }

        @JvmStatic
        fun showFileInfo(context: Context?, file: File) {
            val fileName = file.name
            val filePath = file.absolutePath
            val fileSize =
                formatSize(file.length())
            AlertDialogBuilder(context)
                .setTitle("File Information")
                .setMessage(
                    Html.fromHtml(
                        "<b>File Name: </b><br>" + fileName
                                + "<br><br><b>File Path : </b><br>" + filePath
                                + "<br><br><b>File Size : </b><br>" + fileSize
                    )
                )
                .setPositiveButton("OK", DialogClickListener(2))
                .show()
        }
    }
}
