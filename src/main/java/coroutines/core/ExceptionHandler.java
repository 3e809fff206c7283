/*
 * A Dispatchable that also reports, through handles, whether it accepts a given Throwable.
 */
package coroutines.core;

public interface ExceptionHandler extends Dispatchable {
   boolean handles(Throwable cause);
}
