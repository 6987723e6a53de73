package app.chat.carousel;

/**
 * How a chat surface is painted: one colour ({@link Solid}) or a two-colour {@link Gradient}.
 */
public abstract class Brush {
}
