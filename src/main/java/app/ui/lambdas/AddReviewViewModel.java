package app.ui.lambdas;

/**
 * Injector of the return's pick-up time dialog (declared nowhere; written from its caller): its Hilt base casts the
 * fragment component to it before reading its members.
 */
public interface AddReviewViewModel {
}
