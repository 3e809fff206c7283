/*
 * A Job subtype with no added members that marks a job as usable as a handle.
 */
package coroutines.core;

public interface Handle extends Job {
}
