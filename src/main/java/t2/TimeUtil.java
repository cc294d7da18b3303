package t2;

/**
 * Time conversions that keep the unset and end-of-source markers.
 */
public final class TimeUtil{
  static long convert(long time,long multiply,long divide){
    return time==-9223372036854775807L||time==Long.MIN_VALUE?time:time*multiply/divide;
  }
  /** Milliseconds to microseconds. */
  public static long Q(long ms){
    return convert(ms,1000,1);
  }
  /** Microseconds to milliseconds. */
  public static long d0(long us){
    return convert(us,1,1000);
  }
}
