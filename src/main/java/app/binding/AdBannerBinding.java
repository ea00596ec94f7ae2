/*
 * Abstract binding that holds an ad banner layout's child views as final fields. A subclass passes
 * the root view and each child; the constructor hands the root to BindingBase with 0 and null,
 * then stores the children.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ads.control.ads.bannerAds.AperoBannerAdView;

import databinding.BindingBase;

public abstract class AdBannerBinding extends BindingBase {

	public final FrameLayout frameLayout;
	public final CardView cardTop;
	public final AperoBannerAdView adView;
	public final CardView cardBottom;
	public final ImageView imageView;
	public final CardView cardLeft;
	public final CardView cardRight;
	public final EditText editText;


	public AdBannerBinding(View view,
						   FrameLayout frameLayout,
						   CardView cardTop, AperoBannerAdView adView,
						   CardView cardBottom, ImageView imageView,
						   CardView cardLeft, CardView cardRight,
						   EditText editText){

		super(0, view, null);
		this.frameLayout = frameLayout;
		this.cardTop = cardTop;
		this.adView = adView;
		this.cardBottom = cardBottom;
		this.imageView = imageView;
		this.cardLeft = cardLeft;
		this.cardRight = cardRight;
		this.editText = editText;
	}

	static {
		// NO_ID is assigned here rather than at its declaration, so it is not a compile-time
		// constant and every read goes through the field.
		NO_ID = 0;
	}
	public static final int NO_ID;
}
