/*
 * Writes an address record into an encoder context as three named fields: name and code as plain
 * values, and address through the numeric form.
 */
package com.daltelio.game_learning_kids;

import java.io.IOException;

public final class AddressEncoder implements ObjectEncoder {
    /**
     * This is a shared instance that keeps no state between calls, so one encoder serves every
     * record.
     */
    public static final AddressEncoder INSTANCE = new AddressEncoder();
    public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
    public static final FieldDescriptor codeKey = FieldDescriptor.of("code");
    public static final FieldDescriptor addressKey = FieldDescriptor.of("address");


    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if a caller passes anything other than a record and
        // a context.
        AddressRecord address = (AddressRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(nameKey, address.name);
        objectEncoderContext.add(codeKey, address.code);
        objectEncoderContext.addNumber(addressKey, address.address);
    }
}
