/*
 * Caches the icon, title and subtitle views of a file-category row, finding them once when the
 * holder is built so binding needs no lookups.
 */
package filepicker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

public final class FileViewHolder extends RecyclerView.ViewHolder {

  public final ImageView icon;

  public final TextView title;
  public final TextView subtitle;

  public FileViewHolder(View view) {
    super(view);
    // Each check throws at construction if the id is missing from the inflated layout, rather than
    // failing later during binding.
    View viewFindViewById = view.findViewById(R.id.sentEnd);
    Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
    this.icon = (ImageView) viewFindViewById;

    View viewFindViewById2 = view.findViewById(R.id.titleTextView);
    Intrinsics.checkNotNullExpressionValue(viewFindViewById2, "findViewById(...)");
    this.title = (TextView) viewFindViewById2;
    View viewFindViewById3 = view.findViewById(R.id.messageTextView);
    Intrinsics.checkNotNullExpressionValue(viewFindViewById3, "findViewById(...)");
    this.subtitle = (TextView) viewFindViewById3;
  }
}
