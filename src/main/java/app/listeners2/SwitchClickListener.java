/*
 * Dispatches one click to one of many unrelated screen actions, picked by the integer action fixed
 * at construction: actions 0 to 28 each have a branch, and any other value falls to the default.
 * Each branch casts the stored target to the one type it expects. Whoever builds the listener must
 * therefore pair the action with a target of that type, or the click throws ClassCastException.
 * The branches open screens and pickers, request storage or media access, cancel running PDF
 * tasks, move adapter selections, and dismiss sheets or dialogs. Beyond its two final fields,
 * which are read on every click, the listener keeps no state.
 */
package app.listeners2;

import com.google.android.material.snackbar.Snackbar;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.Activities.MellaFen_Activity;
import com.dranoren.digitalsignaturemaker.Activities.GalleryView_Activity;
import com.dranoren.digitalsignaturemaker.Activities.HowToActivity;
import com.dranoren.digitalsignaturemaker.Activities.Password.Reset_Pin_Activity;
import com.dranoren.digitalsignaturemaker.Activities.Password.Sign_InActivity;
import com.dranoren.digitalsignaturemaker.Activities.SplashActivity;
import com.dranoren.digitalsignaturemaker.Activities.language.LanguageSelectionActivity;
import com.dranoren.digitalsignaturemaker.Activities.tools.fragments.ui.reader.OfficeReaderFragment;
import com.dranoren.digitalsignaturemaker.cardscanner.CardScannerActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Pdf2DocActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.SelectedPicturesActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.BatchDocActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.PermissionActivity;
import com.dranoren.digitalsignaturemaker.documentviewer.ZipActivity;
import com.dranoren.digitalsignaturemaker.pdftools.AddPdfPageNumbersActivity;
import com.dranoren.digitalsignaturemaker.pdftools.CompressPDFActivity;
import com.dranoren.digitalsignaturemaker.pdftools.ProtectPdfActivity;
import com.dranoren.digitalsignaturemaker.pdftools.RemovePDFPasswordActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;
import com.dranoren.digitalsignaturemaker.pdftools.rotate.RotatePDFPagesActivity;
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.views.PageRangeView;
import com.dranoren.digitalsignaturemaker.pdftools.watermark.WatermarkActivity;
import com.otaliastudios.cameraview.CameraView;
import com.xiaopo.flying.sticker.StickerView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import app.ads.AppUtils;
import app.storage.AppDatabaseProvider;
import app.documents.DatabaseSession;
import app.documents.ui.DocumentBrowserFragment;
import app.gallery.PageAdapter;
import app.handlers.TypedDelegate;
import app.imagelist.ColorViewHolder;
import app.imagelist.FilterAdapter;
import app.imagetopdf.model.ImageItem;
import app.imagetopdf.ui.GalleryItemViewHolder;
import app.imagetopdf.ui.GalleryViewHolder;
import app.imageutil2.DialogClickListener;
import app.pdf.handlers.AddPageNumbersTask;
import app.pdf.handlers.CompressPdfTask;
import app.pdf.handlers.DismissDialogClickListener;
import app.pdf.handlers.EnableOnTextWatcher;
import app.pdf.handlers.RemovePasswordClickListener;
import app.pdf.ui.Language;
import app.pdf.util.PdfStreamTask;
import app.rotate.RotatePdfTask;
import app.selection.SelectionListener;
import app.signature.ImageViewHolder;
import model.document.ItemModel;
import watermark.ProgressSheetFragment;
import watermark.SpinnerSheetFragment;

/**
 * Shared click listener; {@code action} selects which screen's handler runs on {@code target}.
 */
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * Arguments come as target, then action, the reverse of the field order. Nothing checks at
     * this point that the pair matches.
     */
    public SwitchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only the page-number branch reads this value. It stays 1 unless a stored maximum page is
        // found.
        int defaultPage = 1;
        Object target = this.target;
        switch (action) {
            case 0: {
                StickerView stickerView = ((MellaFen_Activity) target).stickerView;
                // postInvalidate queues the redraw on the view's UI thread, so the change to g
                // shows at the next drawing pass.
                stickerView.g = true;
                stickerView.postInvalidate();
                return;
            }
            case 1: {
                GalleryView_Activity activity1 = (GalleryView_Activity) target;
                activity1.getClass();
                // Builds a three-item chooser from string resources. Taps on its items are handled
                // by a DialogClickListener built with the activity and action 2; this branch only
                // shows the dialog.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity1);
                String[] items = {
                        activity1.getString(2132017334), activity1.getString(2132017894), activity1.getString(2132018339)
                };
                builder.setTitle(activity1.getString(2132018287));
                builder.setItems(items, new DialogClickListener(activity1, 2));
                builder.create().show();
                return;
            }
            case 2: {
                TypedDelegate typedDelegate = (TypedDelegate) target;
                typedDelegate.getClass();
                // Sets the static AppUtils.hasRated to TRUE before navigating. The delegate's
                // target must be a Sign_InActivity, and it starts Reset_Pin_Activity.
                AppUtils.hasRated = Boolean.TRUE;
                Sign_InActivity sign_InActivity = (Sign_InActivity) typedDelegate.target;
                sign_InActivity.startActivity(new Intent(sign_InActivity, Reset_Pin_Activity.class));
                return;
            }
            case 3: {
                SplashActivity activity = (SplashActivity) target;
                activity.proceedToNextScreen();
                return;
            }
            case 4: {
                LanguageSelectionActivity activity4 = (LanguageSelectionActivity) target;
                // The preferences file name comes from PreferenceNames.getName and is opened with
                // mode 0 (MODE_PRIVATE). IS_FIRST_TIME is cleared before the language check, so
                // leaving this screen without a selection still marks the first run as done.
                SharedPreferences sharedPreferences = activity4.getSharedPreferences(preferences.PreferenceNames.getName(activity4), 0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("IS_FIRST_TIME", false);
                edit.apply();
                Language language = activity4.selectedItem;
                // With no selection, the stored language and the locale are left as they are, but
                // the flow still goes on to HowToActivity. With a selection such as the code "fr",
                // the code is saved, set as the app locale list, made the JVM default and written
                // into this activity's resource configuration.
                if (language != null) {
                    edit.putString("language", language.countryCode);
                    edit.apply();
                    androidx.core.os.LocaleListCompat locales = androidx.core.os.LocaleListCompat.forLanguageTags(activity4.selectedItem.countryCode);
                    androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(locales);
                    Locale locale = Locale.forLanguageTag(activity4.selectedItem.countryCode);
                    Locale.setDefault(locale);
                    Configuration configuration = new Configuration();
                    configuration.locale = locale;
                    activity4.getResources().updateConfiguration(configuration, activity4.getResources().getDisplayMetrics());
                }
                Intent intent = new Intent(activity4, HowToActivity.class);
                // The incoming intent's extras are copied onto the next screen's intent. finish
                // then removes the language screen from the back stack.
                intent.putExtras(activity4.getIntent());
                activity4.startActivity(intent);
                activity4.finish();
                return;
            }
            case 5: {
                OfficeReaderFragment fragment = (OfficeReaderFragment) target;
                fragment.requestStoragePermission();
                return;
            }
            case 6: {
                ImageViewHolder holder = (ImageViewHolder) target;
                int mode = ImageViewHolder.mode;
                // If the tapped row already holds the selection, the listener first gets
                // onReselected(true), and the rest still runs, so it also gets onItemSelected for
                // that same position. Example: with the selection at 2, tapping 5 notifies row 2,
                // sets the selection to 5, reports 5 and notifies row 5. Tapping 2 instead reports
                // onReselected(true), then does the same steps for 2.
                if (holder.getBindingAdapterPosition() == holder.adapter.selectedPosition) {
                    SelectionListener selectionHandler = (SelectionListener) holder.adapter.listener;
                    selectionHandler.onReselected(true);
                }
                ((ItemModel) holder.adapter.items.get(holder.adapter.selectedPosition)).getClass();
                // The old position has to be notified before selectedPosition is overwritten,
                // because after the assignment that index is no longer held anywhere.
                holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
                holder.adapter.selectedPosition = holder.getBindingAdapterPosition();
                ((ItemModel) holder.adapter.items.get(holder.getBindingAdapterPosition())).getClass();
                SelectionListener selectionHandler2 = (SelectionListener) holder.adapter.listener;
                selectionHandler2.onItemSelected(holder.getBindingAdapterPosition());
                holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
                return;
            }
            case 7: {
                ProgressSheetFragment fragment1 = (ProgressSheetFragment) target;
                fragment1.dismiss();
                return;
            }
            case 8: {
                SpinnerSheetFragment fragment3 = (SpinnerSheetFragment) target;
                fragment3.dismiss();
                return;
            }
            case 9: {
                CardScannerActivity activity6 = (CardScannerActivity) target;
                CameraView cameraView = activity6.cameraView;
                // This only triggers the capture. The picture is delivered later through the
                // CameraView listeners, not returned here.
                cameraView.takePicture();
                return;
            }
            case 10: {
                Pdf2DocActivity activity7 = (Pdf2DocActivity) target;
                // Storage Access Framework picker limited to PDFs. The chosen document returns to
                // the activity's onActivityResult under request code 2313.
                Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent2.addCategory("android.intent.category.OPENABLE");
                intent2.setType("application/pdf");
                activity7.startActivityForResult(intent2, 2313);
                return;
            }
            case 11: {
                SelectedPicturesActivity activity8 = (SelectedPicturesActivity) target;
                int defaultIndex = SelectedPicturesActivity.DEFAULT_INDEX;
                activity8.finish();
                return;
            }
            case 12: {
                TakePicturesActivity activity9 = (TakePicturesActivity) target;
                activity9.showDiscardDialog(false);
                return;
            }
            case 13: {
                BatchDocActivity activity10 = (BatchDocActivity) target;
                activity10.showExitDialog();
                return;
            }
            case 14: {
                PageAdapter adapter = (PageAdapter) target;
                Context context = adapter.activity;
                // The database query runs on the thread that handles the click, which for view
                // clicks is the main thread. The document id is narrowed to int for both the query
                // and the extra.
                Integer maxPage = AppDatabaseProvider.getInstance(context).session()
                        .queryMaxPageNumber((int) adapter.documentId);
                // A null result (no pages yet) keeps defaultPage at 1. Otherwise the page after the
                // highest stored number is passed. For example, pages 1..4 pass 5.
                if (maxPage != null) {
                    defaultPage = maxPage.intValue() + 1;
                }
                Intent intent3 = new Intent(context, DocumentScanActivity.class);
                // The scanner receives the next page number, the document id and the batch marker.
                // It is started from the adapter's activity context.
                intent3.putExtra("key_page_number", defaultPage);
                intent3.putExtra("key_document_id", (int) adapter.documentId);
                intent3.putExtra("batch", "batch");
                context.startActivity(intent3);
                return;
            }
            case 15: {
                PermissionActivity activity11 = (PermissionActivity) target;
                androidx.activity.result.ActivityResultLauncher launcher = activity11.permissionLauncher;
                // On API 30 and above, holding all-files access is enough to finish at once. Below
                // API 30, a grant of either of the first two entries of storagePermissions
                // finishes the screen, so that array needs at least two entries whenever the first
                // is not granted.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        activity11.finish();
                        return;
                    }
                } else {
                    String[] storagePermissions = activity11.storagePermissions;
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity11, storagePermissions[0]) == 0) {
                        activity11.finish();
                        return;
                    } else if (androidx.core.content.ContextCompat.checkSelfPermission(activity11, storagePermissions[1]) == 0) {
                        activity11.finish();
                        return;
                    }
                }
                // Reached only when access is not held, and asks once: on API 30+ the settings
                // screens are launched through the result launcher, with a fallback.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        // The package: URI, filled in by String.format with the app's package
                        // name, opens the all-files access page for this app alone. If launching
                        // it throws, the fallback opens the general all-files access settings
                        // list, with no package given.
                        Intent intent7 = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent7.addCategory("android.intent.category.DEFAULT");
                        intent7.setData(Uri.parse(String.format("package:%s", Arrays.copyOf(new Object[]{activity11.getApplicationContext().getPackageName()}, 1))));
                        launcher.launch(intent7);
                        return;
                    } catch (Exception e) {
                        Intent intent8 = new Intent();
                        intent8.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                        launcher.launch(intent8);
                        return;
                    }
                }
                // Below API 30, the array requested is requiredPermissions, not the
                // storagePermissions checked above. The outcome goes to the activity's
                // onRequestPermissionsResult with request code 112.
                String[] requiredPermissions = activity11.requiredPermissions;
                androidx.core.app.ActivityCompat.requestPermissions(activity11, requiredPermissions, 112);
                return;
            }
            case 16:
                ZipActivity.callSuperOnBackPressed((ZipActivity) target);
                return;
            case 17: {
                DocumentBrowserFragment fragment2 = (DocumentBrowserFragment) target;
                int sdkInt = Build.VERSION.SDK_INT;
                androidx.activity.result.ActivityResultLauncher launcher = fragment2.permissionLauncher;
                // An API 33 device asks only for READ_MEDIA_IMAGES. From API 34 on,
                // READ_MEDIA_VISUAL_USER_SELECTED is added so that access to selected photos can
                // be granted. Lower levels fall back to READ_EXTERNAL_STORAGE, and in every case
                // results go to the fragment's launcher callback.
                if (sdkInt >= 34) {
                    launcher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"});
                    return;
                } else if (sdkInt >= 33) {
                    launcher.launch(new String[]{"android.permission.READ_MEDIA_IMAGES"});
                    return;
                } else {
                    launcher.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                    return;
                }
            }
            case 18: {
                AddPageNumbersTask task = (AddPageNumbersTask) target;
                // Cancel path from the task's progress dialog: the dialog is dismissed first, then
                // the activity's pageNumbersTask is cancelled with cancel(true), and the activity
                // finishes.
                task.progressDialog.dismiss();
                AddPdfPageNumbersActivity addPdfPageNumbersActivity = task.activity;
                addPdfPageNumbersActivity.getClass();
                addPdfPageNumbersActivity.pageNumbersTask.cancel(true);
                addPdfPageNumbersActivity.finish();
                return;
            }
            case 19: {
                CompressPDFActivity activity12 = (CompressPDFActivity) target;
                int defaultMode = CompressPDFActivity.DEFAULT_MODE;
                activity12.getClass();
                // A new task is built on every click from the current imageUri and selectedOption,
                // so each click starts another task. The activity fills two constructor arguments.
                new CompressPdfTask(activity12, activity12, activity12.imageUri, activity12.selectedOption).execute(new Void[0]);
                return;
            }
            case 20: {
                CompressPdfTask task2 = (CompressPdfTask) target;
                // Cancel path for compression: the dialog goes first, then the task is cancelled,
                // and the activity's compressLayout is made visible again (0 is View.VISIBLE).
                task2.progressDialog.dismiss();
                task2.cancel(true);
                task2.activity.binding.compressLayout.setVisibility(0);
                return;
            }
            case 21: {
                ProtectPdfActivity activity13 = (ProtectPdfActivity) target;
                int noFlags = ProtectPdfActivity.NO_FLAGS;
                activity13.getClass();
                try {
                    // openFilePicker can throw ActivityNotFoundException when no installed app
                    // handles its intent. The catch then shows a long Snackbar on the view with id
                    // 16908290 in the activity held by the activity field, and requireNonNull
                    // throws if that field is null.
                    activity13.openFilePicker();
                    return;
                } catch (ActivityNotFoundException e) {
                    ProtectPdfActivity hostActivity = activity13.activity;
                    Objects.requireNonNull(hostActivity);
                    View findViewById = hostActivity.findViewById(16908290);
                    Snackbar.make(findViewById, findViewById.getResources().getText(2132017845), Snackbar.LENGTH_LONG).show();
                    return;
                }
            }
            case 22: {
                RemovePDFPasswordActivity activity14 = (RemovePDFPasswordActivity) target;
                Uri selectedUri = activity14.selectedUri;
                RelativeLayout progressBar = (RelativeLayout) activity14.loadingDialog.e.o.findViewById(R.id.progressBar);
                ((TextView) activity14.loadingDialog.e.o.findViewById(R.id.textView2)).setText(activity14.getString(2132018063));
                RelativeLayout relativeLayout = (RelativeLayout) activity14.loadingDialog.e.o.findViewById(R.id.linearLayout);
                // The loading dialog is reused as a password prompt only for protected files. For
                // unprotected files, a Snackbar is shown and the dialog is not.
                if (activity14.isPasswordProtected(selectedUri)) {
                    // The same one-element array goes to both the text watcher and the click
                    // listener, so a value one of them stores in passwordHolder[0] is seen by the
                    // other.
                    String[] passwordHolder = new String[1];
                    View dialogView = activity14.loadingDialog.e.o;
                    Objects.requireNonNull(dialogView);
                    ((TextView) activity14.loadingDialog.e.o.findViewById(2131362668)).setText(2132017541);
                    EditText editText = (EditText) dialogView.findViewById(R.id.value);
                    editText.addTextChangedListener(new EnableOnTextWatcher(progressBar, passwordHolder));
                    activity14.loadingDialog.show();
                    // progressBar starts disabled here. It is also handed to the text watcher, and
                    // its click runs RemovePasswordClickListener with the same URI and holder.
                    progressBar.setEnabled(false);
                    progressBar.setOnClickListener(new RemovePasswordClickListener(activity14, selectedUri, passwordHolder));
                } else {
                    View findViewById2 = activity14.findViewById(16908290);
                    Snackbar.make(findViewById2, findViewById2.getResources().getText(2132017899), Snackbar.LENGTH_LONG).show();
                }
                // This DismissDialogClickListener is the app.pdf.handlers class, which takes the
                // activity; it is not the Dialog-based class of the same name in this package. It
                // is attached in both branches.
                relativeLayout.setOnClickListener(new DismissDialogClickListener(activity14));
                return;
            }
            case 23: {
                GalleryViewHolder holder2 = (GalleryViewHolder) target;
                int noFlags = GalleryViewHolder.NO_FLAGS;
                // The tapped position is captured before the lists change and is passed to both
                // SwitchTask and PdfStreamTask. All current gallery items are appended to allItems
                // and the shown list is emptied. The content is then disabled and the loading view
                // shown while the work runs.
                int bindingAdapterPosition = holder2.getBindingAdapterPosition();
                GalleryActivity activity15 = holder2.activity;
                activity15.allItems.addAll(activity15.galleryItems);
                activity15.galleryItems.clear();
                if (activity15.binding.recyclerView.getAdapter() != null) {
                    activity15.binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
                GalleryActivity.setEnabledRecursively(activity15.binding.contentLayout, false);
                activity15.binding.loadingView.setVisibility(0);
                SwitchTask pdfResult = new SwitchTask(bindingAdapterPosition, 3, activity15);
                // SwitchTask, built with 3, runs as the Callable on the io scheduler, and its
                // result reaches PdfStreamTask.accept on the main thread. Errors go to RxJava's
                // ON_ERROR_MISSING handler, and the completion and subscription hooks do nothing.
                io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver(new PdfStreamTask(activity15, bindingAdapterPosition)::accept, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                io.reactivex.Observable.fromCallable(pdfResult).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
                // Keep the subscription so the activity can dispose it.
                activity15.disposables.add(observer);
                return;
            }
            case 24: {
                GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) target;
                GalleryActivity galleryActivity = galleryItemViewHolder.activity;
                try {
                    // Toggle: a selected item is removed from selectedImages and unmarked, and an
                    // unselected one is added and marked, so two taps restore the starting state.
                    // If the holder is unbound, getBindingAdapterPosition returns -1, the list
                    // lookup throws, and the catch only prints the stack trace.
                    if (((ImageItem) galleryActivity.galleryItems.get(galleryItemViewHolder.getBindingAdapterPosition())).selected) {
                        galleryActivity.selectedImages.remove(galleryActivity.galleryItems.get(galleryItemViewHolder.getBindingAdapterPosition()));
                        ((ImageItem) galleryActivity.galleryItems.get(galleryItemViewHolder.getBindingAdapterPosition())).selected = false;
                    } else {
                        galleryActivity.selectedImages.add((ImageItem) galleryActivity.galleryItems.get(galleryItemViewHolder.getBindingAdapterPosition()));
                        ((ImageItem) galleryActivity.galleryItems.get(galleryItemViewHolder.getBindingAdapterPosition())).selected = true;
                    }
                    galleryActivity.imageAdapter.notifyDataSetChanged();
                    galleryActivity.updateSelectionCount();
                    if (galleryActivity.binding.recyclerView.getAdapter() != null) {
                        galleryActivity.binding.recyclerView.getAdapter().notifyDataSetChanged();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 25: {
                ColorViewHolder colorViewHolder = (ColorViewHolder) target;
                FilterAdapter filterAdapter = colorViewHolder.adapter;
                filterAdapter.items.get(filterAdapter.selectedPosition).getClass();
                // Same selection move as the image case, but with no reselect callback: the
                // previous row is notified, selectedPosition becomes the tapped row, the listener
                // is told, and the new row is notified. Tapping the row that is already selected
                // still reports it through onItemSelected.
                filterAdapter.notifyItemChanged(filterAdapter.selectedPosition);
                filterAdapter.selectedPosition = colorViewHolder.getBindingAdapterPosition();
                filterAdapter.items.get(colorViewHolder.getBindingAdapterPosition()).getClass();
                filterAdapter.listener.onItemSelected(colorViewHolder.getBindingAdapterPosition());
                filterAdapter.notifyItemChanged(filterAdapter.selectedPosition);
                return;
            }
            // Cancel during rotation. cancelRequested is set before the task is cancelled and the
            // activity finished.
            case 26: {
                RotatePdfTask task3 = (RotatePdfTask) target;
                task3.progressDialog.dismiss();
                RotatePDFPagesActivity activity16 = task3.activity;
                activity16.cancelRequested = true;
                activity16.rotateTask.cancel(true);
                activity16.finish();
                return;
            }
            case 27: {
                PageRangeView pageRangeView = (PageRangeView) target;
                pageRangeView.addRangeView(pageRangeView.totalPages);
                return;
            }
            case 28: {
                FrameLayout frameLayout = (FrameLayout) target;
                // Children are removed before the container is hidden, so it holds no views once
                // hidden. 8 is View.GONE, so it takes no layout space.
                frameLayout.removeAllViews();
                frameLayout.setVisibility(8);
                return;
            }
            default: {
                // Every action outside 0 to 28, negatives included, lands here, so such a listener
                // needs a com.facebook.internal.Q_2 target, on which cancel is called.
                com.facebook.internal.Q_2 dialog = (com.facebook.internal.Q_2) target;
                dialog.cancel();
                return;
            }
        }
    }
}
