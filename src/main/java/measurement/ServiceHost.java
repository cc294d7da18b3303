package measurement;

/**
 * The host that runs the analytics service.
 */
public class ServiceHost {
}
