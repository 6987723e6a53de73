package app.product.carousel;

/**
 * Marker interface; the carousel's fragment casts its component to this type.
 */
public interface ProductCarouselComponent {}
