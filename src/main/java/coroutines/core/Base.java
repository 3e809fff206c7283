/*
 * An empty abstract base type that gives subclasses nothing but the type itself.
 */
package coroutines.core;

public abstract class Base {
}
