package influencer

import app.influencer.ProductInfluencerAction

/** The outfit's products came into view (logged as a recommendation view). */
object ViewProductRecommendation : ProductInfluencerAction
