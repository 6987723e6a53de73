/*
 * Offers one shared handler that always throws and, when the class is initialized, registers six
 * nested class maps keyed on AddReviewViewModel.class through StringUtils.register.
 */
package app.ui5;

import app.ui.avatar.ResourceUtils;
import app.ui.pagecontainer.ContainerUtils;
import handlers.PairHandler;
import pdfviewer.listener.StringUtils;

public final class ChainRegistrarU3 implements PairHandler
{
  @Override
  public final void handle (Object map, Object value) {
    // Never returns normally: value is ignored and ResourceUtils.castFailure(map) supplies the
    // exception.
    throw ResourceUtils.castFailure(map);
  }

  /**
   * Initialized before the static block below because it comes first in the text.
   */
  public final static ChainRegistrarU3 instance = new ChainRegistrarU3();

  static {
    // Evaluated inside out: new Analytics(1) fills the innermost map, and five newMapWrapper calls
    // wrap each level with counts 2 through 6 going outward.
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
              ),
              5
            )
          ),
          6
        )
      )
    );
  }
}
