/*
 * Two-color Brush value whose equality, hash and text depend only on startColor and endColor.
 */
package app.chat.carousel;

public final class Gradient extends Brush {
    public final int startColor;
    public final int endColor;

    public Gradient(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Gradient)) {
            return false;
        }
        Gradient gradient = (Gradient) obj;
        return this.startColor == gradient.startColor && this.endColor == gradient.endColor;
    }

    public final int hashCode() {
        // Integer.hashCode returns its argument, so start 1 and end 2 give 1*31+2 = 33, while
        // swapping them gives 2*31+1 = 63: order matters.
        return Integer.hashCode(this.endColor) + (Integer.hashCode(this.startColor) * 31);
    }

    public final String toString() {
        return "Gradient(startColor=" + this.startColor + ", endColor=" + this.endColor + ")";
    }
}
