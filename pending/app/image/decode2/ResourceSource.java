/*
 * Pairs a resource name with an integer resource id in a GalnoVoDialogs subtype.
 */
package app.image.decode2;

import app.ui5.GalnoVoDialogs;

public final class ResourceSource extends GalnoVoDialogs {
    public final String name;
    public final int resourceId;

    public ResourceSource(String name, int resourceId) {
        super();
        this.name = name;
        this.resourceId = resourceId;
    }
}
