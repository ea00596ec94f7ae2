/*
 * Wraps a provider so that its get runs at most once, and every later call returns the cached
 * result. Double-checked locking over volatile fields keeps this correct across threads. A
 * sentinel marks the not-yet-created state, so a null result is cached like any other value.
 */
package inject;

import di.InstanceProvider;

public final class ScopedProvider implements InstanceProvider {
    /**
     * Compared by identity to tell "not created yet" apart from every real value, null included.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile InstanceProvider provider;
    public volatile Object instance;

    public static InstanceProvider of(ColorProvider provider) {
        // A provider that is already scoped is returned as is, so it is never wrapped twice.
        if ((Object) provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider instance = new ScopedProvider();
        instance.instance = UNINITIALIZED;
        instance.provider = provider;
        return instance;
    }

    @Override // di.InstanceProvider
    public final Object get() {
        // Double-checked lazy creation of the single instance
        Object result = this.instance;
        // Fast path: once created, the instance is read without locking, and volatile makes the
        // stored value visible to other threads.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                Object inEx = UNINITIALIZED;
                if (result == inEx) {
                    // The provider may call back into this get on the same thread, because the
                    // lock is reentrant, and that call can store an instance before this one
                    // returns.
                    result = this.provider.get();
                    Object previousInnerResult = this.instance;
                    // A recursive call that stored a different object would leave two instances,
                    // so this fails; getting the same object back is accepted.
                    if (previousInnerResult != inEx && previousInnerResult != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + previousInnerResult + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the provider lets it be garbage collected; after this, get never
                    // reaches it again.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
