/*
 * Offers one shared handler that always throws and, when the class is initialized, registers three
 * nested class maps keyed on AddReviewViewModel.class via StringUtils.register.
 */
package app.ui5;

import app.ui.avatar.ResourceUtils;
import app.ui.pagecontainer.ContainerUtils;
import handlers.PairHandler;
import pdfviewer.listener.StringUtils;

public final class ChainRegistrarT1 implements PairHandler
{
  @Override
  public final void handle (Object map, Object value) {
    // Ignores value; every call throws whatever ResourceUtils.castFailure(map) returns.
    throw ResourceUtils.castFailure(map);
  }

  public final static ChainRegistrarT1 instance = new ChainRegistrarT1();

  static {
    // Built inside out: the innermost map holds new Analytics(1), and the wrapper counts rise 2
    // then 3 going outward.
    StringUtils.register(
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
      )
    );
  }
}
