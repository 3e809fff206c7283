/*
 * A Node that links to the next NextNode through getNextNode.
 */
package coroutines.core;

public abstract class NextNode extends Node {
   public abstract NextNode getNextNode();
}
