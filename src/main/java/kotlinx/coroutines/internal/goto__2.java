/*
 * A NextNode whose blocks run one at a time, in submission order, on one daemon thread. It names
 * itself as its own next node, and if__4 is the only instance, since the constructor is private.
 */
package kotlinx.coroutines.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import coroutines.core.NextNode;
import coroutines.core.RootNode;
import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for the main thread of the program that hosts this library: every block runs, in
 * order, on one daemon thread of its own.
 */
public final class goto__2 extends NextNode {
   public static final NextNode if__4 = new goto__2();
   private final Executor thread = Executors.newSingleThreadExecutor(RootNode.DAEMON);

   private goto__2() {
   }

   @Override
   public NextNode getNextNode() {
      return this;
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      this.thread.execute(block);
   }
}
