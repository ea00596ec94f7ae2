/*
 * Handles a tap on a popup-menu item for one of two adapters, chosen by the kind given at
 * construction. Kind 0 treats the owner as a PageAdapter and the payload as a Page, then deletes
 * the page's image files, edits, shares, exports, views or describes its filtered image, or
 * reopens the crop or scan screen for it. Any other kind treats the owner as a DocumentListAdapter
 * and the payload as a File, and matches the item title against string resources to show info,
 * rename or delete. Owner and payload are cast without checks, so their types must fit the kind.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.Page;
import app.documents.ui.DocumentListAdapter;
import app.fingerprint.PdfSharer;
import app.helpers.AppUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.util.FileNameFactory;
import kotlin.jvm.internal.Intrinsics;

import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DocumentMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Selects the branch in onMenuItemClick: 0 is the page branch, and every other value is the
     * document-file branch.
     */
    public final int kind;
    /**
     * Adapter the menu belongs to; it must be a PageAdapter when kind is 0 and a
     * DocumentListAdapter otherwise, or the cast throws.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Item the menu acts on: a Page when kind is 0, a File otherwise.
     */
    public final Object payload;

    public DocumentMenuListener(RecyclerView.Adapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Returns true on every path, including item IDs that no case matches, so the menu always
     * treats the click as handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Object payload = this.payload;
        RecyclerView.Adapter owner = this.owner;
        switch (this.kind) {
            case 0:
                PageAdapter pageAdapter = (PageAdapter) owner;
                Page page = (Page) payload;
                Intrinsics.checkNotNullParameter(pageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(page, "$groupDocument");
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                // The adapter's activity is the context for every intent, FileProvider URI and
                // dialog in this branch.
                Context context = pageAdapter.activity;
                int documentId = page.documentId;
                int pageId = page.pageId;
                // Most actions use the filtered image; only delete also touches the original and
                // cropped copies, and crop and rescan pass IDs instead of paths.
                String imagePath = page.filteredImageUri;
                switch (menuItem.getItemId()) {
                    // Delete removes each of the three image files only where it exists. It then
                    // tells the adapter that the row at the page's index in documents is gone, and
                    // starts a ConversionRequest coroutine.
                    case 2131363436:
                        Intrinsics.checkNotNullParameter(context, "context");
                        String originalPath = page.originalImageUri;
                        Intrinsics.checkNotNullParameter(originalPath, "filePath");
                        File file = new File(originalPath);
                        if (file.exists()) {
                            file.delete();
                        }
                        String croppedPath = page.croppedImageUri;
                        Intrinsics.checkNotNullParameter(croppedPath, "filePath");
                        File file2 = new File(croppedPath);
                        if (file2.exists()) {
                            file2.delete();
                        }
                        Intrinsics.checkNotNullParameter(imagePath, "filePath");
                        File file3 = new File(imagePath);
                        if (file3.exists()) {
                            file3.delete();
                        }
                        pageAdapter.notifyItemRemoved(pageAdapter.documents.indexOf(page));
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        // The coroutine runs on the IO dispatcher, and this method returns without
                        // waiting for it.
                        kotlinx.coroutines.BuildersKt.launch(AppUtils.wrapWithContext(dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConversionRequest(pageAdapter, page, null));
                        return true;
                    case 2131363438:
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
                        File file4 = new File(imagePath);
                        if (file4.exists()) {
                            // Edit does something only when the filtered image exists; otherwise
                            // the click is consumed with no effect. The file goes out as a
                            // FileProvider content URI with read and write grants, so the chosen
                            // editor can open and save it.
                            Intent intent = new Intent("android.intent.action.EDIT");
                            intent.setDataAndType(FileProvider.getUriForFile(context, "com.dranoren.signaturemakerpro.provider", file4), "image/*");
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            context.startActivity(Intent.createChooser(intent, "Edit Image"));
                        }
                        return true;
                    case 2131363439:
                        // Crop reopens RotateAndCropActivity for this page by document and page
                        // ID, with the edit_document flag set.
                        Intent intent2 = new Intent(context, RotateAndCropActivity.class);
                        intent2.putExtra("key_document_id", documentId);
                        intent2.putExtra("key_page_id", pageId);
                        intent2.putExtra("edit_document", true);
                        context.startActivity(intent2);
                        return true;
                    case 2131363444:
                        // Rescan sends the same IDs and flag as crop, plus a batch extra, to
                        // DocumentScanActivity instead.
                        Intent intent3 = new Intent(context, DocumentScanActivity.class);
                        intent3.putExtra("key_document_id", documentId);
                        intent3.putExtra("key_page_id", pageId);
                        intent3.putExtra("batch", "batch");
                        intent3.putExtra("edit_document", true);
                        context.startActivity(intent3);
                        return true;
                    case 2131363448:
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
                        // Email share attaches the filtered image as a stream, with a fixed
                        // subject and body text.
                        Intent intent4 = new Intent("android.intent.action.SEND");
                        intent4.setType("image/*");
                        Uri uriForFile = FileProvider.getUriForFile(context, "com.dranoren.signaturemakerpro.provider", new File(imagePath));
                        Intrinsics.checkNotNull(uriForFile);
                        intent4.putExtra("android.intent.extra.STREAM", uriForFile);
                        intent4.putExtra("android.intent.extra.SUBJECT", "Image Shared via Email");
                        intent4.putExtra("android.intent.extra.TEXT", "Check out this image!");
                        context.startActivity(Intent.createChooser(intent4, "Share Image via Email"));
                        return true;
                    case 2131363450:
                        // Export hands the filtered image file to PdfSharer.
                        new PdfSharer(context).exportPdf(new File(imagePath));
                        return true;
                    case 2131363442:
                        Intrinsics.checkNotNullParameter(context, "context");
                        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
                        // Info inflates a details layout and fills its image and four text views
                        // from the file itself.
                        View inflate = LayoutInflater.from(context).inflate(2131558641, null);
                        ImageView imageView = (ImageView) inflate.findViewById(2131362959);
                        TextView textView = (TextView) inflate.findViewById(2131364219);
                        TextView textView2 = (TextView) inflate.findViewById(2131364221);
                        TextView textView3 = (TextView) inflate.findViewById(2131364222);
                        TextView textView4 = (TextView) inflate.findViewById(2131364220);
                        File file5 = new File(imagePath);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, this decode only fills outWidth and
                        // outHeight and allocates no pixels. For example, a 1080 by 1920 image
                        // gives "1080 x 1920". An undecodable file leaves both at -1.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file5.getAbsolutePath(), options);
                        String resolution = options.outWidth + " x " + options.outHeight;
                        long lastModified = file5.lastModified();
                        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(lastModified));
                        // The byte count is cut to whole kilobytes by integer division before the
                        // suffix is added, so a 2047-byte file shows 1 and anything under 1024
                        // bytes shows 0.
                        String sizeText = FileNameFactory.withSuffix(file5.length() / 1024, " KB");
                        // The preview is a second, full decode of the bitmap, separate from the
                        // bounds-only pass above.
                        imageView.setImageBitmap(BitmapFactory.decodeFile(file5.getAbsolutePath()));
                        textView.setText("File Path: " + file5.getAbsolutePath());
                        textView2.setText("Image Resolution: " + resolution);
                        textView3.setText("Last Modified: " + format);
                        textView4.setText("File Size: " + sizeText);
                        new AlertDialog.Builder(context).setView(inflate).setTitle("Image Details").setPositiveButton("OK", new unnamed.DialogDismissListener(9)).create().show();
                        return true;
                    case 2131363441:
                        Intrinsics.checkNotNullParameter(context, "context");
                        Uri uriForFile2 = FileProvider.getUriForFile(context, "com.dranoren.signaturemakerpro.provider", new File(imagePath));
                        // View opens the image in any matching viewer. Flag 1 is
                        // FLAG_GRANT_READ_URI_PERMISSION, which lets the viewer read the content
                        // URI.
                        Intent intent5 = new Intent("android.intent.action.VIEW");
                        intent5.setDataAndType(uriForFile2, "image/*");
                        intent5.addFlags(1);
                        context.startActivity(intent5);
                        return true;
                    case 2131363449:
                        Intrinsics.checkNotNullParameter(context, "context");
                        Uri uriForFile3 = FileProvider.getUriForFile(context, "com.dranoren.signaturemakerpro.provider", new File(imagePath));
                        Intrinsics.checkNotNull(uriForFile3);
                        Intent intent6 = new Intent("android.intent.action.SEND");
                        // The URI comes from the page's image path, so the type is declared as an
                        // image.
                        intent6.setType("image/*");
                        intent6.putExtra("android.intent.extra.STREAM", uriForFile3);
                        // Flag 1 grants the receiving app read access to the streamed URI.
                        intent6.addFlags(1);
                        context.startActivity(Intent.createChooser(intent6, "Share File"));
                        return true;
                    default:
                        break;
                }
                return true;
            default:
                // Every non-zero kind lands here. Items are matched by their title text against
                // three string resources, not by ID. A title matching none of them does nothing
                // but is still reported as handled.
                DocumentListAdapter documentListAdapter = (DocumentListAdapter) owner;
                File file6 = (File) payload;
                Intrinsics.checkNotNullParameter(documentListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(file6, "$file");
                if (String.valueOf(menuItem.getTitle()).contentEquals(documentListAdapter.context.getString(2132017561))) {
                    DocumentListAdapter.showFileInfo(documentListAdapter.context, file6);
                } else if (String.valueOf(menuItem.getTitle()).contentEquals(documentListAdapter.context.getString(2132018223))) {
                    // Rename passes a single space as the second argument, whereas
                    // PageMenuListener passes a file extension there.
                    documentListAdapter.showRenameDialog(file6, " ");
                } else if (String.valueOf(menuItem.getTitle()).contentEquals(documentListAdapter.context.getString(2132017549))) {
                    documentListAdapter.showDeleteDialog(file6);
                }
                return true;
        }
    }
}
