package h9;

/**
 * Says whether it still holds.
 */
public interface e_2{
  boolean j();
}
