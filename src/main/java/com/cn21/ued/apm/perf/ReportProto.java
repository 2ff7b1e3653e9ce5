/*
 * Defines the Report message: nine repeated lists of nested records plus twenty-four optional
 * numeric and string fields describing the device and app, read and written in protobuf wire
 * format. A Report is produced in one of two ways: the parsing constructor reads wire tags until
 * the end of input, or Report.Builder.buildPartial copies a builder's state and remaps its
 * presence bits. Writing in a(bx), sizing in bL, equals and hashCode all walk the same fields in
 * field-number order and consult the same presence bits, so a field added to one of them must be
 * added to all four. The builder keeps its own bit layout, with list-ownership bits first, and
 * buildPartial translates it to the message layout. The static block of ReportProto sets the
 * shared descriptor and accessor table that Report and Builder read.
 */
package com.cn21.ued.apm.perf;

import com.cn21.ued.a.aa;
import com.cn21.ued.a.ac;
import com.cn21.ued.a.ax;
import com.cn21.ued.a.ay;
import com.cn21.ued.a.ba;
import com.cn21.ued.a.be;
import com.cn21.ued.a.bh;
import com.cn21.ued.a.br;
import com.cn21.ued.a.bv;
import com.cn21.ued.a.bw;
import com.cn21.ued.a.bx;
import com.cn21.ued.a.m;
import com.cn21.ued.a.t;
import com.cn21.ued.a.w;
import com.cn21.ued.a.y;
import com.cn21.ued.a.z;
import com.cn21.ued.apm.perf.ApmProto.ApmRecord;
import com.cn21.ued.apm.perf.protobuf.AppTrafficInfoProto.TrafficInfo;
import com.cn21.ued.apm.perf.protobuf.BehaviorProto.PageRecord;
import com.cn21.ued.apm.perf.protobuf.EventProto.Event;
import com.cn21.ued.apm.perf.HttpRecordProto.HttpRecord;
import com.cn21.ued.apm.perf.protobuf.InteractProto.Interaction;
import com.cn21.ued.apm.perf.MetricsProto.Sample;
import com.cn21.ued.apm.perf.protobuf.PerformProto.UserEvent;
import com.cn21.ued.apm.perf.protobuf.SignalProto.Signal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder class. Its static fields are set once in the static block below, and Report and its
 * Builder share them through descriptor and fieldAccessorTable.
 */
public final class ReportProto {
    /**
     * This field is not assigned directly in the static block below. That block still dereferences
     * it right after the m.g.a call that receives the assigner, so it must be non-null by then, or
     * class initialization fails with a NullPointerException.
     */
    static m.g fileDescriptor;
    /**
     * Holds the first message type of fileDescriptor, taken by index 0. Report.hashCode seeds its
     * hash with this object's hashCode, and Builder.bW returns it.
     */
    private static final m.a_2 descriptor;
    /**
     * Accessor table built from field names. The aH methods of Report and Builder both bind it to
     * the Report and Builder classes, so reflective access from either side goes through this one
     * table.
     */
    private static final w.d fieldAccessorTable;

    static {
        String[] descriptorData = {"",
                "",
                "",
                ""};
        ReportDescriptorAssigner assigner = new ReportDescriptorAssigner();
        // Builds this file's descriptor from descriptorData against the nine imported files'
        // descriptors and hands over the assigner. The dependency array is positional, so its
        // order must not be changed on its own.
        m.g.a(descriptorData,
                new m.g[]{BehaviorProto.getFileDescriptor(), PerformProto.getFileDescriptor(), InteractProto.getFileDescriptor(), AppTrafficInfoProto.getDescriptor(), SignalProto.getDescriptor(), HttpRecordProto.getDescriptor(), EventProto.getDescriptor(), ApmProto.getDescriptor(), MetricsProto.getFileDescriptor()}, assigner);
        // Casts the first entry of fileDescriptor.g() to the message descriptor type. This reads
        // fileDescriptor, so it depends on the preceding call having set it.
        descriptor = (m.a_2) fileDescriptor.g().get(0);
        // The names are positional. Entry k belongs to field number k+1, from Behavior for field 1
        // to the last two entries for fields 32 and 33, which gives 33 entries for 33 fields.
        // Inserting, dropping or reordering one entry shifts every later field onto the wrong
        // name.
        fieldAccessorTable = new w.d(descriptor, new String[]{"Behavior", "UserEvent", "Interaction", "UserTraffic", "Network", "HttpRecord", "CustomEvent", "AppException", "BlockCanary", "OSType", "ScreenSize", "Latitude", "Longitude", "TotalMemory", "Pid", "Imei", "Mac", "Apmid", "CreateTime", "AppChannel", "SDKVersion", "OSVersion", "AppVersion", "IMSI", "Brand", "DeviceName", "ScreenResolution", "Operator", "PhoneNum", "", "E189CnUserName", "", ""});
        // Each imported file's descriptor getter is called again after this file's descriptor is
        // built. The return values are discarded, so these calls matter only for any class loading
        // they cause in those classes.
        BehaviorProto.getFileDescriptor();
        PerformProto.getFileDescriptor();
        InteractProto.getFileDescriptor();
        AppTrafficInfoProto.getDescriptor();
        SignalProto.getDescriptor();
        HttpRecordProto.getDescriptor();
        EventProto.getDescriptor();
        ApmProto.getDescriptor();
        MetricsProto.getFileDescriptor();
    }

    /**
     * Message value. Once parsing or buildPartial finishes, every list is non-null and
     * unmodifiable or the shared empty list. Each optional field pairs a value with a bit in
     * bitField0_. Each string field holds a String or a bv until its getter first runs.
     */
    public static final class Report extends w implements ba {
        /**
         * Shared parser. parseFrom and Builder.mergeFromStream use it, and bP returns it.
         */
        public static final be<Report> PARSER;
        /**
         * Built by the private no-argument constructor: all nine lists are empty, no presence bits
         * are set, and every scalar holds its field default. toBuilder and Builder.mergeFrom
         * compare against it by identity, not by equals.
         */
        private static final Report DEFAULT_INSTANCE;
        /**
         * Field 8 on the wire, holding ApmRecord entries. Like every list here, it is either the
         * shared empty list or an unmodifiable wrap once the message is finished.
         */
        private List<ApmRecord> appExceptions;
        /**
         * Each volatile Object string field holds either a String or the bv handed over by the
         * parser. The private getter swaps in the String when bs.c() allows it. The volatile write
         * makes the swapped value visible to other threads that read the field.
         */
        private volatile Object apmid_;
        private volatile Object appChannel_;
        private volatile Object appVersion_;
        /**
         * Field 1 on the wire, holding PageRecord entries, in the order they appeared in the
         * input.
         */
        private List<PageRecord> behaviors_;
        /**
         * Field 9 on the wire, holding Sample entries, the last of the repeated fields.
         */
        private List<Sample> blockCanaries;
        private volatile Object brand_;
        /**
         * Holds the presence bits for the 24 non-list fields, one bit each in field-number order:
         * 1 is osType_ (field 10), 2 is screenSize_, 4 is latitude_, and so on up to 8388608 for
         * reserved33_ (field 33). Lists carry no bit; an empty list counts as absent.
         */
        private int bitField0_;
        /**
         * Field 19, a varint long. It is -1 when hasCreateTime is false.
         */
        private long createTime_;
        private List<Event> customEvents;
        private volatile Object deviceName_;
        private volatile Object e189CnUserName_;
        private List<HttpRecord> httpRecords;
        private volatile Object imei_;
        private volatile Object imsi_;
        private List<Interaction> interactions_;
        /**
         * Field 12, read and written as a 64-bit double. It defaults to 180.0 when the field is
         * absent.
         */
        private double latitude_;
        private double longitude_;
        /**
         * Stays -1 until isInitialized first runs, then holds 1. The stored byte is checked before
         * any work is done.
         */
        private byte memoizedIsInitialized;
        private volatile Object mac;
        private List<Signal> networks;
        private volatile Object operator;
        /**
         * Field 10, a varint int. It is written with output.b and sized with bx.e, unlike the
         * double fields.
         */
        private int osType_;
        private volatile Object osVersion_;
        private volatile Object phoneNum;
        private volatile Object pid;
        /**
         * Field 30. Its default is "-" rather than the empty string used by the other plain string
         * fields.
         */
        private volatile Object reserved30_;
        private volatile Object reserved32_;
        private volatile Object reserved33_;
        private volatile Object screenResolution;
        /**
         * Field 11, a 64-bit double with default -1.0.
         */
        private double screenSize_;
        private volatile Object sdkVersion_;
        private double totalMemory_;
        private List<UserEvent> userEvents;
        private List<TrafficInfo> userTraffics_;

        /**
         * Package-visible forwarder to the private parsing constructor. The byte argument is
         * ignored and only keeps this signature apart from the others.
         */
        Report(bw input, t extensionRegistry, byte ignored) throws z {
            this(input, extensionRegistry);
        }

        /**
         * Parses one Report from input. Each loop pass reads a tag and dispatches on it. A
         * protobuf tag is (fieldNumber << 3) | wireType. So 10 = 1<<3|2 is field 1
         * length-delimited, 80 = 10<<3|0 is field 10 varint, 89 = 11<<3|1 is field 11 fixed
         * 64-bit, and 266 = 33<<3|2 is field 33 length-delimited.
         */
        private Report(bw input, t extensionRegistry) throws z {
            // Starts from the no-argument constructor, so every field holds its default and every
            // list is the shared empty list before any tag is read.
            this();
            boolean done = false;
            // Records which repeated lists were replaced by a fresh ArrayList during this parse: 1
            // for behaviors_ through 256 for blockCanaries. Only those lists are wrapped as
            // unmodifiable at the end; untouched lists stay the shared empty list.
            int mutable_bitField0_ = 0;
            // Collects every tag that no case below recognizes. The collected result is stored in
            // po when parsing stops, whether it succeeded or failed.
            ac.a_2 unknownFields = ac.a();
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            // Tag 0 is not a valid field tag, because protobuf reserves field
                            // number 0, so it ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Field 1. The list is allocated only on the first occurrence, and
                            // every occurrence of tag 10 appends. Three PageRecord entries on the
                            // wire therefore give a three-element list in wire order.
                            case 10:
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.behaviors_ = new ArrayList<>();
                                    mutable_bitField0_ |= 1;
                                }
                                this.behaviors_.add(input.a(PageRecord.PARSER, extensionRegistry));
                                break;
                            // Fields 2 to 9 follow the same pattern as field 1. The first
                            // occurrence allocates the list, and each occurrence appends a nested
                            // record parsed with that type's PARSER and the same
                            // extensionRegistry.
                            case 18:
                                if ((mutable_bitField0_ & 2) != 2) {
                                    this.userEvents = new ArrayList<>();
                                    mutable_bitField0_ |= 2;
                                }
                                this.userEvents.add(input.a(UserEvent.PARSER, extensionRegistry));
                                break;
                            case 26:
                                if ((mutable_bitField0_ & 4) != 4) {
                                    this.interactions_ = new ArrayList<>();
                                    mutable_bitField0_ |= 4;
                                }
                                this.interactions_.add(input.a(Interaction.PARSER, extensionRegistry));
                                break;
                            case 34:
                                if ((mutable_bitField0_ & 8) != 8) {
                                    this.userTraffics_ = new ArrayList<>();
                                    mutable_bitField0_ |= 8;
                                }
                                this.userTraffics_.add(input.a(TrafficInfo.PARSER, extensionRegistry));
                                break;
                            case 42:
                                if ((mutable_bitField0_ & 16) != 16) {
                                    this.networks = new ArrayList<>();
                                    mutable_bitField0_ |= 16;
                                }
                                this.networks.add(input.a(Signal.PARSER, extensionRegistry));
                                break;
                            case 50:
                                if ((mutable_bitField0_ & 32) != 32) {
                                    this.httpRecords = new ArrayList<>();
                                    mutable_bitField0_ |= 32;
                                }
                                this.httpRecords.add(input.a(HttpRecord.PARSER, extensionRegistry));
                                break;
                            case 58:
                                if ((mutable_bitField0_ & 64) != 64) {
                                    this.customEvents = new ArrayList<>();
                                    mutable_bitField0_ |= 64;
                                }
                                this.customEvents.add(input.a(Event.PARSER, extensionRegistry));
                                break;
                            case 66:
                                if ((mutable_bitField0_ & 128) != 128) {
                                    this.appExceptions = new ArrayList<>();
                                    mutable_bitField0_ |= 128;
                                }
                                this.appExceptions.add(input.a(ApmRecord.PARSER, extensionRegistry));
                                break;
                            case 74:
                                if ((mutable_bitField0_ & 256) != 256) {
                                    this.blockCanaries = new ArrayList<>();
                                    mutable_bitField0_ |= 256;
                                }
                                this.blockCanaries.add(input.a(Sample.PARSER, extensionRegistry));
                                break;
                            // Field 10 as a varint. If a scalar tag appears twice, the later value
                            // overwrites the earlier one; the presence bit is set either way.
                            case 80:
                                this.bitField0_ |= 1;
                                this.osType_ = input.f();
                                break;
                            // Tags 89, 97, 105 and 113 are fields 11 to 14 with wire type 1, the
                            // fixed 64-bit type that carries doubles. The same input.b() call
                            // reads all four.
                            case 89:
                                this.bitField0_ |= 2;
                                this.screenSize_ = input.b();
                                break;
                            case 97:
                                this.bitField0_ |= 4;
                                this.latitude_ = input.b();
                                break;
                            case 105:
                                this.bitField0_ |= 8;
                                this.longitude_ = input.b();
                                break;
                            case 113:
                                this.bitField0_ |= 16;
                                this.totalMemory_ = input.b();
                                break;
                            // String fields 15 to 33 keep the raw bv returned by input.l() instead
                            // of a String, and conversion waits for the getter. The bs local is
                            // declared in this case and reused by the later cases of the same
                            // switch.
                            case 122:
                                bv bs = input.l();
                                this.bitField0_ |= 32;
                                this.pid = bs;
                                break;
                            // Field 16, since 130 = 16<<3|2. Tags of 128 and above take two varint
                            // bytes on the wire, and the case compares against the decoded tag
                            // number, not the raw bytes.
                            case 130:
                                bs = input.l();
                                this.bitField0_ |= 64;
                                this.imei_ = bs;
                                break;
                            case 138:
                                bs = input.l();
                                this.bitField0_ |= 128;
                                this.mac = bs;
                                break;
                            case 146:
                                bs = input.l();
                                this.bitField0_ |= 256;
                                this.apmid_ = bs;
                                break;
                            // Here 152 = 19<<3|0, so createTime is a varint long, unlike the
                            // length-delimited string fields around it.
                            case 152:
                                this.bitField0_ |= 512;
                                this.createTime_ = input.e();
                                break;
                            case 162:
                                bs = input.l();
                                this.bitField0_ |= 1024;
                                this.appChannel_ = bs;
                                break;
                            case 170:
                                bs = input.l();
                                this.bitField0_ |= 2048;
                                this.sdkVersion_ = bs;
                                break;
                            case 178:
                                bs = input.l();
                                this.bitField0_ |= 4096;
                                this.osVersion_ = bs;
                                break;
                            case 186:
                                bs = input.l();
                                this.bitField0_ |= 8192;
                                this.appVersion_ = bs;
                                break;
                            case 194:
                                bs = input.l();
                                this.bitField0_ |= 16384;
                                this.imsi_ = bs;
                                break;
                            case 202:
                                bs = input.l();
                                this.bitField0_ |= 32768;
                                this.brand_ = bs;
                                break;
                            case 210:
                                bs = input.l();
                                this.bitField0_ |= 65536;
                                this.deviceName_ = bs;
                                break;
                            case 218:
                                bs = input.l();
                                this.bitField0_ |= 131072;
                                this.screenResolution = bs;
                                break;
                            case 226:
                                bs = input.l();
                                this.bitField0_ |= 262144;
                                this.operator = bs;
                                break;
                            case 234:
                                bs = input.l();
                                this.bitField0_ |= 524288;
                                this.phoneNum = bs;
                                break;
                            // Field 30 (242 = 30<<3|2) replaces the "-" default of reserved30_
                            // with the parsed bv and sets its presence bit.
                            case 242:
                                bs = input.l();
                                this.bitField0_ |= 1048576;
                                this.reserved30_ = bs;
                                break;
                            case 250:
                                bs = input.l();
                                this.bitField0_ |= 2097152;
                                this.e189CnUserName_ = bs;
                                break;
                            case 258:
                                bs = input.l();
                                this.bitField0_ |= 4194304;
                                this.reserved32_ = bs;
                                break;
                            case 266:
                                bs = input.l();
                                this.bitField0_ |= 8388608;
                                this.reserved33_ = bs;
                                break;
                            // Unrecognized tags go to a(...) together with unknownFields. A true
                            // result continues the loop; a false result stops parsing as if tag 0
                            // had been read.
                            default:
                                if (a(input, unknownFields, extensionRegistry, tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (z e) {
                        // A z from the reader is rethrown after e.a(this) is applied with this
                        // partly filled message.
                        throw e.a(this);
                    } catch (IOException e2) {
                        // A plain I/O failure is wrapped in a new z and gets the same a(this)
                        // call, so callers see a single exception type.
                        throw new z(e2).a(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.behaviors_ = Collections.unmodifiableList(this.behaviors_);
                    }
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.userEvents = Collections.unmodifiableList(this.userEvents);
                    }
                    if ((mutable_bitField0_ & 4) == 4) {
                        this.interactions_ = Collections.unmodifiableList(this.interactions_);
                    }
                    if ((mutable_bitField0_ & 8) == 8) {
                        this.userTraffics_ = Collections.unmodifiableList(this.userTraffics_);
                    }
                    if ((mutable_bitField0_ & 16) == 16) {
                        this.networks = Collections.unmodifiableList(this.networks);
                    }
                    if ((mutable_bitField0_ & 32) == 32) {
                        this.httpRecords = Collections.unmodifiableList(this.httpRecords);
                    }
                    if ((mutable_bitField0_ & 64) == 64) {
                        this.customEvents = Collections.unmodifiableList(this.customEvents);
                    }
                    if ((mutable_bitField0_ & 128) == 128) {
                        this.appExceptions = Collections.unmodifiableList(this.appExceptions);
                    }
                    if ((mutable_bitField0_ & 256) == 256) {
                        this.blockCanaries = Collections.unmodifiableList(this.blockCanaries);
                    }
                    // po and op() come after the list wraps on this path, and in the same order on
                    // the success path below.
                    this.po = unknownFields.a();
                    op();
                    throw th;
                }
            }
            // Success-path counterpart of the failure handling: the same nine wraps, then po, then
            // op(). Both copies must change together, or messages from failed and successful
            // parses will differ in shape.
            if ((mutable_bitField0_ & 1) == 1) {
                this.behaviors_ = Collections.unmodifiableList(this.behaviors_);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.userEvents = Collections.unmodifiableList(this.userEvents);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.interactions_ = Collections.unmodifiableList(this.interactions_);
            }
            if ((mutable_bitField0_ & 8) == 8) {
                this.userTraffics_ = Collections.unmodifiableList(this.userTraffics_);
            }
            if ((mutable_bitField0_ & 16) == 16) {
                this.networks = Collections.unmodifiableList(this.networks);
            }
            if ((mutable_bitField0_ & 32) == 32) {
                this.httpRecords = Collections.unmodifiableList(this.httpRecords);
            }
            if ((mutable_bitField0_ & 64) == 64) {
                this.customEvents = Collections.unmodifiableList(this.customEvents);
            }
            if ((mutable_bitField0_ & 128) == 128) {
                this.appExceptions = Collections.unmodifiableList(this.appExceptions);
            }
            if ((mutable_bitField0_ & 256) == 256) {
                this.blockCanaries = Collections.unmodifiableList(this.blockCanaries);
            }
            this.po = unknownFields.a();
            op();
        }

        /**
         * Returns the shared empty Report. It is the same object that bT and bU return and that
         * the identity checks in toBuilder and mergeFrom compare against.
         */
        public static Report getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public final ac aG() {
            return this.po;
        }

        /**
         * Binds the shared accessor table to Report and Builder. Builder.aH makes the same call,
         * so both sides use one binding.
         */
        protected final w.d aH() {
            return ReportProto.fieldAccessorTable.a(Report.class, Builder.class);
        }

        /**
         * Memoized check. The body inspects no field, so the first call with the initial -1 stores
         * 1 and returns true. A stored 0 would return false without checking again.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == (byte) 1) {
                return true;
            }
            if (isInitialized == (byte) 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        /**
         * Writes fields in ascending field number: lists 1 to 9 with each element as its own
         * entry, then fields 10 to 33 only when their presence bit is set, then po. A field set to
         * its default value is still written, because the bit decides, not the value.
         */
        public final void a(bx output) throws IOException {
            int i;
            // Each element is written as a separate field-1 entry. An empty list writes nothing,
            // which is how absence shows for a repeated field.
            for (i = 0; i < this.behaviors_.size(); i++) {
                output.a(1, this.behaviors_.get(i));
            }
            for (i = 0; i < this.userEvents.size(); i++) {
                output.a(2, this.userEvents.get(i));
            }
            for (i = 0; i < this.interactions_.size(); i++) {
                output.a(3, this.interactions_.get(i));
            }
            for (i = 0; i < this.userTraffics_.size(); i++) {
                output.a(4, this.userTraffics_.get(i));
            }
            for (i = 0; i < this.networks.size(); i++) {
                output.a(5, this.networks.get(i));
            }
            for (i = 0; i < this.httpRecords.size(); i++) {
                output.a(6, this.httpRecords.get(i));
            }
            for (i = 0; i < this.customEvents.size(); i++) {
                output.a(7, this.customEvents.get(i));
            }
            for (i = 0; i < this.appExceptions.size(); i++) {
                output.a(8, this.appExceptions.get(i));
            }
            for (i = 0; i < this.blockCanaries.size(); i++) {
                output.a(9, this.blockCanaries.get(i));
            }
            // osType_ goes through output.b, while the doubles and createTime go through output.a.
            // bL sizes this field with bx.e, and the two calls must describe the same encoding.
            if ((this.bitField0_ & 1) == 1) {
                output.b(10, this.osType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.a(11, this.screenSize_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.a(12, this.latitude_);
            }
            if ((this.bitField0_ & 8) == 8) {
                output.a(13, this.longitude_);
            }
            if ((this.bitField0_ & 16) == 16) {
                output.a(14, this.totalMemory_);
            }
            // String fields are written through w.a with the stored Object passed as is, String or
            // bv alike. So no getter conversion happens on the write path.
            if ((this.bitField0_ & 32) == 32) {
                w.a(output, 15, this.pid);
            }
            if ((this.bitField0_ & 64) == 64) {
                w.a(output, 16, this.imei_);
            }
            if ((this.bitField0_ & 128) == 128) {
                w.a(output, 17, this.mac);
            }
            if ((this.bitField0_ & 256) == 256) {
                w.a(output, 18, this.apmid_);
            }
            if ((this.bitField0_ & 512) == 512) {
                output.a(19, this.createTime_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                w.a(output, 20, this.appChannel_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                w.a(output, 21, this.sdkVersion_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                w.a(output, 22, this.osVersion_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                w.a(output, 23, this.appVersion_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                w.a(output, 24, this.imsi_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                w.a(output, 25, this.brand_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                w.a(output, 26, this.deviceName_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                w.a(output, 27, this.screenResolution);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                w.a(output, 28, this.operator);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                w.a(output, 29, this.phoneNum);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                w.a(output, 30, this.reserved30_);
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                w.a(output, 31, this.e189CnUserName_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                w.a(output, 32, this.reserved32_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                w.a(output, 33, this.reserved33_);
            }
            // Unknown fields are written last, after field 33, so unrecognized data from an
            // earlier parse survives a read-and-write round trip. It is placed after all known
            // fields, wherever it appeared in the input.
            this.po.a(output);
        }

        /**
         * Computes the encoded byte count term by term, mirroring a(bx) field for field. If jr is
         * not -1, it is returned as is. Otherwise the total is summed and stored into jr, so the
         * summation runs once per instance.
         */
        public final int bL() {
            int size = this.jr;
            if (size != -1) {
                return size;
            }
            size = 0;
            int i;
            // bx.c sizes one nested element together with its tag. Summing per element mirrors the
            // per-element writes, so a list of three entries contributes three separate terms.
            for (i = 0; i < this.behaviors_.size(); i++) {
                size += bx.c(1, this.behaviors_.get(i));
            }
            for (i = 0; i < this.userEvents.size(); i++) {
                size += bx.c(2, this.userEvents.get(i));
            }
            for (i = 0; i < this.interactions_.size(); i++) {
                size += bx.c(3, this.interactions_.get(i));
            }
            for (i = 0; i < this.userTraffics_.size(); i++) {
                size += bx.c(4, this.userTraffics_.get(i));
            }
            for (i = 0; i < this.networks.size(); i++) {
                size += bx.c(5, this.networks.get(i));
            }
            for (i = 0; i < this.httpRecords.size(); i++) {
                size += bx.c(6, this.httpRecords.get(i));
            }
            for (i = 0; i < this.customEvents.size(); i++) {
                size += bx.c(7, this.customEvents.get(i));
            }
            for (i = 0; i < this.appExceptions.size(); i++) {
                size += bx.c(8, this.appExceptions.get(i));
            }
            for (i = 0; i < this.blockCanaries.size(); i++) {
                size += bx.c(9, this.blockCanaries.get(i));
            }
            // Each scalar term counts only when its bit is set, exactly matching the guarded
            // writes in a(bx). A term present here but not there would give a size that disagrees
            // with the bytes written.
            if ((this.bitField0_ & 1) == 1) {
                size += bx.e(10, this.osType_);
            }
            if ((this.bitField0_ & 2) == 2) {
                // The doubles are sized with bx.b and createTime with bx.d, matching the output.a
                // calls that write them.
                size += bx.b(11, this.screenSize_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += bx.b(12, this.latitude_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size += bx.b(13, this.longitude_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size += bx.b(14, this.totalMemory_);
            }
            if ((this.bitField0_ & 32) == 32) {
                // String sizes come from w.a with the stored Object, so sizing, like writing,
                // works on either a String or a bv without calling the getter.
                size += w.a(15, this.pid);
            }
            if ((this.bitField0_ & 64) == 64) {
                size += w.a(16, this.imei_);
            }
            if ((this.bitField0_ & 128) == 128) {
                size += w.a(17, this.mac);
            }
            if ((this.bitField0_ & 256) == 256) {
                size += w.a(18, this.apmid_);
            }
            if ((this.bitField0_ & 512) == 512) {
                size += bx.d(19, this.createTime_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size += w.a(20, this.appChannel_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size += w.a(21, this.sdkVersion_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size += w.a(22, this.osVersion_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size += w.a(23, this.appVersion_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size += w.a(24, this.imsi_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size += w.a(25, this.brand_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size += w.a(26, this.deviceName_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size += w.a(27, this.screenResolution);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                size += w.a(28, this.operator);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                size += w.a(29, this.phoneNum);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                size += w.a(30, this.reserved30_);
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                size += w.a(31, this.e189CnUserName_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                size += w.a(32, this.reserved32_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                size += w.a(33, this.reserved33_);
            }
            // The unknown-field bytes in po are part of the total, matching the final po.a(output)
            // write.
            size += this.po.bL();
            this.jr = size;
            return size;
        }

        /**
         * Field-by-field equality. Non-Report arguments fall back to super.equals. The nine lists
         * are compared first with List.equals. Then, for each optional field in order, the
         * presence bits must match and, if this side has the field, the values must match. Once
         * result turns false, no later step can set it back to true.
         */
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Report)) {
                return super.equals(obj);
            }
            Report other = (Report) obj;
            boolean result;
            if ((((((((((this.behaviors_.equals(other.behaviors_)) && this.userEvents.equals(other.userEvents)) && this.interactions_.equals(other.interactions_)) && this.userTraffics_.equals(other.userTraffics_)) && this.networks.equals(other.networks)) && this.httpRecords.equals(other.httpRecords)) && this.customEvents.equals(other.customEvents)) && this.appExceptions.equals(other.appExceptions)) && this.blockCanaries.equals(other.blockCanaries)) && hasOsType() == other.hasOsType()) {
                result = true;
            } else {
                result = false;
            }
            // Values are compared only when this side has the field. The step before already
            // required equal presence, so whenever this comparison matters, the other side has the
            // field too.
            if (hasOsType()) {
                result = result && getOsType() == other.getOsType();
            }
            if (result && hasScreenSize() == other.hasScreenSize()) {
                result = true;
            } else {
                result = false;
            }
            if (hasScreenSize()) {
                // Doubles compare by bit pattern. Two NaNs with the same bits count as equal, and
                // 0.0 differs from -0.0. This keeps equals consistent with hashCode, which hashes
                // the same bits.
                result = result && Double.doubleToLongBits(getScreenSize()) == Double.doubleToLongBits(other.getScreenSize());
            }
            if (result && hasLatitude() == other.hasLatitude()) {
                result = true;
            } else {
                result = false;
            }
            if (hasLatitude()) {
                result = result && Double.doubleToLongBits(getLatitude()) == Double.doubleToLongBits(other.getLatitude());
            }
            if (result && hasLongitude() == other.hasLongitude()) {
                result = true;
            } else {
                result = false;
            }
            if (hasLongitude()) {
                result = result && Double.doubleToLongBits(getLongitude()) == Double.doubleToLongBits(other.getLongitude());
            }
            if (result && hasTotalMemory() == other.hasTotalMemory()) {
                result = true;
            } else {
                result = false;
            }
            if (hasTotalMemory()) {
                result = result && Double.doubleToLongBits(getTotalMemory()) == Double.doubleToLongBits(other.getTotalMemory());
            }
            if (result && hasPid() == other.hasPid()) {
                result = true;
            } else {
                result = false;
            }
            if (hasPid()) {
                // Strings compare through the getters, so a bv stored on either side is converted
                // first, and both sides are compared as Strings whatever form they were stored in.
                result = result && getPid().equals(other.getPid());
            }
            if (result && hasImei() == other.hasImei()) {
                result = true;
            } else {
                result = false;
            }
            if (hasImei()) {
                result = result && getImei().equals(other.getImei());
            }
            if (result && hasMac() == other.hasMac()) {
                result = true;
            } else {
                result = false;
            }
            if (hasMac()) {
                result = result && getMac().equals(other.getMac());
            }
            if (result && hasApmid() == other.hasApmid()) {
                result = true;
            } else {
                result = false;
            }
            if (hasApmid()) {
                result = result && getApmid().equals(other.getApmid());
            }
            if (result && hasCreateTime() == other.hasCreateTime()) {
                result = true;
            } else {
                result = false;
            }
            if (hasCreateTime()) {
                // createTime is a primitive long and compares with ==. The has-flag check before
                // it keeps a missing value from matching an explicit -1.
                result = result && getCreateTime() == other.getCreateTime();
            }
            if (result && hasAppChannel() == other.hasAppChannel()) {
                result = true;
            } else {
                result = false;
            }
            if (hasAppChannel()) {
                result = result && getAppChannel().equals(other.getAppChannel());
            }
            if (result && hasSdkVersion() == other.hasSdkVersion()) {
                result = true;
            } else {
                result = false;
            }
            if (hasSdkVersion()) {
                result = result && getSdkVersion().equals(other.getSdkVersion());
            }
            if (result && hasOsVersion() == other.hasOsVersion()) {
                result = true;
            } else {
                result = false;
            }
            if (hasOsVersion()) {
                result = result && getOsVersion().equals(other.getOsVersion());
            }
            if (result && hasAppVersion() == other.hasAppVersion()) {
                result = true;
            } else {
                result = false;
            }
            if (hasAppVersion()) {
                result = result && getAppVersion().equals(other.getAppVersion());
            }
            if (result && hasImsi() == other.hasImsi()) {
                result = true;
            } else {
                result = false;
            }
            if (hasImsi()) {
                result = result && getImsi().equals(other.getImsi());
            }
            if (result && hasBrand() == other.hasBrand()) {
                result = true;
            } else {
                result = false;
            }
            if (hasBrand()) {
                result = result && getBrand().equals(other.getBrand());
            }
            if (result && hasDeviceName() == other.hasDeviceName()) {
                result = true;
            } else {
                result = false;
            }
            if (hasDeviceName()) {
                result = result && getDeviceName().equals(other.getDeviceName());
            }
            if (result && hasScreenResolution() == other.hasScreenResolution()) {
                result = true;
            } else {
                result = false;
            }
            if (hasScreenResolution()) {
                result = result && getScreenResolution().equals(other.getScreenResolution());
            }
            if (result && hasOperator() == other.hasOperator()) {
                result = true;
            } else {
                result = false;
            }
            if (hasOperator()) {
                result = result && getOperator().equals(other.getOperator());
            }
            if (result && hasPhoneNum() == other.hasPhoneNum()) {
                result = true;
            } else {
                result = false;
            }
            if (hasPhoneNum()) {
                result = result && getPhoneNum().equals(other.getPhoneNum());
            }
            if (result && hasReserved30() == other.hasReserved30()) {
                result = true;
            } else {
                result = false;
            }
            if (hasReserved30()) {
                result = result && getReserved30().equals(other.getReserved30());
            }
            if (result && hasE189CnUserName() == other.hasE189CnUserName()) {
                result = true;
            } else {
                result = false;
            }
            if (hasE189CnUserName()) {
                result = result && getE189CnUserName().equals(other.getE189CnUserName());
            }
            if (result && hasReserved32() == other.hasReserved32()) {
                result = true;
            } else {
                result = false;
            }
            if (hasReserved32()) {
                result = result && getReserved32().equals(other.getReserved32());
            }
            if (result && hasReserved33() == other.hasReserved33()) {
                result = true;
            } else {
                result = false;
            }
            if (hasReserved33()) {
                result = result && getReserved33().equals(other.getReserved33());
            }
            // Unknown fields in po take part too. Two reports equal in every known field but
            // carrying different unrecognized data are not equal.
            return result && this.po.equals(other.po);
        }

        /**
         * The hash is cached in js, with 0 meaning not yet computed, so a hash that works out to 0
         * is recomputed on every call. The seed is the descriptor's hashCode plus 779.
         */
        public final int hashCode() {
            if (this.js != 0) {
                return this.js;
            }
            int hash = ReportProto.descriptor.hashCode() + 779;
            // Each present field mixes in as ((hash*37 + fieldNumber)*53 + valueHash). Empty lists
            // and absent fields are skipped, so they leave the running hash unchanged.
            if (this.behaviors_.size() > 0) {
                hash = (((hash * 37) + 1) * 53) + this.behaviors_.hashCode();
            }
            if (this.userEvents.size() > 0) {
                hash = (((hash * 37) + 2) * 53) + this.userEvents.hashCode();
            }
            if (this.interactions_.size() > 0) {
                hash = (((hash * 37) + 3) * 53) + this.interactions_.hashCode();
            }
            if (this.userTraffics_.size() > 0) {
                hash = (((hash * 37) + 4) * 53) + this.userTraffics_.hashCode();
            }
            if (this.networks.size() > 0) {
                hash = (((hash * 37) + 5) * 53) + this.networks.hashCode();
            }
            if (this.httpRecords.size() > 0) {
                hash = (((hash * 37) + 6) * 53) + this.httpRecords.hashCode();
            }
            if (this.customEvents.size() > 0) {
                hash = (((hash * 37) + 7) * 53) + this.customEvents.hashCode();
            }
            if (this.appExceptions.size() > 0) {
                hash = (((hash * 37) + 8) * 53) + this.appExceptions.hashCode();
            }
            if (this.blockCanaries.size() > 0) {
                hash = (((hash * 37) + 9) * 53) + this.blockCanaries.hashCode();
            }
            // Example for osType 2 with running hash h: the new hash is ((h*37 + 10)*53) + 2, so
            // the field number 10 goes in before the value.
            if (hasOsType()) {
                hash = (((hash * 37) + 10) * 53) + getOsType();
            }
            if (hasScreenSize()) {
                // Doubles feed their doubleToLongBits pattern through y.a, the same bits that
                // equals compares.
                hash = (((hash * 37) + 11) * 53) + y.a(Double.doubleToLongBits(getScreenSize()));
            }
            if (hasLatitude()) {
                hash = (((hash * 37) + 12) * 53) + y.a(Double.doubleToLongBits(getLatitude()));
            }
            if (hasLongitude()) {
                hash = (((hash * 37) + 13) * 53) + y.a(Double.doubleToLongBits(getLongitude()));
            }
            if (hasTotalMemory()) {
                hash = (((hash * 37) + 14) * 53) + y.a(Double.doubleToLongBits(getTotalMemory()));
            }
            if (hasPid()) {
                hash = (((hash * 37) + 15) * 53) + getPid().hashCode();
            }
            if (hasImei()) {
                hash = (((hash * 37) + 16) * 53) + getImei().hashCode();
            }
            if (hasMac()) {
                hash = (((hash * 37) + 17) * 53) + getMac().hashCode();
            }
            if (hasApmid()) {
                hash = (((hash * 37) + 18) * 53) + getApmid().hashCode();
            }
            // createTime, a long, also goes through y.a, while the strings use String.hashCode on
            // the converted getter value.
            if (hasCreateTime()) {
                hash = (((hash * 37) + 19) * 53) + y.a(getCreateTime());
            }
            if (hasAppChannel()) {
                hash = (((hash * 37) + 20) * 53) + getAppChannel().hashCode();
            }
            if (hasSdkVersion()) {
                hash = (((hash * 37) + 21) * 53) + getSdkVersion().hashCode();
            }
            if (hasOsVersion()) {
                hash = (((hash * 37) + 22) * 53) + getOsVersion().hashCode();
            }
            if (hasAppVersion()) {
                hash = (((hash * 37) + 23) * 53) + getAppVersion().hashCode();
            }
            if (hasImsi()) {
                hash = (((hash * 37) + 24) * 53) + getImsi().hashCode();
            }
            if (hasBrand()) {
                hash = (((hash * 37) + 25) * 53) + getBrand().hashCode();
            }
            if (hasDeviceName()) {
                hash = (((hash * 37) + 26) * 53) + getDeviceName().hashCode();
            }
            if (hasScreenResolution()) {
                hash = (((hash * 37) + 27) * 53) + getScreenResolution().hashCode();
            }
            if (hasOperator()) {
                hash = (((hash * 37) + 28) * 53) + getOperator().hashCode();
            }
            if (hasPhoneNum()) {
                hash = (((hash * 37) + 29) * 53) + getPhoneNum().hashCode();
            }
            if (hasReserved30()) {
                hash = (((hash * 37) + 30) * 53) + getReserved30().hashCode();
            }
            if (hasE189CnUserName()) {
                hash = (((hash * 37) + 31) * 53) + getE189CnUserName().hashCode();
            }
            if (hasReserved32()) {
                hash = (((hash * 37) + 32) * 53) + getReserved32().hashCode();
            }
            if (hasReserved33()) {
                hash = (((hash * 37) + 33) * 53) + getReserved33().hashCode();
            }
            // po is mixed in with a multiplier of 29, not the 37 and 53 step used for numbered
            // fields.
            hash = (hash * 29) + this.po.hashCode();
            this.js = hash;
            return hash;
        }

        /**
         * Parses a whole Report from the stream by passing the shared PARSER and the input to w.a.
         */
        public static Report parseFrom(InputStream input) throws IOException {
            return w.a(PARSER, input);
        }

        /**
         * A new builder comes from the default instance, which toBuilder maps to a fresh Builder
         * without any merge.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * For the default instance, a plain new Builder is enough, because every builder field
         * already starts at the same defaults. Any other report is copied in with mergeFrom.
         */
        private Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder((byte) 0) : new Builder((byte) 0).mergeFrom(this);
        }

        static {
            // Built with the no-argument constructor, so it carries every default and no presence
            // bits. PARSER is created right after it.
            DEFAULT_INSTANCE = new Report();
            PARSER = new ReportParser();
        }

        /**
         * Creates a Builder tied to the given parent through the constructor that takes a parent.
         */
        protected final ax.a_2 a(aa.b_2 parent) {
            return new Builder(parent, (byte) 0);
        }

        // Always false: field builders are only created on demand.
        static boolean forceFieldBuilders() {
            return false;
        }

        /**
         * Package-visible forwarder used by buildPartial. The byte argument is ignored.
         */
        Report(w.a_2 builder, byte ignored) {
            this(builder);
        }

        /**
         * Leaves every list, scalar and bit unset. buildPartial assigns all nine lists, all
         * scalars and bitField0_ right after calling this.
         */
        private Report(w.a_2<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        /**
         * Sets the message defaults: lists empty, numbers at the values the getters report when a
         * field is absent, plain strings empty, and reserved30_, e189CnUserName_, reserved32_ and
         * reserved33_ set to "-". The builder's field initializers repeat these values, and they
         * must stay identical for toBuilder on the default instance to give the same state.
         */
        private Report() {
            this.memoizedIsInitialized = (byte) -1;
            this.appExceptions = Collections.emptyList();
            this.behaviors_ = Collections.emptyList();
            this.blockCanaries = Collections.emptyList();
            this.customEvents = Collections.emptyList();
            this.httpRecords = Collections.emptyList();
            this.interactions_ = Collections.emptyList();
            this.networks = Collections.emptyList();
            this.userEvents = Collections.emptyList();
            this.userTraffics_ = Collections.emptyList();
            this.osType_ = -1;
            this.screenSize_ = -1.0d;
            this.latitude_ = 180.0d;
            this.longitude_ = 360.0d;
            this.totalMemory_ = -1.0d;
            this.pid = "";
            this.imei_ = "";
            this.mac = "";
            this.apmid_ = "";
            this.createTime_ = -1;
            this.appChannel_ = "";
            this.sdkVersion_ = "";
            this.osVersion_ = "";
            this.appVersion_ = "";
            this.imsi_ = "";
            this.brand_ = "";
            this.deviceName_ = "";
            this.screenResolution = "";
            this.operator = "";
            this.phoneNum = "";
            this.reserved30_ = "-";
            this.e189CnUserName_ = "-";
            this.reserved32_ = "-";
            this.reserved33_ = "-";
        }

        /**
         * Presence for field 10, bit 1 of bitField0_. getOsType returns -1 when this is false.
         */
        public final boolean hasOsType() {
            return (this.bitField0_ & 1) == 1;
        }

        public final int getOsType() {
            return this.osType_;
        }

        /**
         * Presence for field 11, bit 2. getScreenSize returns -1.0 when it is false.
         */
        public final boolean hasScreenSize() {
            return (this.bitField0_ & 2) == 2;
        }

        public final double getScreenSize() {
            return this.screenSize_;
        }

        /**
         * Presence for field 12, bit 4. getLatitude returns 180.0 when it is false.
         */
        public final boolean hasLatitude() {
            return (this.bitField0_ & 4) == 4;
        }

        public final double getLatitude() {
            return this.latitude_;
        }

        /**
         * Presence for field 13, bit 8. getLongitude returns 360.0 when it is false.
         */
        public final boolean hasLongitude() {
            return (this.bitField0_ & 8) == 8;
        }

        public final double getLongitude() {
            return this.longitude_;
        }

        /**
         * Presence for field 14, bit 16. getTotalMemory returns -1.0 when it is false.
         */
        public final boolean hasTotalMemory() {
            return (this.bitField0_ & 16) == 16;
        }

        public final double getTotalMemory() {
            return this.totalMemory_;
        }

        public final boolean hasPid() {
            return (this.bitField0_ & 32) == 32;
        }

        /**
         * Returns pid as a String. A bv stored by the parser is converted with bs.b(). When bs.c()
         * is true, the String replaces the bv so later calls skip the conversion; otherwise every
         * call converts again. The other private string getters below follow the same steps.
         */
        private String getPid() {
            Object obj = this.pid;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.pid = s;
            }
            return s;
        }

        public final boolean hasImei() {
            return (this.bitField0_ & 64) == 64;
        }

        private String getImei() {
            Object obj = this.imei_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.imei_ = s;
            }
            return s;
        }

        public final boolean hasMac() {
            return (this.bitField0_ & 128) == 128;
        }

        private String getMac() {
            Object obj = this.mac;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.mac = s;
            }
            return s;
        }

        /**
         * Presence for field 18, bit 256, the last string field stored before createTime.
         */
        public final boolean hasApmid() {
            return (this.bitField0_ & 256) == 256;
        }

        private String getApmid() {
            Object obj = this.apmid_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.apmid_ = s;
            }
            return s;
        }

        /**
         * Presence for field 19, bit 512. It is kept apart from the value, so an explicit -1 and a
         * missing value are told apart by this flag.
         */
        public final boolean hasCreateTime() {
            return (this.bitField0_ & 512) == 512;
        }

        public final long getCreateTime() {
            return this.createTime_;
        }

        public final boolean hasAppChannel() {
            return (this.bitField0_ & 1024) == 1024;
        }

        private String getAppChannel() {
            Object obj = this.appChannel_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.appChannel_ = s;
            }
            return s;
        }

        public final boolean hasSdkVersion() {
            return (this.bitField0_ & 2048) == 2048;
        }

        private String getSdkVersion() {
            Object obj = this.sdkVersion_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.sdkVersion_ = s;
            }
            return s;
        }

        public final boolean hasOsVersion() {
            return (this.bitField0_ & 4096) == 4096;
        }

        private String getOsVersion() {
            Object obj = this.osVersion_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.osVersion_ = s;
            }
            return s;
        }

        public final boolean hasAppVersion() {
            return (this.bitField0_ & 8192) == 8192;
        }

        private String getAppVersion() {
            Object obj = this.appVersion_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.appVersion_ = s;
            }
            return s;
        }

        public final boolean hasImsi() {
            return (this.bitField0_ & 16384) == 16384;
        }

        private String getImsi() {
            Object obj = this.imsi_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.imsi_ = s;
            }
            return s;
        }

        public final boolean hasBrand() {
            return (this.bitField0_ & 32768) == 32768;
        }

        private String getBrand() {
            Object obj = this.brand_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.brand_ = s;
            }
            return s;
        }

        public final boolean hasDeviceName() {
            return (this.bitField0_ & 65536) == 65536;
        }

        private String getDeviceName() {
            Object obj = this.deviceName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.deviceName_ = s;
            }
            return s;
        }

        public final boolean hasScreenResolution() {
            return (this.bitField0_ & 131072) == 131072;
        }

        private String getScreenResolution() {
            Object obj = this.screenResolution;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.screenResolution = s;
            }
            return s;
        }

        public final boolean hasOperator() {
            return (this.bitField0_ & 262144) == 262144;
        }

        private String getOperator() {
            Object obj = this.operator;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.operator = s;
            }
            return s;
        }

        public final boolean hasPhoneNum() {
            return (this.bitField0_ & 524288) == 524288;
        }

        private String getPhoneNum() {
            Object obj = this.phoneNum;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.phoneNum = s;
            }
            return s;
        }

        /**
         * Presence for field 30, bit 1048576. When it is false, getReserved30 yields "-", the
         * constructor default.
         */
        public final boolean hasReserved30() {
            return (this.bitField0_ & 1048576) == 1048576;
        }

        private String getReserved30() {
            Object obj = this.reserved30_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.reserved30_ = s;
            }
            return s;
        }

        /**
         * Presence for field 31, bit 2097152. The default behind it is also "-".
         */
        public final boolean hasE189CnUserName() {
            return (this.bitField0_ & 2097152) == 2097152;
        }

        private String getE189CnUserName() {
            Object obj = this.e189CnUserName_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.e189CnUserName_ = s;
            }
            return s;
        }

        public final boolean hasReserved32() {
            return (this.bitField0_ & 4194304) == 4194304;
        }

        private String getReserved32() {
            Object obj = this.reserved32_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.reserved32_ = s;
            }
            return s;
        }

        /**
         * Presence for field 33, bit 8388608, the highest bit the message uses. The builder has no
         * room for it in bitField0_ and keeps it in bitField1_.
         */
        public final boolean hasReserved33() {
            return (this.bitField0_ & 8388608) == 8388608;
        }

        private String getReserved33() {
            Object obj = this.reserved33_;
            if (obj instanceof String) {
                return (String) obj;
            }
            bv bs = (bv) obj;
            String s = bs.b();
            if (bs.c()) {
                this.reserved33_ = s;
            }
            return s;
        }

        /**
         * bQ and bR both return a builder seeded with this report's contents through toBuilder.
         */
        public final ay.a_2 bQ() {
            return toBuilder();
        }

        public final ax.a_2 bR() {
            return toBuilder();
        }

        /**
         * bS always starts from the default instance, so the builder is empty whatever this report
         * holds.
         */
        public final ax.a_2 bS() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public final ay bT() {
            return DEFAULT_INSTANCE;
        }

        public final ax bU() {
            return DEFAULT_INSTANCE;
        }

        public final be<Report> bP() {
            return PARSER;
        }

        /**
         * Mutable builder for Report. Its bitField0_ has a different layout from the message's.
         * Bits 1 to 256 mark lists 1 to 9 as private mutable ArrayLists, bits 512 up to 0x80000000
         * are presence for fields 10 to 32, and bit 1 of bitField1_ is presence for field 33. Each
         * builder presence bit is the message bit times 512, and buildPartial undoes that shift.
         */
        public static final class Builder extends w.a_2 implements ba {
            /**
             * Per-list nested builders. Each starts null and stays null unless the matching
             * get...FieldBuilder runs. While it is null, the plain list field holds the items;
             * once it is set, that list field is null and the nested builder holds them.
             */
            private bh<ApmRecord, ApmRecord.Builder, ba> appExceptionsBuilder_;
            private int bitField0_;
            /**
             * Only bit 1 is used: presence of reserved33_, the one field whose builder bit does
             * not fit into bitField0_.
             */
            private int bitField1_;
            private bh<PageRecord, PageRecord.Builder, ba> behaviorsBuilder_;
            private bh<UserEvent, UserEvent.Builder, ba> userEventsBuilder_;
            private bh<Interaction, Interaction.Builder, ba> interactionsBuilder_;
            private bh<TrafficInfo, TrafficInfo.Builder, ba> userTrafficsBuilder_;
            private bh<Signal, Signal.Builder, ba> networksBuilder_;
            private bh<HttpRecord, HttpRecord.Builder, ba> httpRecordsBuilder_;
            private bh<Event, Event.Builder, ba> customEventsBuilder_;
            private bh<Sample, Sample.Builder, ba> blockCanariesBuilder_;
            /**
             * Lists start as the shared immutable empty list with the ownership bit clear, so the
             * first change copies into a new ArrayList before writing.
             */
            private List<PageRecord> behaviors_ = Collections.emptyList();
            private List<UserEvent> userEvents = Collections.emptyList();
            private List<Interaction> interactions_ = Collections.emptyList();
            private List<TrafficInfo> userTraffics_ = Collections.emptyList();
            private List<Signal> networks = Collections.emptyList();
            private List<HttpRecord> httpRecords = Collections.emptyList();
            private List<Event> customEvents = Collections.emptyList();
            private List<ApmRecord> appExceptions = Collections.emptyList();
            private List<Sample> blockCanaries = Collections.emptyList();
            /**
             * Same defaults as Report's no-argument constructor. buildPartial copies them into the
             * result even when the presence bit is clear.
             */
            private int osType_ = -1;
            private double screenSize_ = -1.0d;
            private double latitude_ = 180.0d;
            private double longitude_ = 360.0d;
            private double totalMemory_ = -1.0d;
            /**
             * String fields receive a String from setters, or a String or bv copied from another
             * report by mergeFrom. buildPartial passes either form on unchanged.
             */
            private Object pid = "";
            private Object imei_ = "";
            private Object mac = "";
            private Object apmid_ = "";
            private long createTime_ = -1L;
            private Object appChannel_ = "";
            private Object sdkVersion_ = "";
            private Object osVersion_ = "";
            private Object appVersion_ = "";
            private Object imsi_ = "";
            private Object brand_ = "";
            private Object deviceName_ = "";
            private Object screenResolution = "";
            private Object operator = "";
            private Object phoneNum = "";
            private Object reserved30_ = "-";
            private Object e189CnUserName_ = "-";
            private Object reserved32_ = "-";
            private Object reserved33_ = "-";

            /**
             * These short-named overrides forward to named private helpers, and several names lead
             * to the same helper: b and c with a message go to mergeFromMessage, and c and d with
             * a stream go to mergeFromStream.
             */
            public final ax.a_2 b(ax other) {
                return mergeFromMessage(other);
            }

            /**
             * The builder's bT and bU return the message default instance, the same object that
             * Report's bT and bU return.
             */
            public final ay bT() {
                return Report.getDefaultInstance();
            }

            public final ax bU() {
                return Report.getDefaultInstance();
            }

            public final w.a_2 bZ() {
                return (Builder) super.bZ();
            }

            public final aa.a_2 c(ax other) {
                return mergeFromMessage(other);
            }

            public final ax.a_2 c(ac unknownFields) {
                return replaceUnknownFields(unknownFields);
            }

            public final ax.a_2 c(m.f field, Object value) {
                return setFieldValue(field, value);
            }

            public final ay.a_2 c(bw input, t extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            /**
             * ca and cb finish through build. cc skips the initialization check by calling
             * buildPartial.
             */
            public final ay ca() {
                return build();
            }

            public final ax cb() {
                return build();
            }

            public final ax cc() {
                return buildPartial();
            }

            public final aa.a_2 d(bw input, t extensionRegistry) throws IOException {
                return mergeFromStream(input, extensionRegistry);
            }

            public final w.a_2 d(ac unknownFields) {
                return replaceUnknownFields(unknownFields);
            }

            public final w.a_2 d(m.f field, Object value) {
                return setFieldValue(field, value);
            }

            /**
             * e and f with a field and a value add to a repeated field through addFieldValue. c
             * and d with the same parameters set one through setFieldValue.
             */
            public final ax.a_2 e(m.f field, Object value) {
                return addFieldValue(field, value);
            }

            /**
             * e(ac) merges into the existing unknown fields, whereas c(ac) and d(ac) replace them.
             */
            public final w.a_2 e(ac unknownFields) {
                return mergeUnknownFieldSet(unknownFields);
            }

            public final w.a_2 f(m.f field, Object value) {
                return addFieldValue(field, value);
            }

            protected final w.d aH() {
                return ReportProto.fieldAccessorTable.a(Report.class, Builder.class);
            }

            /**
             * Both constructors end with initFieldBuilders, which creates nothing while
             * forceFieldBuilders returns false, so the plain list fields stay in use.
             */
            private Builder() {
                initFieldBuilders();
            }

            Builder(byte ignored) {
                this();
            }

            Builder(aa.b_2 parent, byte ignored) {
                this(parent);
            }

            /**
             * Attaches to the parent through super(parent), then runs the same initFieldBuilders
             * step as the no-argument constructor.
             */
            private Builder(aa.b_2 parent) {
                super(parent);
                initFieldBuilders();
            }

            private void initFieldBuilders() {
                if (Report.forceFieldBuilders()) {
                    getBehaviorsFieldBuilder();
                    getUserEventsFieldBuilder();
                    getInteractionsFieldBuilder();
                    getUserTrafficsFieldBuilder();
                    getNetworksFieldBuilder();
                    getHttpRecordsFieldBuilder();
                    getCustomEventsFieldBuilder();
                    getAppExceptionsFieldBuilder();
                    getBlockCanariesFieldBuilder();
                }
            }

            /**
             * Returns the shared Report descriptor taken from fileDescriptor.
             */
            public final m.a_2 bW() {
                return ReportProto.descriptor;
            }

            /**
             * Finishes through buildPartial and then checks the result. Report.isInitialized
             * inspects no fields, so the result passes the check as written.
             */
            public final Report build() {
                Report result = buildPartial();
                if (!result.isInitialized()) {
                    throw p(result);
                }
                return result;
            }

            /**
             * Builds a Report from the current state without the initialization check. Lists are
             * handed over, not copied; scalars and string objects are copied by reference;
             * presence bits are remapped from the builder layout to the message layout. The
             * builder stays usable afterwards.
             */
            private Report buildPartial() {
                Report result = new Report(this, (byte) 0);
                // Snapshots both bit words before the list steps below clear some low bits of
                // bitField0_. The remapping reads only high presence bits from the snapshot, so
                // that clearing does not affect it.
                int from_bitField0_ = this.bitField0_;
                int from_bitField1_ = this.bitField1_;
                int to_bitField0_ = 0;
                // When the list is a private ArrayList (bit 1), it is wrapped as unmodifiable and
                // the bit is cleared. The report and the builder then share one list that neither
                // can change, and the next builder mutation copies it first in
                // ensureBehaviorsIsMutable. Without the clear, a later addAllBehaviors would
                // change the built report. The other eight lists follow the same steps.
                if (behaviorsBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        behaviors_ = Collections.unmodifiableList(behaviors_);
                        this.bitField0_ &= ~1;
                    }
                    result.behaviors_ = behaviors_;
                } else {
                    // With a nested builder present, the list comes from behaviorsBuilder_.e(),
                    // and the plain field, which is null in that state, is not read.
                    result.behaviors_ = behaviorsBuilder_.e();
                }
                if (userEventsBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        userEvents = Collections.unmodifiableList(userEvents);
                        this.bitField0_ &= ~2;
                    }
                    result.userEvents = userEvents;
                } else {
                    result.userEvents = userEventsBuilder_.e();
                }
                if (interactionsBuilder_ == null) {
                    if ((this.bitField0_ & 4) == 4) {
                        interactions_ = Collections.unmodifiableList(interactions_);
                        this.bitField0_ &= ~4;
                    }
                    result.interactions_ = interactions_;
                } else {
                    result.interactions_ = interactionsBuilder_.e();
                }
                if (userTrafficsBuilder_ == null) {
                    if ((this.bitField0_ & 8) == 8) {
                        userTraffics_ = Collections.unmodifiableList(userTraffics_);
                        this.bitField0_ &= ~8;
                    }
                    result.userTraffics_ = userTraffics_;
                } else {
                    result.userTraffics_ = userTrafficsBuilder_.e();
                }
                if (networksBuilder_ == null) {
                    if ((this.bitField0_ & 16) == 16) {
                        networks = Collections.unmodifiableList(networks);
                        this.bitField0_ &= ~16;
                    }
                    result.networks = networks;
                } else {
                    result.networks = networksBuilder_.e();
                }
                if (httpRecordsBuilder_ == null) {
                    if ((this.bitField0_ & 32) == 32) {
                        httpRecords = Collections.unmodifiableList(httpRecords);
                        this.bitField0_ &= ~32;
                    }
                    result.httpRecords = httpRecords;
                } else {
                    result.httpRecords = httpRecordsBuilder_.e();
                }
                if (customEventsBuilder_ == null) {
                    if ((this.bitField0_ & 64) == 64) {
                        customEvents = Collections.unmodifiableList(customEvents);
                        this.bitField0_ &= ~64;
                    }
                    result.customEvents = customEvents;
                } else {
                    result.customEvents = customEventsBuilder_.e();
                }
                if (appExceptionsBuilder_ == null) {
                    if ((this.bitField0_ & 128) == 128) {
                        appExceptions = Collections.unmodifiableList(appExceptions);
                        this.bitField0_ &= ~128;
                    }
                    result.appExceptions = appExceptions;
                } else {
                    result.appExceptions = appExceptionsBuilder_.e();
                }
                if (blockCanariesBuilder_ == null) {
                    if ((this.bitField0_ & 256) == 256) {
                        blockCanaries = Collections.unmodifiableList(blockCanaries);
                        this.bitField0_ &= ~256;
                    }
                    result.blockCanaries = blockCanaries;
                } else {
                    result.blockCanaries = blockCanariesBuilder_.e();
                }
                // Builder bit 512 (osType, field 10) becomes message bit 1. Each later field
                // shifts down the same nine places; for example, builder bit 16384 for pid becomes
                // message bit 32.
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ = 1;
                }
                result.osType_ = osType_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 2;
                }
                result.screenSize_ = screenSize_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 4;
                }
                result.latitude_ = latitude_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 8;
                }
                result.longitude_ = longitude_;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 16;
                }
                result.totalMemory_ = totalMemory_;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 32;
                }
                result.pid = pid;
                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 64;
                }
                result.imei_ = imei_;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 128;
                }
                result.mac = mac;
                if ((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 256;
                }
                result.apmid_ = apmid_;
                if ((from_bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 512;
                }
                result.createTime_ = createTime_;
                if ((from_bitField0_ & 524288) == 524288) {
                    to_bitField0_ |= 1024;
                }
                result.appChannel_ = appChannel_;
                if ((from_bitField0_ & 1048576) == 1048576) {
                    to_bitField0_ |= 2048;
                }
                result.sdkVersion_ = sdkVersion_;
                if ((from_bitField0_ & 2097152) == 2097152) {
                    to_bitField0_ |= 4096;
                }
                result.osVersion_ = osVersion_;
                if ((from_bitField0_ & 4194304) == 4194304) {
                    to_bitField0_ |= 8192;
                }
                result.appVersion_ = appVersion_;
                if ((from_bitField0_ & 8388608) == 8388608) {
                    to_bitField0_ |= 16384;
                }
                result.imsi_ = imsi_;
                if ((from_bitField0_ & 16777216) == 16777216) {
                    to_bitField0_ |= 32768;
                }
                result.brand_ = brand_;
                if ((from_bitField0_ & 33554432) == 33554432) {
                    to_bitField0_ |= 65536;
                }
                result.deviceName_ = deviceName_;
                if ((from_bitField0_ & 67108864) == 67108864) {
                    to_bitField0_ |= 131072;
                }
                result.screenResolution = screenResolution;
                if ((from_bitField0_ & 134217728) == 134217728) {
                    to_bitField0_ |= 262144;
                }
                result.operator = operator;
                if ((from_bitField0_ & 268435456) == 268435456) {
                    to_bitField0_ |= 524288;
                }
                result.phoneNum = phoneNum;
                if ((from_bitField0_ & 536870912) == 536870912) {
                    to_bitField0_ |= 1048576;
                }
                result.reserved30_ = reserved30_;
                if ((from_bitField0_ & 1073741824) == 1073741824) {
                    to_bitField0_ |= 2097152;
                }
                result.e189CnUserName_ = e189CnUserName_;
                // The int literal 0x80000000 equals Integer.MIN_VALUE, so this tests the sign bit.
                // Builder presence for reserved32_ maps to message bit 4194304.
                if ((from_bitField0_ & 0x80000000) == Integer.MIN_VALUE) {
                    to_bitField0_ |= 4194304;
                }
                result.reserved32_ = reserved32_;
                // bitField0_ has no free bit left for reserved33_, because its 32 bits hold 9 list
                // bits and 23 presence bits. So reserved33_'s presence comes from bit 1 of
                // bitField1_ and maps to message bit 8388608.
                int resultBits = (from_bitField1_ & 1) == 1 ? to_bitField0_ | 8388608 : to_bitField0_;
                result.reserved33_ = reserved33_;
                result.bitField0_ = resultBits;
                // or() runs after every field and bitField0_ are in place and before the report is
                // returned.
                or();
                return result;
            }

            private Builder setFieldValue(m.f field, Object value) {
                return (Builder) super.d(field, value);
            }

            private Builder addFieldValue(m.f field, Object value) {
                return (Builder) super.f(field, value);
            }

            /**
             * Another Report is merged field by field through mergeFrom. Any other message type
             * goes to super.c(other).
             */
            private Builder mergeFromMessage(ax other) {
                Builder builder = this;
                if (other instanceof Report) {
                    builder = mergeFrom((Report) other);
                } else {
                    super.c(other);
                }
                return builder;
            }

            /**
             * Merges other into this builder. Non-empty lists append, and scalars and strings
             * present in other overwrite; fields absent in other leave this builder untouched.
             * Merging the default instance does nothing, because the identity check skips the
             * whole body.
             */
            public final Builder mergeFrom(Report other) {
                if (other != Report.getDefaultInstance()) {
                    if (behaviorsBuilder_ == null) {
                        if (!other.behaviors_.isEmpty()) {
                            // An empty local list simply adopts other's list, which is
                            // unmodifiable inside a report, and clears the ownership bit so that a
                            // later change copies it. Otherwise the local list is made private and
                            // the items are appended. Example: local [a] merged with other [b, c]
                            // gives [a, b, c].
                            if (behaviors_.isEmpty()) {
                                behaviors_ = other.behaviors_;
                                bitField0_ &= ~1;
                            } else {
                                ensureBehaviorsIsMutable();
                                behaviors_.addAll(other.behaviors_);
                            }
                            onChanged();
                        }
                    } else if (!other.behaviors_.isEmpty()) {
                        if (behaviorsBuilder_.d()) {
                            behaviorsBuilder_.b();
                            behaviorsBuilder_ = null;
                            behaviors_ = other.behaviors_;
                            bitField0_ &= ~1;
                            // After adopting the list, the nested builder is recreated only when
                            // forceFieldBuilders() is true. It returns false, so the field stays
                            // null and the plain list is used from here on.
                            behaviorsBuilder_ = Report.forceFieldBuilders() ? getBehaviorsFieldBuilder() : null;
                        } else {
                            behaviorsBuilder_.a(other.behaviors_);
                        }
                    }
                    if (userEventsBuilder_ == null) {
                        if (!other.userEvents.isEmpty()) {
                            if (userEvents.isEmpty()) {
                                userEvents = other.userEvents;
                                bitField0_ &= ~2;
                            } else {
                                // Inline form of the copy-before-write step that the
                                // ensure...IsMutable helpers perform for the other lists. It is
                                // keyed on bit 2 for userEvents.
                                if ((bitField0_ & 2) != 2) {
                                    userEvents = new ArrayList<>(userEvents);
                                    bitField0_ |= 2;
                                }
                                userEvents.addAll(other.userEvents);
                            }
                            onChanged();
                        }
                    } else if (!other.userEvents.isEmpty()) {
                        if (userEventsBuilder_.d()) {
                            userEventsBuilder_.b();
                            userEventsBuilder_ = null;
                            userEvents = other.userEvents;
                            bitField0_ &= ~2;
                            userEventsBuilder_ = Report.forceFieldBuilders() ? getUserEventsFieldBuilder() : null;
                        } else {
                            userEventsBuilder_.a(other.userEvents);
                        }
                    }
                    if (interactionsBuilder_ == null) {
                        if (!other.interactions_.isEmpty()) {
                            if (interactions_.isEmpty()) {
                                interactions_ = other.interactions_;
                                bitField0_ &= ~4;
                            } else {
                                if ((bitField0_ & 4) != 4) {
                                    interactions_ = new ArrayList<>(interactions_);
                                    bitField0_ |= 4;
                                }
                                interactions_.addAll(other.interactions_);
                            }
                            onChanged();
                        }
                    } else if (!other.interactions_.isEmpty()) {
                        if (interactionsBuilder_.d()) {
                            interactionsBuilder_.b();
                            interactionsBuilder_ = null;
                            interactions_ = other.interactions_;
                            bitField0_ &= ~4;
                            interactionsBuilder_ = Report.forceFieldBuilders() ? getInteractionsFieldBuilder() : null;
                        } else {
                            interactionsBuilder_.a(other.interactions_);
                        }
                    }
                    if (userTrafficsBuilder_ == null) {
                        if (!other.userTraffics_.isEmpty()) {
                            if (userTraffics_.isEmpty()) {
                                userTraffics_ = other.userTraffics_;
                                bitField0_ &= ~8;
                            } else {
                                ensureUserTrafficsIsMutable();
                                userTraffics_.addAll(other.userTraffics_);
                            }
                            onChanged();
                        }
                    } else if (!other.userTraffics_.isEmpty()) {
                        if (userTrafficsBuilder_.d()) {
                            userTrafficsBuilder_.b();
                            userTrafficsBuilder_ = null;
                            userTraffics_ = other.userTraffics_;
                            bitField0_ &= ~8;
                            userTrafficsBuilder_ = Report.forceFieldBuilders() ? getUserTrafficsFieldBuilder() : null;
                        } else {
                            userTrafficsBuilder_.a(other.userTraffics_);
                        }
                    }
                    if (networksBuilder_ == null) {
                        if (!other.networks.isEmpty()) {
                            if (networks.isEmpty()) {
                                networks = other.networks;
                                bitField0_ &= ~16;
                            } else {
                                ensureNetworksIsMutable();
                                networks.addAll(other.networks);
                            }
                            onChanged();
                        }
                    } else if (!other.networks.isEmpty()) {
                        if (networksBuilder_.d()) {
                            networksBuilder_.b();
                            networksBuilder_ = null;
                            networks = other.networks;
                            bitField0_ &= ~16;
                            networksBuilder_ = Report.forceFieldBuilders() ? getNetworksFieldBuilder() : null;
                        } else {
                            networksBuilder_.a(other.networks);
                        }
                    }
                    if (httpRecordsBuilder_ == null) {
                        if (!other.httpRecords.isEmpty()) {
                            if (httpRecords.isEmpty()) {
                                httpRecords = other.httpRecords;
                                bitField0_ &= ~32;
                            } else {
                                ensureHttpRecordsIsMutable();
                                httpRecords.addAll(other.httpRecords);
                            }
                            onChanged();
                        }
                    } else if (!other.httpRecords.isEmpty()) {
                        if (httpRecordsBuilder_.d()) {
                            httpRecordsBuilder_.b();
                            httpRecordsBuilder_ = null;
                            httpRecords = other.httpRecords;
                            bitField0_ &= ~32;
                            httpRecordsBuilder_ = Report.forceFieldBuilders() ? getHttpRecordsFieldBuilder() : null;
                        } else {
                            httpRecordsBuilder_.a(other.httpRecords);
                        }
                    }
                    if (customEventsBuilder_ == null) {
                        if (!other.customEvents.isEmpty()) {
                            if (customEvents.isEmpty()) {
                                customEvents = other.customEvents;
                                bitField0_ &= ~64;
                            } else {
                                ensureCustomEventsIsMutable();
                                customEvents.addAll(other.customEvents);
                            }
                            onChanged();
                        }
                    } else if (!other.customEvents.isEmpty()) {
                        if (customEventsBuilder_.d()) {
                            customEventsBuilder_.b();
                            customEventsBuilder_ = null;
                            customEvents = other.customEvents;
                            bitField0_ &= ~64;
                            customEventsBuilder_ = Report.forceFieldBuilders() ? getCustomEventsFieldBuilder() : null;
                        } else {
                            customEventsBuilder_.a(other.customEvents);
                        }
                    }
                    if (appExceptionsBuilder_ == null) {
                        if (!other.appExceptions.isEmpty()) {
                            if (appExceptions.isEmpty()) {
                                appExceptions = other.appExceptions;
                                bitField0_ &= ~128;
                            } else {
                                if ((bitField0_ & 128) != 128) {
                                    appExceptions = new ArrayList<>(appExceptions);
                                    bitField0_ |= 128;
                                }
                                appExceptions.addAll(other.appExceptions);
                            }
                            onChanged();
                        }
                    } else if (!other.appExceptions.isEmpty()) {
                        if (appExceptionsBuilder_.d()) {
                            appExceptionsBuilder_.b();
                            appExceptionsBuilder_ = null;
                            appExceptions = other.appExceptions;
                            bitField0_ &= ~128;
                            appExceptionsBuilder_ = Report.forceFieldBuilders() ? getAppExceptionsFieldBuilder() : null;
                        } else {
                            appExceptionsBuilder_.a(other.appExceptions);
                        }
                    }
                    if (blockCanariesBuilder_ == null) {
                        if (!other.blockCanaries.isEmpty()) {
                            if (blockCanaries.isEmpty()) {
                                blockCanaries = other.blockCanaries;
                                bitField0_ &= ~256;
                            } else {
                                ensureBlockCanariesIsMutable();
                                blockCanaries.addAll(other.blockCanaries);
                            }
                            onChanged();
                        }
                    } else if (!other.blockCanaries.isEmpty()) {
                        if (blockCanariesBuilder_.d()) {
                            blockCanariesBuilder_.b();
                            blockCanariesBuilder_ = null;
                            blockCanaries = other.blockCanaries;
                            bitField0_ &= ~256;
                            blockCanariesBuilder_ = Report.forceFieldBuilders() ? getBlockCanariesFieldBuilder() : null;
                        } else {
                            blockCanariesBuilder_.a(other.blockCanaries);
                        }
                    }
                    // Setters are reused where this builder has them, so merged scalars get the
                    // same presence bit and onChanged() call as direct calls do.
                    if (other.hasOsType()) {
                        setOsType(other.getOsType());
                    }
                    if (other.hasScreenSize()) {
                        // Sets builder presence bit 1024 and the value inline, the same steps a
                        // setter would take. It maps to message bit 2 in buildPartial.
                        double screenSize = other.getScreenSize();
                        bitField0_ |= 1024;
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
                    // String fields copy other's stored Object directly, whether String or bv,
                    // without converting it. The getters of a report built later convert it on
                    // first read.
                    if (other.hasPid()) {
                        bitField0_ |= 16384;
                        pid = other.pid;
                        onChanged();
                    }
                    if (other.hasImei()) {
                        bitField0_ |= 32768;
                        imei_ = other.imei_;
                        onChanged();
                    }
                    if (other.hasMac()) {
                        bitField0_ |= 65536;
                        mac = other.mac;
                        onChanged();
                    }
                    if (other.hasApmid()) {
                        bitField0_ |= 131072;
                        apmid_ = other.apmid_;
                        onChanged();
                    }
                    if (other.hasCreateTime()) {
                        setCreateTime(other.getCreateTime());
                    }
                    if (other.hasAppChannel()) {
                        bitField0_ |= 524288;
                        appChannel_ = other.appChannel_;
                        onChanged();
                    }
                    if (other.hasSdkVersion()) {
                        bitField0_ |= 1048576;
                        sdkVersion_ = other.sdkVersion_;
                        onChanged();
                    }
                    if (other.hasOsVersion()) {
                        bitField0_ |= 2097152;
                        osVersion_ = other.osVersion_;
                        onChanged();
                    }
                    if (other.hasAppVersion()) {
                        bitField0_ |= 4194304;
                        appVersion_ = other.appVersion_;
                        onChanged();
                    }
                    if (other.hasImsi()) {
                        bitField0_ |= 8388608;
                        imsi_ = other.imsi_;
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
                        screenResolution = other.screenResolution;
                        onChanged();
                    }
                    if (other.hasOperator()) {
                        bitField0_ |= 134217728;
                        operator = other.operator;
                        onChanged();
                    }
                    if (other.hasPhoneNum()) {
                        bitField0_ |= 268435456;
                        phoneNum = other.phoneNum;
                        onChanged();
                    }
                    if (other.hasReserved30()) {
                        bitField0_ |= 536870912;
                        reserved30_ = other.reserved30_;
                        onChanged();
                    }
                    if (other.hasE189CnUserName()) {
                        bitField0_ |= 1073741824;
                        e189CnUserName_ = other.e189CnUserName_;
                        onChanged();
                    }
                    // 0x80000000 is the top bit of bitField0_ and marks presence for reserved32_.
                    // The next field overflows into bitField1_.
                    if (other.hasReserved32()) {
                        bitField0_ |= 0x80000000;
                        reserved32_ = other.reserved32_;
                        onChanged();
                    }
                    if (other.hasReserved33()) {
                        bitField1_ |= 1;
                        reserved33_ = other.reserved33_;
                        onChanged();
                    }
                    // Unknown fields of other are merged into this builder's set, not put in its
                    // place, so data collected earlier stays.
                    mergeUnknownFieldSet(other.po);
                    onChanged();
                }
                return this;
            }

            /**
             * A builder is always reported as initialized; nothing is checked.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses a complete Report with PARSER and merges it. If parsing throws z, the Report
             * taken from e.a() is still merged in the finally block before e.b() is thrown, so
             * data read before the failure stays in the builder. When no Report is available,
             * nothing is merged.
             */
            private Builder mergeFromStream(bw input, t extensionRegistry) throws IOException {
                Report parsedMessage = null;
                try {
                    parsedMessage = Report.PARSER.a(input, extensionRegistry);
                } catch (z e) {
                    parsedMessage = (Report) e.a();
                    throw e.b();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Copy-before-write. When bit 1 is clear, the list may be shared with a built report
             * or unmodifiable, so it is copied into a new ArrayList that the builder owns. The bit
             * is then set so later calls skip the copy.
             */
            private void ensureBehaviorsIsMutable() {
                if ((bitField0_ & 1) != 1) {
                    behaviors_ = new ArrayList<>(behaviors_);
                    bitField0_ |= 1;
                }
            }

            /**
             * Appends through br.a_2.a after making the list private, or hands the values to the
             * nested builder when one exists. onChanged() runs only on the plain-list path.
             */
            public final Builder addAllBehaviors(Iterable<? extends PageRecord> values) {
                if (behaviorsBuilder_ == null) {
                    ensureBehaviorsIsMutable();
                    br.a_2.a(values, behaviors_);
                    onChanged();
                } else {
                    behaviorsBuilder_.a(values);
                }
                return this;
            }

            /**
             * Moves the list into a new nested builder, passing whether the builder currently owns
             * it (bit 1), and nulls behaviors_. From then on only behaviorsBuilder_ holds the
             * items. Callers in this class reach it only when forceFieldBuilders() is true.
             */
            private bh<PageRecord, PageRecord.Builder, ba> getBehaviorsFieldBuilder() {
                if (behaviorsBuilder_ == null) {
                    behaviorsBuilder_ = new bh<>(behaviors_, (bitField0_ & 1) == 1, ou(), os());
                    behaviors_ = null;
                }
                return behaviorsBuilder_;
            }

            private bh<UserEvent, UserEvent.Builder, ba> getUserEventsFieldBuilder() {
                if (userEventsBuilder_ == null) {
                    userEventsBuilder_ = new bh<>(userEvents, (bitField0_ & 2) == 2, ou(), os());
                    userEvents = null;
                }
                return userEventsBuilder_;
            }

            private bh<Interaction, Interaction.Builder, ba> getInteractionsFieldBuilder() {
                if (interactionsBuilder_ == null) {
                    interactionsBuilder_ = new bh<>(interactions_, (bitField0_ & 4) == 4, ou(), os());
                    interactions_ = null;
                }
                return interactionsBuilder_;
            }

            /**
             * Same copy-before-write as ensureBehaviorsIsMutable, keyed on bit 8 for
             * userTraffics_.
             */
            private void ensureUserTrafficsIsMutable() {
                if ((bitField0_ & 8) != 8) {
                    userTraffics_ = new ArrayList<>(userTraffics_);
                    bitField0_ |= 8;
                }
            }

            /**
             * Same append path as addAllBehaviors, for the field-4 list.
             */
            public final Builder addAllUserTraffics(Iterable<? extends TrafficInfo> values) {
                if (userTrafficsBuilder_ == null) {
                    ensureUserTrafficsIsMutable();
                    br.a_2.a(values, userTraffics_);
                    onChanged();
                } else {
                    userTrafficsBuilder_.a(values);
                }
                return this;
            }

            private bh<TrafficInfo, TrafficInfo.Builder, ba> getUserTrafficsFieldBuilder() {
                if (userTrafficsBuilder_ == null) {
                    userTrafficsBuilder_ = new bh<>(userTraffics_, (bitField0_ & 8) == 8, ou(), os());
                    userTraffics_ = null;
                }
                return userTrafficsBuilder_;
            }

            /**
             * Copy-before-write for networks, keyed on bit 16.
             */
            private void ensureNetworksIsMutable() {
                if ((bitField0_ & 16) != 16) {
                    networks = new ArrayList<>(networks);
                    bitField0_ |= 16;
                }
            }

            public final Builder addAllNetworks(Iterable<? extends Signal> values) {
                if (networksBuilder_ == null) {
                    ensureNetworksIsMutable();
                    br.a_2.a(values, networks);
                    onChanged();
                } else {
                    networksBuilder_.a(values);
                }
                return this;
            }

            private bh<Signal, Signal.Builder, ba> getNetworksFieldBuilder() {
                if (networksBuilder_ == null) {
                    networksBuilder_ = new bh<>(networks, (bitField0_ & 16) == 16, ou(), os());
                    networks = null;
                }
                return networksBuilder_;
            }

            /**
             * Copy-before-write for httpRecords, keyed on bit 32.
             */
            private void ensureHttpRecordsIsMutable() {
                if ((bitField0_ & 32) != 32) {
                    httpRecords = new ArrayList<>(httpRecords);
                    bitField0_ |= 32;
                }
            }

            public final Builder addAllHttpRecords(Iterable<? extends HttpRecord> values) {
                if (httpRecordsBuilder_ == null) {
                    ensureHttpRecordsIsMutable();
                    br.a_2.a(values, httpRecords);
                    onChanged();
                } else {
                    httpRecordsBuilder_.a(values);
                }
                return this;
            }

            private bh<HttpRecord, HttpRecord.Builder, ba> getHttpRecordsFieldBuilder() {
                if (httpRecordsBuilder_ == null) {
                    httpRecordsBuilder_ = new bh<>(httpRecords, (bitField0_ & 32) == 32, ou(), os());
                    httpRecords = null;
                }
                return httpRecordsBuilder_;
            }

            /**
             * Copy-before-write for customEvents, keyed on bit 64.
             */
            private void ensureCustomEventsIsMutable() {
                if ((bitField0_ & 64) != 64) {
                    customEvents = new ArrayList<>(customEvents);
                    bitField0_ |= 64;
                }
            }

            public final Builder addAllCustomEvents(Iterable<? extends Event> values) {
                if (customEventsBuilder_ == null) {
                    ensureCustomEventsIsMutable();
                    br.a_2.a(values, customEvents);
                    onChanged();
                } else {
                    customEventsBuilder_.a(values);
                }
                return this;
            }

            private bh<Event, Event.Builder, ba> getCustomEventsFieldBuilder() {
                if (customEventsBuilder_ == null) {
                    customEventsBuilder_ = new bh<>(customEvents, (bitField0_ & 64) == 64, ou(), os());
                    customEvents = null;
                }
                return customEventsBuilder_;
            }

            /**
             * appExceptions has its nested-builder getter here, while mergeFrom performs its
             * copy-before-write inline, keyed on bit 128.
             */
            private bh<ApmRecord, ApmRecord.Builder, ba> getAppExceptionsFieldBuilder() {
                if (appExceptionsBuilder_ == null) {
                    appExceptionsBuilder_ = new bh<>(appExceptions, (bitField0_ & 128) == 128, ou(), os());
                    appExceptions = null;
                }
                return appExceptionsBuilder_;
            }

            /**
             * Copy-before-write for blockCanaries, keyed on bit 256, the last list bit before the
             * presence bits start at 512.
             */
            private void ensureBlockCanariesIsMutable() {
                if ((bitField0_ & 256) != 256) {
                    blockCanaries = new ArrayList<>(blockCanaries);
                    bitField0_ |= 256;
                }
            }

            public final Builder addAllBlockCanaries(Iterable<? extends Sample> values) {
                if (blockCanariesBuilder_ == null) {
                    ensureBlockCanariesIsMutable();
                    br.a_2.a(values, blockCanaries);
                    onChanged();
                } else {
                    blockCanariesBuilder_.a(values);
                }
                return this;
            }

            private bh<Sample, Sample.Builder, ba> getBlockCanariesFieldBuilder() {
                if (blockCanariesBuilder_ == null) {
                    blockCanariesBuilder_ = new bh<>(blockCanaries, (bitField0_ & 256) == 256, ou(), os());
                    blockCanaries = null;
                }
                return blockCanariesBuilder_;
            }

            /**
             * Sets builder bit 512, which buildPartial turns into message bit 1 (hasOsType).
             */
            public final Builder setOsType(int osType) {
                bitField0_ |= 512;
                this.osType_ = osType;
                onChanged();
                return this;
            }

            /**
             * Builder bit 2048 maps to message bit 4 (hasLatitude). Setting 180.0, the default,
             * still marks the field present, so it is written on serialization.
             */
            public final Builder setLatitude(double latitude) {
                bitField0_ |= 2048;
                this.latitude_ = latitude;
                onChanged();
                return this;
            }

            /**
             * Builder bit 4096 maps to message bit 8 (hasLongitude).
             */
            public final Builder setLongitude(double longitude) {
                bitField0_ |= 4096;
                this.longitude_ = longitude;
                onChanged();
                return this;
            }

            /**
             * Builder bit 8192 maps to message bit 16 (hasTotalMemory).
             */
            public final Builder setTotalMemory(double totalMemory) {
                bitField0_ |= 8192;
                this.totalMemory_ = totalMemory;
                onChanged();
                return this;
            }

            /**
             * Null is rejected before any state changes, so a failed call leaves the presence bit
             * and the old value untouched. Builder bit 16384 becomes message bit 32 (hasPid). The
             * string setters below follow the same order.
             */
            public final Builder setPid(String pid) {
                if (pid == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 16384;
                this.pid = pid;
                onChanged();
                return this;
            }

            /**
             * Builder bit 32768 becomes message bit 64 (hasImei).
             */
            public final Builder setImei(String imei) {
                if (imei == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 32768;
                this.imei_ = imei;
                onChanged();
                return this;
            }

            /**
             * Builder bit 65536 becomes message bit 128 (hasMac).
             */
            public final Builder setMac(String mac) {
                if (mac == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 65536;
                this.mac = mac;
                onChanged();
                return this;
            }

            /**
             * Builder bit 131072 becomes message bit 256 (hasApmid).
             */
            public final Builder setApmid(String apmid) {
                if (apmid == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 131072;
                this.apmid_ = apmid;
                onChanged();
                return this;
            }

            /**
             * Builder bit 262144 becomes message bit 512 (hasCreateTime). It takes no null check,
             * being a primitive long.
             */
            public final Builder setCreateTime(long createTime) {
                bitField0_ |= 262144;
                this.createTime_ = createTime;
                onChanged();
                return this;
            }

            /**
             * Builder bit 524288 becomes message bit 1024 (hasAppChannel).
             */
            public final Builder setAppChannel(String appChannel) {
                if (appChannel == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 524288;
                this.appChannel_ = appChannel;
                onChanged();
                return this;
            }

            /**
             * Builder bit 1048576 becomes message bit 2048 (hasSdkVersion).
             */
            public final Builder setSdkVersion(String sdkVersion) {
                if (sdkVersion == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1048576;
                this.sdkVersion_ = sdkVersion;
                onChanged();
                return this;
            }

            /**
             * Builder bit 2097152 becomes message bit 4096 (hasOsVersion).
             */
            public final Builder setOsVersion(String osVersion) {
                if (osVersion == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2097152;
                this.osVersion_ = osVersion;
                onChanged();
                return this;
            }

            /**
             * Builder bit 4194304 becomes message bit 8192 (hasAppVersion).
             */
            public final Builder setAppVersion(String appVersion) {
                if (appVersion == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 4194304;
                this.appVersion_ = appVersion;
                onChanged();
                return this;
            }

            /**
             * Builder bit 8388608 becomes message bit 16384 (hasImsi).
             */
            public final Builder setImsi(String imsi) {
                if (imsi == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8388608;
                this.imsi_ = imsi;
                onChanged();
                return this;
            }

            /**
             * Builder bit 16777216 becomes message bit 32768 (hasBrand).
             */
            public final Builder setBrand(String brand) {
                if (brand == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 16777216;
                this.brand_ = brand;
                onChanged();
                return this;
            }

            /**
             * Builder bit 33554432 becomes message bit 65536 (hasDeviceName).
             */
            public final Builder setDeviceName(String deviceName) {
                if (deviceName == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 33554432;
                this.deviceName_ = deviceName;
                onChanged();
                return this;
            }

            /**
             * Builder bit 67108864 becomes message bit 131072 (hasScreenResolution).
             */
            public final Builder setScreenResolution(String screenResolution) {
                if (screenResolution == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 67108864;
                this.screenResolution = screenResolution;
                onChanged();
                return this;
            }

            /**
             * Builder bit 134217728 becomes message bit 262144 (hasOperator).
             */
            public final Builder setOperator(String operator) {
                if (operator == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 134217728;
                this.operator = operator;
                onChanged();
                return this;
            }

            /**
             * Builder bit 268435456 becomes message bit 524288 (hasPhoneNum).
             */
            public final Builder setPhoneNum(String phoneNum) {
                if (phoneNum == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 268435456;
                this.phoneNum = phoneNum;
                onChanged();
                return this;
            }

            /**
             * Builder bit 536870912 becomes message bit 1048576 (hasReserved30). Once set, the "-"
             * default is no longer what the built report returns.
             */
            public final Builder setReserved30(String reserved30) {
                if (reserved30 == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 536870912;
                this.reserved30_ = reserved30;
                onChanged();
                return this;
            }

            /**
             * Replaces the unknown-field set through super.d and casts the result back to Builder
             * for chaining.
             */
            private Builder replaceUnknownFields(ac unknownFields) {
                return (Builder) super.d(unknownFields);
            }

            /**
             * Merges unknownFields into the existing set through super.e. mergeFrom relies on this
             * to keep the builder's own unknown fields alongside the other report's.
             */
            private Builder mergeUnknownFieldSet(ac unknownFields) {
                return (Builder) super.e(unknownFields);
            }
        }
    }
}
