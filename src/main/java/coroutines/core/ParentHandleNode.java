/*
 * Carries a child's failure up to its parent and unhooks the child once it ends. JobNode.end calls
 * handles for a failing scoped child, and then calls dispatch.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

/**
 * A child's link to its parent job.
 */
final class ParentHandleNode extends JobHandle implements ExceptionHandler {
   private final JobNode child;

   ParentHandleNode(Job parent, JobNode child) {
      super(parent);
      this.child = child;
   }

   /**
    * A CancellationException is accepted as it is; any other cause ends the parent with it.
    */
   @Override
   public boolean handles(Throwable cause) {
      if(cause instanceof CancellationException) {
         return true;
      } else if(!(this.job instanceof JobNode)) {
         this.job.cancel(JobNode.toCancellation(cause));
         return false;
      } else {
         JobNode parent = (JobNode)this.job;
         // Ending the parent cancels its other children and repeats this through the parent's own
         // link. A scoped parent then reports the cause itself, so the child need not.
         parent.end(null, cause);
         return parent.isScoped();
      }
   }

   @Override
   public void dispatch() {
      if(this.job instanceof JobNode) {
         ((JobNode)this.job).detach(this.child);
      }
   }
}
