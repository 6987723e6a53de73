/*
 * Encodes compliance data as a nested Prequest under privacyContext plus a productIdOrigin field.
 * The origin is fixed to EVENT_OVERRIDE whatever the input holds. The instance and both
 * descriptors are built once at class load.
 */
package app.transport.encoders;

import com.google.android.datatransport.cct.internal.ComplianceData$ProductIdOrigin;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class PrivacyContextEncoder implements ObjectEncoder {
    public static final PrivacyContextEncoder INSTANCE;
    public static final FieldDescriptor privacyContextField;
    public static final FieldDescriptor productIdOriginField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ComplianceDataBase complianceData = (ComplianceDataBase) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The input must be a ComplianceDataImpl; its privacyContext is a Prequest, the type
        // PrequestEncoder writes.
        Prequest prequest2 = ((ComplianceDataImpl) complianceData).privacyContext;
        encoderContext.add(privacyContextField, prequest2);
        encoderContext.add(productIdOriginField, ComplianceData$ProductIdOrigin.EVENT_OVERRIDE);
    }

    static {
        INSTANCE = new PrivacyContextEncoder();
        privacyContextField = FieldDescriptor.of("privacyContext");
        productIdOriginField = FieldDescriptor.of("productIdOrigin");
    }
}
