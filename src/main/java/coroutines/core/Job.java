/*
 * The job contract that JobNode implements. Each job is keyed under Job.Key, which is how
 * CancellationSupport and Coroutine find the job a context holds.
 */
package coroutines.core;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

/**
 * A context element that a context can be asked for through Job.Key.
 */
public interface Job extends CoroutineContext.Element {
   /**
    * A single shared key, so a context holds at most one job and plus replaces it.
    */
   CoroutineContext.Key<Job> Key = new CoroutineContext.Key<Job>() {
   };

   boolean isActive();

   /**
    * Makes a job that has not started active, and says whether this call did.
    */
   boolean start();

   /**
    * A null cause means a plain CancellationException("Job was cancelled").
    */
   void cancel(CancellationException cause);
}
