/*
 * Encoder that writes a batched log request as one field, logRequest, holding the request's whole
 * list. The shared instance and the field descriptor are created once, when the class loads.
 */
package app.transport.encoders;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;
import java.util.ArrayList;

public final class BatchedLogRequestEncoder implements ObjectEncoder {
    public static final BatchedLogRequestEncoder INSTANCE;
    public static final FieldDescriptor logRequestField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        // The input must be a BatchedLogRequestImpl; its list is passed to the context as a single
        // value and is not iterated here.
        LogRequestBase value = (LogRequestBase) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        ArrayList logRequests = ((BatchedLogRequestImpl) value).logRequests;
        encoderContext.add(logRequestField, logRequests);
    }

    static {
        BatchedLogRequestEncoder obj = new BatchedLogRequestEncoder();
        INSTANCE = obj;
        logRequestField = FieldDescriptor.of("logRequest");
    }
}
