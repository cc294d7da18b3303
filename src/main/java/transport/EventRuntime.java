/*
 * Bundles the wall and uptime clocks, the event scheduler, the uploader and an initializer that
 * event logging runs on.
 */
package transport;

import clock.UptimeSource;
import clock.WallTimeSource;
import com.google.firebase.messaging.MetadataRepo;
import scheduling.EventScheduler;
import upload.EventUploader;

/**
 * The clocks, scheduler and uploader that event logging runs on.
 */
public class EventRuntime {
    public final WallTimeSource wallClock;
    public final UptimeSource uptimeClock;
    public final EventScheduler scheduler;
    public final EventUploader uploader;
    public final MetadataRepo initializer;

    /**
     * Stores each argument as given, with no null checks; the fields are final, so the bundle
     * cannot be repointed after construction.
     */
    public EventRuntime(WallTimeSource wallClock, UptimeSource uptimeClock, EventScheduler scheduler,
            EventUploader uploader, MetadataRepo initializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
