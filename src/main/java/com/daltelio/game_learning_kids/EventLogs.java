/*
 * Assembles log records by driving builders: each value goes through a static setter into
 * builder.instance, then build() yields the message. failure nests a SettingsMessage2, made from
 * the billing result and reason, inside an ErrorEnvelope. Both failure and success wrap the
 * operation number in a TypeMessage from the private operation helper.
 */
package com.daltelio.game_learning_kids;

/**
 * Builds the billing client's log records: failure(reason, operation, result) an ErrorEnvelope,
 * success(operation) a SuccessEnvelope, both of record kind 5, as BillingClientImpl.logEvent does.
 */
public final class EventLogs {

    public static ErrorEnvelope failure(int reason, int operation, BillingResult result) {
        ProtoBuilder envelopeBuilder = ErrorEnvelope.newBuilder();
        ProtoBuilder infoBuilder = SettingsMessage2.newBuilder();
        // Each static setter writes straight into the builder's instance, so copyOnWrite is called
        // on that builder before every write.
        infoBuilder.copyOnWrite();
        SettingsMessage2.setId((SettingsMessage2) infoBuilder.instance, result.responseCode);
        infoBuilder.copyOnWrite();
        SettingsMessage2.setName((SettingsMessage2) infoBuilder.instance, result.debugMessage);
        infoBuilder.copyOnWrite();
        SettingsMessage2.setMode((SettingsMessage2) infoBuilder.instance, reason);
        envelopeBuilder.copyOnWrite();
        ErrorEnvelope.setInfo((ErrorEnvelope) envelopeBuilder.instance, (SettingsMessage2) infoBuilder.build());
        envelopeBuilder.copyOnWrite();
        // setKind stores the kind minus one, so 5 is kept as 4, and it sets presence bit value 2.
        ErrorEnvelope.setKind((ErrorEnvelope) envelopeBuilder.instance, 5);
        envelopeBuilder.copyOnWrite();
        ErrorEnvelope.setPayload((ErrorEnvelope) envelopeBuilder.instance, operation(operation));
        return (ErrorEnvelope) envelopeBuilder.build();
    }

    public static SuccessEnvelope success(int operation) {
        ProtoBuilder envelopeBuilder = SuccessEnvelope.newBuilder();
        envelopeBuilder.copyOnWrite();
        SuccessEnvelope.setCode((SuccessEnvelope) envelopeBuilder.instance, 5);
        envelopeBuilder.copyOnWrite();
        SuccessEnvelope.setPayload((SuccessEnvelope) envelopeBuilder.instance, operation(operation));
        return (SuccessEnvelope) envelopeBuilder.build();
    }

    private static TypeMessage operation(int operation) {
        ProtoBuilder typeBuilder = TypeMessage.newBuilder();
        typeBuilder.copyOnWrite();
        TypeMessage.setType((TypeMessage) typeBuilder.instance, operation);
        return (TypeMessage) typeBuilder.build();
    }

    private EventLogs() {
    }
}
