/*
 * Handles a view click on a small graphic tile by passing the tile's container to its
 * onButtonClick callback. Kind 0 and every other kind take the same path, and the clicked View is
 * not read.
 */
package app.ui;

import android.view.View;
import app.ui.pagecontainer.GraphicTileSmallItem;

public final class ClickAction implements View.OnClickListener {
   public final int kind;
   public final GraphicTileSmallItem target;

   public ClickAction(GraphicTileSmallItem target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0:
            GraphicTileSmallItem item = this.target;
            item.onButtonClick.invoke(item.container);
            break;
         default:
            item = this.target;
            item.onButtonClick.invoke(item.container);
      }
   }
}
