// Stand-in for a messaging library class (a loaded font with its metadata), written from this project's calls only.
package com.google.firebase.messaging;

import android.graphics.Typeface;

/**
 * A typeface with its metadata.
 */
public class b0_2 {
    public final Typeface typeface;
    public final Object metadata;

    public b0_2(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
