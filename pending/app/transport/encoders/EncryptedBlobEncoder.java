/*
 * Writes an encrypted-blob value as two byte-array fields, clearBlob and then encryptedBlob, both
 * read straight from an EncryptedBlob. The shared instance and both descriptors are created once
 * in the static initializer.
 */
package app.transport.encoders;

import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

import java.io.IOException;

public final class EncryptedBlobEncoder implements ObjectEncoder {
    public static final EncryptedBlobEncoder INSTANCE;
    public static final FieldDescriptor clearBlobField;
    public static final FieldDescriptor encryptedBlobField;

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        EncryptedBlobBase blobBase = (EncryptedBlobBase) obj;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        // The input must be the concrete EncryptedBlob; both arrays are handed to the context by
        // reference.
        EncryptedBlob blob = (EncryptedBlob) blobBase;
        byte[] clearBlob = blob.clearBlob;
        encoderContext.add(clearBlobField, clearBlob);
        encoderContext.add(encryptedBlobField, blob.encryptedBlob);
    }

    static {
        INSTANCE = new EncryptedBlobEncoder();
        clearBlobField = FieldDescriptor.of("clearBlob");
        encryptedBlobField = FieldDescriptor.of("encryptedBlob");
    }
}
