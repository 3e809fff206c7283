/*
 * An abstract class with no members; subclasses gain only its type.
 */
package coroutines.core;

public abstract class Waiter {
}
