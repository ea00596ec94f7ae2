/*
 * Bundles several small behaviours, chosen by the kind number given at construction, which
 * defaults to 1. As a sticker touch listener it acts on lift for kinds 0 and 1, removing or
 * horizontally flipping the sticker read from stickerView.o, and on move for kind 2 and other
 * kinds, rotating or scaling that sticker about stickerView.r. As a consumer it ignores values for
 * kinds 7 and 18 and otherwise treats the value as a Throwable reported to RxJava's global error
 * handler. toString gives fixed names for six kinds.
 */
package app.sticker;

import android.util.Log;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

import io.reactivex.exceptions.OnErrorNotImplementedException;

public final class StickerAction implements StickerTouchListener, io.reactivex.functions.Consumer, Pa.a_2 {
    public final int kind;

    public StickerAction() { kind = 1; }
    public StickerAction(int kind) { this.kind = kind; }

    public void onDown(StickerView view, MotionEvent event) {}

    public void onUp(StickerView view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                // Removes the sticker read from o when A contains it; otherwise only a debug line
                // is logged and the view is not redrawn.
                final var stickerView = view;
                var currentSticker = stickerView.o;
                if (!stickerView.A.contains(currentSticker)) {
                    Log.d("StickerView", "remove: the sticker is not in this StickerView");
                } else {
                    // Remove the current sticker from the sticker list
                    stickerView.A.remove(currentSticker);
                    // o is cleared only if it still holds the removed sticker.
                    if (stickerView.o == currentSticker) {
                        stickerView.o = null;
                    }
                    stickerView.invalidate();
                }

                return;
            }
            case 1: {
                final var stickerView = view;
                Sticker sticker = stickerView.o;
                if (sticker != null) {
                    // The pivot is the sticker's own centre in local coordinates and is written
                    // into r; for a 100x50 sticker it is (50,25).
                    stickerView.r.set(sticker.getWidth() * 1.0F / 2, sticker.getHeight2() * 1.F / 2);
                    // preScale applies the mirror before the existing transform, so the sticker
                    // flips about its own vertical centre line wherever it sits; toggling the flag
                    // keeps getCornerPoints in step with the matrix.
                    sticker.matrix.preScale(-1.0F, 1.0F, stickerView.r.x, stickerView.r.y);
                    sticker.flippedHorizontally = !sticker.flippedHorizontally;
                    stickerView.invalidate();
                }

                return;
            }
            case 2: {
                view.getOnStickerOperationListener();
                return;
            }
            default: {
                view.getOnStickerOperationListener();
                return;
            }
        }

    }
    public void onMove(StickerView view, MotionEvent event) {
        switch (kind) {
            case 0:
            // Kinds 0 and 1 act only on lift.
            case 1: {
                return;
            }
            case 2: {
                final var stickerView = view;
                if (stickerView.o != null) {
                    float angle = StickerView.d(
                            stickerView.r.x,
                            stickerView.r.y,
                            event.getX(),
                            event.getY());
                    // t is reset from k on every move, so each rotation replaces the previous
                    // move's rotation instead of adding to it; the angle applied is the value of
                    // StickerView.d for r and the touch point, minus v.
                    stickerView.t.set(stickerView.k);
                    stickerView.t
                            .postRotate(angle - stickerView.v,
                                    stickerView.r.x,
                                    stickerView.r.y);
                    Sticker currentSticker = stickerView.o;
                    currentSticker.setMatrix(stickerView.t);
                }
                return;
            }
            default: {
                final var stickerView = view;
                if (stickerView.o != null) {
                    var newDistance =
                            StickerView.b(
                                    stickerView.r.x,
                                    stickerView.r.y,
                                    event.getX(),
                                    event.getY());

                    // t is reset from k as for rotation; the factor is the value of StickerView.b
                    // divided by u, so 150 with u of 100 scales k by 1.5 about r.
                    stickerView.t.set(stickerView.k);
                    var scaleFactor = newDistance / stickerView.u;

                    stickerView.t
                            .postScale(scaleFactor, scaleFactor,
                                    stickerView.r.x,
                                    stickerView.r.y);
                    Sticker currentSticker = stickerView.o;
                    currentSticker.setMatrix(stickerView.t);
                }
                return;
            }
        }
    }

    /**
     * Kinds 9, 13, 20 and any kind not listed cast the value to Throwable and pass it to
     * handleError, so a value of another type fails with ClassCastException.
     */
    @Override
    public void accept(Object o) {
        switch (kind) {
            case 7:
                break;
            case 9:
                handleError((Throwable) o);
                break;
            case 12:
                com.documentreader.docxreader.xs.fc.hssf.formula.a_2.w(o);
                switch (kind) {
                    case 12:
                        throw null;
                    default:
                        throw null;
                }
            case 13:
                handleError((Throwable) o);
                return;
            // Kind 20 reports the error, then falls into kind 18's return.
            case 20:
                handleError((Throwable) o);
                // falls through
            case 18:
                return;
            case 23:
                com.documentreader.docxreader.xs.fc.hssf.formula.a_2.w(o);
                switch (kind) {
                    case 12:
                        throw null;
                    default:
                        throw null;
                }
            default:
                handleError((Throwable) o);
                return;
        }
    }

    /**
     * Kinds 9 and 20 pass the error straight to the RxJava 2 and RxJava 3 global handlers; kind 13
     * wraps it first in RxJava 2's OnErrorNotImplementedException, and every other kind wraps it
     * in the RxJava 3 one.
     */
    public void handleError(Throwable error) {
        switch (kind) {
            case 9:
                io.reactivex.plugins.RxJavaPlugins.onError(error);
                return;
            case 13:
                // A null error is replaced by a NullPointerException as the cause, so the wrapper
                // always has one; the message then contains the text null.
                io.reactivex.plugins.RxJavaPlugins.onError(new OnErrorNotImplementedException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " +
                                error, error == null ? new NullPointerException() : error));
                return;
            case 20:
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error);
                return;
            default:
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException(
                        "The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | " +
                                error, error == null ? new NullPointerException() : error));
                return;
        }
    }

    @Override
    public String toString() {
        // Kinds 6 and 17, 7 and 18, and 11 and 22 share names; any other kind falls back to
        // Object's default.
        switch (kind) {
            case 6:
                return "EmptyAction";
            case 7:
                return "EmptyConsumer";
            case 11:
                return "IdentityFunction";
            case 17:
                return "EmptyAction";
            case 18:
                return "EmptyConsumer";
            case 22:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

}
