package b3;

/**
 * Hears about an RTSP session.
 */
public interface g_2{
  /** The session failed. */
  void f(String message,Throwable cause);

  /** Playback started at startUs with the timings of the tracks. */
  void d(long startUs,b8.l0_2 trackTimings);
}
