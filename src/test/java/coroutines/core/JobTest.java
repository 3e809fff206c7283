/*
 * Tests JobNode linking and cancellation directly, without launching any coroutines. The child
 * helper builds an active job and links it with initParentJob, so a child linked after its parent
 * has ended is cancelled at once by attach.
 */
package coroutines.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.jupiter.api.Test;

class JobTest {
   static JobNode child(Job parent) {
      JobNode child = new JobNode(true);
      child.initParentJob(parent);
      return child;
   }

   @Test
   void wrapJobScoping() {
      JobNode handle = (JobNode)JobWrappersKt.wrapJob(null);
      assertTrue(handle.isActive());
      assertTrue(handle.isChildHandle());
      assertFalse(handle.isScoped());
      // The test expects a wrapper over a plain JobNode to be scoped, and a wrapper over an
      // unscoped handle not to be.
      assertTrue(((JobNode)JobWrappersKt.wrapJob(JobWrappersKt.wrapJob(new JobNode(true)))).isScoped());
      assertFalse(((JobNode)JobWrappersKt.wrapJob(JobWrappersKt.wrapJob(handle))).isScoped());
      assertNull(((JobNode)JobWrappersKt.wrapJob$default(new JobNode(true), 1, null)).parentHandle);
   }

   @Test
   void cancelCoroutineCancelsTheJobAndItsChildren() {
      JobNode job = new JobNode(true);
      JobNode attached = child(job);
      CancellationException cause = new CancellationException("stop");
      JobCancellationKt.cancelCoroutine(job, cause);
      assertFalse(job.isActive());
      assertSame(cause, job.getCancellationException());
      assertSame(cause, attached.getCancellationException());
      // A child linked after the cancel gets the same cause from attach.
      assertSame(cause, child(job).getCancellationException());
      JobNode other = new JobNode(false);
      JobCancellationKt.cancelCoroutine$default(other, cause, 1, null);
      // Mask 1 drops the cause, so JobNode.cancel falls back to its default message.
      assertEquals("Job was cancelled", other.getCancellationException().getMessage());
      // The context holds no job, so the call only has to not throw.
      JobCancellationKt.cancelCoroutine(EmptyCoroutineContext.INSTANCE, cause);
   }

   @Test
   void childFailureEndsHandleAndCancelsSiblings() {
      JobNode handle = (JobNode)JobWrappersKt.wrapJob(null);
      JobNode failing = child(handle);
      JobNode sibling = child(handle);
      IllegalStateException failure = new IllegalStateException("failed");
      // The handle is unscoped, so handles ends it yet returns false, leaving the report to the
      // failing child.
      assertFalse(failing.parentHandle.handles(failure));
      assertSame(failure, handle.getCancellationException().getCause());
      assertFalse(sibling.isActive());
      // The sibling was cancelled with the failure as converted by toCancellation, so the original
      // failure is its cause.
      assertSame(failure, sibling.getCancellationException().getCause());
   }
}
