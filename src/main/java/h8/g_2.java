package h8;

/**
 * An app whose plugins hold constants.
 */
public class g_2{
}
