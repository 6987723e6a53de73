package app.donation2;

/** The clothes giving away rules' injector (declared nowhere; written from its Hilt base, which names it so): FragmentComponent, through which it injects its analytics. */
public interface AccountViewModel {
}
