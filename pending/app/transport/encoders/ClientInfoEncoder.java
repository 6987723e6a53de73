/*
 * Encodes client info as two fields, clientType and then androidClientInfo. The second field takes
 * the nested Android client info object from the concrete ClientInfoImpl. The instance and both
 * descriptors are built once in the static initializer.
 */
package app.transport.encoders;

import com.google.android.datatransport.cct.internal.ClientInfo$ClientType;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class ClientInfoEncoder implements ObjectEncoder {
    public static final ClientInfoEncoder INSTANCE;
    public static final FieldDescriptor androidClientInfoField;
    public static final FieldDescriptor clientTypeField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ClientInfoBase clientInfoBase = (ClientInfoBase) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;

        // The input must be a ClientInfoImpl; only its androidClientInfo is read from it.
        ClientInfoImpl clientInfo = (ClientInfoImpl) clientInfoBase;
        // The client type is always reported as Android/Firebase.
        ClientInfo$ClientType type = ClientInfo$ClientType.ANDROID_FIREBASE;
        // The type is written before the nested info and comes from the constant, not from the
        // input object.
        encoderContext.add(clientTypeField, type);
        encoderContext.add(androidClientInfoField, clientInfo.androidClientInfo);
    }

    static {
        INSTANCE = new ClientInfoEncoder();
        clientTypeField = FieldDescriptor.of("clientType");
        androidClientInfoField = FieldDescriptor.of("androidClientInfo");
    }
}
