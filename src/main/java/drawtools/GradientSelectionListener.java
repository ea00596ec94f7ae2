/*
 * A single-method callback that receives the chosen GradientProvider.
 */
package drawtools;

import gradients.GradientProvider;

public interface GradientSelectionListener {
    void onGradientSelected(GradientProvider gradientProvider);
}
