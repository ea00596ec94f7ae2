/*
 * Abstract base binding holding two card views from a layout; the constructor forwards the root
 * view to BindingBase and stores both cards.
 */
package app.binding;

import databinding.BindingBase;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public abstract class AbstractCardPairBinding extends BindingBase {
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  public AbstractCardPairBinding(View root, CardView firstCard, CardView secondCard) {
    super(0, root, null);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }
}
