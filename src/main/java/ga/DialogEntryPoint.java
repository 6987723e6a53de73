package ga;

/** The password change confirmation's injector (Hilt's entry point; the fragment component implements it). */
public interface DialogEntryPoint {
}
