/*
 * Callback contract receiving either a property result or a key-path event with an accumulator
 * list.
 */
package graphics;

import java.util.ArrayList;

import graphics.e_2;

import vk.a_2;

public interface Callback {
   void onResult(Object property, a_2 callback);

   void onEvent(e_2 keypath, int currentPartialKeyPathKeysIndex, ArrayList accumulator, e_2 currentLayer);
}
