/*
 * Defines one record type for device and app readings, such as battery, CPU, memory, exception
 * text, page, location and device identifiers, together with its builder. Each of the 38 fields is
 * optional, has a field number from 1 to 38, and has one presence bit. The static block runs once
 * and builds the descriptor and the reflective field table that both classes use. ApmRecord can be
 * filled by its tag-reading constructor or by ApmRecordBuilder.buildPartial. It then writes,
 * sizes, compares and hashes itself by testing the same presence bits, in field-number order. Once
 * built, a record's values change only when a String getter swaps in its converted text, and its
 * size and hash are computed once and then reused.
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
import java.io.InputStream;

/**
 * Holds the shared static state for ApmRecord and ApmRecordBuilder. The static block must finish
 * before any of it is read, and the first use of getDescriptor or of a nested class starts that
 * block.
 */
public final class ApmProto {
    // Set by AltDescriptorCallback once the file descriptor has been built.
    static com.cn21.ued.a.m.g descriptor;

    /**
     * The first entry of descriptor.g(), read once in the static block. The builder's bW() returns
     * it, and every record's hashCode mixes its hash in near the start, so all records of this
     * type share that term.
     */
    private static final com.cn21.ued.a.m.a_2 messageDescriptor;

    /**
     * Built from messageDescriptor and a list of 38 names whose positions line up with the field
     * numbers used when writing. For example, "Battery" is first and matches number 1, and
     * "CreateTime" is 34th and matches number 34. The aH() methods of both the record and the
     * builder pass this table the same pair of classes.
     */
    private static final com.cn21.ued.a.w.d fieldAccessorTable;

    static {
        String[] descriptorData = {
                "",
                "",
                ""
        };
        // The callback is handed to the call below, which is expected to store the built
        // descriptor in the static descriptor field before it returns.
        AltDescriptorCallback assigner = new AltDescriptorCallback();
        // The empty array passes no other descriptors to g.a. The next statement dereferences
        // descriptor right away, so it relies on the callback having run during this call;
        // otherwise descriptor is still null and class initialisation fails.
        com.cn21.ued.a.m.g.a(descriptorData,
                new com.cn21.ued.a.m.g[0], assigner);
        // Takes entry 0, so the descriptor built above must hold at least one message for the
        // static block to finish.
        messageDescriptor = descriptor.g().get(0);
        // Name order must match the field numbers used in the switch in the parsing constructor
        // and in a(bx). Moving a name shifts every later position against its number; for example,
        // "Mac" is 32nd, matching mac_, which is written with number 32.
        fieldAccessorTable = new com.cn21.ued.a.w.d(
                messageDescriptor,
                new String [] {"Battery", "OperaTime", "TotalCPU", "ProcessCPU", "ProcessMemory", "FreeMemory", "StackTrace", "ExceptionMsg", "ExceptionType", "PageMark", "PageName", "", "NetType", "UserID", "OSType", "ScreenSize", "Latitude", "Longitude", "TotalMemory", "AppChannel", "SDKVersion", "OSVersion", "AppVersion", "IMSI", "Brand", "DeviceName", "ScreenResolution", "Operator", "PhoneNum", "Pid", "Imei", "Mac", "Apmid", "CreateTime", "", "E189CnUserName", "", ""}
        );
    }

    /**
     * Calling this on a class that is not yet initialised runs the static block first, so it
     * returns the value the callback stored.
     */
    public static com.cn21.ued.a.m.g getDescriptor() {
        return descriptor;
    }

    /**
     * An immutable-style record with 38 optional fields. Presence for fields 1 to 32 lives in
     * bitField0_, and for 33 to 38 in bitField1_. Each field n maps to bit 1<<(n-1) or to
     * 1<<(n-33). When a has method returns false, its getter returns the default set in the
     * no-argument constructor.
     */
    public static final class ApmRecord extends com.cn21.ued.a.w
            implements ba {
        /**
         * Made with the no-argument constructor, so every field holds its default and both
         * presence words are 0. newBuilderInternal and mergeFromRecord test identity with this
         * object, not equality.
         */
        private static final ApmRecord defaultInstance = new ApmRecord();
        /**
         * One parser instance is shared by parseFrom, bP() and ApmRecordBuilder.mergeFromInput, so
         * all three entry points read input the same way.
         */
        public static final be<ApmRecord> PARSER
                = new TrafficInfoBuilderParser();

        /**
         * Starts at -1. isInitialized stores 1 on its first call and returns false only while this
         * holds 0.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Returns a builder tied to parent. It starts from the builder's own field defaults, not
         * from this record's values; bQ and bR copy values instead.
         */
        @Override
        protected final ax.a_2 a(
                aa.b_2 parent) {
            return new ApmRecordBuilder(parent, (byte) 0);
        }

        /**
         * Returns a builder holding this record's values, or an empty builder when called on the
         * default instance. The result is the same as bR.
         */
        @Override
        public final com.cn21.ued.a.ay.a_2 bQ() {
            return newBuilderInternal();
        }

        /**
         * Same path as bQ. A builder filled with mergeFromRecord(this) lets a caller change a copy
         * while this record stays as it is.
         */
        @Override
        public final com.cn21.ued.a.ax.a_2 bR() {
            return newBuilderInternal();
        }

        /**
         * Always starts from defaultInstance, so the builder is empty no matter which record it is
         * called on.
         */
        @Override
        public final com.cn21.ued.a.ax.a_2 bS() {
            return defaultInstance.newBuilderInternal();
        }

        /**
         * Returns the shared default record. bU returns the same object under another return type.
         */
        @Override
        public final com.cn21.ued.a.ay bT() {
            return defaultInstance;
        }

        @Override
        public final com.cn21.ued.a.ax bU() {
            return defaultInstance;
        }

        /**
         * The byte argument is never read. This package-level entry point just forwards to the
         * private builder constructor; buildPartial calls it with (byte) 0.
         */
        ApmRecord(
                com.cn21.ued.a.w.a_2 builder, byte b) {
            this(builder);
        }

        /**
         * Does not call this(), so the fields start at Java's zero values (0, 0.0, null), not at
         * the defaults. buildPartial then assigns every field, including absent ones, so no String
         * field is left null.
         */
        private ApmRecord(
                com.cn21.ued.a.w.a_2<?> builder) {
            super(builder);
        }

        /**
         * Sets the default values that getters return for absent fields. These match the builder's
         * field initialisers one for one, so a value built from an untouched builder reads the
         * same as the default instance.
         */
        private ApmRecord() {
            // The int, long and double fields 1 to 6 all default to -1 in their own type.
            battery_ = -1;
            operaTime_ = -1L;
            totalCpu_ = -1.0D;
            processCpu_ = -1.0D;
            processMemory_ = -1.0D;
            freeMemory_ = -1.0D;
            // The text fields 7 to 14 and 35 to 38 default to "-", while fields 20 to 33 default
            // to the empty string. The builder keeps the same split.
            stackTrace_ = "-";
            exceptionMsg_ = "-";
            exceptionType_ = "-";
            pageMark_ = "-";
            pageName_ = "-";
            reserved12_ = "-";
            netType_ = "-";
            userId_ = "-";
            // oSType_ defaults to -1 like battery_, and screenSize_ defaults to -1.0 like the
            // other measurement doubles.
            oSType_ = -1;
            screenSize_ = -1.0D;
            // Latitude and longitude default to 180.0 and 360.0 rather than -1.0. getLatitude and
            // getLongitude return these values while hasLatitude and hasLongitude are false.
            latitude_ = 180.0D;
            longitude_ = 360.0D;
            totalMemory_ = -1.0D;
            appChannel_ = "";
            sDKVersion_ = "";
            oSVersion_ = "";
            appVersion_ = "";
            iMSI_ = "";
            brand_ = "";
            deviceName_ = "";
            screenResolution_ = "";
            operator_ = "";
            phoneNum_ = "";
            pid_ = "";
            imei_ = "";
            mac_ = "";
            apmid_ = "";
            // createTime_ is field 34 and, like operaTime_, defaults to -1L.
            createTime_ = -1L;
            reserved35_ = "-";
            e189CnUserName_ = "-";
            reserved37_ = "-";
            reserved38_ = "-";
        }

        /**
         * Returns po. The parsing constructor fills po from unknownFields, and a(bx), bL(), equals
         * and hashCode all include it.
         */
        @Override
        public final ac aG() {
            return po;
        }

        /**
         * The byte argument is ignored. This forwards to the private parsing constructor and keeps
         * the same checked exception.
         */
        ApmRecord(
                bw input,
                t extensionRegistry, byte b)
                throws z {
            this(input, extensionRegistry);
        }

        /**
         * Starts from this(), so any field whose tag never appears keeps its default and its
         * presence bit stays 0. It then reads tags until input.a() returns 0 or the fallback
         * handler refuses a tag.
         */
        private ApmRecord(
                bw input,
                t extensionRegistry)
                throws z {
            this();
            // Collects every tag the switch does not list. It is handed to the inherited a(...)
            // call in the default branch and turned into po in the finally block.
            ac.a_2 unknownFields =
                    ac.a();
            try {
                // The loop ends only through done, which is set by tag 0 or by a false result from
                // the fallback handler. Any exception leaves through the catch blocks.
                boolean done = false;
                while (!done) {
                    // Each listed tag equals the field number times 8 plus a low code. The cases
                    // show that code as 0 for int and long fields, 1 for doubles and 2 for text: 8
                    // is 1*8+0 (battery), 25 is 3*8+1 (totalCpu) and 58 is 7*8+2 (stackTrace).
                    int tag = input.a();
                    switch (tag) {
                        // A zero tag ends the loop normally, and the record keeps whatever it has
                        // read so far.
                        case 0:
                            done = true;
                            break;
                        // In Java, a switch picks a matching case wherever it is written, so
                        // placing default first changes nothing. Only tags with no case come here,
                        // and a false result from a(...) stops the loop with any later input left
                        // unread.
                        default: {
                            if (!a(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1. As in every case, a second occurrence of the same tag
                        // overwrites the earlier value, so the last one wins, and the presence bit
                        // simply stays set.
                        case 8: {
                            bitField0_ |= 1;
                            battery_ = input.f();
                            break;
                        }
                        // Tag 16 is 2*8+0, field 2, and sets bit 2. input.e() supplies the long
                        // value.
                        case 16: {
                            bitField0_ |= 2;
                            operaTime_ = input.e();
                            break;
                        }
                        // Tag 25 is 3*8+1, the first of the doubles, each read through input.b().
                        // Fields 4, 5 and 6 follow as tags 33, 41 and 49.
                        case 25: {
                            bitField0_ |= 4;
                            totalCpu_ = input.b();
                            break;
                        }
                        case 33: {
                            bitField0_ |= 8;
                            processCpu_ = input.b();
                            break;
                        }
                        case 41: {
                            bitField0_ |= 16;
                            processMemory_ = input.b();
                            break;
                        }
                        case 49: {
                            bitField0_ |= 32;
                            freeMemory_ = input.b();
                            break;
                        }
                        // Text cases store the bv returned by input.l() unchanged. Conversion to
                        // String happens later, when the matching getter first runs. Until then,
                        // a(bx) and bL() work on the bv directly.
                        case 58: {
                            bv bs = input.l();
                            bitField0_ |= 64;
                            stackTrace_ = bs;
                            break;
                        }
                        case 66: {
                            bv bs = input.l();
                            bitField0_ |= 128;
                            exceptionMsg_ = bs;
                            break;
                        }
                        case 74: {
                            bv bs = input.l();
                            bitField0_ |= 256;
                            exceptionType_ = bs;
                            break;
                        }
                        case 82: {
                            bv bs = input.l();
                            bitField0_ |= 512;
                            pageMark_ = bs;
                            break;
                        }
                        case 90: {
                            bv bs = input.l();
                            bitField0_ |= 1024;
                            pageName_ = bs;
                            break;
                        }
                        // Tag 98 is 12*8+2, so reserved12_ is field 12 with presence bit 2048,
                        // which is 1<<11.
                        case 98: {
                            bv bs = input.l();
                            bitField0_ |= 2048;
                            reserved12_ = bs;
                            break;
                        }
                        case 106: {
                            bv bs = input.l();
                            bitField0_ |= 4096;
                            netType_ = bs;
                            break;
                        }
                        case 114: {
                            bv bs = input.l();
                            bitField0_ |= 8192;
                            userId_ = bs;
                            break;
                        }
                        // Tag 120 is 15*8+0, so oSType_ is field 15 and sets bit 16384, which is
                        // 1<<14. Like battery_, it is read with input.f().
                        case 120: {
                            bitField0_ |= 16384;
                            oSType_ = input.f();
                            break;
                        }
                        // Tags 129, 137, 145 and 153 are fields 16 to 19. Each is n*8+1 and read
                        // as a double, with bits 1<<15 up to 1<<18.
                        case 129: {
                            bitField0_ |= 32768;
                            screenSize_ = input.b();
                            break;
                        }
                        case 137: {
                            bitField0_ |= 65536;
                            latitude_ = input.b();
                            break;
                        }
                        case 145: {
                            bitField0_ |= 131072;
                            longitude_ = input.b();
                            break;
                        }
                        case 153: {
                            bitField0_ |= 262144;
                            totalMemory_ = input.b();
                            break;
                        }
                        // Tag 162 is 20*8+2 and opens the run of text fields 20 to 32. Each next
                        // field adds 8 to the tag and doubles the bit.
                        case 162: {
                            bv bs = input.l();
                            bitField0_ |= 524288;
                            appChannel_ = bs;
                            break;
                        }
                        case 170: {
                            bv bs = input.l();
                            bitField0_ |= 1048576;
                            sDKVersion_ = bs;
                            break;
                        }
                        case 178: {
                            bv bs = input.l();
                            bitField0_ |= 2097152;
                            oSVersion_ = bs;
                            break;
                        }
                        case 186: {
                            bv bs = input.l();
                            bitField0_ |= 4194304;
                            appVersion_ = bs;
                            break;
                        }
                        case 194: {
                            bv bs = input.l();
                            bitField0_ |= 8388608;
                            iMSI_ = bs;
                            break;
                        }
                        case 202: {
                            bv bs = input.l();
                            bitField0_ |= 16777216;
                            brand_ = bs;
                            break;
                        }
                        case 210: {
                            bv bs = input.l();
                            bitField0_ |= 33554432;
                            deviceName_ = bs;
                            break;
                        }
                        case 218: {
                            bv bs = input.l();
                            bitField0_ |= 67108864;
                            screenResolution_ = bs;
                            break;
                        }
                        case 226: {
                            bv bs = input.l();
                            bitField0_ |= 134217728;
                            operator_ = bs;
                            break;
                        }
                        case 234: {
                            bv bs = input.l();
                            bitField0_ |= 268435456;
                            phoneNum_ = bs;
                            break;
                        }
                        case 242: {
                            bv bs = input.l();
                            bitField0_ |= 536870912;
                            pid_ = bs;
                            break;
                        }
                        case 250: {
                            bv bs = input.l();
                            bitField0_ |= 1073741824;
                            imei_ = bs;
                            break;
                        }
                        // Tag 258 is 32*8+2. Bit -2147483648 is 1<<31, the sign bit of bitField0_
                        // and the last of its 32 slots.
                        case 258: {
                            bv bs = input.l();
                            bitField0_ |= -2147483648;
                            mac_ = bs;
                            break;
                        }
                        // Tag 266 is 33*8+2. Because bitField0_ is full, field 33 starts
                        // bitField1_ at bit 1, and fields 34 to 38 take bits 2, 4, 8, 16 and 32.
                        case 266: {
                            bv bs = input.l();
                            bitField1_ |= 1;
                            apmid_ = bs;
                            break;
                        }
                        // Tag 272 is 34*8+0, so createTime_ is read as a long like operaTime_. Its
                        // presence is bit 2 of bitField1_.
                        case 272: {
                            bitField1_ |= 2;
                            createTime_ = input.e();
                            break;
                        }
                        // Tags 282, 290, 298 and 306 are fields 35 to 38, each n*8+2, and set bits
                        // 4, 8, 16 and 32 of bitField1_.
                        case 282: {
                            bv bs = input.l();
                            bitField1_ |= 4;
                            reserved35_ = bs;
                            break;
                        }
                        case 290: {
                            bv bs = input.l();
                            bitField1_ |= 8;
                            e189CnUserName_ = bs;
                            break;
                        }
                        case 298: {
                            bv bs = input.l();
                            bitField1_ |= 16;
                            reserved37_ = bs;
                            break;
                        }
                        case 306: {
                            bv bs = input.l();
                            bitField1_ |= 32;
                            reserved38_ = bs;
                            break;
                        }

                    }

                }

            } catch (z e) {
                // Passes this partly filled record to e.a before rethrowing, so the exception
                // carries the fields read before the failure.
                throw e.a(this);
            } catch (IOException e) {
                // Wraps any IOException in a new z that gets the same e.a(this) treatment, so this
                // constructor throws only z.
                throw new z(e).a(this);
            } finally {
                // Runs on success and on failure, so po is always set from what unknownFields
                // gathered and op() is called whichever way the loop ended.
                po = unknownFields.a();
                op();
            }

        }

        /**
         * Hands the shared accessor table the record and builder classes; the builder's aH()
         * passes the same pair.
         */
        @Override
        protected final com.cn21.ued.a.w.d aH() {
            return ApmProto.fieldAccessorTable.a(
                    ApmRecord.class, ApmRecordBuilder.class);
        }

        // Presence bits for fields 1 to 32.
        private int bitField0_;
        /**
         * Field 1, read from tag 8 and written with output.b. Presence is bit 1, and the default
         * is -1.
         */
        private int battery_;

        /**
         * Tests bit 1 alone. The default instance returns false here, even though getBattery still
         * returns -1.
         */
        public final boolean hasBattery() {
            return ((bitField0_ & 1) == 1);
        }

        public final int getBattery() {
            return battery_;
        }

        /**
         * Field 2, read from tag 16 and written with output.a. Presence is bit 2, which is 1<<1.
         */
        private long operaTime_;

        public final boolean hasOperaTime() {
            return ((bitField0_ & 2) == 2);
        }

        public final long getOperaTime() {
            return operaTime_;
        }

        /**
         * Field 3, read from tag 25. Presence is bit 4, which is 1<<2, and the default is -1.0.
         */
        private double totalCpu_;

        public final boolean hasTotalCpu() {
            return ((bitField0_ & 4) == 4);
        }

        public final double getTotalCpu() {
            return totalCpu_;
        }

        /**
         * Field 4, read from tag 33, with presence bit 8, which is 1<<3.
         */
        private double processCpu_;

        public final boolean hasProcessCpu() {
            return ((bitField0_ & 8) == 8);
        }

        public final double getProcessCpu() {
            return processCpu_;
        }

        /**
         * Field 5, read from tag 41, with presence bit 16, which is 1<<4.
         */
        private double processMemory_;

        public final boolean hasProcessMemory() {
            return ((bitField0_ & 16) == 16);
        }

        public final double getProcessMemory() {
            return processMemory_;
        }

        /**
         * Field 6, read from tag 49, with presence bit 32, which is 1<<5.
         */
        private double freeMemory_;

        public final boolean hasFreeMemory() {
            return ((bitField0_ & 32) == 32);
        }

        public final double getFreeMemory() {
            return freeMemory_;
        }

        /**
         * Field 7, read from tag 58, with presence bit 64. It holds a String once set by the
         * builder or converted, or the bv kept from parsing. volatile makes a swapped-in String
         * visible to other threads that read it later.
         */
        private volatile Object stackTrace_;

        public final boolean hasStackTrace() {
            return ((bitField0_ & 64) == 64);
        }

        /**
         * If the field already holds a String, it is returned directly. Otherwise the bv is turned
         * into text with b(). When c() returns true, that String replaces the bv, so later calls
         * take the fast path; otherwise every call converts again. equals and hashCode reach the
         * field through this getter, so they can trigger that swap.
         */
        private String getStackTrace() {
            Object ref = stackTrace_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    stackTrace_ = s;
                }
                return s;
            }
        }

        /**
         * Field 8, read from tag 66, with presence bit 128, which is 1<<7; the default is "-".
         */
        private volatile Object exceptionMsg_;

        public final boolean hasExceptionMsg() {
            return ((bitField0_ & 128) == 128);
        }

        private String getExceptionMsg() {
            Object ref = exceptionMsg_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    exceptionMsg_ = s;
                }
                return s;
            }
        }

        /**
         * Field 9, read from tag 74, with presence bit 256, which is 1<<8.
         */
        private volatile Object exceptionType_;

        public final boolean hasExceptionType() {
            return ((bitField0_ & 256) == 256);
        }

        private String getExceptionType() {
            Object ref = exceptionType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    exceptionType_ = s;
                }
                return s;
            }
        }

        /**
         * Field 10, read from tag 82, with presence bit 512, which is 1<<9.
         */
        private volatile Object pageMark_;

        public final boolean hasPageMark() {
            return ((bitField0_ & 512) == 512);
        }

        private String getPageMark() {
            Object ref = pageMark_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    pageMark_ = s;
                }
                return s;
            }
        }

        /**
         * Field 11, read from tag 90, with presence bit 1024, which is 1<<10.
         */
        private volatile Object pageName_;

        public final boolean hasPageName() {
            return ((bitField0_ & 1024) == 1024);
        }

        private String getPageName() {
            Object ref = pageName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    pageName_ = s;
                }
                return s;
            }
        }

        /**
         * Field 12, read from tag 98, with presence bit 2048, which is 1<<11; the default is "-".
         */
        private volatile Object reserved12_;

        public final boolean hasReserved12() {
            return ((bitField0_ & 2048) == 2048);
        }

        private String getReserved12() {
            Object ref = reserved12_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    reserved12_ = s;
                }
                return s;
            }
        }

        /**
         * Field 13, read from tag 106, with presence bit 4096, which is 1<<12.
         */
        private volatile Object netType_;

        public final boolean hasNetType() {
            return ((bitField0_ & 4096) == 4096);
        }

        private String getNetType() {
            Object ref = netType_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    netType_ = s;
                }
                return s;
            }
        }

        /**
         * Field 14, read from tag 114, with presence bit 8192, which is 1<<13. It is the last of
         * the fields that default to "-" before field 35.
         */
        private volatile Object userId_;

        public final boolean hasUserId() {
            return ((bitField0_ & 8192) == 8192);
        }

        private String getUserId() {
            Object ref = userId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    userId_ = s;
                }
                return s;
            }
        }

        /**
         * Field 15, read from tag 120, with presence bit 16384, which is 1<<14. Like battery_, it
         * is written with output.b.
         */
        private int oSType_;

        public final boolean hasOsType() {
            return ((bitField0_ & 16384) == 16384);
        }

        public final int getOsType() {
            return oSType_;
        }

        /**
         * Field 16, read from tag 129, with presence bit 32768, which is 1<<15; the default is
         * -1.0.
         */
        private double screenSize_;

        public final boolean hasScreenSize() {
            return ((bitField0_ & 32768) == 32768);
        }

        public final double getScreenSize() {
            return screenSize_;
        }

        /**
         * Field 17, read from tag 137, with presence bit 65536, which is 1<<16; the default is
         * 180.0.
         */
        private double latitude_;

        public final boolean hasLatitude() {
            return ((bitField0_ & 65536) == 65536);
        }

        public final double getLatitude() {
            return latitude_;
        }

        /**
         * Field 18, read from tag 145, with presence bit 131072, which is 1<<17; the default is
         * 360.0.
         */
        private double longitude_;

        public final boolean hasLongitude() {
            return ((bitField0_ & 131072) == 131072);
        }

        public final double getLongitude() {
            return longitude_;
        }

        /**
         * Field 19, read from tag 153, with presence bit 262144, which is 1<<18.
         */
        private double totalMemory_;

        public final boolean hasTotalMemory() {
            return ((bitField0_ & 262144) == 262144);
        }

        public final double getTotalMemory() {
            return totalMemory_;
        }

        /**
         * Field 20, read from tag 162, with presence bit 524288, which is 1<<19. It is the first
         * text field whose default is the empty string.
         */
        private volatile Object appChannel_;

        public final boolean hasAppChannel() {
            return ((bitField0_ & 524288) == 524288);
        }

        private String getAppChannel() {
            Object ref = appChannel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    appChannel_ = s;
                }
                return s;
            }
        }

        /**
         * Field 21, read from tag 170, with presence bit 1048576, which is 1<<20.
         */
        private volatile Object sDKVersion_;

        public final boolean hasSdkVersion() {
            return ((bitField0_ & 1048576) == 1048576);
        }

        private String getSdkVersion() {
            Object ref = sDKVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    sDKVersion_ = s;
                }
                return s;
            }
        }

        /**
         * Field 22, read from tag 178, with presence bit 2097152, which is 1<<21.
         */
        private volatile Object oSVersion_;

        public final boolean hasOsVersion() {
            return ((bitField0_ & 2097152) == 2097152);
        }

        private String getOsVersion() {
            Object ref = oSVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    oSVersion_ = s;
                }
                return s;
            }
        }

        /**
         * Field 23, read from tag 186, with presence bit 4194304, which is 1<<22.
         */
        private volatile Object appVersion_;

        public final boolean hasAppVersion() {
            return ((bitField0_ & 4194304) == 4194304);
        }

        private String getAppVersion() {
            Object ref = appVersion_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    appVersion_ = s;
                }
                return s;
            }
        }

        /**
         * Field 24, read from tag 194, with presence bit 8388608, which is 1<<23.
         */
        private volatile Object iMSI_;

        public final boolean hasImsi() {
            return ((bitField0_ & 8388608) == 8388608);
        }

        private String getImsi() {
            Object ref = iMSI_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    iMSI_ = s;
                }
                return s;
            }
        }

        /**
         * Field 25, read from tag 202, with presence bit 16777216, which is 1<<24.
         */
        private volatile Object brand_;

        public final boolean hasBrand() {
            return ((bitField0_ & 16777216) == 16777216);
        }

        private String getBrand() {
            Object ref = brand_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    brand_ = s;
                }
                return s;
            }
        }

        /**
         * Field 26, read from tag 210, with presence bit 33554432, which is 1<<25.
         */
        private volatile Object deviceName_;

        public final boolean hasDeviceName() {
            return ((bitField0_ & 33554432) == 33554432);
        }

        private String getDeviceName() {
            Object ref = deviceName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    deviceName_ = s;
                }
                return s;
            }
        }

        /**
         * Field 27, read from tag 218, with presence bit 67108864, which is 1<<26.
         */
        private volatile Object screenResolution_;

        public final boolean hasScreenResolution() {
            return ((bitField0_ & 67108864) == 67108864);
        }

        private String getScreenResolution() {
            Object ref = screenResolution_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    screenResolution_ = s;
                }
                return s;
            }
        }

        /**
         * Field 28, read from tag 226, with presence bit 134217728, which is 1<<27. The builder
         * keeps its own copy and its own public getter.
         */
        private volatile Object operator_;

        public final boolean hasOperator() {
            return ((bitField0_ & 134217728) == 134217728);
        }

        private String getOperator() {
            Object ref = operator_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    operator_ = s;
                }
                return s;
            }
        }

        /**
         * Field 29, read from tag 234, with presence bit 268435456, which is 1<<28.
         */
        private volatile Object phoneNum_;

        public final boolean hasPhoneNum() {
            return ((bitField0_ & 268435456) == 268435456);
        }

        private String getPhoneNum() {
            Object ref = phoneNum_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    phoneNum_ = s;
                }
                return s;
            }
        }

        /**
         * Field 30, read from tag 242, with presence bit 536870912, which is 1<<29.
         */
        private volatile Object pid_;

        public final boolean hasPid() {
            return ((bitField0_ & 536870912) == 536870912);
        }

        private String getPid() {
            Object ref = pid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    pid_ = s;
                }
                return s;
            }
        }

        /**
         * Field 31, read from tag 250, with presence bit 1073741824, which is 1<<30.
         */
        private volatile Object imei_;

        public final boolean hasImei() {
            return ((bitField0_ & 1073741824) == 1073741824);
        }

        private String getImei() {
            Object ref = imei_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    imei_ = s;
                }
                return s;
            }
        }

        /**
         * Field 32, read from tag 258. Its presence bit is the sign bit of bitField0_.
         */
        private volatile Object mac_;

        public final boolean hasMac() {
            // Comparing against -2147483648 works even though the value is negative: the AND keeps
            // only the sign bit, so the result equals the mask exactly when that bit is set.
            return ((bitField0_ & -2147483648) == -2147483648);
        }

        private String getMac() {
            Object ref = mac_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    mac_ = s;
                }
                return s;
            }
        }

        // Presence bits for fields 33 to 38.
        private int bitField1_;

        /**
         * Field 33, read from tag 266. It is the first field tracked in bitField1_, at bit 1.
         */
        private volatile Object apmid_;

        public final boolean hasApmid() {
            return ((bitField1_ & 1) == 1);
        }

        private String getApmid() {
            Object ref = apmid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    apmid_ = s;
                }
                return s;
            }
        }

        /**
         * Field 34, read from tag 272 and written with output.a as a long. Presence is bit 2 of
         * bitField1_, and the default is -1L.
         */
        private long createTime_;

        public final boolean hasCreateTime() {
            return ((bitField1_ & 2) == 2);
        }

        public final long getCreateTime() {
            return createTime_;
        }

        /**
         * Field 35, read from tag 282, with bitField1_ bit 4; the default is "-".
         */
        private volatile Object reserved35_;

        public final boolean hasReserved35() {
            return ((bitField1_ & 4) == 4);
        }

        private String getReserved35() {
            Object ref = reserved35_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    reserved35_ = s;
                }
                return s;
            }
        }

        /**
         * Field 36, read from tag 290, with bitField1_ bit 8; the default is "-".
         */
        private volatile Object e189CnUserName_;

        public final boolean hasE189CnUserName() {
            return ((bitField1_ & 8) == 8);
        }

        private String getE189CnUserName() {
            Object ref = e189CnUserName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    e189CnUserName_ = s;
                }
                return s;
            }
        }

        /**
         * Field 37, read from tag 298, with bitField1_ bit 16.
         */
        private volatile Object reserved37_;

        public final boolean hasReserved37() {
            return ((bitField1_ & 16) == 16);
        }

        private String getReserved37() {
            Object ref = reserved37_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    reserved37_ = s;
                }
                return s;
            }
        }

        /**
         * Field 38, read from tag 306, with bitField1_ bit 32, the highest bit used in bitField1_.
         */
        private volatile Object reserved38_;

        public final boolean hasReserved38() {
            return ((bitField1_ & 32) == 32);
        }

        private String getReserved38() {
            Object ref = reserved38_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                bv bs =
                        (bv) ref;
                String s = bs.b();
                if (bs.c()) {
                    reserved38_ = s;
                }
                return s;
            }
        }

        /**
         * Returns the cached answer when memoizedIsInitialized is 1 or 0. Otherwise it records 1.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // No field is checked before caching, so the first call on any record stores 1 and
            // returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each present field in ascending number order, 1 to 38, then po. Fields whose
         * presence bit is 0 are skipped even if their value differs from the default. A field set
         * to its default through a setter is still written, because the setter set its bit.
         */
        @Override
        public final void a(bx output)
                throws IOException {
            if (((bitField0_ & 1) == 1)) {
                // Ints (fields 1 and 15) go through output.b, while longs and doubles go through
                // output.a with the field number and value.
                output.b(1, battery_);
            }
            if (((bitField0_ & 2) == 2)) {
                output.a(2, operaTime_);
            }
            if (((bitField0_ & 4) == 4)) {
                output.a(3, totalCpu_);
            }
            if (((bitField0_ & 8) == 8)) {
                output.a(4, processCpu_);
            }
            if (((bitField0_ & 16) == 16)) {
                output.a(5, processMemory_);
            }
            if (((bitField0_ & 32) == 32)) {
                output.a(6, freeMemory_);
            }
            if (((bitField0_ & 64) == 64)) {
                // Text fields pass the raw Object, either a String or a parsed bv, to the static
                // w.a helper. Writing therefore never forces the String conversion the getters
                // perform.
                com.cn21.ued.a.w.a(output, 7, stackTrace_);
            }
            if (((bitField0_ & 128) == 128)) {
                com.cn21.ued.a.w.a(output, 8, exceptionMsg_);
            }
            if (((bitField0_ & 256) == 256)) {
                com.cn21.ued.a.w.a(output, 9, exceptionType_);
            }
            if (((bitField0_ & 512) == 512)) {
                com.cn21.ued.a.w.a(output, 10, pageMark_);
            }
            if (((bitField0_ & 1024) == 1024)) {
                com.cn21.ued.a.w.a(output, 11, pageName_);
            }
            if (((bitField0_ & 2048) == 2048)) {
                com.cn21.ued.a.w.a(output, 12, reserved12_);
            }
            if (((bitField0_ & 4096) == 4096)) {
                com.cn21.ued.a.w.a(output, 13, netType_);
            }
            if (((bitField0_ & 8192) == 8192)) {
                com.cn21.ued.a.w.a(output, 14, userId_);
            }
            if (((bitField0_ & 16384) == 16384)) {
                output.b(15, oSType_);
            }
            if (((bitField0_ & 32768) == 32768)) {
                output.a(16, screenSize_);
            }
            if (((bitField0_ & 65536) == 65536)) {
                output.a(17, latitude_);
            }
            if (((bitField0_ & 131072) == 131072)) {
                output.a(18, longitude_);
            }
            if (((bitField0_ & 262144) == 262144)) {
                output.a(19, totalMemory_);
            }
            if (((bitField0_ & 524288) == 524288)) {
                com.cn21.ued.a.w.a(output, 20, appChannel_);
            }
            if (((bitField0_ & 1048576) == 1048576)) {
                com.cn21.ued.a.w.a(output, 21, sDKVersion_);
            }
            if (((bitField0_ & 2097152) == 2097152)) {
                com.cn21.ued.a.w.a(output, 22, oSVersion_);
            }
            if (((bitField0_ & 4194304) == 4194304)) {
                com.cn21.ued.a.w.a(output, 23, appVersion_);
            }
            if (((bitField0_ & 8388608) == 8388608)) {
                com.cn21.ued.a.w.a(output, 24, iMSI_);
            }
            if (((bitField0_ & 16777216) == 16777216)) {
                com.cn21.ued.a.w.a(output, 25, brand_);
            }
            if (((bitField0_ & 33554432) == 33554432)) {
                com.cn21.ued.a.w.a(output, 26, deviceName_);
            }
            if (((bitField0_ & 67108864) == 67108864)) {
                com.cn21.ued.a.w.a(output, 27, screenResolution_);
            }
            if (((bitField0_ & 134217728) == 134217728)) {
                com.cn21.ued.a.w.a(output, 28, operator_);
            }
            if (((bitField0_ & 268435456) == 268435456)) {
                com.cn21.ued.a.w.a(output, 29, phoneNum_);
            }
            if (((bitField0_ & 536870912) == 536870912)) {
                com.cn21.ued.a.w.a(output, 30, pid_);
            }
            if (((bitField0_ & 1073741824) == 1073741824)) {
                com.cn21.ued.a.w.a(output, 31, imei_);
            }
            // Field 32 is tested against the sign-bit mask, just as hasMac does.
            if (((bitField0_ & -2147483648) == -2147483648)) {
                com.cn21.ued.a.w.a(output, 32, mac_);
            }
            // Fields 33 to 38 are tested against bitField1_ with masks 1 to 32.
            if (((bitField1_ & 1) == 1)) {
                com.cn21.ued.a.w.a(output, 33, apmid_);
            }
            if (((bitField1_ & 2) == 2)) {
                output.a(34, createTime_);
            }
            if (((bitField1_ & 4) == 4)) {
                com.cn21.ued.a.w.a(output, 35, reserved35_);
            }
            if (((bitField1_ & 8) == 8)) {
                com.cn21.ued.a.w.a(output, 36, e189CnUserName_);
            }
            if (((bitField1_ & 16) == 16)) {
                com.cn21.ued.a.w.a(output, 37, reserved37_);
            }
            if (((bitField1_ & 32) == 32)) {
                com.cn21.ued.a.w.a(output, 38, reserved38_);
            }
            // Unknown content is written after all 38 known fields, so it always comes last in the
            // output.
            po.a(output);
        }

        /**
         * Adds one term for each field that a(bx) writes, using the same presence tests and the
         * same field numbers, plus po.bL(). The total must match the bytes a(bx) produces, so a
         * field added to or dropped from one method needs the same change in the other.
         */
        @Override
        public final int bL() {
            // Any value in jr other than -1 is returned as is, so the size is summed only once per
            // record.
            int size = jr;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 1) == 1)) {
                // Static size helpers on bx mirror the write calls: e for the int fields, d for
                // the longs and b for the doubles.
                size += bx
                        .e(1, battery_);
            }
            if (((bitField0_ & 2) == 2)) {
                size += bx
                        .d(2, operaTime_);
            }
            if (((bitField0_ & 4) == 4)) {
                size += bx
                        .b(3, totalCpu_);
            }
            if (((bitField0_ & 8) == 8)) {
                size += bx
                        .b(4, processCpu_);
            }
            if (((bitField0_ & 16) == 16)) {
                size += bx
                        .b(5, processMemory_);
            }
            if (((bitField0_ & 32) == 32)) {
                size += bx
                        .b(6, freeMemory_);
            }
            if (((bitField0_ & 64) == 64)) {
                // Text sizes come from the static w.a(number, Object), which accepts the same
                // String-or-bv value that a(bx) writes.
                size += com.cn21.ued.a.w.a(7, stackTrace_);
            }
            if (((bitField0_ & 128) == 128)) {
                size += com.cn21.ued.a.w.a(8, exceptionMsg_);
            }
            if (((bitField0_ & 256) == 256)) {
                size += com.cn21.ued.a.w.a(9, exceptionType_);
            }
            if (((bitField0_ & 512) == 512)) {
                size += com.cn21.ued.a.w.a(10, pageMark_);
            }
            if (((bitField0_ & 1024) == 1024)) {
                size += com.cn21.ued.a.w.a(11, pageName_);
            }
            if (((bitField0_ & 2048) == 2048)) {
                size += com.cn21.ued.a.w.a(12, reserved12_);
            }
            if (((bitField0_ & 4096) == 4096)) {
                size += com.cn21.ued.a.w.a(13, netType_);
            }
            if (((bitField0_ & 8192) == 8192)) {
                size += com.cn21.ued.a.w.a(14, userId_);
            }
            if (((bitField0_ & 16384) == 16384)) {
                size += bx
                        .e(15, oSType_);
            }
            if (((bitField0_ & 32768) == 32768)) {
                size += bx
                        .b(16, screenSize_);
            }
            if (((bitField0_ & 65536) == 65536)) {
                size += bx
                        .b(17, latitude_);
            }
            if (((bitField0_ & 131072) == 131072)) {
                size += bx
                        .b(18, longitude_);
            }
            if (((bitField0_ & 262144) == 262144)) {
                size += bx
                        .b(19, totalMemory_);
            }
            if (((bitField0_ & 524288) == 524288)) {
                size += com.cn21.ued.a.w.a(20, appChannel_);
            }
            if (((bitField0_ & 1048576) == 1048576)) {
                size += com.cn21.ued.a.w.a(21, sDKVersion_);
            }
            if (((bitField0_ & 2097152) == 2097152)) {
                size += com.cn21.ued.a.w.a(22, oSVersion_);
            }
            if (((bitField0_ & 4194304) == 4194304)) {
                size += com.cn21.ued.a.w.a(23, appVersion_);
            }
            if (((bitField0_ & 8388608) == 8388608)) {
                size += com.cn21.ued.a.w.a(24, iMSI_);
            }
            if (((bitField0_ & 16777216) == 16777216)) {
                size += com.cn21.ued.a.w.a(25, brand_);
            }
            if (((bitField0_ & 33554432) == 33554432)) {
                size += com.cn21.ued.a.w.a(26, deviceName_);
            }
            if (((bitField0_ & 67108864) == 67108864)) {
                size += com.cn21.ued.a.w.a(27, screenResolution_);
            }
            if (((bitField0_ & 134217728) == 134217728)) {
                size += com.cn21.ued.a.w.a(28, operator_);
            }
            if (((bitField0_ & 268435456) == 268435456)) {
                size += com.cn21.ued.a.w.a(29, phoneNum_);
            }
            if (((bitField0_ & 536870912) == 536870912)) {
                size += com.cn21.ued.a.w.a(30, pid_);
            }
            if (((bitField0_ & 1073741824) == 1073741824)) {
                size += com.cn21.ued.a.w.a(31, imei_);
            }
            if (((bitField0_ & -2147483648) == -2147483648)) {
                size += com.cn21.ued.a.w.a(32, mac_);
            }
            if (((bitField1_ & 1) == 1)) {
                size += com.cn21.ued.a.w.a(33, apmid_);
            }
            if (((bitField1_ & 2) == 2)) {
                size += bx
                        .d(34, createTime_);
            }
            if (((bitField1_ & 4) == 4)) {
                size += com.cn21.ued.a.w.a(35, reserved35_);
            }
            if (((bitField1_ & 8) == 8)) {
                size += com.cn21.ued.a.w.a(36, e189CnUserName_);
            }
            if (((bitField1_ & 16) == 16)) {
                size += com.cn21.ued.a.w.a(37, reserved37_);
            }
            if (((bitField1_ & 32) == 32)) {
                size += com.cn21.ued.a.w.a(38, reserved38_);
            }
            size += po.bL();
            // Stores the sum in jr so later calls return it directly; the record's fields are not
            // expected to change after this point.
            jr = size;
            return size;
        }

        /**
         * Two ApmRecords are equal when every field has the same presence and every present field
         * has the same value, and their po values are equal. Values of absent fields are not
         * compared.
         */
        @Override
        public final boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // An object of another type is handed to super.equals rather than simply rejected.
            if (!(obj instanceof ApmRecord)) {
                return super.equals(obj);
            }
            ApmRecord other = (ApmRecord) obj;

            // Each later step uses result && (...), and Java skips the right side once result is
            // false. Later getters, and the String conversions they may trigger, therefore do not
            // run after the first mismatch.
            boolean result = true;
            // Presence must agree before values are compared. A record that has battery set to -1
            // differs from one with no battery, even though both getters return -1.
            result = result && (hasBattery() == other.hasBattery());
            if (hasBattery()) {
                result = result && (getBattery()
                        == other.getBattery());
            }
            result = result && (hasOperaTime() == other.hasOperaTime());
            if (hasOperaTime()) {
                result = result && (getOperaTime()
                        == other.getOperaTime());
            }
            result = result && (hasTotalCpu() == other.hasTotalCpu());
            if (hasTotalCpu()) {
                // Doubles are compared by their bit patterns. NaN therefore equals NaN, while 0.0
                // and -0.0 differ, because their bit patterns differ in the sign bit.
                result = result && (Double.doubleToLongBits(getTotalCpu()) == Double
                        .doubleToLongBits(other.getTotalCpu()));
            }
            result = result && (hasProcessCpu() == other.hasProcessCpu());
            if (hasProcessCpu()) {
                result = result && (Double.doubleToLongBits(getProcessCpu()) == Double
                        .doubleToLongBits(other.getProcessCpu()));
            }
            result = result && (hasProcessMemory() == other.hasProcessMemory());
            if (hasProcessMemory()) {
                result = result && (Double.doubleToLongBits(getProcessMemory()) == Double
                        .doubleToLongBits(other.getProcessMemory()));
            }
            result = result && (hasFreeMemory() == other.hasFreeMemory());
            if (hasFreeMemory()) {
                result = result && (Double.doubleToLongBits(getFreeMemory()) == Double
                        .doubleToLongBits(other.getFreeMemory()));
            }
            result = result && (hasStackTrace() == other.hasStackTrace());
            if (hasStackTrace()) {
                // Text fields go through the private getters, which may replace a stored bv with
                // its String on both records while comparing.
                result = result && getStackTrace()
                        .equals(other.getStackTrace());
            }
            result = result && (hasExceptionMsg() == other.hasExceptionMsg());
            if (hasExceptionMsg()) {
                result = result && getExceptionMsg()
                        .equals(other.getExceptionMsg());
            }
            result = result && (hasExceptionType() == other.hasExceptionType());
            if (hasExceptionType()) {
                result = result && getExceptionType()
                        .equals(other.getExceptionType());
            }
            result = result && (hasPageMark() == other.hasPageMark());
            if (hasPageMark()) {
                result = result && getPageMark()
                        .equals(other.getPageMark());
            }
            result = result && (hasPageName() == other.hasPageName());
            if (hasPageName()) {
                result = result && getPageName()
                        .equals(other.getPageName());
            }
            result = result && (hasReserved12() == other.hasReserved12());
            if (hasReserved12()) {
                result = result && getReserved12()
                        .equals(other.getReserved12());
            }
            result = result && (hasNetType() == other.hasNetType());
            if (hasNetType()) {
                result = result && getNetType()
                        .equals(other.getNetType());
            }
            result = result && (hasUserId() == other.hasUserId());
            if (hasUserId()) {
                result = result && getUserId()
                        .equals(other.getUserId());
            }
            result = result && (hasOsType() == other.hasOsType());
            if (hasOsType()) {
                result = result && (getOsType()
                        == other.getOsType());
            }
            result = result && (hasScreenSize() == other.hasScreenSize());
            if (hasScreenSize()) {
                result = result && (Double.doubleToLongBits(getScreenSize()) == Double
                        .doubleToLongBits(other.getScreenSize()));
            }
            result = result && (hasLatitude() == other.hasLatitude());
            if (hasLatitude()) {
                result = result && (Double.doubleToLongBits(getLatitude()) == Double
                        .doubleToLongBits(other.getLatitude()));
            }
            result = result && (hasLongitude() == other.hasLongitude());
            if (hasLongitude()) {
                result = result && (Double.doubleToLongBits(getLongitude()) == Double
                        .doubleToLongBits(other.getLongitude()));
            }
            result = result && (hasTotalMemory() == other.hasTotalMemory());
            if (hasTotalMemory()) {
                result = result && (Double.doubleToLongBits(getTotalMemory()) == Double
                        .doubleToLongBits(other.getTotalMemory()));
            }
            result = result && (hasAppChannel() == other.hasAppChannel());
            if (hasAppChannel()) {
                result = result && getAppChannel()
                        .equals(other.getAppChannel());
            }
            result = result && (hasSdkVersion() == other.hasSdkVersion());
            if (hasSdkVersion()) {
                result = result && getSdkVersion()
                        .equals(other.getSdkVersion());
            }
            result = result && (hasOsVersion() == other.hasOsVersion());
            if (hasOsVersion()) {
                result = result && getOsVersion()
                        .equals(other.getOsVersion());
            }
            result = result && (hasAppVersion() == other.hasAppVersion());
            if (hasAppVersion()) {
                result = result && getAppVersion()
                        .equals(other.getAppVersion());
            }
            result = result && (hasImsi() == other.hasImsi());
            if (hasImsi()) {
                result = result && getImsi()
                        .equals(other.getImsi());
            }
            result = result && (hasBrand() == other.hasBrand());
            if (hasBrand()) {
                result = result && getBrand()
                        .equals(other.getBrand());
            }
            result = result && (hasDeviceName() == other.hasDeviceName());
            if (hasDeviceName()) {
                result = result && getDeviceName()
                        .equals(other.getDeviceName());
            }
            result = result && (hasScreenResolution() == other.hasScreenResolution());
            if (hasScreenResolution()) {
                result = result && getScreenResolution()
                        .equals(other.getScreenResolution());
            }
            result = result && (hasOperator() == other.hasOperator());
            if (hasOperator()) {
                result = result && getOperator()
                        .equals(other.getOperator());
            }
            result = result && (hasPhoneNum() == other.hasPhoneNum());
            if (hasPhoneNum()) {
                result = result && getPhoneNum()
                        .equals(other.getPhoneNum());
            }
            result = result && (hasPid() == other.hasPid());
            if (hasPid()) {
                result = result && getPid()
                        .equals(other.getPid());
            }
            result = result && (hasImei() == other.hasImei());
            if (hasImei()) {
                result = result && getImei()
                        .equals(other.getImei());
            }
            result = result && (hasMac() == other.hasMac());
            if (hasMac()) {
                result = result && getMac()
                        .equals(other.getMac());
            }
            result = result && (hasApmid() == other.hasApmid());
            if (hasApmid()) {
                result = result && getApmid()
                        .equals(other.getApmid());
            }
            result = result && (hasCreateTime() == other.hasCreateTime());
            if (hasCreateTime()) {
                result = result && (getCreateTime()
                        == other.getCreateTime());
            }
            result = result && (hasReserved35() == other.hasReserved35());
            if (hasReserved35()) {
                result = result && getReserved35()
                        .equals(other.getReserved35());
            }
            result = result && (hasE189CnUserName() == other.hasE189CnUserName());
            if (hasE189CnUserName()) {
                result = result && getE189CnUserName()
                        .equals(other.getE189CnUserName());
            }
            result = result && (hasReserved37() == other.hasReserved37());
            if (hasReserved37()) {
                result = result && getReserved37()
                        .equals(other.getReserved37());
            }
            result = result && (hasReserved38() == other.hasReserved38());
            if (hasReserved38()) {
                result = result && getReserved38()
                        .equals(other.getReserved38());
            }
            // Unknown content is part of equality, so two records with equal known fields but
            // different po are unequal.
            result = result &&
                    po.equals(other.po);
            return result;
        }

        /**
         * Returns js once it holds a non-zero value, so the hash is computed only once. If the
         * mixed result happens to be 0, the hash is recomputed on every call.
         */
        @Override
        public final int hashCode() {
            if (js != 0) return js;

            // Starts with 41 and mixes in the descriptor: hash = 19*41 + d, which is 779 + d. Each
            // present field n then does hash = 37*hash + n, followed by hash = 53*hash + the value
            // term. For example, battery 5 gives 53*(37*h + 1) + 5. Int arithmetic wraps on
            // overflow, and that is harmless here.
            int hash = 41;
            hash = (19 * hash) + ApmProto.messageDescriptor.hashCode();
            if (hasBattery()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getBattery();
            }
            if (hasOperaTime()) {
                hash = (37 * hash) + 2;
                // Long values, and doubles after doubleToLongBits, are reduced through y.a.
                // Doubles therefore hash by the same bit patterns that equals compares.
                hash = (53 * hash) + y.a(
                        getOperaTime());
            }
            if (hasTotalCpu()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + y.a(
                        Double.doubleToLongBits(getTotalCpu()));
            }
            if (hasProcessCpu()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + y.a(
                        Double.doubleToLongBits(getProcessCpu()));
            }
            if (hasProcessMemory()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + y.a(
                        Double.doubleToLongBits(getProcessMemory()));
            }
            if (hasFreeMemory()) {
                hash = (37 * hash) + 6;
                hash = (53 * hash) + y.a(
                        Double.doubleToLongBits(getFreeMemory()));
            }
            if (hasStackTrace()) {
                hash = (37 * hash) + 7;
                // Text values hash through their String form, so getStackTrace may convert and
                // cache the text here too.
                hash = (53 * hash) + getStackTrace().hashCode();
            }
            if (hasExceptionMsg()) {
                hash = (37 * hash) + 8;
                hash = (53 * hash) + getExceptionMsg().hashCode();
            }
            if (hasExceptionType()) {
                hash = (37 * hash) + 9;
                hash = (53 * hash) + getExceptionType().hashCode();
            }
            if (hasPageMark()) {
                hash = (37 * hash) + 10;
                hash = (53 * hash) + getPageMark().hashCode();
            }
            if (hasPageName()) {
                hash = (37 * hash) + 11;
                hash = (53 * hash) + getPageName().hashCode();
            }
            if (hasReserved12()) {
                hash = (37 * hash) + 12;
                hash = (53 * hash) + getReserved12().hashCode();
            }
            if (hasNetType()) {
                hash = (37 * hash) + 13;
                hash = (53 * hash) + getNetType().hashCode();
            }
            if (hasUserId()) {
                hash = (37 * hash) + 14;
                hash = (53 * hash) + getUserId().hashCode();
            }
            if (hasOsType()) {
                hash = (37 * hash) + 15;
                hash = (53 * hash) + getOsType();
            }
            if (hasScreenSize()) {
                hash = (37 * hash) + 16;
                hash = (53 * hash) + y.a(
                        Double.doubleToLongBits(getScreenSize()));
            }
            if (hasLatitude()) {
                hash = (37 * hash) + 17;
                hash = (53 * hash) + y.a(
                        Double.doubleToLongBits(getLatitude()));
            }
            if (hasLongitude()) {
                hash = (37 * hash) + 18;
                hash = (53 * hash) + y.a(
                        Double.doubleToLongBits(getLongitude()));
            }
            if (hasTotalMemory()) {
                hash = (37 * hash) + 19;
                hash = (53 * hash) + y.a(
                        Double.doubleToLongBits(getTotalMemory()));
            }
            if (hasAppChannel()) {
                hash = (37 * hash) + 20;
                hash = (53 * hash) + getAppChannel().hashCode();
            }
            if (hasSdkVersion()) {
                hash = (37 * hash) + 21;
                hash = (53 * hash) + getSdkVersion().hashCode();
            }
            if (hasOsVersion()) {
                hash = (37 * hash) + 22;
                hash = (53 * hash) + getOsVersion().hashCode();
            }
            if (hasAppVersion()) {
                hash = (37 * hash) + 23;
                hash = (53 * hash) + getAppVersion().hashCode();
            }
            if (hasImsi()) {
                hash = (37 * hash) + 24;
                hash = (53 * hash) + getImsi().hashCode();
            }
            if (hasBrand()) {
                hash = (37 * hash) + 25;
                hash = (53 * hash) + getBrand().hashCode();
            }
            if (hasDeviceName()) {
                hash = (37 * hash) + 26;
                hash = (53 * hash) + getDeviceName().hashCode();
            }
            if (hasScreenResolution()) {
                hash = (37 * hash) + 27;
                hash = (53 * hash) + getScreenResolution().hashCode();
            }
            if (hasOperator()) {
                hash = (37 * hash) + 28;
                hash = (53 * hash) + getOperator().hashCode();
            }
            if (hasPhoneNum()) {
                hash = (37 * hash) + 29;
                hash = (53 * hash) + getPhoneNum().hashCode();
            }
            if (hasPid()) {
                hash = (37 * hash) + 30;
                hash = (53 * hash) + getPid().hashCode();
            }
            if (hasImei()) {
                hash = (37 * hash) + 31;
                hash = (53 * hash) + getImei().hashCode();
            }
            if (hasMac()) {
                hash = (37 * hash) + 32;
                hash = (53 * hash) + getMac().hashCode();
            }
            if (hasApmid()) {
                hash = (37 * hash) + 33;
                hash = (53 * hash) + getApmid().hashCode();
            }
            if (hasCreateTime()) {
                hash = (37 * hash) + 34;
                hash = (53 * hash) + y.a(
                        getCreateTime());
            }
            if (hasReserved35()) {
                hash = (37 * hash) + 35;
                hash = (53 * hash) + getReserved35().hashCode();
            }
            if (hasE189CnUserName()) {
                hash = (37 * hash) + 36;
                hash = (53 * hash) + getE189CnUserName().hashCode();
            }
            if (hasReserved37()) {
                hash = (37 * hash) + 37;
                hash = (53 * hash) + getReserved37().hashCode();
            }
            if (hasReserved38()) {
                hash = (37 * hash) + 38;
                hash = (53 * hash) + getReserved38().hashCode();
            }
            // Unknown content joins last, with multiplier 29, which matches its place at the end
            // of equals.
            hash = (29 * hash) + po.hashCode();
            js = hash;
            return hash;
        }

        /**
         * Reads one record from the stream through the shared PARSER, using the static helper w.a.
         */
        public static ApmRecord parseFrom(
                InputStream input)
                throws IOException {
            return com.cn21.ued.a.w
                    .a(PARSER, input);
        }

        /**
         * Always returns an empty builder, because it calls newBuilderInternal on the default
         * instance.
         */
        public static com.cn21.ued.apm.perf.ApmProto.ApmRecord.ApmRecordBuilder newBuilder() {
            return defaultInstance.newBuilderInternal();
        }

        /**
         * Returns an empty builder for the default instance. For any other record, it returns a
         * builder already filled by mergeFromRecord(this), so only fields present in this record
         * become present in the builder.
         */
        private com.cn21.ued.apm.perf.ApmProto.ApmRecord.ApmRecordBuilder newBuilderInternal() {
            return this == defaultInstance
                    ? new com.cn21.ued.apm.perf.ApmProto.ApmRecord.ApmRecordBuilder((byte) 0)
                    : new com.cn21.ued.apm.perf.ApmProto.ApmRecord.ApmRecordBuilder((byte) 0)
                    .mergeFromRecord(this);
        }

        /**
         * Returns the single shared instance with all defaults and no presence bits set.
         */
        public static ApmRecord getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Returns the same PARSER used by parseFrom.
         */
        @Override
        public final be<ApmRecord>
        bP() {
            return PARSER;
        }

        /**
         * A mutable staging area with the same fields, defaults and bit layout as ApmRecord.
         * Setters and mergeFromRecord set a presence bit together with the value. buildPartial
         * copies everything into a new record, and the builder keeps its state afterwards.
         */
        public static final class ApmRecordBuilder
                extends com.cn21.ued.a.w.a_2
                implements ba {

            /**
             * Passes the same class pair as ApmRecord.aH(), so record and builder share one
             * accessor lookup.
             */
            @Override
            protected final com.cn21.ued.a.w.d aH() {
                return ApmProto.fieldAccessorTable
                        .a(ApmRecord.class, ApmRecordBuilder.class);
            }

            /**
             * Leaves every field at its declared default and both presence words at 0.
             */
            private ApmRecordBuilder() {
            }

            /**
             * The byte argument is not read. newBuilderInternal calls this with (byte) 0.
             */
            ApmRecordBuilder(byte b) {
                this();
            }

            /**
             * The byte argument is ignored, and parent is passed on to the superclass.
             * ApmRecord.a(parent) uses this path.
             */
            ApmRecordBuilder(
                    aa.b_2 parent, byte b) {
                this(parent);
            }

            private ApmRecordBuilder(
                    aa.b_2 parent) {
                super(parent);
            }

            /**
             * Narrows the superclass result with a checked cast, so that result must be an
             * ApmRecordBuilder.
             */
            @Override
            public final com.cn21.ued.a.w.a_2 bZ() {
                return (ApmRecordBuilder) super.bZ();
            }

            /**
             * Returns the message descriptor from the static block, not a per-builder copy.
             */
            @Override
            public final com.cn21.ued.a.m.a_2
            bW() {
                return ApmProto.messageDescriptor;
            }

            /**
             * Returns the shared default record, as bU() does.
             */
            @Override
            public final ay bT() {
                return ApmRecord.getDefaultInstance();
            }

            @Override
            public final ax bU() {
                return ApmRecord.getDefaultInstance();
            }

            /**
             * Builds through buildPartial and then asks the result's isInitialized. When that
             * returns false, it throws the exception produced by p(result) instead of returning
             * the record.
             */
            public final ApmRecord build() {
                ApmRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw p(result);
                }
                return result;
            }

            /**
             * Copies every field value into a new record whether or not its bit is set. It copies
             * each presence bit only when it is set, so the record's bits end up equal to the
             * builder's. Text fields copy the stored reference, so a String or bv is shared
             * between builder and record.
             */
            private ApmRecord buildPartial() {
                int from_bitField0_ = bitField0_;
                int from_bitField1_ = bitField1_;
                int to_bitField0_ = 0;
                int to_bitField1_ = 0;
                // The record comes from the builder constructor, which does not set defaults, so
                // every assignment below is needed to avoid leaving zero or null values.
                ApmRecord result = new ApmRecord(this, (byte) 0);
                // Example: if the builder's bitField0_ is 1|64 (battery and stackTrace set),
                // to_bitField0_ ends as 65 and all other fields carry their defaults.
                if (((from_bitField0_ & 1) == 1)) {
                    to_bitField0_ |= 1;
                }
                result.battery_ = battery_;
                if (((from_bitField0_ & 2) == 2)) {
                    to_bitField0_ |= 2;
                }
                result.operaTime_ = operaTime_;
                if (((from_bitField0_ & 4) == 4)) {
                    to_bitField0_ |= 4;
                }
                result.totalCpu_ = totalCpu_;
                if (((from_bitField0_ & 8) == 8)) {
                    to_bitField0_ |= 8;
                }
                result.processCpu_ = processCpu_;
                if (((from_bitField0_ & 16) == 16)) {
                    to_bitField0_ |= 16;
                }
                result.processMemory_ = processMemory_;
                if (((from_bitField0_ & 32) == 32)) {
                    to_bitField0_ |= 32;
                }
                result.freeMemory_ = freeMemory_;
                if (((from_bitField0_ & 64) == 64)) {
                    to_bitField0_ |= 64;
                }
                result.stackTrace_ = stackTrace_;
                if (((from_bitField0_ & 128) == 128)) {
                    to_bitField0_ |= 128;
                }
                result.exceptionMsg_ = exceptionMsg_;
                if (((from_bitField0_ & 256) == 256)) {
                    to_bitField0_ |= 256;
                }
                result.exceptionType_ = exceptionType_;
                if (((from_bitField0_ & 512) == 512)) {
                    to_bitField0_ |= 512;
                }
                result.pageMark_ = pageMark_;
                if (((from_bitField0_ & 1024) == 1024)) {
                    to_bitField0_ |= 1024;
                }
                result.pageName_ = pageName_;
                if (((from_bitField0_ & 2048) == 2048)) {
                    to_bitField0_ |= 2048;
                }
                result.reserved12_ = reserved12_;
                if (((from_bitField0_ & 4096) == 4096)) {
                    to_bitField0_ |= 4096;
                }
                result.netType_ = netType_;
                if (((from_bitField0_ & 8192) == 8192)) {
                    to_bitField0_ |= 8192;
                }
                result.userId_ = userId_;
                if (((from_bitField0_ & 16384) == 16384)) {
                    to_bitField0_ |= 16384;
                }
                result.oSType_ = oSType_;
                if (((from_bitField0_ & 32768) == 32768)) {
                    to_bitField0_ |= 32768;
                }
                result.screenSize_ = screenSize_;
                if (((from_bitField0_ & 65536) == 65536)) {
                    to_bitField0_ |= 65536;
                }
                result.latitude_ = latitude_;
                if (((from_bitField0_ & 131072) == 131072)) {
                    to_bitField0_ |= 131072;
                }
                result.longitude_ = longitude_;
                if (((from_bitField0_ & 262144) == 262144)) {
                    to_bitField0_ |= 262144;
                }
                result.totalMemory_ = totalMemory_;
                if (((from_bitField0_ & 524288) == 524288)) {
                    to_bitField0_ |= 524288;
                }
                result.appChannel_ = appChannel_;
                if (((from_bitField0_ & 1048576) == 1048576)) {
                    to_bitField0_ |= 1048576;
                }
                result.sDKVersion_ = sDKVersion_;
                if (((from_bitField0_ & 2097152) == 2097152)) {
                    to_bitField0_ |= 2097152;
                }
                result.oSVersion_ = oSVersion_;
                if (((from_bitField0_ & 4194304) == 4194304)) {
                    to_bitField0_ |= 4194304;
                }
                result.appVersion_ = appVersion_;
                if (((from_bitField0_ & 8388608) == 8388608)) {
                    to_bitField0_ |= 8388608;
                }
                result.iMSI_ = iMSI_;
                if (((from_bitField0_ & 16777216) == 16777216)) {
                    to_bitField0_ |= 16777216;
                }
                result.brand_ = brand_;
                if (((from_bitField0_ & 33554432) == 33554432)) {
                    to_bitField0_ |= 33554432;
                }
                result.deviceName_ = deviceName_;
                if (((from_bitField0_ & 67108864) == 67108864)) {
                    to_bitField0_ |= 67108864;
                }
                result.screenResolution_ = screenResolution_;
                if (((from_bitField0_ & 134217728) == 134217728)) {
                    to_bitField0_ |= 134217728;
                }
                result.operator_ = operator_;
                if (((from_bitField0_ & 268435456) == 268435456)) {
                    to_bitField0_ |= 268435456;
                }
                result.phoneNum_ = phoneNum_;
                if (((from_bitField0_ & 536870912) == 536870912)) {
                    to_bitField0_ |= 536870912;
                }
                result.pid_ = pid_;
                if (((from_bitField0_ & 1073741824) == 1073741824)) {
                    to_bitField0_ |= 1073741824;
                }
                result.imei_ = imei_;
                if (((from_bitField0_ & -2147483648) == -2147483648)) {
                    to_bitField0_ |= -2147483648;
                }
                result.mac_ = mac_;
                if (((from_bitField1_ & 1) == 1)) {
                    to_bitField1_ |= 1;
                }
                result.apmid_ = apmid_;
                if (((from_bitField1_ & 2) == 2)) {
                    to_bitField1_ |= 2;
                }
                result.createTime_ = createTime_;
                if (((from_bitField1_ & 4) == 4)) {
                    to_bitField1_ |= 4;
                }
                result.reserved35_ = reserved35_;
                if (((from_bitField1_ & 8) == 8)) {
                    to_bitField1_ |= 8;
                }
                result.e189CnUserName_ = e189CnUserName_;
                if (((from_bitField1_ & 16) == 16)) {
                    to_bitField1_ |= 16;
                }
                result.reserved37_ = reserved37_;
                if (((from_bitField1_ & 32) == 32)) {
                    to_bitField1_ |= 32;
                }
                result.reserved38_ = reserved38_;
                // The presence words are stored only after all values are in place.
                result.bitField0_ = to_bitField0_;
                result.bitField1_ = to_bitField1_;
                // or() runs after the result is complete and before it is returned.
                or();
                return result;
            }

            /**
             * Sets a field by its descriptor through super.d and returns this builder, narrowed to
             * ApmRecordBuilder.
             */
            private ApmRecordBuilder setFieldValue(
                    com.cn21.ued.a.m.f field,
                    Object value) {
                return (ApmRecordBuilder)
                        super.d(field, value);
            }

            /**
             * Passes the field and value to super.f and returns this builder, narrowed to
             * ApmRecordBuilder.
             */
            private ApmRecordBuilder addRepeatedFieldValue(
                    com.cn21.ued.a.m.f field,
                    Object value) {
                return (ApmRecordBuilder)
                        super.f(field, value);
            }

            /**
             * An ApmRecord takes the typed path, which copies presence bits and raw text values
             * directly. Any other message goes to the generic super.c.
             */
            private ApmRecordBuilder mergeFromMessage(
                    ax other) {
                if (other instanceof ApmRecord) {
                    return mergeFromRecord((ApmRecord) other);
                } else {
                    super.c(other);
                    return this;
                }
            }

            /**
             * Copies only fields present in other and overwrites this builder's value for each of
             * them; fields absent in other keep this builder's value. For example, if this builder
             * has battery 50 and other has only pageName "x", the result has battery 50 and
             * pageName "x". The identity test skips all work for the default instance.
             */
            public final ApmRecordBuilder mergeFromRecord(ApmRecord other) {
                if (other == ApmRecord.getDefaultInstance()) return this;
                // Numeric fields go through their setters, which set the same bit and call
                // onChanged.
                if (other.hasBattery()) {
                    setBattery(other.getBattery());
                }
                if (other.hasOperaTime()) {
                    setOperaTime(other.getOperaTime());
                }
                if (other.hasTotalCpu()) {
                    setTotalCpu(other.getTotalCpu());
                }
                if (other.hasProcessCpu()) {
                    setProcessCpu(other.getProcessCpu());
                }
                if (other.hasProcessMemory()) {
                    setProcessMemory(other.getProcessMemory());
                }
                if (other.hasFreeMemory()) {
                    setFreeMemory(other.getFreeMemory());
                }
                // Text fields copy the raw Object, which may be a parsed bv, and set the bit
                // directly. The String setters would not accept a bv.
                if (other.hasStackTrace()) {
                    bitField0_ |= 64;
                    stackTrace_ = other.stackTrace_;
                    onChanged();
                }
                if (other.hasExceptionMsg()) {
                    bitField0_ |= 128;
                    exceptionMsg_ = other.exceptionMsg_;
                    onChanged();
                }
                if (other.hasExceptionType()) {
                    bitField0_ |= 256;
                    exceptionType_ = other.exceptionType_;
                    onChanged();
                }
                if (other.hasPageMark()) {
                    bitField0_ |= 512;
                    pageMark_ = other.pageMark_;
                    onChanged();
                }
                if (other.hasPageName()) {
                    bitField0_ |= 1024;
                    pageName_ = other.pageName_;
                    onChanged();
                }
                if (other.hasReserved12()) {
                    bitField0_ |= 2048;
                    reserved12_ = other.reserved12_;
                    onChanged();
                }
                if (other.hasNetType()) {
                    bitField0_ |= 4096;
                    netType_ = other.netType_;
                    onChanged();
                }
                if (other.hasUserId()) {
                    bitField0_ |= 8192;
                    userId_ = other.userId_;
                    onChanged();
                }
                if (other.hasOsType()) {
                    setOsType(other.getOsType());
                }
                // screenSize is copied inline with bit 32768 and onChanged, the same steps the
                // other numeric setters take.
                if (other.hasScreenSize()) {
                    double screenSize = other.getScreenSize();
                    bitField0_ |= 32768;
                    screenSize_ = screenSize;
                    onChanged();
                }
                if (other.hasLatitude()) {
                    setLatitude(other.getLatitude());
                }
                if (other.hasLongitude()) {
                    setLongitude(other.getLongitude());
                }
                if (other.hasTotalMemory()) {
                    setTotalMemory(other.getTotalMemory());
                }
                if (other.hasAppChannel()) {
                    bitField0_ |= 524288;
                    appChannel_ = other.appChannel_;
                    onChanged();
                }
                if (other.hasSdkVersion()) {
                    bitField0_ |= 1048576;
                    sDKVersion_ = other.sDKVersion_;
                    onChanged();
                }
                if (other.hasOsVersion()) {
                    bitField0_ |= 2097152;
                    oSVersion_ = other.oSVersion_;
                    onChanged();
                }
                if (other.hasAppVersion()) {
                    bitField0_ |= 4194304;
                    appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (other.hasImsi()) {
                    bitField0_ |= 8388608;
                    iMSI_ = other.iMSI_;
                    onChanged();
                }
                if (other.hasBrand()) {
                    bitField0_ |= 16777216;
                    brand_ = other.brand_;
                    onChanged();
                }
                if (other.hasDeviceName()) {
                    bitField0_ |= 33554432;
                    deviceName_ = other.deviceName_;
                    onChanged();
                }
                if (other.hasScreenResolution()) {
                    bitField0_ |= 67108864;
                    screenResolution_ = other.screenResolution_;
                    onChanged();
                }
                if (other.hasOperator()) {
                    bitField0_ |= 134217728;
                    operator_ = other.operator_;
                    onChanged();
                }
                if (other.hasPhoneNum()) {
                    bitField0_ |= 268435456;
                    phoneNum_ = other.phoneNum_;
                    onChanged();
                }
                if (other.hasPid()) {
                    bitField0_ |= 536870912;
                    pid_ = other.pid_;
                    onChanged();
                }
                if (other.hasImei()) {
                    bitField0_ |= 1073741824;
                    imei_ = other.imei_;
                    onChanged();
                }
                if (other.hasMac()) {
                    bitField0_ |= -2147483648;
                    mac_ = other.mac_;
                    onChanged();
                }
                if (other.hasApmid()) {
                    bitField1_ |= 1;
                    apmid_ = other.apmid_;
                    onChanged();
                }
                if (other.hasCreateTime()) {
                    setCreateTime(other.getCreateTime());
                }
                if (other.hasReserved35()) {
                    bitField1_ |= 4;
                    reserved35_ = other.reserved35_;
                    onChanged();
                }
                if (other.hasE189CnUserName()) {
                    bitField1_ |= 8;
                    e189CnUserName_ = other.e189CnUserName_;
                    onChanged();
                }
                if (other.hasReserved37()) {
                    bitField1_ |= 16;
                    reserved37_ = other.reserved37_;
                    onChanged();
                }
                if (other.hasReserved38()) {
                    bitField1_ |= 32;
                    reserved38_ = other.reserved38_;
                    onChanged();
                }
                // Unknown content is merged after every known field, and one final onChanged
                // covers the whole merge.
                mergeUnknownFieldsFrom(other.po);
                onChanged();
                return this;
            }

            /**
             * Always true, so no field state can stop this builder from building.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a full record with PARSER and merges it into this builder. When parsing fails
             * with z, it takes e.a() as the partial record, rethrows e.b(), and the finally block
             * still merges the partial record if it is not null. The builder therefore keeps
             * whatever was read before the failure.
             */
            private ApmRecordBuilder mergeFromInput(
                    bw input,
                    t extensionRegistry)
                    throws IOException {
                ApmRecord parsedMessage = null;
                try {
                    parsedMessage = PARSER.a(input, extensionRegistry);
                } catch (z e) {
                    parsedMessage = (ApmRecord) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFromRecord(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Uses the same layout as ApmRecord.bitField0_: bit 1<<(n-1) for field n, from 1 to
             * 32.
             */
            private int bitField0_;
            /**
             * The default -1 matches ApmRecord's no-argument constructor, and so do the other
             * builder initialisers.
             */
            private int battery_ = -1;

            /**
             * Sets bit 1 even when the value equals the default -1, so the field is still written
             * by a(bx) after building. It returns this so calls can be chained.
             */
            public final ApmRecordBuilder setBattery(int value) {
                bitField0_ |= 1;
                battery_ = value;
                onChanged();
                return this;
            }

            private long operaTime_ = -1L;

            /**
             * Sets bit 2 and stores the long. createTime uses the same pattern in bitField1_.
             */
            public final ApmRecordBuilder setOperaTime(long value) {
                bitField0_ |= 2;
                operaTime_ = value;
                onChanged();
                return this;
            }

            private double totalCpu_ = -1D;

            /**
             * The double setters for fields 3 to 6 use bits 4, 8, 16 and 32, in field order.
             */
            public final ApmRecordBuilder setTotalCpu(double value) {
                bitField0_ |= 4;
                totalCpu_ = value;
                onChanged();
                return this;
            }

            private double processCpu_ = -1D;

            public final ApmRecordBuilder setProcessCpu(double value) {
                bitField0_ |= 8;
                processCpu_ = value;
                onChanged();
                return this;
            }

            private double processMemory_ = -1D;

            public final ApmRecordBuilder setProcessMemory(double value) {
                bitField0_ |= 16;
                processMemory_ = value;
                onChanged();
                return this;
            }

            private double freeMemory_ = -1D;

            public final ApmRecordBuilder setFreeMemory(double value) {
                bitField0_ |= 32;
                freeMemory_ = value;
                onChanged();
                return this;
            }

            /**
             * Starts as "-" and holds a String after setStackTrace. mergeFromRecord may store a bv
             * here instead.
             */
            private Object stackTrace_ = "-";

            /**
             * Rejects null with NullPointerException before touching any state, so a failed call
             * leaves the presence bit and the old value as they were.
             */
            public final ApmRecordBuilder setStackTrace(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 64;
                stackTrace_ = value;
                onChanged();
                return this;
            }

            private Object exceptionMsg_ = "-";

            public final ApmRecordBuilder setExceptionMsg(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 128;
                exceptionMsg_ = value;
                onChanged();
                return this;
            }

            private Object exceptionType_ = "-";

            public final ApmRecordBuilder setExceptionType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 256;
                exceptionType_ = value;
                onChanged();
                return this;
            }

            private Object pageMark_ = "-";

            public final ApmRecordBuilder setPageMark(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 512;
                pageMark_ = value;
                onChanged();
                return this;
            }

            private Object pageName_ = "-";

            public final ApmRecordBuilder setPageName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1024;
                pageName_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 12 has the same default, "-", as the record, and its setter uses bit 2048.
             */
            private Object reserved12_ = "-";

            public final ApmRecordBuilder setReserved12(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2048;
                reserved12_ = value;
                onChanged();
                return this;
            }

            private Object netType_ = "-";

            public final ApmRecordBuilder setNetType(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4096;
                netType_ = value;
                onChanged();
                return this;
            }

            private Object userId_ = "-";

            public final ApmRecordBuilder setUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8192;
                userId_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 15 defaults to -1 and its setter uses bit 16384, which is 1<<14.
             */
            private int oSType_ = -1;

            public final ApmRecordBuilder setOsType(int value) {
                bitField0_ |= 16384;
                oSType_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 16 defaults to -1.0. mergeFromRecord assigns it directly and sets bit 32768.
             */
            private double screenSize_ = -1D;

            /**
             * The builder defaults of 180.0 for latitude and 360.0 for longitude match the record,
             * so buildPartial copies them unchanged when the fields are absent.
             */
            private double latitude_ = 180D;

            public final ApmRecordBuilder setLatitude(double value) {
                bitField0_ |= 65536;
                latitude_ = value;
                onChanged();
                return this;
            }

            private double longitude_ = 360D;

            public final ApmRecordBuilder setLongitude(double value) {
                bitField0_ |= 131072;
                longitude_ = value;
                onChanged();
                return this;
            }

            private double totalMemory_ = -1D;

            public final ApmRecordBuilder setTotalMemory(double value) {
                bitField0_ |= 262144;
                totalMemory_ = value;
                onChanged();
                return this;
            }

            /**
             * Text fields 20 to 33 in the builder start as the empty string, like the record's.
             */
            private Object appChannel_ = "";

            public final ApmRecordBuilder setAppChannel(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 524288;
                appChannel_ = value;
                onChanged();
                return this;
            }

            private Object sDKVersion_ = "";

            public final ApmRecordBuilder setSdkVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1048576;
                sDKVersion_ = value;
                onChanged();
                return this;
            }

            private Object oSVersion_ = "";

            public final ApmRecordBuilder setOsVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2097152;
                oSVersion_ = value;
                onChanged();
                return this;
            }

            private Object appVersion_ = "";

            public final ApmRecordBuilder setAppVersion(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4194304;
                appVersion_ = value;
                onChanged();
                return this;
            }

            private Object iMSI_ = "";

            public final ApmRecordBuilder setImsi(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8388608;
                iMSI_ = value;
                onChanged();
                return this;
            }

            private Object brand_ = "";

            public final ApmRecordBuilder setBrand(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 16777216;
                brand_ = value;
                onChanged();
                return this;
            }

            private Object deviceName_ = "";

            public final ApmRecordBuilder setDeviceName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 33554432;
                deviceName_ = value;
                onChanged();
                return this;
            }

            private Object screenResolution_ = "";

            public final ApmRecordBuilder setScreenResolution(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 67108864;
                screenResolution_ = value;
                onChanged();
                return this;
            }

            private Object operator_ = "";

            /**
             * Works like the record's private getters: a bv is converted with b() and cached when
             * c() is true. The cache changes only this builder's field, and records built earlier
             * keep their own reference.
             */
            public final String getOperator() {
                Object ref = operator_;
                if (!(ref instanceof String)) {
                    bv bs = (bv) ref;
                    String s = bs.b();
                    if (bs.c()) {
                        operator_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public final ApmRecordBuilder setOperator(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 134217728;
                operator_ = value;
                onChanged();
                return this;
            }

            private Object phoneNum_ = "";

            public final ApmRecordBuilder setPhoneNum(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 268435456;
                phoneNum_ = value;
                onChanged();
                return this;
            }

            private Object pid_ = "";

            public final ApmRecordBuilder setPid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 536870912;
                pid_ = value;
                onChanged();
                return this;
            }

            private Object imei_ = "";

            public final ApmRecordBuilder setImei(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1073741824;
                imei_ = value;
                onChanged();
                return this;
            }

            private Object mac_ = "";

            public final ApmRecordBuilder setMac(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Sets the sign bit of bitField0_, the presence bit for field 32.
                bitField0_ |= -2147483648;
                mac_ = value;
                onChanged();
                return this;
            }

            /**
             * Presence for fields 33 to 38, with bits 1 to 32, as in ApmRecord.bitField1_.
             */
            private int bitField1_;
            private Object apmid_ = "";

            /**
             * Same lazy conversion as getOperator, applied to field 33.
             */
            public final String getApmid() {
                Object ref = apmid_;
                if (!(ref instanceof String)) {
                    bv bs = (bv) ref;
                    String s = bs.b();
                    if (bs.c()) {
                        apmid_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public final ApmRecordBuilder setApmid(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Sets bit 1 of bitField1_, not bitField0_, because field 33 lies past the 32 bits
                // of the first word.
                bitField1_ |= 1;
                apmid_ = value;
                onChanged();
                return this;
            }

            private long createTime_ = -1L;

            /**
             * Sets bit 2 of bitField1_ for field 34.
             */
            public final ApmRecordBuilder setCreateTime(long value) {
                bitField1_ |= 2;
                createTime_ = value;
                onChanged();
                return this;
            }

            private Object reserved35_ = "-";

            public final ApmRecordBuilder setReserved35(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Sets bit 4 of bitField1_ for field 35.
                bitField1_ |= 4;
                reserved35_ = value;
                onChanged();
                return this;
            }

            /**
             * Field 36 starts at "-". mergeFromRecord assigns it and sets bit 8 of bitField1_.
             */
            private Object e189CnUserName_ = "-";
            /**
             * Field 37 starts at "-". mergeFromRecord assigns it and sets bit 16 of bitField1_.
             */
            private Object reserved37_ = "-";
            /**
             * Field 38 starts at "-". mergeFromRecord assigns it and sets bit 32 of bitField1_.
             */
            private Object reserved38_ = "-";

            /**
             * Hands the given value to super.d and returns this builder, narrowed to
             * ApmRecordBuilder.
             */
            private ApmRecordBuilder replaceUnknownFields(
                    ac unknownFields) {
                return (ApmRecordBuilder)
                        super.d(unknownFields);
            }

            /**
             * Hands the given value to super.e. mergeFromRecord calls this with other.po.
             */
            private ApmRecordBuilder mergeUnknownFieldsFrom(
                    ac unknownFields) {
                return (ApmRecordBuilder)
                        super.e(unknownFields);
            }

            /**
             * Both b(ax) and c(ax) route to mergeFromMessage, so every message-merge entry point
             * takes the same typed-or-generic choice.
             */
            @Override
            public final ax.a_2 b(
                    ax other) {
                return mergeFromMessage(other);
            }

            /**
             * ca() and cb() both call build, so they go through the isInitialized check; cc()
             * returns buildPartial directly, with no check.
             */
            @Override
            public final ay ca() {
                return build();
            }

            @Override
            public final ax cc() {
                return buildPartial();
            }

            /**
             * Both c(field, value) and d(field, value) lead to setFieldValue, so they behave the
             * same.
             */
            @Override
            public final ax.a_2 c(
                    com.cn21.ued.a.m.f field,
                    Object value) {
                return setFieldValue(field, value);
            }

            /**
             * Both e(field, value) and f(field, value) lead to addRepeatedFieldValue and super.f.
             */
            @Override
            public final com.cn21.ued.a.ax.a_2 e(
                    com.cn21.ued.a.m.f field,
                    Object value) {
                return addRepeatedFieldValue(field, value);
            }

            /**
             * c(ac) and d(ac) go through replaceUnknownFields to super.d, while e(ac) goes through
             * mergeUnknownFieldsFrom to super.e.
             */
            @Override
            public final com.cn21.ued.a.ax.a_2 c(
                    ac unknownFields) {
                return replaceUnknownFields(unknownFields);
            }

            @Override
            public final aa.a_2 c(
                    ax other) {
                return mergeFromMessage(other);
            }

            /**
             * c(bw, t) and d(bw, t) both parse through mergeFromInput, so a failed read keeps any
             * partial fields in the builder before rethrowing.
             */
            @Override
            public final com.cn21.ued.a.ay.a_2 c(
                    bw input,
                    t extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            @Override
            public final com.cn21.ued.a.ax cb() {
                return build();
            }


            @Override
            public final com.cn21.ued.a.w.a_2 d(
                    com.cn21.ued.a.m.f field,
                    Object value) {
                return setFieldValue(field, value);
            }

            @Override
            public final com.cn21.ued.a.w.a_2 f(
                    com.cn21.ued.a.m.f field,
                    Object value) {
                return addRepeatedFieldValue(field, value);
            }

            @Override
            public final com.cn21.ued.a.w.a_2 d(
                    ac unknownFields) {
                return replaceUnknownFields(unknownFields);
            }

            @Override
            public final aa.a_2 d(
                    bw input,
                    t extensionRegistry)
                    throws IOException {
                return mergeFromInput(input, extensionRegistry);
            }

            /**
             * Routes to mergeUnknownFieldsFrom, the same path mergeFromRecord uses for other.po.
             */
            @Override
            public final com.cn21.ued.a.w.a_2 e(
                    ac unknownFields) {
                return mergeUnknownFieldsFrom(unknownFields);
            }
        }
    }
}
