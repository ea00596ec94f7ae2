/*
 * Abstract binding holding a negative and a positive MaterialButton, stored after the root view is
 * passed to BindingBase with 0 and null.
 */
package app.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import databinding.BindingBase;

public abstract class ButtonPairBinding extends BindingBase {

    /**
     * A blank final set to 0 in the static block, so it is not a compile-time constant.
     */
    public static final int NO_ID;

	public final MaterialButton buttonNegative;
    public final MaterialButton buttonPositive;

    public ButtonPairBinding(View view, MaterialButton buttonNegative, MaterialButton buttonPositive){

        super(0, view, null);
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
    }

    static {
        NO_ID = 0;
    }
}
