/*
 * Wraps a Class so instance checks go through isInstance, which is false for null values.
 */
package reflect;

/**
 * A reference to a class.
 */
public final class ClassRef {
    public final Class<?> javaClass;

    public ClassRef(Class<?> javaClass) {
        this.javaClass = javaClass;
    }

    public boolean isInstance(Object value) {
        return javaClass.isInstance(value);
    }
}
