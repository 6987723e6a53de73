/*
 * Creates two shared composable content objects once at class load, each wrapping a
 * ComposeLambdaDispatcher with its own mode, 6 or 7, and its own fixed key.
 */
package app.account.contact;

import app.compose3.ComposeLambdaDispatcher;

public abstract class ComposableLambdas {

    public static final int stability = 0;
    public static final int groupStability = 0;

    public static final androidx.compose.runtime.internal.a_2 NavBarContent = new androidx.compose.runtime.internal.a_2(new ComposeLambdaDispatcher(6), -984256967, false);
    public static final androidx.compose.runtime.internal.a_2 ToolbarContent = new androidx.compose.runtime.internal.a_2(new ComposeLambdaDispatcher(7), -933752150, false);
}
