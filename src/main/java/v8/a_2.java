package v8;

/**
 * An event.
 */
public class a_2{
}
