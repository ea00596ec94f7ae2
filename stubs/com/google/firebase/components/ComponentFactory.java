/* Stand-in for Firebase's component runtime, which no registry here serves in a form that runs without Google services. */
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
