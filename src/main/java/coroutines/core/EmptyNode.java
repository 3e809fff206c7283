/*
 * The constructor is private, so INSTANCE is the only instance. dispatch returns only after the
 * block has finished or thrown.
 */
package coroutines.core;

import kotlin.coroutines.CoroutineContext;

/**
 * Runs each block at once, in the calling thread.
 */
public final class EmptyNode extends Node {
   public static final EmptyNode INSTANCE = new EmptyNode();

   private EmptyNode() {
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      block.run();
   }
}
