/*
 * Wraps one ExecutorService, supplied as a ThreadPoolExecutor, and forwards every call, including
 * toString, to it unchanged. Submitted tasks, shutdown state, returned futures and thrown
 * exceptions therefore all come straight from the wrapped pool.
 */
package app.threading;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
   /**
    * Because it is static and volatile, a write by one thread is seen by all others, but volatile
    * alone does not make increments atomic.
    */
   public static volatile int counter;

   /**
    * Ten seconds expressed in milliseconds, which is 10000.
    */
   public static final long KEEP_ALIVE_MILLIS = TimeUnit.SECONDS.toMillis(10L);
   /**
    * Typed as ExecutorService, although the constructor only ever stores a ThreadPoolExecutor.
    */
   public final ExecutorService delegate;

   public DelegatingExecutorService(ThreadPoolExecutor delegate) {
      this.delegate = delegate;
   }

   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.awaitTermination(timeout, unit);
   }

   public final void execute(Runnable command) {
      this.delegate.execute(command);
   }

   public final List invokeAll(Collection tasks) throws InterruptedException {
      return this.delegate.invokeAll(tasks);
   }

   public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.delegate.invokeAny(tasks);
   }

   public final boolean isShutdown() {
      return this.delegate.isShutdown();
   }

   public final boolean isTerminated() {
      return this.delegate.isTerminated();
   }

   /**
    * Lets already queued tasks finish, whereas shutdownNow below returns the tasks that never
    * started.
    */
   public final void shutdown() {
      this.delegate.shutdown();
   }

   public final List shutdownNow() {
      return this.delegate.shutdownNow();
   }

   public final Future submit(Runnable task) {
      return this.delegate.submit(task);
   }

   public final String toString() {
      return this.delegate.toString();
   }

   public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.invokeAll(tasks, timeout, unit);
   }

   public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.invokeAny(tasks, timeout, unit);
   }

   public final Future submit(Runnable task, Object result) {
      return this.delegate.submit(task, result);
   }

   /**
    * This Callable overload returns a Future that yields the task's value, unlike the Runnable
    * forms.
    */
   public final Future submit(Callable task) {
      return this.delegate.submit(task);
   }
}
