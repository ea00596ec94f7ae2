/*
 * Shows the first page of a PDF and lets the user choose which pages to rotate and by what angle.
 * onCreate checks that each required view is present, builds the binding, applies colours and ads,
 * and observes the view model. When the intent carries a non-empty "path_image" path, onCreate
 * turns it into sourceUri and calls showPdfPreview. Otherwise it leaves the loading panel showing.
 * showPdfPreview wires the radio groups and rotate action to listener objects that receive this
 * activity, then renders page 0 into previewImage. sourceUri and the binding must both be set
 * before showPdfPreview runs.
 */
package com.dranoren.digitalsignaturemaker.pdftools.rotate;

import app.ads3.AdLoaderProvider;
import app.ads4.BillingManager;
import databinding.ActivityRotatePdfBinding;
import androidx.lifecycle.ViewModelProvider;
import app.helpers.AppUtils;
import app.receiver.ActivityHolder;
import app.rotate.CloseClickListener;
import app.rotate.InfoClickListener;
import app.rotate.OpenFileClickListener;
import app.rotate.RotateBitmapTransformation;
import app.rotate.RotatePdfTask;
import app.rotate.RotationModeListener;
import app.rotate.RotationViewModel;
import app.rotate.StartRotateClickListener;
import app.settings.ValueObserver;
import task.ActivityResultHandler;
import colors.ColorUtils;
import views.ViewFinder;

import snackbar.SnackbarHelper;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.bumptech.glide.Glide;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.io.IOException;

/**
 * Fields are public; the listener, observer and result-handler objects built here all receive the
 * activity itself through this.
 */
public class RotatePDFPagesActivity extends ActivityHolder {

    public ActivityRotatePdfBinding binding;
    public MaterialToolbar toolbar;
    public Bitmap previewBitmap;
    public final String tag = "Rotate";
    public RelativeLayout previewLayout;
    public ConstraintLayout rotateLayout;
    public CoordinatorLayout coordinatorLayout;
    public File outputDirectory;


    /**
     * Starts at 90. The preview transform in showPdfPreview always uses a fixed 90 degrees,
     * whatever value this field holds.
     */
    public int rotationAngle = 90;

    /**
     * In the code shown, only onCreate sets this, from the "path_image" extra. showPdfPreview
     * reads it both for the document title and for opening the file descriptor.
     */
    public Uri sourceUri;

    public ImageView previewImage;

    public RadioGroup angleGroup;
    public RadioButton allPagesRadioButton, chosenPagesRadioButton;
    public EditText pageRangeInput;
    public RadioButton firstRadioButton, secondRadioButton, thirdRadioButton, fourthRadioButton;
    public boolean chosenPagesOnly = false;
    public boolean cancelRequested = false;
    public String outputFileName;
    public RotatePdfTask rotateTask;
    public RotationViewModel viewModel;
    public static final int  DEFAULT_INDEX = 0;

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity reaches STARTED, as registerForActivityResult requires. GetContent delivers the
     * chosen content Uri, or null if the user cancels, to the ActivityResultHandler built with
     * this activity and 8.
     */
    public final ActivityResultLauncher filePickerLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ActivityResultHandler(this, 8)
    );

    /**
     * Builds a snackbar on the given layout whose action runs an OpenFileClickListener bound to
     * this activity. It then restyles the snackbar's own view before showing it.
     */
    public final void showSnackbar(String message, String actionText, CoordinatorLayout layout) {
        SnackbarHelper snack = SnackbarHelper.make(layout, message, 0);
        snack.setAction(actionText, new OpenFileClickListener(this));

        // The action button and message text are looked up by id inside the snackbar's view. This
        // gives a dark gray background, black action text and white message text.
        View view = snack.view;
        view.setBackgroundColor(Color.DKGRAY);
        Button snackButton = view.findViewById(R.id.snackbar_action);
        snackButton.setTextColor(getResources().getColor(R.color.black));
        TextView snackText = view.findViewById(R.id.snackbar_text);
        snackText.setTextColor(Color.WHITE);
        snack.show();
    }

    /**
     * Called only after sourceUri has been set. It swaps the loading panel for the content panel
     * before any parsing, and switches back only if reading the PDF throws an IOException.
     */
    public final void showPdfPreview() {
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        TypedArray styledAttributes = getTheme().obtainStyledAttributes(new int[]{R.attr.backgroundColor});
        styledAttributes.getColor(0, 0);
        // A TypedArray from obtainStyledAttributes must be recycled after use, so it is released
        // straight after the single read.
        styledAttributes.recycle();
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        binding.toolbar.setNavigationOnClickListener(new CloseClickListener(this));
        binding.toolbar.setTitle(R.string.text_rotate_pdf);
        TextView titleView = findViewById(R.id.documentTitle);
        ((TextView) findViewById(R.id.envelope_note)).setVisibility(View.GONE);
        // The title comes from the display name of sourceUri through AppUtils, and the envelope
        // note is hidden for this screen.
        titleView.setText(AppUtils.getDisplayName(this, sourceUri));

        // Every exception in this block is caught and printed. The method then goes on to render
        // the preview, so a failure here does not stop the page image from loading.
        try {
            pageRangeInput = binding.pageRangeInput;
            RadioGroup pagesGroup = binding.pagesGroup;
            allPagesRadioButton = binding.allPagesRadioButton;
            chosenPagesRadioButton = binding.chosenPagesRadioButton;
            coordinatorLayout = binding.coordinatorLayout;
             rotateLayout = binding.rotateLayout;
             previewLayout = binding.previewLayout;
            angleGroup = binding.angleGroup;
             firstRadioButton = binding.firstRadioButton;
            fourthRadioButton = binding.fourthRadioButton;
            secondRadioButton = binding.secondRadioButton;
            thirdRadioButton = binding.thirdRadioButton;


            // Both groups share the RotationModeListener class and differ only in the second
            // argument: 0 for the pages group, 1 for the angle group.
            pagesGroup.setOnCheckedChangeListener(new RotationModeListener(this, 0));
            angleGroup.setOnCheckedChangeListener(new RotationModeListener(this, 1));
            // getExternalFilesDir returns null when shared storage is unavailable. The null check
            // then skips mkdir, and outputDirectory stays null.
            outputDirectory = getExternalFilesDir("PdfTools");
            if (outputDirectory != null && !outputDirectory.exists()) {
                outputDirectory.mkdir();
            }

            // Attached last in this try block. Any exception thrown earlier in the block leaves the
            // rotate action without a click listener.
            rotateLayout.setOnClickListener(new StartRotateClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Render the first page of the document as the preview
        Bitmap bmp = null;
        // An IOException from opening the descriptor or from parsing the PDF shows a toast and
        // puts the loading panel back. The method then returns before Glide is called, so
        // previewBitmap keeps its earlier value.
        try {
            ParcelFileDescriptor fd = this.getContentResolver().openFileDescriptor(sourceUri, "r");
            if (fd != null) {
                try {
                    PdfRenderer pdfRenderer = new PdfRenderer(fd);
                    // Only page 0 is rendered, because the preview shows just the first page.
                    PdfRenderer.Page page = pdfRenderer.openPage(0);

                    // Page width and height are in points, so the bitmap matches the page size.
                    // For example, an A4 page of 595 by 842 points gives a 595 x 842 ARGB_8888
                    // bitmap: 595 * 842 * 4 = 2,003,960 bytes, about 2 MB.
                    Bitmap pageBitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    // With a null clip and a null transform, the whole page is scaled to fill the
                    // bitmap, in the mode meant for on-screen display.
                    page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // PdfRenderer allows only one open page at a time, and the page must be closed
                    // before its renderer. Hence this order: page first, then renderer.
                    page.close();
                    pdfRenderer.close();
                    bmp = pageBitmap;
                } finally {
                    // The finally block closes the descriptor whether or not the renderer threw.
                    fd.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.selected_file_not_valid, Toast.LENGTH_SHORT).show();
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            return;
        }
        // Stays null when no descriptor is returned. Glide is then given null instead of a page
        // image.
        previewBitmap = bmp;
        // Glide rotates the bitmap by 90 degrees and requests a 300 x 300 target size before
        // placing it in previewImage. onCreate assigns previewImage from R.id.main_image.
        Glide.with(this)
                .load(previewBitmap)
                .transform(new RotateBitmapTransformation(90.0F))
                .override(300, 300)
                .into(previewImage);
    }


    /**
     * Inflates the layout, confirms each required view, and builds the binding. It then styles the
     * window, starts ads and the view-model observer, and finally decides whether a PDF preview
     * can be shown right away.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the returned root is the layout's top
        // RelativeLayout, which is later passed to setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_rotate_pdf, null, false);
        RelativeLayout rootLayout = (RelativeLayout) root;

        // Look up the layout's required views; the first missing one is reported below
        int missingId;
        // Each step stores the id in missingId before searching and breaks out of the labelled
        // block at the first absent view. The id left in missingId therefore names exactly that
        // view. The binding is constructed only when every lookup succeeds.
        find:
        {
            missingId = R.id.organize_app_bar;
            if ((AppBarLayout) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.banner_container;
            FrameLayout bannerContainer = (FrameLayout) ViewFinder.findChildViewById(missingId, root);
            if (bannerContainer == null) break find;
            missingId = R.id.banner;
            AperoBannerAdView bannerAdView = (AperoBannerAdView) ViewFinder.findChildViewById(missingId, root);
            if (bannerAdView == null) break find;
            missingId = R.id.split_first_card;
            if ((CardView) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.split_second_card;
            if ((CardView) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.split_options_layout;
            ConstraintLayout infoLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, root);
            if (infoLayout == null) break find;
            missingId = 2131362396;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.app_row_container;
            ConstraintLayout rotateButtonLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, root);
            if (rotateButtonLayout == null) break find;
            missingId = R.id.rotate_radio_first;
            RadioButton firstButton = (RadioButton) ViewFinder.findChildViewById(missingId, root);
            if (firstButton == null) break find;
            missingId = R.id.rotate_radio_second;
            RadioButton secondButton = (RadioButton) ViewFinder.findChildViewById(missingId, root);
            if (secondButton == null) break find;
            missingId = R.id.rotate_radio_third;
            RadioButton thirdButton = (RadioButton) ViewFinder.findChildViewById(missingId, root);
            if (thirdButton == null) break find;
            missingId = R.id.rotate_radio_fourth;
            RadioButton fourthButton = (RadioButton) ViewFinder.findChildViewById(missingId, root);
            if (fourthButton == null) break find;
            missingId = R.id.rotate_divider;
            View divider = ViewFinder.findChildViewById(missingId, root);
            if (divider == null) break find;
            missingId = R.id.rotate_info_text;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.rotate_options_layout;
            if ((LinearLayout) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.split_content_layout;
            RelativeLayout selectFileLayout = (RelativeLayout) ViewFinder.findChildViewById(missingId, root);
            if (selectFileLayout == null) break find;
            missingId = R.id.rotate_coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(missingId, root);
            if (coordinator == null) break find;
            missingId = R.id.rotate_bottom_layout;
            if ((RelativeLayout) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.rotate_page_range_input;
            EditText pageRangeText = (EditText) ViewFinder.findChildViewById(missingId, root);
            if (pageRangeText == null) break find;
            missingId = R.id.rotate_preview_layout;
            RelativeLayout previewContainer = (RelativeLayout) ViewFinder.findChildViewById(missingId, root);
            if (previewContainer == null) break find;
            missingId = R.id.rotate_preview_label;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.rotate_pages_layout;
            if ((RelativeLayout) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.rotate_pages_group;
            RadioGroup pagesRadioGroup = (RadioGroup) ViewFinder.findChildViewById(missingId, root);
            if (pagesRadioGroup == null) break find;
            missingId = R.id.rotate_pages_label;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.rotate_all_pages;
            RadioButton allPagesButton = (RadioButton) ViewFinder.findChildViewById(missingId, root);
            if (allPagesButton == null) break find;
            missingId = R.id.rotate_chosen_pages;
            RadioButton chosenPagesButton = (RadioButton) ViewFinder.findChildViewById(missingId, root);
            if (chosenPagesButton == null) break find;
            missingId = R.id.rotate_content_layout;
            LinearLayout contentContainer = (LinearLayout) ViewFinder.findChildViewById(missingId, root);
            if (contentContainer == null) break find;
            missingId = R.id.rotate_angle_label;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.rotate_angle_group;
            RadioGroup angleRadioGroup = (RadioGroup) ViewFinder.findChildViewById(missingId, root);
            if (angleRadioGroup == null) break find;
            missingId = R.id.card_text;
            if ((TextView) ViewFinder.findChildViewById(missingId, root) == null) break find;
            missingId = R.id.toolbarDraw;
            MaterialToolbar toolbarView = (MaterialToolbar) ViewFinder.findChildViewById(missingId, root);
            if (toolbarView == null) break find;

            // Only some of the views found are passed to the binding. The rest are checked for
            // presence and then dropped.
            binding = new ActivityRotatePdfBinding(rootLayout, bannerContainer, bannerAdView, infoLayout,
                    rotateButtonLayout, firstButton, secondButton, thirdButton,
                    fourthButton, divider, selectFileLayout, coordinator, pageRangeText,
                    previewContainer, pagesRadioGroup, allPagesButton, chosenPagesButton,
                    contentContainer, angleRadioGroup, toolbarView);
        }
        // binding is still null only when a break skipped its construction. The exception names
        // the resource of the first missing id.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }

        setContentView(rootLayout);
        toolbar = binding.toolbar;
        // Looked up after setContentView, because findViewById searches the window's content view,
        // which is empty until then.
        previewImage = findViewById(R.id.main_image);
        // ViewModelProvider scoped to this activity returns the same RotationViewModel instance
        // across configuration changes such as rotation.
        ViewModelProvider factory = new ViewModelProvider(this);
        viewModel = (RotationViewModel)factory.get(RotationViewModel.class);

        // On API 27 and above, both status-bar and navigation-bar icons are drawn dark. On API 23
        // to 26, only the status-bar icons are. Below API 23, neither flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // One resolved colour is applied to the toolbar, the status bar and the navigation bar, so
        // the three match.
        int color = ColorUtils.resolveColor(2, this);
        binding.toolbar.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);

        // The native ad is loaded only while purchasesUpdated is false, and only when none is
        // already stored on the app instance. Once loaded, the ad is reused rather than requested
        // again.
        if(!BillingManager.getInstance().purchasesUpdated){
            if (DigitalSignatureApp.instance.adSettings == null) {
                DigitalSignatureApp.instance.adSettings =
                        AdLoaderProvider.getInstance().load(RotatePDFPagesActivity.this, "YOUR_NATIVE_AD_UNIT_ID");
            }
        }
        // The observer is registered with this activity as its lifecycle owner, so its updates are
        // tied to this activity's lifecycle.
        viewModel.rotationData.observe(this, new ValueObserver(this, 3));

        // If the path is null or empty, no preview is attempted; the loading panel stays visible
        // and the content panel stays hidden.
        String imagePath = getIntent().getStringExtra("path_image");
        if (imagePath != null && !imagePath.isEmpty()) {
            Uri uri = Uri.fromFile(new File(imagePath));
            if (uri != null) {
                sourceUri = uri;
                showPdfPreview();
            }
        } else {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
        }


        // The info button listener is attached on every path, whether or not a preview was shown.
        binding.infoButton.setOnClickListener(new InfoClickListener(this));


        AperoBannerAdView.a(RotatePDFPagesActivity.this, "YOUR_BANNER_AD_UNIT_ID");
    }
}
