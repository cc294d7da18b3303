package v8;

/**
 * Handles events.
 */
public interface EventHandler{
  void a(Event event);
}
