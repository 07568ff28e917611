// Stand-in for Facebook's result callback (not available here); onCancel hears a cancelled login.
package r1.i;

public interface g<T> {
    default void onCancel() {
    }
}
