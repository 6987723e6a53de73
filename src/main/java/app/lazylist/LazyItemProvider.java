/*
 * Contract that exposes lazy list items by index and composes each one, with keys optional.
 */
package app.lazylist;

public interface LazyItemProvider {
    void composeItem(int i, Object obj, androidx.compose.runtime.Composer composer, int i2);

    default Object getKey(int i) {
        // Unless overridden, every index has no key.
        return null;
    }

    Object getItem(int i);

    int getItemCount();

    int indexOf(Object obj);
}
