/*
 * A shared click listener that does nothing on any click; reuse INSTANCE rather than creating
 * copies.
 */
package ambassador.details;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
