/*
 * Defines Sample, a record holding a long named OperaTime, four double readings and six text
 * fields, each with a presence bit, plus the static setup that links these field names to the
 * generic accessor layer. A Sample is made either by the parsing constructor, which reads tagged
 * values from an input stream, or by Builder, whose values buildPartialInternal copies into a new
 * Sample. Serialization, size computation, equals and hashCode all check the same bitField0 mask,
 * so only fields marked present are written, counted, compared or hashed. The accessor table and
 * Builder.bW both depend on the descriptor that the static block sets.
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
import com.cn21.ued.a.w;
import com.cn21.ued.a.y;
import com.cn21.ued.a.z;

import java.io.IOException;

public final class SysMetrics {
    /**
     * The first message type listed in fileDescriptor. It seeds hashCode, is returned by
     * Builder.bW and is the basis of fieldAccessorTable.
     */
    private static final com.cn21.ued.a.m.a_2 descriptor;
    /**
     * Not final, because the assigner writes it during the static block rather than by direct
     * assignment here; getDescriptor returns it.
     */
    static com.cn21.ued.a.m.g fileDescriptor;
    /**
     * The eleven names are in the same order as field numbers 1 to 11 used by Sample.a(bx),
     * OperaTime first and TagXY last.
     */
    private static final w.d fieldAccessorTable;

    static {
        String[] dependencies = new String[]{""};
        DescriptorAssigner assigner = new DescriptorAssigner();
        // the assigner stores the built file descriptor in fileDescriptor
        com.cn21.ued.a.m.g.a(dependencies, new com.cn21.ued.a.m.g[0], assigner);
        // This read depends on the assigner having stored fileDescriptor during the call above; if
        // fileDescriptor were still null, this line would throw NullPointerException.
        descriptor = (com.cn21.ued.a.m.a_2) fileDescriptor.g().get(0);
        // Built once here. aH in Sample and in Builder binds it to the two classes on each call.
        fieldAccessorTable = new w.d(descriptor, new String[]{"OperaTime", "TotalCPU", "ProcessCPU", "ProcessMemory", "FreeMemory", "PageMark", "PageName", "", "NetType", "UserID", "TagXY"});
    }

    public static com.cn21.ued.a.m.g getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Values are fixed at construction. The only later writes are the lazy String caching in the
     * text getters and the cached size and hash.
     */
    public static final class Sample extends w implements ba {
        /**
         * Returned by bP and used by Builder.mergeFrom to parse a whole Sample before merging it.
         */
        public static final be<Sample> PARSER = new SampleParser();
        /**
         * Made by the no-argument constructor, so every value holds its -1 or "-" sentinel and
         * bitField0 is 0. mergeSample and newBuilderInternal recognise it by reference identity,
         * not by equals.
         */
        private static final Sample defaultInstance = new Sample();
        private double freeMemory_;
        /**
         * Presence mask in which field number n uses bit 1 << (n - 1). For example, NetType is
         * field 9 and uses 1 << 8 = 256.
         */
        private int bitField0;
        private long operaTime_;
        private double totalCPU_;
        private double processCPU_;
        private double processMemory_;
        /**
         * Each text field holds either a String or a bv of undecoded bytes. Because the field is
         * volatile, a String cached by the getter in one thread is visible to other threads.
         */
        private volatile Object pageMark_;
        private volatile Object pageName_;
        private volatile Object pageID_;
        private volatile Object netType_;
        private volatile Object userID_;
        private volatile Object tagXY_;
        /**
         * -1 means not yet computed, which is the value both constructors set.
         */
        private byte memoizedIsInitialized;

        @Override
        protected final ax.a_2 a(aa.b_2 parent) {
            // Creates a Builder tied to the given parent, through the constructor that takes a
            // marker byte.
            return new Builder(parent, (byte) 0);
        }

        /**
         * Sets no message values. buildPartialInternal assigns every one of them right after
         * calling this.
         */
        private Sample(w.a_2<?> builder){
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        /**
         * Absent numbers read as -1 and absent text as "-". Callers must use the has methods to
         * tell a missing field from one that was really set to -1 or "-".
         */
        private Sample(){
            this.memoizedIsInitialized = -1;
            this.operaTime_ = -1L;
            this.totalCPU_ = -1.0D;
            this.processCPU_ = -1.0D;
            this.processMemory_ = -1.0D;
            this.freeMemory_ = -1.0D;
            this.pageMark_ = "-";
            this.pageName_ = "-";
            this.pageID_ = "-";
            this.netType_ = "-";
            this.userID_ = "-";
            this.tagXY_ = "-";
        }

        @Override
        public final ac aG() {
            return this.po;
        }

        private Sample(bw input, t registry) throws z {
            // Starting from the defaults means any field missing from the input keeps its sentinel
            // and its presence bit stays clear.
            this();
            ac.a_2 unknownFields = ac.a();
            boolean done = false;

            try {
                while(!done) {
                    // each tag is the field number shifted left by 3, combined with the wire type
                    int tag = input.a();
                    switch(tag) {
                        // A tag of 0 means the input has ended, so the loop stops.
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.operaTime_ = input.e();
                            break;
                        case 17:
                            this.bitField0 |= 2;
                            this.totalCPU_ = input.b();
                            break;
                        case 25:
                            this.bitField0 |= 4;
                            this.processCPU_ = input.b();
                            break;
                        case 33:
                            this.bitField0 |= 8;
                            this.processMemory_ = input.b();
                            break;
                        case 41:
                            this.bitField0 |= 16;
                            this.freeMemory_ = input.b();
                            break;
                        case 50:
                            // Text is kept as bytes rather than decoded here; decoding waits until
                            // a Str getter first asks for it.
                            bv bytes = input.l();
                            this.bitField0 |= 32;
                            this.pageMark_ = bytes;
                            break;
                        case 58:
                            bytes = input.l();
                            this.bitField0 |= 64;
                            this.pageName_ = bytes;
                            break;
                        case 66:
                            bytes = input.l();
                            this.bitField0 |= 128;
                            this.pageID_ = bytes;
                            break;
                        case 74:
                            bytes = input.l();
                            this.bitField0 |= 256;
                            this.netType_ = bytes;
                            break;
                        case 82:
                            bytes = input.l();
                            this.bitField0 |= 512;
                            this.userID_ = bytes;
                            break;
                        case 90:
                            bytes = input.l();
                            this.bitField0 |= 1024;
                            this.tagXY_ = bytes;
                            break;
                        default:
                            // Any tag not listed above goes to this.a together with the
                            // unknownFields set. A false return ends parsing just as tag 0 does.
                            if(!this.a(input, unknownFields, registry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (z e) {
                // Passes this to e.a before rethrowing. Builder.mergeFrom later reads a Sample
                // back from the caught exception through e.a().
                throw e.a(this);
            } catch (IOException e) {
                // IOExceptions are wrapped in z and handled the same way, so callers see only one
                // checked parse exception type.
                throw (new z(e)).a(this);
            } finally {
                // Runs on success and on failure alike, so po and the op() call are applied even
                // to a message abandoned partway through parsing.
                this.po = unknownFields.a();
                this.op();
            }

        }

        @Override
        protected final w.d aH() {
            // Uses the shared fieldAccessorTable, bound to the Sample and Builder classes.
            return fieldAccessorTable.a(SysMetrics.Sample.class, SysMetrics.Sample.Builder.class);
        }

        public final boolean hasOperaTime() {
            // Bit 1 belongs to field 1. The getter below returns -1 when this is false.
            return (this.bitField0 & 1) == 1;
        }

        public final long getOperaTime() {
            return this.operaTime_;
        }

        public final boolean hasTotalCPU() {
            return (this.bitField0 & 2) == 2;
        }

        public final double getTotalCPU() {
            return this.totalCPU_;
        }

        public final boolean hasProcessCPU() {
            return (this.bitField0 & 4) == 4;
        }

        public final double getProcessCPU() {
            return this.processCPU_;
        }

        public final boolean hasProcessMemory() {
            return (this.bitField0 & 8) == 8;
        }

        public final double getProcessMemory() {
            return this.processMemory_;
        }

        public final boolean hasFreeMemory() {
            return (this.bitField0 & 16) == 16;
        }

        public final double getFreeMemory() {
            return this.freeMemory_;
        }

        public final boolean hasPageMark() {
            return (this.bitField0 & 32) == 32;
        }

        /**
         * Returns the String at once if it is already cached. Otherwise it converts the bytes with
         * bytes.b().
         */
        private String getPageMarkStr() {
            Object value = this.pageMark_;
            if(value instanceof String) {
                return (String)value;
            } else {
                bv bytes = (bv)value;
                String text = bytes.b();
                // The decoded text replaces the bytes only when bytes.c() returns true. Otherwise
                // the bytes stay and every call converts them again.
                if(bytes.c()) {
                    this.pageMark_ = text;
                }

                return text;
            }
        }

        public final boolean hasPageName() {
            return (this.bitField0 & 64) == 64;
        }

        /**
         * Same conversion and caching rule as getPageMarkStr, applied to field 7.
         */
        private String getPageNameStr() {
            Object value = this.pageName_;
            if(value instanceof String) {
                return (String)value;
            } else {
                bv bytes = (bv)value;
                String text = bytes.b();
                if(bytes.c()) {
                    this.pageName_ = text;
                }

                return text;
            }
        }

        public final boolean hasPageID() {
            return (this.bitField0 & 128) == 128;
        }

        /**
         * Same conversion and caching rule, applied to field 8.
         */
        private String getPageIDStr() {
            Object value = this.pageID_;
            if(value instanceof String) {
                return (String)value;
            } else {
                bv bytes = (bv)value;
                String text = bytes.b();
                if(bytes.c()) {
                    this.pageID_ = text;
                }

                return text;
            }
        }

        public final boolean hasNetType() {
            return (this.bitField0 & 256) == 256;
        }

        /**
         * Same rule for field 9; the has check above tests bit 256.
         */
        private String getNetTypeStr() {
            Object value = this.netType_;
            if(value instanceof String) {
                return (String)value;
            } else {
                bv bytes = (bv)value;
                String text = bytes.b();
                if(bytes.c()) {
                    this.netType_ = text;
                }

                return text;
            }
        }

        public final boolean hasUserID() {
            return (this.bitField0 & 512) == 512;
        }

        /**
         * Same rule for field 10, bit 512.
         */
        private String getUserIDStr() {
            Object value = this.userID_;
            if(value instanceof String) {
                return (String)value;
            } else {
                bv bytes = (bv)value;
                String text = bytes.b();
                if(bytes.c()) {
                    this.userID_ = text;
                }

                return text;
            }
        }

        public final boolean hasTagXY() {
            return (this.bitField0 & 1024) == 1024;
        }

        /**
         * Same rule for field 11, bit 1024, the highest bit the mask uses.
         */
        private String getTagXYStr() {
            Object value = this.tagXY_;
            if(value instanceof String) {
                return (String)value;
            } else {
                bv bytes = (bv)value;
                String text = bytes.b();
                if(bytes.c()) {
                    this.tagXY_ = text;
                }

                return text;
            }
        }

        @Override
        public final boolean isInitialized() {
            // The first call stores 1 and returns true. Later calls return the stored answer
            // without repeating the check.
            byte state = this.memoizedIsInitialized;
            if(state == 1) {
                return true;
            } else if(state == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        @Override
        public final void a(bx output) throws IOException {
            // Fields are written in ascending field-number order, each only when its presence bit
            // is set. An all-default Sample writes only po.
            if((this.bitField0 & 1) == 1) {
                output.a(1, this.operaTime_);
            }

            if((this.bitField0 & 2) == 2) {
                output.a(2, this.totalCPU_);
            }

            if((this.bitField0 & 4) == 4) {
                output.a(3, this.processCPU_);
            }

            if((this.bitField0 & 8) == 8) {
                output.a(4, this.processMemory_);
            }

            if((this.bitField0 & 16) == 16) {
                output.a(5, this.freeMemory_);
            }

            if((this.bitField0 & 32) == 32) {
                // The raw object, whether String or bytes, is handed to w.a as stored, so writing
                // never forces a decode.
                w.a(output, 6, this.pageMark_);
            }

            if((this.bitField0 & 64) == 64) {
                w.a(output, 7, this.pageName_);
            }

            if((this.bitField0 & 128) == 128) {
                w.a(output, 8, this.pageID_);
            }

            if((this.bitField0 & 256) == 256) {
                w.a(output, 9, this.netType_);
            }

            if((this.bitField0 & 512) == 512) {
                w.a(output, 10, this.userID_);
            }

            if((this.bitField0 & 1024) == 1024) {
                w.a(output, 11, this.tagXY_);
            }

            // po is written after all known fields, so whatever it holds is written back out with
            // the message.
            this.po.a(output);
        }

        @Override
        public final int bL() {
            // jr caches the result, with -1 meaning not yet computed. The first call sums the
            // present fields and stores the total; later calls return it at once.
            int size = this.jr;
            if(size != -1) {
                return size;
            } else {
                size = 0;
                if((this.bitField0 & 1) == 1) {
                    // Each add matches one write in a(bx): d(...) for the long field 1 and b(...)
                    // for the doubles, so the size equals the bytes actually written.
                    size += bx.d(1, this.operaTime_);
                }

                if((this.bitField0 & 2) == 2) {
                    size += bx.b(2, this.totalCPU_);
                }

                if((this.bitField0 & 4) == 4) {
                    size += bx.b(3, this.processCPU_);
                }

                if((this.bitField0 & 8) == 8) {
                    size += bx.b(4, this.processMemory_);
                }

                if((this.bitField0 & 16) == 16) {
                    size += bx.b(5, this.freeMemory_);
                }

                if((this.bitField0 & 32) == 32) {
                    size += w.a(6, this.pageMark_);
                }

                if((this.bitField0 & 64) == 64) {
                    size += w.a(7, this.pageName_);
                }

                if((this.bitField0 & 128) == 128) {
                    size += w.a(8, this.pageID_);
                }

                if((this.bitField0 & 256) == 256) {
                    size += w.a(9, this.netType_);
                }

                if((this.bitField0 & 512) == 512) {
                    size += w.a(10, this.userID_);
                }

                if((this.bitField0 & 1024) == 1024) {
                    size += w.a(11, this.tagXY_);
                }

                // po is included so the total also covers what a(bx) writes last.
                size += this.po.bL();
                this.jr = size;
                return size;
            }
        }

        @Override
        public final boolean equals(final Object obj) {
            if(obj == this) {
                return true;
            } else if(!(obj instanceof SysMetrics.Sample)) {
                // Objects that are not Samples fall back to super.equals rather than returning
                // false here.
                return super.equals(obj);
            } else {
                SysMetrics.Sample other = (SysMetrics.Sample)obj;
                // Presence must match on both sides, and values are compared only when present.
                // Stored values behind clear presence bits never affect the result.
                boolean result = this.hasOperaTime() == other.hasOperaTime();
                if(this.hasOperaTime()) {
                    result = result && this.getOperaTime() == other.getOperaTime();
                }

                result = result && this.hasTotalCPU() == other.hasTotalCPU();
                if(this.hasTotalCPU()) {
                    // Comparing doubleToLongBits treats NaN as equal to NaN but 0.0 and -0.0 as
                    // different, unlike the == operator.
                    result = result && Double.doubleToLongBits(this.getTotalCPU()) == Double.doubleToLongBits(other.getTotalCPU());
                }

                result = result && this.hasProcessCPU() == other.hasProcessCPU();
                if(this.hasProcessCPU()) {
                    result = result && Double.doubleToLongBits(this.getProcessCPU()) == Double.doubleToLongBits(other.getProcessCPU());
                }

                result = result && this.hasProcessMemory() == other.hasProcessMemory();
                if(this.hasProcessMemory()) {
                    result = result && Double.doubleToLongBits(this.getProcessMemory()) == Double.doubleToLongBits(other.getProcessMemory());
                }

                result = result && this.hasFreeMemory() == other.hasFreeMemory();
                if(this.hasFreeMemory()) {
                    result = result && Double.doubleToLongBits(this.getFreeMemory()) == Double.doubleToLongBits(other.getFreeMemory());
                }

                result = result && this.hasPageMark() == other.hasPageMark();
                if(this.hasPageMark()) {
                    // Compares decoded text, so one side holding bytes and the other a String
                    // still match when the text is the same. The calls may also cache the String
                    // on either side.
                    result = result && this.getPageMarkStr().equals(other.getPageMarkStr());
                }

                result = result && this.hasPageName() == other.hasPageName();
                if(this.hasPageName()) {
                    result = result && this.getPageNameStr().equals(other.getPageNameStr());
                }

                result = result && this.hasPageID() == other.hasPageID();
                if(this.hasPageID()) {
                    result = result && this.getPageIDStr().equals(other.getPageIDStr());
                }

                result = result && this.hasNetType() == other.hasNetType();
                if(this.hasNetType()) {
                    result = result && this.getNetTypeStr().equals(other.getNetTypeStr());
                }

                result = result && this.hasUserID() == other.hasUserID();
                if(this.hasUserID()) {
                    result = result && this.getUserIDStr().equals(other.getUserIDStr());
                }

                result = result && this.hasTagXY() == other.hasTagXY();
                if(this.hasTagXY()) {
                    result = result && this.getTagXYStr().equals(other.getTagXYStr());
                }

                // Both po values must also be equal.
                result = result && this.po.equals(other.po);
                return result;
            }
        }

        @Override
        public final int hashCode() {
            // js caches the hash, with 0 meaning not yet computed. If a Sample's hash happens to
            // be 0, it is recomputed on every call.
            if(this.js != 0) {
                return this.js;
            } else {
                // Each present field n mixes in as (hash * 37 + n) * 53 + value. For example, with
                // hash 1 and a field-6 text hash of 2 the result is (1 * 37 + 6) * 53 + 2 = 2281.
                int hash = descriptor.hashCode() + 779;
                if(this.hasOperaTime()) {
                    // The long is passed through y.a before mixing, and the doubles below pass
                    // their raw bits to y.a.
                    hash = (hash * 37 + 1) * 53 + y.a(this.getOperaTime());
                }

                if(this.hasTotalCPU()) {
                    hash = (hash * 37 + 2) * 53 + y.a(Double.doubleToLongBits(this.getTotalCPU()));
                }

                if(this.hasProcessCPU()) {
                    hash = (hash * 37 + 3) * 53 + y.a(Double.doubleToLongBits(this.getProcessCPU()));
                }

                if(this.hasProcessMemory()) {
                    hash = (hash * 37 + 4) * 53 + y.a(Double.doubleToLongBits(this.getProcessMemory()));
                }

                if(this.hasFreeMemory()) {
                    hash = (hash * 37 + 5) * 53 + y.a(Double.doubleToLongBits(this.getFreeMemory()));
                }

                if(this.hasPageMark()) {
                    hash = (hash * 37 + 6) * 53 + this.getPageMarkStr().hashCode();
                }

                if(this.hasPageName()) {
                    hash = (hash * 37 + 7) * 53 + this.getPageNameStr().hashCode();
                }

                if(this.hasPageID()) {
                    hash = (hash * 37 + 8) * 53 + this.getPageIDStr().hashCode();
                }

                if(this.hasNetType()) {
                    hash = (hash * 37 + 9) * 53 + this.getNetTypeStr().hashCode();
                }

                if(this.hasUserID()) {
                    hash = (hash * 37 + 10) * 53 + this.getUserIDStr().hashCode();
                }

                if(this.hasTagXY()) {
                    hash = (hash * 37 + 11) * 53 + this.getTagXYStr().hashCode();
                }

                // po is folded in last with multiplier 29, matching its place at the end of
                // equals.
                hash = hash * 29 + this.po.hashCode();
                this.js = hash;
                return hash;
            }
        }

        private SysMetrics.Sample.Builder newBuilderInternal() {
            // The default instance gets a fresh builder. Any other Sample gets a builder that
            // already holds its present fields through mergeSample.
            return this == defaultInstance?new SysMetrics.Sample.Builder((byte)0):(new SysMetrics.Sample.Builder((byte)0)).mergeSample(this);
        }

        @Override
        public final ay.a_2 bQ() {
            return this.newBuilderInternal();
        }

        @Override
        public final ax.a_2 bR() {
            return this.newBuilderInternal();
        }

        @Override
        public final ax.a_2 bS() {
            // Always starts from the default instance, so the builder returned is empty whatever
            // this Sample holds.
            return defaultInstance.newBuilderInternal();
        }

        public static SysMetrics.Sample getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public final ay bT() {
            return defaultInstance;
        }

        @Override
        public final ax bU() {
            return defaultInstance;
        }

        @Override
        public final be<SysMetrics.Sample> bP() {
            return PARSER;
        }

        /**
         * The marker byte is not read; it only sets this signature apart from the private
         * constructor it forwards to.
         */
        Sample(w.a_2 builder, byte marker) {
            this(builder);
        }

        /**
         * Forwards to the parsing constructor, ignoring the marker byte.
         */
        Sample(bw input, t registry, byte marker) throws z {
            this(input, registry);
        }

        /**
         * Keeps its own copies of all eleven values and its own presence mask. Its fields are not
         * volatile, and its values pass to a Sample only through buildPartialInternal.
         */
        public static final class Builder extends w.a_2 implements ba {
            private double freeMemory_;
            private int bitField0;
            private long operaTime_;
            private double totalCPU_;
            private double processCPU_;
            private double processMemory_;
            private Object pageMark_;
            private Object pageName_;
            private Object pageID_;
            private Object netType_;
            private Object userID_;
            private Object tagXY_;

            @Override
            protected final w.d aH() {
                return fieldAccessorTable.a(SysMetrics.Sample.class, SysMetrics.Sample.Builder.class);
            }

            private Builder() {
                // The same sentinels as Sample, so unset fields carry identical values into a
                // built message.
                this.operaTime_ = -1L;
                this.totalCPU_ = -1.0D;
                this.processCPU_ = -1.0D;
                this.processMemory_ = -1.0D;
                this.freeMemory_ = -1.0D;
                this.pageMark_ = "-";
                this.pageName_ = "-";
                this.pageID_ = "-";
                this.netType_ = "-";
                this.userID_ = "-";
                this.tagXY_ = "-";
            }

            private Builder(aa.b_2 parent) {
                // super(parent) runs first, then the same sentinels are set as in the no-argument
                // constructor.
                super(parent);
                this.operaTime_ = -1L;
                this.totalCPU_ = -1.0D;
                this.processCPU_ = -1.0D;
                this.processMemory_ = -1.0D;
                this.freeMemory_ = -1.0D;
                this.pageMark_ = "-";
                this.pageName_ = "-";
                this.pageID_ = "-";
                this.netType_ = "-";
                this.userID_ = "-";
                this.tagXY_ = "-";
            }

            @Override
            public final w.a_2 bZ() {
                // Narrows the result of super.bZ to Builder before returning it.
                return (SysMetrics.Sample.Builder)super.bZ();
            }

            @Override
            public final com.cn21.ued.a.m.a_2 bW() {
                return SysMetrics.descriptor;
            }

            @Override
            public final ay bT() {
                return SysMetrics.Sample.getDefaultInstance();
            }

            @Override
            public final ax bU() {
                return SysMetrics.Sample.getDefaultInstance();
            }

            private SysMetrics.Sample build() {
                // Builds without checks first, then asks the result's isInitialized. Otherwise it
                // throws whatever p(result) returns.
                SysMetrics.Sample result = this.buildPartialInternal();
                if(result.isInitialized()) {
                    return result;
                } else {
                    throw p(result);
                }
            }

            private SysMetrics.Sample buildPartialInternal() {
                // Creates the Sample through the builder constructor, which sets no values, so
                // every field is filled below.
                SysMetrics.Sample result = new SysMetrics.Sample(this,(byte)0);
                int fromBits = this.bitField0;
                int toBits = 0;
                // Values are copied whether or not they are present; only the presence bits are
                // conditional. A builder mask of 5 (fields 1 and 3) gives toBits 5, and the other
                // values pass as sentinels unless set.
                if((fromBits & 1) == 1) {
                    toBits = toBits | 1;
                }

                result.operaTime_ = this.operaTime_;
                if((fromBits & 2) == 2) {
                    toBits |= 2;
                }

                result.totalCPU_ = this.totalCPU_;
                if((fromBits & 4) == 4) {
                    toBits |= 4;
                }

                result.processCPU_ = this.processCPU_;
                if((fromBits & 8) == 8) {
                    toBits |= 8;
                }

                result.processMemory_ = this.processMemory_;
                if((fromBits & 16) == 16) {
                    toBits |= 16;
                }

                result.freeMemory_ = this.freeMemory_;
                if((fromBits & 32) == 32) {
                    toBits |= 32;
                }

                // Text is copied as the same object, String or bytes, with no conversion.
                result.pageMark_ = this.pageMark_;
                if((fromBits & 64) == 64) {
                    toBits |= 64;
                }

                result.pageName_ = this.pageName_;
                if((fromBits & 128) == 128) {
                    toBits |= 128;
                }

                result.pageID_ = this.pageID_;
                if((fromBits & 256) == 256) {
                    toBits |= 256;
                }

                result.netType_ = this.netType_;
                if((fromBits & 512) == 512) {
                    toBits |= 512;
                }

                result.userID_ = this.userID_;
                if((fromBits & 1024) == 1024) {
                    toBits |= 1024;
                }

                result.tagXY_ = this.tagXY_;
                // The mask is set last, after every value is in place.
                result.bitField0 = toBits;
                this.or();
                return result;
            }

            private SysMetrics.Sample.Builder setFieldInternal(com.cn21.ued.a.m.f field, Object value) {
                return (SysMetrics.Sample.Builder)super.d(field, value);
            }

            private SysMetrics.Sample.Builder setUnknownFieldsInternal(ac unknownFields) {
                return (SysMetrics.Sample.Builder)super.d(unknownFields);
            }

            private SysMetrics.Sample.Builder clearFieldInternal(com.cn21.ued.a.m.f field, Object value) {
                return (SysMetrics.Sample.Builder)super.f(field, value);
            }

            private SysMetrics.Sample.Builder mergeUnknownFieldsInternal(ac unknownFields) {
                return (SysMetrics.Sample.Builder)super.e(unknownFields);
            }

            /**
             * A Sample is merged field by field. Any other type goes to super.c.
             */
            private SysMetrics.Sample.Builder mergeFromInternal(ax other) {
                if(other instanceof SysMetrics.Sample) {
                    return this.mergeSample((SysMetrics.Sample)other);
                }
                super.c(other);
                return this;
            }

            public final SysMetrics.Sample.Builder mergeSample(SysMetrics.Sample other) {
                // The default instance has no fields set, so the method returns at once and skips
                // even the unknown-field merge.
                if (other == SysMetrics.Sample.getDefaultInstance()){
                    return this;
                }
                // Only fields present in other overwrite this builder. For example, if the builder
                // holds TotalCPU 0.5 and other has only OperaTime, both end up set.
                if (other.hasOperaTime()){
                    long operaTime = other.getOperaTime();
                    this.bitField0|=1;
                    this.operaTime_ = operaTime;
                    this.onChanged();
                }

                if(other.hasTotalCPU()) {
                    double value = other.getTotalCPU();
                    this.bitField0 |= 2;
                    this.totalCPU_ = value;
                    this.onChanged();
                }

                if(other.hasProcessCPU()) {
                    double value = other.getProcessCPU();
                    this.bitField0 |= 4;
                    this.processCPU_ = value;
                    this.onChanged();
                }

                if(other.hasProcessMemory()) {
                    double value = other.getProcessMemory();
                    this.bitField0 |= 8;
                    this.processMemory_ = value;
                    this.onChanged();
                }

                if(other.hasFreeMemory()) {
                    double value = other.getFreeMemory();
                    this.bitField0 |= 16;
                    this.freeMemory_ = value;
                    this.onChanged();
                }

                if(other.hasPageMark()) {
                    this.bitField0 |= 32;
                    // The raw object is copied, so unconverted bytes stay unconverted until a
                    // Sample getter later decodes them.
                    this.pageMark_ = other.pageMark_;
                    this.onChanged();
                }

                if(other.hasPageName()) {
                    this.bitField0 |= 64;
                    this.pageName_ = other.pageName_;
                    this.onChanged();
                }

                if(other.hasPageID()) {
                    this.bitField0 |= 128;
                    this.pageID_ = other.pageID_;
                    this.onChanged();
                }

                if(other.hasNetType()) {
                    this.bitField0 |= 256;
                    this.netType_ = other.netType_;
                    this.onChanged();
                }

                if(other.hasUserID()) {
                    this.bitField0 |= 512;
                    this.userID_ = other.userID_;
                    this.onChanged();
                }

                if(other.hasTagXY()) {
                    this.bitField0 |= 1024;
                    this.tagXY_ = other.tagXY_;
                    this.onChanged();
                }

                // Unknown fields are merged and onChanged runs once more, even when no known field
                // changed.
                this.mergeUnknownFieldsInternal(other.po);
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Returns true without checking any field.
                return true;
            }

            private SysMetrics.Sample.Builder mergeFrom(bw input, t registry) throws IOException {
                SysMetrics.Sample parsed = null;

                try {
                    // Parses a whole new Sample and merges it, rather than reading fields straight
                    // into this builder.
                    parsed = SysMetrics.Sample.PARSER.a(input, registry);
                } catch (z e) {
                    // keep whatever was parsed before the failure
                    parsed = (SysMetrics.Sample) e.a();
                    throw e.b();
                } finally {
                    // The finally block runs before the rethrown exception propagates, so a partly
                    // parsed Sample taken from the exception is still merged into this builder.
                    if(parsed != null) {
                        this.mergeSample(parsed);
                    }

                }

                return this;
            }

            /**
             * b(ax) and c(ax) both lead to mergeFromInternal. The c, d, e and f overloads below
             * pick a helper by argument type.
             */
            @Override
            public final ax.a_2 b(ax other) {
                return this.mergeFromInternal(other);
            }

            @Override
            public final aa.a_2 c(ax other) {
                return this.mergeFromInternal(other);
            }

            @Override
            public final ax.a_2 c(ac unknownFields) {
                // Routes to setUnknownFieldsInternal, which calls super.d(ac).
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final ax.a_2 c(com.cn21.ued.a.m.f field, Object value) {
                // Routes to setFieldInternal, which calls super.d with the field and value.
                return this.setFieldInternal(field, value);
            }

            @Override
            public final ay.a_2 c(bw input, t registry) throws IOException {
                return this.mergeFrom(input, registry);
            }

            /**
             * ca and cb both go through build and its isInitialized check.
             */
            @Override
            public final ay ca() {
                return this.build();
            }

            @Override
            public final ax cb() {
                return this.build();
            }

            /**
             * Skips build and its check, returning buildPartialInternal's result directly.
             */
            @Override
            public final ax cc() {
                return this.buildPartialInternal();
            }

            @Override
            public final aa.a_2 d(bw input, t registry) throws IOException {
                // Same parsing path as c(bw, t), with a different return type.
                return this.mergeFrom(input, registry);
            }

            @Override
            public final w.a_2 d(ac unknownFields) {
                return this.setUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final w.a_2 d(com.cn21.ued.a.m.f field, Object value) {
                return this.setFieldInternal(field, value);
            }

            @Override
            public final ax.a_2 e(com.cn21.ued.a.m.f field, Object value) {
                // e and f with a field and value both go to clearFieldInternal, which calls
                // super.f.
                return this.clearFieldInternal(field, value);
            }

            @Override
            public final w.a_2 e(ac unknownFields) {
                // Merges the given set into the existing unknown fields rather than replacing them
                // as d(ac) does.
                return this.mergeUnknownFieldsInternal(unknownFields);
            }

            @Override
            public final w.a_2 f(com.cn21.ued.a.m.f field, Object value) {
                return this.clearFieldInternal(field, value);
            }

            Builder(aa.b_2 parent,byte marker) {
                // Forwards to the parent constructor; the marker byte is ignored.
                this(parent);
            }

            Builder(byte marker) {
                // Forwards to the no-argument constructor; newBuilderInternal uses this form.
                this();
            }
        }
    }
}
