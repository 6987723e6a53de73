package com.renneno.ecommerce.ui.modules.dashboard

/** Keys of the results and arguments the dashboard reads. */
const val ARG_COPY_NOTIFICATION_NOT_ACCEPTED = "copy_notification_not_accepted"
const val ARG_FOURFSTORE = "fourf_store"
const val RESULT_PUSH_AGREEMENT_ACCEPTED = "push_agreement_accepted"
const val RESULT_PUSH_AGREEMENT_DONT_SHOW_AGAIN = "push_agreement_dont_show_again"
const val ARG_IS_LOGIN_SUCCESS = "isLoginSuccess"
