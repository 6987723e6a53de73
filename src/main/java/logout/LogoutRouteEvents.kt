package logout

/** Events of `app/returns2/RouteInvokerFunction` (an R8 holder of many screens' clicks; declared nowhere, written from it). */
object LogoutBackClick
object LogoutCancelClick
object LogoutCloseClick
object LogoutConfirmClick
object LogoutDismissClick
object LogoutLoginClick
object LogoutRegisterClick
