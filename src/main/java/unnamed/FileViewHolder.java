/*
 * Looks up a simple file row's icon and title views once at creation, so binding code reads fields
 * instead of searching the layout.
 */
package unnamed;

import com.dranoren.digitalsignaturemaker.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;

    public FileViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.imgDisplay);
        // Each lookup fails at once if the layout lacks the id, and the cast fails if the view has
        // another type.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_file);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.title = (TextView) findViewById2;
    }
}
