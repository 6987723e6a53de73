/*
 * A clickable FrameLayout that builds and owns a MapController, handing it this view as its
 * container, the context and the map options. onStop forwards a request to the map proxy only when
 * the controller already holds a delegate.
 */
package app.maps;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;

import app.callbacks.MapCallback;
import app.mapcontrol.MapController;
import app.mapdelegates.MapProxy;
import app.navigation7.ViewModelComponent2;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;

public final class MapFrameView extends FrameLayout {

    public final MapController mapController;

    public MapFrameView(Context context, GoogleMapOptions googleMapOptions) {
        super(context);

        // The callback is given the controller itself, and the pending-action list starts empty.
        MapController controller = new MapController();
        controller.callback = new MapCallback(1, controller);
        controller.pendingActions = new ArrayList<>();

        controller.container = this;
        controller.context = context;
        controller.options = googleMapOptions;

        this.mapController = controller;
        // Makes the frame accept touch events even where no child view consumes them.
        setClickable(true);
    }

    public final void onStop() {
        ViewModelComponent2 viewModelComponent2 = (ViewModelComponent2) this.mapController.delegate;

        // If the controller has no delegate yet, stopping does nothing.
        if (viewModelComponent2 != null) {
            try {
                MapProxy mapProxy = (MapProxy) viewModelComponent2.value;

                // Request code 6 on the proxy; a RemoteException surfaces as the unchecked
                // RuntimeRemoteException.
                mapProxy.Y(mapProxy.W(), 6);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
