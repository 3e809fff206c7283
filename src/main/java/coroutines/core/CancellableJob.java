/*
 * A Job that also exposes a CancellationException through getCancellationException.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends Job {
   CancellationException getCancellationException();
}
