/*
 * Exactly one node exists, owned by the shared instance i, so import__3 returns that same node
 * each time. Its cached pool adds daemon threads while all of its threads are busy.
 */
package kotlinx.coroutines.scheduling;

import java.util.concurrent.Executors;

import coroutines.core.Node;
import coroutines.core.RootNode;

/**
 * Holds the dispatcher for blocking work, over its own cached pool of daemon threads.
 */
public final class type_2 {
   public static final type_2 i = new type_2();
   private final Node node = new RootNode(Executors.newCachedThreadPool(RootNode.DAEMON));

   private type_2() {
   }

   public Node import__3() {
      return this.node;
   }
}
