/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. Runs a request batch in the background.
 */
package com.facebook;

import android.os.AsyncTask;

public class w_2 extends AsyncTask<Void, Void, Void> {
    public final y_2 requests;

    public w_2(y_2 requests) {
        this.requests = requests;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        for (v_2 request : requests) {
            request.d();
        }
        return null;
    }
}
