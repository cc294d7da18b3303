package g6;

/**
 * Waits for a provider.
 */
public interface a_2{
  /** Called once with the provider that was given. */
  void a(y8.a_2 provider);
}
