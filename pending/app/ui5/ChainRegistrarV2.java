/*
 * Offers one shared handler that always throws and, when the class is initialized, registers four
 * nested class maps keyed on AddReviewViewModel.class via StringUtils.register.
 */
package app.ui5;

import app.ui.avatar.ResourceUtils;
import app.ui.pagecontainer.ContainerUtils;
import handlers.PairHandler;
import pdfviewer.listener.StringUtils;

public final class ChainRegistrarV2 implements PairHandler
{
  @Override
  public final void handle (Object map, Object value) {
    // Ignores value; every call throws whatever ResourceUtils.castFailure(map) returns.
    throw ResourceUtils.castFailure(map);
  }

  public final static ChainRegistrarV2 instance = new ChainRegistrarV2();

  static {
    // Evaluated inside out: new Analytics(1) fills the innermost map, and three newMapWrapper
    // calls add counts 2, 3 and 4 going outward.
    StringUtils.register(
      ContainerUtils.createClassMap(
        AddReviewViewModel.class,
        ContainerUtils.newMapWrapper(
          ContainerUtils.createClassMap(
            AddReviewViewModel.class,
            ContainerUtils.newMapWrapper(
              ContainerUtils.createClassMap(
                AddReviewViewModel.class,
                ContainerUtils.newMapWrapper(
                  ContainerUtils.createClassMap(
                    AddReviewViewModel.class,
                    new Analytics(1)
                  ),
                  2
                )
              ),
              3
            )
          ),
          4
        )
      )
    );
  }
}
