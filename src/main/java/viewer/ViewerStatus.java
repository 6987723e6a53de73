package viewer;

/** The PDF viewer's status while it loads ({@link LoadingProgress}). */
public interface ViewerStatus {
}
