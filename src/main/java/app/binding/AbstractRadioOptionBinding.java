/*
 * Abstract base binding for a radio-option layout, holding an icon, two radio buttons, their
 * container and a text input field.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

public abstract class AbstractRadioOptionBinding extends BindingBase {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RadioButton firstRadio;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final RadioButton secondRadio;

  @NonNull
  public final TextInputEditText inputField;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Subclasses must pass views in exactly this order: icon, first radio, container, second radio,
   * input field. The order does not follow slot indexes; RadioOptionBinding passes slot 0 as the
   * container.
   */
  public AbstractRadioOptionBinding(View root, ImageView iconView, RadioButton firstRadio,
      LinearLayout optionContainer, RadioButton secondRadio, TextInputEditText inputField) {
    super(0, root, null);
    this.iconView = iconView;
    this.firstRadio = firstRadio;
    this.optionContainer = optionContainer;
    this.secondRadio = secondRadio;
    this.inputField = inputField;
  }
}
