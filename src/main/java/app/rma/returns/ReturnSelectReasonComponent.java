package app.rma.returns;

/**
 * Injector of the reason picker: its Hilt base casts the fragment component to it before reading its members.
 */
public interface ReturnSelectReasonComponent {
}
