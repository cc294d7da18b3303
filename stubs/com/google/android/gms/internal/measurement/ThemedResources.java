// Stand-in for a Play services library class (a themed resources loader), written from this project's calls only.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Loads resources through a context's theme.
 */
public final class ThemedResources {

    private ThemedResources() {
    }

    public static ColorStateList f(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static Drawable h(Context context, int id) {
        return context.getDrawable(id);
    }
}
