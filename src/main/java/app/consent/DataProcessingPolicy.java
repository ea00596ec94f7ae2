/*
 * Gathers static helpers with an abstract base whose subclasses build a label from an X500Name and
 * write details into a StringBuilder. The helpers compare X500 names part by part, encrypt text
 * with AES in CBC mode, size bitmaps, detect large screens, parse an app file as JSON with Gson
 * and store cloud bridge credentials in shared preferences. sameSignatures relies on
 * sameMethodSignature for each pair of relative distinguished names, and loadSignature reads its
 * file through readAll.
 */
package app.consent;

import org.bouncycastle.asn1.x500.style.IETFUtils;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import storage.SavedListType;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.facebook.B_2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class DataProcessingPolicy {
    public static boolean initialized;

    /**
     * Returns true when each part of first pairs with a distinct, equal part of second in any
     * order; names with different part counts never match.
     */
    public static boolean sameSignatures(final X500Name first, final X500Name second) {
        final RDN[] firstParts = first.getRDNs();
        final RDN[] secondParts = second.getRDNs();
        if (firstParts.length != secondParts.length) {
            return false;
        }
        // When the leading types differ, match the parts from the end
        final boolean byteCodeElimination = firstParts[0].getFirst() != null && secondParts[0].getFirst() != null && !firstParts[0].getFirst().getType().equals(secondParts[0].getFirst().getType());
        for (int i = 0; i != firstParts.length; ++i) {
            final RDN part = firstParts[i];
            // Example: first CN=a,O=b and second O=b,CN=a have different leading types, so the
            // search runs from the end: CN=a finds second's last part, O=b its first, and the
            // result is true.
            if (byteCodeElimination) {
                int j = secondParts.length - 1;
                while (true) {
                    if (j < 0) {
                        return false;
                    }
                    final RDN candidate = secondParts[j];
                    if (candidate != null && sameMethodSignature(part, candidate)) {
                        // Nulling the matched entry keeps it from pairing twice, so a repeated
                        // part must occur as often in second as in first.
                        secondParts[j] = null;
                        break;
                    }
                    --j;
                }
            }
            else {
                int k = 0;
                while (true) {
                    if (k == secondParts.length) {
                        return false;
                    }
                    final RDN candidate = secondParts[k];
                    if (candidate != null && sameMethodSignature(part, candidate)) {
                        secondParts[k] = null;
                        break;
                    }
                    ++k;
                }
            }
        }
        return true;
    }

    // Returns "<base64 ciphertext>:<base64 iv>", or null on failure
    public static String encryptAes(final String key, final String iv, final String plainText) {
        try {
            // The key is cut or padded with '0' characters to 16 characters; for an ASCII key that
            // gives 16 UTF-8 bytes, an AES-128 key. Example: "abc" becomes "abc" followed by
            // thirteen zeros.
            String paddedKey = key;
            if (key.length() < 16) {
                final int missing = 16 - key.length();
                int count = 0;
                while (true) {
                    if (count >= missing) {
                        break;
                    }
                    paddedKey += "0";
                    ++count;
                }
            }
            else {
                paddedKey = key;
                if (key.length() > 16) {
                    paddedKey = key.substring(0, 16);
                }
            }
            // CBC needs a 16-byte IV, so an iv whose UTF-8 form has another length makes init
            // throw and the method return null.
            final IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(paddedKey.getBytes("UTF-8"), "AES");
            final Cipher instance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            // Mode 1 is Cipher.ENCRYPT_MODE; flag 2 is Base64.NO_WRAP, and since Base64 output has
            // no colon the two parts can be split on it.
            instance.init(1, secretKeySpec, ivParameterSpec);
            return Base64.encodeToString(instance.doFinal(plainText.getBytes()), 2) + ":" + Base64.encodeToString(iv.getBytes("UTF-8"), 2);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps height when there is no bitmap or height exceeds the bitmap's height; otherwise
     * returns height less 30, scaled by the bitmap's width-to-height ratio, plus 60.
     */
    public static int scaledHeight(final int height, final Bitmap bitmap) {
        final int innerHeight = height - 30;
        if (bitmap == null) {
            return height;
        }
        if ((float)height > bitmap.getHeight()) {
            return height;
        }
        // Example: height 500 with a bitmap 1000 wide and 800 high gives 470 / 800 * 1000 = 587.5,
        // cut to 587, plus 60 = 647.
        return (int)(innerHeight / (float)bitmap.getHeight() * bitmap.getWidth()) + 60;
    }

    /**
     * Lines are joined with no separator, since readLine strips line endings; closing the reader
     * also closes the given stream.
     */
    public static String readAll(final FileInputStream fileInputStream) throws IOException {
        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
        final StringBuilder sb = new StringBuilder();
        while (true) {
            final String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            sb.append(line);
        }
        bufferedReader.close();
        return sb.toString();
    }

    /**
     * Treats the screen as large when its rounded diagonal is at least 7 inches; any exception
     * yields false.
     */
    public static boolean isTablet(final Activity activity) {
        try {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            final int widthPixels = displayMetrics.widthPixels;
            final int heightPixels = displayMetrics.heightPixels;
            // Screen diagonal in inches
            if (Math.round(Math.sqrt(Math.pow(widthPixels / (double)displayMetrics.densityDpi, 2.0) + Math.pow(heightPixels / (double)displayMetrics.densityDpi, 2.0))) >= 7L) {
                return true;
            }
        }
        catch (Exception ex) {}
        return false;
    }

    /**
     * Two RDNs match when they have equal entry counts and each entry, in order, has the same type
     * and an equal canonicalized string value; identical references, including two nulls, pass.
     */
    public static boolean sameMethodSignature(final RDN first, final RDN second) {
        final int length = first.size();
        final int length2 = second.size();
        boolean result = false;
        if (length == length2) {
            final AttributeTypeAndValue[] firstEntries = first.getTypesAndValues();
            final AttributeTypeAndValue[] secondEntries = second.getTypesAndValues();
            if (firstEntries.length == secondEntries.length) {
                for (int i = 0; i != firstEntries.length; ++i) {
                    final AttributeTypeAndValue entry = firstEntries[i];
                    final AttributeTypeAndValue otherEntry = secondEntries[i];
                    if (entry != otherEntry && (entry == null || otherEntry == null || !entry.getType().equals(otherEntry.getType()) || !IETFUtils.canonicalize(IETFUtils.valueToString(entry.getValue())).equals(IETFUtils.canonicalize(IETFUtils.valueToString(otherEntry.getValue()))))) {
                        return result;
                    }
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * Reads type_signature when signature is true, else type_initials, parses its text with Gson
     * as the type held by SavedListType and passes the result to CommonOps.consume; an absent file
     * does nothing.
     */
    public static void loadSignature(final Context context, final boolean signature) {
        File file;
        if (signature) {
            file = context.getFileStreamPath("type_signature");
        }
        else {
            file = context.getFileStreamPath("type_initials");
        }
        if (file.exists()) {
            FileInputStream stream = null;
            if (signature) {
                try {
                    stream = context.openFileInput("type_signature");
                }
                catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                    // stream is still null here because openFileInput threw, so the method returns
                    // without parsing.
                    if (stream == null) {
                        return;
                    }
                    try {
                        final com.google.gson.Gson parser = new com.google.gson.Gson();
                        final String content = readAll(null);
                        final Type type = new SavedListType().type;
                        com.documentreader.docxreader.xs.fc.hssf.formula.CommonOps.consume(parser.fromJson(content, type));
                        return;
                    }
                    catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
                }
            }
            else {
                try {
                    stream = context.openFileInput("type_initials");
                }
                catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                    if (stream == null) {
                        return;
                    }
                    try {
                        final com.google.gson.Gson parser = new com.google.gson.Gson();
                        final String content = readAll(null);
                        final Type type = new SavedListType().type;
                        com.documentreader.docxreader.xs.fc.hssf.formula.CommonOps.consume(parser.fromJson(content, type));
                        return;
                    }
                    catch (IOException ex2) {
                        ex2.printStackTrace();
                    }
                }
            }
            // Either branch reaches this point only with an open stream; an IOException while
            // reading is printed and swallowed.
            try {
                final com.google.gson.Gson parser = new com.google.gson.Gson();
                final String content = readAll(stream);
                final Type type = new SavedListType().type;
                com.documentreader.docxreader.xs.fc.hssf.formula.CommonOps.consume(parser.fromJson(content, type));
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes dataset_id, endpoint and access_key as strings only when all three values are
     * non-null; otherwise nothing is stored and the final call is skipped.
     */
    public static void saveCloudCredentials(final HashMap hashMap) {
        // Mode 0 is Context.MODE_PRIVATE.
        final SharedPreferences sharedPreferences = com.facebook.p_2.a().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0);
        if (sharedPreferences == null) {
            return;
        }
        final Object value = hashMap.get("dataset_id");
        final Object value2 = hashMap.get("endpoint");
        final Object value3 = hashMap.get("access_key");
        if (value == null || value2 == null || value3 == null) {
            return;
        }
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("dataset_id", value.toString());
        edit.putString("endpoint", value2.toString());
        edit.putString("access_key", value3.toString());
        // apply updates the in-memory values at once and writes to disk asynchronously.
        edit.apply();
        com.facebook.p_2.i(B_2.APP_EVENTS);
    }

    /**
     * Subclasses must supply these hooks; onStop defaults to nothing and isSupported to false
     * unless overridden.
     */
    public abstract String buildLabel(final X500Name name);

    public void onStop() {
    }

    public abstract void reset();

    public abstract void onStart();

    public abstract void appendDetails(final StringBuilder builder);

    public boolean isSupported() {
        return false;
    }
}
