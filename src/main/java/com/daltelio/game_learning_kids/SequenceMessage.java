/*
 * Protocol-buffer-style message with one optional int, whose presence is tracked in bit 0 of
 * bitField, and a repeated list of longs. A single default instance is registered with the base
 * class when the class loads. dynamicMethod answers the base class's requests for that instance,
 * for fresh instances and builders, and for message info. The static helpers change a given
 * message in place.
 */
package com.daltelio.game_learning_kids;

import java.util.List;

public final class SequenceMessage extends BaseProtoMessage {
        private static final SequenceMessage defaultInstance = new SequenceMessage();
        private int bitField;
        private int value;
        private ProtoList items;

        static {
            BaseProtoMessage.registerDefaultInstance(SequenceMessage.class, SequenceMessage.defaultInstance);
        }

        public SequenceMessage() {
            super();
            // New messages share LongProtoList.EMPTY_LIST until something is added.
            this.items = LongProtoList.EMPTY_LIST;
            return;
        }

        public static void addAllItems(SequenceMessage sequencemessage, List values) {
            ProtoList proto_list1;
            ProtoList proto_list0 = sequencemessage.items;
            // Copy-on-write: an immutable list, such as the shared empty one, is replaced by a
            // mutable copy before adding, so other messages holding that list are unaffected.
            if (!((BaseProtoList)proto_list0).isMutable) {
                proto_list1 = BaseProtoMessage.mutableCopy(proto_list0);
                sequencemessage.items = proto_list1;
            }
            ProtoListUtils.addAll(values, sequencemessage.items);
        }

        @Override
        public final Object dynamicMethod(int code) {
            // Codes are shifted by one. Code 1 returns byte 1, 3 the message info, 4 a new
            // message, 5 a new Builder and 6 the default instance; code 2 and any other code
            // return null.
            switch (code - 1) {
                case 0: {
                    return (byte)1;
                }
                case 2: {
                    Object[] args = {"", "", ""};
                    SequenceMessage sequencemessage0 = SequenceMessage.defaultInstance;
                    return new ProtoMessageInfo(sequencemessage0, "", args);
                }
                case 3: {
                    return new SequenceMessage();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return SequenceMessage.defaultInstance;
                }
                default: {
                    return null;
                }
            }
        }

        public final long getItem(int index) {
            LongProtoList longlist0 = (LongProtoList)this.items;
            // The range is checked before the backing array is read directly. The cast requires
            // items to be a LongProtoList.
            longlist0.ensureIndexInRange(index);
            return longlist0.array[index];
        }

        public final int getItemsCount() {
            return this.items.size();
        }

        public final List getItemsList() {
            return this.items;
        }

        public static SequenceMessage getDefaultInstance() {
            return SequenceMessage.defaultInstance;
        }

        public static Builder newBuilder() {
            Object object0 = SequenceMessage.defaultInstance.createBuilder();
            return (Builder)object0;
        }

        public static void setValue(SequenceMessage sequencemessage, int value) {
            // Setting bit 0 is what makes hasValue true, even for the value 0. A fresh message has
            // getValue 0 and hasValue false; after setValue(m, 0), getValue is still 0 but
            // hasValue is true.
            sequencemessage.bitField |= 1;
            sequencemessage.value = value;
        }

        public final int getValue() {
            return this.value;
        }

        public final boolean hasValue() {
            return (this.bitField & 1) != 1 ? false : true;
        }

        public static final class Builder extends MessageBuilder {
            public Builder() {
                // Every builder starts from the shared default instance.
                super(SequenceMessage.defaultInstance);
            }
        }
    }
