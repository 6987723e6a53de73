/*
 * Holds one shared composable content object, created once at class load, that wraps an
 * ItemContentLambda built with mode 24.
 */
package app.account.brilemex;

import app.ralveto.ItemContentLambda;

public abstract class BrileMexComposables {

    public static final int stability = 0;
    public static final int groupStability = 0;

    public static final androidx.compose.runtime.internal.a_2 BrileMexContent = new androidx.compose.runtime.internal.a_2(new ItemContentLambda(24), -270475070, false);
}
