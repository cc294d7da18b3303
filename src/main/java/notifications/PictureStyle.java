package notifications;

import android.graphics.drawable.Icon;
import androidx.core.graphics.drawable.IconCompat;

/**
 * A notification style that shows a large picture.
 */
public class PictureStyle {
    public IconCompat pictureIcon;
    /** The large icon shown while expanded; it replaces the builder's only when largeIconSet. */
    public Icon largeIcon;
    public boolean largeIconSet;
}
