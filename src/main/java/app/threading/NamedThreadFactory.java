/*
 * Creates threads through a base factory and names each one from a fixed prefix and a running
 * count.
 */
package app.threading;

import settings.SettingsLoader;

import app.ui.listeners.WatermarkType2;

import threads.BaseThreadFactory;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final AtomicInteger threadCount;
   public final ThreadFactory delegate;
   public final String namePrefix;
   public final ThreadDefaults uncaughtHandler;
   public final boolean daemon;

   public NamedThreadFactory(BaseThreadFactory delegate, String namePrefix, boolean daemon) {
      // Every factory shares this single handler instance from ThreadDefaults.
      SettingsLoader defaultHandler = ThreadDefaults.DEFAULT_HANDLER;
      this.threadCount = new AtomicInteger();
      this.delegate = delegate;
      this.namePrefix = namePrefix;
      this.uncaughtHandler = defaultHandler;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable r) {
      // The runnable is wrapped together with this factory before the base factory builds the
      // thread.
      Thread thread = this.delegate.newThread(new WatermarkType2(29, this, r));
      // getAndIncrement starts at 0 and gives concurrent callers distinct numbers; the prefix
      // source yields glide-source-thread-0, then glide-source-thread-1.
      thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
      return thread;
   }
}
