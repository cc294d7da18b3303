// Stand-in for a messaging library class, written from this project's calls only.
package com.google.firebase.messaging;

import android.graphics.Typeface;

/**
 * A typeface with its metadata; in its provider role it provides itself.
 */
public class b0_2 {
    public final Typeface typeface;
    public final Object metadata;

    public b0_2() {
        this(null, null);
    }

    public b0_2(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public Object get() {
        return this;
    }
}
