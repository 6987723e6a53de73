package app.orders

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The orders menu's returns, contact and sign-in (written from OrdersMenuScreenEventHandler, their only caller). */
class ActionOrdersMenuToReturns : NavDirections by ActionOnlyNavDirections(R.id.action_orders_menu_to_returns)
class ActionOrdersMenuToContact : NavDirections by ActionOnlyNavDirections(R.id.action_orders_menu_to_contact)
class ActionOrdersMenuToSignIn : NavDirections by ActionOnlyNavDirections(R.id.action_orders_menu_to_sign_in)
