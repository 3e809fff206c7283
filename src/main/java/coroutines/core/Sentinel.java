/*
 * An empty marker interface; implementing it adds no methods or behaviour.
 */
package coroutines.core;

public interface Sentinel {
}
