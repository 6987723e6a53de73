/*
 * Empty final implementation of o_2, handed out by KeyProvider.
 */
package keys;

import zh.o_2;

public final class DefaultKey implements o_2 {
}
