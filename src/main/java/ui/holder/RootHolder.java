/*
 * Contract for any object that can supply a root Android View.
 */
package ui.holder;

import android.view.View;

public interface RootHolder {
    View getRoot();
}
