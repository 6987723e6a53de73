package app.compose2;

/** The merge screen's injector: FragmentComponent (HiltBaseFragment injects through it). */
public interface ObdeRioFragment_GeneratedInjector {
}
