package app.influencer

/** What the influencer dialog asks of its view model (AddToCart, OpenProduct, ViewProductRecommendation). */
interface ProductInfluencerAction
