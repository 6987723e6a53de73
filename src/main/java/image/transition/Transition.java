package image.transition;

/** Transitions the target drawable from [start] to [end]. */
public interface Transition {

    /** Transitions the target drawable from [start] to [end]. */
    void transition();
}
