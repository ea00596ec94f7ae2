/*
 * Packs many unrelated callbacks into one class. Each instance holds a target object and a kind
 * number, and each interface method casts target to the type it needs. Only accept and
 * provideInstance branch on kind. Every other method assumes the instance was built around the
 * matching target, so a call on the wrong instance ends in a ClassCastException. The behaviours
 * include an AES-CBC cipher used through processBytes and then doFinal, a byte counter,
 * next-volume file naming, digests over a byte buffer, ComponentGraph wiring, gallery setup,
 * page-render results, bottom-sheet insets and a tutorial flag.
 */
package app.imagetopdf.ui;

import ads.InitErrorListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.OptionsDialog;
import app.mellafen.sheets.PreviewAdapter;
import app.camera.state.CameraStateListener;
import app.pdf.handlers.PdfPagesAdapter;
import app.support.TaggedHolder;
import app.ui.listeners.ComponentGraph;

import archive.SourceRequest;

import bindings.LinkedProvider;

import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.DisplaySelectedImageActivity;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import config.AppModule;

import counting.ByteCounter;

import dialogs.DialogListener;

import editor.EditorController;

import errors.ErrorCodes;

import filepicker.FileAdapter;

import app.imagetopdf.model.ImageBucket;
import app.imagetopdf.model.ImageItem;

import holder.ConfigHolder;

import inject.Providers;
import inject.ProvidesModule;

import androidx.core.view.WindowInsetsCompat;

import install.ModuleInstaller;
import install.ProvidesModuleHost;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import app.apk.AppUpdateModule;
import modules.ContextHolder;

import org.bouncycastle.crypto.engines.AESFastEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.dispatch.DocumentImageView;
import app.dispatch.PageRenderCallback;
import app.dispatch.PageRenderTask;

import plugins.PluginProvider;

import progress.ProgressListener;

import retry.RetryPolicy;

import runtime.Defaults;

import scan.ImageListener;
import scan.ScanCompanion;
import scan.ScanSource;

import sheets.InsetsListener;

import sorting.BucketComparator;

import splitconfig.ConfigParser;
import splitconfig.SplitInstallCallback;

import store.ConfigStore;

import tasks.TaskCallback;

import text.CharUtils;

import volumes.FileHandle;

public final class MultiPurposeTask implements InitErrorListener, PageRenderCallback, androidx.core.util.Consumer, androidx.core.view.OnApplyWindowInsetsListener, ProvidesModule, ModuleInstaller, SplitInstallCallback, ProvidesModuleHost, CameraStateListener, DialogListener, TaskCallback, ImageListener, ProgressListener, com.getkeepsafe.taptargetview.TapTargetSequence.Listener {

    /**
     * The object every callback acts on. Its runtime type depends on the constructor used, and it
     * stays null for the int constructor or after a failed plugin load.
     */
    public Object target;
    // Selects which of the bundled behaviours this instance performs.
    public int kind;

    /**
     * Delegates to the TimeUnit constructor with minutes, which gives kind 21 around a new
     * RetryPolicy built on Defaults.shared.
     */
    public MultiPurposeTask() {
        this(TimeUnit.MINUTES);
    }

    public MultiPurposeTask(InitializationCompleteCallback initializationCompleteCallback) {
        this.kind = 4;
        this.target = initializationCompleteCallback;
    }

    public MultiPurposeTask(ScanSource scanSource) {
        this(scanSource, 17);
        this.kind = 17;
    }

    /**
     * Pairs any target with a kind the caller chooses. build uses it with kind 9, so
     * provideInstance returns a ContextHolder.
     */
    public MultiPurposeTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public MultiPurposeTask(TimeUnit timeUnit) {
        this.kind = 21;
        this.target = new RetryPolicy(Defaults.shared, timeUnit);
    }

    public MultiPurposeTask(EditorController editorController) {
        this(editorController, 19);
        this.kind = 19;
    }

    /**
     * Stores a slice, which has its own position and limit but shares content. It starts at the
     * source's current position, so a buffer at position 10 with limit 100 gives a 90-byte slice.
     */
    public MultiPurposeTask(ByteBuffer byteBuffer) {
        this.kind = 10;
        this.target = byteBuffer.slice();
    }

    public MultiPurposeTask(int flag) {
        this.kind = 8;
    }

    /**
     * Kind 13. setAccessible(true) lets later reflective access reach the field even when it is
     * private.
     */
    public MultiPurposeTask(Field field) {
        this.kind = 13;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * Kind 16. Attribute 3 names a class, which is created through its no-argument constructor and
     * cast to PluginProvider. A null name, or any failure to load, create or cast, leaves target
     * null.
     */
    public MultiPurposeTask(TypedArray typedArray) {
        this.kind = 16;
        this.target = null;
        String string = typedArray.getString(3);
        if (string != null) {
            try {
                this.target = (PluginProvider) Class.forName(string).newInstance();
            } catch (Exception unused) {
            }
        }
    }

    public MultiPurposeTask(RetryPolicy retryPolicy) {
        this.kind = 21;
        this.target = retryPolicy;
    }

    public MultiPurposeTask(Field field, int flag) {
        this(field);
    }

    /**
     * Kind 14: AES in CBC mode with PKCS7 padding, set at once to encrypt or decrypt. AES needs a
     * 16, 24 or 32 byte key, and CBC needs a 16-byte IV.
     */
    public MultiPurposeTask(boolean forEncryption, byte[] key, byte[] iv) {
        PaddedBufferedBlockCipher paddedBufferedBlockCipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new AESFastEngine()), new PKCS7Padding());
        this.target = paddedBufferedBlockCipher;
        KeyParameter keyParameter = new KeyParameter(key);
        ParametersWithIV parametersWithIV = new ParametersWithIV(keyParameter, iv);
        paddedBufferedBlockCipher.init(forEncryption, parametersWithIV);
        this.kind = 14;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 targets the selected-images activity; every other kind treats target as a
        // GalleryActivity.
        switch (this.kind) {
            case 0:
                DisplaySelectedImageActivity displaySelectedImageActivity = (DisplaySelectedImageActivity) this.target;
                DisplaySelectedImageActivity.setEnabledRecursive(displaySelectedImageActivity.binding.contentLayout, true);
                displaySelectedImageActivity.binding.progressLayout.setVisibility(View.GONE);
                displaySelectedImageActivity.imagesAdapter.notifyDataSetChanged();
                return;
            default:
                // Gallery loading has finished. The UI is unlocked, all loaded items are merged
                // into the first bucket, and then the bucket, preview and selection adapters are
                // attached.
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                GalleryActivity.setEnabledRecursively(galleryActivity.binding.contentLayout, true);
                galleryActivity.binding.progressLayout.setVisibility(View.GONE);
                GalleryActivity galleryActivity2 = (GalleryActivity) this.target;
                // pendingImages must hold at least one bucket, because index 0 is read outside any
                // try.
                ArrayList arrayList = galleryActivity2.pendingImages;
                ((ImageBucket) arrayList.get(0)).items.addAll(galleryActivity2.galleryItems);
                ((ImageBucket) arrayList.get(0)).count = ((ImageBucket) arrayList.get(0)).items.size();
                // The cover is the last gallery item's uri. With no items the index is -1, so the
                // exception is printed and the cover stays unchanged.
                try {
                    ArrayList arrayList2 = galleryActivity2.galleryItems;
                    ((ImageBucket) arrayList.get(0)).cover = ((ImageItem) arrayList2.get(arrayList2.size() - 1)).uri;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sorting happens only after the first bucket has its merged items and count.
                Collections.sort(arrayList, new BucketComparator(galleryActivity2, 5));
                galleryActivity2.bucketAdapter = new FileAdapter(galleryActivity2, galleryActivity2);
                galleryActivity2.binding.imageGrid.setLayoutManager(new GridLayoutManager(galleryActivity2, 3));
                galleryActivity2.binding.bucketList.setLayoutManager(new LinearLayoutManager(galleryActivity2));
                galleryActivity2.binding.bucketList.setHasFixedSize(true);
                galleryActivity2.binding.bucketList.setAdapter(galleryActivity2.bucketAdapter);
                // If the preview adapter fails, the error is printed and the selection-strip setup
                // below still runs.
                try {
                    galleryActivity2.binding.imageGrid.setAdapter(new PreviewAdapter(galleryActivity2));
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                GalleryActivity galleryActivity3 = (GalleryActivity) this.target;
                // The selected images sit in a horizontal, non-reversed strip. Its adapter uses
                // the activity's selectedImages list itself, and the count is refreshed
                // afterwards.
                galleryActivity3.binding.selectedList.setLayoutManager(new LinearLayoutManager(galleryActivity3, 0, false));
                galleryActivity3.binding.selectedList.setHasFixedSize(true);
                galleryActivity3.imageAdapter = new PdfPagesAdapter(galleryActivity3, galleryActivity3.selectedImages, galleryActivity3);
                galleryActivity3.binding.selectedList.setAdapter(galleryActivity3.imageAdapter);
                ((GalleryActivity) this.target).updateSelectionCount();
                return;
        }
    }

    @Override
    public final void addBytesRead(long amount) {
        // Zero or negative amounts change nothing and send no update.
        if (amount > 0) {
            AtomicLong atomicLong = ((ByteCounter) this.target).total;
            long current;
            long updated;
            // Add without overflowing: a negative sum is clamped to Long.MAX_VALUE.
            do {
                // compareAndSet fails if another thread changed the total after get, and the loop
                // then retries. For example, Long.MAX_VALUE - 5 plus 10 wraps negative and is
                // stored as Long.MAX_VALUE.
                current = atomicLong.get();
                updated = current + amount;
                if (updated < 0) {
                    updated = Long.MAX_VALUE;
                }
            } while (!atomicLong.compareAndSet(current, updated));
            ((ByteCounter) this.target).notifyUpdate();
        }
    }

    /**
     * getOutputSize(0) bounds what the buffered input plus padding can produce, and the array is
     * trimmed when fewer bytes are written. Encrypting 20 bytes leaves 4 buffered, so doFinal
     * returns one padded 16-byte block. A final decrypted block with 4 padding bytes returns 12
     * bytes. Cipher errors such as bad padding become IllegalStateException.
     */
    public final byte[] doFinal() {
        PaddedBufferedBlockCipher paddedBufferedBlockCipher = (PaddedBufferedBlockCipher) this.target;
        int outputLength = paddedBufferedBlockCipher.getOutputSize(0);
        byte[] output = new byte[outputLength];
        int written;
        try {
            written = ((PaddedBufferedBlockCipher) this.target).doFinal(output, 0);
            if (written == outputLength) {
                return output;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        byte[] trimmed = new byte[written];
        System.arraycopy(output, 0, trimmed, 0, written);
        return trimmed;
    }

    /**
     * This is the slice's capacity, which equals the bytes that remained in the source buffer at
     * construction.
     */
    @Override
    public final long capacity2() {
        return ((ByteBuffer) this.target).capacity();
    }

    /**
     * With no previous handle, the target file is the first volume. Each later name is derived
     * from the previous handle's path.
     */
    public final FileHandle nextVolume(SourceRequest sourceRequest, FileHandle fileHandle) {
        if (fileHandle == null) {
            return new FileHandle((File) this.target);
        }
        // Extension numbering is used when bit 16 of the flags is clear or info.enabled is true.
        // Otherwise the last run of digits in the path is incremented.
        boolean numberedExtension = (sourceRequest.options.flags & 16) == 0 || sourceRequest.info.enabled;
        String absolutePath = fileHandle.file.getAbsolutePath();
        String nextPath = null;
        if (numberedExtension) {
            // Volume number lives in the extension, e.g. ".r00" -> ".r01"
            int length = absolutePath.length();
            // This needs a dot fourth from the end, that is, a three-character extension.
            // Everything up to and including the dot is kept.
            if (length > 4 && absolutePath.charAt(length - 4) == '.') {
                StringBuilder sb = new StringBuilder();
                sb.append(absolutePath, 0, length - 3);
                // Only the last two characters are tested, but all three are incremented from the
                // right. ':' follows '9', so a rolled-over digit becomes '0' and the carry moves
                // left: '.r09' becomes '.r10', and '.r99' becomes '.s00'.
                if (CharUtils.isDigit(absolutePath.charAt(length - 2)) && CharUtils.isDigit(absolutePath.charAt(length - 1))) {
                    char[] digits = new char[3];
                    absolutePath.getChars(length - 3, length, digits, 0);
                    for (int index = 2; ++digits[index] == ':'; index--) {
                        digits[index] = '0';
                    }
                    sb.append(digits);
                } else {
                    // A non-numeric extension such as '.rar' restarts the sequence at '.r00'.
                    sb.append("r00");
                }
                nextPath = sb.toString();
            }
        } else {
            // Volume number is the last run of digits in the path, e.g. "part01" -> "part02"
            int length = absolutePath.length();
            int lastDigit;
            for (lastDigit = length - 1; lastDigit >= 0 && !CharUtils.isDigit(absolutePath.charAt(lastDigit)); lastDigit--) {
            }
            int numberEnd = lastDigit + 1;
            int beforeNumber;
            for (beforeNumber = lastDigit - 1; beforeNumber >= 0 && CharUtils.isDigit(absolutePath.charAt(beforeNumber)); beforeNumber--) {
            }
            // The digit run must be preceded by a non-digit. The text after the run is kept, so
            // '/x/part09.rar' becomes '/x/part10.rar'.
            if (beforeNumber >= 0) {
                int numberStart = beforeNumber + 1;
                StringBuilder sb2 = new StringBuilder(length);
                sb2.append(absolutePath, 0, numberStart);
                int digitIndex = lastDigit - numberStart;
                char[] digits = new char[digitIndex + 1];
                absolutePath.getChars(numberStart, numberEnd, digits, 0);
                for (; digitIndex >= 0 && ++digits[digitIndex] == ':'; digitIndex--) {
                    digits[digitIndex] = '0';
                }
                // When every digit rolls over, as '99' does to '00', a leading '1' is added to
                // give '100'.
                if (digitIndex < 0) {
                    sb2.append('1');
                }
                nextPath = sb2.append(digits).append(absolutePath, numberEnd, length).toString();
            }
        }
        return new FileHandle(new File(nextPath));
    }

    /**
     * Maps the current element's defaultErrorCode name through ErrorCodes.byName. It then
     * registers a handler under 'split-install-error'.
     */
    @Override
    public final void parseSplitInstallError() throws IOException, XmlPullParserException {
        ConfigParser configParser = (ConfigParser) this.target;
        for (int i = 0; i < configParser.parser.getAttributeCount(); i++) {
            XmlPullParser xmlPullParser = configParser.parser;
            if ("defaultErrorCode".equals(xmlPullParser.getAttributeName(i))) {
                String attributeValue = xmlPullParser.getAttributeValue(i);
                Integer num = (Integer) ErrorCodes.byName.get(attributeValue);
                // An unknown name stops parsing with IllegalArgumentException instead of keeping
                // the previous default.
                if (num == null) {
                    String valueOf = String.valueOf(attributeValue);
                    throw new IllegalArgumentException(valueOf.concat(" is unknown error."));
                }
                configParser.config.defaultErrorCode = num;
            }
        }
        configParser.register("split-install-error", new WatermarkViewModel(configParser, 12));
    }

    @Override
    public final ScanCompanion loadScan(String str) throws EOFException {
        // The string argument is ignored, and the source is always opened at index 0.
        return ((ScanSource) this.target).open(0);
    }

    /**
     * Logs the error and passes its message to the callback given to the kind-4 constructor.
     */
    @Override
    public final void onInitError(AdError adError) {
        Log.w(PangleMediationAdapter.TAG, adError.toString());
        ((InitializationCompleteCallback) this.target).onInitializationFailed(adError.getMessage());
    }

    @Override
    public final void onPageRendered(PageRenderTask pageRenderTask, Bitmap bitmap) {
        // A bitmap is shown only for the page still requested. A null result is dropped, and a
        // stale bitmap is recycled to free its pixels: with requestedPage 5, a result for page 4
        // is recycled and displayedPage stays unchanged.
        if (bitmap == null || ((DocumentImageView) this.target).requestedPage != pageRenderTask.page) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        } else {
            ((DocumentImageView) this.target).setImageBitmap(bitmap);
            DocumentImageView documentImageView = (DocumentImageView) this.target;
            documentImageView.displayedPage = documentImageView.requestedPage;
        }
        // This runs whether or not the bitmap was shown. A refresh requested during rendering is
        // served now, after the pending request is cleared.
        DocumentImageView documentImageView2 = (DocumentImageView) this.target;
        if (documentImageView2.pendingRefresh) {
            documentImageView2.pendingRequest = null;
            documentImageView2.pendingRefresh = false;
            documentImageView2.refresh();
        }
    }

    /**
     * getUpdateOutputSize sizes the array to the whole blocks ready now. When none are ready, the
     * result is null rather than empty and the input is only buffered. On a fresh encrypting
     * cipher, 20 bytes give a 16-byte array and leave 4 bytes for doFinal.
     */
    public final byte[] processBytes(int offset, int length, byte[] input) {
        PaddedBufferedBlockCipher paddedBufferedBlockCipher = (PaddedBufferedBlockCipher) this.target;
        int outputLength = paddedBufferedBlockCipher.getUpdateOutputSize(length);
        byte[] output;
        if (outputLength > 0) {
            output = new byte[outputLength];
        } else {
            output = null;
        }
        PaddedBufferedBlockCipher cipher = (PaddedBufferedBlockCipher) this.target;
        if (length < 0) {
            throw new IllegalArgumentException("Can't have a negative input length!");
        }
        // Input that exactly fills the buffer is held rather than processed.
        cipher.processBytes(input, offset, length, output, 0);
        return output;
    }

    /**
     * Each provider is built from ones made before it, so the order must stay: module, context,
     * linked, factory, tagged, then watermark.
     */
    public final ComponentGraph build() {
        AppModule appModule = (AppModule) this.target;
        // A null target fails with IllegalStateException that names AppModule.
        if (appModule == null) {
            throw new IllegalStateException(String.valueOf(AppModule.class.getCanonicalName()).concat(" must be set"));
        }
        ComponentGraph componentGraph = new ComponentGraph();
        componentGraph.self = componentGraph;
        AppUpdateModule appUpdateModule = (AppUpdateModule) (componentGraph.module = new AppUpdateModule(appModule));
        // The context provider is a kind-9 instance of this class, which provideInstance answers.
        ProvidesModule contextProvider = (ProvidesModule) (componentGraph.contextProvider = Providers.provide(new MultiPurposeTask(appUpdateModule, 9)));
        ProvidesModule moduleProvider = (ProvidesModule) componentGraph.module;
        componentGraph.linkedProvider = Providers.provide(new LinkedProvider(moduleProvider, contextProvider, 17));
        ProvidesModule moduleProvider2 = (ProvidesModule) componentGraph.module;
        ProvidesModule factoryProvider = (ProvidesModule) (componentGraph.factoryProvider = Providers.provide(new DependencyFactory(moduleProvider2, 7)));
        ProvidesModule linkedProvider = (ProvidesModule) componentGraph.linkedProvider;
        ProvidesModule moduleProvider3 = (ProvidesModule) componentGraph.module;
        ProvidesModule taggedProvider = (ProvidesModule) (componentGraph.taggedProvider = Providers.provide(new TaggedHolder(linkedProvider, factoryProvider, moduleProvider3, 26)));
        componentGraph.watermarkProvider = Providers.provide(new WatermarkViewModel(taggedProvider, 10));
        return componentGraph;
    }

    @Override
    public final Object provideInstance() {
        // Kind 9 wraps the AppUpdateModule's context in a ContextHolder. Any other kind reads a
        // ConfigStore from the ConfigHolder's context. A null result throws NullPointerException.
        switch (this.kind) {
            case 9:
                Context context = ((AppUpdateModule) this.target).appModule.context;
                if (context != null) {
                    return new ContextHolder(context);
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                ConfigStore fromContext = ConfigStore.fromContext(((ConfigHolder) this.target).context);
                if (fromContext != null) {
                    return fromContext;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    @Override
    public final void updateDigests(MessageDigest[] messageDigestArr, long j, int i) {
        ByteBuffer byteBuffer;
        // Locking makes limit, position and slice atomic for callers that lock the same buffer.
        // The limit is set first because a position above the old limit would throw. With j 100
        // and i 50, the limit is 150, the position is 100 and the slice holds 50 bytes.
        synchronized (((ByteBuffer) this.target)) {
            ((ByteBuffer) this.target).limit(((int) j) + i);
            ((ByteBuffer) this.target).position((int) j);
            byteBuffer = ((ByteBuffer) this.target).slice();
        }
        for (MessageDigest messageDigest : messageDigestArr) {
            // Each update consumes the slice, so the position is reset to give every digest the
            // same bytes.
            byteBuffer.position(0);
            messageDigest.update(byteBuffer);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Removing the previous listener first keeps repeated inset dispatches from stacking
        // callbacks. The new listener gets the bottom sheet view, the latest insets and the dialog
        // window.
        OptionsDialog optionsDialog = (OptionsDialog) this.target;
        InsetsListener insetsListener = optionsDialog.insetsCallback;
        if (insetsListener != null) {
            optionsDialog.getBehavior().removeBottomSheetCallback(insetsListener);
        }
        OptionsDialog optionsDialog2 = (OptionsDialog) this.target;
        optionsDialog2.insetsCallback = new InsetsListener(optionsDialog2.findViewById(com.google.android.material.R.id.design_bottom_sheet), windowInsetsCompat);
        OptionsDialog optionsDialog3 = (OptionsDialog) this.target;
        optionsDialog3.insetsCallback.setWindow(optionsDialog3.getWindow());
        OptionsDialog optionsDialog4 = (OptionsDialog) this.target;
        BottomSheetBehavior bottomSheetBehavior = optionsDialog4.getBehavior();
        InsetsListener insetsListener2 = optionsDialog4.insetsCallback;
        // The callback is registered once; the insets are returned unchanged.
        bottomSheetBehavior.addBottomSheetCallback(insetsListener2);
        return windowInsetsCompat;
    }

    /** Kind 2: the scan screen's threshold tutorial is done, so it is not shown again ("scan"). */
    @Override
    public final void onSequenceFinish() {
        // The target must be a Context. apply writes the flag asynchronously to the preference
        // file named by PreferenceNames.
        android.content.Context context = (android.content.Context) this.target;
        context.getSharedPreferences(preferences.PreferenceNames.getName(context), 0).edit().putBoolean("scan", true).apply();
    }

    @Override
    public final void onSequenceStep(com.getkeepsafe.taptargetview.TapTarget lastTarget, boolean targetClicked) {
    }

    @Override
    public final void onSequenceCanceled(com.getkeepsafe.taptargetview.TapTarget lastTarget) {
        // Cancelling also marks the tutorial as seen.
        onSequenceFinish();
    }
}
