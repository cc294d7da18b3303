package h5;

/**
 * A muxer whose mode n goes from 1 to 2 when later output is appended.
 */
public class e1_2{
  public int n;
}
