package productphoto360

/** Marker of the fragment component that injects ProductPhoto360Fragment (its analytics). */
interface ProductPhoto360FragmentInjector
