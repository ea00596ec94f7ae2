/*
 * Fills a list-mode row like FileDetailsBinder does, but also shows the share icon and a position
 * number, all in one coroutine step that does not suspend. The constructor captures the holder,
 * position, adapter, file and extension string. create rebuilds an instance around a new
 * continuation, and invoke runs it with Unit. The holder must be a DetailViewHolder, or the cast
 * fails.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Date;

public final class IndexedFileDetailsBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $file;
    public final FileListAdapter $fileListAdapter;
    public final String $ht;
    /**
     * Shown as given after a leading space, so position 4 appears as " 4".
     */
    public final int $position;
    public final RecyclerView.ViewHolder $holder;



    public IndexedFileDetailsBinder(RecyclerView.ViewHolder holder, int i, FileListAdapter fileListAdapter, File file, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.$position = i;
        this.$fileListAdapter = fileListAdapter;
        this.$file = file;
        this.$ht = str;
    }


    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new IndexedFileDetailsBinder(this.$holder, this.$position, this.$fileListAdapter, this.$file, this.$ht, continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((IndexedFileDetailsBinder) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before any view changes.
        kotlin.ResultKt.throwOnFailure(obj);
        DetailViewHolder detailViewHolder = (DetailViewHolder) this.$holder;
        // Set to VISIBLE explicitly, because a recycled holder may have been hidden by
        // FileDetailsBinder or by the image path.
        detailViewHolder.shareIcon.setVisibility(View.VISIBLE);
        detailViewHolder.extra.setVisibility(View.VISIBLE);
        detailViewHolder.extra.setText(" " + this.$position);

        // formatSize is static, so the adapter reference serves only as a qualifier for the call.
        detailViewHolder.date.setText("Size: " + this.$fileListAdapter.formatSize(this.$file.length()));
        detailViewHolder.size.setText("Last Modified: " + DateFormat.format("yyyy-MM-dd hh:mm a", new Date(this.$file.lastModified())));
        // Mode value 3 tells this menu listener apart from the one FileDetailsBinder attaches with
        // 2.
        detailViewHolder.menuIcon.setOnClickListener(new FileClickListener(this.$fileListAdapter, this.$holder, this.$ht, this.$file, 3));
        return kotlin.Unit.INSTANCE;
    }

}
