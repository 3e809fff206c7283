/*
 * Checks States boxing and BlockingWaiter's unpark. A State given to wrap comes back boxed in a
 * StateHolder and unwrap returns it, while any other value passes through unchanged.
 */
package coroutines.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.locks.LockSupport;

import org.junit.jupiter.api.Test;

class StatesTest {
   @Test
   void wrapBoxesOnlyStates() {
      State state = States.getEmptyActive();
      assertTrue(States.wrap(state) instanceof StateHolder);
      assertSame(state, States.unwrap(States.wrap(state)));
      assertSame("value", States.wrap("value"));
      assertEquals("Empty{New}", States.getEmptyNew().toString());
      assertEquals("Empty{Active}", state.toString());
   }

   @Test
   void unparkWakesParkedThread() throws InterruptedException {
      Thread parked = new Thread(LockSupport::park);
      parked.start();
      // Spins until the thread is really parked, so the test checks a wake-up and not a permit
      // granted before park.
      while(parked.getState() != Thread.State.WAITING) {
         Thread.onSpinWait();
      }

      new BlockingWaiter() {
         protected Thread getBlockedThread() {
            return parked;
         }
      }.unpark();
      // The parked thread ends only if unpark woke it; join gives up after five seconds.
      parked.join(5000);
      assertFalse(parked.isAlive());
   }
}
