/*
 * A dispatcher over any Executor. dispatch only submits the block, so order, parallelism and the
 * thread used all come from the executor.
 */
package coroutines.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadFactory;

import kotlin.coroutines.CoroutineContext;

/**
 * Runs each block on its executor.
 */
public class RootNode extends Node {
   /**
    * Makes daemon threads, so that pools of them do not keep the program running.
    */
   public static final ThreadFactory DAEMON = block -> {
      Thread thread = new Thread(block);
      thread.setDaemon(true);
      return thread;
   };
   private final Executor executor;

   public RootNode(Executor executor) {
      this.executor = executor;
   }

   public static RootNode create() {
      // The common pool is shared by the whole JVM, so blocks queued here compete with any other
      // users of it.
      return new RootNode(ForkJoinPool.commonPool());
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      this.executor.execute(block);
   }
}
