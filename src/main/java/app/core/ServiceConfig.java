package app.core;

/**
 * A service's configuration.
 */
public class ServiceConfig {
}
