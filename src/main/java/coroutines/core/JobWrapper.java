/*
 * A ChildHandleNode over the given parent job; it adds nothing else of its own.
 */
package coroutines.core;

final class JobWrapper extends ChildHandleNode {
   JobWrapper(Job parent) {
      super(parent);
   }
}
