package app.pdf.thumbnail;

import Jb.y_2;

import android.graphics.Bitmap;

import zb.p_2;

/**
 * Coroutine body that puts an already rendered bitmap into a page-selection row.
 */
public final class ThumbnailBindTask extends sb.i_2 implements p_2 {
    public final Bitmap bitmap;
    public final PageSelectViewHolder holder;

    public ThumbnailBindTask(Bitmap bitmap, PageSelectViewHolder pageSelectViewHolder, qb.g_2 continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
        this.holder = pageSelectViewHolder;
    }

    @Override
    public final qb.g_2 create(Object obj, qb.g_2 continuation) {
        return new ThumbnailBindTask(this.bitmap, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ThumbnailBindTask task = (ThumbnailBindTask) create((y_2) coroutineScope, (qb.g_2) continuation);
        mb.l_2 unit = mb.l_2.a;
        // The body's result is dropped; invoke always returns mb.l_2.a.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rb.a_2 suspended = rb.a_2.COROUTINE_SUSPENDED;
        m5.i_2.A(obj);
        Bitmap bitmap = this.bitmap;
        // A null bitmap leaves whatever image the row already shows.
        if (bitmap != null) {
            this.holder.thumbnail.setImageBitmap(bitmap);
        }
        return mb.l_2.a;
    }
}
