/*
 * Holds the five parts a service is built from as final fields set once by the constructor.
 */
package app.core;

import measurement.SizedCache;
import measurement.SizedRegistry;
import provider.Provider;

/**
 * The parts a service is built from.
 */
public final class ServiceBundle {
    public final SizedCache cache;
    public final SizedRegistry registry;
    /**
     * ServiceDefaults can only be its single INSTANCE or null, because its constructor is private.
     */
    public final ServiceDefaults defaults;
    public final ServiceConfig config;
    public final Provider provider;

    public ServiceBundle(SizedCache cache, SizedRegistry registry, ServiceDefaults defaults, ServiceConfig config, Provider provider) {
        this.cache = cache;
        this.registry = registry;
        this.defaults = defaults;
        this.config = config;
        this.provider = provider;
    }
}
