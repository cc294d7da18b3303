package z7;

/**
 * A task whose result is set from outside.
 */
public class SettableTask extends i1.ResultFuture{
}
