package com.dranoren.digitalsignaturemaker;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

/** The path a user takes: opens a screen as the program does, taps its views and follows the screen they start. */
public final class UserPath {
    private UserPath() {
    }

    /** Creates, starts and resumes the screen with the intent, then runs what its start posted. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the view and returns the intent of the screen that the tap starts. */
    public static Intent tap(Activity from, int viewId) {
        View view = from.findViewById(viewId);
        assertNotNull("no view " + viewId + " on " + from.getClass().getSimpleName(), view);
        view.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("the tap started no screen", next);
        return next;
    }

    /**
     * Taps the first tappable row of a list (a RecyclerView, such as the dashboard's tiles R.id.recyclerview) that shows the
     * text, as its adapter binds it, and returns the intent of the screen that the tap starts (null if none).
     */
    public static Intent tapItem(Activity from, int listId, String text) {
        RecyclerView list = from.findViewById(listId);
        assertNotNull("no list " + listId + " on " + from.getClass().getSimpleName(), list);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            if (holder.itemView.hasOnClickListeners() && shows(holder.itemView, text)) {
                holder.itemView.performClick();
                idle();
                return shadowOf(from).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row shows '" + text + "'");
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the screen that an intent names, as the system would after startActivity. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent next) throws ClassNotFoundException {
        assertNotNull("no screen named by " + next, next.getComponent());
        return open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
    }

    /** The first view of the given type in the tree under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper's due tasks and those due within the given seconds (background results post to it). */
    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Idles the main looper until the condition holds, as background work posts its results to it (at most a minute). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        for (idle(); !condition.getAsBoolean(); idle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(25);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Holds the work sent to the io scheduler (renders), to be run in the order that the test gives, until RxJavaPlugins.reset(). */
    public static List<Runnable> holdIo() {
        List<Runnable> held = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(held::add));
        return held;
    }

    /**
     * Slides the bar down from one value to another a step at a time, each step starting a render; the render of the last
     * value ends first and the older ones after it. Returns what the screen kept when only the last had ended.
     */
    public static <T> T sweepDown(SeekBar bar, int from, int to, Supplier<T> kept) {
        List<Runnable> renders = holdIo();
        try {
            for (int value = from; value >= to; value--) {
                bar.setProgress(value);
            }
            renders.remove(renders.size() - 1).run();
            idle();
            T last = kept.get();
            renders.forEach(Runnable::run);
            idle();
            return last;
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
