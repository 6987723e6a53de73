package interview

/** How the interview's gender step ended: [approved] tells whether the choice counts as the customer's first one. */
sealed class InterviewViewState {
    data class Finished(val approved: Boolean) : InterviewViewState()
    data class FinishedWithoutApproval(val approved: Boolean) : InterviewViewState()
}
