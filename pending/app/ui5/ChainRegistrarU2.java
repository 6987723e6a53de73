/*
 * Offers one shared handler that always throws and, on class initialization, registers one class
 * map pairing AddReviewViewModel.class with new Analytics(1).
 */
package app.ui5;

import app.ui.avatar.ResourceUtils;
import app.ui.pagecontainer.ContainerUtils;
import handlers.PairHandler;
import pdfviewer.listener.StringUtils;

public final class ChainRegistrarU2 implements PairHandler
{
  @Override
  public final void handle (Object map, Object value) {
    // Ignores value; always throws what ResourceUtils.castFailure(map) returns.
    throw ResourceUtils.castFailure(map);
  }

  public final static ChainRegistrarU2 instance = new ChainRegistrarU2();

  static {
    StringUtils.register(
      ContainerUtils.createClassMap(
        AddReviewViewModel.class,
        new Analytics(1)
      )
    );
  }
}
