/*
 * Callback contract for starting an activity from an Intent with a request code.
 */
package app.social;

import android.content.Intent;

public interface ActivityLauncher {

    void launch(Intent intent, int requestCode);
}
