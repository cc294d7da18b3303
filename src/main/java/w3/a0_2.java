package w3;

/**
 * A value handed to o3.s0_2.
 */
public class a0_2{
}
