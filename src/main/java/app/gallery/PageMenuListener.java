/*
 * Handles popup-menu clicks for two adapters, chosen by which constructor built the listener. The
 * FileAdapter form acts on the Page at the given position in the adapter's items and uses the
 * anchor view for context. It can delete the page's image files; share, email or export the
 * filtered image; or open the crop or rescan screen and close the current activity. The
 * DocumentListAdapter form acts on a File: delete, info, open, view, rename keeping an extension,
 * a handler call, or share with a MIME type taken from the extension. Unknown IDs return false in
 * the first form; in the second they reset selection and return true.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.documents.Page;
import app.documents.ui.DocumentListAdapter;
import app.fingerprint.PdfSharer;
import app.helpers.AppUtils;
import app.scan.SignatureImageUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import app.files.DocumentGroup;
import app.files.FileItem;
import filepicker.FileAdapter;
import kotlin.io.FilesKt;
import model.document.DocumentKind;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.dranoren.digitalsignaturemaker.Activities.View_Signature_Activity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.DocumentReadActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;

import java.io.File;
import java.util.List;
import java.util.Locale;

public final class PageMenuListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Set only by the constructors: 0 for the FileAdapter form, 1 for the DocumentListAdapter
     * form. onMenuItemClick treats every value other than 0 as the second form.
     */
    public final int kind;
    public final RecyclerView.Adapter owner;
    /**
     * In the FileAdapter form this indexes items; in the DocumentListAdapter form it is an adapter
     * position that counts folders ahead of documents.
     */
    public final int position;
    /**
     * The anchor View in the first form, the target File in the second.
     */
    public final Object payload;

    /**
     * The FileAdapter form keeps the view both for its context and for the delete coroutine.
     */
    public PageMenuListener(int position, View view, FileAdapter fileAdapter) {
        this.kind = 0;
        this.owner = fileAdapter;
        this.position = position;
        this.payload = view;
    }

    /**
     * The DocumentListAdapter form; position is read only by the view action.
     */
    public PageMenuListener(DocumentListAdapter adapter, File file, int position) {
        this.kind = 1;
        this.owner = adapter;
        this.payload = file;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String extension;
        switch (this.kind) {
            case 0:
                FileAdapter fileAdapter = (FileAdapter) this.owner;
                View view = (View) this.payload;
                Intrinsics.checkNotNullParameter(fileAdapter, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                int pagePosition = this.position;
                // The page is fetched at click time, so position must still be valid in items when
                // the menu item is tapped.
                Page page = (Page) ((List) fileAdapter.items).get(pagePosition);
                int itemId = menuItem.getItemId();
                // Each ID is tested by a nested inequality, and the block after an if's closing
                // brace handles that if's ID. From the inside out, the handlers are export, share,
                // email, crop, rescan and, last in the case, delete. Any other ID returns false,
                // leaving the click unhandled.
                if (itemId != 2131361902) {
                    if (itemId != 2131361923) {
                        if (itemId != 2131361905) {
                            if (itemId != 2131361906) {
                                if (itemId != 2131361930) {
                                    if (itemId != 2131361931) {
                                        return false;
                                    }

                                    Context context = view.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                    // Export passes the filtered image file to PdfSharer.
                                    new PdfSharer(context).exportPdf(new File(page.filteredImageUri));
                                    return true;
                                }

                                Context shareContext = view.getContext();
                                Intrinsics.checkNotNullExpressionValue(shareContext, "getContext(...)");
                                String sharePath = page.filteredImageUri;
                                Uri shareUri = FileProvider.getUriForFile(shareContext, "com.dranoren.signaturemakerpro.provider", new File(sharePath));
                                Intrinsics.checkNotNull(shareUri);
                                Intent shareIntent = new Intent("android.intent.action.SEND");
                                shareIntent.setType("image/*");
                                shareIntent.putExtra("android.intent.extra.STREAM", shareUri);
                                // Flag 1 grants read access on the content URI to the receiving
                                // app.
                                shareIntent.addFlags(1);
                                shareContext.startActivity(Intent.createChooser(shareIntent, "Share File"));
                                return true;
                            }

                            // Email is the same image share with a fixed subject and body added.
                            Context emailContext = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(emailContext, "getContext(...)");
                            String emailImagePath = page.filteredImageUri;
                            Intrinsics.checkNotNullParameter(emailImagePath, "imagePath");
                            Intent emailIntent = new Intent("android.intent.action.SEND");
                            emailIntent.setType("image/*");
                            Uri emailUri = FileProvider.getUriForFile(emailContext, "com.dranoren.signaturemakerpro.provider", new File(emailImagePath));
                            Intrinsics.checkNotNull(emailUri);
                            emailIntent.putExtra("android.intent.extra.STREAM", emailUri);
                            emailIntent.putExtra("android.intent.extra.SUBJECT", "Image Shared via Email");
                            emailIntent.putExtra("android.intent.extra.TEXT", "Check out this image!");
                            emailContext.startActivity(Intent.createChooser(emailIntent, "Share Image via Email"));
                            return true;
                        }

                        view.getContext();
                        // Crop opens RotateAndCropActivity for the page and then finishes the
                        // adapter's context, which must be an Activity or the cast throws.
                        Intent intent = new Intent(view.getContext(), RotateAndCropActivity.class);
                        intent.putExtra("key_document_id", page.documentId);
                        intent.putExtra("key_page_id", page.pageId);
                        intent.putExtra("edit_document", true);
                        view.getContext().startActivity(intent);
                        ((Activity) fileAdapter.context).finish();
                        return true;
                    }

                    // Rescan opens DocumentScanActivity with the same IDs plus a batch extra,
                    // using the adapter's activity both to start it and to finish itself.
                    Intent intent2 = new Intent((Activity) fileAdapter.context, DocumentScanActivity.class);
                    intent2.putExtra("key_document_id", page.documentId);
                    intent2.putExtra("key_page_id", page.pageId);
                    intent2.putExtra("batch", "batch");
                    intent2.putExtra("edit_document", true);
                    ((Activity) fileAdapter.context).startActivity(intent2);
                    ((Activity) fileAdapter.context).finish();
                    return true;
                }

                // Delete removes the original, cropped and filtered files, each only where it
                // exists.
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                String originalPath = page.originalImageUri;
                Intrinsics.checkNotNullParameter(originalPath, "filePath");
                File file2 = new File(originalPath);
                if (file2.exists()) {
                    file2.delete();
                }

                Context context3 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                String croppedPath = page.croppedImageUri;
                Intrinsics.checkNotNullParameter(croppedPath, "filePath");
                File file3 = new File(croppedPath);
                if (file3.exists()) {
                    file3.delete();
                }

                Context context4 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                String imagePath = page.filteredImageUri;
                Intrinsics.checkNotNullParameter(imagePath, "filePath");
                File file4 = new File(imagePath);
                if (file4.exists()) {
                    file4.delete();
                }

                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // A FileDeleteCoroutine for the view and page then runs on the IO dispatcher, and
                // the method returns true without waiting for it.
                kotlinx.coroutines.BuildersKt.launch(AppUtils.wrapWithContext(dispatcher), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FileDeleteCoroutine(view, page, null));
                return true;
            default:
                // Every action in this form uses the file captured at construction, except view,
                // which looks the file up again from the adapter's files.
                DocumentListAdapter documentListAdapter = (DocumentListAdapter) this.owner;
                File file5 = (File) this.payload;
                Intrinsics.checkNotNullParameter(documentListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(file5, "$file");
                switch (menuItem.getItemId()) {
                    case 2131363436:
                        documentListAdapter.showDeleteDialog(file5);
                        break;
                    case 2131363437:
                        DocumentListAdapter.showFileInfo(documentListAdapter.context, file5);
                        break;
                    case 2131363435:
                        documentListAdapter.imageFragment.open(file5);
                        break;
                    case 2131363441:
                        // For documents, PDFs open in PDFViewActivity by file URI and other files
                        // open in DocumentReadActivity by path. Any other docType opens
                        // View_Signature_Activity.
                        if (documentListAdapter.docType == DocumentKind.DOCUMENT) {
                            DocumentGroup documentGroup = documentListAdapter.files;
                            Intrinsics.checkNotNull(documentGroup);
                            // Adapter positions list folders first, so subtracting the folder
                            // count gives the index into documents. For example, with 2 folders,
                            // position 5 reads documents[3]. A null group makes checkNotNull
                            // throw.
                            File file6 = ((FileItem) documentGroup.documents.get(this.position - documentGroup.folders.size())).file;
                            Uri fromFile = Uri.fromFile(file6);
                            String absolutePath = file6.getAbsolutePath();
                            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                            // The .pdf test is case-sensitive because ignoreCase is false, so a
                            // name ending in .PDF goes to DocumentReadActivity.
                            if (StringsKt.endsWith(absolutePath, ".pdf", false)) {
                                Context context6 = documentListAdapter.context;
                                context6.startActivity(new Intent(context6, PDFViewActivity.class).putExtra("external_document_request_uri", fromFile));
                            } else {
                                Context context7 = documentListAdapter.context;
                                Intent intent3 = new Intent(context7, DocumentReadActivity.class);
                                intent3.putExtra("path", file6.getAbsolutePath());
                                intent3.putExtra("file_name", file6.getName());
                                context7.startActivity(intent3);
                            }
                        } else {
                            Context context8 = documentListAdapter.context;
                            Intent intent4 = new Intent(context8, View_Signature_Activity.class);
                            DocumentGroup documentGroup2 = documentListAdapter.files;
                            Intrinsics.checkNotNull(documentGroup2);
                            File file7 = ((FileItem) documentGroup2.documents.get(this.position - documentGroup2.folders.size())).file;
                            context8.startActivity(intent4.putExtra("path", file7.getAbsolutePath()));
                        }
                        break;
                    case 2131363443:
                        // For documents, rename keeps .docx, .pptx or .xlsx and falls back to .pdf
                        // for any other name; every other docType gets .png. All the suffix checks
                        // are case-sensitive.
                        if (documentListAdapter.docType == DocumentKind.DOCUMENT) {
                            String name = file5.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                            if (!StringsKt.endsWith(name, ".docx", false)) {
                                String name2 = file5.getName();
                                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                                if (!StringsKt.endsWith(name2, ".pptx", false)) {
                                    String name3 = file5.getName();
                                    Intrinsics.checkNotNullExpressionValue(name3, "getName(...)");
                                    if (StringsKt.endsWith(name3, ".xlsx", false)) {
                                        documentListAdapter.showRenameDialog(file5, ".xlsx");
                                    } else {
                                        documentListAdapter.showRenameDialog(file5, ".pdf");
                                    }
                                } else {
                                    documentListAdapter.showRenameDialog(file5, ".pptx");
                                }
                            } else {
                                documentListAdapter.showRenameDialog(file5, ".docx");
                            }
                        } else {
                            documentListAdapter.showRenameDialog(file5, ".png");
                        }
                        break;
                    case 2131363445:
                        // Hands the captured file to the adapter's fileHandler.
                        documentListAdapter.fileHandler.handle(file5);
                        break;
                    case 2131363447:
                        Context context9 = documentListAdapter.context;
                        // From API 24 the file is shared through a FileProvider URI whose
                        // authority is the package name plus ".provider"; older releases use a
                        // plain file URI.
                        Uri uriForFile = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context9, context9.getPackageName() + ".provider", file5) : Uri.fromFile(file5);
                        Intent intent5 = new Intent();
                        intent5.setAction("android.intent.action.SEND");
                        intent5.putExtra("android.intent.extra.STREAM", uriForFile);
                        String absolutePath2 = file5.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                        // The extension is the text after the last dot of the absolute path. For
                        // example, /docs/report.PDF gives PDF, which is lowercased to pdf for the
                        // MIME lookup. A path with no dot leaves it null.
                        int indexOf = absolutePath2.lastIndexOf('.');
                        if (indexOf >= 0) {
                            extension = absolutePath2.substring(indexOf + 1);
                            Intrinsics.checkNotNullExpressionValue(extension, "substring(...)");
                        } else {
                            extension = null;
                        }
                        String fileExtension = extension;
                        if (fileExtension != null) {
                            MimeTypeMap singleton = MimeTypeMap.getSingleton();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            String lowerCase = fileExtension.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                            extension = singleton.getMimeTypeFromExtension(lowerCase);
                        } else {
                            extension = null;
                        }
                        // The type may be null, either from a path with no dot or from an
                        // extension the MIME map does not know, and is passed to setType
                        // unchanged.
                        intent5.setType(extension);
                        intent5.setFlags(1);
                        // The chooser title uses Kotlin's File extension, which is the text after
                        // the last dot of the file name.
                        Intent createChooser = Intent.createChooser(intent5, "Share " + FilesKt.getExtension(file5) + " File");
                        // 65536 is MATCH_DEFAULT_ONLY. Each activity found for the chooser intent
                        // is granted read and write access (flags 3) to the URI before the chooser
                        // starts.
                        List<ResolveInfo> resolveInfos = context9.getPackageManager().queryIntentActivities(createChooser, 65536);
                        Intrinsics.checkNotNullExpressionValue(resolveInfos, "queryIntentActivities(...)");
                        for (ResolveInfo resolveInfo : resolveInfos) {
                            Intrinsics.checkNotNullExpressionValue(resolveInfo, "next(...)");
                            context9.grantUriPermission(resolveInfo.activityInfo.packageName, uriForFile, 3);
                        }
                        context9.startActivity(createChooser);
                        break;
                    default:
                        // Any other ID leaves selection mode and clears the shared
                        // SignatureImageUtils.processedFiles list.
                        documentListAdapter.selectionMode = false;
                        SignatureImageUtils.processedFiles.clear();
                        break;
                }
                return true;
        }
    }
}
