/*
 * Defines a 42-field record of int, long, double and string values, with its static descriptor
 * setup, a parser and writer for tagged input, value equality and hashing, and a mutable Builder.
 * A Signal gets its values in one of two ways: the parsing constructor reads tagged fields from a
 * bw stream, or Builder setters run and buildPartial then copies every value and presence bit into
 * a new Signal. Presence is tracked per field in two int bit words. The read, write, size, equals,
 * hash and merge paths all consult those bits, so a field counts as set only when its bit is on.
 * The static block fills messageDescriptor and fieldAccessorTable once, and Signal and Builder
 * both read them through aH, bW and hashCode.
 */
package com.cn21.ued.apm.perf;

import com.cn21.ued.a.aa;
import com.cn21.ued.a.ac;
import com.cn21.ued.a.ax;
import com.cn21.ued.a.ay;
import com.cn21.ued.a.ba;
import com.cn21.ued.a.be;
import com.cn21.ued.a.bv;
import com.cn21.ued.a.bw;
import com.cn21.ued.a.bx;
import com.cn21.ued.a.t;
import com.cn21.ued.a.y;
import com.cn21.ued.a.z;

import java.io.IOException;

/**
 * Owns the static descriptor state shared by Signal and its Builder; it has no instances of its
 * own, only the nested message type.
 */
public final class SignalOuterClass {
    static com.cn21.ued.a.m.g descriptor;
    /**
     * Describes the single message type; Builder.bW returns it, and Signal.hashCode mixes its hash
     * into the starting value, so every Signal hash depends on this object's identity hash or its
     * own hashCode.
     */
    private static final com.cn21.ued.a.m.a_2 messageDescriptor;
    /**
     * Maps field names to accessors; both Signal.aH and Builder.aH bind it to the concrete classes
     * on every call through a(Signal.class, Builder.class).
     */
    private static final com.cn21.ued.a.w.d fieldAccessorTable;

    public static com.cn21.ued.a.m.g getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = { "", "", "" };
        FourthDescriptorAssigner assigner = new FourthDescriptorAssigner();
        com.cn21.ued.a.m.g.a(descriptorData, new com.cn21.ued.a.m.g[0], assigner);
        // Takes the first message type in descriptor; descriptor must be non-null by now,
        // otherwise class initialization of SignalOuterClass fails with an exception and Signal
        // can't be used.
        messageDescriptor = (com.cn21.ued.a.m.a_2) descriptor.g().get(0);
        // Names are paired with fields by position, so entry i belongs to field number i+1; for
        // example, index 9 "LteSINR" is field 10, which matches case 80 and output.b(10, lteSinr),
        // and index 41 "UserID" is field 42. There are 42 entries for 42 fields, and inserting or
        // removing one shifts every later pairing.
        fieldAccessorTable = new com.cn21.ued.a.w.d(messageDescriptor, new String[]{
                "NetworkType", "SignalType", "Strength", "OffType", "", "", "", "", "", "LteSINR", "", "", "", "", "",
                "WifiLindSpeed", "WifiRssi", "WifiNetworkID", "WifiFrequency", "ConnectTime", "Good4GTime", "", "", "",
                "TotalUpTraffic", "TotalDownTraffic", "WifiUpTraffic", "WifiDownTraffic", "MobileUpTraffic",
                "MobileDownTraffic", "MobileUpTraffic2G", "MobileDownTraffic2G", "MobileUpTraffic3G",
                "MobileDownTraffic3G", "MobileUpTraffic4G", "MobileDownTraffic4G", "OperaTime", "Speed", "WifiBssid",
                "", "", "UserID" });
    }

    /**
     * A Signal gets its state from the parsing constructor or from Builder.buildPartial. After
     * that, the only writes are the lazy replacement of a string field by its converted String and
     * the memo fields for size, hash and initialization.
     */
    public static final class Signal extends com.cn21.ued.a.w implements ba {
        /**
         * Built with the no-arg constructor, so both bit words are zero and every value is its
         * default. toBuilder and Builder.mergeFrom compare against it by identity (==), not by
         * equals.
         */
        private static final Signal defaultInstance = new Signal();
        // presence bits of fields 1 to 32
        private int bitField0;
        // presence bits of fields 33 to 42
        private int bitField1;
        /**
         * Fields run in field-number order. Field n up to 32 is flagged by bit 1<<(n-1) of
         * bitField0, and field n from 33 by bit 1<<(n-33) of bitField1: networkType (1) uses 1,
         * connectTime (20) uses 524288 = 1<<19, and userId (42) uses 512 = 1<<9 of bitField1.
         */
        private int networkType;
        private int signalType;
        private int strength;
        private int offType;
        private int field5;
        private int field6;
        private int field7;
        private int field8;
        private int field9;
        private int lteSinr;
        private int field11;
        private int field12;
        private int field13;
        private int field14;
        private int field15;
        private int wifiLindSpeed;
        private int wifiRssi;
        private int wifiNetworkId;
        private int wifiFrequency;
        /**
         * From field 20 through 37 the values are long and travel through the e() reads and the
         * long overloads of a() and d(); fields 1 to 19 above are int.
         */
        private long connectTime;
        private long good4GTime;
        private long field22;
        private long field23;
        private long field24;
        private long totalUpTraffic;
        private long totalDownTraffic;
        private long wifiUpTraffic;
        private long wifiDownTraffic;
        private long mobileUpTraffic;
        private long mobileDownTraffic;
        private long mobileUpTraffic2G;
        private long mobileDownTraffic2G;
        private long mobileUpTraffic3G;
        private long mobileDownTraffic3G;
        private long mobileUpTraffic4G;
        private long mobileDownTraffic4G;
        private long operaTime;
        /**
         * Field 38, the only double; equals and hashCode compare it by its raw bits, not by ==.
         */
        private double speed;
        /**
         * Holds either a String (the default "-", or one set by a builder or cached by the getter)
         * or the bv value read by the parser. Volatile, so a getter that replaces the bv with its
         * String publishes that write to other threads.
         */
        private volatile Object wifiBssid;
        private volatile Object field40;
        private volatile Object field41;
        private volatile Object userId;
        /**
         * Builder.mergeFrom(bw, t) parses through this object, and bP returns it.
         */
        public static final be<Signal> PARSER = new SignalParser();
        /**
         * -1 means not yet computed; the first isInitialized call stores 1.
         */
        private byte memoizedIsInitialized;

        /**
         * Creates a builder bound to the given parent; it is not prefilled from this message.
         */
        @Override
        protected final ax.a_2 a(aa.b_2 parent) {
            return new Builder(parent, (byte) 0);
        }

        /**
         * Both bQ and bR hand out a builder prefilled with this message's set fields, via
         * toBuilder.
         */
        @Override
        public final ay.a_2 bQ() {
            return this.toBuilder();
        }

        @Override
        public final ax.a_2 bR() {
            return this.toBuilder();
        }

        /**
         * Calls toBuilder on the default instance, which takes the identity branch there and
         * yields an empty builder.
         */
        @Override
        public final ax.a_2 bS() {
            return defaultInstance.toBuilder();
        }

        /**
         * bT and bU both give the shared default instance, never this.
         */
        @Override
        public final ay bT() {
            return defaultInstance;
        }

        @Override
        public final ax bU() {
            return defaultInstance;
        }

        /**
         * Returns po, which the parsing constructor fills from its unknown-field builder.
         */
        @Override
        public final ac aG() {
            return this.po;
        }

        /**
         * Leaves every value and both bit words at Java's zero defaults. buildPartial, its only
         * caller here, overwrites all 42 values and both bit words right afterwards, so those
         * zeros never reach a reader.
         */
        private Signal(com.cn21.ued.a.w.a_2<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Gives every field its default: -1 for the int and long fields, -1.0 for speed and "-"
         * for the four strings. A field without its presence bit reads back as these values, for
         * example getStrength() returns -1 when strength was never set.
         */
        private Signal() {
            this.memoizedIsInitialized = -1;
            this.networkType = -1;
            this.signalType = -1;
            this.strength = -1;
            this.offType = -1;
            this.field5 = -1;
            this.field6 = -1;
            this.field7 = -1;
            this.field8 = -1;
            this.field9 = -1;
            this.lteSinr = -1;
            this.field11 = -1;
            this.field12 = -1;
            this.field13 = -1;
            this.field14 = -1;
            this.field15 = -1;
            this.wifiLindSpeed = -1;
            this.wifiRssi = -1;
            this.wifiNetworkId = -1;
            this.wifiFrequency = -1;
            this.connectTime = -1L;
            this.good4GTime = -1L;
            this.field22 = -1L;
            this.field23 = -1L;
            this.field24 = -1L;
            this.totalUpTraffic = -1L;
            this.totalDownTraffic = -1L;
            this.wifiUpTraffic = -1L;
            this.wifiDownTraffic = -1L;
            this.mobileUpTraffic = -1L;
            this.mobileDownTraffic = -1L;
            this.mobileUpTraffic2G = -1L;
            this.mobileDownTraffic2G = -1L;
            this.mobileUpTraffic3G = -1L;
            this.mobileDownTraffic3G = -1L;
            this.mobileUpTraffic4G = -1L;
            this.mobileDownTraffic4G = -1L;
            this.operaTime = -1L;
            this.speed = -1.0D;
            this.wifiBssid = "-";
            this.field40 = "-";
            this.field41 = "-";
            this.userId = "-";
        }

        // Reads tagged fields until the end tag; unrecognised tags go to the unknown-field set.
        private Signal(bw input, t extensionRegistry) throws z {
            // Applies the defaults first, so any field the input lacks reads as -1, -1.0 or "-"
            // instead of 0 or null.
            this();
            // Collects tags that no case handles; its result becomes po in the finally block
            // whether parsing ends normally or by exception.
            ac.a_2 unknownFieldsBuilder = ac.a();

            try {
                boolean done = false;
                while (!done) {
                    // A tag of 0 ends the loop (case 0), as does a default-branch call that
                    // returns false.
                    int tag = input.a();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // Each case value is the field number times 8 plus a wire-type code, as in
                        // the protocol buffers tag layout: 8 is field 1 with code 0, 80 is field
                        // 10, 160 is field 20. A repeated tag overwrites the earlier value, so
                        // tags 8 with 3 then 8 with 5 leave networkType at 5.
                        case 8:
                            this.bitField0 |= 1;
                            this.networkType = input.f();
                            break;
                        case 16:
                            this.bitField0 |= 2;
                            this.signalType = input.f();
                            break;
                        case 24:
                            this.bitField0 |= 4;
                            this.strength = input.f();
                            break;
                        case 32:
                            this.bitField0 |= 8;
                            this.offType = input.f();
                            break;
                        case 40:
                            this.bitField0 |= 16;
                            this.field5 = input.f();
                            break;
                        case 48:
                            this.bitField0 |= 32;
                            this.field6 = input.f();
                            break;
                        case 56:
                            this.bitField0 |= 64;
                            this.field7 = input.f();
                            break;
                        case 64:
                            this.bitField0 |= 128;
                            this.field8 = input.f();
                            break;
                        case 72:
                            this.bitField0 |= 256;
                            this.field9 = input.f();
                            break;
                        case 80:
                            this.bitField0 |= 512;
                            this.lteSinr = input.f();
                            break;
                        case 88:
                            this.bitField0 |= 1024;
                            this.field11 = input.f();
                            break;
                        case 96:
                            this.bitField0 |= 2048;
                            this.field12 = input.f();
                            break;
                        case 104:
                            this.bitField0 |= 4096;
                            this.field13 = input.f();
                            break;
                        case 112:
                            this.bitField0 |= 8192;
                            this.field14 = input.f();
                            break;
                        case 120:
                            this.bitField0 |= 16384;
                            this.field15 = input.f();
                            break;
                        case 128:
                            this.bitField0 |= 32768;
                            this.wifiLindSpeed = input.f();
                            break;
                        // Field 32 sets bit 31 of bitField0, which is Integer.MIN_VALUE; this is
                        // the last bit of the first word.
                        case 136:
                            this.bitField0 |= 65536;
                            this.wifiRssi = input.f();
                            break;
                        case 144:
                            this.bitField0 |= 131072;
                            this.wifiNetworkId = input.f();
                            break;
                        // Field 33 (264 = 33*8) starts the second presence word at bit 1; every
                        // later field through 42 flags bitField1.
                        case 152:
                            this.bitField0 |= 262144;
                            this.wifiFrequency = input.f();
                            break;
                        case 160:
                            this.bitField0 |= 524288;
                            this.connectTime = input.e();
                            break;
                        case 168:
                            this.bitField0 |= 1048576;
                            this.good4GTime = input.e();
                            break;
                        case 176:
                            this.bitField0 |= 2097152;
                            this.field22 = input.e();
                            break;
                        case 184:
                            this.bitField0 |= 4194304;
                            this.field23 = input.e();
                            break;
                        case 192:
                            this.bitField0 |= 8388608;
                            this.field24 = input.e();
                            break;
                        case 200:
                            this.bitField0 |= 16777216;
                            this.totalUpTraffic = input.e();
                            break;
                        case 208:
                            this.bitField0 |= 33554432;
                            this.totalDownTraffic = input.e();
                            break;
                        case 216:
                            this.bitField0 |= 67108864;
                            this.wifiUpTraffic = input.e();
                            break;
                        case 224:
                            this.bitField0 |= 134217728;
                            this.wifiDownTraffic = input.e();
                            break;
                        case 232:
                            this.bitField0 |= 268435456;
                            this.mobileUpTraffic = input.e();
                            break;
                        case 240:
                            this.bitField0 |= 536870912;
                            this.mobileDownTraffic = input.e();
                            break;
                        case 248:
                            this.bitField0 |= 1073741824;
                            this.mobileUpTraffic2G = input.e();
                            break;
                        case 256:
                            this.bitField0 |= Integer.MIN_VALUE;
                            this.mobileDownTraffic2G = input.e();
                            break;
                        case 264:
                            this.bitField1 |= 1;
                            this.mobileUpTraffic3G = input.e();
                            break;
                        case 272:
                            this.bitField1 |= 2;
                            this.mobileDownTraffic3G = input.e();
                            break;
                        case 280:
                            this.bitField1 |= 4;
                            this.mobileUpTraffic4G = input.e();
                            break;
                        case 288:
                            this.bitField1 |= 8;
                            this.mobileDownTraffic4G = input.e();
                            break;
                        case 296:
                            this.bitField1 |= 16;
                            this.operaTime = input.e();
                            break;
                        // 305 = 38*8 + 1, the 64-bit fixed code used for the double, read with
                        // input.b() instead of the varint-style f()/e() calls above.
                        case 305:
                            this.bitField1 |= 32;
                            this.speed = input.b();
                            break;
                        // 314 = 39*8 + 2, the length-prefixed code. The value is kept as the raw
                        // bv from input.l() and is only turned into a String when a getter runs.
                        case 314:
                            // bytes is declared in this case but stays in scope for the whole
                            // switch block, so the three string cases below reuse it without
                            // redeclaring.
                            bv bytes = input.l();
                            this.bitField1 |= 64;
                            this.wifiBssid = bytes;
                            break;
                        case 322:
                            bytes = input.l();
                            this.bitField1 |= 128;
                            this.field40 = bytes;
                            break;
                        case 330:
                            bytes = input.l();
                            this.bitField1 |= 256;
                            this.field41 = bytes;
                            break;
                        case 338:
                            bytes = input.l();
                            this.bitField1 |= 512;
                            this.userId = bytes;
                            break;
                        // Unrecognised tags reach here; a false return stops reading just as tag 0
                        // does, and the fields read so far stay in place.
                        default:
                            if (!this.a(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (z e) {
                throw e.a(this);
            } catch (IOException e) {
                throw (new z(e)).a(this);
            } finally {
                this.po = unknownFieldsBuilder.a();
                this.op();
            }

        }

        /**
         * Binds the shared accessor table to Signal and Builder on each call; Builder.aH does the
         * same.
         */
        @Override
        protected final com.cn21.ued.a.w.d aH() {
            return SignalOuterClass.fieldAccessorTable.a(Signal.class, Builder.class);
        }

        /**
         * Every has method tests one bit with a mask equal to itself, for example 1 for field 1
         * and 512 for field 10 (lteSinr).
         */
        public final boolean hasNetworkType() {
            return (this.bitField0 & 1) == 1;
        }

        /**
         * Returns the stored value even when the field is absent, which is then -1. Only
         * hasNetworkType tells a value sent as -1 apart from no value at all.
         */
        public final int getNetworkType() {
            return this.networkType;
        }

        public final boolean hasSignalType() {
            return (this.bitField0 & 2) == 2;
        }

        public final int getSignalType() {
            return this.signalType;
        }

        public final boolean hasStrength() {
            return (this.bitField0 & 4) == 4;
        }

        public final int getStrength() {
            return this.strength;
        }

        public final boolean hasOffType() {
            return (this.bitField0 & 8) == 8;
        }

        public final int getOffType() {
            return this.offType;
        }

        public final boolean hasField5() {
            return (this.bitField0 & 16) == 16;
        }

        public final int getField5() {
            return this.field5;
        }

        public final boolean hasField6() {
            return (this.bitField0 & 32) == 32;
        }

        public final int getField6() {
            return this.field6;
        }

        public final boolean hasField7() {
            return (this.bitField0 & 64) == 64;
        }

        public final int getField7() {
            return this.field7;
        }

        public final boolean hasField8() {
            return (this.bitField0 & 128) == 128;
        }

        public final int getField8() {
            return this.field8;
        }

        public final boolean hasField9() {
            return (this.bitField0 & 256) == 256;
        }

        public final int getField9() {
            return this.field9;
        }

        public final boolean hasLteSinr() {
            return (this.bitField0 & 512) == 512;
        }

        public final int getLteSinr() {
            return this.lteSinr;
        }

        public final boolean hasField11() {
            return (this.bitField0 & 1024) == 1024;
        }

        public final int getField11() {
            return this.field11;
        }

        public final boolean hasField12() {
            return (this.bitField0 & 2048) == 2048;
        }

        public final int getField12() {
            return this.field12;
        }

        public final boolean hasField13() {
            return (this.bitField0 & 4096) == 4096;
        }

        public final int getField13() {
            return this.field13;
        }

        public final boolean hasField14() {
            return (this.bitField0 & 8192) == 8192;
        }

        public final int getField14() {
            return this.field14;
        }

        public final boolean hasField15() {
            return (this.bitField0 & 16384) == 16384;
        }

        public final int getField15() {
            return this.field15;
        }

        /**
         * The char literal widens to int 32768 (bit 15, field 16), the same number the comparison
         * uses; setWifiLindSpeed, the writer, the sizer and buildPartial use the same mask.
         */
        public final boolean hasWifiLindSpeed() {
            return (this.bitField0 & '耀') == 32768;
        }

        public final int getWifiLindSpeed() {
            return this.wifiLindSpeed;
        }

        public final boolean hasWifiRssi() {
            return (this.bitField0 & 65536) == 65536;
        }

        public final int getWifiRssi() {
            return this.wifiRssi;
        }

        public final boolean hasWifiNetworkId() {
            return (this.bitField0 & 131072) == 131072;
        }

        public final int getWifiNetworkId() {
            return this.wifiNetworkId;
        }

        public final boolean hasWifiFrequency() {
            return (this.bitField0 & 262144) == 262144;
        }

        public final int getWifiFrequency() {
            return this.wifiFrequency;
        }

        public final boolean hasConnectTime() {
            return (this.bitField0 & 524288) == 524288;
        }

        public final long getConnectTime() {
            return this.connectTime;
        }

        public final boolean hasGood4GTime() {
            return (this.bitField0 & 1048576) == 1048576;
        }

        public final long getGood4GTime() {
            return this.good4GTime;
        }

        public final boolean hasField22() {
            return (this.bitField0 & 2097152) == 2097152;
        }

        public final long getField22() {
            return this.field22;
        }

        public final boolean hasField23() {
            return (this.bitField0 & 4194304) == 4194304;
        }

        public final long getField23() {
            return this.field23;
        }

        public final boolean hasField24() {
            return (this.bitField0 & 8388608) == 8388608;
        }

        public final long getField24() {
            return this.field24;
        }

        public final boolean hasTotalUpTraffic() {
            return (this.bitField0 & 16777216) == 16777216;
        }

        public final long getTotalUpTraffic() {
            return this.totalUpTraffic;
        }

        public final boolean hasTotalDownTraffic() {
            return (this.bitField0 & 33554432) == 33554432;
        }

        public final long getTotalDownTraffic() {
            return this.totalDownTraffic;
        }

        public final boolean hasWifiUpTraffic() {
            return (this.bitField0 & 67108864) == 67108864;
        }

        public final long getWifiUpTraffic() {
            return this.wifiUpTraffic;
        }

        public final boolean hasWifiDownTraffic() {
            return (this.bitField0 & 134217728) == 134217728;
        }

        public final long getWifiDownTraffic() {
            return this.wifiDownTraffic;
        }

        public final boolean hasMobileUpTraffic() {
            return (this.bitField0 & 268435456) == 268435456;
        }

        public final long getMobileUpTraffic() {
            return this.mobileUpTraffic;
        }

        public final boolean hasMobileDownTraffic() {
            return (this.bitField0 & 536870912) == 536870912;
        }

        public final long getMobileDownTraffic() {
            return this.mobileDownTraffic;
        }

        public final boolean hasMobileUpTraffic2G() {
            return (this.bitField0 & 1073741824) == 1073741824;
        }

        public final long getMobileUpTraffic2G() {
            return this.mobileUpTraffic2G;
        }

        /**
         * The mask is the sign bit; & keeps only that bit, so the result equals -2147483648
         * exactly when field 32 is present, and the comparison works with the negative constant.
         */
        public final boolean hasMobileDownTraffic2G() {
            return (this.bitField0 & -2147483648) == -2147483648;
        }

        public final long getMobileDownTraffic2G() {
            return this.mobileDownTraffic2G;
        }

        /**
         * Fields 33 to 42 test bitField1 from bit 1 upward, so their masks restart at 1.
         */
        public final boolean hasMobileUpTraffic3G() {
            return (this.bitField1 & 1) == 1;
        }

        public final long getMobileUpTraffic3G() {
            return this.mobileUpTraffic3G;
        }

        public final boolean hasMobileDownTraffic3G() {
            return (this.bitField1 & 2) == 2;
        }

        public final long getMobileDownTraffic3G() {
            return this.mobileDownTraffic3G;
        }

        public final boolean hasMobileUpTraffic4G() {
            return (this.bitField1 & 4) == 4;
        }

        public final long getMobileUpTraffic4G() {
            return this.mobileUpTraffic4G;
        }

        public final boolean hasMobileDownTraffic4G() {
            return (this.bitField1 & 8) == 8;
        }

        public final long getMobileDownTraffic4G() {
            return this.mobileDownTraffic4G;
        }

        public final boolean hasOperaTime() {
            return (this.bitField1 & 16) == 16;
        }

        public final long getOperaTime() {
            return this.operaTime;
        }

        public final boolean hasSpeed() {
            return (this.bitField1 & 32) == 32;
        }

        public final double getSpeed() {
            return this.speed;
        }

        public final boolean hasWifiBssid() {
            return (this.bitField1 & 64) == 64;
        }

        /**
         * Private, so within this class it serves equals and hashCode; Builder.mergeFrom copies
         * the raw field instead of calling it. A bv is converted with bs.b() each time, and only
         * when bs.c() is true does the String replace it so later calls return at once.
         */
        private String getWifiBssid() {
            Object ref = this.wifiBssid;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                bv bs = (bv)ref;
                String s = bs.b();
                if (bs.c()) {
                    this.wifiBssid = s;
                }

                return s;
            }
        }

        /**
         * Same bit test as the other string fields, on bit 128 of bitField1 (field 40).
         */
        public final boolean hasField40() {
            return (this.bitField1 & 128) == 128;
        }

        /**
         * Same conversion and conditional caching as getWifiBssid, applied to field40.
         */
        private String getField40() {
            Object ref = this.field40;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                bv bs = (bv)ref;
                String s = bs.b();
                if (bs.c()) {
                    this.field40 = s;
                }

                return s;
            }
        }

        public final boolean hasField41() {
            return (this.bitField1 & 256) == 256;
        }

        /**
         * Same conversion and conditional caching as getWifiBssid, applied to field41.
         */
        private String getField41() {
            Object ref = this.field41;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                bv bs = (bv)ref;
                String s = bs.b();
                if (bs.c()) {
                    this.field41 = s;
                }

                return s;
            }
        }

        public final boolean hasUserId() {
            return (this.bitField1 & 512) == 512;
        }

        /**
         * Same conversion and conditional caching as getWifiBssid, applied to userId; hasUserId
         * tests bit 512 of bitField1.
         */
        private String getUserId() {
            Object ref = this.userId;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                bv bs = (bv)ref;
                String s = bs.b();
                if (bs.c()) {
                    this.userId = s;
                }

                return s;
            }
        }

        /**
         * No field is checked, and the constructors only ever store -1 here while this method
         * stores 1. So the first call records 1 and returns true, and later calls return true from
         * the cache.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes each present field in ascending field-number order, skipping fields whose bit is
         * off, then appends po. The bit tests must stay identical to those in bL, or the size it
         * reports won't match the bytes written here.
         */
        @Override
        public final void a(bx output) throws IOException {
            if ((this.bitField0 & 1) == 1) {
                // Int fields 1 to 19 go through output.b(number, value) and long fields 20 to 37
                // through output.a(number, long); the field number passed must match the parser's
                // case value divided by 8.
                output.b(1, this.networkType);
            }

            if ((this.bitField0 & 2) == 2) {
                output.b(2, this.signalType);
            }

            if ((this.bitField0 & 4) == 4) {
                output.b(3, this.strength);
            }

            if ((this.bitField0 & 8) == 8) {
                output.b(4, this.offType);
            }

            if ((this.bitField0 & 16) == 16) {
                output.b(5, this.field5);
            }

            if ((this.bitField0 & 32) == 32) {
                output.b(6, this.field6);
            }

            if ((this.bitField0 & 64) == 64) {
                output.b(7, this.field7);
            }

            if ((this.bitField0 & 128) == 128) {
                output.b(8, this.field8);
            }

            if ((this.bitField0 & 256) == 256) {
                output.b(9, this.field9);
            }

            if ((this.bitField0 & 512) == 512) {
                output.b(10, this.lteSinr);
            }

            if ((this.bitField0 & 1024) == 1024) {
                output.b(11, this.field11);
            }

            if ((this.bitField0 & 2048) == 2048) {
                output.b(12, this.field12);
            }

            if ((this.bitField0 & 4096) == 4096) {
                output.b(13, this.field13);
            }

            if ((this.bitField0 & 8192) == 8192) {
                output.b(14, this.field14);
            }

            if ((this.bitField0 & 16384) == 16384) {
                output.b(15, this.field15);
            }

            if ((this.bitField0 & '耀') == 32768) {
                output.b(16, this.wifiLindSpeed);
            }

            if ((this.bitField0 & 65536) == 65536) {
                output.b(17, this.wifiRssi);
            }

            if ((this.bitField0 & 131072) == 131072) {
                output.b(18, this.wifiNetworkId);
            }

            if ((this.bitField0 & 262144) == 262144) {
                output.b(19, this.wifiFrequency);
            }

            if ((this.bitField0 & 524288) == 524288) {
                output.a(20, this.connectTime);
            }

            if ((this.bitField0 & 1048576) == 1048576) {
                output.a(21, this.good4GTime);
            }

            if ((this.bitField0 & 2097152) == 2097152) {
                output.a(22, this.field22);
            }

            if ((this.bitField0 & 4194304) == 4194304) {
                output.a(23, this.field23);
            }

            if ((this.bitField0 & 8388608) == 8388608) {
                output.a(24, this.field24);
            }

            if ((this.bitField0 & 16777216) == 16777216) {
                output.a(25, this.totalUpTraffic);
            }

            if ((this.bitField0 & 33554432) == 33554432) {
                output.a(26, this.totalDownTraffic);
            }

            if ((this.bitField0 & 67108864) == 67108864) {
                output.a(27, this.wifiUpTraffic);
            }

            if ((this.bitField0 & 134217728) == 134217728) {
                output.a(28, this.wifiDownTraffic);
            }

            if ((this.bitField0 & 268435456) == 268435456) {
                output.a(29, this.mobileUpTraffic);
            }

            if ((this.bitField0 & 536870912) == 536870912) {
                output.a(30, this.mobileDownTraffic);
            }

            if ((this.bitField0 & 1073741824) == 1073741824) {
                output.a(31, this.mobileUpTraffic2G);
            }

            if ((this.bitField0 & -2147483648) == -2147483648) {
                output.a(32, this.mobileDownTraffic2G);
            }

            if ((this.bitField1 & 1) == 1) {
                output.a(33, this.mobileUpTraffic3G);
            }

            if ((this.bitField1 & 2) == 2) {
                output.a(34, this.mobileDownTraffic3G);
            }

            if ((this.bitField1 & 4) == 4) {
                output.a(35, this.mobileUpTraffic4G);
            }

            if ((this.bitField1 & 8) == 8) {
                output.a(36, this.mobileDownTraffic4G);
            }

            if ((this.bitField1 & 16) == 16) {
                output.a(37, this.operaTime);
            }

            if ((this.bitField1 & 32) == 32) {
                // Field 38 uses the double overload of a, matching the code-1 tag 305 the parser
                // expects.
                output.a(38, this.speed);
            }

            if ((this.bitField1 & 64) == 64) {
                // The static helper takes the stored Object as is, whether it is still a bv from
                // parsing or a String.
                com.cn21.ued.a.w.a(output, 39, this.wifiBssid);
            }

            if ((this.bitField1 & 128) == 128) {
                com.cn21.ued.a.w.a(output, 40, this.field40);
            }

            if ((this.bitField1 & 256) == 256) {
                com.cn21.ued.a.w.a(output, 41, this.field41);
            }

            if ((this.bitField1 & 512) == 512) {
                com.cn21.ued.a.w.a(output, 42, this.userId);
            }

            // Unknown fields collected during parsing are written after all known ones.
            this.po.a(output);
        }

        /**
         * jr serves as the size memo: anything other than -1 is returned at once, otherwise the
         * total is summed from the present fields plus po and stored in jr. A message with no bits
         * set and an empty po contributes only po.bL().
         */
        @Override
        public final int bL() {
            int size = this.jr;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0 & 1) == 1) {
                    // bx.e sizes int fields 1 to 19, bx.d long fields 20 to 37, and bx.b the
                    // double; each call pairs the same field number with the same value that a()
                    // writes.
                    size += bx.e(1, this.networkType);
                }

                if ((this.bitField0 & 2) == 2) {
                    size += bx.e(2, this.signalType);
                }

                if ((this.bitField0 & 4) == 4) {
                    size += bx.e(3, this.strength);
                }

                if ((this.bitField0 & 8) == 8) {
                    size += bx.e(4, this.offType);
                }

                if ((this.bitField0 & 16) == 16) {
                    size += bx.e(5, this.field5);
                }

                if ((this.bitField0 & 32) == 32) {
                    size += bx.e(6, this.field6);
                }

                if ((this.bitField0 & 64) == 64) {
                    size += bx.e(7, this.field7);
                }

                if ((this.bitField0 & 128) == 128) {
                    size += bx.e(8, this.field8);
                }

                if ((this.bitField0 & 256) == 256) {
                    size += bx.e(9, this.field9);
                }

                if ((this.bitField0 & 512) == 512) {
                    size += bx.e(10, this.lteSinr);
                }

                if ((this.bitField0 & 1024) == 1024) {
                    size += bx.e(11, this.field11);
                }

                if ((this.bitField0 & 2048) == 2048) {
                    size += bx.e(12, this.field12);
                }

                if ((this.bitField0 & 4096) == 4096) {
                    size += bx.e(13, this.field13);
                }

                if ((this.bitField0 & 8192) == 8192) {
                    size += bx.e(14, this.field14);
                }

                if ((this.bitField0 & 16384) == 16384) {
                    size += bx.e(15, this.field15);
                }

                if ((this.bitField0 & '耀') == 32768) {
                    size += bx.e(16, this.wifiLindSpeed);
                }

                if ((this.bitField0 & 65536) == 65536) {
                    size += bx.e(17, this.wifiRssi);
                }

                if ((this.bitField0 & 131072) == 131072) {
                    size += bx.e(18, this.wifiNetworkId);
                }

                if ((this.bitField0 & 262144) == 262144) {
                    size += bx.e(19, this.wifiFrequency);
                }

                if ((this.bitField0 & 524288) == 524288) {
                    size += bx.d(20, this.connectTime);
                }

                if ((this.bitField0 & 1048576) == 1048576) {
                    size += bx.d(21, this.good4GTime);
                }

                if ((this.bitField0 & 2097152) == 2097152) {
                    size += bx.d(22, this.field22);
                }

                if ((this.bitField0 & 4194304) == 4194304) {
                    size += bx.d(23, this.field23);
                }

                if ((this.bitField0 & 8388608) == 8388608) {
                    size += bx.d(24, this.field24);
                }

                if ((this.bitField0 & 16777216) == 16777216) {
                    size += bx.d(25, this.totalUpTraffic);
                }

                if ((this.bitField0 & 33554432) == 33554432) {
                    size += bx.d(26, this.totalDownTraffic);
                }

                if ((this.bitField0 & 67108864) == 67108864) {
                    size += bx.d(27, this.wifiUpTraffic);
                }

                if ((this.bitField0 & 134217728) == 134217728) {
                    size += bx.d(28, this.wifiDownTraffic);
                }

                if ((this.bitField0 & 268435456) == 268435456) {
                    size += bx.d(29, this.mobileUpTraffic);
                }

                if ((this.bitField0 & 536870912) == 536870912) {
                    size += bx.d(30, this.mobileDownTraffic);
                }

                if ((this.bitField0 & 1073741824) == 1073741824) {
                    size += bx.d(31, this.mobileUpTraffic2G);
                }

                if ((this.bitField0 & -2147483648) == -2147483648) {
                    size += bx.d(32, this.mobileDownTraffic2G);
                }

                if ((this.bitField1 & 1) == 1) {
                    size += bx.d(33, this.mobileUpTraffic3G);
                }

                if ((this.bitField1 & 2) == 2) {
                    size += bx.d(34, this.mobileDownTraffic3G);
                }

                if ((this.bitField1 & 4) == 4) {
                    size += bx.d(35, this.mobileUpTraffic4G);
                }

                if ((this.bitField1 & 8) == 8) {
                    size += bx.d(36, this.mobileDownTraffic4G);
                }

                if ((this.bitField1 & 16) == 16) {
                    size += bx.d(37, this.operaTime);
                }

                if ((this.bitField1 & 32) == 32) {
                    size += bx.b(38, this.speed);
                }

                if ((this.bitField1 & 64) == 64) {
                    size += com.cn21.ued.a.w.a(39, this.wifiBssid);
                }

                if ((this.bitField1 & 128) == 128) {
                    size += com.cn21.ued.a.w.a(40, this.field40);
                }

                if ((this.bitField1 & 256) == 256) {
                    size += com.cn21.ued.a.w.a(41, this.field41);
                }

                if ((this.bitField1 & 512) == 512) {
                    size += com.cn21.ued.a.w.a(42, this.userId);
                }

                // Unknown fields are counted after the known fields, in the same place a() writes
                // them.
                size += this.po.bL();
                // Stored so later calls return the cached total; the stored fields are not changed
                // after construction, so the cached value keeps matching a().
                this.jr = size;
                return size;
            }
        }

        /**
         * Two Signals are equal when they have the same presence bits, equal values for every
         * present field and equal po. The values of absent fields are never compared.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Signal)) {
                // A non-Signal argument is passed to the superclass comparison instead of
                // returning false here.
                return super.equals(obj);
            } else {
                Signal other = (Signal)obj;
                boolean result = true;
                // Presence is compared first; if it differs, && short-circuits every later check.
                // The value comparison below runs only when this has the field, and the presence
                // match then means other has it too.
                result = result && this.hasNetworkType() == other.hasNetworkType();
                if (this.hasNetworkType()) {
                    result = result && this.networkType == other.networkType;
                }

                result = result && this.hasSignalType() == other.hasSignalType();
                if (this.hasSignalType()) {
                    result = result && this.signalType == other.signalType;
                }

                result = result && this.hasStrength() == other.hasStrength();
                if (this.hasStrength()) {
                    result = result && this.strength == other.strength;
                }

                result = result && this.hasOffType() == other.hasOffType();
                if (this.hasOffType()) {
                    result = result && this.offType == other.offType;
                }

                result = result && this.hasField5() == other.hasField5();
                if (this.hasField5()) {
                    result = result && this.field5 == other.field5;
                }

                result = result && this.hasField6() == other.hasField6();
                if (this.hasField6()) {
                    result = result && this.field6 == other.field6;
                }

                result = result && this.hasField7() == other.hasField7();
                if (this.hasField7()) {
                    result = result && this.field7 == other.field7;
                }

                result = result && this.hasField8() == other.hasField8();
                if (this.hasField8()) {
                    result = result && this.field8 == other.field8;
                }

                result = result && this.hasField9() == other.hasField9();
                if (this.hasField9()) {
                    result = result && this.field9 == other.field9;
                }

                result = result && this.hasLteSinr() == other.hasLteSinr();
                if (this.hasLteSinr()) {
                    result = result && this.lteSinr == other.lteSinr;
                }

                result = result && this.hasField11() == other.hasField11();
                if (this.hasField11()) {
                    result = result && this.field11 == other.field11;
                }

                result = result && this.hasField12() == other.hasField12();
                if (this.hasField12()) {
                    result = result && this.field12 == other.field12;
                }

                result = result && this.hasField13() == other.hasField13();
                if (this.hasField13()) {
                    result = result && this.field13 == other.field13;
                }

                result = result && this.hasField14() == other.hasField14();
                if (this.hasField14()) {
                    result = result && this.field14 == other.field14;
                }

                result = result && this.hasField15() == other.hasField15();
                if (this.hasField15()) {
                    result = result && this.field15 == other.field15;
                }

                result = result && this.hasWifiLindSpeed() == other.hasWifiLindSpeed();
                if (this.hasWifiLindSpeed()) {
                    result = result && this.wifiLindSpeed == other.wifiLindSpeed;
                }

                result = result && this.hasWifiRssi() == other.hasWifiRssi();
                if (this.hasWifiRssi()) {
                    result = result && this.wifiRssi == other.wifiRssi;
                }

                result = result && this.hasWifiNetworkId() == other.hasWifiNetworkId();
                if (this.hasWifiNetworkId()) {
                    result = result && this.wifiNetworkId == other.wifiNetworkId;
                }

                result = result && this.hasWifiFrequency() == other.hasWifiFrequency();
                if (this.hasWifiFrequency()) {
                    result = result && this.wifiFrequency == other.wifiFrequency;
                }

                result = result && this.hasConnectTime() == other.hasConnectTime();
                if (this.hasConnectTime()) {
                    result = result && this.connectTime == other.connectTime;
                }

                result = result && this.hasGood4GTime() == other.hasGood4GTime();
                if (this.hasGood4GTime()) {
                    result = result && this.good4GTime == other.good4GTime;
                }

                result = result && this.hasField22() == other.hasField22();
                if (this.hasField22()) {
                    result = result && this.field22 == other.field22;
                }

                result = result && this.hasField23() == other.hasField23();
                if (this.hasField23()) {
                    result = result && this.field23 == other.field23;
                }

                result = result && this.hasField24() == other.hasField24();
                if (this.hasField24()) {
                    result = result && this.field24 == other.field24;
                }

                result = result && this.hasTotalUpTraffic() == other.hasTotalUpTraffic();
                if (this.hasTotalUpTraffic()) {
                    result = result && this.totalUpTraffic == other.totalUpTraffic;
                }

                result = result && this.hasTotalDownTraffic() == other.hasTotalDownTraffic();
                if (this.hasTotalDownTraffic()) {
                    result = result && this.totalDownTraffic == other.totalDownTraffic;
                }

                result = result && this.hasWifiUpTraffic() == other.hasWifiUpTraffic();
                if (this.hasWifiUpTraffic()) {
                    result = result && this.wifiUpTraffic == other.wifiUpTraffic;
                }

                result = result && this.hasWifiDownTraffic() == other.hasWifiDownTraffic();
                if (this.hasWifiDownTraffic()) {
                    result = result && this.wifiDownTraffic == other.wifiDownTraffic;
                }

                result = result && this.hasMobileUpTraffic() == other.hasMobileUpTraffic();
                if (this.hasMobileUpTraffic()) {
                    result = result && this.mobileUpTraffic == other.mobileUpTraffic;
                }

                result = result && this.hasMobileDownTraffic() == other.hasMobileDownTraffic();
                if (this.hasMobileDownTraffic()) {
                    result = result && this.mobileDownTraffic == other.mobileDownTraffic;
                }

                result = result && this.hasMobileUpTraffic2G() == other.hasMobileUpTraffic2G();
                if (this.hasMobileUpTraffic2G()) {
                    result = result && this.mobileUpTraffic2G == other.mobileUpTraffic2G;
                }

                result = result && this.hasMobileDownTraffic2G() == other.hasMobileDownTraffic2G();
                if (this.hasMobileDownTraffic2G()) {
                    result = result && this.mobileDownTraffic2G == other.mobileDownTraffic2G;
                }

                result = result && this.hasMobileUpTraffic3G() == other.hasMobileUpTraffic3G();
                if (this.hasMobileUpTraffic3G()) {
                    result = result && this.mobileUpTraffic3G == other.mobileUpTraffic3G;
                }

                result = result && this.hasMobileDownTraffic3G() == other.hasMobileDownTraffic3G();
                if (this.hasMobileDownTraffic3G()) {
                    result = result && this.mobileDownTraffic3G == other.mobileDownTraffic3G;
                }

                result = result && this.hasMobileUpTraffic4G() == other.hasMobileUpTraffic4G();
                if (this.hasMobileUpTraffic4G()) {
                    result = result && this.mobileUpTraffic4G == other.mobileUpTraffic4G;
                }

                result = result && this.hasMobileDownTraffic4G() == other.hasMobileDownTraffic4G();
                if (this.hasMobileDownTraffic4G()) {
                    result = result && this.mobileDownTraffic4G == other.mobileDownTraffic4G;
                }

                result = result && this.hasOperaTime() == other.hasOperaTime();
                if (this.hasOperaTime()) {
                    result = result && this.operaTime == other.operaTime;
                }

                result = result && this.hasSpeed() == other.hasSpeed();
                if (this.hasSpeed()) {
                    // Compared by raw bits, so two NaN speeds with the same bits count as equal,
                    // while 0.0 and -0.0 do not, unlike ==.
                    result = result && Double.doubleToLongBits(this.speed) == Double.doubleToLongBits(other.speed);
                }

                result = result && this.hasWifiBssid() == other.hasWifiBssid();
                if (this.hasWifiBssid()) {
                    // Goes through the getters, so a value still held as a bv is converted (and
                    // possibly cached) before String.equals; a bv on one side and an equal String
                    // on the other still compare equal.
                    result = result && this.getWifiBssid().equals(other.getWifiBssid());
                }

                result = result && this.hasField40() == other.hasField40();
                if (this.hasField40()) {
                    result = result && this.getField40().equals(other.getField40());
                }

                result = result && this.hasField41() == other.hasField41();
                if (this.hasField41()) {
                    result = result && this.getField41().equals(other.getField41());
                }

                result = result && this.hasUserId() == other.hasUserId();
                if (this.hasUserId()) {
                    result = result && this.getUserId().equals(other.getUserId());
                }

                // Unknown fields take part in equality, so two messages with the same known fields
                // but different unrecognised tags are unequal.
                result = result && this.po.equals(other.po);
                return result;
            }
        }

        /**
         * js serves as the hash memo: nonzero is returned directly, while 0 triggers a full
         * recompute. A message whose computed hash happens to be 0 is therefore recomputed on
         * every call.
         */
        @Override
        public final int hashCode() {
            if (this.js != 0) {
                return this.js;
            } else {
                // The starting value depends on the message descriptor's hash. For a message with
                // only networkType = 2 set and descriptor hash D, the result is 53*(37*(779 + D) +
                // 1) + 2, then 29 times that plus po's hash, with int overflow wrapping.
                int hash = 779 + SignalOuterClass.messageDescriptor.hashCode();
                if (this.hasNetworkType()) {
                    // Each present field first mixes in its field number (times 37) and then its
                    // value (times 53), so the same value in two different fields still changes
                    // the hash differently.
                    hash = 37 * hash + 1;
                    hash = 53 * hash + this.networkType;
                }

                if (this.hasSignalType()) {
                    hash = 37 * hash + 2;
                    hash = 53 * hash + this.signalType;
                }

                if (this.hasStrength()) {
                    hash = 37 * hash + 3;
                    hash = 53 * hash + this.strength;
                }

                if (this.hasOffType()) {
                    hash = 37 * hash + 4;
                    hash = 53 * hash + this.offType;
                }

                if (this.hasField5()) {
                    hash = 37 * hash + 5;
                    hash = 53 * hash + this.field5;
                }

                if (this.hasField6()) {
                    hash = 37 * hash + 6;
                    hash = 53 * hash + this.field6;
                }

                if (this.hasField7()) {
                    hash = 37 * hash + 7;
                    hash = 53 * hash + this.field7;
                }

                if (this.hasField8()) {
                    hash = 37 * hash + 8;
                    hash = 53 * hash + this.field8;
                }

                if (this.hasField9()) {
                    hash = 37 * hash + 9;
                    hash = 53 * hash + this.field9;
                }

                if (this.hasLteSinr()) {
                    hash = 37 * hash + 10;
                    hash = 53 * hash + this.lteSinr;
                }

                if (this.hasField11()) {
                    hash = 37 * hash + 11;
                    hash = 53 * hash + this.field11;
                }

                if (this.hasField12()) {
                    hash = 37 * hash + 12;
                    hash = 53 * hash + this.field12;
                }

                if (this.hasField13()) {
                    hash = 37 * hash + 13;
                    hash = 53 * hash + this.field13;
                }

                if (this.hasField14()) {
                    hash = 37 * hash + 14;
                    hash = 53 * hash + this.field14;
                }

                if (this.hasField15()) {
                    hash = 37 * hash + 15;
                    hash = 53 * hash + this.field15;
                }

                if (this.hasWifiLindSpeed()) {
                    hash = 37 * hash + 16;
                    hash = 53 * hash + this.wifiLindSpeed;
                }

                if (this.hasWifiRssi()) {
                    hash = 37 * hash + 17;
                    hash = 53 * hash + this.wifiRssi;
                }

                if (this.hasWifiNetworkId()) {
                    hash = 37 * hash + 18;
                    hash = 53 * hash + this.wifiNetworkId;
                }

                if (this.hasWifiFrequency()) {
                    hash = 37 * hash + 19;
                    hash = 53 * hash + this.wifiFrequency;
                }

                if (this.hasConnectTime()) {
                    hash = 37 * hash + 20;
                    // Long fields go through y.a before mixing, instead of being added to the int
                    // hash directly.
                    hash = 53 * hash + y.a(this.connectTime);
                }

                if (this.hasGood4GTime()) {
                    hash = 37 * hash + 21;
                    hash = 53 * hash + y.a(this.good4GTime);
                }

                if (this.hasField22()) {
                    hash = 37 * hash + 22;
                    hash = 53 * hash + y.a(this.field22);
                }

                if (this.hasField23()) {
                    hash = 37 * hash + 23;
                    hash = 53 * hash + y.a(this.field23);
                }

                if (this.hasField24()) {
                    hash = 37 * hash + 24;
                    hash = 53 * hash + y.a(this.field24);
                }

                if (this.hasTotalUpTraffic()) {
                    hash = 37 * hash + 25;
                    hash = 53 * hash + y.a(this.totalUpTraffic);
                }

                if (this.hasTotalDownTraffic()) {
                    hash = 37 * hash + 26;
                    hash = 53 * hash + y.a(this.totalDownTraffic);
                }

                if (this.hasWifiUpTraffic()) {
                    hash = 37 * hash + 27;
                    hash = 53 * hash + y.a(this.wifiUpTraffic);
                }

                if (this.hasWifiDownTraffic()) {
                    hash = 37 * hash + 28;
                    hash = 53 * hash + y.a(this.wifiDownTraffic);
                }

                if (this.hasMobileUpTraffic()) {
                    hash = 37 * hash + 29;
                    hash = 53 * hash + y.a(this.mobileUpTraffic);
                }

                if (this.hasMobileDownTraffic()) {
                    hash = 37 * hash + 30;
                    hash = 53 * hash + y.a(this.mobileDownTraffic);
                }

                if (this.hasMobileUpTraffic2G()) {
                    hash = 37 * hash + 31;
                    hash = 53 * hash + y.a(this.mobileUpTraffic2G);
                }

                if (this.hasMobileDownTraffic2G()) {
                    hash = 37 * hash + 32;
                    hash = 53 * hash + y.a(this.mobileDownTraffic2G);
                }

                if (this.hasMobileUpTraffic3G()) {
                    hash = 37 * hash + 33;
                    hash = 53 * hash + y.a(this.mobileUpTraffic3G);
                }

                if (this.hasMobileDownTraffic3G()) {
                    hash = 37 * hash + 34;
                    hash = 53 * hash + y.a(this.mobileDownTraffic3G);
                }

                if (this.hasMobileUpTraffic4G()) {
                    hash = 37 * hash + 35;
                    hash = 53 * hash + y.a(this.mobileUpTraffic4G);
                }

                if (this.hasMobileDownTraffic4G()) {
                    hash = 37 * hash + 36;
                    hash = 53 * hash + y.a(this.mobileDownTraffic4G);
                }

                if (this.hasOperaTime()) {
                    hash = 37 * hash + 37;
                    hash = 53 * hash + y.a(this.operaTime);
                }

                if (this.hasSpeed()) {
                    hash = 37 * hash + 38;
                    // The double is first turned into its long bit pattern, matching the bit-based
                    // comparison in equals.
                    hash = 53 * hash + y.a(Double.doubleToLongBits(this.speed));
                }

                if (this.hasWifiBssid()) {
                    hash = 37 * hash + 39;
                    // Uses the getter, so a bv value is converted before String.hashCode; that
                    // keeps this consistent with equals.
                    hash = 53 * hash + this.getWifiBssid().hashCode();
                }

                if (this.hasField40()) {
                    hash = 37 * hash + 40;
                    hash = 53 * hash + this.getField40().hashCode();
                }

                if (this.hasField41()) {
                    hash = 37 * hash + 41;
                    hash = 53 * hash + this.getField41().hashCode();
                }

                if (this.hasUserId()) {
                    hash = 37 * hash + 42;
                    hash = 53 * hash + this.getUserId().hashCode();
                }

                // Unknown fields are mixed in last with multiplier 29, and the total is cached in
                // js.
                hash = 29 * hash + this.po.hashCode();
                this.js = hash;
                return hash;
            }
        }

        /**
         * Equivalent to new Signal.Builder((byte) 0), since toBuilder on the default instance
         * takes the empty-builder branch.
         */
        public static Signal.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * The identity check skips a merge that would copy nothing; any other message gets a fresh
         * builder with mergeFrom(this) applied, so only its set fields and po are copied.
         */
        private Signal.Builder toBuilder() {
            return this == defaultInstance ? new Signal.Builder((byte) 0) : (new Signal.Builder((byte) 0)).mergeFrom(this);
        }

        public static Signal getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final be<Signal> bP() {
            return PARSER;
        }

        /**
         * Package-visible overload; the byte argument is ignored and only the builder is
         * forwarded, so code outside this class can construct through it.
         */
        Signal(com.cn21.ued.a.w.a_2 builder, byte marker) {
            this(builder);
        }

        /**
         * Package-visible overload of the parsing constructor; the byte is ignored and z from
         * parsing propagates unchanged.
         */
        Signal(bw input, t extensionRegistry, byte marker) throws z {
            this(input, extensionRegistry);
        }

        /**
         * Mutable counterpart of Signal. Setters record values and presence bits, buildPartial
         * copies them into a new Signal, and the mergeFrom overloads copy the set fields of
         * another Signal or of parsed input.
         */
        public static final class Builder extends com.cn21.ued.a.w.a_2 implements ba {
            /**
             * Same bit layout as Signal: fields 1 to 32 in bitField0 and 33 to 42 in bitField1;
             * both start at zero, so a new builder has nothing set.
             */
            private int bitField0;
            private int bitField1;
            /**
             * Initial values match the Signal no-arg constructor, so a field never set on the
             * builder ends up in the built Signal with the same default a parsed message gets.
             */
            private int networkType = -1;
            private int signalType = -1;
            private int strength = -1;
            private int offType = -1;
            private int field5 = -1;
            private int field6 = -1;
            private int field7 = -1;
            private int field8 = -1;
            private int field9 = -1;
            private int lteSinr = -1;
            private int field11 = -1;
            private int field12 = -1;
            private int field13 = -1;
            private int field14 = -1;
            private int field15 = -1;
            private int wifiLindSpeed = -1;
            private int wifiRssi = -1;
            private int wifiNetworkId = -1;
            private int wifiFrequency = -1;
            private long connectTime = -1L;
            private long good4GTime = -1L;
            private long field22 = -1L;
            private long field23 = -1L;
            private long field24 = -1L;
            private long totalUpTraffic = -1L;
            private long totalDownTraffic = -1L;
            private long wifiUpTraffic = -1L;
            private long wifiDownTraffic = -1L;
            private long mobileUpTraffic = -1L;
            private long mobileDownTraffic = -1L;
            private long mobileUpTraffic2G = -1L;
            private long mobileDownTraffic2G = -1L;
            private long mobileUpTraffic3G = -1L;
            private long mobileDownTraffic3G = -1L;
            private long mobileUpTraffic4G = -1L;
            private long mobileDownTraffic4G = -1L;
            private long operaTime = -1L;
            private double speed = -1.0D;
            /**
             * Like the message fields, these hold either a String or a raw bv copied over by
             * mergeFrom. Unlike the message fields they aren't volatile, since a builder isn't
             * converted lazily here.
             */
            private Object wifiBssid = "-";
            private Object field40 = "-";
            private Object field41 = "-";
            private Object userId = "-";

            /**
             * A generic merge: a Signal argument takes the field-by-field mergeFrom, anything else
             * goes to the superclass merge.
             */
            @Override
            public final ax.a_2 b(ax message) {
                return this.mergeFromMessage(message);
            }

            @Override
            public final ay bT() {
                return Signal.getDefaultInstance();
            }

            @Override
            public final ax bU() {
                return Signal.getDefaultInstance();
            }

            /**
             * Calls the superclass method and casts the result back to Builder; the cast fails at
             * run time if the superclass returns some other type.
             */
            @Override
            public final com.cn21.ued.a.w.a_2 bZ() {
                return (Builder) super.bZ();
            }

            /**
             * Same dispatch as b(ax), exposed under another interface signature.
             */
            @Override
            public final aa.a_2 c(ax message) {
                return this.mergeFromMessage(message);
            }

            /**
             * Both c(ac) and d(ac) replace the unknown fields through setUnknownFields, whereas
             * e(ac) merges them instead.
             */
            @Override
            public final ax.a_2 c(ac unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            /**
             * Reflective single-field set, routed through the superclass by way of setField.
             */
            @Override
            public final ax.a_2 c(com.cn21.ued.a.m.f field, Object value) {
                return this.setField(field, value);
            }

            /**
             * Both c(bw, t) and d(bw, t) parse from the stream and merge the result into this
             * builder, keeping fields that were already set unless the input overrides them.
             */
            @Override
            public final ay.a_2 c(bw input, t extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            /**
             * ca and cb go through build, while cc returns buildPartial directly.
             */
            @Override
            public final ay ca() {
                return this.build();
            }

            @Override
            public final ax cb() {
                return this.build();
            }

            @Override
            public final ax cc() {
                return this.buildPartial();
            }

            @Override
            public final aa.a_2 d(bw input, t extensionRegistry) throws IOException {
                return this.mergeFrom(input, extensionRegistry);
            }

            @Override
            public final com.cn21.ued.a.w.a_2 d(ac unknownFields) {
                return this.setUnknownFields(unknownFields);
            }

            @Override
            public final com.cn21.ued.a.w.a_2 d(com.cn21.ued.a.m.f field, Object value) {
                return this.setField(field, value);
            }

            /**
             * Reflective add for repeated fields, routed through the superclass; this message
             * declares no repeated fields of its own.
             */
            @Override
            public final ax.a_2 e(com.cn21.ued.a.m.f field, Object value) {
                return this.addRepeatedField(field, value);
            }

            @Override
            public final com.cn21.ued.a.w.a_2 e(ac unknownFields) {
                return this.mergeUnknownFields(unknownFields);
            }

            @Override
            public final com.cn21.ued.a.w.a_2 f(com.cn21.ued.a.m.f field, Object value) {
                return this.addRepeatedField(field, value);
            }

            @Override
            protected final com.cn21.ued.a.w.d aH() {
                return SignalOuterClass.fieldAccessorTable.a(Signal.class, Builder.class);
            }

            /**
             * Uses only the field initializers: both bit words zero, values at their -1 or "-"
             * defaults.
             */
            private Builder() {
            }

            Builder(byte marker) {
                this();
            }

            /**
             * Package-visible overload for Signal.a(parent); the byte is ignored.
             */
            Builder(aa.b_2 parent, byte marker) {
                this(parent);
            }

            private Builder(aa.b_2 parent) {
                super(parent);
            }

            /**
             * Returns the same descriptor whose accessor table aH binds.
             */
            @Override
            public final com.cn21.ued.a.m.a_2 bW() {
                return SignalOuterClass.messageDescriptor;
            }

            /**
             * Because Signal.isInitialized returns true for any Signal, build returns the
             * buildPartial result without taking the throwing branch.
             */
            public final SignalOuterClass.Signal build() {
                SignalOuterClass.Signal result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw p(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies every value unconditionally, but sets a target bit only where the builder has
             * it. With only setStrength(7) called, the result has strength 7 with bit 4 set, and
             * networkType -1 with its bit clear, so hasNetworkType is false.
             */
            private SignalOuterClass.Signal buildPartial() {
                SignalOuterClass.Signal result = new SignalOuterClass.Signal(this, (byte) 0);
                int from_bitField0_ = this.bitField0;
                int from_bitField1_ = this.bitField1;
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.networkType = this.networkType;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.signalType = this.signalType;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.strength = this.strength;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.offType = this.offType;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.field5 = this.field5;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.field6 = this.field6;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.field7 = this.field7;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.field8 = this.field8;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }

                result.field9 = this.field9;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }

                result.lteSinr = this.lteSinr;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }

                result.field11 = this.field11;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }

                result.field12 = this.field12;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }

                result.field13 = this.field13;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }

                result.field14 = this.field14;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }

                result.field15 = this.field15;
                if ((from_bitField0_ & '耀') == 32768) {
                    to_bitField0_ |= 32768;
                }

                result.wifiLindSpeed = this.wifiLindSpeed;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }

                result.wifiRssi = this.wifiRssi;
                if ((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }

                result.wifiNetworkId = this.wifiNetworkId;
                if ((from_bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 262144;
                }

                result.wifiFrequency = this.wifiFrequency;
                if ((from_bitField0_ & 524288) == 524288) {
                    to_bitField0_ |= 524288;
                }

                result.connectTime = this.connectTime;
                if ((from_bitField0_ & 1048576) == 1048576) {
                    to_bitField0_ |= 1048576;
                }

                result.good4GTime = this.good4GTime;
                if ((from_bitField0_ & 2097152) == 2097152) {
                    to_bitField0_ |= 2097152;
                }

                result.field22 = this.field22;
                if ((from_bitField0_ & 4194304) == 4194304) {
                    to_bitField0_ |= 4194304;
                }

                result.field23 = this.field23;
                if ((from_bitField0_ & 8388608) == 8388608) {
                    to_bitField0_ |= 8388608;
                }

                result.field24 = this.field24;
                if ((from_bitField0_ & 16777216) == 16777216) {
                    to_bitField0_ |= 16777216;
                }

                result.totalUpTraffic = this.totalUpTraffic;
                if ((from_bitField0_ & 33554432) == 33554432) {
                    to_bitField0_ |= 33554432;
                }

                result.totalDownTraffic = this.totalDownTraffic;
                if ((from_bitField0_ & 67108864) == 67108864) {
                    to_bitField0_ |= 67108864;
                }

                result.wifiUpTraffic = this.wifiUpTraffic;
                if ((from_bitField0_ & 134217728) == 134217728) {
                    to_bitField0_ |= 134217728;
                }

                result.wifiDownTraffic = this.wifiDownTraffic;
                if ((from_bitField0_ & 268435456) == 268435456) {
                    to_bitField0_ |= 268435456;
                }

                result.mobileUpTraffic = this.mobileUpTraffic;
                if ((from_bitField0_ & 536870912) == 536870912) {
                    to_bitField0_ |= 536870912;
                }

                result.mobileDownTraffic = this.mobileDownTraffic;
                if ((from_bitField0_ & 1073741824) == 1073741824) {
                    to_bitField0_ |= 1073741824;
                }

                result.mobileUpTraffic2G = this.mobileUpTraffic2G;
                if ((from_bitField0_ & -2147483648) == -2147483648) {
                    to_bitField0_ |= -2147483648;
                }

                result.mobileDownTraffic2G = this.mobileDownTraffic2G;
                if ((from_bitField1_ & 1) == 1) {
                    to_bitField1_ |= 1;
                }

                result.mobileUpTraffic3G = this.mobileUpTraffic3G;
                if ((from_bitField1_ & 2) == 2) {
                    to_bitField1_ |= 2;
                }

                result.mobileDownTraffic3G = this.mobileDownTraffic3G;
                if ((from_bitField1_ & 4) == 4) {
                    to_bitField1_ |= 4;
                }

                result.mobileUpTraffic4G = this.mobileUpTraffic4G;
                if ((from_bitField1_ & 8) == 8) {
                    to_bitField1_ |= 8;
                }

                result.mobileDownTraffic4G = this.mobileDownTraffic4G;
                if ((from_bitField1_ & 16) == 16) {
                    to_bitField1_ |= 16;
                }

                result.operaTime = this.operaTime;
                if ((from_bitField1_ & 32) == 32) {
                    to_bitField1_ |= 32;
                }

                result.speed = this.speed;
                if ((from_bitField1_ & 64) == 64) {
                    to_bitField1_ |= 64;
                }

                result.wifiBssid = this.wifiBssid;
                if ((from_bitField1_ & 128) == 128) {
                    to_bitField1_ |= 128;
                }

                result.field40 = this.field40;
                if ((from_bitField1_ & 256) == 256) {
                    to_bitField1_ |= 256;
                }

                result.field41 = this.field41;
                if ((from_bitField1_ & 512) == 512) {
                    to_bitField1_ |= 512;
                }

                result.userId = this.userId;
                // The bit words are assigned only after all values are copied, replacing the zeros
                // left by the Signal(builder) constructor.
                result.bitField0 = to_bitField0_;
                result.bitField1 = to_bitField1_;
                // Called after the result is fully filled; the builder's own fields are not reset,
                // so it can build again or keep being modified.
                this.or();
                return result;
            }

            /**
             * Both this and addRepeatedField forward to the superclass and cast back to Builder,
             * so chained calls keep the concrete type.
             */
            private SignalOuterClass.Signal.Builder setField(com.cn21.ued.a.m.f field, Object value) {
                return (SignalOuterClass.Signal.Builder)super.d(field, value);
            }

            private SignalOuterClass.Signal.Builder addRepeatedField(com.cn21.ued.a.m.f field, Object value) {
                return (SignalOuterClass.Signal.Builder)super.f(field, value);
            }

            /**
             * Routes a Signal to the typed merge below; other message types fall through to the
             * superclass merge, and this builder is returned either way.
             */
            private SignalOuterClass.Signal.Builder mergeFromMessage(ax message) {
                if (message instanceof SignalOuterClass.Signal) {
                    return this.mergeFrom((SignalOuterClass.Signal)message);
                }
                super.c(message);
                return this;
            }

            /**
             * Copies only the fields set in other, overwriting values already in this builder.
             * Fields this builder set that other lacks are kept, so merging {strength 7} into
             * {strength 3, offType 1} leaves strength 7 and offType 1.
             */
            public final Builder mergeFrom(Signal other) {
                // The default instance has no bits set and the po it was built with, so it is
                // skipped entirely by identity, without even calling onChanged.
                if (other == Signal.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasNetworkType()) {
                        this.setNetworkType(other.getNetworkType());
                    }

                    if (other.hasSignalType()) {
                        this.setSignalType(other.getSignalType());
                    }

                    if (other.hasStrength()) {
                        this.setStrength(other.getStrength());
                    }

                    if (other.hasOffType()) {
                        this.setOffType(other.getOffType());
                    }

                    if (other.hasField5()) {
                        this.setField5(other.getField5());
                    }

                    if (other.hasField6()) {
                        this.setField6(other.getField6());
                    }

                    if (other.hasField7()) {
                        this.setField7(other.getField7());
                    }

                    if (other.hasField8()) {
                        this.setField8(other.getField8());
                    }

                    if (other.hasField9()) {
                        this.setField9(other.getField9());
                    }

                    if (other.hasLteSinr()) {
                        this.setLteSinr(other.getLteSinr());
                    }

                    if (other.hasField11()) {
                        this.setField11(other.getField11());
                    }

                    if (other.hasField12()) {
                        this.setField12(other.getField12());
                    }

                    if (other.hasField13()) {
                        this.setField13(other.getField13());
                    }

                    if (other.hasField14()) {
                        this.setField14(other.getField14());
                    }

                    if (other.hasField15()) {
                        this.setField15(other.getField15());
                    }

                    if (other.hasWifiLindSpeed()) {
                        this.setWifiLindSpeed(other.getWifiLindSpeed());
                    }

                    if (other.hasWifiRssi()) {
                        this.setWifiRssi(other.getWifiRssi());
                    }

                    if (other.hasWifiNetworkId()) {
                        this.setWifiNetworkId(other.getWifiNetworkId());
                    }

                    if (other.hasWifiFrequency()) {
                        this.setWifiFrequency(other.getWifiFrequency());
                    }

                    if (other.hasConnectTime()) {
                        this.setConnectTime(other.getConnectTime());
                    }

                    if (other.hasGood4GTime()) {
                        this.setGood4GTime(other.getGood4GTime());
                    }

                    if (other.hasField22()) {
                        this.setField22(other.getField22());
                    }

                    if (other.hasField23()) {
                        this.setField23(other.getField23());
                    }

                    if (other.hasField24()) {
                        this.setField24(other.getField24());
                    }

                    if (other.hasTotalUpTraffic()) {
                        this.setTotalUpTraffic(other.getTotalUpTraffic());
                    }

                    if (other.hasTotalDownTraffic()) {
                        this.setTotalDownTraffic(other.getTotalDownTraffic());
                    }

                    if (other.hasWifiUpTraffic()) {
                        this.setWifiUpTraffic(other.getWifiUpTraffic());
                    }

                    if (other.hasWifiDownTraffic()) {
                        this.setWifiDownTraffic(other.getWifiDownTraffic());
                    }

                    if (other.hasMobileUpTraffic()) {
                        this.setMobileUpTraffic(other.getMobileUpTraffic());
                    }

                    if (other.hasMobileDownTraffic()) {
                        this.setMobileDownTraffic(other.getMobileDownTraffic());
                    }

                    if (other.hasMobileUpTraffic2G()) {
                        this.setMobileUpTraffic2G(other.getMobileUpTraffic2G());
                    }

                    if (other.hasMobileDownTraffic2G()) {
                        this.setMobileDownTraffic2G(other.getMobileDownTraffic2G());
                    }

                    if (other.hasMobileUpTraffic3G()) {
                        this.setMobileUpTraffic3G(other.getMobileUpTraffic3G());
                    }

                    if (other.hasMobileDownTraffic3G()) {
                        this.setMobileDownTraffic3G(other.getMobileDownTraffic3G());
                    }

                    if (other.hasMobileUpTraffic4G()) {
                        this.setMobileUpTraffic4G(other.getMobileUpTraffic4G());
                    }

                    if (other.hasMobileDownTraffic4G()) {
                        this.setMobileDownTraffic4G(other.getMobileDownTraffic4G());
                    }

                    if (other.hasOperaTime()) {
                        this.setOperaTime(other.getOperaTime());
                    }

                    if (other.hasSpeed()) {
                        this.setSpeed(other.getSpeed());
                    }

                    // Strings are copied as the raw stored object (String or bv) straight from
                    // other's field, not through a getter, so no conversion happens during a
                    // merge.
                    if (other.hasWifiBssid()) {
                        this.bitField1 |= 64;
                        this.wifiBssid = other.wifiBssid;
                        this.onChanged();
                    }

                    if (other.hasField40()) {
                        this.bitField1 |= 128;
                        this.field40 = other.field40;
                        this.onChanged();
                    }

                    if (other.hasField41()) {
                        this.bitField1 |= 256;
                        this.field41 = other.field41;
                        this.onChanged();
                    }

                    if (other.hasUserId()) {
                        this.bitField1 |= 512;
                        this.userId = other.userId;
                        this.onChanged();
                    }

                    // Unknown fields of other are merged, not replaced, followed by one more
                    // onChanged for the whole merge.
                    this.mergeUnknownFields(other.po);
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Returns true for any builder, matching the message side, where no field is required.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete Signal through PARSER and then merges it field by field into this
             * builder, instead of parsing straight into the builder.
             */
            private Builder mergeFrom(bw input, t extensionRegistry) throws IOException {
                Signal parsedMessage = null;

                try {
                    parsedMessage = Signal.PARSER.a(input, extensionRegistry);
                } catch (z e) {
                    // On failure the object returned by e.a() is taken as the partly parsed
                    // Signal, and e.b() is what propagates to the caller.
                    parsedMessage = (Signal)e.a();
                    throw e.b();
                } finally {
                    // Runs on success and on failure, so fields read before a parse error are
                    // still merged into this builder before the exception leaves; a null result
                    // merges nothing.
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            /**
             * Every scalar setter follows the same three steps: turn on the field's bit, store the
             * value, call onChanged, and return this for chaining. Setting -1 still turns the bit
             * on, so hasNetworkType becomes true even though the value equals the default.
             */
            public final Builder setNetworkType(int value) {
                this.bitField0 |= 1;
                this.networkType = value;
                this.onChanged();
                return this;
            }

            public final Builder setSignalType(int value) {
                this.bitField0 |= 2;
                this.signalType = value;
                this.onChanged();
                return this;
            }

            public final Builder setStrength(int value) {
                this.bitField0 |= 4;
                this.strength = value;
                this.onChanged();
                return this;
            }

            public final Builder setOffType(int value) {
                this.bitField0 |= 8;
                this.offType = value;
                this.onChanged();
                return this;
            }

            public final Builder setField5(int value) {
                this.bitField0 |= 16;
                this.field5 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField6(int value) {
                this.bitField0 |= 32;
                this.field6 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField7(int value) {
                this.bitField0 |= 64;
                this.field7 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField8(int value) {
                this.bitField0 |= 128;
                this.field8 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField9(int value) {
                this.bitField0 |= 256;
                this.field9 = value;
                this.onChanged();
                return this;
            }

            public final Builder setLteSinr(int value) {
                this.bitField0 |= 512;
                this.lteSinr = value;
                this.onChanged();
                return this;
            }

            public final Builder setField11(int value) {
                this.bitField0 |= 1024;
                this.field11 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField12(int value) {
                this.bitField0 |= 2048;
                this.field12 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField13(int value) {
                this.bitField0 |= 4096;
                this.field13 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField14(int value) {
                this.bitField0 |= 8192;
                this.field14 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField15(int value) {
                this.bitField0 |= 16384;
                this.field15 = value;
                this.onChanged();
                return this;
            }

            public final Builder setWifiLindSpeed(int value) {
                // Same widened-char mask as in hasWifiLindSpeed: it sets bit 15, 32768, the
                // presence bit for field 16.
                this.bitField0 |= '耀';
                this.wifiLindSpeed = value;
                this.onChanged();
                return this;
            }

            public final Builder setWifiRssi(int value) {
                this.bitField0 |= 65536;
                this.wifiRssi = value;
                this.onChanged();
                return this;
            }

            public final Builder setWifiNetworkId(int value) {
                this.bitField0 |= 131072;
                this.wifiNetworkId = value;
                this.onChanged();
                return this;
            }

            public final Builder setWifiFrequency(int value) {
                this.bitField0 |= 262144;
                this.wifiFrequency = value;
                this.onChanged();
                return this;
            }

            public final Builder setConnectTime(long value) {
                this.bitField0 |= 524288;
                this.connectTime = value;
                this.onChanged();
                return this;
            }

            public final Builder setGood4GTime(long value) {
                this.bitField0 |= 1048576;
                this.good4GTime = value;
                this.onChanged();
                return this;
            }

            public final Builder setField22(long value) {
                this.bitField0 |= 2097152;
                this.field22 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField23(long value) {
                this.bitField0 |= 4194304;
                this.field23 = value;
                this.onChanged();
                return this;
            }

            public final Builder setField24(long value) {
                this.bitField0 |= 8388608;
                this.field24 = value;
                this.onChanged();
                return this;
            }

            public final Builder setTotalUpTraffic(long value) {
                this.bitField0 |= 16777216;
                this.totalUpTraffic = value;
                this.onChanged();
                return this;
            }

            public final Builder setTotalDownTraffic(long value) {
                this.bitField0 |= 33554432;
                this.totalDownTraffic = value;
                this.onChanged();
                return this;
            }

            public final Builder setWifiUpTraffic(long value) {
                this.bitField0 |= 67108864;
                this.wifiUpTraffic = value;
                this.onChanged();
                return this;
            }

            public final Builder setWifiDownTraffic(long value) {
                this.bitField0 |= 134217728;
                this.wifiDownTraffic = value;
                this.onChanged();
                return this;
            }

            public final Builder setMobileUpTraffic(long value) {
                this.bitField0 |= 268435456;
                this.mobileUpTraffic = value;
                this.onChanged();
                return this;
            }

            public final Builder setMobileDownTraffic(long value) {
                this.bitField0 |= 536870912;
                this.mobileDownTraffic = value;
                this.onChanged();
                return this;
            }

            public final Builder setMobileUpTraffic2G(long value) {
                this.bitField0 |= 1073741824;
                this.mobileUpTraffic2G = value;
                this.onChanged();
                return this;
            }

            public final Builder setMobileDownTraffic2G(long value) {
                // Sets the sign bit of bitField0, the presence bit for field 32; bitField0 turns
                // negative as an int, which the mask comparisons are written to handle.
                this.bitField0 |= -2147483648;
                this.mobileDownTraffic2G = value;
                this.onChanged();
                return this;
            }

            /**
             * Field 33 onward sets bits in bitField1, starting again from 1.
             */
            public final Builder setMobileUpTraffic3G(long value) {
                this.bitField1 |= 1;
                this.mobileUpTraffic3G = value;
                this.onChanged();
                return this;
            }

            public final Builder setMobileDownTraffic3G(long value) {
                this.bitField1 |= 2;
                this.mobileDownTraffic3G = value;
                this.onChanged();
                return this;
            }

            public final Builder setMobileUpTraffic4G(long value) {
                this.bitField1 |= 4;
                this.mobileUpTraffic4G = value;
                this.onChanged();
                return this;
            }

            public final Builder setMobileDownTraffic4G(long value) {
                this.bitField1 |= 8;
                this.mobileDownTraffic4G = value;
                this.onChanged();
                return this;
            }

            public final Builder setOperaTime(long value) {
                this.bitField1 |= 16;
                this.operaTime = value;
                this.onChanged();
                return this;
            }

            public final Builder setSpeed(double value) {
                this.bitField1 |= 32;
                this.speed = value;
                this.onChanged();
                return this;
            }

            /**
             * Null is rejected before any state changes, so a failed call leaves the bit and the
             * previous value untouched; setField40, setField41 and setUserId behave the same way.
             */
            public final Builder setWifiBssid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField1 |= 64;
                    this.wifiBssid = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setField40(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField1 |= 128;
                    this.field40 = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setField41(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField1 |= 256;
                    this.field41 = value;
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUserId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField1 |= 512;
                    this.userId = value;
                    this.onChanged();
                    return this;
                }
            }

            /**
             * Replaces the builder's unknown fields through the superclass and casts back; used by
             * the c(ac) and d(ac) overrides.
             */
            private Builder setUnknownFields(ac unknownFields) {
                return (SignalOuterClass.Signal.Builder)super.d(unknownFields);
            }

            /**
             * Merges into the existing unknown fields through the superclass; mergeFrom(Signal)
             * calls it with other's po.
             */
            private Builder mergeUnknownFields(ac unknownFields) {
                return (SignalOuterClass.Signal.Builder)super.e(unknownFields);
            }
        }
    }
}
