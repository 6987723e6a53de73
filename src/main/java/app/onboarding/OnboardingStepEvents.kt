package app.onboarding

/*
 * Events that the R8 holder app.onboarding.OnboardingStepLambda sends (declared nowhere in the first commit; written
 * from its cases, objects only: no compiled handler has a branch of them).
 */
/** OnboardingStepLambda's case 0. */
object FirstOnboardAction
/** OnboardingStepLambda's case 1. */
object SecondOnboardAction
/** OnboardingStepLambda's case 2. */
object ThirdOnboardAction
/** OnboardingStepLambda's case 3. */
object FourthOnboardAction
