/*
 * Exposes the Throwable carried by a failed outcome.
 */
package coroutines.core;

public interface Failure {
   Throwable getException();
}
