package com.renneno.ecommerce.ui.modules.basketball;

/**
 * Injector of the basketball main screen: its Hilt base casts the fragment component to it before reading its members.
 */
public interface BasketballMainFragment_GeneratedInjector {
}
