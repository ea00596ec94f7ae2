/*
 * Lets the user pick a PDF and stamp page numbers onto its pages, with a chosen label format,
 * position, font style and colour. onCreate inflates the layout and checks that each required
 * child view exists. It then builds the binding, colours the bars, loads ads once per app instance
 * and gives each settings row a PageNumberClickListener with its own code. The settings are
 * mutable fields that listeners and onColorSelected change. stampPageNumbers reads them at the
 * moment it runs, calls createLabel for each drawn label and writes the stamped document to the
 * file it is given.
 */
package com.dranoren.digitalsignaturemaker.pdftools;

import colors.ColorUtils;

import colorpicker.ColorChangeListener;

import callbacks.ResultCallback;

import U3.AddPageNumbersBinding;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.dranoren.digitalsignaturemaker.DigitalSignatureApp;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.exceptions.BadPasswordException;

import androidx.activity.result.ActivityResultLauncher;

import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ads3.AdLoaderProvider;

import app.receiver.ActivityHolder;

import watermark.WatermarkType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;

import app.callbacks.ActionFlags;

import app.pdf.handlers.AddPageNumbersTask;
import app.pdf.handlers.PageNumberClickListener;
import com.dranoren.digitalsignaturemaker.R;
import app.pdf.handlers.ShowInfoClickListener2;
import app.pdf.handlers.ShowPanelClickListener;

import views.ViewFinder;

import app.ads4.BillingManager;

/**
 * Implements ColorChangeListener so a colour picker can report back through onColorSelected; the
 * reset and watermark callbacks have empty bodies here.
 */
public class AddPdfPageNumbersActivity extends ActivityHolder implements ColorChangeListener
{
    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts. Picked content is handed to ResultCallback with code 1.
     */
    public final ActivityResultLauncher filePickerLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            new ResultCallback(this, 1)
    );

    /**
     * Assigned in onCreate only once every required view has been found; until then it is null.
     */
    public AddPageNumbersBinding binding;

    /**
     * Passed through ActionFlags.ordinal to choose one of the six label positions in
     * stampPageNumbers; the starting value is 2.
     */
    public int positionMode = 2;

    /**
     * Filled from string-array resources in onCreate; null before that.
     */
    public String[] positionLabels;
    public String[] formatLabels;
    public String[] fontLabels;

    /**
     * Size in points given to every Font built in stampPageNumbers.
     */
    public float fontSize = 12f;
    /**
     * ARGB opaque black; handed unchanged to BaseColor as the fill colour of the labels.
     */
    public int fontColor = 0xff000000;
    /**
     * Despite its name, its ordinal picks the font family and style in stampPageNumbers; an
     * ordinal outside 0 to 7 makes stamping throw.
     */
    public int pageSizeMode = 2;
    /**
     * Its ordinal selects the text pattern in createLabel.
     */
    public int labelFormat = 3;

    public Uri sourceUri;
    /**
     * onCreate sets this to the app-specific external directory named PdfTools, which can be null
     * when external storage is unavailable.
     */
    public File outputFile;
    public String fileName;
    public ConstraintLayout rootLayout;

    public AddPageNumbersTask pageNumbersTask;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and without attaching, so the root is later cast to
        // RelativeLayout and passed to setContentView.
        final View view = getLayoutInflater().inflate(2131558428, null, false);
        // Holds the last ID looked up, so a break out of the block leaves the missing view's ID
        // here for the exception message.
        int id;
        // Each lookup breaks out on null; falling off the end of the block reaches the throw,
        // while the success path returns from inside it.
        missingId:
        {
            id = 2131362081;
            // Views checked only with a null test must exist but are not kept in the binding.
            if((AppBarLayout) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131362140;
            final FrameLayout adFrame = (FrameLayout) ViewFinder.findChildViewById(id, view);
            if(adFrame == null)
                break missingId;
            id = 2131362136;
            final AperoBannerAdView bannerAdView = (AperoBannerAdView) ViewFinder.findChildViewById(id, view);
            if(bannerAdView == null)
                break missingId;
            id = 2131362263;
            final ImageView iconView = (ImageView) ViewFinder.findChildViewById(id, view);
            if(iconView == null)
                break missingId;
            id = 2131362264;
            if((CardView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131362265;
            if((CardView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131362269;
            final ConstraintLayout actionLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if(actionLayout == null)
                break missingId;
            id = 2131362396;
            if((TextView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131362402;
            final ConstraintLayout firstSettingLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if(firstSettingLayout == null)
                break missingId;
            id = 2131362432;
            final ConstraintLayout secondSettingLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if(secondSettingLayout == null)
                break missingId;
            id = 2131362433;
            final ConstraintLayout thirdSettingLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if(thirdSettingLayout == null)
                break missingId;
            id = 2131362434;
            final ConstraintLayout fourthSettingLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if(fourthSettingLayout == null)
                break missingId;
            id = 2131362437;
            final ConstraintLayout fifthSettingLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if(fifthSettingLayout == null)
                break missingId;
            id = 2131362438;
            final ConstraintLayout sixthSettingLayout = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if(sixthSettingLayout == null)
                break missingId;
            id = 2131363233;
            final ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(id, view);
            if(scrollView == null)
                break missingId;
            id = 2131363240;
            final RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(id, view);
            if(contentLayout == null)
                break missingId;
            id = 2131363294;
            if((LinearLayout) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131363692;
            final PDFView pdfView = (PDFView) ViewFinder.findChildViewById(id, view);
            if(pdfView == null)
                break missingId;
            id = 2131363740;
            final View colorPreview = ViewFinder.findChildViewById(id, view);
            if(colorPreview == null)
                break missingId;
            id = 2131364172;
            if((TextView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131364270;
            if((TextView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131364271;
            if((TextView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131364272;
            if((TextView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131364273;
            if((TextView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131364274;
            if((TextView) ViewFinder.findChildViewById(id, view) == null)
                break missingId;
            id = 2131364298;
            final MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(id, view);
            if(toolbar == null)
                break missingId;
            id = 2131364341;
            final TextView firstValueText = (TextView) ViewFinder.findChildViewById(id, view);
            if(firstValueText == null)
                break missingId;
            id = 2131364342;
            final TextView secondValueText = (TextView) ViewFinder.findChildViewById(id, view);
            if(secondValueText == null)
                break missingId;
            id = 2131364351;
            final TextView thirdValueText = (TextView) ViewFinder.findChildViewById(id, view);
            if(thirdValueText == null)
                break missingId;
            id = 2131364352;
            final TextView fourthValueText = (TextView) ViewFinder.findChildViewById(id, view);
            if(fourthValueText == null)
                break missingId;
            id = 2131364386;
            final TextView fifthValueText = (TextView) ViewFinder.findChildViewById(id, view);
            if(fifthValueText == null)
                break missingId;

            // Every required view is present past this point, so the binding receives no nulls.
            final RelativeLayout rootView = (RelativeLayout) view;
            binding = new AddPageNumbersBinding(rootView, adFrame, bannerAdView, iconView,
                    actionLayout, firstSettingLayout, secondSettingLayout, thirdSettingLayout,
                    fourthSettingLayout, fifthSettingLayout, sixthSettingLayout, scrollView,
                    contentLayout, pdfView, colorPreview, toolbar, firstValueText,
                    secondValueText, thirdValueText, fourthValueText, fifthValueText);
            setContentView(rootView);

            final View root = binding.root;

            // Loaded after setContentView; the listeners can rely on these arrays being set by the
            // time a row is tapped.
            positionLabels = getResources().getStringArray(2130903062);
            formatLabels = getResources().getStringArray(2130903070);
            fontLabels = getResources().getStringArray(2130903071);

            // From API 27 both the status and navigation bars get light-icon flags; from 23 up to
            // 26 only the status bar flag is set, and below 23 nothing is changed.
            if(Build.VERSION.SDK_INT >= 27)
            {
                root.setSystemUiVisibility(
                    0x80000000
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            else if(Build.VERSION.SDK_INT >= 23)
            {
                root.setSystemUiVisibility(
                    (
                          0x80000000
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    )
                );
            }

            // One resolved colour is shared by the toolbar and both system bars so they match.
            int colour_temp = ColorUtils.resolveColor(2, this);
            binding.toolbar.setBackgroundColor(colour_temp);
            getWindow().setStatusBarColor(colour_temp);
            getWindow().setNavigationBarColor(colour_temp);

            // Initial state shows the content layout and hides the scroll view; the icon's
            // listener is given the activity to change this later.
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.scrollView.setVisibility(View.GONE);
            binding.iconView.setOnClickListener(new ShowPanelClickListener(this));

            binding.bannerAdView.a(this, "YOUR_BANNER_AD_UNIT_ID");

            // Ads load only when BillingManager reports no purchase update and no ad settings are
            // cached yet. The result is stored on the application instance, so later screens reuse
            // it instead of loading again.
            if(!BillingManager.getInstance().purchasesUpdated)
            {
                if(DigitalSignatureApp.instance.adSettings==null)
                DigitalSignatureApp.instance.adSettings=AdLoaderProvider.getInstance().loadAd(this, "YOUR_AD_UNIT_ID");
            }

            binding.actionLayout.setOnClickListener(new ShowInfoClickListener2(this));
            // The rows open their choices (format, position, font, first number, colour) and the
            // action stamps the numbers into a copy in the tools folder.
            binding.firstSettingLayout.setOnClickListener(new PageNumberClickListener(this, 2));
            binding.secondSettingLayout.setOnClickListener(new PageNumberClickListener(this, 4));
            binding.thirdSettingLayout.setOnClickListener(new PageNumberClickListener(this, 1));
            binding.fifthSettingLayout.setOnClickListener(new PageNumberClickListener(this, 3));
            binding.sixthSettingLayout.setOnClickListener(new PageNumberClickListener(this, 5));
            // The action text is looked up by its R.id rather than through the binding; code 0
            // tells the shared listener to run the stamping action.
            findViewById(R.id.number_action_text).setOnClickListener(new PageNumberClickListener(this, 0));
            // Assigned last, after all listeners are set; it is a directory, while
            // stampPageNumbers takes its destination file as a separate parameter.
            outputFile = getExternalFilesDir("PdfTools");
            return;
        }
        // Reached only through a break; getResourceName turns the failing ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onReset ()
    {
    }

    @Override
    public final void onWatermarkTypeSelected(WatermarkType type)
    {
    }

    @Override
    public final void onColorSelected(int color)
    {
        // Stored for the next stamping run and shown at once on the preview swatch.
        fontColor = color;
        binding.colorPreview.setBackgroundColor(color);
    }


    /**
     * Creates a Phrase for the given page based on the selected label format.
     */
    public final Phrase createLabel(int numberOfPages, int pageNumber, Font style)
    {
        final Phrase result;
        // Cases 0 and 1 fill a resource pattern with page number and total, and case 3 passes only
        // the page number. Every other ordinal, including 2, prints the bare number, so page 3 of
        // 10 becomes "3".
        switch(ActionFlags.ordinal(labelFormat))
        {
            case 0:
                result = new Phrase(String.format(getString(2132018084),
                        pageNumber, numberOfPages), style);
                break;

            case 1:
                result = new Phrase(String.format(getString(2132017537),
                        pageNumber, numberOfPages), style);
                break;

            case 3:
                result = new Phrase(String.format(getString(2132018083),
                        pageNumber), style);
                break;

            default:
                result = new Phrase(String.format("%d", pageNumber), style);
                break;
        }

        return result;
    }

    /**
     * Adds page numbers to a PDF file and stores the result at a given location.
     */
    public final void stampPageNumbers(Uri sourceURI, File outputFile)
            throws DocumentException, BadPasswordException, FileNotFoundException
    {
        // Declared outside the try so the catch and finally blocks can close whatever was opened
        // before a failure.
        InputStream is = null;
        PdfReader reader = null;
        FileOutputStream os = null;
        try
        {
            is = getContentResolver().openInputStream(sourceURI);
            // A null stream means nothing is read or written and the method returns without
            // creating the output file.
            if(is != null)
            {
                // The null second argument gives no owner password; a protected file can surface
                // as BadPasswordException.
                reader = new PdfReader(is, null);
                final int numberOfPages = reader.getNumberOfPages();
                os = new FileOutputStream(outputFile);
                // The stamper copies the reader's document to the output stream and lets content
                // be drawn over existing pages.
                final PdfStamper stamper = new PdfStamper(reader, os);

                final Font style;
                // iText style values are 0 normal, 1 bold, 2 italic and 3 bold italic. Times gets
                // all four, while Helvetica and Courier get normal and bold only. The font is
                // built once per call and reused for every page.
                switch(ActionFlags.ordinal(pageSizeMode))
                {
                    case 0:
                        style = new Font(Font.FontFamily.TIMES_ROMAN, fontSize, 0, null);
                        break;
                    case 1:
                        style = new Font(Font.FontFamily.TIMES_ROMAN, fontSize, 1, null);
                        break;
                    case 2:
                        style = new Font(Font.FontFamily.TIMES_ROMAN, fontSize, 2, null);
                        break;
                    case 3:
                        style = new Font(Font.FontFamily.TIMES_ROMAN, fontSize, 3, null);
                        break;

                    case 4:
                        style = new Font(Font.FontFamily.HELVETICA, fontSize, 0, null);
                        break;
                    case 5:
                        style = new Font(Font.FontFamily.HELVETICA, fontSize, 1, null);
                        break;

                    case 6:
                        style = new Font(Font.FontFamily.COURIER, fontSize, 0, null);
                        break;
                    case 7:
                        style = new Font(Font.FontFamily.COURIER, fontSize, 1, null);
                        break;

                    // Any other ordinal aborts before any page is drawn.
                    default:
                        throw new IncompatibleClassChangeError();
                }

                // The counter is advanced inside the body because iText pages are numbered from 1.
                for(int i = 0; i < numberOfPages; )
                {
                    // Pre-increment makes pageNum run 1 to numberOfPages; with 3 pages it takes 1,
                    // 2 and 3.
                    final int pageNum = ++i;
                    // Over content draws on top of the page's existing content, so labels are not
                    // hidden by it.
                    final PdfContentByte context = stamper.getOverContent(pageNum);
                    // Saving here and restoring after the switch keeps the fill colour set for the
                    // label from carrying into later drawing on this page.
                    context.saveState();

                    // Built per page from the current fontColor, so a colour change is seen by the
                    // next call.
                    final BaseColor color = new BaseColor(fontColor);
                    context.setColorFill(color);

                    // Each page's own box is read, so mixed page sizes get correctly placed
                    // labels.
                    final Rectangle pageSize = reader.getPageSize(pageNum);

                    // Labels sit 100 units in from the left or right edge, and either 40 below the
                    // top or 34 above the bottom. The centre positions use the left edge plus half
                    // the box width as x. For a 595 by 842 box at the origin: top left is (100, 802), bottom right
                    // is (495, 34), and bottom centre is (297.5, 34). An ordinal outside 0 to 5
                    // draws nothing, but the state is still saved and restored.
                    switch(ActionFlags.ordinal(positionMode))
                    {
                        // top left
                        case 0:
                            // Alignment 1 is iText's centre alignment, so the label is centred on
                            // the given x rather than starting at it.
                            ColumnText.showTextAligned(context,
                                    1,
                                    createLabel(numberOfPages, pageNum, style),
                                    100.0f + pageSize.getLeft(),
                                    pageSize.getTop() - 40.0f,
                                    1);
                            break;

                        // top right
                        case 1:
                            ColumnText.showTextAligned(context,
                                    1,
                                    createLabel(numberOfPages, pageNum, style),
                                    pageSize.getRight() - 100.0f,
                                    pageSize.getTop() - 40.0f,
                                    1);
                            break;

                        // bottom left
                        case 2:
                            ColumnText.showTextAligned(context,
                                    1,
                                    createLabel(numberOfPages, pageNum, style),
                                    100.0f + pageSize.getLeft(),
                                    34.0f + pageSize.getBottom(),
                                    1);
                            break;

                        // bottom right
                        case 3:
                            ColumnText.showTextAligned(context,
                                    1,
                                    createLabel(numberOfPages, pageNum, style),
                                    pageSize.getRight() - 100.0f,
                                    34.0f + pageSize.getBottom(),
                                    1);
                            break;

                        // top center
                        case 4:
                            ColumnText.showTextAligned(context,
                                    1,
                                    createLabel(numberOfPages, pageNum, style),
                                    pageSize.getLeft() + pageSize.getWidth() / 2.0f,
                                    pageSize.getTop() - 40.0f,
                                    1);
                            break;

                        // bottom center
                        case 5:
                            ColumnText.showTextAligned(context,
                                    1,
                                    createLabel(numberOfPages, pageNum, style),
                                    pageSize.getLeft() + pageSize.getWidth() / 2.0f,
                                    34.0f + pageSize.getBottom(),
                                    1);
                            break;
                    }

                    // Paired with saveState above; runs whether or not the switch drew anything.
                    context.restoreState();
                }

                // The stamper was built from the reader, so it is closed first while the reader
                // is still open.
                stamper.close();
                reader.close();
            }
        }
        catch(Throwable thrown)
        {
            if(os != null)
                try { os.close(); } catch(IOException ignored) {}
            if(reader != null)
                reader.close();
            // Rethrows the original throwable with its own type and no wrapping; the throw keyword
            // is there only to satisfy the compiler's flow checks.
            throw sneakyThrow(thrown);
        }
        finally
        {
            // Runs on both success and failure; a failure while closing the input stream is
            // ignored so it cannot mask the real result.
            if(is != null)
            {
                try { is.close(); } catch(IOException ignored) {}
            }
        }
    }

    // rethrows checked exceptions of the PDF library without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The unchecked cast is erased at run time, so any throwable, checked or not, leaves
        // unchanged and the method never returns normally.
        throw (T) thrown;
    }

}
