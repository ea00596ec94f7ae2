package app.tasks;

import java.util.concurrent.Callable;

/** Background work that gives one result (the watermark screens' rendering). */
public interface ResultCallable extends Callable<Object> {
}
