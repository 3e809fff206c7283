/*
 * A job state: whether it is active, and the StateNode it holds, which may be null.
 */
package coroutines.core;

public interface State {
   boolean isActive();

   StateNode getNode();
}
