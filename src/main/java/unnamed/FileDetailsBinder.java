/*
 * Fills a list-mode row with a file's size, its modification time and a menu action, written as a
 * Kotlin coroutine body. The constructor captures the holder, adapter, file and extension string.
 * create copies these into a fresh instance bound to a new continuation, and invoke runs that
 * copy's invokeSuspend with Unit, which does all the view work in one step without suspending. The
 * holder must be a DetailViewHolder, or the cast throws ClassCastException.
 */
package unnamed;

import android.text.format.DateFormat;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Date;

public final class FileDetailsBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final File $file;
    public final FileListAdapter $fileListAdapter;
    public final String $ht;
    public final RecyclerView.ViewHolder $holder;

    public FileDetailsBinder(RecyclerView.ViewHolder holder, FileListAdapter fileListAdapter, File file, String str, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.$fileListAdapter = fileListAdapter;
        this.$file = file;
        this.$ht = str;
    }


    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileDetailsBinder(this.$holder, this.$fileListAdapter, this.$file, this.$ht, continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FileDetailsBinder) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the coroutine was resumed with a failed result, so no view is
        // touched in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        DetailViewHolder detailViewHolder = (DetailViewHolder) this.$holder;
        // Set to GONE because a recycled holder may still show these views from an
        // IndexedFileDetailsBinder run.
        detailViewHolder.shareIcon.setVisibility(View.GONE);
        detailViewHolder.extra.setVisibility(View.GONE);
        detailViewHolder.date.setText("Size: " + this.$fileListAdapter.formatSize(this.$file.length()));
        // The pattern "hh:mm a" gives a 12-hour clock with an AM/PM marker, so a file changed at
        // 14:05 shows as "02:05 PM".
        detailViewHolder.size.setText("Last Modified: " + DateFormat.format("yyyy-MM-dd hh:mm a", new Date(this.$file.lastModified())));
        // Mode value 2 tells this listener apart from the adapter's own listeners, created with 0
        // or 1, and from IndexedFileDetailsBinder's, created with 3.
        detailViewHolder.menuIcon.setOnClickListener(new FileClickListener(this.$fileListAdapter, this.$holder, this.$ht, this.$file, 2));
        return kotlin.Unit.INSTANCE;
    }

}
