package app.events

/*
 * Events that the R8 holder app.onboarding.OnboardingStepLambda sends (declared nowhere in the first commit; written
 * from its cases, objects only: no compiled handler has a branch of them).
 */
/** OnboardingStepLambda's case 6. */
object FirstEvent
/** OnboardingStepLambda's case 7. */
object SecondEvent
/** OnboardingStepLambda's case 8. */
object ThirdEvent
/** OnboardingStepLambda's case 9. */
object FourthEvent
/** OnboardingStepLambda's case 10. */
object FifthEvent
/** OnboardingStepLambda's case 11. */
object SixthEvent
/** OnboardingStepLambda's case 12. */
object SeventhEvent
/** OnboardingStepLambda's case 13. */
object EighthEvent
