package g6;

/**
 * Waits for a provider.
 */
public interface ProviderHandler{
  /** Called once with the provider that was given. */
  void a(provider.Provider provider);
}
