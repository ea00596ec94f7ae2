/*
 * Bundles many unrelated single-method callbacks into one class, and the integer given to the
 * constructor picks which body each interface method runs. One path reads SQLite data: code 2
 * queries transport contexts that have events and hands the cursor to a new code-4 instance, which
 * builds one request object per row. Codes 0, 1, 3 and 5 answer simpler questions about a cursor.
 * The other methods forward to static factories or helpers chosen by the same code: extractor
 * lists, Bundle restorers, Firebase version extractors and task continuations. The code is final,
 * so an instance takes the same branch of a given method on every call.
 */
package com.applovin.exoplayer2.e.h;

import app.support.TaggedHolder;

import app.render.ProgressListener;

import model.WatermarkViewModel;

import app.scan4.DocumentType;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.material.slider.LabelFormatter;

import app.brush.BrushOptionsSheet;
import app.brush.BrushSettingsSheet;
import com.permissionx.guolindev.callback.RequestCallback;
import errors.ErrorListener;
import listener.ClickListener;
import priority.PriorityMapping;
import storage.SQLiteStore;
import persistence.StoreFunction;

import com.applovin.exoplayer2.e.B_2;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.m.o_2;
import com.dranoren.digitalsignaturemaker.Activities.ImageWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.PdfWatermarkActivity;
import com.dranoren.digitalsignaturemaker.Activities.ScanDocumentActivity;
import com.dranoren.digitalsignaturemaker.cardscanner.SaveCardActivity;
import com.dranoren.digitalsignaturemaker.doc2pdf.Doc2PdfActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.TakePicturesActivity;
import com.dranoren.digitalsignaturemaker.documentscanner.updated_style.DocumentScanActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import transport.api.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class j_2 implements l_2, com.applovin.exoplayer2.g.e.g_2.a_2, com.applovin.exoplayer2.g_2.a_2, ErrorListener, ClickListener, OnFailureListener, ProgressListener, RequestCallback, StoreFunction, LabelFormatter, LibraryVersionComponent.VersionExtractor, Transformer, Continuation, SuccessContinuation {
    // Selects which of the bundled callback bodies this instance runs.
    public final int c;

    /**
     * No range check is made, so a code a method does not list falls to that method's last branch;
     * for example, code 7 in createExtractors returns B_2.b().
     */
    public j_2(int i) {
        this.c = i;
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this instance along with the URI and its response headers to B_2.a, which
        // produces the extractor array.
        return B_2.a(this, uri, map);
    }

    @Override // StoreFunction, Transformer
    public final Object apply(Object obj) {
        // Codes 0 to 5 and 12 have their own branches; any other code casts obj to
        // MessagingClientEventExtension and returns its serialized bytes.
        int i = this.c;
        if (i == 0) {
            // Code 0 advances the cursor by one row and reports whether such a row existed.
            return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
        if (i == 1) {
            // Code 1 only asks whether the cursor holds any rows and leaves its position
            // unchanged.
            return Boolean.valueOf(((Cursor) obj).getCount() > 0);
        }
        if (i != 2) {
            if (i != 3) {
                if (i == 4) {
                    Cursor cursor = (Cursor) obj;
                    ArrayList contexts = new ArrayList();
                    while (cursor.moveToNext()) {
                        // Column 0 (the _id selected by code 2's query) is not read; columns 1 to
                        // 3 supply the backend name, the priority integer mapped through
                        // PriorityMapping, and optional Base64 extras.
                        TaggedHolder builder = WatermarkViewModel.newBuilder();
                        builder.setBackendName(cursor.getString(1));
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                        String string = cursor.getString(3);
                        // A null extras column leaves secondary null rather than an empty array;
                        // flag 0 is Base64.DEFAULT decoding.
                        builder.secondary = string == null ? null : Base64.decode(string, 0);
                        contexts.add(builder.buildBackendRequest());
                    }
                    // A cursor with no rows yields an empty list, not null.
                    return contexts;
                } else if (i == 12) {
                    return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
                } else if (i != 5) {
                    return ((MessagingClientEventExtension) obj).toByteArray();
                } else {
                    // Concatenates the blobs of all rows into one array.
                    Cursor cursor = (Cursor) obj;
                    // The first pass collects each blob and sums the lengths, so the result is
                    // allocated once at its exact size. For example, blobs of 3 and 5 bytes give
                    // an 8-byte array with the second blob starting at offset 3. An empty cursor
                    // gives a zero-length array.
                    ArrayList chunks = new ArrayList();
                    int totalLength = 0;
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        chunks.add(blob);
                        totalLength += blob.length;
                    }
                    byte[] result = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < chunks.size(); index++) {
                        byte[] chunk = (byte[]) chunks.get(index);
                        System.arraycopy(chunk, 0, result, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return result;
                }
            } else if (((Cursor) obj).moveToNext()) {
                // Code 3 returns column 0 of the next row as a long, or null when no row remains.
                return Long.valueOf(((Cursor) obj).getLong(0));
            } else {
                return null;
            }
        } else {
            // The WHERE join keeps only contexts that at least one event references, and DISTINCT
            // collapses contexts with several events into one row. The rows are then turned into a
            // list by a code-4 instance through withCursor.
            return (List) SQLiteStore.withCursor(((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new j_2(4));
        }
    }

    @Override // ProgressListener
    public final void onProgress(long j, long j2) {
        int i = Doc2PdfActivity.FLAG_NONE;
    }

    @Override // ValueFormatter
    public final String getFormattedValue(float f) {
        // Every branch returns f times 100, truncated toward zero, as an integer string: 0.456
        // gives "45" and -0.456 gives "-45". The codes differ only in which static constant they
        // read.
        int i = this.c;
        if (i != 24) {
            if (i != 25) {
                if (i != 26) {
                    if (i == 27) {
                        int i2 = BrushOptionsSheet.ID;
                        return String.valueOf((int) (f * 100.0f));
                    } else if (i != 28) {
                        int i3 = BrushOptionsSheet.ID;
                        return String.valueOf((int) (f * 100.0f));
                    } else {
                        int i4 = BrushOptionsSheet.ID;
                        return String.valueOf((int) (f * 100.0f));
                    }
                } else {
                    int i5 = BrushSettingsSheet.DEFAULT_ID;
                    return String.valueOf((int) (f * 100.0f));
                }
            } else {
                int i6 = BrushSettingsSheet.DEFAULT_ID;
                return String.valueOf((int) (f * 100.0f));
            }
        } else {
            int i7 = BrushSettingsSheet.DEFAULT_ID;
            return String.valueOf((int) (f * 100.0f));
        }
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Codes 0 to 6 select specific extractor factories. Code 1 is the factory a_2 publishes,
        // so it yields a single new a_2.
        switch (this.c) {
            case 0:
                return c_2.b();
            case 1:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 2:
                return ac_2.e();
            case 3:
                return com.applovin.exoplayer2.e.i.c_2.b();
            case 4:
                return com.applovin.exoplayer2.e.i.e_2.b();
            case 5:
                return com.applovin.exoplayer2.e.i.w_2.b();
            case 6:
                return com.applovin.exoplayer2.e.j.a_2.d();
            default:
                return B_2.b();
        }
    }

    @Override // com.applovin.exoplayer2.g.e.g_2.a_2
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return com.applovin.exoplayer2.g.e.g_2.c(i, i2, i3, i4, i5);
    }

    @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    public final String extract(Object obj) {
        // obj must be a Context. Code 8 uses c, 9 uses b, 10 uses d, and every other code uses a.
        int i = this.c;
        if (i == 8) {
            return FirebaseCommonRegistrar.c((Context) obj);
        }
        if (i != 9) {
            return i != 10 ? FirebaseCommonRegistrar.a((Context) obj) : FirebaseCommonRegistrar.d((Context) obj);
        }
        return FirebaseCommonRegistrar.b((Context) obj);
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Codes 9 to 15 pick a specific restorer for the Bundle, and any other code restores
        // through o_2.b.
        switch (this.c) {
            case 9:
                return com.applovin.exoplayer2.h.a.a_2.b(bundle);
            case 10:
                return com.applovin.exoplayer2.h.a.a_2.a_3.b(bundle);
            case 11:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            case 12:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            case 13:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
            case 14:
                return com.applovin.exoplayer2.j.i_2.b(bundle);
            case 15:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
            default:
                return o_2.b(bundle);
        }
    }

    @Override
    public final void onResult(boolean z, List arrayList, List arrayList2) {
        int i = this.c;
        if (i != 19) {
            if (i != 22) {
                DocumentType documentType = DocumentScanActivity.scanMode;
                return;
            }
            int i2 = TakePicturesActivity.defaultValue;
        } else {
            int i3 = ScanDocumentActivity.DEFAULT_VALUE;
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = SaveCardActivity.POSITION_NAME;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The expected type of obj depends on the code: code 16 needs a ConfigContainer, and every
        // other code needs a FetchResponse, which code 17 routes to e and the rest to f.
        int i = this.c;
        if (i != 16) {
            return i != 17 ? FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse) obj) : FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse) obj);
        }
        return FirebaseRemoteConfig.c((ConfigContainer) obj);
    }

    @Override
    public final void onError(Object obj) {
        int i = this.c;
        if (i != 17) {
            int i2 = PdfWatermarkActivity.DEFAULT_ZERO;
            return;
        }
        int i3 = ImageWatermarkActivity.DEFAULT_VALUE;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        int i = this.c;
        // Only code 13 uses FcmBroadcastProcessor.d; every other code uses c.
        return i != 13 ? FcmBroadcastProcessor.c(task) : FcmBroadcastProcessor.d(task);
    }
}
