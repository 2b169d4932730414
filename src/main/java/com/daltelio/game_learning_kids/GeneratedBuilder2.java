/*
 * Picks a message from an integer code and passes it to the GeneratedBuilder constructor. Four
 * constructors, told apart only by the type of their second argument, each map their own set of
 * codes.
 */
package com.daltelio.game_learning_kids;

public final class GeneratedBuilder2 extends GeneratedBuilder {
    /**
     * Code 1 gives ProtoRecordMessage; any other value, including 0 or negatives, falls back to
     * ProtoEntryMessage.
     */
    public GeneratedBuilder2(int i) {
        super(switch (i){
            case 1->ProtoRecordMessage.getDefaultInstance();
            default -> ProtoEntryMessage.getDefaultInstance();
        });
    }

    /**
     * stateCheck is never read and only selects this overload. Codes other than 8, 9 and 10 pass a
     * fresh ItemList builder instead of a default instance.
     */
    public GeneratedBuilder2(int i,StateCheck stateCheck) {
        super(switch (i){
            case 9->ProtoMessage2.getDefaultInstance();
            case 10->SettingsMessage.getDefaultInstance();
            case 8->ItemList2.getDefaultInstance();
            default -> ItemList.newBuilder();
        });
    }

    /**
     * The second argument only selects this overload; code 6 gives ConfigRecord.
     */
    public GeneratedBuilder2(int i,Object notUsed) {
        super(switch (i){
            case 6->ConfigRecord.getDefaultInstance();
            default -> ProtoDataMessage.getDefaultInstance();
        });
    }

    /**
     * The second argument only selects this overload.
     */
    public GeneratedBuilder2(int i,int notUsed) {
        super(switch (i){
            case 4->TextPairMessage.getDefaultInstance();
            case 3->ProtoStringMessage.getDefaultInstance();
            default -> ProtoFieldMessage.getDefaultInstance();
        });
    }
}
