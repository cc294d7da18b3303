package h8;

/**
 * An app whose plugins hold constants.
 */
public class FirebaseApp{
}
