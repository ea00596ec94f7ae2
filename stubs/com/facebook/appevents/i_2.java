/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. Instrument reports and event sending; nothing is sent without the SDK.
 */
package com.facebook.appevents;

import instrument.InstrumentData;

import java.io.File;

public class i_2 {
    public static InstrumentData r(File file) {
        return new InstrumentData(file);
    }

    public static void u(b_2 accessTokenAppId, u_2 appEvents) {
    }

    /** A report of the throwable, of the given kind; it has no file, since nothing is stored without the SDK. */
    /** An ANR report of the cause and the main thread's stack; like c, it has no file. */
    public static InstrumentData b(String cause, String stack) {
        return new InstrumentData(null);
    }

    public static InstrumentData c(Throwable throwable, y5.a_2 kind) {
        return new InstrumentData(null);
    }

    /**
     * D is not the SDK's: the app's zip extraction, which the build this code was taken from merged
     * into this class (TakePicturesTask, archive screen). Unpacks every entry of the zip file under
     * destination.
     */
    public static void D(String zipPath, String destination) throws java.io.IOException {
        File root = new File(destination).getCanonicalFile();
        root.mkdirs();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            for (java.util.zip.ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File target = new File(root, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (java.io.FileOutputStream out = new java.io.FileOutputStream(target)) {
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
