/*
 * Wraps a Job in a JobWrapper so it can be used as a Handle.
 */
package coroutines.core;

public abstract class JobWrappersKt {
   public static final Handle wrapJob(Job $receiver) {
      return new JobWrapper($receiver);
   }

   public static Handle wrapJob$default(Job parent, int mask, Object marker) {
      // When bit 0 of mask is set, parent becomes null. For example, mask 1 ignores any parent
      // that was passed in.
      if((mask & 1) != 0) {
         parent = null;
      }

      return wrapJob(parent);
   }
}
