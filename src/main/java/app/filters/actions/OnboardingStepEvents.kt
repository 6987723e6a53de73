package app.filters.actions

/*
 * Events that the R8 holder app.onboarding.OnboardingStepLambda sends (declared nowhere in the first commit; written
 * from its cases, objects only: no compiled handler has a branch of them).
 */
/** OnboardingStepLambda's case 14. */
object FirstFilterAction
/** OnboardingStepLambda's case 15. */
object SecondFilterAction
/** OnboardingStepLambda's case 16. */
object ThirdFilterAction
