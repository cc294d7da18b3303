package j9;

/**
 * Supplies a result.
 */
public interface t_2{
  Object a();
}
