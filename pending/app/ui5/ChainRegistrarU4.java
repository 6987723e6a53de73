/*
 * Offers one shared handler that always throws and, when the class is initialized, registers five
 * nested class maps keyed on AddReviewViewModel.class via StringUtils.register.
 */
package app.ui5;

import app.ui.avatar.ResourceUtils;
import app.ui.pagecontainer.ContainerUtils;
import handlers.PairHandler;
import pdfviewer.listener.StringUtils;

public final class ChainRegistrarU4 implements PairHandler
{
  @Override
  public final void handle (Object map, Object value) {
    // Never returns normally: value is ignored and ResourceUtils.castFailure(map) supplies the
    // exception.
    throw ResourceUtils.castFailure(map);
  }

  /**
   * Exists before register runs, since it precedes the static block.
   */
  public final static ChainRegistrarU4 instance = new ChainRegistrarU4();

  static {
    // Inside out: new Analytics(1) fills the innermost map, then four wrappers add counts 2, 3, 4
    // and 5 going outward.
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
      )
    );
  }
}
