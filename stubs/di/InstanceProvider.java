/*
 * Stand-in for the dependency-injection runtime's provider (javax.inject.Provider, as Dagger's
 * generated code uses it) under the name the app's DI classes import: it hands out an instance.
 */
package di;

public interface InstanceProvider {
    Object get();
}
