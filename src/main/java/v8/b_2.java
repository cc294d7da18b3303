package v8;

/**
 * Handles events.
 */
public interface b_2{
  void a(a_2 event);
}
