/*
 * Click handler for the page slider screen whose integer mode picks one action on a single Page.
 * The actions are reloading its filtered image into the screen through Glide, reopening the page
 * in the scan or rotate-and-crop screen, deleting its three image files and handing the rest to a
 * PageDeleter coroutine, exporting it as a PDF, or showing an options dialog whose entries get
 * their own PageActionClickListener2 listeners. The first constructor fixes mode 0 and the second
 * takes the mode as given. Every branch works only on the page and activity captured at
 * construction.
 */
package app.scan4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.PageSliderActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.RotateAndCropActivity;

import java.io.File;
import java.util.List;

import app.storage.AppDatabaseProvider;
import app.documents.Page;
import app.imaging.PageImageTarget;
import app.fingerprint.PdfSharer;
import app.dialog.OptionsDialog;

public final class PageActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 reloads the image, 1 rescans, 2 deletes, 3 opens rotate and
     * crop, 4 exports a PDF, and any other value opens the options dialog.
     */
    public final int mode;
    public final Page page;
    public final PageSliderActivity slider;

    /**
     * Always sets mode 0, so a listener built this way can only reload the page's filtered image.
     */
    public PageActionClickListener(Page page, PageSliderActivity pageSliderActivity) {
        this.mode = 0;
        this.page = page;
        this.slider = pageSliderActivity;
    }

    @Override
    public final void onClick(View it) {
        int i = this.mode;
        Page page = this.page;
        PageSliderActivity pageSliderActivity = this.slider;
        switch (i) {
            case 0:
                int requestCode = PageSliderActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "$page");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                // Resolve the request manager that belongs to the clicked view
                RequestManagerRetriever retriever = Glide.get(it.getContext()).getRequestManagerRetriever();
                RequestManager requestManager;
                // Glide cannot bind a load to a view's lifecycle off the main thread, so the
                // application-wide request manager is used there.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    requestManager = retriever.get(it.getContext().getApplicationContext());
                } else {
                    AppDatabaseProvider.checkNotNull(it.getContext(), "Unable to obtain a request manager for a view without a Context");
                    // Only an Activity context can be matched to a fragment. A view whose context
                    // is not an Activity, or an Activity that is not a FragmentActivity, falls
                    // back to the application manager.
                    Activity activity = it.getContext() instanceof Activity ? (Activity) it.getContext() : null;
                    if (activity == null) {
                        requestManager = retriever.get(it.getContext().getApplicationContext());
                    } else if (activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        // Maps the root view of each fragment in the support fragment manager to
                        // that fragment, so the walk below can tell which fragment, if any, hosts
                        // the clicked view. Fragments without a view are left out.
                        ArrayMap<View, Fragment> viewToFragment = new ArrayMap<>();
                        viewToFragment.clear();
                        for (Fragment added : fragmentActivity.getSupportFragmentManager().getFragments()) if (added.getView() != null) viewToFragment.put(added.getView(), added);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        // Climbs from the clicked view toward the content root and stops at the
                        // first view that is a fragment root, or when a parent is not a View. For
                        // example, a button inside a fragment's layout stops at that fragment's
                        // root view. If the clicked view is the content view itself, the loop
                        // never runs and no fragment is found.
                        for (View current = it; !current.equals(content); current = (View) current.getParent()) {
                            fragment = (Fragment) viewToFragment.get(current);
                            if (fragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }
                        viewToFragment.clear();
                        // When a hosting fragment is found, the load is scoped to that fragment's
                        // lifecycle. Otherwise it is scoped to the whole FragmentActivity.
                        if (fragment != null) {
                            AppDatabaseProvider.checkNotNull(fragment.getContext(),
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            if (Looper.myLooper() != Looper.getMainLooper()) {
                                requestManager = retriever.get(fragment.getContext().getApplicationContext());
                            } else {
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                Context context = fragment.getContext();
                                Glide glide = Glide.get(context.getApplicationContext());
                                Lifecycle lifecycle = fragment.getLifecycle();
                                boolean visible = fragment.isVisible();
                                requestManager = retriever.get(fragment);
                            }
                        } else {
                            requestManager = retriever.get(fragmentActivity);
                        }
                    } else {
                        requestManager = retriever.get(it.getContext().getApplicationContext());
                    }
                }
                // Loads the filtered image as a Bitmap with Glide's disk cache turned off, so no
                // disk copy of this file is kept or reused. PageImageTarget receives the decoded
                // bitmap for the slider activity.
                RequestBuilder requestBuilder = (RequestBuilder) requestManager.asBitmap().load(page.filteredImageUri).diskCacheStrategy(DiskCacheStrategy.NONE);
                requestBuilder.into(new PageImageTarget(pageSliderActivity, 2));
                return;

            case 1:
                int requestCode2 = PageSliderActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "$page");
                // Reopens the scan screen on this document and page in edit mode with the batch
                // extra, then finishes the slider so it is no longer on the back stack.
                Intent intent = new Intent(pageSliderActivity, DocumentScanActivity.class);
                intent.putExtra("key_document_id", page.documentId);
                intent.putExtra("key_page_id", page.pageId);
                intent.putExtra("batch", "batch");
                intent.putExtra("edit_document", true);
                pageSliderActivity.startActivity(intent);
                pageSliderActivity.finish();
                return;
            case 2:
                int requestCode3 = PageSliderActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "$page");
                String originalImageUri = page.originalImageUri;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(originalImageUri, "filePath");
                // Each of the three image paths is deleted only if the file exists. The boolean
                // result of delete is ignored, so a failed delete does not stop the following
                // steps.
                File file = new File(originalImageUri);
                if (file.exists()) {
                    file.delete();
                }
                String croppedImageUri = page.croppedImageUri;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(croppedImageUri, "filePath");
                File file2 = new File(croppedImageUri);
                if (file2.exists()) {
                    file2.delete();
                }
                String filteredImageUri = page.filteredImageUri;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filteredImageUri, "filePath");
                File file3 = new File(filteredImageUri);
                if (file3.exists()) {
                    file3.delete();
                }
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // After the files are removed, the PageDeleter body runs in a coroutine on a
                // main-dispatcher scope created fresh for this click and not kept anywhere.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PageDeleter(pageSliderActivity, page, null));
                return;

            case 3:
                int requestCode4 = PageSliderActivity.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageSliderActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "$page");
                // Same hand-off as mode 1, but to the rotate and crop screen and without the batch
                // extra.
                Intent intent2 = new Intent(pageSliderActivity, RotateAndCropActivity.class);
                intent2.putExtra("key_document_id", page.documentId);
                intent2.putExtra("key_page_id", page.pageId);
                intent2.putExtra("edit_document", true);
                pageSliderActivity.startActivity(intent2);
                pageSliderActivity.finish();
                return;
            case 4:
                int requestCode5 = PageSliderActivity.$stable;
                PageSliderActivity pageSliderActivity2 = pageSliderActivity;
                Page page2 = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageSliderActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page2, "$page");
                // Exports only the filtered image file, not the original or cropped one, as a PDF.
                new PdfSharer(pageSliderActivity2).exportPdf(new File(page2.filteredImageUri));
                return;
            default:
                int requestCode6 = PageSliderActivity.$stable;
                PageSliderActivity pageSliderActivity22 = pageSliderActivity;
                Page page22 = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageSliderActivity22, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page22, "$page");
                // Builds the menu from more_dialog_layout. Each of the eight lookups is checked
                // for null, so if the layout lacks any of these ids the click throws before the
                // dialog is shown.
                OptionsDialog dialog = new OptionsDialog(pageSliderActivity22);
                dialog.setContentView(R.layout.more_dialog_layout);
                View findViewById = dialog.findViewById(R.id.pdf);
                kotlin.jvm.internal.Intrinsics.checkNotNull(findViewById);
                LinearLayout pdf = (LinearLayout) findViewById;
                View findViewById2 = dialog.findViewById(R.id.jpg);
                kotlin.jvm.internal.Intrinsics.checkNotNull(findViewById2);
                LinearLayout jpg = (LinearLayout) findViewById2;
                View findViewById3 = dialog.findViewById(R.id.copy);
                kotlin.jvm.internal.Intrinsics.checkNotNull(findViewById3);
                LinearLayout copy = (LinearLayout) findViewById3;
                View findViewById4 = dialog.findViewById(R.id.duplicate);
                kotlin.jvm.internal.Intrinsics.checkNotNull(findViewById4);
                LinearLayout duplicate = (LinearLayout) findViewById4;
                View findViewById5 = dialog.findViewById(R.id.print);
                kotlin.jvm.internal.Intrinsics.checkNotNull(findViewById5);
                LinearLayout print = (LinearLayout) findViewById5;
                View findViewById6 = dialog.findViewById(R.id.signature);
                kotlin.jvm.internal.Intrinsics.checkNotNull(findViewById6);
                LinearLayout signature = (LinearLayout) findViewById6;
                View findViewById7 = dialog.findViewById(R.id.watermark);
                kotlin.jvm.internal.Intrinsics.checkNotNull(findViewById7);
                LinearLayout watermark = (LinearLayout) findViewById7;
                View findViewById8 = dialog.findViewById(R.id.info);
                kotlin.jvm.internal.Intrinsics.checkNotNull(findViewById8);
                LinearLayout info = (LinearLayout) findViewById8;

                // Each entry gets a PageActionClickListener2 sharing this dialog, activity and
                // page, with its own mode from 0 to 7 in the order pdf, jpg, copy, duplicate,
                // print, signature, watermark, info.
                pdf.setOnClickListener(new PageActionClickListener2(dialog, pageSliderActivity22, page22, 0));
                jpg.setOnClickListener(new PageActionClickListener2(dialog, pageSliderActivity22, page22, 1));
                copy.setOnClickListener(new PageActionClickListener2(dialog, pageSliderActivity22, page22, 2));
                duplicate.setOnClickListener(new PageActionClickListener2(dialog, pageSliderActivity22, page22, 3));
                print.setOnClickListener(new PageActionClickListener2(dialog, pageSliderActivity22, page22, 4));
                signature.setOnClickListener(new PageActionClickListener2(dialog, pageSliderActivity22, page22, 5));
                watermark.setOnClickListener(new PageActionClickListener2(dialog, pageSliderActivity22, page22, 6));
                info.setOnClickListener(new PageActionClickListener2(dialog, pageSliderActivity22, page22, 7));
                dialog.show();
                return;
        }
    }

    /**
     * Used when a mode other than 0 is needed. The value is not range-checked, so anything outside
     * 0 to 4 opens the options dialog.
     */
    public PageActionClickListener(PageSliderActivity pageSliderActivity, Page page, int i) {
        this.mode = i;
        this.slider = pageSliderActivity;

        this.page = page;

    }
}
