package app.stickers2;

/** The stickers scanner's injector: FragmentComponent (BaseComposeFragment injects its analytics through it). */
public interface StickersScannerScopedComponent {
}
