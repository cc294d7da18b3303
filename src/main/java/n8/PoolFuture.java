package n8;

/**
 * The future of a task run on a pool.
 */
public class PoolFuture extends i1.ResultFuture{
}
