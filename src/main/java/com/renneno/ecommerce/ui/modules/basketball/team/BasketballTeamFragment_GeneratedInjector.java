package com.renneno.ecommerce.ui.modules.basketball.team;

/**
 * Injector of the basketball team screen: its Hilt base casts the fragment component to it before reading its members.
 */
public interface BasketballTeamFragment_GeneratedInjector {
}
