package j9;

/**
 * Supplies a result.
 */
public interface ResultSupplier{
  Object a();
}
