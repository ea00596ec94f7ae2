/*
 * Click listener whose onClick does nothing with any click.
 */
package app.scan2;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public NoOpClickListener() {
    }

    @Override
    public void onClick(View v) {
        // no-op
    }
}
