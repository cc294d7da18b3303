// Stand-in for a messaging library class, written from this project's calls only.
package com.google.firebase.messaging;

/**
 * In its provider role it provides itself.
 */
public class b0_2 {

    public b0_2() {
    }

    public Object get() {
        return this;
    }
}
