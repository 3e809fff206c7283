/*
 * Runs coroutines through CoroutineLauncher on real threads, waiting on futures for at most five
 * seconds. record builds a block that completes a future with the thread it ran on. threadOf finds
 * the thread a node runs blocks on. holdNext occupies NEXT's thread until its latch is counted
 * down, so blocks sent there wait behind it.
 */
package coroutines.core;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import org.junit.jupiter.api.Test;

class LaunchTest {
   static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;
   static final Node NEXT = CoroutineSingletons.getNextNodeSingleton();

   static Function2 record(CompletableFuture<Thread> ran) {
      return (receiver, completion) -> ran.complete(Thread.currentThread());
   }

   static Thread threadOf(Node node) throws Exception {
      CompletableFuture<Thread> ran = new CompletableFuture<>();
      node.dispatch(EMPTY, () -> ran.complete(Thread.currentThread()));
      return ran.get(5, SECONDS);
   }

   static CountDownLatch holdNext() {
      CountDownLatch busy = new CountDownLatch(1);
      // assertDoesNotThrow wraps await, because await throws a checked InterruptedException that a
      // Runnable cannot.
      NEXT.dispatch(EMPTY, () -> assertDoesNotThrow(() -> busy.await(5, SECONDS)));
      return busy;
   }

   @Test
   void startModes() throws Exception {
      CompletableFuture<Thread>[] ran = new CompletableFuture[] {new CompletableFuture<>(), new CompletableFuture<>(), new CompletableFuture<>()};
      CoroutineLauncher.launch(() -> EMPTY, EMPTY, StartMode.DEFAULT, record(ran[0]));
      CoroutineLauncher.launch(() -> EMPTY, EMPTY, StartMode.UNDISPATCHED, record(ran[1]));
      // UNDISPATCHED has already run the block before launch returned.
      assertSame(Thread.currentThread(), ran[1].getNow(null));
      Job lazy = CoroutineLauncher.launch(() -> EMPTY, EMPTY, StartMode.LAZY, record(ran[2]));
      assertFalse(lazy.isActive() || ran[2].isDone());
      assertTrue(lazy.start());
      ran[2].get(5, SECONDS);
      // DEFAULT was dispatched through the root node that launch added, so its block ran on
      // another thread.
      assertNotSame(Thread.currentThread(), ran[0].get(5, SECONDS));
   }

   @Test
   void cancelledBeforeItsTurnOnTheNextNode() throws Exception {
      CountDownLatch busy = holdNext();
      CompletableFuture<Thread> plain = new CompletableFuture<>(), atomic = new CompletableFuture<>(), defaults = new CompletableFuture<>();
      // Cancelled while its start waits behind the held thread. When its turn comes the job is
      // inactive, so its block is skipped.
      CoroutineLauncher.launch(() -> NEXT, EMPTY, StartMode.DEFAULT, record(plain)).cancel(null);
      // Cancelled the same way, but ATOMIC runs the block anyway.
      CoroutineLauncher.launch(() -> NEXT, EMPTY, StartMode.ATOMIC, record(atomic)).cancel(null);
      // Mask 3 turns the null context and mode into the empty context and DEFAULT.
      CoroutineLauncher.launch$default(() -> NEXT, null, null, record(defaults), 3, null);
      busy.countDown();
      // defaults ran on NEXT's thread. Once threadOf's later block has run there, the starts
      // queued ahead of it have been handled, so their futures can be checked.
      assertSame(threadOf(NEXT), defaults.get(5, SECONDS));
      assertTrue(atomic.isDone());
      assertFalse(plain.isDone());
   }

   @Test
   void failureEndsTheJobAndItsParentAndIsReportedOnce() {
      IllegalStateException failure = new IllegalStateException("failed");
      AtomicInteger reported = new AtomicInteger();
      // Adds 1 for the expected failure and 100 for anything else, so any extra or wrong report
      // breaks the expected total of 1.
      Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> reported.addAndGet(e == failure?1:100));
      JobNode[] child = new JobNode[1];
      JobNode parent = (JobNode)CoroutineLauncher.launch(() -> EMPTY, EMPTY, StartMode.UNDISPATCHED, (receiver, completion) -> {
         // The receiver is the parent coroutine, so its job becomes the child's parent.
         child[0] = (JobNode)CoroutineLauncher.launch((ContextProvider)receiver, EMPTY, StartMode.UNDISPATCHED, (r, c) -> {
            throw failure;
         });
         return null;
      });
      // Both coroutines ran undispatched, so every report happened on this thread before the
      // handler is reset.
      Thread.currentThread().setUncaughtExceptionHandler(null);
      assertSame(failure, child[0].getCancellationException().getCause());
      assertSame(failure, parent.getCancellationException().getCause());
      // The child's failure ends the scoped parent, which reports it; handles then returns true,
      // so the child does not report it again.
      assertEquals(1, reported.get());
   }

   static Continuation<Object> caller(CoroutineContext context, CompletableFuture<Object> resumed) {
      return new Continuation<>() {
         public CoroutineContext getContext() {
            return context;
         }

         public void resumeWith(Object result) {
            resumed.complete(result);
         }
      };
   }

   @Test
   void launchSuspend() throws Exception {
      Function2 answer = (receiver, completion) -> 42;
      CompletableFuture<Object> resumed = new CompletableFuture<>();
      // Caller on NEXT plus an empty block context gives the same interceptor on both sides, so
      // the block runs in place and 42 comes back directly.
      assertEquals(42, CoroutineLauncher.launchSuspend(EMPTY, answer, caller(NEXT, resumed)));
      CountDownLatch busy = holdNext();
      // Caller on the root node, block on the held NEXT: the block is dispatched and cannot have
      // finished, so the suspend marker comes back.
      assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), CoroutineLauncher.launchSuspend(NEXT, answer, caller(CoroutineSingletons.getRoot(), resumed)));
      busy.countDown();
      // Once released, the block ends and resumeWith resumes the caller through the root node with
      // 42.
      assertEquals(42, resumed.get(5, SECONDS));
      IllegalStateException failure = new IllegalStateException("failed");
      // The block fails in place, so launchSuspend rethrows that very exception rather than
      // reporting it.
      assertSame(failure, assertThrows(IllegalStateException.class, () -> CoroutineLauncher.launchSuspend(EMPTY, (receiver, completion) -> {
         throw failure;
      }, caller(NEXT, resumed))));
   }

   @Test
   void singletons() throws Exception {
      assertSame(Thread.currentThread(), threadOf(CoroutineSingletons.getEmpty()));
      assertNotSame(Thread.currentThread(), threadOf(CoroutineSingletons.getRoot()));
      assertSame(threadOf(NEXT), threadOf(NEXT));
   }
}
