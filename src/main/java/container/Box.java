package container;

/** A box of an MP4 file: its four-letter type as an int (the motion photo's box extends it). */
public abstract class Box {
    public final int type;

    public Box(int type) {
        this.type = type;
    }
}
