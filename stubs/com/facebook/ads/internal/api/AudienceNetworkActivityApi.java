package com.facebook.ads.internal.api;

/**
 * Stand-in for a library internal that only a branch of ComponentDispatcher names (a library's code that
 * the decompiler folded into that hub); nothing in the app creates it. Only the members that
 * branch touches.
 */
public interface AudienceNetworkActivityApi {
    void dump(String str, java.io.FileDescriptor fileDescriptor, java.io.PrintWriter printWriter, String[] args);
    void finish(int reason);
    void onActivityResult(int requestCode, int resultCode, android.content.Intent intent);
    void onBackPressed();
    void onConfigurationChanged(android.content.res.Configuration configuration);
    void onCreate(android.os.Bundle bundle);
    void onDestroy();
    void onPause();
    void onResume();
    void onSaveInstanceState(android.os.Bundle bundle);
    void onStart();
    void onStop();
    boolean onTouchEvent(android.view.MotionEvent motionEvent);
}
