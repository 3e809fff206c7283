/*
 * Base class for dispatchers. Being keyed as the ContinuationInterceptor, a node is what Kotlin
 * asks to intercept continuations in its context. The returned wrapper turns every resume into a
 * call to dispatch, so a subclass chooses the thread by implementing dispatch alone.
 */
package coroutines.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

/**
 * A dispatcher: a coroutine resumed in a context holding this node goes on where dispatch runs it.
 */
public abstract class Node extends AbstractCoroutineContextElement implements ContinuationInterceptor {
   public Node() {
      super(ContinuationInterceptor.Key);
   }

   public abstract void dispatch(CoroutineContext context, Runnable block);

   @Override
   public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
      return new Continuation<T>() {
         @Override
         public CoroutineContext getContext() {
            return continuation.getContext();
         }

         @Override
         public void resumeWith(Object result) {
            // The result is captured before dispatching, so a resume run later on another thread
            // still delivers it.
            Node.this.dispatch(continuation.getContext(), () -> continuation.resumeWith(result));
         }
      };
   }

   @Override
   public void releaseInterceptedContinuation(Continuation<?> continuation) {
   }
}
