package g6;

/**
 * Waits for a provider.
 */
public interface a_2{
}
