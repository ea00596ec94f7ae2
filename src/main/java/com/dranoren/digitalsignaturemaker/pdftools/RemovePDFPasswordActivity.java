/*
 * Builds the remove-password screen and provides the helpers its listeners use. onCreate finds
 * each required view of the layout by id and fails with the missing view's resource name if any is
 * absent. It then sets up ads, bar colors, the toolbar title, a dialog and the info and help
 * listeners. openPdfViewer opens a file in the PDF viewer, going through an interstitial when one
 * is loaded. uniqueFileName picks a free numbered name beside a given path, and
 * isPasswordProtected opens a document to read its encryption flag.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import android.view.WindowManager;
import task.PickerResultHandler;

import app.binding.ToolbarContentBinding;

import colors.ColorUtils;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.R;
import com.dranoren.digitalsignaturemaker.ralvalor.activity.PDFViewActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ads3.AdLoaderProvider;

import app.ads4.BillingManager;

import app.receiver.p_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import com.itextpdf.text.pdf.PdfReader;

import app.listeners2.StartActivityWork;

import y2.i_2;

import app.pdf.handlers.ShowInfoClickListener;
import app.pdf.handlers.ShowHelpClickListener;

public class RemovePDFPasswordActivity extends p_2 {

    public static final int NO_FLAGS = 0;
    /**
     * Holds every view found in onCreate; it is assigned before setContentView.
     */
    public ToolbarContentBinding binding;
    /**
     * Built in onCreate from the dialog builder, and null before then.
     */
    public i_2 loadingDialog;
    public Uri selectedUri;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity starts; GetContent results go to PickerResultHandler with code 5.
     */
    public final ActivityResultLauncher pickFileLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new PickerResultHandler(this, 5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root can be set as the content view after every child
        // has been found.
        View inflate = getLayoutInflater().inflate(R.layout.activity_remove_password, null, false);
        // i always holds the id being looked up, so the exception at the end names the first
        // missing view. Example: if banner_view is absent, i is R.id.banner_view when the chain
        // falls through, and the message ends with that id's resource name.
        int i = R.id.close_button;
        ImageView imageView = (ImageView) views.ViewFinder.findChildViewById(R.id.close_button, inflate);
        if (imageView != null) {
            i = R.id.constraint_toolbar;
            // The root is cast without a lookup. It is passed to the binding twice, once as the
            // root and once as its own layout field.
            RelativeLayout relativeLayout = (RelativeLayout) inflate;
            AppBarLayout appBarLayout = (AppBarLayout) views.ViewFinder.findChildViewById(R.id.constraint_toolbar, inflate);
            if (appBarLayout != null) {
                i = R.id.ll_toolbar;
                FrameLayout frameLayout = (FrameLayout) views.ViewFinder.findChildViewById(R.id.ll_toolbar, inflate);
                if (frameLayout != null) {
                    i = R.id.banner_view;
                    AperoBannerAdView aperoBannerAdView = (AperoBannerAdView) views.ViewFinder.findChildViewById(R.id.banner_view, inflate);
                    if (aperoBannerAdView != null) {
                        i = R.id.m_layout_add_files;
                        CardView cardView = (CardView) views.ViewFinder.findChildViewById(R.id.m_layout_add_files, inflate);
                        if (cardView != null) {
                            i = R.id.m_result_view;
                            CardView cardView2 = (CardView) views.ViewFinder.findChildViewById(R.id.m_result_view, inflate);
                            if (cardView2 != null) {
                                i = R.id.m_result_view_layout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) views.ViewFinder.findChildViewById(R.id.m_result_view_layout, inflate);
                                if (constraintLayout != null) {
                                    i = R.id.m_scanned_image_creator;
                                    Button button = (Button) views.ViewFinder.findChildViewById(R.id.m_scanned_image_creator, inflate);
                                    if (button != null) {
                                        i = R.id.m_text_merge_files_desc;
                                        // This text view only has to exist; it isn't kept in the
                                        // binding.
                                        if ((TextView) views.ViewFinder.findChildViewById(R.id.m_text_merge_files_desc, inflate) != null) {
                                            i = R.id.m_text_merge_files_title;
                                            LinearLayout linearLayout = (LinearLayout) views.ViewFinder.findChildViewById(R.id.m_text_merge_files_title, inflate);
                                            if (linearLayout != null) {
                                                i = R.id.m_top_Info_layout;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.m_top_Info_layout, inflate);
                                                if (relativeLayout2 != null) {
                                                    i = R.id.m_top_layout;
                                                    RelativeLayout relativeLayout3 = (RelativeLayout) views.ViewFinder.findChildViewById(R.id.m_top_layout, inflate);
                                                    if (relativeLayout3 != null) {
                                                        i = R.id.mcategoryFeatureLayout;
                                                        LinearLayout linearLayout2 = (LinearLayout) views.ViewFinder.findChildViewById(R.id.mcategoryFeatureLayout, inflate);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.ml_ads_layout;
                                                            ImageView imageView2 = (ImageView) views.ViewFinder.findChildViewById(R.id.ml_ads_layout, inflate);
                                                            if (imageView2 != null) {
                                                                i = R.id.mnativeLayout;
                                                                ImageView imageView3 = (ImageView) views.ViewFinder.findChildViewById(R.id.mnativeLayout, inflate);
                                                                if (imageView3 != null) {
                                                                    i = R.id.msub_Title;
                                                                    TextView textView2 = (TextView) views.ViewFinder.findChildViewById(R.id.msub_Title, inflate);
                                                                    if (textView2 != null) {
                                                                        i = R.id.toolbar;
                                                                        MaterialToolbar materialToolbar = (MaterialToolbar) views.ViewFinder.findChildViewById(R.id.toolbar, inflate);
                                                                        if (materialToolbar != null) {
                                                                            i = R.id.tv_banner_info;
                                                                            TextView textView3 = (TextView) views.ViewFinder.findChildViewById(R.id.tv_banner_info, inflate);
                                                                            if (textView3 != null) {
                                                                                i = R.id.tv_select_file_info;
                                                                                TextView textView4 = (TextView) views.ViewFinder.findChildViewById(R.id.tv_select_file_info, inflate);
                                                                                if (textView4 != null) {
                                                                                    // Reached only when every lookup succeeded; any null
                                                                                    // falls through the nested ifs to the throw.
                                                                                    ToolbarContentBinding binding = new ToolbarContentBinding(relativeLayout, imageView, relativeLayout, appBarLayout, frameLayout, aperoBannerAdView, cardView, cardView2, constraintLayout, button, linearLayout, relativeLayout2, relativeLayout3, linearLayout2, imageView2, imageView3, textView2, materialToolbar, textView3, textView4);
                                                                                    this.binding = binding;

                                                                                    // The same at-most-once-per-process interstitial
                                                                                    // load as in the other tools. It is skipped when
                                                                                    // purchasesUpdated is set or DigitalSignatureApp
                                                                                    // already holds an ad.
                                                                                    if (!BillingManager.getInstance().purchasesUpdated) {
                                                                                        DigitalSignatureApp app = DigitalSignatureApp.instance;
                                                                                        if (app.adSettings == null) {
                                                                                            app.adSettings = AdLoaderProvider.getInstance().loadAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                                                                        }
                                                                                    }
                                                                                    // The content view is set only after the binding is
                                                                                    // complete, so a missing view aborts before anything
                                                                                    // is shown.
                                                                                    setContentView(binding.rootLayout);
                                                                                    // From API 23 up, one resolved color is shared by
                                                                                    // the toolbar, status bar and navigation bar; below
                                                                                    // that, they keep the layout and theme colors.
                                                                                    if (Build.VERSION.SDK_INT >= 23) {
                                                                                        View decorView = findViewById(android.R.id.content);
                                                                                        // ORs a flag into the existing system UI bits so
                                                                                        // none already set are cleared.
                                                                                        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
                                                                                        Window window = getWindow();
                                                                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                                                        window.addFlags(Integer.MIN_VALUE);

                                                                                        int defaultTitleColor = ColorUtils.resolve(2, this);
                                                                                        binding.toolbar.setBackgroundColor(defaultTitleColor);
                                                                                        window.setStatusBarColor(defaultTitleColor);
                                                                                        window.setNavigationBarColor(defaultTitleColor);
                                                                                    }
                                                                                    binding.toolbar.setTitle(R.string.remove_password);

                                                                                    int[] primaryAttrSet = new int[]{2130969039};
                                                                                    TypedArray primaryArray = getTheme().obtainStyledAttributes(primaryAttrSet);
                                                                                    primaryArray.getColor(0, 0);
                                                                                    primaryArray.recycle();

                                                                                    // The dialog is prepared once here with the dialog
                                                                                    // layout and kept in loadingDialog; onCreate itself
                                                                                    // doesn't show it.
                                                                                    y2.f_2 dialogBuilder = new y2.f_2(this);
                                                                                    dialogBuilder.a(R.layout.dialog_remove_password, true);
                                                                                    loadingDialog = new i_2(dialogBuilder);

                                                                                    binding.infoButton.setOnClickListener(new ShowInfoClickListener(this));

                                                                                    ((AperoBannerAdView) binding.bannerAdView).getClass();
                                                                                    AperoBannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");

                                                                                    binding.helpButton.setOnClickListener(new ShowHelpClickListener(this));

                                                                                    ((RelativeLayout) binding.topInfoLayout).setVisibility(View.GONE);
                                                                                    ((RelativeLayout) binding.topLayout).setVisibility(View.VISIBLE);

                                                                                    // Returning here skips the throw below.
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the view's full
        // resource name, such as one ending in ":id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }


    /**
     * str is a file system path. It reaches the viewer as a file Uri under the
     * "external_document_request_uri" extra.
     */
    public final void openPdfViewer(String str) {
        Intent intent = new Intent(this, PDFViewActivity.class);
        intent.putExtra("external_document_request_uri", Uri.fromFile(new File(str)));
        // The ad path needs all three conditions: purchasesUpdated false, a stored ad, and that ad
        // reporting it is loaded. Otherwise the viewer starts directly.
        if (!BillingManager.getInstance().purchasesUpdated && DigitalSignatureApp.instance.adSettings != null && DigitalSignatureApp.instance.adSettings.isLoaded()) {
            // The intent is handed to StartActivityWork with code 11 as the ad callback. This
            // branch itself neither starts the viewer nor finishes.
            AdLoaderProvider.getInstance().showAd(this, DigitalSignatureApp.instance.adSettings, new StartActivityWork(this, intent, 11), true);
        } else {
            startActivity(intent);
            // Finishing removes this screen, so going back from the viewer doesn't return to it.
            finish();
        }
    }

    /**
     * Returns str with a number put before the extension, the lowest one not already used in the
     * same folder, and it numbers even when str itself is free. Example, with ext as the
     * pdf_extension string: "/docs/out"+ext becomes "/docs/out1"+ext, or "/docs/out3"+ext when
     * out1 and out2 already exist. str comes back unchanged when it has no parent or the folder
     * can't be listed.
     */
    public final String uniqueFileName(String str) {
        File parentFile = new File(str).getParentFile();
        if (parentFile != null) {
            File[] listFiles = parentFile.listFiles();
            if (listFiles != null) {
                List asList = Arrays.asList(listFiles);
                // The counter starts at 0 and is raised before each check, so the first candidate
                // is 1.
                int i = 0;
                boolean z = true;
                // Find the first numbered name that no file in the folder uses yet
                while (z) {
                    i++;
                    // List.contains relies on File.equals, which compares path text, so a
                    // candidate matches only a listed file whose path is spelled the same way.
                    z = asList.contains(new File(str.replace(getString(R.string.pdf_extension), i + getString(R.string.pdf_extension))));
                }
                // Every occurrence of the extension string in str is replaced, not only the last
                // one.
                return str.replace(getString(R.string.pdf_extension), i + getResources().getString(R.string.pdf_extension));
            }
        }
        return str;
    }

    /**
     * Opens the file with the bytes of string resource 2132017279 as the password and returns the
     * reader's encrypted flag. Any IOException, including a failure to open the stream, is reported as
     * true.
     */
    public final boolean isPasswordProtected(Uri uri) {
        // String.getBytes() with no charset encodes the password using the platform default
        // charset.
        byte[] toBytes = getString(R.string.app_name).getBytes();
        try {
            InputStream openInputStream = getContentResolver().openInputStream(uri);
            PdfReader pdfReader = new PdfReader(openInputStream, toBytes);
            if (!pdfReader.isEncrypted()) {
                return false;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return true;
        }
    }
}
