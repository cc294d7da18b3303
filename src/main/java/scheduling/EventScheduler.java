package scheduling;

/**
 * Schedules logged events for sending.
 */
public interface EventScheduler {
}
