package app.scan4;

/**
 * Job that dismisses the captured dialog. It does no I/O, so it has no sneakyThrow path.
 */
public final class DismissDialogJob extends sb.i_2 implements zb.p_2 {
    public final i.m_2 $dialog;

    public DismissDialogJob(i.m_2 alertDialog, qb.g_2 continuation) {
        super(2, continuation);
        this.$dialog = alertDialog;
    }

    @Override
    public final qb.g_2 create(Object value, qb.g_2 continuation) {
        return new DismissDialogJob(this.$dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DismissDialogJob) create((Jb.y_2) scope, (qb.g_2) completion)).invokeSuspend(mb.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        m5.i_2.A(result);
        // Dismissing a dialog that is already dismissed has no effect.
        this.$dialog.dismiss();
        return mb.l_2.a;
    }

}
