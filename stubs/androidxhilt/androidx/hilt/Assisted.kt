// Stand-in for androidx.hilt's lifecycle-viewmodel (not served here): the annotation that marks the SavedStateHandle
// parameter of a view model's injected constructor. The app's DI graph creates the view models itself.
package androidx.hilt

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class Assisted
