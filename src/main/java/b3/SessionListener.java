package b3;

/**
 * Hears about an RTSP session.
 */
public interface SessionListener{
  /** The session failed. */
  void f(String message,Throwable cause);

  /** Playback started at startUs with the timings of the tracks. */
  void d(long startUs,b8.ImmutableList trackTimings);
}
