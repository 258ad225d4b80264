// Stand-in for android.arch.lifecycle (not on Maven Central), which the support library calls:
// a class that has a Lifecycle.
package android.arch.lifecycle;

public interface LifecycleOwner {

    Lifecycle getLifecycle();
}
