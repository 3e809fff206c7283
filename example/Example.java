/*
 * Exercises ApiResponse and the coroutine library once each, printing every outcome with the name
 * of the thread that produced it. Results that arrive asynchronously each count down one shared
 * latch. main waits on that latch for at most five seconds, so that work on other threads can
 * print before the program ends.
 */
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import app.response.ApiResponse;
import app.response.ResponseCode;
import com.linecorp.linesdk.LineApiError;
import coroutines.core.*;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** Uses each job of the library once and prints what came back. */
public class Example {
   static final CoroutineContext EMPTY = EmptyCoroutineContext.INSTANCE;

   /**
    * Counts down only after printing, so main cannot stop waiting before the line is out.
    */
   static void print(Object line, CountDownLatch done) {
      System.out.println(line + " (on " + Thread.currentThread().getName() + ")");
      done.countDown();
   }

   public static void main(String[] args) throws InterruptedException {
      System.out.println(ApiResponse.success("data") + ", empty success: " + ApiResponse.success(null).isSuccess());
      System.out.println(ApiResponse.error(ResponseCode.NETWORK_ERROR, new LineApiError("timeout")));
      // Eight counts in all: four from the launches (LAZY begins via start() below), one from
      // launchSuspend on either path, and three from the node dispatches.
      CountDownLatch done = new CountDownLatch(8);
      for(StartMode mode : StartMode.values()) {
         // Neither the provider nor the context holds a Node, so launch adds the root node for any
         // start that is dispatched.
         Job job = CoroutineLauncher.launch(() -> EMPTY, EMPTY, mode, (Function2)(receiver, completion) -> {
            print("launch " + mode + " ran", done);
            return null;
         });
         // For LAZY, start() returns true and dispatches the block. The other modes are already
         // active or finished, so for them it returns false.
         System.out.println("launch " + mode + ": start() now " + job.start());
      }
      Object returned = CoroutineLauncher.launchSuspend(CoroutineSingletons.getRoot(), (Function2)(receiver, completion) -> 6 * 7, new Continuation<Object>() {
         public CoroutineContext getContext() {
            return CoroutineSingletons.getNextNodeSingleton();
         }

         public void resumeWith(Object result) {
            print("launchSuspend resumed its caller with " + result, done);
         }
      });
      System.out.println("launchSuspend returned " + returned);
      // When the value came back directly, resumeWith is never called, so its count is taken here
      // instead.
      if(returned != kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
         done.countDown();
      }
      Job lazy = CoroutineLauncher.launch(() -> EMPTY, EMPTY, StartMode.LAZY, (Function2)(receiver, completion) -> null);
      // The lazy job never started, so cancelling it ends it without running its block.
      JobCancellationKt.cancelCoroutine(lazy, new CancellationException("stopped"));
      System.out.println("cancelCoroutine: active " + lazy.isActive() + ", " + ((CancellableJob)lazy).getCancellationException());
      System.out.println("wrapJob(null) scoped: " + ((JobNode)JobWrappersKt.wrapJob(null)).isScoped() + ", wrapJob(launched) scoped: " + ((JobNode)JobWrappersKt.wrapJob(lazy)).isScoped());
      for(Node node : new Node[] {CoroutineSingletons.getEmpty(), CoroutineSingletons.getRoot(), CoroutineSingletons.getNextNodeSingleton()}) {
         node.dispatch(EMPTY, () -> print(node.getClass().getSimpleName() + " ran a block", done));
      }
      // Returns after five seconds even if some counts never arrive.
      done.await(5, TimeUnit.SECONDS);
   }
}
