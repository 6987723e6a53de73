package app.elrinia.ui;

/** The events screen's injector: FragmentComponent (ElriNiaFragmentBase injects through it). */
public interface ElriNiaFragmentInjector {
}
