/*
 * Offers one shared handler that always throws and, on class initialization, registers two nested
 * class maps keyed on AddReviewViewModel.class.
 */
package app.ui5;

import app.ui.avatar.ResourceUtils;
import app.ui.pagecontainer.ContainerUtils;
import handlers.PairHandler;
import pdfviewer.listener.StringUtils;

public final class ChainRegistrarX2 implements PairHandler
{
  @Override
  public final void handle (Object map, Object value) {
    // Ignores value; always throws what ResourceUtils.castFailure(map) returns.
    throw ResourceUtils.castFailure(map);
  }

  public final static ChainRegistrarX2 instance = new ChainRegistrarX2();

  static {
    // The inner map holds new Analytics(1), wrapped with count 2 before the outer map is built.
    StringUtils.register(
      ContainerUtils.createClassMap(
        AddReviewViewModel.class,
        ContainerUtils.newMapWrapper(
          ContainerUtils.createClassMap(
            AddReviewViewModel.class,
            new Analytics(1)
          ),
          2
        )
      )
    );
  }
}
