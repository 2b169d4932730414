package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/**
 * Turns a parsed script message into its value, by the message's mode: 2 a statement (its title
 * is the operation, its items the operands), 3 a string (label), 4 a number (amount), 5 a boolean
 * (enabled); anything else is undefined.
 */
public final class StatementConverter {
    private StatementConverter() {
    }

    public static ScriptValue toValue(SettingsMessage message) {
        switch (message.getModeValue()) {
            case 2: {
                ArrayList operands = new ArrayList();
                for (Object item : message.getItems()) {
                    operands.add(toValue((SettingsMessage) item));
                }
                return new Statement(message.getTitle(), operands);
            }
            case 3:
                return message.hasLabel() ? new StringValue(message.getLabel()) : ScriptValue.emptyString;
            case 4:
                return new NumberValue(message.hasAmount() ? message.getAmount() : 0.0);
            case 5:
                return message.hasEnabled() && message.isEnabled() ? ScriptValue.trueValue : ScriptValue.falseValue;
            default:
                return ScriptValue.undefined;
        }
    }
}
