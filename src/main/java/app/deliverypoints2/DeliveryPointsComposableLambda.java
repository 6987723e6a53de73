/*
 * Composable callback with two shapes, chosen by which constructor built it. The first constructor
 * sets variant 1 and stores a Function1 in $query, which the default branch passes to
 * TaxonomySearchBarContent as its item click handler. The second sets variant 0 and stores a
 * String in $query, which branch 0 passes to SearchField as the query text. In both branches the
 * composer comes from the first argument of invoke and the second argument is not read.
 */
package app.deliverypoints2;

import com.renneno.ecommerce.ui.modules.deliverypoints.search.DeliveryPointsScreenKtKt;
import com.renneno.ecommerce.ui.modules.taxonomy.composables.TaxonomySearchBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DeliveryPointsComposableLambda implements Function2 {
   public final int variant;
   public final String $deliveryPointsTitle;
   public final Function1 $onSearchItemClick;
   public final Function0 $onBackClick;
   public final Function0 $onCloseClick;
   public final Function0 $onClearButtonClick;
   public final Function1 $onQueryChange;
   /**
    * Typed as Object because it holds a String or a Function1 depending on the constructor; invoke
    * casts it to match variant.
    */
   public final Object $query;
   public final boolean $canShowClearButton;

   /**
    * changed is not stored here, and the title comes first, unlike in the other constructor.
    */
   public DeliveryPointsComposableLambda(String deliveryPointsTitle, Function1 onSearchItemClick, Function0 onBackClick, Function0 onCloseClick, Function0 onClearButtonClick, Function1 onQueryChange, Function1 query, boolean canShowClearButton, int changed) {
      this.variant = 1;
      this.$deliveryPointsTitle = deliveryPointsTitle;
      this.$onSearchItemClick = onSearchItemClick;
      this.$onBackClick = onBackClick;
      this.$onCloseClick = onCloseClick;
      this.$onClearButtonClick = onClearButtonClick;
      this.$onQueryChange = onQueryChange;
      this.$query = query;
      this.$canShowClearButton = canShowClearButton;
   }

   /**
    * onBackClick comes first and the title and query follow the callbacks, the same order in which
    * SearchField receives them.
    */
   public DeliveryPointsComposableLambda(Function0 onBackClick, Function1 onSearchItemClick, Function0 onCloseClick, Function0 onClearButtonClick, Function1 onQueryChange, String deliveryPointsTitle, String query, boolean canShowClearButton, int changed) {
      this.variant = 0;
      this.$onBackClick = onBackClick;
      this.$onSearchItemClick = onSearchItemClick;
      this.$onCloseClick = onCloseClick;
      this.$onClearButtonClick = onClearButtonClick;
      this.$onQueryChange = onQueryChange;
      this.$deliveryPointsTitle = deliveryPointsTitle;
      this.$query = query;
      this.$canShowClearButton = canShowClearButton;
   }

   @Override
   public final Object invoke(Object object, Object flags) {
      switch (this.variant) {
         case 0: {
            String query = (String)this.$query;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
            // The flag value is fixed at updateChangedFlags(1) rather than taken from a stored
            // changed value.
            int changedFlags = app.compose.ComposeCompiled.updateChangedFlags(1);
            DeliveryPointsScreenKtKt.SearchField(this.$onBackClick, this.$onSearchItemClick, this.$onCloseClick, this.$onClearButtonClick, this.$onQueryChange, this.$deliveryPointsTitle, query, this.$canShowClearButton, composer, changedFlags);
            return Unit.INSTANCE;
         }
         default: {
            Function1 onItemClick = (Function1)this.$query;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
            int changedFlags = app.compose.ComposeCompiled.updateChangedFlags(1);
            // The arguments follow the field order title, search click, back, close, clear and
            // query change, and end with the cast item click handler.
            TaxonomySearchBarKt.TaxonomySearchBarContent(this.$deliveryPointsTitle, this.$onSearchItemClick, this.$onBackClick, this.$onCloseClick, this.$onClearButtonClick, this.$onQueryChange, onItemClick, this.$canShowClearButton, composer, changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
