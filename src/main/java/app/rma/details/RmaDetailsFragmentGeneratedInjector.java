package app.rma.details;

/**
 * Injector of a return's details: its Hilt base casts the fragment component to it before reading its members.
 */
public interface RmaDetailsFragmentGeneratedInjector {
}
