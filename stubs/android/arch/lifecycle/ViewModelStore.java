// Stand-in for android.arch.lifecycle (not on Maven Central), which the support library calls:
// nothing in this app keeps a view model, so the store holds none and clearing it leaves it empty.
package android.arch.lifecycle;

public class ViewModelStore {

    public void clear() {
    }
}
