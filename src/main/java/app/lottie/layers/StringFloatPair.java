/*
 * Mutable holder pairing a string name with a float value.
 */
package app.lottie.layers;

public final class StringFloatPair {
	public String name;
	public float val;
}
