package app.pdf;

/** The PDF screen's injector: FragmentComponent (PdfFragmentBase injects through it). */
public interface PdfFragmentInjector {
}
