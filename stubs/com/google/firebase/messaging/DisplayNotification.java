// Stand-in for a messaging library class (the notification to show and its tag), written from this project's calls only.
package com.google.firebase.messaging;

import android.app.Notification;
import android.os.SystemClock;
import android.text.TextUtils;
import notifications.NotificationBuilder;
import params.ParamsHolder;

/**
 * A notification builder (a) and the tag to post it under (b).
 */
public final class DisplayNotification {
    public final Object a;
    public final Object b;

    private DisplayNotification(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Builds the notification from the message's title, body and channel. The message's tag is
     * used when it has one, otherwise a tag unique to this moment.
     */
    public static DisplayNotification a(FirebaseMessagingService service, ParamsHolder params) {
        Notification.Builder builder = new Notification.Builder(service, params.getString("gcm.n.android_channel_id"))
                .setContentTitle(params.getString("gcm.n.title"))
                .setContentText(params.getString("gcm.n.body"))
                .setSmallIcon(service.getApplicationInfo().icon);
        String tag = params.getString("gcm.n.tag");
        if (TextUtils.isEmpty(tag)) {
            tag = "FCM-Notification:" + SystemClock.uptimeMillis();
        }
        return new DisplayNotification(new NotificationBuilder(builder), tag);
    }
}
