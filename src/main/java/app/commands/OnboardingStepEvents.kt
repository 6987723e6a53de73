package app.commands

/*
 * Events that the R8 holder app.onboarding.OnboardingStepLambda sends (declared nowhere in the first commit; written
 * from its cases, objects only: no compiled handler has a branch of them).
 */
/** OnboardingStepLambda's case 19. */
object FirstCommand
/** OnboardingStepLambda's case 20. */
object SecondCommand
/** OnboardingStepLambda's case 21. */
object ThirdCommand
/** OnboardingStepLambda's case 22. */
object FourthCommand
/** OnboardingStepLambda's case 23. */
object FifthCommand
/** OnboardingStepLambda's case 24. */
object SixthCommand
/** OnboardingStepLambda's case 25. */
object SeventhCommand
/** OnboardingStepLambda's case 26. */
object EighthCommand
/** OnboardingStepLambda's case 27. */
object NinthCommand
/** OnboardingStepLambda's case 28. */
object TenthCommand
/** OnboardingStepLambda's default case. */
object EleventhCommand
