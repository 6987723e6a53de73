/*
 * Implements n_2 by returning the one shared DefaultKey from every getKey call.
 */
package keys;

import zh.n_2;
import zh.o_2;

public final class KeyProvider implements n_2 {
    public static final DefaultKey instance = new DefaultKey();

    @Override
    public final o_2 getKey() {
        return instance;
    }
}
