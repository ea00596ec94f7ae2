package listener;

import app.brush.touch.MultiTouchHandler;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for RasmView's scale listener (RasmView is not served), as app.brush.touch.MultiTouchHandler hands it to
 * its scale detector: each factor scales the handler's matrix about the fingers' midpoint.
 */
public final class ScaleListener implements Function1<Object, Object> {
    private final MultiTouchHandler handler;

    public ScaleListener(MultiTouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object invoke(Object factor) {
        float scale = ((Number) factor).floatValue();
        handler.transformMatrix.postScale(scale, scale, handler.midPoint.x, handler.midPoint.y);
        return kotlin.Unit.INSTANCE;
    }
}
