package o3;

/**
 * Takes a w3.a0_2.
 */
public interface s0_2{
  void C(w3.a0_2 value);
}
