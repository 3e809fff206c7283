/*
 * Starts coroutines as jobs. launch merges the provider's context with the given one, makes sure a
 * Node dispatches, builds a Coroutine and starts it according to the mode. launchSuspend runs a
 * block beneath the caller's job and hands back its value. A Coroutine is at once the job, the
 * block's receiver and the block's completion, so the block's end reaches resumeWith. The done and
 * suspended flags, both guarded by the coroutine's lock, decide whether the value is returned
 * directly or passed to the caller later.
 */
package coroutines.core;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public abstract class LaunchSupport {
   public static final Job launch(ContextProvider $receiver, CoroutineContext context, StartMode start, Function2 block) {
      CoroutineContext combined = $receiver.getContext().plus(context);
      // dispatchStart casts the interceptor to Node, so any other interceptor, or none, is
      // replaced by the root node.
      if(!(combined.get(ContinuationInterceptor.Key) instanceof Node)) {
         combined = combined.plus(CoroutineSingletons.getRoot());
      }

      // Only LAZY starts inactive. The other modes are active from creation, so a cancel before
      // their turn is seen by dispatchStart.
      Coroutine coroutine = new Coroutine(combined, start != StartMode.LAZY, block, null);
      // LaunchTest expects DEFAULT to dispatch, ATOMIC to run even when cancelled first,
      // UNDISPATCHED to run in the calling thread, and LAZY to wait for start().
      switch(StartModeMapping.$EnumSwitchMapping$0[start.ordinal()]) {
      case 1:
         coroutine.dispatchStart(false);
         break;
      case 2:
         coroutine.dispatchStart(true);
         break;
      case 3:
         // Runs the block in this thread before launch returns.
         coroutine.body.resumeWith(Unit.INSTANCE);
      }

      return coroutine;
   }

   /**
    * Mask bit 0 replaces context with the empty context, and bit 1 replaces start with DEFAULT.
    * With mask 3 both passed values are ignored, even nulls.
    */
   public static Job launch$default(ContextProvider $receiver, CoroutineContext context, StartMode start, Function2 block, int mask, Object marker) {
      if((mask & 1) != 0) {
         context = EmptyCoroutineContext.INSTANCE;
      }

      if((mask & 2) != 0) {
         start = StartMode.DEFAULT;
      }

      return launch($receiver, context, start, block);
   }

   /**
    * Runs block as a child of the caller's job, in the caller's context plus context, and gives
    * its value to the caller: returned at once when the block has ended by then, else passed to
    * completion later.
    */
   public static final Object launchSuspend(CoroutineContext context, Function2 block, Continuation completion) {
      CoroutineContext callerContext = completion.getContext();
      Coroutine coroutine = new Coroutine(callerContext.plus(context), true, block, completion);
      // The same interceptor on both sides, including none on both, means the block would run
      // where the caller already is, so it starts in place.
      if(coroutine.context.get(ContinuationInterceptor.Key) == callerContext.get(ContinuationInterceptor.Key)) {
         coroutine.body.resumeWith(Unit.INSTANCE);
      } else {
         coroutine.dispatchStart(false);
      }

      // resumeWith sets done under this same lock, so exactly one path delivers the value: this
      // return, or a later resume of completion.
      synchronized(coroutine) {
         if(!coroutine.done) {
            coroutine.suspended = true;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
         }
      }

      // A failed block rethrows here; a successful one returns its value as it is.
      ResultKt.throwOnFailure(coroutine.result);
      return coroutine.result;
   }

   /**
    * A launched coroutine: its own job, the receiver of its block and the block's completion.
    */
   private static final class Coroutine extends JobNode implements ContextProvider, Continuation {
      /**
       * The parent context plus this coroutine, which takes the place of the parent's job under
       * Job.Key.
       */
      final CoroutineContext context;
      final Continuation body;
      /**
       * Null for launch; for launchSuspend, the completion passed to it.
       */
      private final Continuation caller;
      /**
       * done, suspended and result are read and written under the coroutine's lock, and result
       * stays null until the block ends.
       */
      boolean done;
      boolean suspended;
      Object result;

      Coroutine(CoroutineContext parentContext, boolean active, Function2 block, Continuation caller) {
         super(active);
         // Must be set before body is made, since body takes this coroutine as its completion and
         // reads its context from here.
         this.context = parentContext.plus(this);
         this.caller = caller;
         // The parent is the job the context held before this coroutine was added; with no such
         // job there is no parent link.
         this.initParentJob(parentContext.get(Job.Key));
         // Not intercepted: resuming body runs the block in the current thread, so choosing the
         // thread is left to dispatchStart.
         this.body = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
      }

      /**
       * Hands the start to the context's node; unless atomic, a job cancelled before its turn
       * ends with its cancellation and the block does not run.
       */
      void dispatchStart(boolean atomic) {
         ((Node)this.context.get(ContinuationInterceptor.Key)).dispatch(this.context, () -> {
            // An atomic start runs the block even of a job that was cancelled.
            if(atomic || this.isActive()) {
               this.body.resumeWith(Unit.INSTANCE);
            } else {
               // Completes with the cancellation without running the block. end finds the state
               // already final and leaves it.
               this.resumeWith(ResultKt.createFailure(this.getCancellationException()));
            }
         });
      }

      @Override
      public CoroutineContext getContext() {
         return this.context;
      }

      @Override
      public void resumeWith(Object result) {
         // Ends the job first, so children are cancelled and failures reported before the caller
         // can see the result.
         this.end(result, result instanceof Result.Failure?((Result.Failure)result).exception:null);
         synchronized(this) {
            this.done = true;
            this.result = result;
            // launchSuspend has not yet given up, so it reads result itself.
            if(!this.suspended) {
               return;
            }
         }

         // Resumes through the caller's interceptor when it has one, so the caller goes on in its
         // own dispatcher; for example, a caller on the root node is resumed from a root-node
         // thread.
         ContinuationInterceptor interceptor = this.caller.getContext().get(ContinuationInterceptor.Key);
         (interceptor != null?interceptor.interceptContinuation(this.caller):this.caller).resumeWith(result);
      }

      @Override
      public boolean start() {
         // Passes only for a LAZY coroutine that has not started, whose block is then dispatched
         // as in DEFAULT.
         if(!super.start()) {
            return false;
         } else {
            this.dispatchStart(false);
            return true;
         }
      }

      /**
       * A launched coroutine is scoped; one that launchSuspend runs gives its failure to its caller.
       */
      @Override
      public boolean isScoped() {
         // A coroutine run by launchSuspend is not scoped, so end neither reports its failure nor
         // asks its parent.
         return this.caller == null;
      }
   }
}
