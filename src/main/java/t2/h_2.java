package t2;

/**
 * Takes one value.
 */
public interface h_2{
  void accept(Object value);
}
