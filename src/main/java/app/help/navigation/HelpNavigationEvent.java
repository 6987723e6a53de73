package app.help.navigation;

/** An action of the help screen (HelpViewModel.onEvent). */
public interface HelpNavigationEvent {
}
