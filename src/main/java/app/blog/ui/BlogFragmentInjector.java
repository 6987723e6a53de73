package app.blog.ui;

/** The blog screen's injector: FragmentComponent (HiltBlogFragment injects through it). */
public interface BlogFragmentInjector {
}
