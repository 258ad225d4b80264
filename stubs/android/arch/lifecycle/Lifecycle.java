// Stand-in for android.arch.lifecycle (not on Maven Central), which the support library calls:
// the state an owner is in and the events that move it.
package android.arch.lifecycle;

public abstract class Lifecycle {

    public abstract State getCurrentState();

    public enum Event {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

        public boolean isAtLeast(State state) {
            return compareTo(state) >= 0;
        }
    }
}
