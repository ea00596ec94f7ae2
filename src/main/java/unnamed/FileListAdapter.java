/*
 * Binds a list of file paths to RecyclerView rows, each shown as a grid cell or as a detailed list
 * row, and opens the matching viewer on click. onCreateViewHolder picks the layout from the single
 * view type that getItemViewType reports. onBindViewHolder then switches on the lowercased
 * extension: PDF and Office files pass their icon work to coroutines, images are loaded directly
 * with Glide, and any other file has its icon cleared. Every row then gets long-click and click
 * listeners that carry the same extension, which openFile, showPopupMenu and renameFile later
 * consume.
 */
package unnamed;

import com.dranoren.digitalsignaturemaker.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CallbackAdapter;

import com.dranoren.digitalsignaturemaker.Activities.View_Signature_Activity;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import app.events.EventListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class FileListAdapter extends RecyclerView.Adapter {
    /**
     * The list is held by reference, so its current size is what getItemCount reports.
     */
    public final List<String> files;
    /**
     * Set once in the constructor; every row shares one layout because getItemViewType ignores
     * position.
     */
    public final boolean isGridMode;
    public final EventListener listener;
    /**
     * The two values are only compared with each other, so any distinct pair would work.
     */
    public final int IMAGE_VIEW_TYPE = 123;
    public final int FILE_VIEW_TYPE = 1234;

    /**
     * The FragmentActivity argument is not stored; only the list, the mode flag and the callback
     * are kept.
     */
    public FileListAdapter(FragmentActivity fragment, List<String> fileList, boolean isImageView, CallbackAdapter adapter) {
        super();
        this.files = fileList;
        this.isGridMode = isImageView;
        this.listener = adapter;
    }

    @Override
    public int getItemCount() {
        return (this.files.size());
    }

    @Override
    public int getItemViewType(int position) {
        return this.isGridMode ? this.IMAGE_VIEW_TYPE : this.FILE_VIEW_TYPE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File file = new File((String) this.files.get(position));
        String fileExt = FilesKt.getExtension(file);
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lowercasing independent of the device locale, so "PDF" matches "pdf".
        // Unrecognised extensions fall to default and get their name, no icon and click handlers.
        String str = fileExt.toLowerCase(locale);

        ImageView iv;
        // The icon view is resolved before the switch, so every branch, including the coroutine
        // lambdas, can capture it as one effectively final local.
        if(holder instanceof FileViewHolder) {
            iv = ((FileViewHolder)holder).icon;
        } else if(holder instanceof DetailViewHolder) {
            iv = ((DetailViewHolder)holder).icon;
        } else {
            throw new IllegalArgumentException("Unknown view holder type");
        }
        switch (str) {
            case "pdf":
                // PDF work runs in a new scope on the IO dispatcher, and the lambda passes the
                // adapter, icon, holder, file and lowercased extension to the loader.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PdfThumbnailLoaderKt.PdfThumbnailLoader(this, iv, holder, file, str, continuation));
                break;
            case "docx":
            case "pptx":
            case "xlsx":
                // Office formats launch on the main dispatcher instead, with the same arguments.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ExtensionIconLoaderKt.iconLoader(this, iv, holder, file, str, continuation));
                break;
            case "png":
            case "jpg":
            case "webp":
                String fileExt1 = FilesKt.getExtension(file);
                Locale locale1 = Locale.ROOT;
                // str1 repeats the lowercasing done above, so it always equals str.
                String str1 = fileExt1.toLowerCase(locale1);
                if(holder instanceof FileViewHolder) {
                    ((FileViewHolder)holder).title.setText(file.getName());
                } else if(holder instanceof DetailViewHolder) {
                    ((DetailViewHolder)holder).name.setText(file.getName());
                } else {
                    throw new IllegalArgumentException("Unknown view holder type");
                }
                // Only list rows show size and date; grid cells get just the name and the picture.
                if(holder instanceof DetailViewHolder) {
                    DetailViewHolder h = (DetailViewHolder)holder;
                    h.shareIcon.setVisibility(View.GONE);
                    h.extra.setVisibility(View.GONE);
                    String _size = "Size: ";
                    h.date.setText(_size.concat(formatSize(file.length())));
                    String lastMod = "Last Modified: ";
                    h.size.setText(lastMod.concat(DateFormat.format("yyyy-MM-dd hh:mm a", new Date(file.lastModified())).toString()));

                    h.menuIcon.setOnClickListener(new FileClickListener(this, holder, str1, file, 1));
                }

                // sizeMultiplier(0.7F) asks Glide to load at 70% of the target's size, so a
                // 100x100 icon is filled from a 70x70 decode.
                Glide.with(holder.itemView.getContext()).as(Drawable.class).load(file).sizeMultiplier(0.7F).into(iv);

                break;

            default:
                if(holder instanceof FileViewHolder) {
                    ((FileViewHolder)holder).title.setText(file.getName());
                } else if(holder instanceof DetailViewHolder) {
                    ((DetailViewHolder)holder).name.setText(file.getName());
                }
                // Clearing the pending Glide request first stops an image started for this
                // recycled holder from landing on the row later.
                Glide.with(holder.itemView.getContext()).clear(iv);
                iv.setImageDrawable(null);
        }

        // Set after the switch, so every extension, unknown ones included, gets both listeners
        // with the lowercased extension.
        holder.itemView.setOnLongClickListener(new FileLongClickListener(this, holder, str, file));
        holder.itemView.setOnClickListener(new FileClickListener(this, holder, str, file, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == IMAGE_VIEW_TYPE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_grid, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list, parent, false);
        }
        // Grid mode yields a FileViewHolder and list mode a DetailViewHolder; onBindViewHolder and
        // the binder coroutines depend on this pairing for their casts.
        return viewType == this.IMAGE_VIEW_TYPE ? new FileViewHolder(view) : new DetailViewHolder(view);
    }

    /**
     * Anchors the popup to the clicked view and hands item selection to a listener built from this
     * adapter, holder, extension and file.
     */
    public final void showPopupMenu(View view, RecyclerView.ViewHolder holder, String extension, File file) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);

        popupMenu.getMenuInflater().inflate(R.menu.menu_recent_file, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(FileMenuListenerKt.menuListener(this, holder, extension, file));
        popupMenu.show();
    }

    /**
     * Renames the file within its own directory. Nothing happens if the parent is null or missing
     * or the file no longer exists, and the boolean from renameTo is not checked, so a failed
     * rename gives no signal.
     */
    public final void renameFile(String newName, String fileExtension, File file) {
        File newFile;

        File parentDirectory = file.getParentFile();
        if (parentDirectory != null && parentDirectory.exists()) {
            File oldFile = new File(parentDirectory, file.getName());

            // The suffix check is case-sensitive, and fileExtension is appended with no separator
            // added. With fileExtension ".pdf", "report" becomes "report.pdf", while "report.pdf"
            // is kept as it is.
            if (StringsKt.endsWith(newName, fileExtension, false)) {
                newFile = new File(parentDirectory, newName);
                if (oldFile.exists()) {
                    oldFile.renameTo(newFile);
                }
            } else {
                newFile = new File(parentDirectory, newName + fileExtension);
                if (oldFile.exists()) {
                    oldFile.renameTo(newFile);
                }
            }
        }
    }


    /**
     * Expects an already lowercased extension, as onBindViewHolder supplies; an extension that
     * matches no case starts nothing.
     */
    public static final void openFile(RecyclerView.ViewHolder $holder, String extension, File exFile) {
        Context context = (Context) $holder.itemView.getContext();

        switch (extension) {
            case "pptx":
            case "xlsx":
            case "docx":
                Intent intent = new Intent(context, DocumentReadActivity.class);
                intent.putExtra("path", exFile.getAbsolutePath());
                intent.putExtra("file_name", exFile.getName());
                context.startActivity(intent);
                break;
            case "png":
            case "jpg":
            case "webp":
                Intent intent1 = new Intent(context, View_Signature_Activity.class);
                intent1.putExtra("path", exFile.getAbsolutePath());
                context.startActivity(intent1);
                break;
            case "pdf":
                Intent intent2 = new Intent(context, PDFViewActivity.class);
                intent2.putExtra("external_document_request_uri", Uri.fromFile(exFile));
                context.startActivity(intent2);
                break;
            default:
                break;
        }
    }


    /**
     * Picks the unit by taking the base-1024 logarithm and truncating it, then scales the size and
     * formats it with grouping and at most one decimal. For 1536, log10(1536)/log10(1024) ≈ 1.06
     * truncates to 1, and 1536/1024 = 1.5 gives "1.5 kB". For 1023 the index is 0, giving "1,023
     * B" in an English locale. Zero or negative sizes return "0" with no unit.
     */
    public static final String formatSize(long j) {
        double d = 0.0d;
        if (j > 0) {
            d = j;
        } else if (j <= 0) {
            return "0";
        }
        String[] strArr = {"B", "kB", "MB", "GB", "TB"};
        int log10 = (int) (Math.log10(d) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(d / Math.pow(1024.0d, log10)) + " " + strArr[log10];
    }


}
