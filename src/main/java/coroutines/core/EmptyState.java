/*
 * A state that holds no node and is either new or active. States keeps one shared instance of
 * each.
 */
package coroutines.core;

final class EmptyState implements State {
   private final boolean active;

   public EmptyState(boolean active) {
      this.active = active;
   }

   @Override
   public boolean isActive() {
      return this.active;
   }

   public String toString() {
      // Prints Empty{Active} when active, or Empty{New} for the inactive case.
      return "Empty{" + (this.isActive()?"Active":"New") + '}';
   }

   @Override
   public StateNode getNode() {
      return null;
   }
}
