// Stand-in for a messaging library class (an intent handed to a service), written from this project's calls only.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

/**
 * An intent to process and the task finished when it is done.
 */
public class IntentRequest {
    public final Intent a;
    public final Completion b = new Completion();

    public IntentRequest(Intent a) {
        this.a = a;
    }

    /** A task that ends once. */
    public static class Completion extends CompletableFuture<Object> {

        /** Ends the task with the value unless it has ended already. */
        public boolean d(Object value) {
            return complete(value);
        }
    }
}
