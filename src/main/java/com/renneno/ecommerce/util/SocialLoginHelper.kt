package com.renneno.ecommerce.util

import android.app.Activity
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Maybe
import signin.SocialSignIn

/**
 * The login screen's Google and Facebook sign-in (declared nowhere in the first commit; written from
 * SocialLoginClickListener's calls): each gives the provider's token for the shop's API, or nothing when the user
 * cancels.
 */
class SocialLoginHelper {
    fun signInWithGoogle(activity: Activity): Maybe<String> = Maybe.fromCallable { SocialSignIn.pickGoogleAccount(activity) }

    fun signInWithFacebook(fragment: Fragment): Maybe<String> = Maybe.fromCallable { SocialSignIn.logInWithFacebook(fragment) }

    /** The registration screen's calls for the same sign-ins. */
    fun googleSubject(activity: Activity): Maybe<String> = signInWithGoogle(activity)

    fun facebookSubject(fragment: Fragment): Maybe<String> = signInWithFacebook(fragment)
}
