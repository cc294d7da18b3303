package q2;

/**
 * Builds a clipping: a start, b clip start and c clip end.
 */
public final class ClippingBuilder{
  public long a;
  public long b;
  public long c;
}
