/*
 * Anything that can be dispatched with a single call that takes no arguments.
 */
package coroutines.core;

public interface Dispatchable {
   void dispatch();
}
