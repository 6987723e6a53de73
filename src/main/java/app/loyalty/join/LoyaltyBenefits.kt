package app.loyalty.join

/** A step of the join screen: the title of an element of the loyalty programme's benefits screen (written from its callers). */
typealias LoyaltyBenefits = String
