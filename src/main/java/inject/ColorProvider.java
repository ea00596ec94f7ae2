/*
 * An InstanceProvider with no added members, used as the input type of ScopedProvider.of.
 */
package inject;

import di.InstanceProvider;

public interface ColorProvider extends InstanceProvider {
}
