/*
 * Abstract binding that keeps a CardView and its ImageView as final fields after passing the root
 * view to BindingBase with 0 and null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import databinding.BindingBase;

public abstract class ItemCardImageBinding extends BindingBase {
	public final CardView cardView;
	public final ImageView imageView;

	public ItemCardImageBinding(View view, CardView cardView, ImageView imageView){

		super(0, view, null);
		this.cardView = cardView;
		this.imageView = imageView;
	}
}
