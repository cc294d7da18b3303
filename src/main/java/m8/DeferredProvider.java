package m8;

/**
 * A provider given later, once: b is d until then, and a waits for it.
 */
public class DeferredProvider{
  public static final provider.Provider d=()->null;
  public g6.ProviderHandler a;
  public volatile provider.Provider b=d;
}
