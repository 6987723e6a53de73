package app.student

/*
 * Events that the R8 holder app.onboarding.OnboardingStepLambda sends (declared nowhere in the first commit; written
 * from its cases, objects only: no compiled handler has a branch of them).
 */
/** OnboardingStepLambda's case 4. */
object FirstStudentAction
/** OnboardingStepLambda's case 5. */
object SecondStudentAction
