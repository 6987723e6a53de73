package app.lorvalia;

/** The filters info dialog's injector (declared nowhere; written from its Hilt base): FragmentComponent, through which it injects its analytics. */
public interface LorvaLiaDialogFragmentComponent {
}
