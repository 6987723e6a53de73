package app.reviews;

/** The product reviews screen's injector, as HiltProductReviewsBase names it: FragmentComponent implements it. */
public interface ComponentBuilder {
}
