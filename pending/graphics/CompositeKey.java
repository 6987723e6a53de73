/*
 * Value holding an item list, separator, weight, label and key; its hash uses only the separator,
 * key and label.
 */
package graphics;

import app.ui.avatar.ResourceUtils;

import java.util.ArrayList;

public final class CompositeKey {
   public final ArrayList items;
   public final String key;
   public final String label;
   public final char separator;
   public final double weight;

   public CompositeKey(ArrayList items, char separator, double weight, String label, String key) {
      this.items = items;
      this.separator = separator;
      this.weight = weight;
      this.label = label;
      this.key = key;
   }

   public static int combineHash(char separator, String key, String label) {
      // The separator is multiplied by 31 and combined with the key by ResourceUtils.hashCombine,
      // then the label's hash is added; a null label throws NullPointerException here.
      return ResourceUtils.hashCombine(separator * 31, 31, key) + label.hashCode();
   }

   @Override
   public final int hashCode() {
      String key = this.key;
      String label = this.label;
      return combineHash(this.separator, key, label);
   }
}
