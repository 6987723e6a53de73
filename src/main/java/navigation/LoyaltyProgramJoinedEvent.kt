package navigation

/** The customer has joined the loyalty programme (declared nowhere; written from the programme's join of another version). */
class LoyaltyProgramJoinedEvent
