/* Stand-in for Firebase, which no registry here serves in a form that runs without Google services: it sends nothing. */
package com.google.firebase.messaging.reporting;

/** A messaging delivery event, as logged; it holds no event here. */
public final class MessagingClientEventExtension {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
