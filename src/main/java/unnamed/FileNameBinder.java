/*
 * Sets a row's title to the file's name, as a coroutine body that finishes without suspending.
 * create copies the holder and file into a new instance for each continuation, and invoke runs it
 * with Unit.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class FileNameBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RecyclerView.ViewHolder $holder;
    public final File $myFile;

    public FileNameBinder(RecyclerView.ViewHolder holder, File file, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.$myFile = file;
    }


    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FileNameBinder(this.$holder, this.$myFile, continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FileNameBinder) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Grid holders keep the name in title and list holders keep it in name; any other holder
        // type is rejected with IllegalArgumentException.
        if (this.$holder instanceof FileViewHolder) {
            ((FileViewHolder)$holder).title.setText(this.$myFile.getName());
        } else if (this.$holder instanceof DetailViewHolder) {
            ((DetailViewHolder)$holder).name.setText(this.$myFile.getName());
        } else {
            throw new IllegalArgumentException("Unknown view holder type");
        }
        // Returning Unit rather than the suspended marker tells the caller the body finished in
        // one step.
        return kotlin.Unit.INSTANCE;
    }

}
