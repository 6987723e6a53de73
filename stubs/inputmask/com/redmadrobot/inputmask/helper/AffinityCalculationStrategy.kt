package com.redmadrobot.inputmask.helper

/** Stand-in for input-mask-android's strategy (the library is served by no registry here): how a mask is chosen. */
enum class AffinityCalculationStrategy { WHOLE_STRING, PREFIX, CAPACITY, EXTRACTED_VALUE_CAPACITY }
