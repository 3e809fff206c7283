/*
 * A Node that also implements Closeable and adds no members of its own.
 */
package coroutines.core;

import java.io.Closeable;

public abstract class ClosableNode extends Node implements Closeable {
}
