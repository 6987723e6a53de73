package com.renneno.ecommerce.ui.modules.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose4.AppButton
import pl.com.renneno.ecommerce.R

/*
 * The guest's account buttons under the names `app/guestorder/ComposeLambdaDispatcher` (kinds 1-3) calls (declared
 * nowhere; written from its calls): sign in, sign up and a guest's order, each the app's button with its click.
 */

@Composable
fun SignInButton(onClick: () -> Unit) = AppButton(onClick, stringResource(R.string.login_sign_in))

@Composable
fun SignUpButton(onClick: () -> Unit) = AppButton(onClick, stringResource(R.string.general_sign_up))

@Composable
fun GuestOrderButton(onClick: () -> Unit) = AppButton(onClick, stringResource(R.string.account_guest_order_button))
