/*
 * Implements h_2 with a per-instance HashMap, plus a static HashMap and a static a_2 shared by
 * every instance.
 */
package app.social;

import app.analytics2.a_2;

import java.util.HashMap;

import ui.h_2;

public final class ProviderCache implements h_2 {

    public final HashMap entries = new HashMap<>();

    public static final a_2 defaultTimeout = new a_2(28);
    public static final HashMap sharedEntries = new HashMap<>();
}
