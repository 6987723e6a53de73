// Stand-in for androidx.hilt's lifecycle-viewmodel (not served here): the annotation that marks a view model's
// injected constructor. The app's DI graph (its view-model map) creates the view models itself.
package androidx.hilt.lifecycle

@Target(AnnotationTarget.CONSTRUCTOR)
@Retention(AnnotationRetention.BINARY)
annotation class ViewModelInject
