/*
 * Holds Compose content blocks and a navigation helper for the survey screens. Each
 * composableLambda field is created once, when the object is first initialized, by
 * composableLambdaInstance with an integer key, tracking turned off and a block object built from
 * a small integer argument. The same instance is returned on every access.
 */
package app.compose3

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.renneno.ecommerce.data.api.models.Survey
import com.renneno.ecommerce.ui.modules.survey.result.SurveyResultType
import app.ralveto.ItemContentLambda

object SurveyComposables {
  const val stableH: Int = 0

  const val stableI: Int = 0

  @JvmField
  public val composableLambda1: ComposableLambda =
      composableLambdaInstance(-522032826, false,
      ComposeLambdaDispatcher(0))

  @JvmField
  public val composableLambda2: ComposableLambda =
      composableLambdaInstance(-1474660241, false,
      ItemContentLambda(18))

  @JvmField
  public val composableLambda3: ComposableLambda =
      composableLambdaInstance(-1600020716, false,
      ComposeLambdaDispatcher(1))

  @JvmField
  public val composableLambda4: ComposableLambda =
      composableLambdaInstance(1397279475, false,
      ItemContentLambda(19))

  @JvmField
  public val composableLambda5: ComposableLambda =
      composableLambdaInstance(-192806207, false,
      ComposeLambdaDispatcher(2))

  @JvmField
  public val composableLambda6: ComposableLambda =
      composableLambdaInstance(-1404741420, false, ItemContentLambda(20))

  @JvmField
  public val composableLambda7: ComposableLambda =
      composableLambdaInstance(-860100650, false, ItemContentLambda(21))

  @JvmStatic
  public fun actionToSurveyResult(survey: Survey, resultType: SurveyResultType):
      ActionToSurveyResultFragment = ActionToSurveyResultFragment(survey, resultType)
}
