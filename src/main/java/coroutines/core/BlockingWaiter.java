/*
 * Lets a waiter wake the thread it blocked, using LockSupport.
 */
package coroutines.core;

import java.util.concurrent.locks.LockSupport;

public abstract class BlockingWaiter extends Waiter {
   protected abstract Thread getBlockedThread();

   protected final void unpark() {
      Thread blockedThread = this.getBlockedThread();
      // Skips the unpark when the caller is itself the blocked thread, because that thread is
      // already running.
      if(Thread.currentThread() != blockedThread) {
         Sentinels.nullSentinel();
         LockSupport.unpark(blockedThread);
      }

   }
}
