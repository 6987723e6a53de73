/*
 * Handles a tap on a text link by sending NavigateToRegulations with the survey's
 * regulationElementId; the tapped link itself is not used, and with no survey in the state the tap
 * is ignored.
 */
package survey

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class SurveyStartCompletionListener(
    private val args: SurveyStartUiState,
    private val onResult: (NavigateToRegulations) -> Unit
) : LinkInteractionListener {

    override fun onClick(link: LinkAnnotation) {
        val regulationId: Int = args.survey?.regulationElementId ?: return
        onResult(NavigateToRegulations(regulationId))
    }
}
