/*
 * Shared singleton factory that ignores the component container and returns a new ElementView on
 * each create call.
 */
package app.firebase.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class DefaultComponentFactory implements ComponentFactory {
  public static final DefaultComponentFactory INSTANCE = new DefaultComponentFactory();

  @Override
  public final Object create(final ComponentContainer componentContainer) {
    return new ElementView();
  }
}
