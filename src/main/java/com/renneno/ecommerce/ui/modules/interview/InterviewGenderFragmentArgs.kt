package com.renneno.ecommerce.ui.modules.interview

import android.os.Bundle
import androidx.navigation.NavArgs

/** The interview's gender step's argument: whether this is the interview's first run (false when absent). */
data class InterviewGenderFragmentArgs(val firstLoad: Boolean = false) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putBoolean("firstLoad", firstLoad) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InterviewGenderFragmentArgs {
            bundle.classLoader = InterviewGenderFragmentArgs::class.java.classLoader
            return InterviewGenderFragmentArgs(bundle.getBoolean("firstLoad", false))
        }
    }
}
