/*
 * ViewHolder for the add row of the signatures list. It keeps the RelativeLayout addImg_container
 * so SignatureListAdapter can attach a click listener to it.
 */
package app.listeners2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranoren.digitalsignaturemaker.R;

public final class RelativeLayoutViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout container;

    public RelativeLayoutViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.addImg_container);
        this.container = (RelativeLayout) findViewById;
    }

}
