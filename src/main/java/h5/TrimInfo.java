package h5;

/**
 * Trim details: a the media duration and c the trim start, in microseconds.
 */
public class TrimInfo{
  public long a;
  public long c;
}
