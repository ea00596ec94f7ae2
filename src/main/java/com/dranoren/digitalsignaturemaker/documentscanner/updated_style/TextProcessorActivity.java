/*
 * Shows the text found in a scanned input on one screen. onCreate inflates the layout, checks and
 * binds its views, then branches on the file type from the intent. For "pdf" it loads the file
 * into the PDF view and uses iText to write every page's trimmed text into the editable field.
 * Otherwise it shows the shared last bitmap. In both cases a non-null shared bitmap is also sent
 * to ML Kit's Latin text recognizer, whose results arrive later through success and failure
 * callbacks. The binding must be set before any getBinding call, and any missing view or thrown
 * error leaves onCreate rethrown unchanged.
 */
package com.dranoren.digitalsignaturemaker.documentscanner.updated_style;

import app.datastore.CallbackHandler;

import views.ViewFinder;


import app.binding.TextProcessorBinding;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import kotlin.jvm.internal.Intrinsics;

import app.scan4.KeyEventWrapper;
import app.scan4.TextActionClickListener;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.ActionBar;

import app.receiver.ActivityHolder;

import java.io.InputStream;

import app.handlers.EncryptedPdfReader;

import editing.DocumentConfigurator;

import app.callbacks.CallbackAdapter;

import app.listeners2.SuccessCallbackDispatcher;

import app.scan.SignatureImageUtils;

import com.google.mlkit.vision.text.TextRecognizer;

import com.google.mlkit.vision.text.TextRecognition;

import com.google.mlkit.vision.common.InputImage;

import kotlin.text.StringsKt;

public final class TextProcessorActivity extends ActivityHolder {
    public static final int DEFAULT_STATE = 0;
    /**
     * Created in onCreate before the recognition step reads it; that step throws
     * UninitializedPropertyAccessException if it is still null.
     */
    public TextRecognizer textRecognizer;
    /**
     * Stays null until onCreate has found every required view, so views should be reached through
     * getBinding rather than this field.
     */
    public TextProcessorBinding binding;
    public String fileType = "image";

    /**
     * Returns the binding, or throws Kotlin's UninitializedPropertyAccessException naming
     * "binding" when onCreate has not set it yet; the trailing throw only satisfies the compiler,
     * since the Intrinsics call always throws.
     */
    public final TextProcessorBinding getBinding() {
        TextProcessorBinding current = this.binding;
        if (current == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Inflated without a parent, so the root view is attached only later by
            // setContentView.
            View view = this.getLayoutInflater().inflate(2131558506, null, false);
            // id always holds the resource ID of the view being looked up at that moment. When a
            // lookup returns null, control drops out of the nested ifs to the error below, which
            // names that ID; for example, a missing toolbar leaves id at the toolbar's value.
            int id = 2131362072;
            // Some lookups, such as this one, only prove that the view exists; their result is not
            // kept in the binding.
            if ((AppBarLayout) ViewFinder.find(2131362072, view) != null) {
                // The root is cast straight to RelativeLayout, so a layout with a different root
                // type throws ClassCastException here, which the outer catch rethrows.
                RelativeLayout rootLayout = (RelativeLayout) view;
                id = 2131362401;
                if ((ConstraintLayout) ViewFinder.find(2131362401, view) != null) {
                    id = 2131362404;
                    LinearLayout firstOption = (LinearLayout) ViewFinder.find(2131362404, view);
                    if (firstOption != null) {
                        id = 2131362414;
                        LinearLayout secondOption = (LinearLayout) ViewFinder.find(2131362414, view);
                        if (secondOption != null) {
                            id = 2131362419;
                            LinearLayout thirdOption = (LinearLayout) ViewFinder.find(2131362419, view);
                            if (thirdOption != null) {
                                id = 2131362420;
                                LinearLayout fourthOption = (LinearLayout) ViewFinder.find(2131362420, view);
                                if (fourthOption != null) {
                                    id = 2131362794;
                                    PhotoView previewImage = (PhotoView) ViewFinder.find(2131362794, view);
                                    if (previewImage != null) {
                                        id = 2131362978;
                                        if ((ImageView) ViewFinder.find(2131362978, view) != null) {
                                            id = 2131362989;
                                            if ((ImageView) ViewFinder.find(2131362989, view) != null) {
                                                id = 2131363024;
                                                if ((ImageView) ViewFinder.find(2131363024, view) != null) {
                                                    id = 2131363044;
                                                    if ((ImageView) ViewFinder.find(2131363044, view) != null) {
                                                        id = 2131363319;
                                                        if ((LottieAnimationView) ViewFinder.find(2131363319, view) != null) {
                                                            id = 2131363685;
                                                            PDFView pdfView = (PDFView) ViewFinder.find(2131363685, view);
                                                            if (pdfView != null) {
                                                                id = 2131363931;
                                                                LottieAnimationView loadingAnimation = (LottieAnimationView) ViewFinder.find(2131363931,
                                                                        view);
                                                                if (loadingAnimation != null) {
                                                                    id = 2131364150;
                                                                    TabLayout tabLayout = (TabLayout) ViewFinder.find(2131364150,
                                                                            view);
                                                                    if (tabLayout != null) {
                                                                        id = 2131364183;
                                                                        if ((TextView) ViewFinder.find(2131364183, view) != null) {
                                                                            id = 2131364194;
                                                                            if ((TextView) ViewFinder.find(2131364194, view) != null) {
                                                                                id = 2131364201;
                                                                                if ((TextView) ViewFinder.find(2131364201, view) != null) {
                                                                                    id = 2131364203;
                                                                                    if ((TextView) ViewFinder.find(2131364203, view) != null) {
                                                                                        id = 2131364286;
                                                                                        if ((MaterialToolbar) ViewFinder.find(2131364286, view)
                                                                                                != null) {
                                                                                            id = 2131364384;
                                                                                            EditText resultText = (EditText) ViewFinder.find(2131364384,
                                                                                                    view);
                                                                                            if (resultText != null) {
                                                                                                // The root layout fills the first two constructor
                                                                                                // slots, so the root and the main layout given to
                                                                                                // the binding are the same view object.
                                                                                                this.binding = new TextProcessorBinding(rootLayout, rootLayout, firstOption, secondOption,
                                                                                                        thirdOption, fourthOption, previewImage, pdfView, loadingAnimation,
                                                                                                        tabLayout, resultText);
                                                                                                // Attaches the inflated tree only after every lookup
                                                                                                // has succeeded, so a missing view never leaves a
                                                                                                // half-built screen on display.
                                                                                                this.setContentView(this.getBinding().root);
                                                                                                // Builds the recognizer with ML Kit's default
                                                                                                // Latin-script options; the recognition step further
                                                                                                // down uses this field.
                                                                                                this.textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

                                                                                                ActionBar actionBar = this.getSupportActionBar();
                                                                                                if (actionBar != null) {
                                                                                                    actionBar.hide();
                                                                                                }

                                                                                                SignatureImageUtils.setLightStatusBar(this);
                                                                                                // One color resource is used for the main layout
                                                                                                // background, the status bar and the navigation bar,
                                                                                                // so the screen edges match its content.
                                                                                                int color = this.getResources().getColor(2131099882);
                                                                                                this.getBinding().mainLayout.setBackgroundColor(color);
                                                                                                // This replaces the "image" default. Without the
                                                                                                // extra the field becomes null, and the bitmap
                                                                                                // branch is taken unless areEqual treats null as equal
                                                                                                // to "pdf".
                                                                                                this.fileType = this.getIntent().getStringExtra("key_text_input_file_type");
                                                                                                this.getWindow().setStatusBarColor(color);
                                                                                                this.getWindow().setNavigationBarColor(color);
                                                                                                // Plays the loading animation at twice normal speed;
                                                                                                // only the PDF branch hides it again in this method.
                                                                                                this.getBinding().loadingAnimation.setSpeed(2.0F);
                                                                                                if (kotlin.jvm.internal.Intrinsics.areEqual(this.fileType, "pdf")) {
                                                                                                    // Reads the file URI from the intent; the PDF view
                                                                                                    // loads it before the null check below, so that
                                                                                                    // check guards only the stream opening.
                                                                                                    Uri pdfViewUri = (Uri) this.getIntent().getParcelableExtra("key_text_input_file");
                                                                                                    DocumentConfigurator loadRequest = this.getBinding().pdfView.fromUri(pdfViewUri);
                                                                                                    // Opens the viewer on the first page; the viewer's
                                                                                                    // page index starts at zero, unlike the extractor's
                                                                                                    // below.
                                                                                                    loadRequest.defaultPage = 0;
                                                                                                    loadRequest.load();
                                                                                                    boolean readerDefaults = EncryptedPdfReader.unethicalreading;
                                                                                                    ContentResolver contentResolver = this.getContentResolver();
                                                                                                    // Throws NullPointerException if the intent carried
                                                                                                    // no URI; the outer catch rethrows it.
                                                                                                    kotlin.jvm.internal.Intrinsics.checkNotNull(pdfViewUri);
                                                                                                    InputStream stream = contentResolver.openInputStream(pdfViewUri);
                                                                                                    // Opening the stream or building the reader can
                                                                                                    // throw a checked exception outside the inner try;
                                                                                                    // such an error reaches the outer catch and is
                                                                                                    // rethrown, and the reader is not closed.
                                                                                                    EncryptedPdfReader pdfReader = new EncryptedPdfReader(stream, null);
                                                                                                    // iText numbers pages from 1, so this count is the
                                                                                                    // last valid page number.
                                                                                                    int pageCount = pdfReader.getNumberOfPages();

                                                                                                    // Only the extraction and the view updates are
                                                                                                    // inside this try. If the catch swallows an
                                                                                                    // exception, the loading state and views stay as
                                                                                                    // they were; pdfReader is closed either way.
                                                                                                    try {
                                                                                                        String extractedText = "";
                                                                                                        int page = 0;

                                                                                                        while (page < pageCount) {
                                                                                                            // page is incremented before extraction, so the loop
                                                                                                            // reads pages 1 through pageCount; with pageCount 3
                                                                                                            // it reads 1, 2 and 3, and with pageCount 0 it reads
                                                                                                            // none and the field gets "".
                                                                                                            ++page;
                                                                                                            String pageText = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(pdfReader, page);
                                                                                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pageText, "getTextFromPage(...)");

                                                                                                            // Trim leading and trailing characters up to the space character
                                                                                                            int end = pageText.length() - 1;
                                                                                                            // Two-pointer trim. start first moves right past
                                                                                                            // blank characters; after the first non-blank one,
                                                                                                            // end moves left. A character counts as blank when
                                                                                                            // compare against 32 gives a result of zero or less.
                                                                                                            int start = 0;
                                                                                                            boolean startFound = false;
                                                                                                            while (start <= end) {
                                                                                                                // startFound selects which end is tested: the start
                                                                                                                // index while still searching for the first
                                                                                                                // non-blank character, then the end index.
                                                                                                                boolean isBlank = kotlin.jvm.internal.Intrinsics.compare(pageText.charAt(startFound ? end : start), 32) <= 0;
                                                                                                                if (!startFound) {
                                                                                                                    if (!isBlank) {
                                                                                                                        startFound = true;
                                                                                                                        // Loops again without moving start, so the next pass
                                                                                                                        // tests the end index against the same bounds.
                                                                                                                        continue;
                                                                                                                    }
                                                                                                                    // Worked case " ab ": start skips index 0 and stops
                                                                                                                    // at 1, end steps back from 3 to 2, and after the
                                                                                                                    // increment below subSequence(1, 3) gives "ab". For
                                                                                                                    // "" or an all-blank page, start ends one past end
                                                                                                                    // and the slice is empty.
                                                                                                                    ++start;
                                                                                                                    continue;
                                                                                                                }
                                                                                                                if (!isBlank) {
                                                                                                                    break;
                                                                                                                }
                                                                                                                --end;
                                                                                                            }
                                                                                                            // Turns end into an exclusive bound for subSequence.
                                                                                                            ++end;

                                                                                                            // Appends this page's text, then runs trimIndent
                                                                                                            // over the whole running text. trimIndent drops a
                                                                                                            // blank first and last line and removes the smallest
                                                                                                            // indentation shared by non-blank lines. Traced for
                                                                                                            // one page "A": the lines are "", 18 spaces plus
                                                                                                            // "A", 4 spaces, and 18 spaces. The first and last
                                                                                                            // are dropped and 18 columns are cut from the rest,
                                                                                                            // so the result is "A\n".
                                                                                                            extractedText = StringsKt.trimIndent("\n                  " + extractedText
                                                                                                                    + pageText.subSequence(start, end).toString()
                                                                                                                    + "\n    \n                  ");
                                                                                                        }

                                                                                                        // Value 8 is View.GONE and 0 is View.VISIBLE: the
                                                                                                        // spinner and preview are hidden and the text field
                                                                                                        // is shown with the extracted text.
                                                                                                        this.getBinding().loadingAnimation.setVisibility(8);
                                                                                                        this.getBinding().previewImage.setVisibility(8);
                                                                                                        this.getBinding().resultText.setVisibility(0);
                                                                                                        this.getBinding().previewImage.setVisibility(8);
                                                                                                        this.getBinding().resultText.setText(extractedText);
                                                                                                    } catch (Exception e) {
                                                                                                    } finally {
                                                                                                        // Runs whether or not the extraction succeeded, so
                                                                                                        // the reader's stream is released on both paths.
                                                                                                        pdfReader.close();
                                                                                                    }
                                                                                                } else {
                                                                                                    // lastBitmap is a static shared field, so it holds
                                                                                                    // whatever bitmap another screen stored there last;
                                                                                                    // if that is null, the preview is set to null.
                                                                                                    this.getBinding().previewImage.setImageBitmap(SignatureImageUtils.lastBitmap);
                                                                                                }

                                                                                                Animation shakeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), com.dranoren.digitalsignaturemaker.R.anim.shake);
                                                                                                // Passing true makes the set share its interpolator,
                                                                                                // so the accelerating interpolator applies to the
                                                                                                // shake animation inside it.
                                                                                                AnimationSet set = new AnimationSet(true);
                                                                                                set.setInterpolator(new AccelerateInterpolator());
                                                                                                set.addAnimation(shakeAnimation);
                                                                                                // This step does not depend on fileType; in the PDF
                                                                                                // branch it also runs whenever a shared bitmap is
                                                                                                // present.
                                                                                                Bitmap bitmap = SignatureImageUtils.lastBitmap;
                                                                                                if (bitmap != null) {
                                                                                                    // Wraps the bitmap with a rotation of 0 degrees, so
                                                                                                    // the image is read upright as stored.
                                                                                                    InputImage image = InputImage.fromBitmap(bitmap, 0);
                                                                                                    TextRecognizer recognizer = this.textRecognizer;
                                                                                                    if (recognizer == null) {
                                                                                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("recognizer");
                                                                                                        throw null;
                                                                                                    }

                                                                                                    // process returns at once with a Task; recognition
                                                                                                    // finishes later, and the listeners below receive
                                                                                                    // the result or the error after onCreate has
                                                                                                    // returned.
                                                                                                    Task result = recognizer.process(image);
                                                                                                    CallbackHandler successHandler = new CallbackHandler(this, 14);
                                                                                                    result.addOnSuccessListener(new SuccessCallbackDispatcher(7, successHandler))
                                                                                                            .addOnFailureListener(new CallbackAdapter(this, 28));
                                                                                                }

                                                                                                TextProcessorBinding currentBinding = this.getBinding();
                                                                                                // Each listener gets this activity and an index. The
                                                                                                // indices do not follow view order: 0 goes to the
                                                                                                // first option, 1 to the fourth, 2 to the third and
                                                                                                // 3 to the second.
                                                                                                TextActionClickListener clickListener = new TextActionClickListener(this, 0);
                                                                                                currentBinding.firstOption.setOnClickListener(clickListener);
                                                                                                currentBinding = this.getBinding();
                                                                                                clickListener = new TextActionClickListener(this, 1);
                                                                                                currentBinding.fourthOption.setOnClickListener(clickListener);
                                                                                                currentBinding = this.getBinding();
                                                                                                clickListener = new TextActionClickListener(this, 2);
                                                                                                currentBinding.thirdOption.setOnClickListener(clickListener);
                                                                                                currentBinding = this.getBinding();
                                                                                                clickListener = new TextActionClickListener(this, 3);
                                                                                                currentBinding.secondOption.setOnClickListener(clickListener);
                                                                                                currentBinding = this.getBinding();
                                                                                                KeyEventWrapper tabListener = new KeyEventWrapper(this, 1);
                                                                                                currentBinding.tabLayout.setOnTabSelectedListener(tabListener);
                                                                                                // Returns on success so that control never reaches
                                                                                                // the missing-view error below.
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
                }
            }
            // getResourceName turns the numeric ID into its resource name, so the message
            // identifies which required view was absent.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
            throw new NullPointerException(message);
        } catch (Throwable thrown) {
            // Every throwable from the steps above, including checked exceptions such as those
            // from opening the PDF stream, is rethrown as is. sneakyThrow never returns normally,
            // and the throw keyword only tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates with its own type.
        throw (T) thrown;
    }
}
