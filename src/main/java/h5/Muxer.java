package h5;

/**
 * A muxer whose mode n goes from 1 to 2 when later output is appended.
 */
public class Muxer{
  public int n;
}
