/*
 * Abstract base that keeps one ExtractEditText for TextEditBinding and passes the root to
 * BindingBase.
 */
package app.binding;

import android.inputmethodservice.ExtractEditText;
import android.view.View;

import androidx.annotation.NonNull;

import databinding.BindingBase;

public abstract class TextEditBaseBinding extends BindingBase {

    /**
     * Set in the static block, so it is not a compile-time constant and is not inlined into other
     * classes.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ExtractEditText editText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextEditBaseBinding(@NonNull View root_, @NonNull ExtractEditText editText) {
        super(0, root_, null);
        this.editText = editText;
    }

}
