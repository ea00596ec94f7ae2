/*
 * RecyclerView adapter with two modes chosen by the constructor: kind 0 lists FileItem rows for
 * recent files, and kind 1 lists SimpleDateFormat samples. For files, onBindViewHolder fills the
 * name, size, date and an icon chosen from the MIME type, and it starts PdfFileCheckCoroutine for
 * PDF rows. It also attaches FileItemClickListener to the row and to the menu button; the row
 * click calls openFile, and the menu handler receives this adapter. The static helpers openFile
 * and formatFileSize use no adapter state, and renameFile acts only on the file it is given.
 */
package app.filebrowser;

import app.dialog.OptionsDialog;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;


import kotlin.jvm.internal.Intrinsics;

import format.Formatter2;

import app.dispatch.TextViewHolder;
import app.gallery.PageClickListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.Activities.View_Signature_Activity;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.ZipActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import filepicker.FileItem;

import editorhost.SignatureSheetHost;

import app.callbacks.CallbackAdapter;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class FileListAdapter extends RecyclerView.Adapter {
    // 0: list of files, 1: list of date formats
    public final int kind;
    /**
     * Holds FileItem objects when kind is 0 and SimpleDateFormat objects when kind is 1; each bind
     * casts to match.
     */
    public final List files;
    /**
     * The fileTypes array for kind 0 and the OptionsDialog for kind 1.
     */
    public final Object extra;
    /**
     * The CallbackAdapter for kind 0 and the SignatureSheetHost for kind 1.
     */
    public final Object callback;

    /**
     * File-list mode; the list is kept by reference, so changes the caller makes show on the next
     * rebind.
     */
    public FileListAdapter(Context context, ArrayList fileItemList, String[] fileTypes, CallbackAdapter callbackAdapter) {
        this.kind = 0;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileItemList, "fileItemList");
        Intrinsics.checkNotNullParameter(fileTypes, "fileTypes");
        this.files = fileItemList;
        this.extra = fileTypes;
        this.callback = callbackAdapter;
    }

    // Opens the file in the viewer that matches its extension.
    public static void openFile(RecyclerView.ViewHolder holder, String extension, File file) {
        // The holder's view supplies the Context used to start the viewer.
        Context context = holder.itemView.getContext();
        // The String switch compares exact text, so the extension must be lowercase and without
        // its dot; any other extension falls to default and nothing opens.
        switch (extension) {
            case "csv":
            case "doc":
            case "docx":
            case "json":
            case "odp":
            case "ods":
            case "odt":
            case "ppsm":
            case "ppsx":
            case "ppt":
            case "pptx":
            case "rtf":
            case "txt":
            case "xls":
            case "xlsm":
            case "xlsx":
            case "xps":
                Intent documentIntent = new Intent(context, DocumentReadActivity.class);
                // Office and text viewers get the absolute path plus the display name.
                documentIntent.putExtra("path", file.getAbsolutePath());
                documentIntent.putExtra("file_name", file.getName());
                context.startActivity(documentIntent);
                return;
            case "jpg":
            case "png":
            case "webp":
                Intent imageIntent = new Intent(context, View_Signature_Activity.class);
                imageIntent.putExtra("path", file.getAbsolutePath());
                context.startActivity(imageIntent);
                return;
            case "pdf":
                Intent pdfIntent = new Intent(context, PDFViewActivity.class);
                // Only the PDF viewer receives a file Uri instead of a path string.
                pdfIntent.putExtra("external_document_request_uri", Uri.fromFile(file));
                context.startActivity(pdfIntent);
                return;
            case "rar":
            case "zip":
                Intent archiveIntent = new Intent(context, ZipActivity.class);
                archiveIntent.putExtra("path", file.getAbsolutePath());
                context.startActivity(archiveIntent);
                return;
            default:
                return;
        }
    }

    /**
     * Date-format mode; the list must contain SimpleDateFormat objects.
     */
    public FileListAdapter(ArrayList items, OptionsDialog optionsDialog, SignatureSheetHost ralvaLorCallback) {
        this.kind = 1;
        this.files = items;
        this.extra = optionsDialog;
        this.callback = ralvaLorCallback;
    }

    // Formats a byte count with 1024-based units.
    public static String formatFileSize(long bytes) {
        // Zero and negative sizes return "0" with no unit.
        if (bytes <= 0) {
            return "0";
        }
        String[] units = {"B", "kB", "MB", "GB", "TB"};
        double size = bytes;
        // The exponent is the floor of the base-1024 logarithm; for 1536 bytes,
        // log10(1536)/log10(1024) is about 1.06, so the exponent is 1, the size is 1536/1024 = 1.5
        // and the unit is "kB".
        int exponent = (int) (Math.log10(size) / Math.log10(1024.0d));
        // The pattern groups thousands and keeps at most one decimal, so 1.26 becomes "1.3" and a
        // whole value like 2.0 shows as "2".
        return Formatter2.join(new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, exponent)), " ", units[exponent]);
    }

    @Override
    public final int getItemCount() {
        // Both modes report the size of the same list.
        switch (this.kind) {
            case 0:
                return this.files.size();
            default:
                return this.files.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                FileViewHolder fileViewHolder = (FileViewHolder) holder;
                Intrinsics.checkNotNullParameter(fileViewHolder, "holder");
                // Each position maps straight to one FileItem in files.
                FileItem fileItem = (FileItem) this.files.get(position);
                String name = fileItem.name;
                fileViewHolder.nameView.setText(name);
                String mimeType = fileItem.type;
                // PDF rows get a PdfFileCheckCoroutine built from the item, the adapter and the
                // holder; other rows hide the badge because a recycled holder may still show the
                // badge from an earlier PDF row.
                if (Intrinsics.areEqual(mimeType, "application/pdf")) {
                    new PdfFileCheckCoroutine(fileItem, this, fileViewHolder).start();
                } else {
                    fileViewHolder.badgeIcon.setVisibility(View.GONE);
                    fileViewHolder.badgeView.setVisibility(View.GONE);
                }
                // File.length and lastModified return 0 for a missing path, so such rows show
                // "Size: 0" and the epoch time.
                File file = new File(fileItem.path);
                String sizeText = Formatter2.concat("Size: ", formatFileSize(file.length()));
                fileViewHolder.sizeView.setText(sizeText);
                // "hh" together with "a" gives a 12-hour clock with an AM/PM marker.
                String dateText = String.valueOf(DateFormat.format("yyyy-MM-dd hh:mm a", new Date(file.lastModified())));
                fileViewHolder.dateView.setText(dateText);
                Intrinsics.checkNotNullParameter(mimeType, "mimeType");
                String[] pdfTypes = {"application/pdf"};
                String[] wordTypes = {"application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.oasis.opendocument.text", "application/vnd.ms-xpsdocument"};
                String[] excelTypes = {"application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "application/vnd.oasis.opendocument.spreadsheet",
                        "application/vnd.ms-excel.sheet.macroEnabled.12"};
                String[] powerPointTypes = {"application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
                        "application/vnd.ms-powerpoint.slideshow.macroEnabled.12",
                        "application/vnd.oasis.opendocument.presentation"};
                String[] csvTypes = {"text/csv"};
                String[] textTypes = {"text/plain"};
                String[] rtfTypes = {"application/rtf"};
                String[] zipTypes = {"application/zip"};
                String[] rarTypes = {"application/x-rar-compressed"};
                // The PDF icon is the starting value, so a MIME type found in no list, such as
                // "image/png", also gets the PDF icon.
                int iconRes = R.drawable.ic_pdf_file;
                if (!ArraysKt.contains(pdfTypes, mimeType)) {
                    if (ArraysKt.contains(wordTypes, mimeType)) {
                        iconRes = R.drawable.ic_word_file;
                    } else if (ArraysKt.contains(excelTypes, mimeType)) {
                        iconRes = R.drawable.ic_excel_file;
                    } else if (ArraysKt.contains(powerPointTypes, mimeType)) {
                        iconRes = R.drawable.ic_power_point_file;
                    } else if (ArraysKt.contains(csvTypes, mimeType)) {
                        iconRes = R.drawable.ic_csv_file;
                    } else if (ArraysKt.contains(textTypes, mimeType)) {
                        iconRes = R.drawable.ic_text_file;
                    } else if (ArraysKt.contains(rtfTypes, mimeType)) {
                        iconRes = R.drawable.ic_rtf_file;
                    } else if (ArraysKt.contains(zipTypes, mimeType)) {
                        iconRes = R.drawable.ic_zip_file;
                    } else if (ArraysKt.contains(rarTypes, mimeType)) {
                        iconRes = R.drawable.ic_rar_file;
                    }
                }
                fileViewHolder.iconView.setImageResource(iconRes);
                // Tapping the row runs kind 0, which opens the file; the listeners are replaced on
                // every bind so they hold this row's file.
                fileViewHolder.itemView.setOnClickListener(new FileItemClickListener(0, this, fileViewHolder, file, fileItem));
                FileItemClickListener fileItemClickListener = new FileItemClickListener(1, this, fileViewHolder, file, fileItem);
                // The menu button runs kind 1, which shows the popup menu.
                fileViewHolder.menuButton.setOnClickListener(fileItemClickListener);
                return;
            default:
                TextViewHolder textViewHolder = (TextViewHolder) holder;
                // Each format is applied to the current time, so the row shows a sample of that
                // pattern.
                textViewHolder.textView.setText("" + ((SimpleDateFormat) this.files.get(position)).format(Long.valueOf(new Date().getTime())));
                // Clicks on the sample go to PageClickListener with this adapter and the row
                // position.
                PageClickListener pageClickListener = new PageClickListener(this, position, 1);
                textViewHolder.textView.setOnClickListener(pageClickListener);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // attachToRoot is false because RecyclerView attaches item views itself.
                View lineView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list, parent, false);
                Intrinsics.checkNotNull(lineView);
                return new FileViewHolder(lineView);
            default:
                View textItemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_format_row, parent, false);
                TextViewHolder textViewHolder = new TextViewHolder(textItemView);
                // The text view field is filled here from R.id.text_view after the holder is
                // built.
                textViewHolder.textView = (TextView) textItemView.findViewById(R.id.text_view);
                return textViewHolder;
        }
    }

    // Renames the file in its folder, appending the extension when the name lacks it.
    public final void renameFile(String name, String extension, File file) {
        Intrinsics.checkNotNullParameter(name, "name");
        File parentFile = file.getParentFile();
        // Without an existing parent folder, the rename is skipped without any signal.
        if (parentFile == null || !parentFile.exists()) {
            return;
        }
        // Rebuilding the source from the parent and the name gives the same file as the argument.
        File source = new File(parentFile, file.getName());
        // The suffix check is case-sensitive: name "notes" with extension ".txt" becomes
        // "notes.txt", "notes.txt" is used as given, and "notes.TXT" becomes "notes.TXT.txt".
        if (StringsKt.endsWith(name, extension, false)) {
            File target = new File(parentFile, name);
            // The rename is tried only while the source still exists; if it fails, for example
            // because the target exists, renameTo returns false and nothing more happens.
            if (source.exists()) {
                source.renameTo(target);
                return;
            }
            return;
        }
        File renamed = new File(parentFile, name.concat(extension));
        if (source.exists()) {
            source.renameTo(renamed);
        }
    }
}
