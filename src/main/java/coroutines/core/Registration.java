/*
 * A Job that takes CancellableJob children through attach.
 */
package coroutines.core;

public interface Registration extends Job {
   void attach(CancellableJob child);
}
