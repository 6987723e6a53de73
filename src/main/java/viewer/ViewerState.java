package viewer;

/** The PDF viewer's state: loading ({@link Loading}) or finished ({@link Finished}). */
public interface ViewerState {
}
