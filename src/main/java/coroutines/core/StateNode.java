/*
 * Holds a job's attached children together with its active flag. JobNode changes both only under
 * its own lock.
 */
package coroutines.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of an unfinished job that has children attached.
 */
final class StateNode implements State {
   final List<CancellableJob> children = new ArrayList<>();
   /**
    * Volatile because JobNode.isActive reads it without the job's lock.
    */
   volatile boolean active;

   StateNode(boolean active) {
      this.active = active;
   }

   @Override
   public boolean isActive() {
      return this.active;
   }

   @Override
   public StateNode getNode() {
      return this;
   }
}
