/*
 * Cancels the job in a CoroutineContext by passing the receiver and the cause straight to
 * CancellationSupport.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public abstract class JobCancellationKt {
   public static final void cancelCoroutine(CoroutineContext $receiver, CancellationException cause) {
      CancellationSupport.cancel($receiver, cause);
   }

   /**
    * mask and marker go unchanged to CancellationSupport, which decides which defaults apply.
    */
   public static void cancelCoroutine$default(CoroutineContext $receiver, CancellationException cause, int mask, Object marker) {
      CancellationSupport.cancel$default($receiver, cause, mask, marker);
   }
}
