/*
 * Shared singleton that looks up cached ih.g_2 values by key; a null key yields null.
 */
package graphics;

import i4.s_2;

public final class SharedCache {
   public static final SharedCache INSTANCE = new SharedCache();
   public final s_2 mutableMap = new s_2(20);

   public final ih.g_2 lookup(String key) {
      return key == null ? null : (ih.g_2) this.mutableMap.c(key);
   }
}
