/*
 * Pairs an Android Context with an API key string, stored exactly as given.
 */
package app.maps;

import android.content.Context;

public final class MapConfig {

    public final Context context;

    public final String apiKey;

    public MapConfig(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

}
