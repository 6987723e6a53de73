/*
 * Encodes an origin-associated product as a single field, originAssociatedProductId, holding its
 * boxed product id. The instance and the descriptor are created at class load.
 */
package app.transport.encoders;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class OriginProductIdEncoder implements ObjectEncoder {
    public static final OriginProductIdEncoder INSTANCE;
    public static final FieldDescriptor originAssociatedProductIdField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        OriginAssociatedProductBase base = (OriginAssociatedProductBase) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // productId is a boxed Integer, so it may be null, and it is passed on unchanged.
        Integer productId = ((OriginAssociatedProduct) base).productId;
        encoderContext.add(originAssociatedProductIdField, productId);

    }

    static {
        INSTANCE = new OriginProductIdEncoder();
        originAssociatedProductIdField = FieldDescriptor.of("originAssociatedProductId");
    }
}
