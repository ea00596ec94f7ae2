package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

/**
 * Coroutine body that writes a file's name into either holder kind, so it works in both grid and
 * list modes.
 */
public final class FileNameBinder extends sb.i_2 implements zb.p_2 {
    public final RecyclerView.ViewHolder $holder;
    public final File $myFile;

    public FileNameBinder(RecyclerView.ViewHolder holder, File file, qb.g_2 continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.$myFile = file;
    }


    @Override
    public final qb.g_2 create(Object obj, qb.g_2 continuation) {
        return new FileNameBinder(this.$holder, this.$myFile, continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FileNameBinder) create(coroutineScope, (qb.g_2) continuation)).invokeSuspend(mb.l_2.a);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        m5.i_2.A(obj);
        if (this.$holder instanceof FileViewHolder) {
            ((FileViewHolder)$holder).title.setText(this.$myFile.getName());
        } else if (this.$holder instanceof DetailViewHolder) {
            ((DetailViewHolder)$holder).name.setText(this.$myFile.getName());
        } else {
            // Any other holder type is a programming error, so it fails loudly rather than leaving
            // the name blank.
            throw new IllegalArgumentException("Unknown view holder type");
        }
        return mb.l_2.a;
    }

}
