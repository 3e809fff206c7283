/*
 * Cancels whatever job a context holds under Job.Key, with the given cause. A context without a
 * job is left alone, and a null cause is passed on for the job to replace with its default.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public abstract class CancellationSupport {
   public static final void cancel(CoroutineContext context, CancellationException cause) {
      Job job = context.get(Job.Key);
      if(job != null) {
         job.cancel(cause);
      }
   }

   public static void cancel$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
      // Bit 0 of mask replaces cause with null.
      if((mask & 1) != 0) {
         cause = null;
      }

      cancel(context, cause);
   }
}
