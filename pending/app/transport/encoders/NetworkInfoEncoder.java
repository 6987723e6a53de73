/*
 * Encodes network info as networkType followed by mobileSubtype, taking both values from the
 * concrete NetworkInfo. One shared instance and two field descriptors are set up when the class
 * loads.
 */
package app.transport.encoders;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo$NetworkType;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class NetworkInfoEncoder implements ObjectEncoder {
    public static final NetworkInfoEncoder INSTANCE;
    public static final FieldDescriptor mobileSubtypeField;
    public static final FieldDescriptor networkTypeField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        NetworkInfoBase networkInfoBase = (NetworkInfoBase) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;

        // The input must be a NetworkInfo; both of its values go to the context unchanged, in this
        // order.
        NetworkInfo networkInfo = (NetworkInfo) networkInfoBase;
        NetworkConnectionInfo$NetworkType nit = networkInfo.networkType;
        encoderContext.add(networkTypeField, nit);
        encoderContext.add(mobileSubtypeField, networkInfo.mobileSubtype);
    }

    static {
        INSTANCE = new NetworkInfoEncoder();
        networkTypeField = FieldDescriptor.of("networkType");
        mobileSubtypeField = FieldDescriptor.of("mobileSubtype");
    }
}
