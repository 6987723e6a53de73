/*
 * Turns a click into an event carrying the wardrobe product's SKU and passes it to callback.
 * switchId 0 sends ProductClicked, 1 sends SimilarProductClicked, and any other value sends
 * AddToCartClicked.
 */
package app.compose.wardrobe;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0
{
  public final int switchId;
  public final Function1 callback;
  public final WardrobeProductUiModel state;

  public ActionLambda(Function1 paramFunction1, WardrobeProductUiModel paramWardrobeProductUiModel, int paramInt)
  {
    switchId = paramInt;
    this.callback = paramFunction1;
    this.state = paramWardrobeProductUiModel;
  }

  @Override
  public final Object invoke() {
    switch (switchId) {
      case 0:
      {
        // getSku is called at click time, not at construction, so each event carries the SKU the
        // model returns at that moment.
        ProductClicked param = new ProductClicked(state.getSku());
        callback.invoke(param);
        return Unit.INSTANCE;
      }
      case 1:
      {
        SimilarProductClicked param = new SimilarProductClicked(state.getSku());
        callback.invoke(param);
        return Unit.INSTANCE;
      }
      default:
      {
        AddToCartClicked param = new AddToCartClicked(state.getSku());
        callback.invoke(param);
        return Unit.INSTANCE;
      }
    }
  }
}
