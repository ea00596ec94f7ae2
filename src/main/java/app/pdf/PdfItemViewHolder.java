package app.pdf;

import Jb.H_2;

import Ob.r_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.AppUtils;

/**
 * Row holder for a PDF entry. Each holder creates its own coroutine scope once, when it is built.
 */
public final class PdfItemViewHolder extends RecyclerView.ViewHolder {
    public static final int POSITION_NONE = 0;
    public final Ob.f_2 presenter;
    public PdfItemViewHolder(View view) {
        super(view);
        Pb.d_2 dispatcher = H_2.a;
        this.presenter = AppUtils.createScope(r_2.a);
    }
}
