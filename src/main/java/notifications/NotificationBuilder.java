/*
 * Wraps a platform Notification.Builder, setting a large icon and a big-picture style before build
 * produces the notification.
 */
package notifications;

import android.app.Notification;
import android.graphics.Bitmap;

/**
 * Builds a notification.
 */
public class NotificationBuilder {
    private final Notification.Builder builder;

    /** Wraps a platform builder that already holds the notification's content. */
    public NotificationBuilder(Notification.Builder builder) {
        this.builder = builder;
    }

    public void setLargeIcon(Bitmap icon) {
        builder.setLargeIcon(icon);
    }

    public void setStyle(PictureStyle style) {
        // Each call makes a new style, so the most recent setStyle is the one the builder keeps.
        Notification.BigPictureStyle big = new Notification.BigPictureStyle();
        if (style.pictureIcon != null) {
            big.bigPicture(style.pictureIcon.bitmap);
        }
        // The flag decides, so the large icon is passed even when it is null.
        if (style.largeIconSet) {
            big.bigLargeIcon(style.largeIcon);
        }
        builder.setStyle(big);
    }

    public Notification build() {
        return builder.build();
    }
}
