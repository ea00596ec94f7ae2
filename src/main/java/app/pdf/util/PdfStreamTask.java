/*
 * Bundles several unrelated roles that share two fields: target holds the object a role works on
 * and offset holds its integer setting, and each method casts target to the type it needs, so an
 * instance only works with the methods that match how it was built. Over an InputStream it decodes
 * little-endian values, with offset counting the bytes consumed. Over a Digest it hashes a domain
 * prefix, a key and an address into offset bytes. It also serves as a Glide bitmap transcoder, a
 * language-detection success handler for PDFView, a bottom-sheet state command and a gallery UI
 * reset.
 */
package app.pdf.util;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import app.helpers.AppUtils;
import color.Rgb;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Xof;
import org.bouncycastle.pqc.crypto.xmss.XMSSUtil;
import app.imagetopdf.model.ImageBucket;
import androidx.core.util.Consumer;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.dranoren.digitalsignaturemaker.ralvalor.pdfviewer.PDFView;
import com.dranoren.digitalsignaturemaker.pdftools.imagetopdf.activities.GalleryActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Each interface method casts target on the assumption that the matching constructor was used; a
 * mismatch fails with ClassCastException.
 */
public final class PdfStreamTask implements ResourceTranscoder, OnSuccessListener, AccessibilityViewCommand, Consumer {

    public Object target;
    public int offset;

    /**
     * The meaning of target and offset depends on kind; any value not handled by a case sets up
     * the transcoder role with JPEG at quality 100.
     */
    public PdfStreamTask(int kind) {
        initKind(kind);
    }

    public PdfStreamTask(int pendingPosition, Object[] dataList) {
        this.offset = pendingPosition;
        this.target = dataList;
    }

    /**
     * The argument is unused; this delegates to kind 14, which sets target to a ten-element long
     * array.
     */
    public PdfStreamTask(Object ignored) {
        this(14);
    }

    public PdfStreamTask(Object target, int offset) {
        initFields(target, offset);
    }

    public PdfStreamTask(InputStream target) {
        this.target = target;
    }

    /**
     * Starts with an empty list as target and offset 16.
     */
    public PdfStreamTask() {
        this.target = new LinkedList<>();
        this.offset = 16;
    }

    /**
     * Both arguments are ignored, so target stays null and offset stays 0.
     */
    public PdfStreamTask(int first, int second) {}

    private void initKind(int type) {
        switch (type) {
            case 9:
                this.target = com.facebook.appevents.q_2.SUCCESS;
                return;
            case 14:
                this.target = new long[10];
                this.offset = 0;
                return;
            case 15:
                this.target = new TreeMap();
                this.offset = 0;
                return;
            default:
                initFields(Bitmap.CompressFormat.JPEG, 100);
                return;
        }
    }

    private void initFields(Object obj, int i) {
        this.target = obj;
        this.offset = i;
    }

    /**
     * Expects target to be a PDFView and obj to be a language tag, which is stored in the view's
     * languages map under the key offset.
     */
    @Override
    public final void onSuccess(Object obj) {
        PDFView pDFView = (PDFView) target;
        String lang = (String) obj;
        // "und" is the undetermined tag, so nothing is stored.
        if (lang.equals("und")) {
            Log.i("PDFView", "Can't identify language.");
        } else {
            // Keeps only the primary subtag, for example "en-US" becomes "en"; a tag that starts
            // with "-" is kept whole because the test needs an index above 0.
            if (lang.indexOf("-") > 0) {
                lang = lang.substring(0, lang.indexOf("-"));
            }
            pDFView.languages.put(offset, new Locale(lang));
            Log.i("PDFView", "Language: " + lang);
        }
    }

    /**
     * Uses target as the compress format and offset as the quality, then recycles the source
     * bitmap resource before returning the encoded bytes.
     */
    @Override
    public final Resource transcode(Resource resource, Options encodeOptions) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) target, offset, byteArrayOutputStream);
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }

    /**
     * At end of stream read() gives -1, and masking it yields 255; offset still advances.
     */
    public final int readUnsignedByte() throws IOException {
        this.offset++;
        return ((InputStream) this.target).read() & 0xff;
    }

    /**
     * Consumes four bytes, so offset grows by 4.
     */
    public final Rgb readRgb() throws IOException {
        int red = readUnsignedByte();
        int green = readUnsignedByte();
        int blue = readUnsignedByte();
        readUnsignedByte(); // the fourth byte is read and discarded
        return new Rgb(red, green, blue);
    }

    /**
     * Bytes are little-endian: 0x78, 0x56, 0x34, 0x12 gives 0x12345678. Only the first byte is
     * checked for end of stream.
     */
    public final int readIntLe() throws IOException {
        this.offset += 4;
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        if (read < 0) {
            return 0;
        }
        return read + (((InputStream) this.target).read() << 8) + (((InputStream) this.target).read() << 16)
                + (((InputStream) this.target).read() << 24);
    }

    public final int readSignedShort() throws IOException {
        int unsignedShort = readUnsignedShort();
        // Maps the upper half of the unsigned range to negatives, for example 65535 becomes -1 and
        // 32768 becomes -32768.
        return unsignedShort > 32767 ? unsignedShort - 65536 : unsignedShort;
    }

    public final int readUnsignedShort() throws IOException {
        this.offset += 2;
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        if (read < 0) {
            return 0;
        }
        // Because + binds tighter than &, the mask applies to the sum; bytes 0x34, 0x12 give
        // 0x1234.
        return read + (((InputStream) this.target).read() << 8) & 0xffff;
    }

    public final void skipBytes(int i) throws IOException {
        this.offset += i;
        AppUtils.skipFully((InputStream) this.target, i);
    }

    /**
     * Example: 0x0105 to 0x0106 is true, but 0x01FF to 0x0200 is false because the high byte
     * changes.
     */
    public static boolean isNextPage(int curIndex, int nextIndex) {
        // nextIndex must directly follow curIndex without crossing into another high byte
        return (curIndex + 1 == nextIndex) && ((curIndex >> 8) & 255) == ((nextIndex >> 8) & 255) && (curIndex & 255) < (nextIndex & 255);
    }

    /**
     * offset is both the required key length and the output length; domain 3 is passed as the
     * prefix value.
     */
    public final byte[] transformWithKey(byte[] key, byte[] address) {
        if (key.length != this.offset) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (address.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        return digestInput(3, key, address);
    }

    /**
     * The prefix is domain written big-endian across offset bytes, so domain, key and address are
     * fed to the digest in that order and doFinal resets it for the next call.
     */
    public final byte[] digestInput(int domain, byte[] key, byte[] address) {
        byte[] prefix = XMSSUtil.toBytesBigEndian(domain, this.offset);
        ((Digest) target).update(prefix, 0, prefix.length);
        ((Digest) target).update(key, 0, key.length);
        ((Digest) target).update(address, 0, address.length);

        int size = this.offset;
        byte[] out = new byte[size];

        Digest digest = (Digest) target;
        // An Xof is asked for exactly offset bytes; a fixed digest writes its own output length,
        // so that length must fit in offset bytes.
        if (digest instanceof Xof) {
            Xof xof = (Xof) digest;
            xof.doFinal(out, 0, size);
        } else {
            digest.doFinal(out, 0);
        }
        return out;
    }

    /**
     * Treats target as a List and offset as a cursor into it.
     */
    public final boolean hasMore() {
        return this.offset < ((List) this.target).size();
    }

    /**
     * Uses offset as the bottom-sheet state to apply and always reports the command as handled.
     */
    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        ((BottomSheetBehavior) target).setState(offset);
        return true;
    }

    /**
     * Restores the gallery after loading: re-enables input, hides the loader and the panel, and
     * shows the images. offset selects the bucket in pendingImages whose name is used for both
     * title and path.
     */
    @Override
    public final void accept(Object obj) {
        GalleryActivity activity = (GalleryActivity) target;

        GalleryActivity.setEnabledRecursively(activity.binding.contentLayout, true);

        activity.binding.loadingView.setVisibility(View.GONE);

        ((GalleryActivity) target).panelOpen = false;
        ((GalleryActivity) target).binding.panelView.setVisibility(View.GONE);
        ((GalleryActivity) target).binding.imagesView.setVisibility(View.VISIBLE);
        ((GalleryActivity) target)
                .binding
                .titleText
                .setText(((ImageBucket) ((GalleryActivity) target).pendingImages.get(this.offset)).name);
        ((GalleryActivity) target)
                .binding
                .pathText
                .setText(
                        ".../ "
                                + ((ImageBucket) ((GalleryActivity) target).pendingImages.get(offset))
                                .name);

        // The list is refreshed only when an adapter is already attached.
        if (((GalleryActivity) target).binding.recyclerView.getAdapter() != null) {
            ((GalleryActivity) target).binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
