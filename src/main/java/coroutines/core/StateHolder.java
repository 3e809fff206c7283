/*
 * States.wrap makes one and States.unwrap takes its state back out, as StatesTest checks.
 */
package coroutines.core;

/**
 * Boxes a State that a job holds as its final value, so it is not taken for an unfinished state.
 */
final class StateHolder {
   final State state;

   StateHolder(State state) {
      this.state = state;
   }
}
