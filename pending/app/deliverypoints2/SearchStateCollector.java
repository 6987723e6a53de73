/*
 * Collects the flow held in $this_stateIn by wrapping the downstream collector in a b2.y_2 and
 * handing it to the c method of that flow's d field. The integer given to b2.y_2 depends on
 * variant, and it is the only thing that differs between the four branches.
 */
package app.deliverypoints2;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SearchStateCollector implements la0.e_2 {
   public final int variant;
   public final la0.s_2 $this_stateIn;

   public SearchStateCollector(la0.s_2 stateFlow, int variant) {
      this.variant = variant;
      this.$this_stateIn = stateFlow;
   }

   @Override
   public final Object c(la0.f_2 collector, x60.a_2 continuation) {
      switch (this.variant) {
         case 0: {
            b2.y_2 mapping = new b2.y_2(collector, 2);
            Object result = this.$this_stateIn.d.c(mapping, continuation);
            // If the upstream call suspends, the COROUTINE_SUSPENDED marker is passed back so the
            // caller suspends too; any other result is reported as Unit.INSTANCE.
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
         case 1: {
            b2.y_2 mapping = new b2.y_2(collector, 4);
            Object result = this.$this_stateIn.d.c(mapping, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
         case 2: {
            b2.y_2 mapping = new b2.y_2(collector, 11);
            Object result = this.$this_stateIn.d.c(mapping, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
         default: {
            b2.y_2 mapping = new b2.y_2(collector, 28);
            Object result = this.$this_stateIn.d.c(mapping, continuation);
            return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
         }
      }
   }
}
