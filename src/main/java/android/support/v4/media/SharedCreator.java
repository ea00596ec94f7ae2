/*
 * Rebuilds many unrelated parcelable objects from a Parcel through one Parcelable.Creator, where
 * the integer given to the constructor picks both the type made in createFromParcel and the
 * element type of the array made in newArray. The two switches must stay aligned, so that each
 * kind number maps to the same class in both methods. Any number not matched by 0 to 28, negatives
 * included, falls through to the gallery image item. Each case reads values in a fixed order that
 * has to mirror the order the matching type wrote them, because a Parcel carries no field names
 * and one misplaced read shifts every later value.
 */
package android.support.v4.media;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.recyclerview.widget.F_2;
import androidx.recyclerview.widget.x0_2;
import androidx.recyclerview.widget.y0_2;
import androidx.versionedparcelable.ParcelImpl;

import b1.J_2;
import b1.K_2;
import b1.d_2;
import b1.g_2;
import b1.i_2;
import b1.v_2;

import app.dispatch2.e_2;

import androidx.activity.result.IntentSenderRequest;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.ui.listeners.Q_2;
import app.ui.listeners.m_2;

import q1.k_2;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView.CropCornerShape;
import com.canhub.cropper.CropImageView.CropShape;
import com.canhub.cropper.CropImageView.Guidelines;
import com.canhub.cropper.CropImageView.RequestSizeOptions;
import com.canhub.cropper.CropImageView.ScaleType;

/**
 * Parcelable.Creator shared by several parcelable types; {@code kind} selects the type that is created.
 */
public final class SharedCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and never changed; it selects the branch in both switches, so one
     * instance only ever produces one type.
     */
    public final int kind;

    public SharedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Declared before the switch, like obj and i, because locals in a switch share one scope;
        // this one receives the last optional integer of the crop options case and stays null
        // unless that value is present.
        Integer iValueOf = null;
        Object obj = null;
        // Loop counter for the map entries of case 23, starting at zero.
        int i = 0;
        switch (this.kind) {
            case 0:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 1:
                int sdkInt = Build.VERSION.SDK_INT;
                // If the platform creator returns null, obj stays null and the method returns
                // null.
                Object objCreateFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                if (objCreateFromParcel != null) {
                    MediaDescription description = (MediaDescription) objCreateFromParcel;
                    String mediaId = description.getMediaId();
                    CharSequence title = description.getTitle();
                    CharSequence subtitle = description.getSubtitle();
                    CharSequence description2 = description.getDescription();
                    Bitmap iconBitmap = description.getIconBitmap();
                    Uri iconUri = description.getIconUri();
                    Bundle extras = description.getExtras();
                    // A null extras bundle skips the unparcel step and leaves mediaUri null below.
                    if (extras != null) {
                        extras = android.support.v4.media.session.MediaSessionCompat.unparcelWithClassLoader(extras);
                    }
                    Uri mediaUri = extras != null ? (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI") : null;
                    if (mediaUri != null) {
                        // The media URI travelled in the extras; strip the helper keys again
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            // The bundle held only the URI and the null-bundle marker, so the
                            // sender had no extras of its own and null is restored. For example,
                            // size 2 with both keys gives null, while size 3 removes the two
                            // helper keys and keeps the third entry.
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // getMediaUri is only called on API 23 and up; below that, a URI that was
                    // missing from the extras stays null.
                    if (mediaUri == null && sdkInt >= 23) {
                        mediaUri = description.getMediaUri();
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description2, iconBitmap, iconUri, extras, mediaUri);
                    mediaDescriptionCompat.k = description;
                    obj = mediaDescriptionCompat;
                }
                return obj;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The style int is read before the float value, so the writer must put them in
                // that order.
                int ratingStyle = parcel.readInt();
                float ratingValue = parcel.readFloat();
                return new RatingCompat(ratingStyle, ratingValue);
            case 4:
                return new e_2(parcel);
            case 5:
                return new f.a_2(parcel);
            case 6:
                // Throws at once if the parcel is null.
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                // The IntentSender is required, so checkNotNull throws if it reads as null. The
                // fill-in Intent may be null, and the two ints that follow are passed in read
                // order as the flags mask and the flags values.
                Parcelable parcelableReadParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelableReadParcelable);
                return new IntentSenderRequest((IntentSender) parcelableReadParcelable, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
            case 7:
                m_2 parcelableMInt = new m_2();
                parcelableMInt.c = parcel.readInt();
                return parcelableMInt;
            case 8:
                // The parcel goes to the constructor first; the byte read after that becomes c,
                // and any non-zero byte means true.
                Q_2 parcelableQ = new Q_2(parcel);
                parcelableQ.c = parcel.readByte() != 0;
                return parcelableQ;
            case 9:
                z0.l_2 parcelableZ = new z0.l_2(parcel);
                parcelableZ.c = parcel.readInt();
                return parcelableZ;
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "inParcel");
                return new X0.l_2(parcel);
            case 11:
                return new d_2(parcel);
            case 12:
                return new g_2(parcel);
            case 13:
                return new i_2(parcel);
            case 14:
                return new androidx.preference.Preference.BaseSavedState(parcel);
            case 15:
                return new v_2(parcel);
            case 16:
                return new J_2(parcel);
            case 17:
                return new K_2(parcel);
            case 18:
                F_2 parcelableF = new F_2();
                parcelableF.c = parcel.readInt();
                parcelableF.d = parcel.readInt();
                // True only when the int is exactly 1, so 0, 2 or -1 all read as false.
                parcelableF.e = parcel.readInt() != 1 ? false : true;
                return parcelableF;
            case 19:
                x0_2 parcelableX0 = new x0_2();
                parcelableX0.c = parcel.readInt();
                parcelableX0.d = parcel.readInt();
                parcelableX0.f = parcel.readInt() != 1 ? false : true;
                // The array length comes first, and the ints follow only when the length is
                // positive. A length of 0 or below reads nothing more and leaves e unset.
                int i5 = parcel.readInt();
                if (i5 > 0) {
                    int[] iArr = new int[i5];
                    parcel.readIntArray(iArr);
                    parcelableX0.e = iArr;
                }
                return parcelableX0;
            case 20:
                y0_2 parcelableY0 = new y0_2();
                parcelableY0.c = parcel.readInt();
                parcelableY0.d = parcel.readInt();
                parcelableY0.e = parcel.readInt();
                // The same length-prefixed pattern is used twice: e and g hold counts, and f and h
                // are filled only for counts above zero. For example, e = 3 reads three ints into
                // f, while e = 0 reads none.
                if (parcelableY0.e > 0) {
                    int[] iArr2 = new int[parcelableY0.e];
                    parcel.readIntArray(iArr2);
                    parcelableY0.f = iArr2;
                }
                parcelableY0.g = parcel.readInt();
                if (parcelableY0.g > 0) {
                    int[] iArr3 = new int[parcelableY0.g];
                    parcel.readIntArray(iArr3);
                    parcelableY0.h = iArr3;
                }
                // Three flag ints follow, each true only for exactly 1. Then comes a list read
                // with the x0_2 class loader, so parcelable elements of that type can be created.
                parcelableY0.j = parcel.readInt() == 1;
                parcelableY0.k = parcel.readInt() == 1;
                parcelableY0.l = parcel.readInt() != 1 ? false : true;
                parcelableY0.i = parcel.readArrayList(x0_2.class.getClassLoader());
                return parcelableY0;
            case 21:
                return new k_2(parcel);
            case 22:
                // Delegates to the versioned-parcelable creator instead of reading fields here.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 23:
                // Reads a required string, then a count of key-value string pairs. checkNotNull
                // throws if any of these strings reads as null.
                String string = parcel.readString();
                Intrinsics.checkNotNull(string);
                int i6 = parcel.readInt();
                // The map is sized to the count and filled in read order. A count of 2 reads four
                // more strings, and a repeated key keeps its first position but takes the later
                // value.
                LinkedHashMap linkedHashMap = new LinkedHashMap(i6);
                while (i < i6) {
                    String string2 = parcel.readString();
                    Intrinsics.checkNotNull(string2);
                    String string3 = parcel.readString();
                    Intrinsics.checkNotNull(string3);
                    linkedHashMap.put(string2, string3);
                    i++;
                }
                return new W1.c_2(string, linkedHashMap);
            case 24:
                B2.g_2 parcelableG2 = new B2.g_2(parcel);
                // After the constructor, the fields take a string, a float, a flag that is true
                // only for 1, another string and two ints, in that order.
                parcelableG2.c = parcel.readString();
                parcelableG2.e = parcel.readFloat();
                parcelableG2.f = parcel.readInt() != 1 ? false : true;
                parcelableG2.g = parcel.readString();
                parcelableG2.h = parcel.readInt();
                parcelableG2.i = parcel.readInt();
                return parcelableG2;
            case 25:
                Intrinsics.checkNotNullParameter(parcel, "in");
                Uri uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                Uri uri2 = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                // The exception travels as a Serializable. The float array that follows is
                // required, and checkNotNull throws on null.
                Exception exception = (Exception) parcel.readSerializable();
                float[] fArrCreateFloatArray = parcel.createFloatArray();
                Intrinsics.checkNotNull(fArrCreateFloatArray);
                Rect cropRect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                Rect wholeImageRect = (Rect) parcel.readParcelable(Rect.class.getClassLoader());
                // The rotation is read after the whole-image rect but passed before it, matching
                // the constructor's parameter order. The last int is read inline as the final
                // argument, after rotation, because arguments are evaluated left to right.
                int rotation = parcel.readInt();
                return new CropImage.ActivityResult(uri, uri2, exception, fArrCreateFloatArray, cropRect, rotation, wholeImageRect, parcel.readInt());
            case 26:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Booleans travel as ints, and any non-zero value means true. Enums travel as
                // their name strings, and valueOf throws on an unknown or null name.
                boolean z2 = parcel.readInt() != 0;
                boolean z3 = parcel.readInt() != 0;
                CropShape parcelableEnumA = CropShape.valueOf(parcel.readString());
                CropCornerShape parcelableEnumYValueOf = CropCornerShape.valueOf(parcel.readString());
                float f2 = parcel.readFloat();
                float f3 = parcel.readFloat();
                float f4 = parcel.readFloat();
                Guidelines parcelableEnumBValueOf = Guidelines.valueOf(parcel.readString());
                ScaleType parcelableEnumHValueOf = ScaleType.valueOf(parcel.readString());
                boolean z4 = parcel.readInt() != 0;
                boolean z5 = parcel.readInt() != 0;
                boolean z6 = parcel.readInt() != 0;
                int i7 = parcel.readInt();
                boolean z7 = parcel.readInt() != 0;
                boolean z8 = parcel.readInt() != 0;
                boolean z9 = parcel.readInt() != 0;
                int i8 = parcel.readInt();
                float f5 = parcel.readFloat();
                boolean z10 = parcel.readInt() != 0;
                int i9 = parcel.readInt();
                int i10 = parcel.readInt();
                float f6 = parcel.readFloat();
                int i11 = parcel.readInt();
                float f7 = parcel.readFloat();
                float f8 = parcel.readFloat();
                float f9 = parcel.readFloat();
                int i12 = parcel.readInt();
                int i13 = parcel.readInt();
                float f10 = parcel.readFloat();
                int i14 = parcel.readInt();
                int i15 = parcel.readInt();
                int i16 = parcel.readInt();
                int i17 = parcel.readInt();
                int i18 = parcel.readInt();
                int i19 = parcel.readInt();
                int i20 = parcel.readInt();
                int i21 = parcel.readInt();
                // CharSequence values are read with the TextUtils creator, which can carry styled
                // text.
                CharSequence charSequenceCreateFromParcel = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                int i22 = parcel.readInt();
                // Nullable integers carry a presence int first. A value of 0 means null and
                // nothing follows; any other value means the next int is the number, so a present
                // value costs two ints.
                Integer iValueOf2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // The URI and the rect below are read with the CropImageOptions class loader.
                Uri uri3 = (Uri) parcel.readParcelable(CropImageOptions.class.getClassLoader());
                Bitmap.CompressFormat compressFormatValueOf = Bitmap.CompressFormat.valueOf(parcel.readString());
                int i23 = parcel.readInt();
                int i24 = parcel.readInt();
                int i25 = parcel.readInt();
                RequestSizeOptions iP = RequestSizeOptions.valueOf(parcel.readString());
                boolean z11 = parcel.readInt() != 0;
                Rect rect = (Rect) parcel.readParcelable(CropImageOptions.class.getClassLoader());
                int i26 = parcel.readInt();
                boolean z12 = parcel.readInt() != 0;
                boolean z13 = parcel.readInt() != 0;
                boolean z14 = parcel.readInt() != 0;
                int i27 = parcel.readInt();
                boolean z15 = parcel.readInt() != 0;
                boolean z16 = parcel.readInt() != 0;
                CharSequence charSequenceCreateFromParcel2 = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
                int i28 = parcel.readInt();
                boolean z17 = parcel.readInt() != 0;
                boolean z18 = parcel.readInt() != 0;
                String string4 = parcel.readString();
                ArrayList<String> stringArrayList = parcel.createStringArrayList();
                float f11 = parcel.readFloat();
                int i29 = parcel.readInt();
                String string5 = parcel.readString();
                int i30 = parcel.readInt();
                Integer iValueOf3 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer iValueOf4 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                Integer iValueOf5 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
                // The last nullable int uses the same presence pattern but assigns the variable
                // declared at the top.
                if (parcel.readInt() != 0) {
                    iValueOf = Integer.valueOf(parcel.readInt());
                }
                // Arguments are passed in exactly the order they were read.
                return new CropImageOptions(z2, z3, parcelableEnumA, parcelableEnumYValueOf, f2, f3, f4, parcelableEnumBValueOf, parcelableEnumHValueOf, z4, z5, z6, i7, z7, z8, z9, i8, f5, z10, i9, i10, f6, i11, f7, f8, f9, i12, i13, f10, i14, i15, i16, i17, i18, i19, i20, i21, charSequenceCreateFromParcel, i22, iValueOf2, uri3, compressFormatValueOf, i23, i24, i25, iP, z11, rect, i26, z12, z13, z14, i27, z15, z16, charSequenceCreateFromParcel2, i28, z17, z18, string4, stringArrayList, f11, i29, string5, i30, iValueOf3, iValueOf4, iValueOf5, iValueOf);
            case 27:
                // Reads two bitmaps, a URI and a selection byte, in that order; any non-zero byte
                // means selected.
                model.document.ScannedPage scannedPage = new model.document.ScannedPage();
                scannedPage.bitmap = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
                scannedPage.thumbnail = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
                scannedPage.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                scannedPage.selected = parcel.readByte() != 0;
                return scannedPage;
            case 28:
                app.imagelist.ImageItem imageItem = new app.imagelist.ImageItem();
                // Same layout as the scanned page, except that the second bitmap goes into
                // preview.
                imageItem.thumbnail = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
                imageItem.preview = (Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader());
                imageItem.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                imageItem.selected = parcel.readByte() != 0;
                return imageItem;
            default:
                // Catch-all for every kind outside 0 to 28. Selection is not stored in the parcel
                // and starts false, then the name, two longs and the URI are read in order.
                gallery.ImageItem imageItem2 = new gallery.ImageItem();
                imageItem2.selected = false;
                imageItem2.name = parcel.readString();
                imageItem2.size = parcel.readLong();
                imageItem2.dateModified = parcel.readLong();
                imageItem2.uri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                return imageItem2;
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Mirrors the createFromParcel switch, so arrays and single objects agree on the type for
        // each kind; the default again covers every unmatched kind.
        switch (this.kind) {
            case 0:
                return new MediaBrowserCompat$MediaItem[i];
            case 1:
                return new MediaDescriptionCompat[i];
            case 2:
                return new MediaMetadataCompat[i];
            case 3:
                return new RatingCompat[i];
            case 4:
                return new e_2[i];
            case 5:
                return new f.a_2[i];
            case 6:
                return new IntentSenderRequest[i];
            case 7:
                return new m_2[i];
            case 8:
                return new Q_2[i];
            case 9:
                return new z0.l_2[i];
            case 10:
                return new X0.l_2[i];
            case 11:
                return new d_2[i];
            case 12:
                return new g_2[i];
            case 13:
                return new i_2[i];
            case 14:
                return new androidx.preference.Preference.BaseSavedState[i];
            case 15:
                return new v_2[i];
            case 16:
                return new J_2[i];
            case 17:
                return new K_2[i];
            case 18:
                return new F_2[i];
            case 19:
                return new x0_2[i];
            case 20:
                return new y0_2[i];
            case 21:
                return new k_2[i];
            case 22:
                return new ParcelImpl[i];
            case 23:
                return new W1.c_2[i];
            case 24:
                return new B2.g_2[i];
            case 25:
                return new CropImage.ActivityResult[i];
            case 26:
                return new CropImageOptions[i];
            case 27:
                return new model.document.ScannedPage[i];
            case 28:
                return new app.imagelist.ImageItem[i];
            default:
                return new gallery.ImageItem[i];
        }
    }
}
