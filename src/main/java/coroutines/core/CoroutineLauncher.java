/*
 * Static entry points that pass every call to LaunchSupport unchanged. They either start a Job
 * from a ContextProvider with a given context and start mode, or run a block in a context from
 * suspending code.
 */
package coroutines.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineLauncher {
   public static final Job launch(ContextProvider $receiver, CoroutineContext context, StartMode start, Function2 block) {
      return LaunchSupport.launch($receiver, context, start, block);
   }

   /**
    * mask and marker are passed through as they are, and LaunchSupport decides which defaults they
    * select.
    */
   public static Job launch$default(ContextProvider $receiver, CoroutineContext context, StartMode start, Function2 block, int mask, Object marker) {
      return LaunchSupport.launch$default($receiver, context, start, block, mask, marker);
   }

   public static final Object launchSuspend(CoroutineContext context, Function2 block, kotlin.coroutines.Continuation completion) {
      return LaunchSupport.launchSuspend(context, block, completion);
   }
}
