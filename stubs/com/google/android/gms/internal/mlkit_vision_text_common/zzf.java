package com.google.android.gms.internal.mlkit_vision_text_common;

/**
 * Stand-in for ML Kit's internal rotated box (not served): the first corner, the side lengths and
 * the angle in degrees.
 */
public final class zzf {
    public final int zza;
    public final int zzb;
    public final int zzc;
    public final int zzd;
    public final float zze;

    public zzf(int x, int y, int width, int height, float angle) {
        this.zza = x;
        this.zzb = y;
        this.zzc = width;
        this.zzd = height;
        this.zze = angle;
    }
}
