/*
 * Start modes read by launch; only LAZY leaves the new job inactive.
 */
package coroutines.core;

public enum StartMode {
   DEFAULT,
   ATOMIC,
   UNDISPATCHED,
   LAZY;

}
