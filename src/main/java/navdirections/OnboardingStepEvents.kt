package navdirections

/*
 * Events that the R8 holder app.onboarding.OnboardingStepLambda sends (declared nowhere in the first commit; written
 * from its cases, objects only: no compiled handler has a branch of them).
 */
/** OnboardingStepLambda's case 17. */
object FirstNavAction
/** OnboardingStepLambda's case 18. */
object SecondNavAction
