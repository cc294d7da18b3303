/*
 * Holds one app's state store, feature config and event log, each created with the runtime, plus
 * its app id. The static checks throw IllegalStateException when passed a null component.
 */
package measurement;

/**
 * The analytics components of one app.
 */
public final class AnalyticsRuntime {
    public final PersistedState store = new PersistedState();
    public final FeatureConfig config = new FeatureConfig();
    public final EventLog log = new EventLog();
    private final String appId;

    public AnalyticsRuntime(String appId) {
        this.appId = appId;
    }

    /**
     * Returns this same runtime, not a copy.
     */
    public AnalyticsRuntime identity() {
        return this;
    }

    public String appId() {
        return appId;
    }

    public static void checkInitialized(PersistedState state) {
        if (state == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkActive(EventLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
