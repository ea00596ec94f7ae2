/*
 * Material's ViewUtils.OnApplyWindowInsetsListener under the name app.imagetopdf.ui.FontMetricsCodec
 * gives it: the insets and the view's own relative padding, to be added together.
 */
package injection;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.T_2;

public interface InstanceFactory {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, T_2 padding);
}
