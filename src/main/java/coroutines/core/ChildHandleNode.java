/*
 * A job node for a child handle. When it is built, it attaches to its parent job and records once
 * whether any ancestor job is scoped. The constructor runs initParentJob before computeScoped, and
 * computeScoped reads parentHandle as its starting point.
 */
package coroutines.core;

public abstract class ChildHandleNode extends JobNode implements Handle {
   private final boolean scoped;

   public ChildHandleNode(Job parent) {
      super(true);
      this.initParentJob(parent);
      // The result is kept in a final field, so later changes to the ancestor chain never change
      // what isScoped returns.
      this.scoped = this.computeScoped();
   }

   // Walks up the parent chain until a scoped job is found.
   private final boolean computeScoped() {
      // Only a ParentHandleNode handle is followed. Any other handle type, or no handle at all,
      // gives false.
      JobHandle parentHandle = this.parentHandle instanceof ParentHandleNode?(ParentHandleNode)this.parentHandle:null;
      if(parentHandle != null) {
         JobNode parent = (JobNode)parentHandle.job;
         if(parent != null) {
            // For example, if the parent is not scoped but the grandparent is, the loop steps up
            // once and returns true. A null handle or a null job at any level stops the scan with
            // false.
            while(!parent.isScoped()) {
               parentHandle = parent.parentHandle instanceof ParentHandleNode?(ParentHandleNode)parent.parentHandle:null;
               if(parentHandle == null) {
                  return false;
               }

               parent = (JobNode)parentHandle.job;
               if(parent == null) {
                  return false;
               }
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public boolean isChildHandle() {
      return true;
   }

   @Override
   public boolean isScoped() {
      return this.scoped;
   }
}
