/*
 * Turns a clicked element id into a click on the matching PageElement of a graphic tile carousel.
 * Both kinds scan the container's elements in order and stop at the first one whose id equals the
 * argument. Kind 0 passes that element to onItemClick as is. Any other kind passes a copy made
 * with PageElement.copy that carries over the element's photoQueryLink.
 */
package app.ui;

import app.ui.pagecontainer.GraphicTileCarouselItem;
import com.renneno.ecommerce.data.api.models.PageContainer;
import com.renneno.ecommerce.data.api.models.PageElement;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElementClickHandler implements Function1 {
   public final int kind;
   public final GraphicTileCarouselItem container;

   public ElementClickHandler(GraphicTileCarouselItem container, int kind) {
      this.kind = kind;
      this.container = container;
   }

   @Override
   public Object invoke(Object p0) {
      switch (this.kind) {
         case 0:
            int id = (Integer)p0;
            GraphicTileCarouselItem item = this.container;
            Iterator iterator = item.container.elements.iterator();

            Object found;
            // A missing id leaves found null, so no callback fires. When ids are duplicated, the
            // earliest element wins.
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }

               found = iterator.next();
            } while (((PageElement)found).id != id);

            PageElement element = (PageElement)found;
            if (element != null) {
               item.onItemClick.invoke(element, item.container);
            }

            return Unit.INSTANCE;
         default:
            int targetId = (Integer)p0;
            GraphicTileCarouselItem carousel = this.container;
            PageContainer pageContainer = carousel.container;
            Iterator elements = pageContainer.elements.iterator();

            Object candidate;
            while (true) {
               if (elements.hasNext()) {
                  candidate = elements.next();
                  if (((PageElement)candidate).id != targetId) {
                     continue;
                  }
               } else {
                  candidate = null;
               }

               // The same rule holds here: with element ids 3 and 5 and an argument of 4, the loop
               // ends with candidate null and nothing is invoked.
               PageElement match = (PageElement)candidate;
               if (match != null) {
                  carousel.onItemClick.invoke(
                     PageElement.copy(match, null, null, match.photoQueryLink, -2097153), pageContainer
                  );
               }

               return Unit.INSTANCE;
            }
      }
   }
}
