/*
 * Encodes a request by writing its OriginAssociatedProduct under the prequest field. That nested
 * value is the type OriginProductIdEncoder handles.
 */
package app.transport.encoders;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class PrequestEncoder implements ObjectEncoder {
    public static final PrequestEncoder INSTANCE;
    public static final FieldDescriptor prequestField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        PrequestBase base = (PrequestBase) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The input must be a Prequest; only its originAssociatedProduct is read.
        OriginAssociatedProduct orig = ((Prequest) base).originAssociatedProduct;
        encoderContext.add(prequestField, orig);
    }

    static {
        INSTANCE = new PrequestEncoder();
        prequestField = FieldDescriptor.of("prequest");
    }
}
