/*
 * Click handler whose onClick does nothing when a view is tapped.
 */
package app.listener;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }
}
