package app.core;

/**
 * The default settings shared by every service.
 */
public final class ServiceDefaults {
    public static final ServiceDefaults INSTANCE = new ServiceDefaults();

    private ServiceDefaults() {
    }
}
