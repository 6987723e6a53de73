package com.renneno.ecommerce.data.repositories

/** Thrown when the survey has ended (404). */
class SurveyEndedException : Exception("Survey has ended (404)")
