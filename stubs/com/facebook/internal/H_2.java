/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. Picks the report files of one kind by their name prefix.
 */
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;

public class H_2 implements FilenameFilter {
    public final int kind;

    public H_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(kind == 3 ? "crash_shield_" : kind == 4 ? "error_log_" : "anr_log_") && name.endsWith(".json");
    }
}
