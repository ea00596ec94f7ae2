/*
 * Static helpers that also serve as an abstract base class. The helpers cover UTF-16 surrogate
 * arithmetic, reflective field and method lookup, XMP name checks and XMP path parsing, lazily
 * cached CMaps, RAR extraction kept inside a destination folder, coroutine scope and future
 * helpers, content-URI display names, and decoding of a Base64 AES payload with a key kept in an
 * app-private keystore file. For RAR extraction, extractRarArchive sends each header to
 * extractDirectoryEntry or resolveEntryFile. Both of those first check the target with
 * isInsideDirectory. For XMP, parseXmpPath calls expandQualifiedName for the root step and
 * checkQualifiedName for later name steps. Shared mutable state is limited to the five cached CMap
 * fields and the lazily created volatile extender read by isVersionAtLeast.
 */
package app.helpers;



import app.callbacks.ActionFlags;
import colors.ColorUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;


import actions.ActionStack;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.loader.ResourcesLoader;
import android.database.Cursor;
import android.graphics.PointF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.splitinstall.internal.zzbl;
import com.itextpdf.xmp.XMPException;


import com.github.junrar.exception.RarException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Key;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;


import app.viewmodel.SegmentList;

import kotlin.collections.EmptyList;

import reflect.FieldHolder;

import cmap.CMap;
import cmap.CMapLoader;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;





import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import com.github.junrar.rarfile.FileHeader;
import com.github.junrar.rarfile.HostSystem;
import com.github.junrar.rarfile.MainHeader;

import com.github.junrar.Archive;

import colortable.ColorTableCreator;

import resloader.ResourcesApi;

import app.segments.Segment;

import xmpcore.XmlNameChars;

import com.itextpdf.xmp.XMPMetaFactory;
import com.itextpdf.xmp.XMPSchemaRegistry;
import com.itextpdf.xmp.options.AliasOptions;
import com.itextpdf.xmp.properties.XMPAliasInfo;

import buffers.OutputBuffer;



import cursors.IndexedHolder;


import com.dranoren.digitalsignaturemaker.sign.fill.utils.KeyStoreHelper;

/**
 * Abstract so that concrete subclasses can act as the version extender and as drag callbacks.
 * VersionedExtender and DefaultExtender are stored in the AppUtils-typed extender field, so they
 * must extend this class and implement every abstract method below.
 */
public abstract class AppUtils {

    /**
     * Each CMap field stays null until getCMap is first asked for its ordering, and is reused on
     * every later call.
     */
    public static CMap cmapCns1;
    public static CMap cmapJapan1;
    public static CMap cmapKorea1;
    public static CMap cmapGb1;
    public static CMap cmapIdentity;

    /**
     * Returns a new ActionStack on every call, bound to the given activity. Kotlin's parameter
     * check rejects a null activity with a NullPointerException before anything is built.
     */
    public static ActionStack forActivity(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActionStack actionStack = new ActionStack();
        actionStack.activity = activity;
        return actionStack;
    }

    /**
     * A scope whose context holds no Job is reported as active. Only a Job that exists and is no
     * longer active yields false.
     */
    public static final boolean isJobActive(CoroutineScope coroutineScope) {
        Job job = (Job) coroutineScope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }

    public static boolean hasPermission(Context context, String str) {
        // checkSelfPermission returns PERMISSION_GRANTED, whose value is 0, when the permission is
        // held. Any other result means denied.
        return androidx.core.content.ContextCompat.checkSelfPermission(context, str) == 0;
    }

    public static void getStackTraceText(Exception exc) {
        Log.getStackTraceString(exc);
    }

    /**
     * Lazily creates the shared extender and compares its version with the one required. When the
     * majors are equal, the minor must be at least the required one. Otherwise a larger major
     * wins. For example, current 2.1 against required 2.3 gives false, and current 3.0 against
     * required 2.9 gives true.
     */
    public static boolean isVersionAtLeast(Version version) {
        AppUtils current;
        // The unlocked read is the fast path once the extender exists. The second null check under
        // the class lock stops two threads from each building an instance.
        if (extender != null) {
            current = extender;
        } else {
            synchronized (AppUtils.class) {
                if (extender == null) {
                    try {
                        extender = new VersionedExtender();
                    } catch (NoClassDefFoundError unused) {
                        Log.w("ExtenderVersion", "No versioning extender found. Falling back to default.");
                        extender = new DefaultExtender();
                    }
                }
            }
            current = extender;
        }
        Version currentVersion = current.getVersion();
        if (currentVersion.major == version.major) {
            return currentVersion.minor >= version.minor;
        }
        return currentVersion.major > version.major;
    }

    public static boolean isSurrogatePairAt(int i, String str) {
        if (i < 0 || i > str.length() - 2) {
            return false;
        }
        char charAt = str.charAt(i);
        // The assignment inside the condition reuses charAt for the second char, so the
        // low-surrogate bounds are tested on str[i+1].
        if (charAt < 55296 || charAt > 56319 || (charAt = str.charAt(i + 1)) < 56320 || charAt > 57343) {
            return false;
        }
        return true;
    }

    /**
     * Char-array twin of isSurrogatePairAt, with the same bounds check and the same surrogate
     * ranges.
     */
    public static boolean isSurrogatePairAtChars(char[] cArr, int i) {
        if (i < 0 || i > cArr.length - 2) {
            return false;
        }
        char c = cArr[i];
        if (c < 55296 || c > 56319 || (c = cArr[i + 1]) < 56320 || c > 57343) {
            return false;
        }
        return true;
    }

    /**
     * Splits on single backslashes (the regex "\\\\" matches one backslash) and creates each
     * directory level in turn under file. For "a\b\c", it creates /a, then /a/b, then /a/b/c. A
     * failing or already-existing mkdir is ignored.
     */
    public static void mkdirsFromPath(File file, String str) {
        String[] split = str.split("\\\\");
        if (split != null) {
            str = "";
            for (String part : split) {
                // Each pass extends the accumulated prefix with the separator and the next part,
                // so every mkdir sees the full path from the root folder down.
                str = ActionFlags.appendAndBuild(ColorUtils.newBuilder(str), File.separator, part);
                new File(file, str).mkdir();
            }
        }
    }

    /**
     * Treats str as a backslash-separated relative path. A single part returns the File without
     * creating anything. With several parts, every parent is created by mkdir and the last part by
     * createNewFile. For "d\e\f.txt", it creates /d and /d/e, then an empty /d/e/f.txt. An
     * IOException from createNewFile propagates.
     */
    public static File createFileFromPath(File file, String str) throws IOException {
        String[] split = str.split("\\\\");
        if (split == null) {
            return null;
        }
        if (split.length == 1) {
            return new File(file, str);
        } else if (split.length > 1) {
            String str2 = "";
            // The loop stops one short of the end so that only the parents become directories, and
            // the final part is created as a file below.
            for (int i = 0; i < split.length - 1; i++) {
                StringBuilder builder = ColorUtils.newBuilder(str2);
                builder.append(File.separator);
                builder.append(split[i]);
                str2 = builder.toString();
                new File(file, str2).mkdir();
            }
            StringBuilder lastBuilder = ColorUtils.newBuilder(str2);
            lastBuilder.append(File.separator);
            lastBuilder.append(split[split.length - 1]);
            File file2 = new File(file, lastBuilder.toString());
            file2.createNewFile();
            return file2;
        } else {
            return null;
        }
    }

    /**
     * Always returns a fresh, mutable ArrayList holding copies of the element references. An empty
     * argument array yields an empty list rather than a shared instance.
     */
    public static ArrayList newArrayList(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        if (objArr.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(objArr));
    }

    /**
     * A size of 0 maps to the shared EmptyList, and a size of 1 maps to an immutable singleton
     * copy. Larger lists are returned as the same instance, so only those stay mutable if the
     * input was.
     */
    public static final List normalizeList(List list) {
        int size = list.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size != 1) {
            return list;
        }
        return singletonListOf(list.get(0));
    }

    public static List singletonListOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(...)");
        return singletonList;
    }

    /**
     * Arrays.asList returns a fixed-size view backed by the varargs array, so set works but add
     * and remove throw. No elements gives the shared EmptyList.
     */
    public static List listOf(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        if (objArr.length > 0) {
            return Arrays.asList(objArr);
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Keeps skipping until i bytes are gone. Stops early, without error, as soon as skip reports 0
     * or less, so fewer bytes may be skipped near the end of the stream. For example, with i=10,
     * skips of 4 and then 6 reach zero.
     */
    public static void skipFully(InputStream inputStream, int i) throws IOException {
        while (i > 0) {
            long skip = inputStream.skip((long) i);
            if (skip > 0) {
                i = (int) (((long) i) - skip);
            } else {
                return;
            }
        }
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Turns each %XY with two hex digits into one char of value 16·X+Y. Bytes are not combined
     * into multi-byte characters, and '+' is left alone. "a%41b" becomes "aAb", while "%C3%A9"
     * becomes the two chars U+00C3 and U+00A9.
     */
    public static String urlDecode(String str) {
        StringBuffer stringBuffer = new StringBuffer();
        char[] charArray = str.toCharArray();
        for (int i = 0; i < charArray.length; i++) {
            char c = charArray[i];
            if (c == '%') {
                int i2 = i + 2;
                // A '%' among the last two chars cannot have two digits after it, so it is copied
                // literally, as is a '%' followed by non-hex chars.
                if (i2 >= charArray.length) {
                    stringBuffer.append(c);
                } else {
                    int hexValue = Character.digit(charArray[i + 1], 16);
                    int hexValue2 = Character.digit(charArray[i2], 16);
                    if (hexValue < 0 || hexValue2 < 0) {
                        stringBuffer.append(c);
                    } else {
                        stringBuffer.append((char) ((hexValue * 16) + hexValue2));
                        // Moving i to the second digit, plus the loop's own i++, skips both
                        // consumed hex digits.
                        i = i2;
                    }
                }
            } else {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Char 58 is ':'. The name must have a non-empty prefix before the first colon, the prefix
     * must pass XmlNameChars.isValidPrefix, and the registry must know it. Only the prefix is
     * checked here. A missing colon and an unknown prefix are both reported with code 102.
     */
    public static void checkQualifiedName(String str) throws XMPException {
        int indexOf = str.indexOf(58);
        if (indexOf > 0 && XmlNameChars.isValidPrefix(str.substring(0, indexOf))) {
            if (XMPMetaFactory.getSchemaRegistry().getNamespaceURI(str.substring(0, indexOf)) == null) {
                throw new XMPException("Unknown namespace prefix for qualified name", 102);
            }
            return;
        }
        throw new XMPException("Ill-formed qualified name", 102);
    }

    /**
     * An empty string passes, because the start-char test is skipped and the loop never runs.
     * Otherwise, the first char must be a name-start char and each following char a name char.
     */
    public static void checkXmlName(String str) throws XMPException {
        if (str.length() <= 0 || XmlNameChars.isNameStartChar(str.charAt(0))) {
            int i = 1;
            while (i < str.length()) {
                if (!XmlNameChars.isNameChar(str.charAt(i))) {
                    throw new XMPException("Bad XML name", 102);
                }
                i++;
            }
            return;
        }
        throw new XMPException("Bad XML name", 102);
    }

    /**
     * str is a schema namespace URI and str2 is a top-level property name. The name must not start
     * with '?' or '@' and must contain no '/' (47) or '['. An unprefixed name gets the registered
     * prefix prepended, so with a prefix of "dc:", "title" becomes "dc:title". A prefixed name is
     * returned unchanged if its prefix matches. Callers must pass a non-empty str2, which
     * parseXmpPath ensures.
     */
    public static String expandQualifiedName(String str, String str2) throws XMPException {
        if (str == null || str.length() == 0) {
            throw new XMPException("Schema namespace URI is required", 101);
        } else if (str2.charAt(0) == '?' || str2.charAt(0) == '@') {
            throw new XMPException("Top level name must not be a qualifier", 102);
        } else if (str2.indexOf(47) >= 0 || str2.indexOf(91) >= 0) {
            throw new XMPException("Top level name must be simple", 102);
        } else {
            XMPSchemaRegistry namespaceRegistry = XMPMetaFactory.getSchemaRegistry();
            String registeredPrefix = namespaceRegistry.getNamespacePrefix(str);
            if (registeredPrefix == null) {
                throw new XMPException("Unregistered schema namespace URI", 101);
            }
            int indexOf = str2.indexOf(58);
            if (indexOf < 0) {
                checkXmlName(str2);
                return registeredPrefix.concat(str2);
            }
            checkXmlName(str2.substring(0, indexOf));
            checkXmlName(str2.substring(indexOf));
            // The substring keeps the colon because the registry prefix it is compared with
            // includes the trailing colon, as the concat at the unprefixed branch relies on.
            String prefixWithColon = str2.substring(0, indexOf + 1);
            String expectedPrefix = namespaceRegistry.getNamespacePrefix(str);
            if (expectedPrefix == null) {
                throw new XMPException("Unknown schema namespace prefix", 101);
            }
            if (!prefixWithColon.equals(expectedPrefix)) {
                throw new XMPException("Schema namespace URI and prefix mismatch", 101);
            }
            return str2;
        }
    }

    /**
     * Finds the named field through findField, walking up the superclasses, and pairs it with the
     * array class of cls. For cls=String, that is String[].class.
     */
    public static FieldHolder newFieldHolder(String str, Object obj, Class cls) {
        return new FieldHolder(obj, findField(obj, str), Array.newInstance(cls, 0).getClass(), 24);
    }

    public static final CoroutineScope wrapWithContext(CoroutineContext coroutineContext) {
        // A context without a job gets a new one.
        return CoroutineScopeKt.CoroutineScope(coroutineContext);
    }

    /**
     * Looks up a one-argument method taking cls2, calls it with serializable, and casts the result
     * to cls. Failures inside the try are rethrown as zzbl with the cause attached: access
     * problems, exceptions thrown by the target, and a failing cast. A lookup failure from
     * findMethod happens before the try and propagates as its own zzbl.
     */
    public static Object invokeMethod(Object obj, String str, Class cls, Class cls2, Serializable serializable) {
        int i = 0;
        Method findMethod = findMethod(obj.getClass(), str, cls2);
        try {
            Object[] objArr = new Object[1];
            int length = 1;
            while (i < length) {
                objArr[i] = serializable;
                i++;
                length = 1;
            }
            return cls.cast(findMethod.invoke(obj, objArr));
        } catch (Exception e) {
            throw new zzbl("Failed to invoke method " + str + " on an object of type " + obj.getClass(), e);
        }
    }

    /**
     * Maps an ordering name to a cached CMap loaded from the matching UTF-16 resource, building it
     * once per name. Any other name returns null. The fields are checked and set without locking.
     */
    public static CMap getCMap(String str) throws IOException {
        if (str.equals("CNS1")) {
            if (cmapCns1 == null) {
                cmapCns1 = CMapLoader.forName("UniCNS-UTF16-H").createCMap();
            }
            return cmapCns1;
        } else if (str.equals("Japan1")) {
            if (cmapJapan1 == null) {
                cmapJapan1 = CMapLoader.forName("UniJIS-UTF16-H").createCMap();
            }
            return cmapJapan1;
        } else if (str.equals("Korea1")) {
            if (cmapKorea1 == null) {
                cmapKorea1 = CMapLoader.forName("UniKS-UTF16-H").createCMap();
            }
            return cmapKorea1;
        } else if (str.equals("GB1")) {
            if (cmapGb1 == null) {
                cmapGb1 = CMapLoader.forName("UniGB-UTF16-H").createCMap();
            }
            return cmapGb1;
        } else if (str.equals("Identity")) {
            if (cmapIdentity == null) {
                CMap cMap = new CMap();
                for (int i = 0; i < 65537; i++) {
                    String codePointToString = codePointToString(i);
                    cMap.mappings.put(i, codePointToString);
                }
                cmapIdentity = cMap;
            }
            return cmapIdentity;
        } else {
            return null;
        }
    }

    /**
     * The method must take exactly (cls, File, cls2). The result is cast to Object[] inside the
     * try, so a non-array return is also wrapped in zzbl.
     */
    public static Object invokeMethodWithFiles(Object obj, String str, Class cls, ArrayList arrayList, File file, Class cls2, ArrayList arrayList2) {
        Method findMethod = findMethod(obj.getClass(), str, cls, File.class, cls2);
        try {
            return Object[].class.cast(findMethod.invoke(obj, arrayList, file, arrayList2));
        } catch (Exception e) {
            throw new zzbl("Failed to invoke method " + str + " on an object of type " + obj.getClass(), e);
        }
    }

    /**
     * Needs a MotionEvent with at least two pointers, since it reads indexes 0 and 1. Writes the
     * average into pointF in place. Pointers at (0,0) and (10,20) give (5,10).
     */
    public static final void midpoint(PointF pointF, MotionEvent motionEvent) {
        float x = motionEvent.getX(0);
        pointF.x = (motionEvent.getX(1) + x) / 2.0f;
        float y = motionEvent.getY(0);
        pointF.y = (motionEvent.getY(1) + y) / 2.0f;
    }

    /**
     * Searches the runtime class first, then each superclass, so a subclass field hides a
     * same-named one higher up. Interfaces are not searched. The found field is made accessible so
     * private fields can be read.
     */
    public static Field findField(Object obj, String str) {
        Field declaredField;
        Class<?> cls = obj.getClass();
        while (cls != null) {
            try {
                declaredField = cls.getDeclaredField(str);
                if (!declaredField.isAccessible()) {
                    declaredField.setAccessible(true);
                    return declaredField;
                }
                return declaredField;
            } catch (NoSuchFieldException unused) {
                cls = cls.getSuperclass();
            }
        }
        throw new zzbl("Failed to find a field named " + str + " on an object of instance " + obj.getClass().getName());
    }

    /**
     * Builds a color resource table, writes it to an in-memory file descriptor, and loads it
     * through ResourcesApi into a ResourcesLoader added to the context's Resources. Returns true
     * only after the loader is added. An empty table, a missing descriptor, or any Exception on
     * the way returns false, and failures are logged.
     */
    public static boolean installColorResources(Context context, Map map) {
        ResourcesLoader resourcesLoader = null;
        try {
            byte[] table = ColorTableCreator.create(context, map);
            Log.i("ColorResLoaderCreator", "Table created, length: " + table.length);
            if (table.length == 0) {
                return false;
            }
            FileDescriptor fileDescriptor = null;
            ResourcesLoader loader;
            try {
                fileDescriptor = ResourcesApi.createMemoryFileDescriptor();
                if (fileDescriptor == null) {
                    Log.w("ColorResLoaderCreator", "Cannot create memory file descriptor.");
                    return false;
                }
                OutputStream outputStream = new FileOutputStream(fileDescriptor);
                try {
                    outputStream.write(table);
                    // The duplicated descriptor is handed to the provider and closed by
                    // try-with-resources once the provider is loaded. The original descriptor is
                    // closed separately afterward.
                    try (ParcelFileDescriptor dup = ParcelFileDescriptor.dup(fileDescriptor)) {
                        ResourcesApi.prepare();
                        loader = ResourcesApi.newResourcesLoader();
                        loader.addProvider(ResourcesApi.loadProvider(dup));
                    }
                } catch (Throwable th) {
                    // If writing or loading fails, the stream is still closed. Any close error is
                    // attached as suppressed before rethrowing, so the outer handler can close the
                    // descriptor.
                    try {
                        outputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                outputStream.close();
            } catch (Throwable th3) {
                if (fileDescriptor != null) {
                    Os.close(fileDescriptor);
                }
                throw th3;
            }
            Os.close(fileDescriptor);
            resourcesLoader = loader;
        } catch (Exception e) {
            Log.e("ColorResLoaderCreator", "Failed to create the ColorResourcesTableCreator.", e);
        }
        // resourcesLoader is only set after every step succeeded, so a partial failure never adds
        // a loader.
        if (resourcesLoader != null) {
            context.getResources().addLoaders(new ResourcesLoader[]{resourcesLoader});
            return true;
        }
        return false;
    }

    /**
     * getDeclaredMethod needs an exact parameter-type match, and subtypes are not accepted. The
     * search climbs superclasses until one declares the method. If none does, zzbl names the
     * method, its parameter list, and the starting type.
     */
    public static Method findMethod(Class cls, String str, Class... clsArr) {
        Class current = cls;
        while (current != null) {
            try {
                Method declaredMethod = current.getDeclaredMethod(str, clsArr);
                if (!declaredMethod.isAccessible()) {
                    declaredMethod.setAccessible(true);
                }
                return declaredMethod;
            } catch (NoSuchMethodException unused) {
                current = current.getSuperclass();
            }
        }
        throw new zzbl(String.format("Could not find a method named %s with parameters %s in type %s", new Object[]{str, Arrays.asList(clsArr), cls}));
    }

    public static ArrayList newMutableList(Object... objArr) {
        Intrinsics.checkNotNullParameter(objArr, "elements");
        if (objArr.length == 0) {
            return new ArrayList();
        }
        return new ArrayList(Arrays.asList(objArr));
    }

    /**
     * Only valid while nothing is pending; otherwise it throws IllegalStateException. It compacts
     * the buffer and marks it closed. An empty result is swapped for the shared
     * OutputBuffer.EMPTY.
     */
    public static OutputBuffer buildOnce(OutputBuffer outputBuffer) {
        if (outputBuffer.pending == null) {
            outputBuffer.compact();
            outputBuffer.closed = true;
            return outputBuffer.size > 0 ? outputBuffer : OutputBuffer.EMPTY;
        }
        throw new IllegalStateException();
    }

    /**
     * Unlike isJobActive, which treats a job-less scope as active, cancelling a scope without a
     * Job throws IllegalStateException.
     */
    public static final void cancelScope(CoroutineScope coroutineScope, CancellationException cancellationException) {
        Job job = (Job) coroutineScope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
            return;
        }
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + coroutineScope).toString());
    }

    /**
     * Default drag ranges are 0 on both axes, and onEdgeTouched does nothing. Subclasses override
     * these only when they need them.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }

    public void onEdgeTouched(int i, View view) {
    }

    public abstract int clampViewPositionHorizontal(View view, int i);

    public abstract int clampViewPositionVertical(View view, int i);

    /**
     * Read by isVersionAtLeast on the shared extender instance.
     */
    public abstract Version getVersion();

    public abstract void onStateChanged(int i);

    public abstract void onViewPositionChanged(View view, int i, int i2);

    public abstract void onViewReleased(View view, float f, float f2);

    public abstract boolean tryCaptureView(int i, View view);

    /**
     * Delegates to TimeUnit.convert. Converting to a coarser unit truncates, so 1500 ms gives 1
     * second. Results that overflow saturate at Long.MIN_VALUE or Long.MAX_VALUE.
     */
    public static final long convertTime(long duration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(duration, DurationUnitKt.toTimeUnit(sourceUnit));
    }

    /**
     * Combines a surrogate pair without validating it, so call isSurrogatePairAtChars first. For
     * D83D DE00: 61·1024 + 512 + 65536 = 128512, which is U+1F600.
     */
    public static int codePointAtChars(char[] cArr, int i) {
        return ((cArr[i] - 55296) * 1024) + (cArr[i + 1] - 56320) + 65536;
    }

    /**
     * String twin of codePointAtChars, with the same formula and the same precondition, checked
     * with isSurrogatePairAt.
     */
    public static int codePointAt(int i, String str) {
        return ((str.charAt(i) - 55296) * 1024) + (str.charAt(i + 1) - 56320) + 65536;
    }

    /**
     * Inverse of codePointAt. 128512 gives i2=62976, then 62976/1024=61 → 0xD83D and
     * 62976%1024=512 → 0xDE00.
     */
    public static String codePointToString(int i) {
        if (i < 65536) {
            return Character.toString((char) i);
        }
        int i2 = i - 65536;
        return new String(new char[]{(char) ((i2 / 1024) + 55296), (char) ((i2 % 1024) + 56320)});
    }

    /**
     * Creates or truncates the file and copies in 1 KB chunks until read reports end of stream.
     * The output is closed even on error. The input stream is left open for the caller.
     */
    public static void copyStreamToFile(InputStream inputStream, File file) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    fileOutputStream.write(bArr, 0, read);
                } else {
                    return;
                }
            }
        } finally {
            fileOutputStream.close();
        }
    }

    /**
     * Volatile so the unlocked fast-path read in isVersionAtLeast sees a fully built instance.
     */
    public static volatile AppUtils extender;

    public static final Object runCoroutine(Function2 function2, Continuation continuation) {
        // The block runs undispatched in a child scope of the caller's context.
        return CoroutineScopeKt.coroutineScope(function2, continuation);
    }

    /**
     * Acts only when all bits of mask 224 are set in the entry flags. Directory entries use the
     * wide file name, and other entries the plain name string. The whole name, last part included,
     * is created as directories, and only if it lies inside file and does not exist yet.
     */
    public static void extractDirectoryEntry(FileHeader rarEntryHeader, File file) {
        if ((rarEntryHeader.getFlags() & 224) == 224 && rarEntryHeader.isDirectory()) {
            String str = rarEntryHeader.getFileNameW();
            if (isInsideDirectory(file, str) && !new File(file, str).exists()) {
                mkdirsFromPath(file, str);
            }
        } else if ((rarEntryHeader.getFlags() & 224) == 224 && !rarEntryHeader.isDirectory()) {
            String str = rarEntryHeader.getFileNameString();
            if (isInsideDirectory(file, str) && !new File(file, str).exists()) {
                mkdirsFromPath(file, str);
            }
        }
    }

    /**
     * Canonicalizes both paths after turning backslashes into the platform separator, so "..\etc"
     * under /out resolves to /etc and is rejected. Appending the separator to the base stops /out2
     * from matching /out. The base itself counts as inside. A null name or an IOException returns
     * false.
     */
    private static boolean isInsideDirectory(File dir, String name) {
        if (name == null) {
            return false;
        }
        try {
            String base = dir.getCanonicalPath();
            String target = new File(dir, name.replace('\\', File.separatorChar)).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Entries from a Unix host that are directories use the wide name, and everything else uses
     * the plain name string. Returns null when the name would leave the destination, and the
     * caller skips such entries. A missing target is created through createFileFromPath. If that
     * throws, the uncreated File is returned.
     */
    public static File resolveEntryFile(FileHeader rarEntryHeader, File file) {
        String str;
        if (rarEntryHeader.getHostOS() != HostSystem.unix || !rarEntryHeader.isDirectory()) {
            str = rarEntryHeader.getFileNameString();
        } else {
            str = rarEntryHeader.getFileNameW();
        }
        if (!isInsideDirectory(file, str)) {
            return null;
        }
        File file2 = new File(file, str);
        if (!file2.exists()) {
            try {
                return createFileFromPath(file, str);
            } catch (IOException unused) {
            }
        }
        return file2;
    }

    /**
     * Parses an XMP path relative to namespace str into segments. The root step is expanded to a
     * prefixed name and added after a schema segment of kind Integer.MIN_VALUE. Later steps add
     * name steps (kind 1), '?' qualifiers (2), numeric indexes (3), [last()] (4), and selectors
     * (6, or 5 for '?'). For "title[1]" with prefix "dc:", the result is schema, "dc:title",
     * "[1]".
     */
    public static SegmentList parseXmpPath(String str, String str2) throws XMPException {
        SegmentList segmentList = new SegmentList(2);
        int i = 0;
        // The root step runs up to the first '/', '[' or '*'.
        while (i < str2.length() && "/[*".indexOf(str2.charAt(i)) < 0) {
            i++;
        }
        // A path that starts with a separator is rejected here, which also guarantees
        // expandQualifiedName a non-empty name.
        if (i == 0) {
            throw new XMPException("Empty initial XMPPath step", 102);
        }
        String expandQualifiedName = expandQualifiedName(str, str2.substring(0, i));
        XMPAliasInfo aliasInfo = XMPMetaFactory.getSchemaRegistry().findAlias(expandQualifiedName);
        // Aliased properties are replaced by their target namespace and property. Alt-text aliases
        // get an implicit "[?xml:lang='x-default']" step, and array aliases an implicit "[1]",
        // each carrying the alias form.
        if (aliasInfo == null) {
            segmentList.add(new Segment(str, Integer.MIN_VALUE));
            segmentList.add(new Segment(expandQualifiedName, 1));
        } else {
            String aliasNamespace = aliasInfo.getNamespace();
            segmentList.add(new Segment(aliasNamespace, Integer.MIN_VALUE));
            Segment aliasSegment = new Segment(expandQualifiedName(aliasNamespace, aliasInfo.getPropName()), 1);
            aliasSegment.alias = true;
            AliasOptions aliasOptions = aliasInfo.getAliasForm();
            aliasSegment.aliasForm = aliasOptions.getOptions();
            segmentList.add(aliasSegment);
            if (aliasOptions.isArrayAltText()) {
                Segment langSegment = new Segment("[?xml:lang='x-default']", 5);
                langSegment.alias = true;
                langSegment.aliasForm = aliasOptions.getOptions();
                segmentList.add(langSegment);
            } else if (aliasOptions.isArray()) {
                Segment indexSegment = new Segment("[1]", 3);
                indexSegment.alias = true;
                indexSegment.aliasForm = aliasOptions.getOptions();
                segmentList.add(indexSegment);
            }
        }
        // Bounds of the qualified name checked for the current step.
        int qualStart = 0;
        int lastQualEnd = 0;
        while (i < str2.length()) {
            // A '/' is consumed, and a path ending with '/' is rejected.
            if (str2.charAt(i) == '/') {
                i++;
                if (i >= str2.length()) {
                    throw new XMPException("Empty XMPPath segment", 102);
                }
            }
            if (str2.charAt(i) == '*') {
                i++;
                if (i >= str2.length() || str2.charAt(i) != '[') {
                    throw new XMPException("Missing '[' after '*'", 102);
                }
            }
            Segment segment;
            int qualEnd;
            // A name step runs to the next '/', '[' or '*'. qualStart marks where its qualified
            // name begins, for the checks below.
            if (str2.charAt(i) != '[') {
                qualEnd = i;
                while (qualEnd < str2.length() && "/[*".indexOf(str2.charAt(qualEnd)) < 0) {
                    qualEnd++;
                }
                if (qualEnd == i) {
                    throw new XMPException("Empty XMPPath segment", 102);
                }
                segment = new Segment(str2.substring(i, qualEnd), 1);
                qualStart = i;
                i = qualEnd;
            } else {
                int pos = i + 1;
                // Digits right after '[' form a numeric index. Index and [last()] steps reuse the
                // previous step's end, because no name is checked for them.
                if ('0' <= str2.charAt(pos) && str2.charAt(pos) <= '9') {
                    while (pos < str2.length() && '0' <= str2.charAt(pos) && str2.charAt(pos) <= '9') {
                        pos++;
                    }
                    segment = new Segment(null, 3);
                    qualEnd = lastQualEnd;
                } else {
                    qualEnd = pos;
                    // Scans to ']' or '='. A '=' starts a quoted field selector, and ']' must
                    // close exactly "[last()".
                    while (qualEnd < str2.length() && str2.charAt(qualEnd) != ']' && str2.charAt(qualEnd) != '=') {
                        qualEnd++;
                    }
                    if (qualEnd >= str2.length()) {
                        throw new XMPException("Missing ']' or '=' for array index", 102);
                    }
                    if (str2.charAt(qualEnd) != ']') {
                        char quote = str2.charAt(qualEnd + 1);
                        if (quote != '\'' && quote != '\"') {
                            throw new XMPException("Invalid quote in array selector", 102);
                        }
                        int quotePos;
                        // A doubled quote inside the value is an escaped quote. In [x='it''s'],
                        // the scan hops over the pair and stops at the final quote.
                        for (quotePos = qualEnd + 2; quotePos < str2.length(); quotePos++) {
                            if (str2.charAt(quotePos) == quote) {
                                int next = quotePos + 1;
                                if (next >= str2.length() || str2.charAt(next) != quote) {
                                    break;
                                }
                                quotePos = next;
                            }
                        }
                        if (quotePos >= str2.length()) {
                            throw new XMPException("No terminating quote for array selector", 102);
                        }
                        segment = new Segment(null, 6);
                        // For a selector, the qualified name lies between '[' and '=', which is
                        // what qualStart and qualEnd now bound.
                        qualStart = pos;
                        pos = quotePos + 1;
                    } else {
                        if (!"[last()".equals(str2.substring(i, qualEnd))) {
                            throw new XMPException("Invalid non-numeric array index", 102);
                        }
                        segment = new Segment(null, 4);
                        pos = qualEnd;
                        qualEnd = lastQualEnd;
                    }
                }
                if (pos >= str2.length() || str2.charAt(pos) != ']') {
                    throw new XMPException("Missing ']' for array index", 102);
                }
                pos++;
                // The segment name keeps the brackets, so "[1]" rather than "1".
                segment.name = str2.substring(i, pos);
                i = pos;
            }
            int kind = segment.mCategory;
            if (kind == 1) {
                // '@' is rewritten as '?', and only xml:lang is allowed in that form. A '?' name
                // becomes a qualifier (kind 2), and qualStart moves past the marker.
                if (segment.name.charAt(0) == '@') {
                    segment.name = "?" + segment.name.substring(1);
                    if (!"?xml:lang".equals(segment.name)) {
                        throw new XMPException("Only xml:lang allowed with '@'", 102);
                    }
                }
                if (segment.name.charAt(0) == '?') {
                    qualStart++;
                    segment.mCategory = 2;
                }
                // Plain name steps are checked as well, so each later name step needs a registered
                // prefix, as in "a/dc:b".
                checkQualifiedName(str2.substring(qualStart, qualEnd));
            } else if (kind == 6) {
                if (segment.name.charAt(1) == '@') {
                    segment.name = "[?" + segment.name.substring(2);
                    if (!segment.name.startsWith("[?xml:lang=")) {
                        throw new XMPException("Only xml:lang allowed with '@'", 102);
                    }
                }
                // Only '?' selectors become kind 5 and have their name checked. Other field
                // selectors keep kind 6 unchecked.
                if (segment.name.charAt(1) == '?') {
                    qualStart++;
                    segment.mCategory = 5;
                    checkQualifiedName(str2.substring(qualStart, qualEnd));
                }
            }
            segmentList.add(segment);
            // The end of this step's name is remembered, so a following index step can reuse it.
            lastQualEnd = qualEnd;
        }
        return segmentList;
    }

    /**
     * Extracts a RAR archive at path str into the existing directory str2. Missing arguments, a
     * missing archive, or a bad destination fail with RuntimeException before any extraction.
     */
    public static void extractRarArchive(String str, String str2) {
        if (str == null || str2 == null) {
            throw new RuntimeException("archive and destination must me set");
        }
        File file = new File(str);
        if (file.exists()) {
            File file2 = new File(str2);
            if (!file2.exists() || !file2.isDirectory()) {
                throw new RuntimeException("the destination must exist and point to a directory: ".concat(str2));
            }
            Archive rarArchive = null;
            try {
                // Lets the compiler accept the RarException catch below.
                if (false) {
                    throw (RarException) null;
                }
                rarArchive = new Archive(file);
            } catch (RarException | IOException unused) {
                throw new RuntimeException(unused);
            }
            // The archive is closed in the finally block on every exit, and errors from close are
            // ignored.
            if (rarArchive != null) {
                try {
                MainHeader mainHeader = rarArchive.getMainHeader();
                if (mainHeader == null) {
                    throw new NullPointerException("mainheader is null");
                }
                // Entries are read only when bit 128 of the main header flags is clear. Otherwise
                // the method returns without extracting anything.
                if ((mainHeader.getFlags() & 128) == 0) {
                    while (true) {
                        FileHeader readNextHeader = rarArchive.nextFileHeader();
                        if (readNextHeader == null) {
                            return;
                        } else {
                            // Entries with flag bit 4 set are skipped. Entries with all bits of
                            // 224 set only create directories. All others are streamed into the
                            // file chosen by resolveEntryFile.
                            if ((readNextHeader.getFlags() & 4) == 0) {
                                try {
                                    if ((readNextHeader.getFlags() & 224) == 224) {
                                        extractDirectoryEntry(readNextHeader, file2);
                                    } else {
                                        File resolveEntryFile = resolveEntryFile(readNextHeader, file2);
                                        if (resolveEntryFile == null) {
                                            // Entries that resolve outside the destination yield
                                            // null and are skipped silently.
                                            continue;
                                        }
                                        FileOutputStream fileOutputStream = new FileOutputStream(resolveEntryFile);
                                        try {
                                            rarArchive.extractFile(readNextHeader, fileOutputStream);
                                        } finally {
                                            fileOutputStream.close();
                                        }
                                    }
                                } catch (IOException | RarException unused2) {
                                    throw new RuntimeException(unused2);
                                }
                            }
                        }
                    }
                }
                } finally {
                    try {
                        rarArchive.close();
                    } catch (IOException unused3) {
                    }
                }
            }
        } else {
            throw new RuntimeException("the archive does not exit: ".concat(str));
        }
    }

    /**
     * Requires a completed future and throws IllegalStateException otherwise. Because it is done,
     * get returns promptly, so an interrupt just retries the get. The interrupt flag is restored
     * before returning or throwing. ExecutionException and CancellationException are rethrown
     * unchanged through sneakyThrow.
     */
    public static Object getFutureResult(Future future) throws java.util.concurrent.ExecutionException {
        boolean interrupted = false;
        if (!future.isDone()) {
            throw new IllegalStateException(String.format("Future was expected to be done: %s", future));
        }
        while (true) {
            Object result;
            try {
                result = future.get();
            } catch (InterruptedException e) {
                interrupted = true;
                continue;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw sneakyThrow(th);
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            return result;
        }
    }

    /**
     * Returns the provider's display name without its extension. If the query fails or returns no
     * row, it falls back to the last path segment after its last ':'. For example,
     * "primary:report.pdf" gives "report", and "archive.tar.gz" gives "archive.tar".
     */
    public static String getDisplayName(Context context, Uri uri) {
        String name = null;
        IndexedHolder holder = null;
        try {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // The cursor is kept open inside IndexedHolder with the column index, and
                        // closed below once the name is read.
                        holder = new IndexedHolder(cursor, cursor.getColumnIndexOrThrow("_display_name"));
                    } else {
                        cursor.close();
                    }
                } catch (Exception e) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            // Falls back to the last path segment below.
        }
        if (holder == null) {
            // Holder with a null cursor, so the code below skips straight to the URI fallback.
            holder = new IndexedHolder(null, 0);
        }
        Cursor cursor = (Cursor) holder.value;
        if (cursor != null && !cursor.isClosed()) {
            int index = holder.index;
            if (index >= 0) {
                name = ((Cursor) holder.value).getString(index);
            }
            ((Cursor) holder.value).close();
        }
        if (name == null) {
            String lastSegment = uri.getLastPathSegment();
            name = lastSegment.substring(lastSegment.lastIndexOf(":") + 1);
        }
        int lastIndexOf = name.lastIndexOf(".");
        // A name without '.' is returned whole.
        return name.substring(0, lastIndexOf < 0 ? name.length() : lastIndexOf);
    }

    /**
     * Returns -1 for an empty list.
     */
    public static int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Returns a fresh MessageDigest on each call, so callers do not share digest state. The
     * checked exception becomes unchecked.
     */
    public static MessageDigest createMd5Digest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ensures a key exists, then reads the whole stream as lines joined with '\n', decodes it as
     * Base64, and decrypts it with AES. If the keystore file exists, its key is loaded; otherwise
     * a new 256-bit AES key is generated and saved under the pin. Setup errors are only printed. A
     * key that fails to load leaves secretKey null, so both cipher attempts fail and the method
     * returns "". Empty input also returns "".
     */
    public static String decryptStreamWithKeystore(Context context, FileInputStream fileInputStream) throws IOException {
        KeyStoreHelper fillKeyManager = new KeyStoreHelper();
        fillKeyManager.secretKey = null;
        fillKeyManager.context = context;
        try {
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
            fillKeyManager.keyStore = instance;
            instance.load(null);
            fillKeyManager.createKeyPair();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Context context2 = fillKeyManager.context;
        try {
            char[] charArray = fillKeyManager.loadOrCreatePin().toCharArray();
            if (context2.getFileStreamPath("keyStoreName").exists()) {
                fillKeyManager.keyStoreCopy = KeyStore.getInstance(KeyStore.getDefaultType());
                FileInputStream fileInputStream2 = null;
                try {
                    fileInputStream2 = context2.openFileInput("keyStoreName");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                try {
                    fillKeyManager.keyStoreCopy.load(fileInputStream2, charArray);
                } finally {
                    if (fileInputStream2 != null) {
                        fileInputStream2.close();
                    }
                }
                // The same pin guards both the keystore file and the key entry, so a changed pin
                // makes loading fail and leaves the key null.
                fillKeyManager.secretKey = new SecretKeySpec(((SecretKey) fillKeyManager.keyStoreCopy.getKey("AdobeFillAndSign", charArray)).getEncoded(), "AES");
            } else {
                fillKeyManager.keyStoreCopy = KeyStore.getInstance(KeyStore.getDefaultType());
                fillKeyManager.keyStoreCopy.load(null);
                SecureRandom instance2 = new SecureRandom();
                KeyGenerator instance3 = KeyGenerator.getInstance("AES");
                instance3.init(256, instance2);
                Key generateKey = instance3.generateKey();
                fillKeyManager.keyStoreCopy.setKeyEntry("AdobeFillAndSign", generateKey, charArray, null);
                fillKeyManager.secretKey = new SecretKeySpec(generateKey.getEncoded(), "AES");
                // Mode 0 is MODE_PRIVATE, so the keystore file is readable only by this app.
                FileOutputStream openFileOutput = context2.openFileOutput("keyStoreName", 0);
                fillKeyManager.keyStoreCopy.store(openFileOutput, charArray);
                openFileOutput.close();
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
        StringBuilder sb = new StringBuilder();
        while (true) {
            String readLine = bufferedReader.readLine();
            if (readLine != null) {
                sb.append(readLine);
                sb.append("\n");
            } else {
                bufferedReader.close();
                String content = sb.toString();
                String str = "";
                if (!content.equals(str)) {
                    byte[] decode = Base64.decode(content, 0);
                    byte[] bArr = null;
                    try {
                        // Mode 2 is Cipher.DECRYPT_MODE. The CBC attempt uses the IV shared in
                        // KeyStoreHelper.ivSpec, built once from KeyStoreHelper.zeroBytes. If it
                        // fails, the provider's default AES transformation is tried with the same
                        // key.
                        Cipher instance4 = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        SecretKeySpec secretKeySpec = fillKeyManager.secretKey;
                        if (KeyStoreHelper.ivSpec == null) {
                            KeyStoreHelper.ivSpec = new IvParameterSpec(KeyStoreHelper.zeroBytes);
                        }
                        instance4.init(2, secretKeySpec, KeyStoreHelper.ivSpec);
                        bArr = instance4.doFinal(decode);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        try {
                            Cipher instance5 = Cipher.getInstance("AES");
                            instance5.init(2, fillKeyManager.secretKey);
                            bArr = instance5.doFinal(decode);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                            return str;
                        }
                    }
                    // Decoded with the platform default charset.
                    str = new String(bArr);
                }
                return str;
            }
        }
    }

    /**
     * Generic erasure lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler sees
     * the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
