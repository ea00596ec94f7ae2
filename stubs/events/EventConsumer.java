/*
 * RxJava's Consumer under the name app.imagetopdf.ui.FontMetricsCodec gives it (kind 0 takes the
 * filter screen's result).
 */
package events;

public interface EventConsumer extends io.reactivex.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
