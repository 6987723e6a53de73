package app.dornevo

/**
 * What the NPS survey's screen sends to DorneVoEventHandler (declared nowhere in the first commit, written from its
 * callers: the rating, the comment, submitting and skipping).
 */
interface DorneVoEvent
