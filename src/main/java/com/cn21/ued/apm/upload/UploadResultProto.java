/*
 * Defines the UploadResult message with six fields, the ints code, type and uploadStrategy and the
 * strings msg, detail and key, each with a presence bit in bitField0. A static block builds the
 * file descriptor through DescriptorAssigner, then takes its first message type and a field
 * accessor table from it. Instances come from the parsing constructor, reached through
 * UploadResultParser as PARSER, or from Builder.buildPartial. Builder gathers values and presence
 * bits by merging other messages or parsed input and copies them into a new UploadResult. String
 * fields may hold the raw value read from input until a getter converts it.
 */
package com.cn21.ued.apm.upload;

import com.cn21.ued.a.aa;
import com.cn21.ued.a.ac;
import com.cn21.ued.a.ax;
import com.cn21.ued.a.ay;
import com.cn21.ued.a.ba;
import com.cn21.ued.a.be;
import com.cn21.ued.a.bv;
import com.cn21.ued.a.bw;
import com.cn21.ued.a.bx;
import com.cn21.ued.a.m;
import com.cn21.ued.a.t;
import com.cn21.ued.a.w;
import com.cn21.ued.a.z;

import java.io.IOException;
import java.io.InputStream;

public final class UploadResultProto
{
  /**
   * Set only by DescriptorAssigner.b during the static block below; it must be non-null before the
   * next statement reads descriptor from it.
   */
  static m.g fileDescriptor;
  private static final m.a_2 descriptor;
  /**
   * Pairs the six field names, in field-number order 1 to 6, with accessors; aH in both
   * UploadResult and Builder binds it to those two classes.
   */
  private static final w.d fieldAccessorTable;

  static
  {
    String[] descriptorData = { "" };
    DescriptorAssigner assigner = new DescriptorAssigner();
    // The assigner's callback stores the built descriptor into fileDescriptor, which the next
    // statement dereferences, so this call must come first.
    m.g.a(descriptorData, new m.g[0], assigner);

    descriptor = (m.a_2)fileDescriptor.g().get(0);
    fieldAccessorTable = new w.d(descriptor, new String[] { "Code", "Msg", "Type", "Detail", "UploadStrategy", "Key" });
  }

  public static final class UploadResult extends w
    implements ba
  {
    private static final UploadResult defaultInstance;
    public static final be<UploadResult> PARSER;
    /**
     * Presence bits: 1 code, 2 msg, 4 type, 8 detail, 16 uploadStrategy, 32 key; the has methods,
     * a(bx), bL, equals, hashCode and Builder all use these same bits.
     */
    private int bitField0;
    private int code;
    /**
     * Holds either a String or the raw bv value read by the parser; getMsg converts it on demand,
     * and volatile makes a String stored by one thread visible to others.
     */
    private volatile Object msg;
    private int type;
    private volatile Object detail;
    private int uploadStrategy;
    private volatile Object key;
    /**
     * -1 means not yet checked and 1 means initialized; this class assigns no other value.
     */
    private byte memoizedIsInitialized;

    // Field builders are never forced for this message.
    static boolean alwaysUseFieldBuilders()
    {
      return false;
    }

    /**
     * Entry point for Builder.buildPartial; the byte argument is unused and only selects this
     * overload.
     */
    UploadResult(w.a_2 builder, byte unused)
    {
      this(builder);
    }

    /**
     * Leaves the fields at Java defaults; buildPartial assigns every field and bitField0 right
     * after this returns.
     */
    private UploadResult(w.a_2<?> builder)
    {
      super(builder);

      this.memoizedIsInitialized = -1;
    }

    /**
     * Used only for the default instance and as the first step of parsing, so fields absent from
     * the input keep these defaults: code and type -1, uploadStrategy 0.
     */
    private UploadResult() {
      this.memoizedIsInitialized = -1;
      this.code = -1;
      this.msg = "";
      this.type = -1;
      this.detail = "";
      this.uploadStrategy = 0;
      this.key = "";
    }

    public final ac aG()
    {
      return this.po;
    }

    /**
     * Called by UploadResultParser.a; the byte argument is unused.
     */
    UploadResult(bw input, t extensionRegistry, byte unused)
      throws z
    {
      this(input, extensionRegistry);
    }

    private UploadResult(bw input, t extensionRegistry)
      throws z
    {
      // Start from the defaults so fields that never appear in the input keep them.
      this();

      ac.a_2 unknownFields = ac.a();
      int i = 0;
      try
      {
        // i becomes 1 to stop the loop, either on tag 0 or when the handler for an unlisted tag
        // returns false.
        while (i == 0) {
          int j = input.a();
          // Each case is the field number times 8 plus a low type value, e.g. 18 = 2*8+2 for msg
          // and 40 = 5*8+0 for uploadStrategy; the numbers match those a(bx) writes.
          switch (j)
          {
          case 0:
            i = 1;
            break;
          default:
            // Unlisted tags go to the inherited handler with unknownFields; if it returns false,
            // parsing stops and keeps what was read so far.
            if (a(input, unknownFields, extensionRegistry, j)) break;
            i = 1;
            break;
          case 8:
            // The bit is set before the read, so if input.f() throws, hasCode is already true
            // while code still holds -1.
            this.bitField0 |= 1;
            this.code = input.f();
            break;
          case 18:
            // Stored as read, not as a String; getMsg converts it on first access.
            bv msgBytes = input.l();
            this.bitField0 |= 2;
            this.msg = msgBytes;
            break;
          case 24:
            this.bitField0 |= 4;
            this.type = input.f();
            break;
          case 34:
            bv detailBytes = input.l();
            this.bitField0 |= 8;
            this.detail = detailBytes;
            break;
          case 40:
            this.bitField0 |= 16;
            this.uploadStrategy = input.f();
            break;
          case 50:
            bv keyBytes = input.l();
            this.bitField0 |= 32;
            this.key = keyBytes;
          }

        }

      }
      catch (z e)
      {
        // Hands this partly filled message to e.a; Builder.mergeFrom(bw, t) later casts e.a() back
        // to UploadResult and merges it.
        throw e.a(this);
      } catch (IOException e) {
        // Other IOExceptions are wrapped in z and given this message too, so callers deal with one
        // exception type.
        throw new z(e).a(this);
      } finally {
        // Runs on success and failure alike, so po is set from the unknown fields gathered so far
        // before op() runs.
        this.po = unknownFields.a();
        op();
      }
    }

    protected final w.d aH()
    {
      return UploadResultProto.fieldAccessorTable.a(UploadResult.class, Builder.class);
    }

    public final boolean hasCode() {
      return (this.bitField0 & 0x1) == 1;
    }

    public final int getCode() { return this.code; }

    public final boolean hasMsg() {
      return (this.bitField0 & 0x2) == 2;
    }

    /**
     * Returns a stored String, or converts the raw value with bytes.b(); the String replaces the
     * raw value only when bytes.c() is true, otherwise each call converts again.
     */
    public final String getMsg() {
      Object value = this.msg;
      String str;
      if ((value instanceof String)) {
        str = (String)value;
      } else {
        bv bytes = (bv)value;
        str = bytes.b();
        if (bytes.c())
          this.msg = str;
      }
      return str;
    }

    public final boolean hasType() {
      return (this.bitField0 & 0x4) == 4;
    }

    public final int getType() { return this.type; }

    public final boolean hasDetail() {
      return (this.bitField0 & 0x8) == 8;
    }

    /**
     * Same on-demand conversion and caching rule as getMsg, for detail.
     */
    public final String getDetail() {
      Object value = this.detail;
      String str;
      if ((value instanceof String)) {
        str = (String)value;
      } else {
        bv bytes = (bv)value;
        str = bytes.b();
        if (bytes.c())
          this.detail = str;
      }
      return str;
    }

    public final boolean hasUploadStrategy() {
      return (this.bitField0 & 0x10) == 16;
    }

    public final int getUploadStrategy() { return this.uploadStrategy; }

    public final boolean hasKey() {
      return (this.bitField0 & 0x20) == 32;
    }

    /**
     * Same on-demand conversion and caching rule as getMsg, for key.
     */
    public final String getKey() {
      Object value = this.key;
      String str;
      if ((value instanceof String)) {
        str = (String)value;
      } else {
        bv bytes = (bv)value;
        str = bytes.b();
        if (bytes.c())
          this.key = str;
      }
      return str;
    }

    /**
     * memoizedIsInitialized starts at -1 and is set to 1 here; nothing in this class sets it to 0,
     * so every call returns true.
     */
    public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if (b == 1) return true;
      if (b == 0) return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes each set field under its number, 1 to 6 in ascending order, then po; string fields go
     * through the inherited a(output, n, value) with whatever String or raw value they hold.
     */
    public final void a(bx output) throws IOException {
      if ((this.bitField0 & 0x1) == 1) {
        output.b(1, this.code);
      }
      if ((this.bitField0 & 0x2) == 2) {
        a(output, 2, this.msg);
      }
      if ((this.bitField0 & 0x4) == 4) {
        output.b(3, this.type);
      }
      if ((this.bitField0 & 0x8) == 8) {
        a(output, 4, this.detail);
      }
      if ((this.bitField0 & 0x10) == 16) {
        output.b(5, this.uploadStrategy);
      }
      if ((this.bitField0 & 0x20) == 32) {
        a(output, 6, this.key);
      }
      this.po.a(output);
    }

    /**
     * Returns jr unless it is -1; otherwise adds one term per set field, using the same bits and
     * field numbers as a(bx), plus po.bL(), and stores the sum in jr, so a change to a(bx) must be
     * mirrored here.
     */
    public final int bL() {
      int i = this.jr;
      if (i != -1) return i;

      i = 0;
      if ((this.bitField0 & 0x1) == 1) {
        i += bx.e(1, this.code);
      }
      if ((this.bitField0 & 0x2) == 2) {
        i += a(2, this.msg);
      }
      if ((this.bitField0 & 0x4) == 4) {
        i += bx.e(3, this.type);
      }
      if ((this.bitField0 & 0x8) == 8) {
        i += a(4, this.detail);
      }
      if ((this.bitField0 & 0x10) == 16) {
        i += bx.e(5, this.uploadStrategy);
      }
      if ((this.bitField0 & 0x20) == 32) {
        i += a(6, this.key);
      }
      i += this.po.bL();
      this.jr = i;
      return i;
    }

    /**
     * Presence bits are compared first and values only for fields set on this side, so two unset
     * fields match whatever they store; strings are compared after getter conversion, and
     * non-UploadResult objects go to super.equals.
     */
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof UploadResult)) {
        return super.equals(obj);
      }
      UploadResult other = (UploadResult)obj;
      boolean result = hasCode() == other.hasCode();
      if (hasCode()) {
        result = result && this.code == other.code;
      }
      result = result && hasMsg() == other.hasMsg();
      if (hasMsg()) {
        result = result && getMsg().equals(other.getMsg());
      }
      result = result && hasType() == other.hasType();
      if (hasType()) {
        result = result && this.type == other.type;
      }
      result = result && hasDetail() == other.hasDetail();
      if (hasDetail()) {
        result = result && getDetail().equals(other.getDetail());
      }
      result = result && hasUploadStrategy() == other.hasUploadStrategy();
      if (hasUploadStrategy()) {
        result = result && this.uploadStrategy == other.uploadStrategy;
      }
      result = result && hasKey() == other.hasKey();
      if (hasKey()) {
        result = result && getKey().equals(other.getKey());
      }
      result = result && this.po.equals(other.po);
      return result;
    }

    /**
     * js of 0 means not yet computed. Starting from h = descriptor hash + 779, a message with only
     * code = 7 set gives (h*37+1)*53+7, then po enters as *29 + po.hashCode(); a total of exactly
     * 0 is recomputed on each call.
     */
    public final int hashCode() {
      if (this.js != 0) {
        return this.js;
      }
      int hash = UploadResultProto.descriptor.hashCode() + 779;
      if (hasCode()) {
        hash = (hash * 37 + 1) * 53 + this.code;
      }
      if (hasMsg()) {
        hash = (hash * 37 + 2) * 53 + getMsg().hashCode();
      }
      if (hasType()) {
        hash = (hash * 37 + 3) * 53 + this.type;
      }
      if (hasDetail()) {
        hash = (hash * 37 + 4) * 53 + getDetail().hashCode();
      }
      if (hasUploadStrategy()) {
        hash = (hash * 37 + 5) * 53 + this.uploadStrategy;
      }
      if (hasKey()) {
        hash = (hash * 37 + 6) * 53 + getKey().hashCode();
      }
      hash = hash * 29 + this.po.hashCode();
      this.js = hash;
      return hash;
    }

    /**
     * Reads a whole message from the stream with PARSER through the inherited w.a.
     */
    public static UploadResult parseFrom(InputStream stream) throws IOException {
      return w.a(PARSER, stream);
    }

    /**
     * Creates a Builder tied to the given parent rather than a standalone one.
     */
    protected final ax.a_2 a(aa.b_2 parent)
    {
      Builder builder = new Builder(parent, (byte) 0);
      return builder;
    }

    public final ay.a_2 bQ() {
      return toBuilder();
    }

    public final ax.a_2 bR() {
      return toBuilder();
    }

    /**
     * Yields an empty Builder, because toBuilder skips merging for the default instance.
     */
    public final ax.a_2 bS() {
      return defaultInstance.toBuilder();
    }

    public final ay bT() {
      return defaultInstance;
    }

    public final ax bU() {
      return defaultInstance;
    }

    /**
     * The default instance has bitField0 0, so a fresh Builder is enough; any other message has
     * its set fields and po merged into the new Builder.
     */
    private Builder toBuilder() {
      return this == defaultInstance ? new Builder((byte) 0) : new Builder((byte) 0).mergeFrom(this);
    }

    public static UploadResult getDefaultInstance() {
      return defaultInstance;
    }

    public final be<UploadResult> bP() {
      return PARSER;
    }

    /**
     * defaultInstance is built before PARSER, and both exist before any static method of
     * UploadResult can run.
     */
    static
    {
      defaultInstance = new UploadResult();
      PARSER = new UploadResultParser();
    }

    /**
     * Tracks values with the same presence bits as UploadResult; values change by merging another
     * message or parsed input, or through the inherited field setters, and buildPartial copies
     * them out.
     */
    public static final class Builder extends w.a_2
      implements ba
    {
      private int bitField0;
      /**
       * These defaults match the private UploadResult constructor: code and type -1,
       * uploadStrategy 0.
       */
      private int code = -1;

      private Object msg = "";
      private int type = -1;

      private Object detail = "";
      private int uploadStrategy;
      private Object key = "";

      public final m.a_2 bW() { return UploadResultProto.descriptor; }


      protected final w.d aH()
      {
        return UploadResultProto.fieldAccessorTable.a(UploadResultProto.UploadResult.class, Builder.class);
      }

      private Builder()
      {
        UploadResult.alwaysUseFieldBuilders();
      }

      Builder(byte unused)
      {
        this();
      }

      Builder(aa.b_2 parent, byte unused)
      {
        this(parent);
      }

      private Builder(aa.b_2 parent) { super(parent); UploadResult.alwaysUseFieldBuilders(); }

      /**
       * Runs the isInitialized check on top of buildPartial; ca and cb go through here.
       */
      private UploadResult build() {
        UploadResult result = buildPartial();
        if (!result.isInitialized()) {
          throw p(result);
        }
        return result;
      }

      /**
       * Every value is copied whether or not its bit is set, but only set bits reach
       * result.bitField0, so copied defaults stay hidden from has methods and serialization; e.g.
       * bitField0 = 5 marks only code and type present.
       */
      private UploadResultProto.UploadResult buildPartial()
      {
        UploadResult result = new UploadResult(this, (byte) 0);

        int i = this.bitField0;
        int j = 0;
        if ((i & 0x1) == 1) {
          j |= 1;
        }
        result.code = this.code;
        if ((i & 0x2) == 2) {
          j |= 2;
        }
        result.msg = this.msg;
        if ((i & 0x4) == 4) {
          j |= 4;
        }
        result.type = this.type;
        if ((i & 0x8) == 8) {
          j |= 8;
        }
        result.detail = this.detail;
        if ((i & 0x10) == 16) {
          j |= 16;
        }
        result.uploadStrategy = this.uploadStrategy;
        if ((i & 0x20) == 32) {
          j |= 32;
        }
        result.key = this.key;
        result.bitField0 = j;
        or();
        return result;
      }

      private Builder mergeUnknownFieldsDirect(ac unknownFields) {
        return (Builder)super.e(unknownFields);
      }

      private Builder setFieldDirect(m.f field, Object value) {
        return (Builder)super.d(field, value);
      }

      private Builder clearFieldDirect(m.f field, Object value) {
        return (Builder)super.f(field, value);
      }

      /**
       * Backs both b(ax) and c(ax): another UploadResult is merged field by field through
       * mergeFrom, any other message goes to super.c.
       */
      private Builder mergeFromInternal(ax other)
      {
        Builder builder = this;
        if ((other instanceof UploadResultProto.UploadResult))
          builder = mergeFrom((UploadResult)other);
        else {
          super.c(other);
        }
        return builder;
      }

      /**
       * Returns at once for the default instance, whose bitField0 is 0. Otherwise each set field
       * overwrites the value here and sets its bit; strings are taken as stored, possibly still
       * unconverted, then po is merged as unknown fields.
       */
      public final Builder mergeFrom(UploadResultProto.UploadResult other)
      {
        if (other == UploadResult.getDefaultInstance()) {
          return this;
        }
        if (other.hasCode()) {
          this.bitField0 |= 1;
          this.code = other.getCode();
          onChanged();
        }
        if (other.hasMsg()) {
          this.bitField0 |= 2;
          this.msg = other.msg;
          onChanged();
        }
        if (other.hasType()) {
          this.bitField0 |= 4;
          this.type = other.getType();
          onChanged();
        }
        if (other.hasDetail()) {
          this.bitField0 |= 8;
          this.detail = other.detail;
          onChanged();
        }
        if (other.hasUploadStrategy()) {
          this.bitField0 |= 16;
          this.uploadStrategy = other.getUploadStrategy();
          onChanged();
        }
        if (other.hasKey()) {
          this.bitField0 |= 32;
          this.key = other.key;
          onChanged();
        }
        mergeUnknownFieldsDirect(other.po);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      /**
       * The finally block merges whatever was parsed; on z the partial message from e.a() is
       * merged before e.b() is thrown, so fields read before the error stay in the builder.
       */
      private Builder mergeFrom(bw input, t extensionRegistry) throws IOException
      {
        UploadResult parsed = null;
        try {
          parsed = UploadResult.PARSER.a(input, extensionRegistry);
        }
        catch (z e) {
          parsed = (UploadResult)e.a();
          throw e.b();
        } finally {
          if (parsed != null) {
            mergeFrom(parsed);
          }
        }

        return this;
      }

      private Builder setUnknownFieldsDirect(ac unknownFields) {
        return (Builder)super.d(unknownFields);
      }

      public final w.a_2 bZ()
      {
        return (Builder)super.bZ();
      }

      public final ax.a_2 b(ax other)
      {
        return mergeFromInternal(other);
      }

      public final ay bT() {
        return UploadResult.getDefaultInstance();
      }

      public final ax bU() {
        return UploadResult.getDefaultInstance();
      }

      public final aa.a_2 c(ax other) {
        return mergeFromInternal(other);
      }

      /**
       * c and d with ac replace the unknown fields through setUnknownFieldsDirect, while e with ac
       * merges into them.
       */
      public final ax.a_2 c(ac unknownFields) {
        return setUnknownFieldsDirect(unknownFields);
      }

      public final ax.a_2 c(m.f field, Object value) {
        return setFieldDirect(field, value);
      }

      /**
       * c and d taking input both parse and merge through mergeFrom(bw, t).
       */
      public final ay.a_2 c(bw input, t extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      public final ay ca() {
        return build();
      }

      public final ax cb() {
        return build();
      }

      /**
       * cc skips the isInitialized check that ca and cb apply through build.
       */
      public final ax cc() {
        return buildPartial();
      }

      public final aa.a_2 d(bw input, t extensionRegistry) throws IOException {
        return mergeFrom(input, extensionRegistry);
      }

      public final w.a_2 d(ac unknownFields) {
        return setUnknownFieldsDirect(unknownFields);
      }

      public final w.a_2 d(m.f field, Object value) {
        return setFieldDirect(field, value);
      }

      /**
       * e and f taking a field and value both reach super.f through clearFieldDirect.
       */
      public final ax.a_2 e(m.f field, Object value) {
        return clearFieldDirect(field, value);
      }

      public final w.a_2 e(ac unknownFields) {
        return mergeUnknownFieldsDirect(unknownFields);
      }

      public final w.a_2 f(m.f field, Object value) {
        return clearFieldDirect(field, value);
      }
    }
  }
}
