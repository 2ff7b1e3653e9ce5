/*
 * Defines a message type, NetTraffic, that holds ten optional long counters, two lists of doubles
 * and two optional strings, and can be read from and written to a tagged field stream. The static
 * block builds the file descriptor from the descriptor data and takes the first message type from
 * it. It then builds the field accessor table that both NetTraffic and its Builder hand back
 * through aH(). A message is built either by the parsing constructor, which PARSER calls, or by
 * Builder.buildPartial, which copies the builder's fields into a new instance. A per-instance
 * bitField0_ records which scalar and string fields are present, and equals, hashCode, writing and
 * sizing all branch on those bits.
 */
package com.cn21.ued.apm.perf;

import com.cn21.ued.a.aa;
import com.cn21.ued.a.ac;
import com.cn21.ued.a.ax;
import com.cn21.ued.a.ay;
import com.cn21.ued.a.ba;
import com.cn21.ued.a.be;
import com.cn21.ued.a.br;
import com.cn21.ued.a.bv;
import com.cn21.ued.a.bw;
import com.cn21.ued.a.bx;

public final class TrafficProto {
  /**
   * The static block calls this right after handing the descriptor data to the setter object, so
   * fileDescriptor must be non-null by then or class initialization fails with a
   * NullPointerException.
   */
  public static com.cn21.ued.a.m.g getFileDescriptor() {
    return fileDescriptor;
  }

  static com.cn21.ued.a.m.g fileDescriptor;
  private static final com.cn21.ued.a.m.a_2
     descriptor;
  private static final com.cn21.ued.a.w.d
      fieldAccessorTable;
  static {
    String[] descriptorData = {
      "",
      "",
    };
    com.cn21.ued.apm.perf.ReportDescriptorSetter
     assigner =
       new com.cn21.ued.apm.perf.ReportDescriptorSetter();
     // The empty array means no other file descriptors are passed in as dependencies.
     com.cn21.ued.a.m.g.a(descriptorData,
        new com.cn21.ued.a.m.g[] {
        }, assigner);
    // Takes the first message type of the file; hashCode and Builder.bW() both use this single
    // value.
    descriptor =
      (com.cn21.ued.a.m.a_2)
      getFileDescriptor().g().get(0);
    // The fourteen names follow field numbers 1 to 14 as the parser and writer use them, so
    // positions 3, 5 and 7 line up with reserved3_, reserved5_ and reserved7_; reordering this
    // array would pair accessors with the wrong fields.
    fieldAccessorTable = new
      com.cn21.ued.a.w.d(
        descriptor,
        new String[] { "WifiUp", "WifiDown", "", "Down4G", "", "Down3G", "", "Down2G", "TotalUp", "TotalDown", "NetUpSpeed", "NetDownSpeed", "PackageName", "AppName", });
  }

  /**
   * Instances are filled once, by the parsing constructor or by Builder.buildPartial, and are not
   * changed after that, which lets bL() and hashCode() cache their results.
   */
  public  static final class NetTraffic extends
      com.cn21.ued.a.w implements
       ba {
    /**
     * Used only by buildPartial, which then assigns every field and the presence bits directly.
     */
    private NetTraffic(com.cn21.ued.a.w.a_2<?> builder) {
      super(builder);
    }
    /**
     * These defaults are what the getters return while a field's presence bit is clear;
     * DEFAULT_INSTANCE is built through this constructor, so all of its bits are clear.
     */
    private NetTraffic() {
      wifiUp_ = -1L;
      wifiDown_ = -1L;
      reserved3_ = -1L;
      down4G_ = -1L;
      reserved5_ = -1L;
      down3G_ = -1L;
      reserved7_ = -1L;
      down2G_ = -1L;
      totalUp_ = -1L;
      totalDown_ = -1L;
      // Both lists start as the shared immutable empty list, and the parser replaces one with an
      // ArrayList only when the list gets its first element.
      netUpSpeeds_ = java.util.Collections.emptyList();
      netDownSpeeds_ = java.util.Collections.emptyList();
      packageName_ = "-";
      appName_ = "-";
    }

    /**
     * Returns po, which the parsing constructor sets from its unknownFields collector.
     */
    @Override
    public final ac aG() {
      return po;
    }

    /**
     * Calls this() first so that any field absent from the input keeps its -1 or "-" default. It
     * then reads tags until tag 0, or until the inherited a(...) returns false for a tag it does
     * not handle.
     */
    private NetTraffic(
        bw input,
        com.cn21.ued.a.t extensionRegistry)
        throws com.cn21.ued.a.z {
      this();
      // Tracks which lists were replaced by fresh ArrayLists during this parse; it is kept apart
      // from bitField0_ because the lists have no presence bits, and there bit 0x400 means
      // packageName_.
      int mutable_bitField0_ = 0;
      ac.a_2 unknownFields =
          ac.a();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          // Each tag is field number times 8 plus a wire type: 8 is field 1 with type 0, 89 is
          // 11*8+1 and 90 is 11*8+2, so a list field accepts both single and length-prefixed
          // forms.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Each scalar case sets its presence bit, then stores the value; if a field number
            // repeats, the last value read wins.
            case 8: {
              bitField0_ |= 0x00000001;
              wifiUp_ = input.e();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              wifiDown_ = input.e();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              reserved3_ = input.e();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              down4G_ = input.e();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              reserved5_ = input.e();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              down3G_ = input.e();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000040;
              reserved7_ = input.e();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000080;
              down2G_ = input.e();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000100;
              totalUp_ = input.e();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              totalDown_ = input.e();
              break;
            }
            // One element per tag; the ArrayList is allocated only on the first element, so an
            // input with no elements leaves the shared empty list in place.
            case 89: {
              if (!((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
                netUpSpeeds_ = new java.util.ArrayList<Double>();
                mutable_bitField0_ |= 0x00000400;
              }
              netUpSpeeds_.add(input.b());
              break;
            }
            // The value from c is kept and passed to d once the loop ends, while the loop reads
            // doubles as long as t() is positive. Elements from tag 89 and tag 90 both append to
            // the same list, in input order.
            case 90: {
              int length = input.c(input.s());
              // Requires t() > 0 before allocating, so an empty length-prefixed run neither
              // creates a list nor sets the mutable bit.
              if (!((mutable_bitField0_ & 0x00000400) == 0x00000400) && input.t() > 0) {
                netUpSpeeds_ = new java.util.ArrayList<Double>();
                mutable_bitField0_ |= 0x00000400;
              }
              while (input.t() > 0) {
                netUpSpeeds_.add(input.b());
              }
              input.d(length);
              break;
            }
            case 97: {
              if (!((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
                netDownSpeeds_ = new java.util.ArrayList<Double>();
                mutable_bitField0_ |= 0x00000800;
              }
              netDownSpeeds_.add(input.b());
              break;
            }
            case 98: {
              int length = input.c(input.s());
              if (!((mutable_bitField0_ & 0x00000800) == 0x00000800) && input.t() > 0) {
                netDownSpeeds_ = new java.util.ArrayList<Double>();
                mutable_bitField0_ |= 0x00000800;
              }
              while (input.t() > 0) {
                netDownSpeeds_.add(input.b());
              }
              input.d(length);
              break;
            }
            // Stores the raw bv and leaves conversion to getPackageName; the 0x400 set here is the
            // message's presence bit, not the list bit in mutable_bitField0_.
            case 106: {
              bv bs = input.l();
              bitField0_ |= 0x00000400;
              packageName_ = bs;
              break;
            }
            case 114: {
              bv bs = input.l();
              bitField0_ |= 0x00000800;
              appName_ = bs;
              break;
            }
          }
        }
      } catch (com.cn21.ued.a.z e) {
        throw e.a(this);
      } catch (java.io.IOException e) {
        throw new com.cn21.ued.a.z(e).a(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000400) == 0x00000400)) {
          netUpSpeeds_ = java.util.Collections.unmodifiableList(netUpSpeeds_);
        }
        if (((mutable_bitField0_ & 0x00000800) == 0x00000800)) {
          netDownSpeeds_ = java.util.Collections.unmodifiableList(netDownSpeeds_);
        }
        this.po = unknownFields.a();
        op();
      }
    }

    /**
     * Binds the shared accessor table to this class and its Builder; the Builder's own aH()
     * returns the same binding.
     */
    protected com.cn21.ued.a.w.d
        aH() {
      return TrafficProto.fieldAccessorTable
          .a(TrafficProto.NetTraffic.class, Builder.class);
    }

    /**
     * Reads by running the parsing constructor; the builder's stream mergeFrom also goes through
     * this object.
     */
    public static final be<NetTraffic> PARSER =
        new com.cn21.ued.a.c<NetTraffic>() {
      public NetTraffic a(
          bw input,
          com.cn21.ued.a.t extensionRegistry)
          throws com.cn21.ued.a.z {
        return new NetTraffic(input, extensionRegistry);
      }
    };

    public be<NetTraffic> bP() {
      return PARSER;
    }

    /**
     * Bits 0x1 to 0x200 mark the ten long fields in field order, 0x400 marks packageName_ and
     * 0x800 marks appName_; the lists have no bit and count as present when non-empty.
     */
    private int bitField0_;
    private long wifiUp_;
    /**
     * Every hasX() in this class tests one bit, and the matching getX() returns the stored value,
     * which is -1 when the bit is clear.
     */
    public boolean hasWifiUp() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public long getWifiUp() {
      return wifiUp_;
    }

    private long wifiDown_;
    public boolean hasWifiDown() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getWifiDown() {
      return wifiDown_;
    }

    /**
     * The reservedN_ fields follow the same pattern as the named counters, at field numbers 3, 5
     * and 7.
     */
    private long reserved3_;
    public boolean hasReserved3() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getReserved3() {
      return reserved3_;
    }

    private long down4G_;
    public boolean hasDown4G() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public long getDown4G() {
      return down4G_;
    }

    private long reserved5_;
    public boolean hasReserved5() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getReserved5() {
      return reserved5_;
    }

    private long down3G_;
    public boolean hasDown3G() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public long getDown3G() {
      return down3G_;
    }

    private long reserved7_;
    public boolean hasReserved7() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public long getReserved7() {
      return reserved7_;
    }

    private long down2G_;
    public boolean hasDown2G() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public long getDown2G() {
      return down2G_;
    }

    private long totalUp_;
    public boolean hasTotalUp() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public long getTotalUp() {
      return totalUp_;
    }

    private long totalDown_;
    public boolean hasTotalDown() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public long getTotalDown() {
      return totalDown_;
    }

    /**
     * Holds either the shared empty list or an unmodifiable list, and after buildPartial this can
     * be the same object the builder holds.
     */
    private java.util.List<java.lang.Double> netUpSpeeds_;

    private java.util.List<java.lang.Double> netDownSpeeds_;

    /**
     * Holds either a String or a bv, whichever was stored last; volatile, so a decoded String
     * cached by one thread is seen by the others.
     */
    private volatile java.lang.Object packageName_;
    public boolean hasPackageName() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * A String is returned as is; a bv is decoded with b(), and the result replaces the field only
     * when c() is true, so otherwise it is decoded again on each call. equals and hashCode both
     * read through this getter.
     */
    private java.lang.String getPackageName() {
      java.lang.Object ref = packageName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        bv bs = 
            (bv) ref;
        java.lang.String s = bs.b();
        if (bs.c()) {
          packageName_ = s;
        }
        return s;
      }
    }

    /**
     * Stored and decoded the same way as packageName_, under presence bit 0x800 and field number
     * 14.
     */
    private volatile java.lang.Object appName_;
    public boolean hasAppName() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    private java.lang.String getAppName() {
      java.lang.Object ref = appName_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        bv bs = 
            (bv) ref;
        java.lang.String s = bs.b();
        if (bs.c()) {
          appName_ = s;
        }
        return s;
      }
    }

    /**
     * -1 means not yet computed; the first call stores 1 and returns true, since this message has
     * no fields that must be present.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only present scalars and strings, in increasing field-number order, and calls
     * output.a once per list element with field 11 or 12. It ends with po, so unknown content read
     * earlier is written back out.
     */
    public void a(bx output)
                        throws java.io.IOException {
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.a(1, wifiUp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, wifiDown_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, reserved3_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(4, down4G_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(5, reserved5_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.a(6, down3G_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.a(7, reserved7_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.a(8, down2G_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.a(9, totalUp_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.a(10, totalDown_);
      }
      for (int i = 0; i < netUpSpeeds_.size(); i++) {
        output.a(11, netUpSpeeds_.get(i).doubleValue());
      }
      for (int i = 0; i < netDownSpeeds_.size(); i++) {
        output.a(12, netDownSpeeds_.get(i).doubleValue());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // The static helper takes the raw Object, so the field can be written whether it holds a
        // String or a bv.
        com.cn21.ued.a.w.a(output, 13, packageName_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        com.cn21.ued.a.w.a(output, 14, appName_);
      }
      po.a(output);
    }

    /**
     * The sum is stored in jr and returned at once on later calls while jr is not -1; the message
     * does not change after it is built, so the cached value stays valid.
     */
    public int bL() {
      int size = jr;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += bx
          .d(1, wifiUp_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += bx
          .d(2, wifiDown_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += bx
          .d(3, reserved3_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += bx
          .d(4, down4G_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += bx
          .d(5, reserved5_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += bx
          .d(6, down3G_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += bx
          .d(7, reserved7_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += bx
          .d(8, down2G_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += bx
          .d(9, totalUp_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += bx
          .d(10, totalDown_);
      }
      {
        // Counts 8 bytes per double plus 1 per element for the one-byte tag (89 is below 128); for
        // example, three speeds add 24 + 3 = 27.
        int dataSize = 0;
        dataSize = 8 * netUpSpeeds_.size();
        size += dataSize;
        size += 1 * netUpSpeeds_.size();
      }
      {
        int dataSize = 0;
        dataSize = 8 * netDownSpeeds_.size();
        size += dataSize;
        size += 1 * netDownSpeeds_.size();
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += com.cn21.ued.a.w.a(13, packageName_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += com.cn21.ued.a.w.a(14, appName_);
      }
      size += po.bL();
      jr = size;
      return size;
    }

    /**
     * Presence flags must match, and values are compared only for fields present on both sides.
     * Lists use List.equals, and strings compare by decoded text whether they are held as String
     * or bv. An object that is not a NetTraffic goes to super.equals.
     */
    @Override
    public final boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof NetTraffic)) {
        return super.equals(obj);
      }
      NetTraffic other = (NetTraffic) obj;

      boolean result = true;
      result = result && (hasWifiUp() == other.hasWifiUp());
      if (hasWifiUp()) {
        result = result && (wifiUp_ == other.wifiUp_);
      }
      result = result && (hasWifiDown() == other.hasWifiDown());
      if (hasWifiDown()) {
        result = result && (wifiDown_ == other.wifiDown_);
      }
      result = result && (hasReserved3() == other.hasReserved3());
      if (hasReserved3()) {
        result = result && (reserved3_ == other.reserved3_);
      }
      result = result && (hasDown4G() == other.hasDown4G());
      if (hasDown4G()) {
        result = result && (down4G_ == other.down4G_);
      }
      result = result && (hasReserved5() == other.hasReserved5());
      if (hasReserved5()) {
        result = result && (reserved5_ == other.reserved5_);
      }
      result = result && (hasDown3G() == other.hasDown3G());
      if (hasDown3G()) {
        result = result && (down3G_ == other.down3G_);
      }
      result = result && (hasReserved7() == other.hasReserved7());
      if (hasReserved7()) {
        result = result && (reserved7_ == other.reserved7_);
      }
      result = result && (hasDown2G() == other.hasDown2G());
      if (hasDown2G()) {
        result = result && (down2G_ == other.down2G_);
      }
      result = result && (hasTotalUp() == other.hasTotalUp());
      if (hasTotalUp()) {
        result = result && (totalUp_ == other.totalUp_);
      }
      result = result && (hasTotalDown() == other.hasTotalDown());
      if (hasTotalDown()) {
        result = result && (totalDown_ == other.totalDown_);
      }
      result = result && netUpSpeeds_.equals(other.netUpSpeeds_);
      result = result && netDownSpeeds_.equals(other.netDownSpeeds_);
      result = result && (hasPackageName() == other.hasPackageName());
      if (hasPackageName()) {
        result = result && getPackageName().equals(other.getPackageName());
      }
      result = result && (hasAppName() == other.hasAppName());
      if (hasAppName()) {
        result = result && getAppName().equals(other.getAppName());
      }
      result = result && po.equals(other.po);
      return result;
    }

    /**
     * The result is cached in js, with 0 meaning not computed, so a hash that works out to exactly
     * 0 is computed again on every call.
     */
    @Override
    public final int hashCode() {
      if (js != 0) {
        return js;
      }
      // Starts at 41 and then takes 19*41 = 779 plus the descriptor hash. Each present field then
      // mixes in 37*hash plus its field number, then 53*hash plus the value's hash, so two
      // messages that differ only in which field holds a value hash differently.
      int hash = 41;
      hash = (19 * hash) + TrafficProto.descriptor.hashCode();
      if (hasWifiUp()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + com.cn21.ued.a.y.a(wifiUp_);
      }
      if (hasWifiDown()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + com.cn21.ued.a.y.a(wifiDown_);
      }
      if (hasReserved3()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + com.cn21.ued.a.y.a(reserved3_);
      }
      if (hasDown4G()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + com.cn21.ued.a.y.a(down4G_);
      }
      if (hasReserved5()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + com.cn21.ued.a.y.a(reserved5_);
      }
      if (hasDown3G()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + com.cn21.ued.a.y.a(down3G_);
      }
      if (hasReserved7()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + com.cn21.ued.a.y.a(reserved7_);
      }
      if (hasDown2G()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + com.cn21.ued.a.y.a(down2G_);
      }
      if (hasTotalUp()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + com.cn21.ued.a.y.a(totalUp_);
      }
      if (hasTotalDown()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + com.cn21.ued.a.y.a(totalDown_);
      }
      // Lists are hashed only when non-empty, which matches their presence rule in equals and in
      // writing.
      if (netUpSpeeds_.size() > 0) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + netUpSpeeds_.hashCode();
      }
      if (netDownSpeeds_.size() > 0) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + netDownSpeeds_.hashCode();
      }
      if (hasPackageName()) {
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getPackageName().hashCode();
      }
      if (hasAppName()) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + getAppName().hashCode();
      }
      hash = (29 * hash) + po.hashCode();
      js = hash;
      return hash;
    }

    /**
     * Built with no presence bits and the -1 and "-" defaults; createBuilder and mergeFrom test
     * for it by identity.
     */
    private static final NetTraffic DEFAULT_INSTANCE = new NetTraffic();

    public static NetTraffic getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
      // The default instance's createBuilder returns a blank Builder without merging anything.
      return DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Used when a parent builder is involved; the new Builder passes parent to its superclass.
     */
    @Override
    protected final ax.a_2
    a(aa.b_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Skips the merge for the default instance because mergeFrom would return at once for it
     * anyway; any other instance is copied field by field.
     */
    private Builder createBuilder() {
      return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public final ay.a_2 bQ() {
      return createBuilder();
    }

    @Override
    public final ax.a_2 bR() {
      return createBuilder();
    }

    /**
     * Always starts from the default instance, so unlike bR() the result carries none of this
     * message's values.
     */
    @Override
    public final ax.a_2 bS() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final ay bT() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public final ax bU() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Collects field values through setters and merges, then buildPartial moves them into a new
     * NetTraffic. Its bitField0_ uses 0x400 and 0x800 for list mutability and 0x1000 and 0x2000
     * for string presence, which buildPartial maps onto the message's bits.
     */
    public static final class Builder extends
        com.cn21.ued.a.w.a_2 implements
         ba {
      @Override
      protected com.cn21.ued.a.w.d
          aH() {
        return TrafficProto.fieldAccessorTable
            .a(TrafficProto.NetTraffic.class, Builder.class);
      }

      private Builder() {
      }

      private Builder(
          aa.b_2 parent) {
        super(parent);
      }

      /**
       * Narrows the superclass's bZ() result to Builder.
       */
      @Override
      public final com.cn21.ued.a.w.a_2 bZ() {
        return (Builder) super.bZ();
      }

      @Override
      public final com.cn21.ued.a.m.a_2
          bW() {
        return TrafficProto.descriptor;
      }

      @Override
      public final ay bT() {
        return TrafficProto.NetTraffic.getDefaultInstance();
      }

      @Override
      public final ax bU() {
        return TrafficProto.NetTraffic.getDefaultInstance();
      }

      /**
       * Calls buildPartial and throws what p(result) returns if the result reports it is not
       * initialized.
       */
      public final NetTraffic build() {
        NetTraffic result = buildPartial();
        if (!result.isInitialized()) {
          throw p(result);
        }
        return result;
      }

      /**
       * Copies every value whether or not its bit is set, so unset fields carry their -1 or "-"
       * defaults, and copies each presence bit to the same position. For example, setPackageName
       * sets 0x1000 here, which becomes 0x400 in the result, so hasPackageName() is true.
       */
      private NetTraffic buildPartial() {
        NetTraffic result = new NetTraffic(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.wifiUp_ = wifiUp_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.wifiDown_ = wifiDown_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.reserved3_ = reserved3_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.down4G_ = down4G_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.reserved5_ = reserved5_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.down3G_ = down3G_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.reserved7_ = reserved7_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.down2G_ = down2G_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.totalUp_ = totalUp_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.totalDown_ = totalDown_;
        // Freezes the list and clears the mutable bit, so the built message and this builder share
        // one unmodifiable list; the next addAll on the builder makes a fresh copy through
        // ensureNetUpSpeedsIsMutable instead of changing the built message.
        if (((bitField0_ & 0x00000400) == 0x00000400)) {
          netUpSpeeds_ = java.util.Collections.unmodifiableList(netUpSpeeds_);
          bitField0_ = (bitField0_ & ~0x00000400);
        }
        result.netUpSpeeds_ = netUpSpeeds_;
        if (((bitField0_ & 0x00000800) == 0x00000800)) {
          netDownSpeeds_ = java.util.Collections.unmodifiableList(netDownSpeeds_);
          bitField0_ = (bitField0_ & ~0x00000800);
        }
        result.netDownSpeeds_ = netDownSpeeds_;
        // String presence moves from builder bits 0x1000 and 0x2000 down to message bits 0x400 and
        // 0x800.
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00000400;
        }
        result.packageName_ = packageName_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00000800;
        }
        result.appName_ = appName_;
        result.bitField0_ = to_bitField0_;
        or();
        return result;
      }

      @Override
      public final ay ca() {
        return build();
      }

      @Override
      public final ax cb() {
        return build();
      }

      @Override
      public final ax cc() {
        return buildPartial();
      }

      /**
       * setFieldValue and addFieldValue only narrow the superclass's d and f results to Builder,
       * for the four overrides below.
       */
      private Builder setFieldValue(
          com.cn21.ued.a.m.f field,
          Object value) {
        return (Builder) super.d(field, value);
      }
      private Builder addFieldValue(
          com.cn21.ued.a.m.f field,
          Object value) {
        return (Builder) super.f(field, value);
      }
      @Override
      public final ax.a_2 c(
          com.cn21.ued.a.m.f field, Object value) {
        return setFieldValue(field, value);
      }
      @Override
      public final com.cn21.ued.a.w.a_2 d(
          com.cn21.ued.a.m.f field, Object value) {
        return setFieldValue(field, value);
      }
      @Override
      public final ax.a_2 e(
          com.cn21.ued.a.m.f field, Object value) {
        return addFieldValue(field, value);
      }
      @Override
      public final com.cn21.ued.a.w.a_2 f(
          com.cn21.ued.a.m.f field, Object value) {
        return addFieldValue(field, value);
      }

      @Override
      public final ax.a_2 b(ax other) {
        return mergeFromGeneric(other);
      }
      @Override
      public final aa.a_2 c(ax other) {
        return mergeFromGeneric(other);
      }
      /**
       * A NetTraffic takes the typed field-by-field merge; any other message goes to the
       * superclass's c.
       */
      private Builder mergeFromGeneric(
          ax other) {
        if (other instanceof NetTraffic) {
          return mergeFrom((NetTraffic)other);
        } else {
          super.c(other);
          return this;
        }
      }

      /**
       * Returns at once for the default instance. A scalar or string present in other overwrites
       * this builder's value, while unset ones leave it alone. Strings are copied as the raw
       * object, String or bv, and other's unknown fields are merged last.
       */
      public Builder mergeFrom(NetTraffic other) {
        if (other == NetTraffic.getDefaultInstance()) return this;
        if (other.hasWifiUp()) {
          setWifiUp(other.getWifiUp());
        }
        if (other.hasWifiDown()) {
          setWifiDown(other.getWifiDown());
        }
        if (other.hasReserved3()) {
          setReserved3(other.getReserved3());
        }
        if (other.hasDown4G()) {
          setDown4G(other.getDown4G());
        }
        if (other.hasReserved5()) {
          setReserved5(other.getReserved5());
        }
        if (other.hasDown3G()) {
          setDown3G(other.getDown3G());
        }
        if (other.hasReserved7()) {
          setReserved7(other.getReserved7());
        }
        if (other.hasDown2G()) {
          setDown2G(other.getDown2G());
        }
        if (other.hasTotalUp()) {
          setTotalUp(other.getTotalUp());
        }
        if (other.hasTotalDown()) {
          setTotalDown(other.getTotalDown());
        }
        // When this builder's list is empty it adopts other's list and clears the mutable bit, so
        // the list is copied before any later change; otherwise it copies and appends, so [1.0]
        // merged with [2.0, 3.0] gives [1.0, 2.0, 3.0].
        if (!other.netUpSpeeds_.isEmpty()) {
          if (netUpSpeeds_.isEmpty()) {
            netUpSpeeds_ = other.netUpSpeeds_;
            bitField0_ = (bitField0_ & ~0x00000400);
          } else {
            ensureNetUpSpeedsIsMutable();
            netUpSpeeds_.addAll(other.netUpSpeeds_);
          }
          onChanged();
        }
        if (!other.netDownSpeeds_.isEmpty()) {
          if (netDownSpeeds_.isEmpty()) {
            netDownSpeeds_ = other.netDownSpeeds_;
            bitField0_ = (bitField0_ & ~0x00000800);
          } else {
            ensureNetDownSpeedsIsMutable();
            netDownSpeeds_.addAll(other.netDownSpeeds_);
          }
          onChanged();
        }
        if (other.hasPackageName()) {
          bitField0_ |= 0x00001000;
          packageName_ = other.packageName_;
          onChanged();
        }
        if (other.hasAppName()) {
          bitField0_ |= 0x00002000;
          appName_ = other.appName_;
          onChanged();
        }
        mergeUnknownFieldSet(other.po);
        onChanged();
        return this;
      }

      /**
       * Always true, matching the message's isInitialized, because no field is required.
       */
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final ay.a_2 c(
          bw input,
          com.cn21.ued.a.t extensionRegistry)
          throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
      }

      @Override
      public final aa.a_2 d(
          bw input,
          com.cn21.ued.a.t extensionRegistry)
          throws java.io.IOException {
        return mergeFrom(input, extensionRegistry);
      }

      /**
       * When parsing fails, the partial message taken from the exception is merged in the finally
       * block before e.b() is thrown, so this builder keeps every field read before the error.
       */
      private Builder mergeFrom(
          bw input,
          com.cn21.ued.a.t extensionRegistry)
          throws java.io.IOException {
        NetTraffic parsedMessage = null;
        try {
          parsedMessage = NetTraffic.PARSER.a(input, extensionRegistry);
        } catch (com.cn21.ued.a.z e) {
          parsedMessage = (NetTraffic) e.a();
          throw e.b();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      // bits 0x400 and 0x800 mark the speed lists as mutable copies; 0x1000 and 0x2000 mark the strings as set
      private int bitField0_;

      /**
       * Builder defaults match the message's defaults, so buildPartial gives an unset field the
       * same value that parsing would.
       */
      private long wifiUp_ = -1L;
      public Builder setWifiUp(long value) {
        bitField0_ |= 0x00000001;
        wifiUp_ = value;
        onChanged();
        return this;
      }

      private long wifiDown_ = -1L;
      public Builder setWifiDown(long value) {
        bitField0_ |= 0x00000002;
        wifiDown_ = value;
        onChanged();
        return this;
      }

      private long reserved3_ = -1L;
      public Builder setReserved3(long value) {
        bitField0_ |= 0x00000004;
        reserved3_ = value;
        onChanged();
        return this;
      }

      private long down4G_ = -1L;
      public Builder setDown4G(long value) {
        bitField0_ |= 0x00000008;
        down4G_ = value;
        onChanged();
        return this;
      }

      private long reserved5_ = -1L;
      public Builder setReserved5(long value) {
        bitField0_ |= 0x00000010;
        reserved5_ = value;
        onChanged();
        return this;
      }

      private long down3G_ = -1L;
      public Builder setDown3G(long value) {
        bitField0_ |= 0x00000020;
        down3G_ = value;
        onChanged();
        return this;
      }

      private long reserved7_ = -1L;
      public Builder setReserved7(long value) {
        bitField0_ |= 0x00000040;
        reserved7_ = value;
        onChanged();
        return this;
      }

      private long down2G_ = -1L;
      public Builder setDown2G(long value) {
        bitField0_ |= 0x00000080;
        down2G_ = value;
        onChanged();
        return this;
      }

      private long totalUp_ = -1L;
      public Builder setTotalUp(long value) {
        bitField0_ |= 0x00000100;
        totalUp_ = value;
        onChanged();
        return this;
      }

      private long totalDown_ = -1L;
      public Builder setTotalDown(long value) {
        bitField0_ |= 0x00000200;
        totalDown_ = value;
        onChanged();
        return this;
      }

      private java.util.List<java.lang.Double> netUpSpeeds_ = java.util.Collections.emptyList();
      /**
       * Copies into a new ArrayList only while the mutable bit is clear, so a list shared with a
       * built message or adopted from another one is never changed in place.
       */
      private void ensureNetUpSpeedsIsMutable() {
        if (!((bitField0_ & 0x00000400) == 0x00000400)) {
          netUpSpeeds_ = new java.util.ArrayList<java.lang.Double>(netUpSpeeds_);
          bitField0_ |= 0x00000400;
         }
      }

      /**
       * Makes the list mutable first, then hands values and the list to br.a_2.a.
       */
      public Builder addAllNetUpSpeeds(
          java.lang.Iterable<? extends java.lang.Double> values) {
        ensureNetUpSpeedsIsMutable();
        br.a_2.a(
            values, netUpSpeeds_);
        onChanged();
        return this;
      }

      private java.util.List<java.lang.Double> netDownSpeeds_ = java.util.Collections.emptyList();
      private void ensureNetDownSpeedsIsMutable() {
        if (!((bitField0_ & 0x00000800) == 0x00000800)) {
          netDownSpeeds_ = new java.util.ArrayList<java.lang.Double>(netDownSpeeds_);
          bitField0_ |= 0x00000800;
         }
      }

      public Builder addAllNetDownSpeeds(
          java.lang.Iterable<? extends java.lang.Double> values) {
        ensureNetDownSpeedsIsMutable();
        br.a_2.a(
            values, netDownSpeeds_);
        onChanged();
        return this;
      }

      private java.lang.Object packageName_ = "-";
      /**
       * Rejects null with a NullPointerException and sets bit 0x1000, which buildPartial turns
       * into the message's packageName presence bit 0x400.
       */
      public Builder setPackageName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        packageName_ = value;
        onChanged();
        return this;
      }

      private java.lang.Object appName_ = "-";
      /**
       * Same rule as setPackageName, with bit 0x2000 becoming the message's bit 0x800.
       */
      public Builder setAppName(
          java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00002000;
        appName_ = value;
        onChanged();
        return this;
      }

      /**
       * The c and d overrides replace the unknown-field set through the superclass's d, while e
       * merges into it through the superclass's e.
       */
      @Override
      public final ax.a_2 c(ac unknownFields) {
        return setUnknownFieldSet(unknownFields);
      }

      @Override
      public final com.cn21.ued.a.w.a_2 d(ac unknownFields) {
        return setUnknownFieldSet(unknownFields);
      }

      @Override
      public final com.cn21.ued.a.w.a_2 e(ac unknownFields) {
        return mergeUnknownFieldSet(unknownFields);
      }

      private Builder setUnknownFieldSet(ac unknownFields) {
        return (Builder) super.d(unknownFields);
      }

      private Builder mergeUnknownFieldSet(ac unknownFields) {
        return (Builder) super.e(unknownFields);
      }
    }

  }

}
