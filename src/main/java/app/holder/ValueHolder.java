package app.holder;

/**
 * One node of a named value chain; next links the following node.
 */
public class ValueHolder {
    public final int kind;
    public Object value;
    public Object next;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
