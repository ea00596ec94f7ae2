/*
 * Lets the user choose one PDF, either from a path_image intent extra or through the system
 * document picker. It then shows the file name, renders the PDF in a PDFView and counts its pages
 * with iText's PdfReader. A one-page PDF hides the extract button and shows an error on the input
 * field, while any other count shows the button; onCreate runs this check for the extra and
 * onActivityResult for a picked document. onCreate first verifies that every required view exists
 * and throws, naming the first missing one. As a StringSelectListener it opens a selected file
 * path in PDFViewActivity.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import app.crop.StringSelectListener;

import colors.ColorUtils;

import binding.ExtractPdfPagesBinding;

import app.failure.ActionDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dd.morphingbutton.MorphingButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import app.receiver.p_2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import com.itextpdf.text.pdf.PdfReader;

import editing.DocumentConfigurator;

import pdf.selection.FitPolicy;

import app.pdf.handlers.ExtractPagesActionClickListener;
import app.pdf.handlers.ExtractPagesSearchClickListener;
import app.pdf.handlers.OpenPdfViewClickListener;
import app.pdf.handlers.ExtractPagesSecondClickListener;
import app.pdf.handlers.ExtractPagesThirdClickListener;

import app.fonts.MultiCallback;

import views.ViewFinder;
public class ExtractPdfPagesActivity extends p_2 implements StringSelectListener {
    /**
     * Ties openFilePicker's chooser to the branch in onActivityResult; results carrying any other
     * request code are ignored there.
     */
    private static final int READ_REQUEST_CODE = 123;
    /**
     * Uri of the PDF currently shown: either the picker result or a file Uri built from the intent
     * path.
     */
    public Uri selectedUri;
    public LinearLayout selectLayout;
    public LinearLayout resultLayout;
    public MorphingButton viewButton;
    public TextInputLayout inputLayout;
    public MorphingButton extractButton;
    public PDFView pdfView;
    public TextView fileNameText;
    public RecyclerView recyclerView;
    public ExtractPdfPagesBinding binding;
    public ImageView previewImage;
    public ActionDispatcher clickHandler;



    /**
     * Static so a caller holding the activity can launch it. ACTION_OPEN_DOCUMENT with
     * CATEGORY_OPENABLE limits the choice to documents that can be opened as streams, filtered by
     * the MIME type from a string resource. The result returns through onActivityResult with
     * READ_REQUEST_CODE.
     */
    public static void openFilePicker(ExtractPdfPagesActivity activity) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(activity.getString(2132018119));

        // Show the file picker
        activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(2132017931)), READ_REQUEST_CODE);
    }

    /**
     * For content Uris the display name from the first row of the provider query is used. If that
     * yields null, or the scheme is not content, the last path segment is taken instead. A file
     * Uri with path /sdcard/docs/report.pdf gives report.pdf, and a path with no slash is returned
     * whole.
     */
    public final String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        }
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }


    /**
     * The view is made visible before loading so the document renders into a laid-out view. All
     * options are set before load() starts it.
     */
    public final void showPdf(Uri uri) {
        pdfView.setVisibility(View.VISIBLE);

        DocumentConfigurator configurator = pdfView.fromUri(uri);
        // Opens at the first page and scrolls vertically, with no scroll handle and no password.
        // Pages are fitted to the view height and snap into place, and MultiCallback built with 2
        // is notified when loading completes.
        configurator.defaultPage = 0;
        configurator.swipeHorizontal = false;
        configurator.scrollHandle = null;
        configurator.password = null;
        configurator.pageFitPolicy = FitPolicy.HEIGHT;
        configurator.loadCompleteListener = new MultiCallback(this, 2);
        configurator.pageSnap = true;

        configurator.load();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for READ_REQUEST_CODE is handled; a null data Intent leaves the
        // screen as it was.
        if (requestCode == READ_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                selectedUri = data.getData();
                // Hides the empty view and the select area and reveals the result area, labelling
                // the view button with the file name, e.g. "View report.pdf".
                binding.emptyView.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.VISIBLE);
                inputLayout.setVisibility(View.VISIBLE);
                fileNameText.setVisibility(View.VISIBLE);
                selectLayout.setVisibility(View.GONE);
                viewButton.setText("View " + getFileName(selectedUri));
                // The descriptor is opened read-only just to count pages. On an IOException the
                // trace is printed and the button keeps its previous state, but the PDF is still
                // passed to showPdf below.
                try (ParcelFileDescriptor parcelFileDescriptor =
                            getContentResolver().openFileDescriptor(selectedUri, "r")) {
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    FileInputStream inputStream = new FileInputStream(fileDescriptor);
                    PdfReader reader = new PdfReader(inputStream, null);

                    int pageCount = reader.getNumberOfPages();
                    // Exactly 1 page hides the extract button and shows an error; any other count
                    // shows the button and clears the error.
                    if (pageCount == 1) {
                        extractButton.setVisibility(View.GONE);
                        inputLayout.setErrorEnabled(true);
                        inputLayout.setError("Selected pdf have only one page");
                    } else {
                        extractButton.setVisibility(View.VISIBLE);
                        inputLayout.setErrorEnabled(false);
                    }
                    parcelFileDescriptor.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showPdf(data.getData());
            }
        }
    }

    /**
     * Overload taking a View so a layout onClick attribute can trigger the normal back handling.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then checked by hand before setContentView.
        View view = getLayoutInflater().inflate(2131558448, null, false);
        // missingId is updated before each lookup, so after a break it holds the id that failed.
        // For example, if the first LinearLayout is found but the next ImageView is not, the
        // ImageView's id is reported.
        int missingId = 2131361948;
        // Every required view is looked up in turn; the first one missing is reported after the block
        bind:
        {
            if ((LinearLayout) ViewFinder.findChildViewById(2131361948, view) == null) {
                break bind;
            }
            missingId = 2131361963;
            if ((ImageView) ViewFinder.findChildViewById(2131361963, view) == null) {
                break bind;
            }
            missingId = 2131361964;
            if ((LottieAnimationView) ViewFinder.findChildViewById(2131361964, view) == null) {
                break bind;
            }
            missingId = 2131362081;
            if ((AppBarLayout) ViewFinder.findChildViewById(2131362081, view) == null) {
                break bind;
            }
            missingId = 2131362140;
            // Only frameLayout, constraintLayout, scrollView, relativeLayout and toolbar are kept
            // and handed to the binding with the root; the other lookups only confirm that the
            // view exists.
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(2131362140, view);
            if (frameLayout == null) {
                break bind;
            }
            missingId = 2131362136;
            if ((AperoBannerAdView) ViewFinder.findChildViewById(2131362136, view) == null) {
                break bind;
            }
            missingId = 2131362263;
            if ((ImageView) ViewFinder.findChildViewById(2131362263, view) == null) {
                break bind;
            }
            missingId = 2131362264;
            if ((CardView) ViewFinder.findChildViewById(2131362264, view) == null) {
                break bind;
            }
            missingId = 2131362265;
            if ((CardView) ViewFinder.findChildViewById(2131362265, view) == null) {
                break bind;
            }
            missingId = 2131362269;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(2131362269, view);
            if (constraintLayout == null) {
                break bind;
            }
            missingId = 2131362396;
            if ((TextView) ViewFinder.findChildViewById(2131362396, view) == null) {
                break bind;
            }
            missingId = 2131362738;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(2131362738, view);
            if (scrollView == null) {
                break bind;
            }
            missingId = 2131363240;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(2131363240, view);
            if (relativeLayout == null) {
                break bind;
            }
            missingId = 2131363663;
            if ((TextInputLayout) ViewFinder.findChildViewById(2131363663, view) == null) {
                break bind;
            }
            missingId = 2131363685;
            if ((PDFView) ViewFinder.findChildViewById(2131363685, view) == null) {
                break bind;
            }
            missingId = 2131363968;
            if ((ImageView) ViewFinder.findChildViewById(2131363968, view) == null) {
                break bind;
            }
            missingId = 2131363972;
            if ((MorphingButton) ViewFinder.findChildViewById(2131363972, view) == null) {
                break bind;
            }
            missingId = 2131363973;
            if ((LinearLayout) ViewFinder.findChildViewById(2131363973, view) == null) {
                break bind;
            }
            missingId = 2131363977;
            if ((LinearLayout) ViewFinder.findChildViewById(2131363977, view) == null) {
                break bind;
            }
            missingId = 2131364100;
            if ((MorphingButton) ViewFinder.findChildViewById(2131364100, view) == null) {
                break bind;
            }
            missingId = 2131364102;
            if ((RecyclerView) ViewFinder.findChildViewById(2131364102, view) == null) {
                break bind;
            }
            missingId = 2131364298;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(2131364298, view);
            if (toolbar == null) {
                break bind;
            }
            missingId = 2131364310;
            if ((TextView) ViewFinder.findChildViewById(2131364310, view) == null) {
                break bind;
            }
            missingId = 2131364386;
            if ((TextView) ViewFinder.findChildViewById(2131364386, view) == null) {
                break bind;
            }

            // Reached only when every lookup succeeded, and the inflated root is cast to
            // RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) view;
            this.binding = new ExtractPdfPagesBinding(rootLayout, frameLayout, constraintLayout, scrollView,
                    relativeLayout, toolbar);
            setContentView(rootLayout);
            // findViewById works here because setContentView has just made the checked views part
            // of the activity's content.
            this.selectLayout = (LinearLayout) findViewById(2131363973);
            this.resultLayout = (LinearLayout) findViewById(2131363977);
            this.viewButton = (MorphingButton) findViewById(2131363972);
            this.inputLayout = (TextInputLayout) findViewById(2131363663);
            this.extractButton = (MorphingButton) findViewById(2131364100);
            this.pdfView = (PDFView) findViewById(2131363685);
            this.fileNameText = (TextView) findViewById(2131364310);
            this.previewImage = (ImageView) findViewById(2131363968);
            this.recyclerView = (RecyclerView) findViewById(2131364102);
            this.clickHandler = new ActionDispatcher(this, 8);
            // API 27 and up get dark icons on both the status and navigation bars, API 23 to 26
            // only on the status bar, and older versions keep the default.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 27) {
                rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else if (sdkInt >= 23) {
                rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            // One resolved colour is shared by the header, status bar and navigation bar so that
            // they match.
            int barColor = ColorUtils.resolveColor(2, this);
            this.binding.headerLayout.setBackgroundColor(barColor);
            getWindow().setStatusBarColor(barColor);
            getWindow().setNavigationBarColor(barColor);
            // In this activity the banner is loaded on every create, with no purchase or
            // install-source check.
            AperoBannerAdView bannerAds = findViewById(2131362136);
            String bannerAdID = "ca-app-pub-0000000000000000/0000000000";
            bannerAds.a(this, bannerAdID);


            this.selectLayout.setOnClickListener(new ExtractPagesActionClickListener(this));
            this.previewImage.setOnClickListener(new ExtractPagesSecondClickListener(this));
            this.extractButton.setOnClickListener(new ExtractPagesSearchClickListener(this));
            this.viewButton.setOnClickListener(new OpenPdfViewClickListener(this));
            this.binding.actionFrame.setOnClickListener(new ExtractPagesThirdClickListener(this));
            // With no path_image extra the empty view is shown until the user picks a file.
            // Otherwise the same steps as in onActivityResult run for a file Uri built from the
            // path, except that the one-page error text comes from a string resource.
            String stringExtra = getIntent().getStringExtra("path_image");
            if (stringExtra == null || stringExtra.isEmpty()) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                Uri fromFile = Uri.fromFile(new File(stringExtra));
                if (fromFile != null) {
                    selectedUri = fromFile;
                    binding.emptyView.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);
                    inputLayout.setVisibility(View.VISIBLE);
                    fileNameText.setVisibility(View.VISIBLE);
                    selectLayout.setVisibility(View.GONE);
                    viewButton.setText("View " + getFileName(selectedUri));
                    try (ParcelFileDescriptor parcelFileDescriptor =
                                getContentResolver().openFileDescriptor(selectedUri, "r")) {
                        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                        FileInputStream inputStream = new FileInputStream(fileDescriptor);
                        PdfReader reader = new PdfReader(inputStream, null);

                        int pageCount = reader.getNumberOfPages();
                        if (pageCount == 1) {
                            extractButton.setVisibility(View.GONE);
                            inputLayout.setErrorEnabled(true);
                            inputLayout.setError(getString(2132018104));
                        } else {
                            extractButton.setVisibility(View.VISIBLE);
                            inputLayout.setErrorEnabled(false);
                        }
                        parcelFileDescriptor.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    showPdf(selectedUri);
                }

            }
            // Returning here means the throw below runs only when a view lookup failed.
            return;
        }
        // getResourceName turns the failing id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStringSelected(String str) {
        // The chosen path is passed as a file Uri under external_document_request_uri; Uri is
        // Parcelable, so putExtra stores it directly.
        Intent intent = new Intent(this, PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", Uri.fromFile(new File(str)));
        startActivity(intent);
    }
}
