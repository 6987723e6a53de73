/*
 * Wraps one MutableState and performs a single read or write on each invoke call, chosen by kind.
 * The write kinds toggle a Boolean, set it to TRUE or FALSE, or store Unit, and they return Unit.
 * The read kinds return the stored value cast to List, LayoutCoordinates or ImplementationMode,
 * turn a Range into a Pair, or build a LazyListIntervalContent from a stored Function1. Kind 0
 * calls the stored Function0. Any kind not listed, including negatives, sets TRUE.
 */
package app.ui;

import androidx.camera.viewfinder.core.ImplementationMode;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import java.util.List;
import kotlin.KotlinNothingValueException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.renneno.ecommerce.data.api.models.Range;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.lazy.LazyListIntervalContent;

public final class StateAccessor implements Function0 {
   public final int kind;
   /**
    * The value type must match the kind: Boolean for the toggles and the TRUE or FALSE setters,
    * LayoutCoordinates for kinds 5 to 7 and 20, and Range for kind 24. A mismatch throws
    * ClassCastException at the cast in invoke.
    */
   public final MutableState state;

   public StateAccessor(MutableState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public Object invoke() {
      switch (this.kind) {
         case 0:
            ((Function0)this.state.getValue()).invoke();
            return Unit.INSTANCE;
         case 1:
            State listState = this.state;
            if (listState != null) {
               // This null check covers only the state object itself; a null value inside it is
               // returned as a null List.
               return (List)listState.getValue();
            }

            return null;
         case 2:
            Boolean flag = (Boolean)this.state.getValue();
            // Unboxing throws NullPointerException when the state holds null, so callers of kind 2
            // never receive a null Boolean.
            flag.booleanValue();
            return flag;
         case 3:
            // Toggling is a read followed by a write: TRUE becomes FALSE and FALSE becomes TRUE. A
            // null value throws NullPointerException on unboxing before anything is written.
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 4:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 5:
            LayoutCoordinates info = (LayoutCoordinates)this.state.getValue();
            // Kinds 5, 6 and 7 require a non-null LayoutCoordinates. A null value raises
            // IllegalStateException with "Required value was null." through
            // throwIllegalStateExceptionForNullCheck; the throw below it is reached only if that
            // helper returns.
            if (info == null) {
               InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
               throw new KotlinNothingValueException();
            }

            return info;
         case 6:
            info = (LayoutCoordinates)this.state.getValue();
            if (info == null) {
               InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
               throw new KotlinNothingValueException();
            }

            return info;
         case 7:
            info = (LayoutCoordinates)this.state.getValue();
            if (info == null) {
               InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
               throw new KotlinNothingValueException();
            }

            return info;
         case 8:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 9:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 10:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 11:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 12:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 13:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 14:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 15:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 16:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 17:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 18:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 19:
            this.state.setValue(Unit.INSTANCE);
            return Unit.INSTANCE;
         case 20:
            // Unlike kinds 5 to 7, this kind returns a null LayoutCoordinates without throwing.
            return (LayoutCoordinates)this.state.getValue();
         case 21:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 22:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 23:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 24:
            // getValue is called twice here, so min and max come from the same Range only if the
            // state does not change between the two reads.
            return new Pair<>(((Range)this.state.getValue()).getMin(), ((Range)this.state.getValue()).getMax());
         case 25:
            return (ImplementationMode)this.state.getValue();
         case 26:
            this.state.setValue(!(Boolean)this.state.getValue());
            return Unit.INSTANCE;
         case 27:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 28:
            return new LazyListIntervalContent((Function1)this.state.getValue());
         default:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}
