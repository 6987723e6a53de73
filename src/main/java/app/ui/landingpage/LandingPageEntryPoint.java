/*
 * Empty interface that HiltLandingPageFragmentBase casts its generated component to before
 * injecting.
 */
package app.ui.landingpage;

public interface LandingPageEntryPoint {
}
