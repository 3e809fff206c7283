/*
 * Base for links that hold a job, such as ParentHandleNode's link to its parent.
 */
package coroutines.core;

public abstract class JobHandle {
   final Job job;

   JobHandle(Job job) {
      this.job = job;
   }
}
