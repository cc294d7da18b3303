package app.holder;

/**
 * Rewrites events before they are logged.
 */
public interface EventTransformer {
}
