package z7;

/**
 * A task whose result is set from outside.
 */
public class i extends i1.h_2{
}
