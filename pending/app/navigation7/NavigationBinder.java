/*
 * Holds the AppModule it is given behind the NavigationSource and GeneratedMarker types, and has
 * no behavior of its own.
 */
package app.navigation7;

import markers.GeneratedMarker;

import navsource.NavigationSource;

public final class NavigationBinder implements NavigationSource, GeneratedMarker {

    public final AppModule applicationComponent;

    public NavigationBinder(AppModule applicationComponent) {
        this.applicationComponent = applicationComponent;
    }
}
