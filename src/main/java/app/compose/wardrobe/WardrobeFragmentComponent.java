package app.compose.wardrobe;

/** The wardrobe's injector: FragmentComponent (HiltWardrobeFragment injects through it). */
public interface WardrobeFragmentComponent {
}
