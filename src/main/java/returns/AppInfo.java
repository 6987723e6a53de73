package returns;

/**
 * Injector of the return's pick-up date dialog (declared nowhere; written from its caller): its Hilt base casts the
 * fragment component to it before reading its members.
 */
public interface AppInfo {
}
