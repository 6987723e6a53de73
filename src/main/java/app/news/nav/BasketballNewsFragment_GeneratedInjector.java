package app.news.nav;

/**
 * Injector of the basketball news screen: its Hilt base casts the fragment component to it before reading its members.
 */
public interface BasketballNewsFragment_GeneratedInjector {
}
