/*
 * Abstract binding that stores a PhotoView after passing the root view to BindingBase with 0 and
 * null.
 */
package app.binding;

import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;

import databinding.BindingBase;

public abstract class PhotoViewBinding extends BindingBase {
	public final PhotoView photoView;

	public PhotoViewBinding(View view, PhotoView photoView){
		super(0, view, null);
		this.photoView = photoView;
	}
}
