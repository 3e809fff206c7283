/*
 * Keeps a job's whole lifecycle in one volatile state field. While unfinished, the state is a
 * State telling whether the job is active, and it becomes a StateNode once a child attaches. end
 * replaces the state exactly once with the final value or a Failure; after that, end, start and
 * detach do nothing, and attach can only cancel the newcomer. Changes are made under the job's
 * lock, but children are cancelled and failures reported only after the lock is released.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;

/**
 * The job implementation. Its state is a State while it is unfinished, then either its wrapped
 * value or a Failure holding the cause of its cancellation or failure.
 */
public class JobNode extends AbstractCoroutineContextElement implements Job, Registration, CancellableJob {
   /**
    * Read without the lock by isActive and getCancellationException.
    */
   private volatile Object state;
   /**
    * Null when the job has no parent. Only initParentJob sets it.
    */
   ExceptionHandler parentHandle;

   public JobNode(boolean active) {
      super(Job.Key);
      this.state = active?States.getEmptyActive():States.getEmptyNew();
   }

   static CancellationException toCancellation(Throwable cause) {
      // Example: IllegalStateException("failed") becomes a CancellationException whose message is
      // "java.lang.IllegalStateException: failed" and whose cause is that exception.
      return cause instanceof CancellationException?(CancellationException)cause:(CancellationException)new CancellationException(cause.toString()).initCause(cause);
   }

   final void initParentJob(Job parent) {
      if(parent != null) {
         this.parentHandle = new ParentHandleNode(parent, this);
         // Only a Registration parent learns of this child, so only such a parent cancels it when
         // the parent ends.
         if(parent instanceof Registration) {
            ((Registration)parent).attach(this);
         }
      }
   }

   /**
    * Ends the job with value, or with cause when that is not null; a job that has ended stays as
    * it is.
    */
   final void end(Object value, Throwable cause) {
      StateNode node;
      synchronized(this) {
         if(!(this.state instanceof State)) {
            return;
         }

         node = ((State)this.state).getNode();
         // The lambda captures cause. A State passed as value is boxed by States.wrap, so it is
         // not read as an unfinished state.
         this.state = cause == null?States.wrap(value):(Failure)() -> cause;
      }

      if(cause != null) {
         if(node != null) {
            // Converted once and shared by every child.
            CancellationException cancellation = toCancellation(cause);
            // No child is added or removed once the state is final.
            for(CancellableJob child : node.children) {
               child.cancel(cancellation);
            }
         }

         // A CancellationException is never reported. Another cause goes to the current thread's
         // handler only when the job is scoped and its parent link is absent or returns false from
         // handles; an unscoped job never asks its parent.
         if(!(cause instanceof CancellationException) && this.isScoped() && (this.parentHandle == null || !this.parentHandle.handles(cause))) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
         }
      }

      if(this.parentHandle != null) {
         // Called on every ending, so the parent removes this finished child from its list.
         this.parentHandle.dispatch();
      }
   }

   final synchronized void detach(CancellableJob child) {
      if(this.state instanceof StateNode) {
         ((StateNode)this.state).children.remove(child);
      }
   }

   @Override
   public void attach(CancellableJob child) {
      synchronized(this) {
         if(this.state instanceof State) {
            State current = (State)this.state;
            StateNode node = current.getNode();
            // First child: switch to a StateNode that keeps the current active flag.
            if(node == null) {
               node = new StateNode(current.isActive());
               this.state = node;
            }

            node.children.add(child);
            return;
         }
      }

      // Already finished: a failed or cancelled job cancels the newcomer at once, while one that
      // ended with a value leaves it alone.
      CancellationException cause = this.getCancellationException();
      if(cause != null) {
         child.cancel(cause);
      }
   }

   @Override
   public boolean isActive() {
      Object current = this.state;
      return current instanceof State && ((State)current).isActive();
   }

   @Override
   public synchronized boolean start() {
      if(!(this.state instanceof State) || ((State)this.state).isActive()) {
         return false;
      } else {
         // With children attached, the flag is flipped in place so the children list is kept.
         if(this.state instanceof StateNode) {
            ((StateNode)this.state).active = true;
         } else {
            this.state = States.getEmptyActive();
         }

         return true;
      }
   }

   @Override
   public void cancel(CancellationException cause) {
      this.end(null, cause != null?cause:new CancellationException("Job was cancelled"));
   }

   @Override
   public CancellationException getCancellationException() {
      Object current = this.state;
      return current instanceof Failure?toCancellation(((Failure)current).getException()):null;
   }

   public boolean isScoped() {
      return true;
   }

   public boolean isChildHandle() {
      return false;
   }
}
