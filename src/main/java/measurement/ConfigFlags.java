package measurement;

/**
 * Analytics configuration flags and their values.
 */
public final class ConfigFlags {
    // Whether trigger registration errors are told apart (retriable, drop, back-off).
    public static final ConfigFlags CLASSIFY_TRIGGER_ERRORS = new ConfigFlags(true);
    // The largest back-off, in seconds, before trigger registration stops retrying on its own.
    public static final ConfigFlags MAX_TRIGGER_BACKOFF = new ConfigFlags(8);

    public volatile Object value;

    public ConfigFlags(Object value) {
        this.value = value;
    }

    /** The same value for every app. */
    public Object get(String appId) {
        return value;
    }
}
