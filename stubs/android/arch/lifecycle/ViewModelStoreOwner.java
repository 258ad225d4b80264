// Stand-in for android.arch.lifecycle (not on Maven Central), which the support library calls:
// a class that has a ViewModelStore.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
