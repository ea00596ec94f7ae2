package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Stand-in for a library internal that only a branch of app.ralvalor.dispatch.EventDispatcher names
 * (a library's code that the decompiler folded into that hub); nothing in the app creates it. Only
 * the members that branch touches.
 */
public class a_2 extends e_2 {
    public final int kind;
    public final ContentResolver resolver;
    public final Uri uri;

    public a_2(int kind, ContentResolver resolver, Uri uri) {
        this.kind = kind;
        this.resolver = resolver;
        this.uri = uri;
    }
}
