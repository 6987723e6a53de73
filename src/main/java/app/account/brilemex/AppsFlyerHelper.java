package app.account.brilemex;

/**
 * Marker type (the generated injector of BrileMexFragment, under the name its base casts to); the fragment's component
 * implements it.
 */
public interface AppsFlyerHelper {}
