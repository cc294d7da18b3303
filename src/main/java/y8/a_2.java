package y8;

/**
 * Provides a value.
 */
public interface a_2{
  Object get();
}
