// Stand-in for a messaging library class, written from this project's calls only.
package com.google.firebase.messaging;

import android.graphics.Typeface;

/**
 * A typeface with its metadata; in its provider role it provides itself.
 */
public class MetadataRepo {
    public final Typeface typeface;
    public final Object metadata;

    public MetadataRepo() {
        this(null, null);
    }

    public MetadataRepo(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }

    public Object get() {
        return this;
    }
}
