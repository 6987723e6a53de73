package app.taltenix;

/** The login suggestion's injector: FragmentComponent (HiltLoginSuggestDialogBase injects through it). */
public interface LoginSuggestBottomDialogInjector {
}
