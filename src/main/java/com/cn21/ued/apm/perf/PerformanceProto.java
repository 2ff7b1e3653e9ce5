/*
 * Holds one page-visit performance record with eighteen optional fields: a battery reading, six
 * time values, four CPU and memory figures as doubles, and seven text fields about the page,
 * network and user. The presence of each field is kept as one bit in bitField0_. Serialization,
 * size, equality, hashing and builder merging all check that bit before using the value. Records
 * are read from input by the reading constructor, or assembled on a PageRecordBuilder and copied
 * out by buildPartial. The static block at the end must run first, because it sets the descriptor
 * and accessor table that the reflective methods return.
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

import java.io.IOException;

public final class PerformanceProto {
  public static final class PageRecord extends com.cn21.ued.a.w
      implements ba {
    /**
     * Used only by buildPartial. Fields keep Java defaults (0, 0.0, null) here, and buildPartial
     * overwrites every one of them before returning the record.
     */
    private PageRecord(com.cn21.ued.a.w.a_2<?> builder) {
      super(builder);
      
    }
    /**
     * Sets -1 for numbers and "-" for text as the values held while a field is absent. The
     * builder's field initializers use the same values, so a getter on an unset field returns -1
     * or "-" whichever way the record was made.
     */
    private PageRecord() {
      battery_ = -1;
      enterTime_ = -1L;
      leaveTime_ = -1L;
      beginLoadTime_ = -1L;
      endLoadTime_ = -1L;
      operaTime_ = -1L;
      totalCPU_ = -1D;
      processCPU_ = -1D;
      processMemory_ = -1D;
      freeMemory_ = -1D;
      pageMark_ = "-";
      pageName_ = "-";
      prePageMark_ = "-";
      prePageName_ = "-";
      extraField_ = "-";
      netType_ = "-";
      userId_ = "-";
      tagXY_ = "-";
    }

    @Override
    public final ac aG() {
      // Returns po, which the reading constructor fills from the unknownFields it collects.
      return this.po;
    }

    // Reads the record from the wire format; unrecognised tags go to the unknown field set.
    PageRecord(
        bw input,
        com.cn21.ued.a.t extensionRegistry)
        throws com.cn21.ued.a.z {
      // Runs the no-argument constructor first, so fields missing from the input keep -1 or "-"
      // instead of 0 or null.
      this();
      com.cn21.ued.a.ac.a_2 unknownFields =
          com.cn21.ued.a.ac.a();
      // Reads tags until a 0 tag arrives or the fallback handler returns false.
      try {
        boolean done = false;
        while (!done) {
          int tag = input.a();
          // The default branch is written before the numbered cases, but Java matches every listed
          // case first, so only tags not listed below reach it.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unlisted tags are handed over together with unknownFields. A false result stops
              // the loop just as a 0 tag would.
              if (!a(input, unknownFields,extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Each tag equals field number times 8 plus a type code: 0 for the int and long fields
            // (8 is 1*8+0, 48 is 6*8+0), 1 for the doubles (57 is 7*8+1), and 2 for the text
            // fields (90 is 11*8+2, 146 is 18*8+2). These field numbers match the ones the writer
            // passes to output.
            case 8: {
              // The presence bit is set as soon as the case matches. If the read on the next line
              // throws, the bit is already set in the partial record handed to the exception.
              bitField0_ |= 0x00000001;
              battery_ = input.f();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              enterTime_ = input.e();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              leaveTime_ = input.e();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              beginLoadTime_ = input.e();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000010;
              endLoadTime_ = input.e();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000020;
              operaTime_ = input.e();
              break;
            }
            case 57: {
              bitField0_ |= 0x00000040;
              totalCPU_ = input.b();
              break;
            }
            case 65: {
              bitField0_ |= 0x00000080;
              processCPU_ = input.b();
              break;
            }
            case 73: {
              bitField0_ |= 0x00000100;
              processMemory_ = input.b();
              break;
            }
            case 81: {
              bitField0_ |= 0x00000200;
              freeMemory_ = input.b();
              break;
            }
            case 90: {
              // Text fields keep the bv object as read. Conversion to String is left to the lazy
              // accessors further down.
              bv bs = input.l();
              bitField0_ |= 0x00000400;
              pageMark_ = bs;
              break;
            }
            case 98: {
              bv bs = input.l();
              bitField0_ |= 0x00000800;
              pageName_ = bs;
              break;
            }
            case 106: {
              bv bs = input.l();
              bitField0_ |= 0x00001000;
              prePageMark_ = bs;
              break;
            }
            case 114: {
              bv bs = input.l();
              bitField0_ |= 0x00002000;
              prePageName_ = bs;
              break;
            }
            case 122: {
              bv bs = input.l();
              bitField0_ |= 0x00004000;
              extraField_ = bs;
              break;
            }
            case 130: {
              bv bs = input.l();
              bitField0_ |= 0x00008000;
              netType_ = bs;
              break;
            }
            case 138: {
              bv bs = input.l();
              bitField0_ |= 0x00010000;
              userId_ = bs;
              break;
            }
            case 146: {
              bv bs = input.l();
              bitField0_ |= 0x00020000;
              tagXY_ = bs;
              break;
            }
          }
        }
      } catch (com.cn21.ued.a.z e) {
        // The record under construction is passed along. The builder's mergeFrom later reads it
        // back through e.a() and merges whatever fields were already decoded.
        throw e.a(this);
      } catch (IOException e) {
        // The constructor declares only com.cn21.ued.a.z, so any plain IOException has to be
        // wrapped before it leaves.
        throw new com.cn21.ued.a.z(
            e).a(this);
      } finally {
        // Placed in finally so that po is assigned and op() runs whether parsing ends normally or
        // with an exception.
        this.po = unknownFields.a();
        op();
      }
    }

    @Override
    protected final com.cn21.ued.a.w.d
        aH() {
      // The accessor table is built once in the static block. Here it is only bound to the record
      // and builder classes.
      return PerformanceProto.internal_static_PageRecord_fieldAccessorTable
          .a(PageRecord.class, PageRecordBuilder.class);
    }

    /**
     * A single shared parser instance. bP returns it, and the builder's stream merge calls it.
     */
    public static final be<PageRecord> PARSER =
        new PageRecordParser();

    @Override
    public final be<PageRecord> bP() {
      return PARSER;
    }

    /**
     * Bit n marks field number n+1 as present, from 0x00000001 for battery up to 0x00020000 for
     * tagXY. For example, a record with only battery and pageName set holds 0x00000801.
     */
    private int bitField0_;
    private int battery_;
    /**
     * The has methods report presence only. A get method on an absent field returns the -1
     * default, not an error.
     */
    public final boolean hasBattery() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public final int getBattery() {
      return battery_;
    }

    private long enterTime_;
    public final boolean hasEnterTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public final long getEnterTime() {
      return enterTime_;
    }

    private long leaveTime_;
    public final boolean hasLeaveTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public final long getLeaveTime() {
      return leaveTime_;
    }

    private long beginLoadTime_;
    public final boolean hasBeginLoadTime() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public final long getBeginLoadTime() {
      return beginLoadTime_;
    }

    private long endLoadTime_;
    public final boolean hasEndLoadTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public final long getEndLoadTime() {
      return endLoadTime_;
    }

    private long operaTime_;
    public final boolean hasOperaTime() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public final long getOperaTime() {
      return operaTime_;
    }

    private double totalCPU_;
    public final boolean hasTotalCPU() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public final double getTotalCPU() {
      return totalCPU_;
    }

    private double processCPU_;
    public final boolean hasProcessCPU() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public final double getProcessCPU() {
      return processCPU_;
    }

    private double processMemory_;
    public final boolean hasProcessMemory() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public final double getProcessMemory() {
      return processMemory_;
    }

    private double freeMemory_;
    public final boolean hasFreeMemory() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public final double getFreeMemory() {
      return freeMemory_;
    }

    /**
     * Holds either the bv read from input or a String. It is volatile so that the String written
     * back by pageMarkString is visible to other threads reading the field.
     */
    private volatile Object pageMark_;
    public final boolean hasPageMark() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * Returns a stored String directly. Otherwise it converts the bv with b() and writes the
     * String back into pageMark_ only when c() returns true; in every other case each call
     * converts again.
     */
    private String pageMarkString() {
      Object pageMarkObject = pageMark_;
      if (pageMarkObject instanceof String) {
      	return (String)pageMarkObject;
      } else {
      	com.cn21.ued.a.bv pageMarkByte = (com.cn21.ued.a.bv)pageMarkObject;
      	String pageMarkString= pageMarkByte.b();
      	if (pageMarkByte.c()) {
      	  pageMark_ = pageMarkString;
      	}
      	return pageMarkString;
      }
      
    }

    private volatile Object pageName_;
    public final boolean hasPageName() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * Same lazy conversion and conditional write-back as pageMarkString, applied to pageName_.
     */
    private String pageNameString() {
      Object pageNameObject = pageName_;
      if (pageNameObject instanceof String) {
      	return (String)pageNameObject;
      } else {
      	com.cn21.ued.a.bv pageNameByte = (com.cn21.ued.a.bv)pageNameObject;
      	String pageNameString= pageNameByte.b();
      	if (pageNameByte.c()) {
      	  pageName_ = pageNameString;
      	}
      	return pageNameString;
      }
      
    }

    private volatile Object prePageMark_;
    public final boolean hasPrePageMark() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * Same lazy conversion as pageMarkString, for prePageMark_. Like most of these text accessors
     * it is private, and only equals and hashCode use it.
     */
    private String prePageMarkString() {
      Object prePageMarkObject = prePageMark_;
      if (prePageMarkObject instanceof String) {
      	return (String)prePageMarkObject;
      } else {
      	com.cn21.ued.a.bv prePageMarkByte = (com.cn21.ued.a.bv)prePageMarkObject;
      	String prePageMarkString= prePageMarkByte.b();
      	if (prePageMarkByte.c()) {
      	  prePageMark_ = prePageMarkString;
      	}
      	return prePageMarkString;
      }
      
    }

    private volatile Object prePageName_;
    public final boolean hasPrePageName() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * Lazy String form of prePageName_, with write-back only when c() returns true.
     */
    private String prePageNameString() {
      Object prePageNameObject = prePageName_;
      if (prePageNameObject instanceof String) {
      	return (String)prePageNameObject;
      } else {
      	com.cn21.ued.a.bv prePageNameByte = (com.cn21.ued.a.bv)prePageNameObject;
      	String prePageNameString= prePageNameByte.b();
      	if (prePageNameByte.c()) {
      	  prePageName_ = prePageNameString;
      	}
      	return prePageNameString;
      }
      
    }

    private volatile Object extraField_;
    public final boolean hasExtraField() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * The one text field with a public getter. It converts lazily like the private accessors and
     * returns "-" while the field is absent.
     */
    public final String getExtraField() {
      Object extraFieldObject = extraField_;
      if (extraFieldObject instanceof String) {
      	return (String)extraFieldObject;
      } else {
      	com.cn21.ued.a.bv extraFieldByte = (com.cn21.ued.a.bv)extraFieldObject;
      	String extraFieldString= extraFieldByte.b();
      	if (extraFieldByte.c()) {
      	  extraField_ = extraFieldString;
      	}
      	return extraFieldString;
      }
      
    }

    private volatile Object netType_;
    public final boolean hasNetType() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * Lazy String form of netType_, used by equals and hashCode.
     */
    private String netTypeString() {
      Object netTypeObject = netType_;
      if (netTypeObject instanceof String) {
      	return (String)netTypeObject;
      } else {
      	com.cn21.ued.a.bv netTypeByte = (com.cn21.ued.a.bv)netTypeObject;
      	String netTypeString = netTypeByte.b();
      	if (netTypeByte.c()) {
      	  netType_ = netTypeString;
      	}
      	return netTypeString;
      }
      
    }

    private volatile Object userId_;
    public final boolean hasUserId() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    /**
     * Lazy String form of userId_, used by equals and hashCode.
     */
    private String userIdString() {
      Object userIdObject = userId_;
      if (userIdObject instanceof String) {
      	return (String)userIdObject;
      } else {
      	com.cn21.ued.a.bv userIdByte = (com.cn21.ued.a.bv)userIdObject;
      	String userIdString= userIdByte.b();
      	if (userIdByte.c()) {
      	  userId_ = userIdString;
      	}
      	return userIdString;
      }
      
    }

    private volatile Object tagXY_;
    public final boolean hasTagXY() {
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    /**
     * Lazy String form of tagXY_, used by equals and hashCode.
     */
    private String tagXYString() {
      Object tagXYObject = tagXY_;
      if (tagXYObject instanceof String) {
      	return (String)tagXYObject;
      } else {
      	com.cn21.ued.a.bv tagXYByte = (com.cn21.ued.a.bv)tagXYObject;
      	String tagXYString = tagXYByte.b();
      	if (tagXYByte.c()) {
      	  tagXY_ = tagXYString;
      	}
      	return tagXYString;
      	
      }
      
    }

    /**
     * -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // There are no required fields to check, so the first call stores 1 and this method returns
      // true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final void a(bx output)
                        throws IOException {
      // Writes present fields in ascending field number, 1 through 18, so the output can be read
      // back by the reading constructor's tag switch.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.b(1, battery_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.a(2, enterTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.a(3, leaveTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.a(4, beginLoadTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.a(5, endLoadTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.a(6, operaTime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.a(7, totalCPU_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.a(8, processCPU_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.a(9, processMemory_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.a(10, freeMemory_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        // The text fields are passed as Object, so the same call covers a value held as bv or as
        // String.
        a(output, 11, pageMark_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        a(output, 12, pageName_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        a(output, 13, prePageMark_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        a(output, 14, prePageName_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        a(output, 15, extraField_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        a(output, 16, netType_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        a(output, 17, userId_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        a(output, 18, tagXY_);
      }
      // Whatever was collected into po during parsing is written after the known fields.
      po.a(output);
    }

    @Override
    public final int bL() {
      // A value other than -1 in jr is a size computed earlier and is returned without
      // recomputing.
      int size = jr;
      if (size != -1) return size;

      size = 0;
      // Each branch must match the corresponding write in a(bx): a field added to or removed from
      // one method must be changed in the other, or the computed size will not match the bytes
      // written.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += bx
          .e(1, battery_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += bx
          .d(2, enterTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += bx
          .d(3, leaveTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += bx
          .d(4, beginLoadTime_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += bx
          .d(5, endLoadTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += bx
          .d(6, operaTime_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += bx
          .b(7, totalCPU_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += bx
          .b(8, processCPU_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += bx
          .b(9, processMemory_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += bx
          .b(10, freeMemory_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += a(11, pageMark_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += a(12, pageName_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += a(13, prePageMark_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += a(14, prePageName_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += a(15, extraField_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += a(16, netType_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += a(17, userId_);
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += a(18, tagXY_);
      }
      // Adds the size of po before storing the total in jr.
      size += po.bL();
      jr = size;
      return size;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PageRecord)) {
        // A non-PageRecord argument is passed to the superclass comparison instead of returning
        // false.
        return super.equals(obj);
      }
      PageRecord other = (PageRecord) obj;

      boolean result = true;
      // Presence must match first. Values are compared only when present, so two records that both
      // lack battery are equal whatever battery_ holds.
      result = result && (hasBattery() == other.hasBattery());
      if (hasBattery()) {
        result = result && (battery_ == other.battery_);
      }
      result = result && (hasEnterTime() == other.hasEnterTime());
      if (hasEnterTime()) {
        result = result && (enterTime_ == other.enterTime_);
      }
      result = result && (hasLeaveTime() == other.hasLeaveTime());
      if (hasLeaveTime()) {
        result = result && (leaveTime_ == other.leaveTime_);
      }
      result = result && (hasBeginLoadTime() == other.hasBeginLoadTime());
      if (hasBeginLoadTime()) {
        result = result && (beginLoadTime_ == other.beginLoadTime_);
      }
      result = result && (hasEndLoadTime() == other.hasEndLoadTime());
      if (hasEndLoadTime()) {
        result = result && (endLoadTime_ == other.endLoadTime_);
      }
      result = result && (hasOperaTime() == other.hasOperaTime());
      if (hasOperaTime()) {
        result = result && (operaTime_ == other.operaTime_);
      }
      result = result && (hasTotalCPU() == other.hasTotalCPU());
      if (hasTotalCPU()) {
        // Doubles are compared by bit pattern, so NaN equals NaN but 0.0 and -0.0 differ. hashCode
        // uses the same bits, which keeps the two methods consistent.
        result = result && (Double.doubleToLongBits(totalCPU_)
            == Double.doubleToLongBits(other.totalCPU_));
      }
      result = result && (hasProcessCPU() == other.hasProcessCPU());
      if (hasProcessCPU()) {
        result = result && (Double.doubleToLongBits(processCPU_)
            == Double.doubleToLongBits(other.processCPU_));
      }
      result = result && (hasProcessMemory() == other.hasProcessMemory());
      if (hasProcessMemory()) {
        result = result && (Double.doubleToLongBits(processMemory_)
            == Double.doubleToLongBits(other.processMemory_));
      }
      result = result && (hasFreeMemory() == other.hasFreeMemory());
      if (hasFreeMemory()) {
        result = result && (Double.doubleToLongBits(freeMemory_)
            == Double.doubleToLongBits(other.freeMemory_));
      }
      result = result && (hasPageMark() == other.hasPageMark());
      if (hasPageMark()) {
        // Text is compared after conversion, so a value held as bv and the same text held as
        // String compare equal.
        result = result && pageMarkString().equals(other.pageMarkString());
      }
      result = result && (hasPageName() == other.hasPageName());
      if (hasPageName()) {
        result = result && pageNameString().equals(other.pageNameString());
      }
      result = result && (hasPrePageMark() == other.hasPrePageMark());
      if (hasPrePageMark()) {
        result = result && prePageMarkString().equals(other.prePageMarkString());
      }
      result = result && (hasPrePageName() == other.hasPrePageName());
      if (hasPrePageName()) {
        result = result && prePageNameString().equals(other.prePageNameString());
      }
      result = result && (hasExtraField() == other.hasExtraField());
      if (hasExtraField()) {
        result = result && getExtraField().equals(other.getExtraField());
      }
      result = result && (hasNetType() == other.hasNetType());
      if (hasNetType()) {
        result = result && netTypeString().equals(other.netTypeString());
      }
      result = result && (hasUserId() == other.hasUserId());
      if (hasUserId()) {
        result = result && userIdString().equals(other.userIdString());
      }
      result = result && (hasTagXY() == other.hasTagXY());
      if (hasTagXY()) {
        result = result && tagXYString().equals(other.tagXYString());
      }
      result = result && po.equals(other.po);
      return result;
    }

    @Override
    public final int hashCode() {
      // A nonzero js is a hash computed earlier. A hash that happens to come out as 0 is
      // recomputed on each call.
      if (js != 0) {
        return js;
      }
      // The descriptor's hash seeds the value, then each present field mixes in (hash*37 +
      // fieldNumber)*53 + valueHash. For a seed h and battery 50 this gives (h*37+1)*53+50, so
      // equal values in different fields still change the hash differently. Overflow wraps
      // silently in int arithmetic.
      int hash = PerformanceProto.internal_static_PageRecord_descriptor.hashCode() + 779;
      if (hasBattery()) {
        hash = (hash * 37 + 1) * 53 + battery_;
      }
      if (hasEnterTime()) {
        // Long values, and doubles through their bit pattern, are reduced to int by
        // com.cn21.ued.a.y.a before mixing.
        hash = (hash * 37 + 2) * 53 + com.cn21.ued.a.y.a(enterTime_);
      }
      if (hasLeaveTime()) {
        hash = (hash * 37 + 3) * 53 + com.cn21.ued.a.y.a(leaveTime_);
      }
      if (hasBeginLoadTime()) {
        hash = (hash * 37 + 4) * 53 + com.cn21.ued.a.y.a(beginLoadTime_);
      }
      if (hasEndLoadTime()) {
        hash = (hash * 37 + 5) * 53 + com.cn21.ued.a.y.a(endLoadTime_);
      }
      if (hasOperaTime()) {
        hash = (hash * 37 + 6) * 53 + com.cn21.ued.a.y.a(operaTime_);
      }
      if (hasTotalCPU()) {
        hash = (hash * 37 + 7) * 53 + com.cn21.ued.a.y.a(Double.doubleToLongBits(totalCPU_));
      }
      if (hasProcessCPU()) {
        hash = (hash * 37 + 8) * 53 + com.cn21.ued.a.y.a(Double.doubleToLongBits(processCPU_));
      }
      if (hasProcessMemory()) {
        hash = (hash * 37 + 9) * 53 + com.cn21.ued.a.y.a(Double.doubleToLongBits(processMemory_));
      }
      if (hasFreeMemory()) {
        hash = (hash * 37 + 10) * 53 + com.cn21.ued.a.y.a(Double.doubleToLongBits(freeMemory_));
      }
      if (hasPageMark()) {
        hash = (hash * 37 + 11) * 53 + pageMarkString().hashCode();
      }
      if (hasPageName()) {
        hash = (hash * 37 + 12) * 53 + pageNameString().hashCode();
      }
      if (hasPrePageMark()) {
        hash = (hash * 37 + 13) * 53 + prePageMarkString().hashCode();
      }
      if (hasPrePageName()) {
        hash = (hash * 37 + 14) * 53 + prePageNameString().hashCode();
      }
      if (hasExtraField()) {
        hash = (hash * 37 + 15) * 53 + getExtraField().hashCode();
      }
      if (hasNetType()) {
        hash = (hash * 37 + 16) * 53 + netTypeString().hashCode();
      }
      if (hasUserId()) {
        hash = (hash * 37 + 17) * 53 + userIdString().hashCode();
      }
      if (hasTagXY()) {
        hash = (hash * 37 + 18) * 53 + tagXYString().hashCode();
      }
      // po is mixed in last, with multiplier 29 instead of the per-field pattern.
      hash = hash * 29 + po.hashCode();
      js = hash;
      return hash;
    }

    private static final PageRecord defaultInstance;

    public static PageRecord getDefaultInstance() {

        return defaultInstance;
    }

    static
    {
        // Built with the no-argument constructor, so every field holds -1 or "-" and bitField0_ is
        // 0.
        defaultInstance = new PageRecord();
    }

    @Override
    protected final ax.a_2 a(aa.b_2 builderParent) {
      // Creates a builder tied to builderParent, unlike toBuilder, which creates a detached one.
      return new PageRecordBuilder(builderParent);
    }
    @Override
    public final ay.a_2 bQ() {
      return toBuilder();
    }
    @Override
    public final ax.a_2 bR() {
      return toBuilder();
    }
    @Override
    public final ax.a_2 bS() {
      // Starts from the default instance, so the builder comes back empty, without this record's
      // values.
      return defaultInstance.toBuilder();
    }
    @Override
    public final ay bT() {
      return defaultInstance;
    }
    @Override
    public final ax bU() {
      return defaultInstance;
    }
    /**
     * An empty builder: every field is at its default and no presence bits are set.
     */
    public static PageRecordBuilder newBuilder() { return defaultInstance.toBuilder(); }
    public static PageRecordBuilder newBuilder(PageRecord prototype) {
      // Copies only the fields present in prototype onto an empty builder.
      return defaultInstance.toBuilder().mergeFromRecord(prototype);
    }
    /**
     * Skips the merge for the default instance, which has nothing present to copy.
     */
    private PageRecordBuilder toBuilder() { return this == getDefaultInstance()
      ? new PageRecordBuilder() : new PageRecordBuilder().mergeFromRecord(this); }
    /**
     * Keeps its own copy of every field plus a presence mask laid out like the record's, and
     * starts with the same -1 and "-" defaults.
     */
    public static final class PageRecordBuilder extends
      com.cn21.ued.a.w.a_2
      implements ba {
      private PageRecordBuilder() {  }
      
      private PageRecordBuilder(aa.b_2 parent) { super(parent);  }
      
      /**
       * Copies every value, present or not, so absent fields carry their defaults across. Presence
       * bits are copied one by one into a fresh mask. Text fields are copied as the raw Object, so
       * a record may hold a String from a setter or a bv taken over from a parsed record.
       */
      private PageRecord buildPartial() {
        PageRecord result = new PageRecord(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.battery_ = battery_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.enterTime_ = enterTime_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.leaveTime_ = leaveTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.beginLoadTime_ = beginLoadTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.endLoadTime_ = endLoadTime_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.operaTime_ = operaTime_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.totalCPU_ = totalCPU_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.processCPU_ = processCPU_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.processMemory_ = processMemory_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.freeMemory_ = freeMemory_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.pageMark_ = pageMark_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.pageName_ = pageName_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.prePageMark_ = prePageMark_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.prePageName_ = prePageName_;
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.extraField_ = extraField_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.netType_ = netType_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.userId_ = userId_;
        if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
          to_bitField0_ |= 0x00020000;
        }
        result.tagXY_ = tagXY_;
        result.bitField0_ = to_bitField0_;
        or();
        return result;
      }
      
      private PageRecordBuilder setField(
          com.cn21.ued.a.m.f field,
          Object value) {
        // Delegates to super.d and narrows the result to this builder type. The three wrappers
        // below follow the same pattern.
        return (PageRecordBuilder) super.d(field, value);
      }
      private PageRecordBuilder addRepeatedField(
          com.cn21.ued.a.m.f field,
          Object value) {
        return (PageRecordBuilder) super.f(field, value);
      }
      private PageRecordBuilder setUnknownFields(ac unknownFields) {
        return (PageRecordBuilder) super.d(unknownFields);
      }
      private PageRecordBuilder mergeUnknownFields(ac unknownFields) {
        return (PageRecordBuilder) super.e(unknownFields);
      }
      
      @Override
      public final com.cn21.ued.a.m.a_2
      bW() {
        // Returns the descriptor that the static block sets up.
        return PerformanceProto.internal_static_PageRecord_descriptor;
      }
      
      @Override
      protected final com.cn21.ued.a.w.d
          aH() {
        return PerformanceProto.internal_static_PageRecord_fieldAccessorTable
            .a(PageRecord.class, PageRecordBuilder.class);
      }
      
      private PageRecordBuilder mergeFrom(ax other) {
        // Merges a PageRecord through the typed path. Any other message goes to super.c.
        if (other instanceof PageRecord) {
          return mergeFromRecord((PageRecord)other);
        } else {
          super.c(other);
          return this;
        }
      }
      
      public final PageRecordBuilder mergeFromRecord(PageRecord other) {
        // The default instance has no present fields, so merging it would change nothing.
        if (other == PageRecord.getDefaultInstance()) return this;
        // Only fields present in other overwrite the builder. For example, a builder holding
        // battery 80 keeps 80 when other lacks battery.
        if (other.hasBattery()) {
          setBattery(other.getBattery());
        }
        if (other.hasEnterTime()) {
          setEnterTime(other.getEnterTime());
        }
        if (other.hasLeaveTime()) {
          setLeaveTime(other.getLeaveTime());
        }
        if (other.hasBeginLoadTime()) {
          setBeginLoadTime(other.getBeginLoadTime());
        }
        if (other.hasEndLoadTime()) {
          setEndLoadTime(other.getEndLoadTime());
        }
        if (other.hasOperaTime()) {
          setOperaTime(other.getOperaTime());
        }
        if (other.hasTotalCPU()) {
          setTotalCPU(other.getTotalCPU());
        }
        if (other.hasProcessCPU()) {
          setProcessCPU(other.getProcessCPU());
        }
        if (other.hasProcessMemory()) {
          setProcessMemory(other.getProcessMemory());
        }
        if (other.hasFreeMemory()) {
          setFreeMemory(other.getFreeMemory());
        }
        if (other.hasPageMark()) {
          // Text fields are copied as the raw Object, bv or String, with the bit set directly.
          // This skips the setters' null check, which would reject nothing here since a present
          // text field came from a setter or from the parser.
          bitField0_ |= 0x00000400;
          pageMark_ = other.pageMark_;
          onChanged();
        }
        if (other.hasPageName()) {
          bitField0_ |= 0x00000800;
          pageName_ = other.pageName_;
          onChanged();
        }
        if (other.hasPrePageMark()) {
          bitField0_ |= 0x00001000;
          prePageMark_ = other.prePageMark_;
          onChanged();
        }
        if (other.hasPrePageName()) {
          bitField0_ |= 0x00002000;
          prePageName_ = other.prePageName_;
          onChanged();
        }
        if (other.hasExtraField()) {
          bitField0_ |= 0x00004000;
          extraField_ = other.extraField_;
          onChanged();
        }
        if (other.hasNetType()) {
          bitField0_ |= 0x00008000;
          netType_ = other.netType_;
          onChanged();
        }
        if (other.hasUserId()) {
          bitField0_ |= 0x00010000;
          userId_ = other.userId_;
          onChanged();
        }
        if (other.hasTagXY()) {
          bitField0_ |= 0x00020000;
          tagXY_ = other.tagXY_;
          onChanged();
        }
        // po from other is merged, not replaced, and one final onChanged follows the per-field
        // calls.
        this.mergeUnknownFields(other.po);
        onChanged();
        return this;
      }
      
      @Override
      public final boolean isInitialized() {
        // With no required fields, the builder also always reports itself initialized.
        return true;
      }
      
      private PageRecordBuilder mergeFrom(
          bw input,
          com.cn21.ued.a.t extensionRegistry)
          throws IOException {
        PageRecord parsedMessage = null;
        try {
          // Decodes a whole record from input through the shared parser before anything is merged.
          parsedMessage = PARSER.a(input, extensionRegistry);
        } catch (com.cn21.ued.a.z e) {
          // On a parse error the partly read record is recovered from e.a(). The finally block
          // merges it before e.b() propagates, so fields decoded before the error still reach the
          // builder.
          parsedMessage = (PageRecord) e.a();
          throw e.b();
        } finally {
          // parsedMessage stays null when an IOException other than com.cn21.ued.a.z escapes the
          // parser, and nothing is merged then.
          if (parsedMessage != null) {
            mergeFromRecord(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the record's bitField0_. buildPartial relies on that when it copies
       * bits one for one.
       */
      private int bitField0_;
      
      private int battery_ = -1;
      /**
       * Marks the field present even when the value equals the default, so setBattery(-1) still
       * makes battery get written and take part in equals.
       */
      public final PageRecordBuilder setBattery(int value) {
        bitField0_ |= 0x00000001;
        battery_ = value;
        onChanged();
        return this;
      }
      
      private long enterTime_ = -1L;
      public final PageRecordBuilder setEnterTime(long value) {
        bitField0_ |= 0x00000002;
        enterTime_ = value;
        onChanged();
        return this;
      }
      
      private long leaveTime_ = -1L;
      public final PageRecordBuilder setLeaveTime(long value) {
        bitField0_ |= 0x00000004;
        leaveTime_ = value;
        onChanged();
        return this;
      }
      
      private long beginLoadTime_ = -1L;
      public final PageRecordBuilder setBeginLoadTime(long value) {
        bitField0_ |= 0x00000008;
        beginLoadTime_ = value;
        onChanged();
        return this;
      }
      
      private long endLoadTime_ = -1L;
      public final PageRecordBuilder setEndLoadTime(long value) {
        bitField0_ |= 0x00000010;
        endLoadTime_ = value;
        onChanged();
        return this;
      }
      
      private long operaTime_ = -1L;
      public final PageRecordBuilder setOperaTime(long value) {
        bitField0_ |= 0x00000020;
        operaTime_ = value;
        onChanged();
        return this;
      }
      
      private double totalCPU_ = -1D;
      public final PageRecordBuilder setTotalCPU(double value) {
        bitField0_ |= 0x00000040;
        totalCPU_ = value;
        onChanged();
        return this;
      }
      
      private double processCPU_ = -1D;
      public final PageRecordBuilder setProcessCPU(double value) {
        bitField0_ |= 0x00000080;
        processCPU_ = value;
        onChanged();
        return this;
      }
      
      private double processMemory_ = -1D;
      public final PageRecordBuilder setProcessMemory(double value) {
        bitField0_ |= 0x00000100;
        processMemory_ = value;
        onChanged();
        return this;
      }
      
      private double freeMemory_ = -1D;
      public final PageRecordBuilder setFreeMemory(double value) {
        bitField0_ |= 0x00000200;
        freeMemory_ = value;
        onChanged();
        return this;
      }
      
      private Object pageMark_ = "-";
      public final PageRecordBuilder setPageMark(String value) {
        // A null is rejected before the bit or the value changes, so a failed call leaves the
        // builder as it was.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000400;
        pageMark_ = value;
        onChanged();
        return this;
      }
      
      private Object pageName_ = "-";
      public final PageRecordBuilder setPageName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000800;
        pageName_ = value;
        onChanged();
        return this;
      }
      
      private Object prePageMark_ = "-";
      public final PageRecordBuilder setPrePageMark(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00001000;
        prePageMark_ = value;
        onChanged();
        return this;
      }
      
      private Object prePageName_ = "-";
      public final PageRecordBuilder setPrePageName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        prePageName_ = value;
        onChanged();
        return this;
      }
      
      private Object extraField_ = "-";
      public final PageRecordBuilder setExtraField(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00004000;
        extraField_ = value;
        onChanged();
        return this;
      }
      
      private Object netType_ = "-";
      public final PageRecordBuilder setNetType(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00008000;
        netType_ = value;
        onChanged();
        return this;
      }
      
      private Object userId_ = "-";
      public final PageRecordBuilder setUserId(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        userId_ = value;
        onChanged();
        return this;
      }
      
      private Object tagXY_ = "-";
      public final PageRecordBuilder setTagXY(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00020000;
        tagXY_ = value;
        onChanged();
        return this;
      }

      /**
       * Builds the record and checks it. When the record reports it is not initialized, the result
       * of p(result) is thrown instead.
       */
      public final PageRecord build() {
        PageRecord result = buildPartial();
        if (!result.isInitialized()) {
          throw p(result);
        }
        return result;
      }
      
      @Override
      public final ay bT() {
        return PageRecord.getDefaultInstance();
      }
      @Override
      public final ax bU() {
        return PageRecord.getDefaultInstance();
      }
      
      /**
       * These overrides only bridge the superclass method names to the typed methods above, which
       * keeps all merge logic in mergeFrom and mergeFromRecord.
       */
      @Override
      public final ax.a_2 b(ax other) {
        return mergeFrom(other);
      }
      @Override
      public final aa.a_2 c(ax other) {
        return mergeFrom(other);
      }
      @Override
      public final com.cn21.ued.a.w.a_2 bZ() {
        // Narrows the superclass result to this builder type.
        return (PageRecordBuilder) super.bZ();
      }
      @Override
      public final ay ca() {
        // Both ca and cb go through build and its check, while cc below returns buildPartial
        // unchecked.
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
      @Override
      public final ay.a_2 c(
          bw input,
          com.cn21.ued.a.t extensionRegistry)
          throws IOException {
        // Both stream overrides merge through the private mergeFrom, which also covers partial
        // results on failure.
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public final aa.a_2 d(
          bw input,
          com.cn21.ued.a.t extensionRegistry)
          throws IOException {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public final ax.a_2 c(com.cn21.ued.a.m.f field, Object value) {
        // Field-level reflective sets and repeated-field adds are routed to the superclass through
        // the private wrappers.
        return setField(field, value);
      }
      @Override
      public final com.cn21.ued.a.w.a_2 d(
          com.cn21.ued.a.m.f field,
          Object value) {
        return setField(field, value);
      }
      @Override
      public final ax.a_2 e(
          com.cn21.ued.a.m.f field,
          Object value) {
        return addRepeatedField(field, value);
      }
      @Override
      public final com.cn21.ued.a.w.a_2 f(
          com.cn21.ued.a.m.f field,
          Object value) {
        return addRepeatedField(field, value);
      }
      @Override
      public final ax.a_2 c(ac unknownFields) {
        // c and d replace the builder's unknown fields, while e merges them.
        return setUnknownFields(unknownFields);
      }
      @Override
      public final com.cn21.ued.a.w.a_2 d(
          ac unknownFields) {
        return setUnknownFields(unknownFields);
      }
      @Override
      public final com.cn21.ued.a.w.a_2 e(
          ac unknownFields) {
        return mergeUnknownFields(unknownFields);
      }
    }
  }

  /**
   * Package-visible. It is read right after the builder call below, so it must already be non-null
   * at that point or this static block throws.
   */
  static com.cn21.ued.a.m.g fileDescriptor;
  private static final com.cn21.ued.a.m.a_2
    internal_static_PageRecord_descriptor;
  private static final com.cn21.ued.a.w.d
    internal_static_PageRecord_fieldAccessorTable;
  static {
    String[] descriptorData = { "",
      "" };
    PerformanceProtoDescriptorAssigner assigner = new PerformanceProtoDescriptorAssigner();
    // Passed an empty dependency array and the assigner.
    com.cn21.ued.a.m.g.a(descriptorData, new com.cn21.ued.a.m.g[0], assigner);
    // Takes the first message type in the file as the PageRecord descriptor. hashCode and the
    // builder's bW both depend on it.
    internal_static_PageRecord_descriptor =
        fileDescriptor.g().get(0);
    // The names follow field numbers 1 through 18 in order, each written as the capitalized field
    // name. Adding, removing or reordering a field means updating this list to match the
    // descriptor.
    internal_static_PageRecord_fieldAccessorTable = new
      com.cn21.ued.a.w.d(
        internal_static_PageRecord_descriptor,
        new String[] {
                "Battery",
                "EnterTime",
                "LeaveTime",
                "BeginLoadTime",
                "EndLoadTime",
                "OperaTime",
                "TotalCPU",
                "ProcessCPU",
                "ProcessMemory",
                "FreeMemory",
                "PageMark",
                "PageName",
                "PrePageMark",
                "PrePageName",
                "ExtraField",
                "NetType",
                "UserId",
                "TagXY",
        });
  }

  /**
   * Returns the file descriptor of this proto file.
   *
   * @return the file descriptor.
   */
  public static com.cn21.ued.a.m.g getFileDescriptor() {
    // The static block assigns this before any caller can reach this method, so callers get the
    // value set during class loading.
    return fileDescriptor;
  }
}
