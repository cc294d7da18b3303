package n8;

/**
 * The future of a task run on a pool.
 */
public class i extends i1.h_2{
}
