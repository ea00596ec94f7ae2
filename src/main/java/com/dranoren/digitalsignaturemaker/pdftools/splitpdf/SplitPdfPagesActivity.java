/*
 * Takes a PDF from the launching intent or from an activity result, checks whether it needs a
 * password, counts its pages and shows either a page-range editor or a horizontal strip of page
 * thumbnails. onCreate binds the layout, hooks three SplitViewModel LiveData streams to on-screen
 * labels and attaches check and click listeners. A file from the intent and a file from
 * onActivityResult go through the same steps: switch the UI to the loaded-file state, show the
 * file name, run isLocked, then call loadPageCount. loadPageCount fills totalPages and the
 * PageRangeView, and showRangeMode and showThumbnailGrid then read these through the shared
 * binding, pdfUri, pageRanges and totalPages fields. Every method that touches binding must run
 * after onCreate has assigned it.
 */
package com.dranoren.digitalsignaturemaker.pdftools.splitpdf;

import app.crop.StringSelectListener;

import app.imagelist.ImageListAdapter;

import text.StringUtils;

import app.split.ExtractAction;
import app.split.PageItem;
import app.split.RangeOption;
import app.split.SplitMode;

import app.binding.SplitPdfBinding;

import observer.SplitStatusObserver;

import kotlin.jvm.internal.Intrinsics;

import app.failure.ActionDispatcher;

import app.split.summary.LabelView;

import app.ads.AppUtils;

import app.split.SplitItemListener;
import app.split.SplitClickListener;
import app.split.SplitModeCheckListener;
import app.split.StatusUpdateListener;
import app.split.SplitViewModel;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import app.lifecycle.ObserverAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.pdftools.splitpdf.views.PageRangeView;
import com.dd.morphingbutton.MorphingButton;
import com.garvatro.android.pdfreader.pdfium.PdfiumCore;
import com.google.android.material.textfield.TextInputLayout;

import app.receiver.ActivityHolder;

import app.apk.SignatureUtils;

import com.itextpdf.text.pdf.PdfReader;

import app.pdf.handlers.PdfPagesAdapter;

import app.ads4.BillingManager;

import views.ViewFinder;

import theme.ThemeUtils;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements StringSelectListener so that a selected path string opens in PDFViewActivity through
 * onStringSelected.
 */
public final class SplitPdfPagesActivity extends ActivityHolder implements StringSelectListener {

    /**
     * Assigned once in onCreate. Each later access repeats a null check that throws
     * UninitializedPropertyAccessException naming "binding", the Kotlin lateinit convention, so a
     * call before onCreate fails with that message rather than a bare NullPointerException.
     */
    public SplitPdfBinding binding;
    /**
     * The mode index passed to the listener classes.
     */
    public static final int ZERO_INDEX = 0;
    public static final int initMarker = 0;

    /**
     * Null until onCreate reads a path or URI extra, or onActivityResult accepts a result. Both
     * list adapters are built only when it is non-null, and getFileName, isLocked and
     * loadPageCount all read this same field.
     */
    public Uri pdfUri;
    /**
     * Initial choices: range-based splitting with a custom range, extracting all pages.
     */
    public SplitMode splitMode = SplitMode.RangeMode;
    public RangeOption rangeType = RangeOption.CustomRange;
    public ExtractAction extractMode = ExtractAction.ExtractAllPages;
    /**
     * Raw list, empty at start. showRangeMode replaces it with the PageRangeView's current ranges
     * and hands it to PdfPagesAdapter.
     */
    public List pageRanges = new ArrayList<>();
    public SplitViewModel splitViewModel;
    /**
     * Label that showThumbnailGrid adds to toolsPanel. It is kept here so the next call can remove
     * the old label before adding a new one.
     */
    public LabelView pageSummaryView;
    /**
     * Defaults to 1, the same fallback loadPageCount uses when the count cannot be read. Before a
     * count is known, the thumbnail strip therefore holds a single page.
     */
    public int totalPages = 1;

    public ActionDispatcher actionDispatcher;
    @Override
    public void onStringSelected(String pdfPath) {
        Intent intent = new Intent(this, PDFViewActivity.class);
        Uri uri = Uri.fromFile(new File(pdfPath));
        intent.putExtra("external_document_request_uri", uri);
        startActivity(intent);

    }

    /**
     * Switches to the custom-range layout. It shows the PageRangeView, sets the two radio
     * backgrounds, registers a range listener built with index 1 and rebinds pageList to a
     * PdfPagesAdapter over the ranges the view holds now.
     */
    public static final void showRangeMode(SplitPdfPagesActivity activity) {
        // 1 show custom page range selector
        SplitPdfBinding splitPdfBinding2 = activity.binding;
        if (splitPdfBinding2 == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached. It only marks the end of the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        splitPdfBinding2.splitButtonView.setVisibility(View.VISIBLE);

        // 2 mark radio button 1 active
        SplitPdfBinding splitPdfBinding3 = activity.binding;
        if (splitPdfBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // titleText gets the filled drawable and subtitleText the outline one; showThumbnailGrid
        // sets the same pair.
        splitPdfBinding3.titleText.setBackground(activity.getDrawable(R.drawable.radio_button_filled));

        // 3 mark radio button 2 inactive
        SplitPdfBinding splitPdfBinding4 = activity.binding;
        if (splitPdfBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        splitPdfBinding4.subtitleText.setBackground(activity.getDrawable(R.drawable.radio_button_outline));

        // 4 listen for range changes
        SplitPdfBinding splitPdfBinding5 = activity.binding;
        if (splitPdfBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PageRangeView) splitPdfBinding5.splitButtonView).setOnPageRangesUpdatedListener(new SplitItemListener(activity, 1));

        // 5 get current ranges
        SplitPdfBinding splitPdfBinding6 = activity.binding;
        if (splitPdfBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Takes whatever list getPageRanges returns at this moment, after the listener is
        // registered.
        activity.pageRanges = ((PageRangeView) splitPdfBinding6.splitButtonView).getPageRanges();

        // 6 set adapter with ranges
        Uri fileUri = activity.pdfUri;
        // With no pdfUri the adapter is null, and setAdapter(null) leaves pageList showing
        // nothing.
        PdfPagesAdapter adapter = (fileUri != null) ? new PdfPagesAdapter(activity.pageRanges, activity, fileUri) : null;
        SplitPdfBinding splitPdfBinding8 = activity.binding;
        if (splitPdfBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        splitPdfBinding8.pageList.setAdapter((RecyclerView.Adapter) adapter);
    }

    /**
     * Switches to the all-pages thumbnail strip. It replaces the summary label, lays pageList out
     * horizontally and fills it with one PageItem per page, each built with true. pdfUri must be
     * set: when it is null the adapter is null and Intrinsics.checkNotNull throws before the
     * listener and label text are set.
     */
    public static final void showThumbnailGrid(SplitPdfPagesActivity activity) {
        SplitPdfBinding splitPdfBinding2 = activity.binding;

        // 1 mark second radio as unselected
        if (splitPdfBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        splitPdfBinding2.subtitleText.setBackground(activity.getDrawable(R.drawable.radio_button_outline));

        // 2 mark first radio as selected
        SplitPdfBinding splitPdfBinding3 = activity.binding;
        if (splitPdfBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        splitPdfBinding3.titleText.setBackground(activity.getDrawable(R.drawable.radio_button_filled));

        // 3 add page summary label
        if (activity.pageSummaryView != null && activity.binding != null) {
            // Removes the label added by an earlier call, so repeated switches leave exactly one
            // summary label in toolsPanel.
            activity.binding.toolsPanel.removeView((View) activity.pageSummaryView);
        }
        activity.pageSummaryView = new LabelView(activity);
        SplitPdfBinding splitPdfBinding4 = activity.binding;
        if (splitPdfBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        splitPdfBinding4.toolsPanel.addView((View) activity.pageSummaryView);

        // 4 set horizontal layout manager
        SplitPdfBinding splitPdfBinding5 = activity.binding;
        if (splitPdfBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Horizontal and not reversed, so page 1 sits at the start of the strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        splitPdfBinding5.pageList.setLayoutManager((RecyclerView.LayoutManager) layoutManager);

        // 5 create all pages list
        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, activity.totalPages);
        // IntRange is inclusive at both ends, so a totalPages of 3 gives PageItems 1, 2 and 3,
        // while a value below 1 gives an empty list. An IntRange is not a Collection, so
        // collectionSizeOrDefault returns its default of 10, which serves only as the initial
        // capacity.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        kotlin.collections.IntIterator pages = range.iterator();
        while (pages.hasNext()) {
            int page = pages.nextInt();
            destination.add(new PageItem(page, true));
        }

        // 6 setup thumbnail adapter
        Uri uri = activity.pdfUri;
        ImageListAdapter adapter = (uri != null) ? new ImageListAdapter(activity, uri, destination, true) : null;
        SplitPdfBinding splitPdfBinding7 = activity.binding;
        if (splitPdfBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        splitPdfBinding7.pageList.setAdapter((RecyclerView.Adapter) adapter);

        // 7 set selection listener
        Intrinsics.checkNotNull(adapter);
        // The adapter's folderName field receives the SplitItemListener built with index 0, the
        // same index loadPageCount passes for the PageRangeView listener.
        adapter.folderName = new SplitItemListener(activity, 0);

        // 8 update page summary label text
        LabelView summaryView = activity.pageSummaryView;
        Intrinsics.checkNotNull(summaryView);
        // The label text is computed by the adapter from the PageItems passed in above, so it
        // matches the list just bound.
        summaryView.setTextValue(adapter.buildPageRangeText());
    }



    /**
     * Returns a display name for a URI: the DISPLAY_NAME column when a content URI query yields a
     * row, otherwise the part of the path after the slash found below.
     */
    public final String getFileName(Uri uri) {
        String result = null;
        if ("content".equals(uri.getScheme())) {
            // try-with-resources closes the cursor on every path. A null cursor or an empty result
            // leaves result null, so the path fallback runs.
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            // Non-content URIs arrive here directly. A URI with no path makes checkNotNull throw.
            Intrinsics.checkNotNull(result);
            int cut = StringUtils.lastIndexOf(result, '/', 0, 6);
            // When a slash position is found, substring(cut + 1) keeps only the characters after
            // it. With -1 the whole path is kept.
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }


    /**
     * Lays out pageList, attaches the range listener, then opens the PDF through PdfiumCore to
     * count its pages. The count goes to totalPages and to PageRangeView.setTotalPages. When
     * pdfUri is null, only the layout manager and listener are set.
     */
    public final void loadPageCount() {
        // Setup horizontal page listing
        SplitPdfBinding splitPdfBinding2 = binding;
        if (splitPdfBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        splitPdfBinding2.pageList.setLayoutManager((RecyclerView.LayoutManager) layoutManager);

        // Listen for page range changes
        SplitPdfBinding splitPdfBinding3 = binding;
        if (splitPdfBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((PageRangeView) splitPdfBinding3.splitButtonView).setOnPageRangesUpdatedListener(new SplitItemListener(this, 0));

        // Calculate total pages in the PDF
        Uri uri = this.pdfUri;
        if (uri != null) {
            com.garvatro.android.pdfreader.pdfium.PdfiumCore pdfiumCore = new com.garvatro.android.pdfreader.pdfium.PdfiumCore(this);
            // Fallback count. It stays 1 when the resolver returns no descriptor or when opening
            // or counting throws an exception, which is caught and logged below.
            int pageCount = 1;
            try {
                ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r");
                if (pfd != null) {
                    int count;
                    try {
                        // Opens the document with a null password. Only its page count is kept,
                        // not the document object.
                        count = pdfiumCore.getPageCount(pdfiumCore.newDocument(pfd, null));
                    } catch (Throwable t) {
                        // Close the descriptor while keeping the original failure
                        SignatureUtils.closeWithSuppressed(pfd, t);
                        throw t;
                    }
                    // On success the descriptor is closed with no pending failure before the count
                    // is accepted.
                    SignatureUtils.closeWithSuppressed(pfd, null);
                    pageCount = count;
                }
            } catch (Exception e) {
                // Any exception, including one rethrown above, is logged here and leaves pageCount
                // at 1.
                e.printStackTrace();
            }
            // Assigned only inside the uri check, so totalPages keeps its previous value when no
            // file is set.
            this.totalPages = pageCount;

            SplitPdfBinding splitPdfBinding4 = binding;
            if (splitPdfBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((PageRangeView) splitPdfBinding4.splitButtonView).setTotalPages(pageCount);
        }
    }

    /**
     * Handles the document-picker result. Only request code 123 with RESULT_OK (-1) and a non-null
     * intent are acted on; every other result only reaches the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 123 && resultCode == -1 && intent != null) {
            // getData is the chosen document. The steps that follow match the file-loading
            // branches of onCreate.
            this.pdfUri = intent.getData();

            // Show page slider and hide other UI components initially
            SplitPdfBinding splitPdfBinding = binding;
            if (splitPdfBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Moves to the loaded-file state: pageSlider shown, and mergeIcon, statusLabel and
            // pageListLayout hidden. This reverses the slider and list visibility that onCreate
            // sets at start.
            splitPdfBinding.pageSlider.setVisibility(View.VISIBLE);

            SplitPdfBinding splitPdfBinding2 = binding;
            if (splitPdfBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            splitPdfBinding2.mergeIcon.setVisibility(View.GONE);

            SplitPdfBinding splitPdfBinding3 = binding;
            if (splitPdfBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            splitPdfBinding3.statusLabel.setVisibility(View.GONE);

            SplitPdfBinding splitPdfBinding4 = binding;
            if (splitPdfBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            splitPdfBinding4.pageListLayout.setVisibility(View.GONE);

            SplitPdfBinding splitPdfBinding5 = binding;
            if (splitPdfBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) splitPdfBinding5.toolbar).setText(getFileName(pdfUri));

            // Open file descriptor and check the document state
            try {
                ContentResolver resolver1 = getContentResolver();
                Uri uri = this.pdfUri;
                Intrinsics.checkNotNull(uri);

                // Opened read-only. checkNotNull fails at once if the resolver returns no
                // descriptor.
                ParcelFileDescriptor fileDescriptor = resolver1.openFileDescriptor(uri, "r");
                Intrinsics.checkNotNull(fileDescriptor);

                FileDescriptor fd = fileDescriptor.getFileDescriptor();
                // The stream reads through the descriptor's underlying file descriptor, so closing
                // the ParcelFileDescriptor is what releases the file.
                FileInputStream fis = new FileInputStream(fd);


                boolean locked;
                try {
                    locked = isLocked(fis);
                } catch (IOException e) {
                    // Closes the descriptor before rethrowing, so a parse failure inside isLocked
                    // does not leave it open. The outer catch then logs the error.
                    fileDescriptor.close();
                    throw e;
                }
                if (locked) {
                    // Show error
                    SplitPdfBinding splitPdfBinding6 = binding;
                    if (splitPdfBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A protected file puts mergeIcon, used as a TextInputLayout, into its error
                    // state with the password_error text.
                    splitPdfBinding6.previewImage.setVisibility(View.GONE);

                    SplitPdfBinding splitPdfBinding7 = binding;
                    if (splitPdfBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) splitPdfBinding7.mergeIcon).setErrorEnabled(true);

                    SplitPdfBinding splitPdfBinding8 = binding;
                    if (splitPdfBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) splitPdfBinding8.mergeIcon).setError(getString(R.string.password_error));

                } else {
                    // Hide button and clear error
                    SplitPdfBinding splitPdfBinding6 = binding;
                    if (splitPdfBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // previewImage is hidden in both branches; only the error state differs.
                    splitPdfBinding6.previewImage.setVisibility(View.GONE);

                    SplitPdfBinding splitPdfBinding7 = binding;
                    if (splitPdfBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextInputLayout) splitPdfBinding7.mergeIcon).setErrorEnabled(false);
                }

                // The normal path closes the descriptor here; the failure path already closed it
                // above.
                fileDescriptor.close();

            } catch (IOException e) {
                // A failed lock check is only logged. Page counting below still runs on the same
                // URI with its own descriptor.
                e.printStackTrace();
            }

            // Load total page count
            this.loadPageCount();
        }
    }

    /**
     * Takes the single View parameter that a layout click handler needs and passes control to the
     * activity's normal back handling.
     */
    public final void onBackPressed(View view) {
        this.onBackPressed();
    }

    /**
     * Builds the screen in this order: bind views, set content, create the view model, handle the
     * banner and status bar, set the initial visibility, load any file named in the intent, then
     * attach LiveData observers and listeners. Each step after binding reads binding, so it must
     * be assigned first.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent (null, false). setContentView attaches it once binding has
        // succeeded.
        View root = getLayoutInflater().inflate(R.layout.activity_split_pdf, null, false);

        // Bind all required child views, remembering the first one that is missing
        int missingId;
        // missingId is updated before each lookup. If the labeled block is left early, it holds
        // the ID of the first view that was not found.
        SplitPdfBinding inflated = null;
        // Each break bindViews leaves the block with inflated still null. Reaching the end means
        // every lookup succeeded.
        bindViews:
        {
            missingId = R.id.split_header_layout;
            RelativeLayout headerLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, root);
            if (headerLayout == null) break bindViews;
            missingId = R.id.split_first_icon;
            ImageView firstIcon = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (firstIcon == null) break bindViews;
            missingId = R.id.split_second_icon;
            ImageView secondIcon = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (secondIcon == null) break bindViews;
            missingId = R.id.more_icon;
            ImageView moreIcon = (ImageView) ViewFinder.findChildViewById(missingId, root);
            if (moreIcon == null) break bindViews;
            missingId = R.id.banner_container;
            FrameLayout bannerFrame = (FrameLayout) ViewFinder.findChildViewById(missingId, root);
            if (bannerFrame == null) break bindViews;
            missingId = R.id.bannerAdContainer;
            // Some lookups, like this one, only check that the view exists and are not passed to
            // the binding constructor, yet a missing one still stops binding.
            if ((AperoBannerAdView) ViewFinder.findChildViewById(missingId, root) == null) break bindViews;
            missingId = R.id.split_first_card;
            CardView firstCard = (CardView) ViewFinder.findChildViewById(missingId, root);
            if (firstCard == null) break bindViews;
            missingId = R.id.split_second_card;
            CardView secondCard = (CardView) ViewFinder.findChildViewById(missingId, root);
            if (secondCard == null) break bindViews;
            missingId = R.id.split_options_layout;
            ConstraintLayout optionsLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, root);
            if (optionsLayout == null) break bindViews;
            missingId = R.id.split_first_check_box;
            CheckBox firstCheckBox = (CheckBox) ViewFinder.findChildViewById(missingId, root);
            if (firstCheckBox == null) break bindViews;
            missingId = R.id.split_second_check_box;
            CheckBox secondCheckBox = (CheckBox) ViewFinder.findChildViewById(missingId, root);
            if (secondCheckBox == null) break bindViews;
            missingId = 2131362396;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) break bindViews;
            missingId = R.id.split_range_layout;
            LinearLayout rangeLayout = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (rangeLayout == null) break bindViews;
            missingId = R.id.subtitle_text;
            TextView subtitleLabel = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (subtitleLabel == null) break bindViews;
            missingId = R.id.page_number_text;
            TextView pageNumberLabel = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (pageNumberLabel == null) break bindViews;
            missingId = 2131362961;
            if ((ImageView) ViewFinder.findChildViewById(missingId, root) == null) break bindViews;
            missingId = 2131362962;
            if ((ImageView) ViewFinder.findChildViewById(missingId, root) == null) break bindViews;
            missingId = R.id.split_content_layout;
            RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, root);
            if (contentLayout == null) break bindViews;
            missingId = 2131363280;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, root) == null) break bindViews;
            missingId = 2131363281;
            if ((ConstraintLayout) ViewFinder.findChildViewById(missingId, root) == null) break bindViews;
            missingId = R.id.split_page_range_view;
            PageRangeView pageRangeView = (PageRangeView) ViewFinder.findChildViewById(missingId, root);
            if (pageRangeView == null) break bindViews;
            missingId = R.id.split_input_layout;
            TextInputLayout inputLayout = (TextInputLayout) ViewFinder.findChildViewById(missingId, root);
            if (inputLayout == null) break bindViews;
            missingId = R.id.preview_image;
            PDFView pdfView = (PDFView) ViewFinder.findChildViewById(missingId, root);
            if (pdfView == null) break bindViews;
            missingId = R.id.title_text;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) break bindViews;
            missingId = R.id.split_bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (bottomLayout == null) break bindViews;
            missingId = R.id.split_scroll_view;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(missingId, root);
            if (scrollView == null) break bindViews;
            missingId = R.id.split_morphing_button;
            MorphingButton morphingButton = (MorphingButton) ViewFinder.findChildViewById(missingId, root);
            if (morphingButton == null) break bindViews;
            missingId = R.id.center_card;
            CardView centerCard = (CardView) ViewFinder.findChildViewById(missingId, root);
            if (centerCard == null) break bindViews;
            missingId = R.id.split_first_list;
            RecyclerView firstList = (RecyclerView) ViewFinder.findChildViewById(missingId, root);
            if (firstList == null) break bindViews;
            missingId = R.id.split_second_list;
            RecyclerView secondList = (RecyclerView) ViewFinder.findChildViewById(missingId, root);
            if (secondList == null) break bindViews;
            missingId = R.id.split_first_text;
            TextView firstText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (firstText == null) break bindViews;
            missingId = R.id.split_second_text;
            TextView secondText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (secondText == null) break bindViews;
            missingId = R.id.split_third_text;
            TextView thirdText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (thirdText == null) break bindViews;
            missingId = R.id.split_fourth_text;
            TextView fourthText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (fourthText == null) break bindViews;
            missingId = R.id.split_fifth_text;
            TextView fifthText = (TextView) ViewFinder.findChildViewById(missingId, root);
            if (fifthText == null) break bindViews;
            // Arguments follow the lookup order. root is cast to RelativeLayout, so the layout's
            // root element must be one.
            inflated = new SplitPdfBinding((RelativeLayout) root, headerLayout, firstIcon, secondIcon,
                    moreIcon, bannerFrame, firstCard, secondCard, optionsLayout,
                    firstCheckBox, secondCheckBox, rangeLayout, subtitleLabel, pageNumberLabel,
                    contentLayout, pageRangeView, inputLayout, pdfView, bottomLayout,
                    scrollView, morphingButton, centerCard, firstList, secondList,
                    firstText, secondText, thirdText, fourthText, fifthText);
        }
        if (inflated == null) {
            // The message carries the full resource name of the first absent view, which
            // getResourceName looks up from missingId.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // From here on binding is non-null, so the repeated null checks in the rest of onCreate
        // never throw.
        this.binding = inflated;
        setContentView(root);

        // Initialize ViewModel
        splitViewModel = (SplitViewModel) new androidx.lifecycle.ViewModelProvider(this).get(SplitViewModel.class);
        PDFView pdfView = findViewById(R.id.preview_image);

        actionDispatcher = new ActionDispatcher(this, 8);

        // Initialize banner ad
        ImageView moreIcon = findViewById(R.id.more_icon);
        AperoBannerAdView aperoBannerAdView = findViewById(R.id.bannerAdContainer);

        Boolean hasRated = AppUtils.hasRated;
        // The banner is hidden only when BillingManager reports purchasesUpdated. Otherwise an ad
        // is requested only for store installs, and for other installs the view keeps its layout
        // visibility with no request made here.
        if (!BillingManager.getInstance().purchasesUpdated) {
            if (AppUtils.isInstalledFromStore(this)) {
                AperoBannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");
            }
        } else {
            aperoBannerAdView.setVisibility(View.GONE);
        }

        // Set status bar color and icons based on SDK version
        if (Build.VERSION.SDK_INT >= 23) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so both calls sit behind that
            // check. Earlier versions keep the theme's status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(ThemeUtils.getStatusBarColor(this));
        }

        // Hide page slider and show page list initially
        SplitPdfBinding splitPdfBinding2 = this.binding;
        if (splitPdfBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Starting state with no file: slider hidden and pageListLayout visible. A file from the
        // intent reverses both below.
        splitPdfBinding2.pageSlider.setVisibility(View.GONE);

        SplitPdfBinding splitPdfBinding3 = this.binding;
        if (splitPdfBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        splitPdfBinding3.pageListLayout.setVisibility(View.VISIBLE);

        // Load selected file from intent (support both URI path and file path)
        String filePath = getIntent().getStringExtra("path_image");
        // path_image holds a filesystem path and path_image1 a URI string. The path wins when both
        // are non-empty; when neither is, the screen stays in the no-file state and loadPageCount
        // is not called.
        String fileUriString = getIntent().getStringExtra("path_image1");

        if (filePath != null && filePath.length() != 0) {
            Uri uriFromFile = Uri.fromFile(new File(filePath));
            if (uriFromFile != null) {
                this.pdfUri = uriFromFile;

                // Show page slider UI
                SplitPdfBinding splitPdfBinding4 = this.binding;
                if (splitPdfBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitPdfBinding4.pageSlider.setVisibility(View.VISIBLE);

                SplitPdfBinding splitPdfBinding5 = this.binding;
                if (splitPdfBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitPdfBinding5.mergeIcon.setVisibility(View.GONE);

                SplitPdfBinding splitPdfBinding6 = this.binding;
                if (splitPdfBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitPdfBinding6.statusLabel.setVisibility(View.GONE);

                SplitPdfBinding splitPdfBinding7 = this.binding;
                if (splitPdfBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitPdfBinding7.pageListLayout.setVisibility(View.GONE);

                SplitPdfBinding splitPdfBinding8 = this.binding;
                if (splitPdfBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) splitPdfBinding8.toolbar).setText(getFileName(this.pdfUri));

                // Same lock check as in onActivityResult. iText reads the stream, and the
                // descriptor is closed on both the normal path and the failure path.
                try {
                    ContentResolver resolver = getContentResolver();
                    Uri uri = this.pdfUri;
                    Intrinsics.checkNotNull(uri);

                    ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(uri, "r");
                    Intrinsics.checkNotNull(fileDescriptor);

                    FileDescriptor fileDescriptor2 = fileDescriptor.getFileDescriptor();
                    FileInputStream inputStream = new FileInputStream(fileDescriptor2);

                    boolean locked;
                    try {
                        locked = isLocked(inputStream);
                    } catch (IOException e) {
                        fileDescriptor.close();
                        throw e;
                    }
                    if (locked) {
                        SplitPdfBinding splitPdfBinding9 = this.binding;
                        if (splitPdfBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        splitPdfBinding9.previewImage.setVisibility(View.GONE);

                        SplitPdfBinding splitPdfBinding10 = this.binding;
                        if (splitPdfBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextInputLayout) splitPdfBinding10.mergeIcon).setErrorEnabled(true);

                        SplitPdfBinding splitPdfBinding11 = this.binding;
                        if (splitPdfBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextInputLayout) splitPdfBinding11.mergeIcon).setError(getString(R.string.password_error));
                    } else {
                        SplitPdfBinding splitPdfBinding10 = this.binding;
                        if (splitPdfBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        splitPdfBinding10.previewImage.setVisibility(View.GONE);

                        SplitPdfBinding splitPdfBinding11 = this.binding;
                        if (splitPdfBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextInputLayout) splitPdfBinding11.mergeIcon).setErrorEnabled(false);
                    }
                    fileDescriptor.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // Runs even when the file is locked or the lock check failed. loadPageCount opens
                // its own descriptor.
                loadPageCount();
            }
        } else if (fileUriString != null && fileUriString.length() != 0) {
            Uri uriParsed = Uri.parse(fileUriString);
            if (uriParsed != null) {
                this.pdfUri = uriParsed;

                // Show page slider UI
                SplitPdfBinding splitPdfBinding13 = this.binding;
                if (splitPdfBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitPdfBinding13.pageSlider.setVisibility(View.VISIBLE);

                SplitPdfBinding splitPdfBinding14 = this.binding;
                if (splitPdfBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitPdfBinding14.mergeIcon.setVisibility(View.GONE);

                SplitPdfBinding splitPdfBinding15 = this.binding;
                if (splitPdfBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitPdfBinding15.statusLabel.setVisibility(View.GONE);

                SplitPdfBinding splitPdfBinding16 = this.binding;
                if (splitPdfBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                splitPdfBinding16.pageListLayout.setVisibility(View.GONE);

                SplitPdfBinding splitPdfBinding17 = this.binding;
                if (splitPdfBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) splitPdfBinding17.toolbar).setText(getFileName(this.pdfUri));

                try {
                    ContentResolver resolver2 = getContentResolver();
                    Uri uri2 = this.pdfUri;
                    Intrinsics.checkNotNull(uri2);

                    ParcelFileDescriptor fileDescriptor3 = resolver2.openFileDescriptor(uri2, "r");
                    Intrinsics.checkNotNull(fileDescriptor3);

                    FileDescriptor fileDescriptor4 = fileDescriptor3.getFileDescriptor();
                    FileInputStream inputStream2 = new FileInputStream(fileDescriptor4);

                    boolean locked;
                    try {
                        locked = isLocked(inputStream2);
                    } catch (IOException e) {
                        fileDescriptor3.close();
                        throw e;
                    }
                    if (locked) {
                        SplitPdfBinding splitPdfBinding18 = this.binding;
                        if (splitPdfBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        splitPdfBinding18.previewImage.setVisibility(View.GONE);

                        SplitPdfBinding splitPdfBinding19 = this.binding;
                        if (splitPdfBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextInputLayout) splitPdfBinding19.mergeIcon).setErrorEnabled(true);

                        SplitPdfBinding splitPdfBinding20 = this.binding;
                        if (splitPdfBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextInputLayout) splitPdfBinding20.mergeIcon).setError(getString(R.string.password_error));
                    } else {
                        SplitPdfBinding splitPdfBinding19 = this.binding;
                        if (splitPdfBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        splitPdfBinding19.previewImage.setVisibility(View.GONE);

                        SplitPdfBinding splitPdfBinding20 = this.binding;
                        if (splitPdfBinding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextInputLayout) splitPdfBinding20.mergeIcon).setErrorEnabled(false);
                    }
                    fileDescriptor3.close();
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }

                // Same counting step as in the path branch, run whatever the lock check found.
                loadPageCount();
            }
        }

        // Setup text labels and listeners
        TextView titleLabel = findViewById(R.id.title_text);
        // The three labels are fetched by ID, not through binding. The mode observer receives all
        // three, and the two side labels also get one status listener and one click listener each.
        TextView leftLabel = findViewById(R.id.subtitle_text);
        TextView rightLabel = findViewById(R.id.page_number_text);

        SplitViewModel viewModel = this.splitViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
            throw null;
        }
        LiveData mode = viewModel.mode;
        // SplitStatusObserver is built with index 1 and wrapped in ObserverAdapter. observe ties
        // it to this activity's lifecycle, so LiveData removes it when the activity is destroyed.
        SplitStatusObserver observer = new SplitStatusObserver(1, this, titleLabel, leftLabel, rightLabel);
        mode.observe(this, new ObserverAdapter(8, observer));

        SplitPdfBinding splitPdfBinding5 = binding;
        if (splitPdfBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CheckBox) splitPdfBinding5.bottomPanel).setChecked(true);

        // bottomPanel is checked before its listener is attached, so setting this default does not
        // call SplitModeCheckListener.
        SplitModeCheckListener bottomPanelListener = new SplitModeCheckListener(this, ZERO_INDEX);
        ((CheckBox) splitPdfBinding5.bottomPanel).setOnCheckedChangeListener(bottomPanelListener);

        // Same listener class as bottomPanel, built with 1 instead of ZERO_INDEX.
        SplitModeCheckListener centerPanelListener = new SplitModeCheckListener(this, 1);
        ((CheckBox) splitPdfBinding5.centerPanel).setOnCheckedChangeListener(centerPanelListener);

        // Observe rangeAction and extractAction LiveData to update labels
        SplitViewModel viewModel2 = splitViewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
            throw null;
        }
        LiveData rangeLiveData = viewModel2.rangeAction;
        // rangeAction updates go to rightLabel through a listener built with ZERO_INDEX, and
        // extractAction updates go to leftLabel through one built with 1.
        StatusUpdateListener rangeListener = new StatusUpdateListener(this, rightLabel, ZERO_INDEX);
        rangeLiveData.observe(this, new ObserverAdapter(8, rangeListener));

        SplitViewModel viewModel3 = splitViewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splitViewModel");
            throw null;
        }
        LiveData extractLiveData = viewModel3.extractAction;
        StatusUpdateListener extractListener = new StatusUpdateListener(this, leftLabel, 1);
        extractLiveData.observe(this, new ObserverAdapter(8, extractListener));

        // Set up click listeners for labels and button
        leftLabel.setOnClickListener(new SplitClickListener(this, ZERO_INDEX));
        // The six SplitClickListener instances get indexes 0 to 5, one per view: left label, right
        // label, center card, pageListLayout, previewImage and toolbar.
        rightLabel.setOnClickListener(new SplitClickListener(this, 1));

        // Looked up by ID, although the binding constructor also received the center_card view.
        CardView splitButton = findViewById(R.id.center_card);
        splitButton.setOnClickListener(new SplitClickListener(this, 2));

        splitPdfBinding5.pageListLayout.setOnClickListener(new SplitClickListener(this, 3));
        splitPdfBinding5.previewImage.setOnClickListener(new SplitClickListener(this, 4));
        splitPdfBinding5.toolbar.setOnClickListener(new SplitClickListener(this, 5));
    }

    /**
     * Whether the PDF needs its password: it opens only with one (iText refuses it without), or it
     * opens but is encrypted.
     */
    public static boolean isLocked(java.io.InputStream inputStream) throws IOException {
        try {
            // PdfReader parses the whole stream with a null owner password. isEncrypted is true
            // for any document that carries encryption, even one that opens without a user
            // password.
            return new PdfReader(inputStream, null).isEncrypted();
        } catch (com.itextpdf.text.exceptions.BadPasswordException e) {
            // Raised when a user password is required. Other IOExceptions from parsing propagate,
            // and the callers close the descriptor, rethrow and log.
            return true;
        }
    }
}
