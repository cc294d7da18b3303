package h9;

/**
 * Says whether it still holds.
 */
public interface Condition{
  boolean j();
}
