/*
 * Offers one shared handler that always throws and, when the class is initialized, registers seven
 * nested class maps, all keyed on AddReviewViewModel.class, through StringUtils.register.
 */
package app.ui5;

import app.ui.avatar.ResourceUtils;
import app.ui.pagecontainer.ContainerUtils;
import handlers.PairHandler;
import pdfviewer.listener.StringUtils;

public final class ChainRegistrarT2 implements PairHandler
{
  @Override
  public final void handle (Object map, Object value) {
    // Never returns normally: value is ignored and the thrown object comes from
    // ResourceUtils.castFailure(map).
    throw ResourceUtils.castFailure(map);
  }

  /**
   * Declared before the static block, so this instance already exists when register runs during
   * class initialization.
   */
  public final static ChainRegistrarT2 instance = new ChainRegistrarT2();

  static {
    // Evaluated inside out: the innermost map holds new Analytics(1), and each of the six
    // newMapWrapper calls wraps the map below it with a count running from 2 up to 7 at the
    // outermost level.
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
          ),
          7
        )
      )
    );
  }
}
