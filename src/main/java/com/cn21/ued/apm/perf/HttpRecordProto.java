/*
 * Defines a serializable record with fourteen optional fields (two ints, one long, two doubles and
 * nine strings), together with a mutable builder that produces it. Presence of each field is
 * tracked in a bit mask, and that mask drives every other operation. Parsing, size calculation,
 * writing, equality and hashing all work on present fields only, in field-number order. The static
 * block at the end builds the shared descriptor and accessor table, which the message and builder
 * hand out through bW and aH. Both tables must exist before either class is used through those
 * methods.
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
import com.cn21.ued.a.m;
import com.cn21.ued.a.t;
import com.cn21.ued.a.w;
import com.cn21.ued.a.y;
import com.cn21.ued.a.z;

import java.io.IOException;

public final class HttpRecordProto {
	/**
	 * Read through getDescriptor(); the static block dereferences it right after the m.g.a call,
	 * so it must be non-null by then.
	 */
	static com.cn21.ued.a.m.g descriptor;
	/**
	 * Element 0 of the descriptor's list; it seeds hashCode and is returned by Builder.bW.
	 */
	private static final com.cn21.ued.a.m.a_2 httpRecordDescriptor;
	/**
	 * Built once with the fourteen property names; both classes' aH bind it to HttpRecord and
	 * Builder.
	 */
	private static final com.cn21.ued.a.w.d fieldAccessorTable;

	/**
	 * Values are fixed once the record is built or parsed, except that string fields may be
	 * swapped from a bv to a String the first time they are read.
	 */
	public static final class HttpRecord extends com.cn21.ued.a.w
	  implements ba {
      /**
       * Created through the private no-arg constructor, so bitField is 0 and no field reads as
       * present; toBuilder and mergeRecord test identity against it.
       */
      private static final HttpRecord defaultInstance = new HttpRecord();
      /**
       * Returned by bP and used by Builder.mergeFrom(bw, t) to read a whole record before merging
       * it.
       */
      public static final be<HttpRecord> PARSER = new HttpRecordParser();
      /**
       * -1 means not yet computed; isInitialized stores 1 on its first call.
       */
      private byte memoizedIsInitialized = -1;

      /**
       * One bit per field, bit n-1 for field n; for example url is field 6 and uses 32 (1 << 5),
       * as the has*, bL and a(bx) methods all test.
       */
      private int bitField;

      private int httpBodyLength;

      private int responseBodyLength;

      private long operaTime;

      private double timeOutInterval;

      private double totalTime;

      /**
       * Each string field holds either a String or a bv: parsing stores the raw bv and the private
       * getters convert it on demand.
       */
      private volatile Object url;

      private volatile Object httpMethod;

      private volatile Object responseHeader;

      private volatile Object error;

      private volatile Object contextType;

      private volatile Object statusCode;

      private volatile Object reserved;
      private volatile Object netType;
      private volatile Object userID;

	  /**
	   * Always a fresh builder with placeholder values, because toBuilder skips merging when
	   * called on defaultInstance.
	   */
	  public static Builder newBuilder()
	  {
	      return defaultInstance.toBuilder();
	  }

	  /**
	   * For any other record, the new builder is filled by mergeRecord, which copies only the
	   * fields whose bits are set.
	   */
	  private Builder toBuilder() {
	      return this == defaultInstance ? new Builder((byte) 0) : new Builder((byte) 0).mergeRecord(this);
	  }

  /**
   * The extra byte only selects this overload; Builder.buildPartial calls it and then assigns
   * every field itself.
   */
  HttpRecord(w.a_2 paramBuilder, byte paramByte)
  {
    this(paramBuilder);
  }

  private HttpRecord(w.a_2<?> paramBuilder)
  {
    super(paramBuilder);
  }

  /**
   * Placeholders used when a field is absent: -1 for the numeric fields and "-" for the strings.
   * The parsing constructor starts from these as well.
   */
  private HttpRecord()
  {
    this.httpBodyLength = -1;
    this.responseBodyLength = -1;
    this.operaTime = -1L;
    this.timeOutInterval = -1.0D;
    this.totalTime = -1.0D;

    this.url = "-";
    this.httpMethod = "-";
    this.responseHeader = "-";
    this.error = "-";
    this.contextType = "-";
    this.statusCode = "-";
    this.reserved = "-";
    this.netType = "-";
    this.userID = "-";
  }

  /**
   * Package-visible wrapper whose unused byte only distinguishes it from the private parsing
   * constructor.
   */
  HttpRecord(bw parambw, t paramt, byte paramByte)
    throws z
  {
    this(parambw, paramt);
  }

  /**
   * Reads tags from parambw until tag 0, or until a tag outside the listed set is refused by
   * a(...). Each known tag stores its value and sets the matching presence bit.
   */
  private HttpRecord(bw parambw, t paramt)
    throws z
  {
    this();
    // Collects whatever a(...) receives for unlisted tags; its a() result becomes po in the
    // finally block.
    ac.a_2 localA_2 = ac.a();
    int k = 0;
    try
    {
    	int j;
    	bv localBv;
        // k acts as a done flag; it is set by tag 0 or by a refused unlisted tag.
        while (k == 0)
        {
        	j = parambw.a();
            switch (j)
            {
            case 0:
              k = 1;
              break;
            // Case labels pair with the field numbers used in bL and a(bx): 8 for field 1, 16 for
            // 2, 24 for 3, and so on up to 114 for field 14.
            case 8:
              this.bitField |= 1;
              this.httpBodyLength = parambw.f();
              break;
            case 16:
              this.bitField |= 2;
              this.responseBodyLength = parambw.f();
              break;
            case 24:
              this.bitField |= 4;
              this.operaTime = parambw.e();
              break;
            // Fields 4 and 5 are doubles, read with b(); their labels 33 and 41 are not multiples
            // of 8, unlike the other cases.
            case 33:
              this.bitField |= 8;
              this.timeOutInterval = parambw.b();
              break;
            case 41:
              this.bitField |= 16;
              this.totalTime = parambw.b();
              break;
            // The string cases store the bv returned by l() without converting it; getUrl and the
            // other getters convert it later.
            case 50:
              localBv=parambw.l();
              this.bitField |= 32;
              this.url = localBv;
              break;
            case 58:
              localBv=parambw.l();
              this.bitField |= 64;
              this.httpMethod = localBv;
              break;
            case 66:
              localBv=parambw.l();
              this.bitField |= 128;
              this.responseHeader = localBv;
              break;
            case 74:
              localBv=parambw.l();
              this.bitField |= 256;
              this.error = localBv;
              break;
            case 82:
              localBv=parambw.l();
              this.bitField |= 512;
              this.contextType = localBv;
              break;
            case 90:
              localBv=parambw.l();
              this.bitField |= 1024;
              this.statusCode = localBv;
              break;
            case 98:
              localBv=parambw.l();
              this.bitField |= 2048;
              this.reserved = localBv;
              break;
            case 106:
            	localBv=parambw.l();
            	this.bitField |= 4096;
            	this.netType = localBv;
            	break;
            case 114:
            	localBv=parambw.l();
            	this.bitField |= 8192;
            	this.userID = localBv;
            	break;
            // a(...) returning true means the tag was consumed and reading continues; false ends
            // the loop like tag 0.
            default:
              if (a(parambw, localA_2, paramt, j))
                continue;
              k = 1;
            }
          }
      } catch (z localZ) {
        // The partially filled record is handed to localZ.a, so a caller can recover the fields
        // read before the failure.
        throw localZ.a(this);
      } catch (IOException localIOException) {
        // Any other I/O failure is wrapped in z and gets the same partial record attached.
        throw new z(localIOException).a(this);
      } finally {
        // Runs on success and on failure alike, so po is assigned and op() is called even for a
        // record that failed to parse.
        this.po = localA_2.a();
        op();
      }
    }

    @Override
    public final ac aG()
    {
      return this.po;
    }

    /**
     * Builder tied to paramB_2 through the Builder(aa.b_2) constructor chain.
     */
    @Override
    protected final ax.a_2 a(aa.b_2 paramB_2)
    {
      return new Builder(paramB_2, (byte) 0);
    }

    @Override
    public final be<HttpRecord> bP()
    {
      return PARSER;
    }

    public static HttpRecord getDefaultInstance()
    {
      return defaultInstance;
    }

    @Override
    public final ay bT()
    {
      return defaultInstance;
    }

    @Override
    public final ax bU()
    {
      return defaultInstance;
    }

    /**
     * Each has* method tests its own bit of bitField; a getter returns the placeholder value when
     * the matching has* is false.
     */
    public final boolean hasHttpBodyLength()
    {
      return (this.bitField & 0x1) == 1;
    }

    public final int getHttpBodyLength()
    {
      return this.httpBodyLength;
    }

    public final boolean hasResponseBodyLength()
    {
      return (this.bitField & 0x2) == 2;
    }

    public final int getResponseBodyLength()
    {
      return this.responseBodyLength;
    }

    public final boolean hasOperaTime()
    {
      return (this.bitField & 0x4) == 4;
    }

    public final long getOperaTime()
    {
      return this.operaTime;
    }

    public final boolean hasTimeOutInterval()
    {
      return (this.bitField & 0x8) == 8;
    }

    public final double getTimeOutInterval()
    {
      return this.timeOutInterval;
    }

    public final boolean hasTotalTime()
    {
      return (this.bitField & 0x10) == 16;
    }

    public final double getTotalTime()
    {
      return this.totalTime;
    }

    public final boolean hasUrl()
    {
      return (this.bitField & 0x20) == 32;
    }

    /**
     * A String is returned directly. A bv is converted with b(), and the String is cached back
     * into the field only when c() is true; otherwise every call converts again.
     */
    private String getUrl()
    {
      Object localObject = this.url;
      if ((localObject instanceof String))
      {
        return (String)localObject;
      }
      bv localBv = (bv)localObject;
      String str = localBv.b();
      if (localBv.c())
      {
        this.url = str;
      }
      return str;
    }

    public final boolean hasHttpMethod()
    {
      return (this.bitField & 0x40) == 64;
    }

    private String getHttpMethod()
    {
      Object localObject = this.httpMethod;
      if ((localObject instanceof String))
      {
        return (String)localObject;
      }
      bv localBv = (bv)localObject;
      String str = localBv.b();
      if (localBv.c())
      {
        this.httpMethod = str;
      }
      return str;
    }

    public final boolean hasResponseHeader()
    {
      return (this.bitField & 0x80) == 128;
    }

    private String getResponseHeader()
    {
      Object localObject = this.responseHeader;
      if ((localObject instanceof String))
      {
        return (String)localObject;
      }
      bv localBv = (bv)localObject;
      String str = localBv.b();
      if (localBv.c())
      {
        this.responseHeader = str;
      }
      return str;
    }

    public final boolean hasError()
    {
      return (this.bitField & 0x100) == 256;
    }

    private String getError()
    {
      Object localObject = this.error;
      if ((localObject instanceof String))
      {
        return (String)localObject;
      }
      bv localBv = (bv)localObject;
      String str = localBv.b();
      if (localBv.c())
      {
        this.error = str;
      }
      return str;
    }

    public final boolean hasContextType()
    {
      return (this.bitField & 0x200) == 512;
    }

    private String getContextType()
    {
      Object localObject = this.contextType;
      if ((localObject instanceof String))
      {
        return (String)localObject;
      }
      bv localBv = (bv)localObject;
      String str = localBv.b();
      if (localBv.c())
      {
        this.contextType = str;
      }
      return str;
    }

    public final boolean hasStatusCode()
    {
      return (this.bitField & 0x400) == 1024;
    }

    private String getStatusCode()
    {
      Object localObject = this.statusCode;
      if ((localObject instanceof String))
      {
        return (String)localObject;
      }
      bv localBv = (bv)localObject;
      String str = localBv.b();
      if (localBv.c())
      {
        this.statusCode = str;
      }
      return str;
    }

    public final boolean hasReserved()
    {
      return (this.bitField & 0x800) == 2048;
    }

    private String getReserved()
    {
      Object localObject = this.reserved;
      if ((localObject instanceof String))
      {
        return (String)localObject;
      }
      bv localBv = (bv)localObject;
      String str = localBv.b();
      if (localBv.c())
      {
        this.reserved = str;
      }
      return str;
    }
    
    public final boolean hasNetType()
    {
    	return (this.bitField & 0x1000) == 4096;
    }
    
    private String getNetType()
    {
    	Object localObject = this.netType;
    	if ((localObject instanceof String))
    	{
    		return (String)localObject;
    	}
    	bv localBv = (bv)localObject;
    	String str = localBv.b();
    	if (localBv.c())
    	{
    		this.netType = str;
    	}
    	return str;
    }
    
    public final boolean hasUserID()
    {
    	return (this.bitField & 0x2000) == 8192;
    }
    
    private String getUserID()
    {
    	Object localObject = this.userID;
    	if ((localObject instanceof String))
    	{
    		return (String)localObject;
    	}
    	bv localBv = (bv)localObject;
    	String str = localBv.b();
    	if (localBv.c())
    	{
    		this.userID = str;
    	}
    	return str;
    }
    
    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized()
    {
      byte b = this.memoizedIsInitialized;
      if (b == 1) return true;
      if (b == 0) return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final int bL()
    {
      // jr caches the size; -1 means not computed yet, so later calls return the cached sum
      // without recomputing.
      int i = this.jr;
      if (i != -1) return i;
      i = 0;
      // Only present fields count. For example, a record with only url set sums w.a(6, url) plus
      // po.bL().
      if ((this.bitField & 0x1) == 1)
      {
        i += bx.e(1, this.httpBodyLength);
      }
      if ((this.bitField & 0x2) == 2)
      {
        i += bx.e(2, this.responseBodyLength);
      }
      if ((this.bitField & 0x4) == 4)
      {
        // Ints go through bx.e, the long through bx.d, the doubles through bx.b, and strings
        // through w.a, each given its field number.
        i += bx.d(3, this.operaTime);
      }
      if ((this.bitField & 0x8) == 8)
      {
        i += bx.b(4, this.timeOutInterval);
      }
      if ((this.bitField & 0x10) == 16)
      {
        i += bx.b(5, this.totalTime);
      }
      if ((this.bitField & 0x20) == 32)
      {
        i += w.a(6, this.url);
      }
      if ((this.bitField & 0x40) == 64)
      {
        i += w.a(7, this.httpMethod);
      }
      if ((this.bitField & 0x80) == 128)
      {
        i += w.a(8, this.responseHeader);
      }
      if ((this.bitField & 0x100) == 256)
      {
        i += w.a(9, this.error);
      }
      if ((this.bitField & 0x200) == 512)
      {
        i += w.a(10, this.contextType);
      }
      if ((this.bitField & 0x400) == 1024)
      {
        i += w.a(11, this.statusCode);
      }
      if ((this.bitField & 0x800) == 2048)
      {
        i += w.a(12, this.reserved);
      }
      if ((this.bitField & 0x1000) == 4096)
      {
    	  i += w.a(13, this.netType);
      }
      if ((this.bitField & 0x2000) == 8192)
      {
    	  i += w.a(14, this.userID);
      }
      // po is always added, including when no field is present.
      i += this.po.bL();
      this.jr = i;
      return i;
    }

    @Override
    protected final w.d aH()
    {
      return HttpRecordProto.fieldAccessorTable.a(HttpRecord.class, Builder.class);
    }

    @Override
    public final void a(bx parambx)
      throws IOException
    {
      // Fields are written in ascending field number, 1 through 14, using the same bit tests as
      // bL; po is written last.
      if ((this.bitField & 0x1) == 1)
      {
        parambx.b(1, this.httpBodyLength);
      }
      if ((this.bitField & 0x2) == 2)
      {
        parambx.b(2, this.responseBodyLength);
      }
      if ((this.bitField & 0x4) == 4)
      {
        parambx.a(3, this.operaTime);
      }
      if ((this.bitField & 0x8) == 8)
      {
        parambx.a(4, this.timeOutInterval);
      }
      if ((this.bitField & 0x10) == 16)
      {
        parambx.a(5, this.totalTime);
      }
      if ((this.bitField & 0x20) == 32)
      {
        w.a(parambx, 6, this.url);
      }
      if ((this.bitField & 0x40) == 64)
      {
        w.a(parambx, 7, this.httpMethod);
      }
      if ((this.bitField & 0x80) == 128)
      {
        w.a(parambx, 8, this.responseHeader);
      }
      if ((this.bitField & 0x100) == 256)
      {
        w.a(parambx, 9, this.error);
      }
      if ((this.bitField & 0x200) == 512)
      {
        w.a(parambx, 10, this.contextType);
      }
      if ((this.bitField & 0x400) == 1024)
      {
        w.a(parambx, 11, this.statusCode);
      }
      if ((this.bitField & 0x800) == 2048)
      {
        w.a(parambx, 12, this.reserved);
      }
      if ((this.bitField & 0x1000) == 4096)
      {
    	  w.a(parambx, 13, this.netType);
      }
      if ((this.bitField & 0x2000) == 8192)
      {
    	  w.a(parambx, 14, this.userID);
      }
      this.po.a(parambx);
    }

    @Override
    public final boolean equals(Object paramObject)
    {
      if (paramObject == this) {
        return true;
      }
      // A non-HttpRecord argument is left to the superclass comparison rather than answered false
      // here.
      if (!(paramObject instanceof HttpRecord))
      {
        return super.equals(paramObject);
      }
      HttpRecord localHttpRecord = (HttpRecord)paramObject;

      // For each field, the presence flags must match, and the values are compared only if this
      // record has the field. Two records both lacking a field are therefore equal on it, whatever
      // placeholder they hold.
      boolean bool = hasHttpBodyLength() == localHttpRecord.hasHttpBodyLength();
      if (hasHttpBodyLength()) {
        bool = (bool) && (this.httpBodyLength == localHttpRecord.getHttpBodyLength());
      }
      bool = (bool) && (hasResponseBodyLength() == localHttpRecord.hasResponseBodyLength());
      if (hasResponseBodyLength()) {
        bool = (bool) && (this.responseBodyLength == localHttpRecord.getResponseBodyLength());
      }
      bool = (bool) && (hasOperaTime() == localHttpRecord.hasOperaTime());
      if (hasOperaTime()) {
        bool = (bool) && (this.operaTime == localHttpRecord.getOperaTime());
      }
      bool = (bool) && (hasTimeOutInterval() == localHttpRecord.hasTimeOutInterval());
      if (hasTimeOutInterval()) {
        // Comparing doubleToLongBits treats NaN as equal to NaN and 0.0 as different from -0.0,
        // which keeps equals consistent with hashCode.
        bool = (bool) && (Double.doubleToLongBits(getTimeOutInterval()) == Double.doubleToLongBits(localHttpRecord.getTimeOutInterval()));
      }
      bool = (bool) && (hasTotalTime() == localHttpRecord.hasTotalTime());
      if (hasTotalTime()) {
        bool = (bool) && (Double.doubleToLongBits(getTotalTime()) == Double.doubleToLongBits(localHttpRecord.getTotalTime()));
      }
      bool = (bool) && (hasUrl() == localHttpRecord.hasUrl());
      if (hasUrl()) {
        bool = (bool) && (getUrl().equals(localHttpRecord.getUrl()));
      }
      bool = (bool) && (hasHttpMethod() == localHttpRecord.hasHttpMethod());
      if (hasHttpMethod()) {
        bool = (bool) && (getHttpMethod().equals(localHttpRecord.getHttpMethod()));
      }
      bool = (bool) && (hasResponseHeader() == localHttpRecord.hasResponseHeader());
      if (hasResponseHeader()) {
        bool = (bool) && (getResponseHeader().equals(localHttpRecord.getResponseHeader()));
      }
      bool = (bool) && (hasError() == localHttpRecord.hasError());
      if (hasError()) {
        bool = (bool) && (getError().equals(localHttpRecord.getError()));
      }
      bool = (bool) && (hasContextType() == localHttpRecord.hasContextType());
      if (hasContextType()) {
        bool = (bool) && (getContextType().equals(localHttpRecord.getContextType()));
      }
      bool = (bool) && (hasStatusCode() == localHttpRecord.hasStatusCode());
      if (hasStatusCode()) {
        bool = (bool) && (getStatusCode().equals(localHttpRecord.getStatusCode()));
      }
      bool = (bool) && (hasReserved() == localHttpRecord.hasReserved());
      if (hasReserved()) {
    	  bool = (bool) && (getReserved().equals(localHttpRecord.getReserved()));
      }
      bool = (bool) && (hasNetType() == localHttpRecord.hasNetType());
      if (hasNetType()) {
    	  bool = (bool) && (getNetType().equals(localHttpRecord.getNetType()));
      }
      bool = (bool) && (hasUserID() == localHttpRecord.hasUserID());
      if (hasUserID()) {
    	  bool = (bool) && (getUserID().equals(localHttpRecord.getUserID()));
      }
      // Extra data in po must also be equal.
      bool = (bool) && (this.po.equals(localHttpRecord.po));
      return bool;
    }

    @Override
    public final int hashCode()
    {
      // js caches the hash; 0 means not computed, so a hash that truly comes out 0 is recomputed
      // on each call.
      if (this.js != 0) return this.js;
      // Seeded from the message descriptor's hash plus 779. Each present field then mixes in its
      // number times 37 and its value times 53. For example, with only httpBodyLength = 5: i =
      // ((seed * 37 + 1) * 53 + 5) * 29 + po.hashCode().
      int i = HttpRecordProto.httpRecordDescriptor.hashCode() + 779;
      if (hasHttpBodyLength())
      {
        i = i * 37 + 1;
        i = i * 53 + this.httpBodyLength;
      }
      if (hasResponseBodyLength())
      {
        i = i * 37 + 2;
        i = i * 53 + this.responseBodyLength;
      }
      if (hasOperaTime())
      {
        i = i * 37 + 3;
        // The long value and the bit patterns of the doubles go through y.a before mixing, as do
        // the double fields below.
        i = i * 53 + y.a(this.operaTime);
      }
      if (hasTimeOutInterval())
      {
        i = i * 37 + 4;
        i = i * 53 + y.a(Double.doubleToLongBits(getTimeOutInterval()));
      }
      if (hasTotalTime())
      {
        i = i * 37 + 5;
        i = i * 53 + y.a(Double.doubleToLongBits(getTotalTime()));
      }
      if (hasUrl())
      {
        i = i * 37 + 6;
        i = i * 53 + getUrl().hashCode();
      }
      if (hasHttpMethod())
      {
        i = i * 37 + 7;
        i = i * 53 + getHttpMethod().hashCode();
      }
      if (hasResponseHeader())
      {
        i = i * 37 + 8;
        i = i * 53 + getResponseHeader().hashCode();
      }
      if (hasError())
      {
        i = i * 37 + 9;
        i = i * 53 + getError().hashCode();
      }
      if (hasContextType())
      {
        i = i * 37 + 10;
        i = i * 53 + getContextType().hashCode();
      }
      if (hasStatusCode())
      {
        i = i * 37 + 11;
        i = i * 53 + getStatusCode().hashCode();
      }
      if (hasReserved())
      {
        i = i * 37 + 12;
        i = i * 53 + getReserved().hashCode();
      }
      if (hasNetType())
      {
        i = i * 37 + 13;
        i = i * 53 + getNetType().hashCode();
      }
      if (hasUserID())
      {
        i = i * 37 + 14;
        i = i * 53 + getUserID().hashCode();
      }
      i = i * 29 + this.po.hashCode();
      this.js = i;
      return i;
    }

    @Override
    public final ay.a_2 bQ()
    {
      // bQ and bR return a builder pre-filled from this record; bS returns an empty one.
      return toBuilder();
    }

    @Override
    public final ax.a_2 bS() {
      return defaultInstance.toBuilder();
    }

    @Override
    public final ax.a_2 bR() {
      return toBuilder();
    }

    /**
     * Mirrors the record's fields with the same placeholders, because buildPartial copies every
     * value, set or not.
     */
    public static final class Builder extends w.a_2
      implements ba
    {
      private int bitField;
      private int httpBodyLength = -1;
      private int responseBodyLength = -1;
      private long operaTime = -1L;
      private double timeOutInterval = -1.0D;
      private double totalTime = -1.0D;
      private Object url = "-";
      private Object httpMethod = "-";
      private Object responseHeader = "-";
      private Object error = "-";
      private Object contextType = "-";
      private Object statusCode = "-";
      private Object reserved = "-";
      private Object netType = "-";
      private Object userID = "-";

      /**
       * These overrides only forward the library's generic entry points to the typed private
       * helpers below, so each helper has a single implementation.
       */
      @Override
      public final ax.a_2 b(ax paramAx)
      {
        return mergeFrom(paramAx);
      }

      @Override
      public final w.a_2 bZ()
      {
        return (Builder)super.bZ();
      }

      @Override
      public final aa.a_2 c(ax paramAx)
      {
        return mergeFrom(paramAx);
      }

      @Override
      public final ax.a_2 c(ac paramAc)
      {
        return withUnknownFields(paramAc);
      }

      @Override
      public final ax.a_2 c(m.f paramF, Object paramObject)
      {
        return setField(paramF, paramObject);
      }

      @Override
      public final ay.a_2 c(bw parambw, t paramt)
        throws IOException
      {
        return mergeFrom(parambw, paramt);
      }

      @Override
      public final ay ca()
      {
        return build();
      }

      @Override
      public final ax cb()
      {
        return build();
      }

      @Override
      public final ax cc()
      {
        return buildPartial();
      }

      @Override
      public final aa.a_2 d(bw parambw, t paramt)
        throws IOException
      {
        return mergeFrom(parambw, paramt);
      }

      @Override
      public final w.a_2 d(ac paramAc)
      {
        return withUnknownFields(paramAc);
      }

      @Override
      public final w.a_2 d(m.f paramF, Object paramObject)
      {
        return setField(paramF, paramObject);
      }

      @Override
      public final ax.a_2 e(m.f paramF, Object paramObject)
      {
        return addRepeatedField(paramF, paramObject);
      }

      @Override
      public final w.a_2 e(ac paramAc)
      {
        return withMergedUnknownFields(paramAc);
      }

      @Override
      public final w.a_2 f(m.f paramF, Object paramObject)
      {
        return addRepeatedField(paramF, paramObject);
      }

      @Override
      protected final w.d aH()
      {
        return HttpRecordProto.fieldAccessorTable.a(HttpRecord.class, Builder.class);
      }

      @Override
      public final m.a_2 bW()
      {
        return HttpRecordProto.httpRecordDescriptor;
      }

      @Override
      public final ay bT()
      {
        return HttpRecord.getDefaultInstance();
      }

      @Override
      public final ax bU()
      {
        return HttpRecord.getDefaultInstance();
      }

      /**
       * Creates the record with buildPartial and passes it to p(...) for throwing if isInitialized
       * reports false.
       */
      public final HttpRecord build()
      {
        HttpRecord localHttpRecord = buildPartial();
        if (!localHttpRecord.isInitialized()) {
          throw p(localHttpRecord);
        }
        return localHttpRecord;
      }

      /**
       * Copies all fourteen values whatever the bits say, but carries over only the bits that were
       * set. For example, after setUrl("x") alone, i = 32 and j = 32, so the record reports only
       * url as present while the other fields hold -1 or "-".
       */
      private HttpRecord buildPartial()
      {
        HttpRecord localHttpRecord = new HttpRecord(this, (byte) 0);
        int i = this.bitField;
        int j = 0;
        if ((i & 0x1) == 1)
        {
          j |= 1;
        }
        localHttpRecord.httpBodyLength = this.httpBodyLength;
        if ((i & 0x2) == 2)
        {
          j |= 2;
        }
        localHttpRecord.responseBodyLength = this.responseBodyLength;
        if ((i & 0x4) == 4)
        {
          j |= 4;
        }
        localHttpRecord.operaTime = this.operaTime;
        if ((i & 0x8) == 8)
        {
          j |= 8;
        }
        localHttpRecord.timeOutInterval = this.timeOutInterval;
        if ((i & 0x10) == 16)
        {
          j |= 16;
        }
        localHttpRecord.totalTime = this.totalTime;
        if ((i & 0x20) == 32)
        {
          j |= 32;
        }
        // String fields are copied as stored, String or bv alike, without conversion.
        localHttpRecord.url = this.url;
        if ((i & 0x40) == 64)
        {
          j |= 64;
        }
        localHttpRecord.httpMethod = this.httpMethod;
        if ((i & 0x80) == 128)
        {
          j |= 128;
        }
        localHttpRecord.responseHeader = this.responseHeader;
        if ((i & 0x100) == 256)
        {
          j |= 256;
        }
        localHttpRecord.error = this.error;
        if ((i & 0x200) == 512)
        {
          j |= 512;
        }
        localHttpRecord.contextType = this.contextType;
        if ((i & 0x400) == 1024)
        {
        j |= 1024;
        }
        localHttpRecord.statusCode = this.statusCode;
        if ((i & 0x800) == 2048)
        {
          j |= 2048;
        }
        localHttpRecord.reserved = this.reserved;
        if ((i & 0x1000) == 4096)
        {
            j |= 4096;
        }
        localHttpRecord.netType = this.netType;
        if ((i & 0x2000) == 8192)
        {
            j |= 8192;
        }
        localHttpRecord.userID = this.userID;
        localHttpRecord.bitField = j;
        or();
        return localHttpRecord;
      }

      private Builder() {
      }

      Builder(byte paramByte) {
        this();
      }

      Builder(aa.b_2 paramB_2, byte paramByte) {
        this(paramB_2);
      }

      private Builder(aa.b_2 paramB_2) {
        super(paramB_2);
      }

      private Builder setField(m.f paramF, Object paramObject)
      {
        return (Builder)super.d(paramF, paramObject);
      }

      private Builder addRepeatedField(m.f paramF, Object paramObject)
      {
        return (Builder)super.f(paramF, paramObject);
      }

      /**
       * An HttpRecord goes through the field-by-field mergeRecord path; any other message is left
       * to the superclass merge.
       */
      private Builder mergeFrom(ax paramAx)
      {
        if ((paramAx instanceof HttpRecord)) {
          return mergeRecord((HttpRecord)paramAx);
        }
        super.c(paramAx);
        return this;
      }

      /**
       * Fields present in paramHttpRecord overwrite this builder's values and bits, while absent
       * ones leave the builder untouched. Merging defaultInstance returns at once without calling
       * onChanged.
       */
      public final Builder mergeRecord(HttpRecord paramHttpRecord)
      {
        if (paramHttpRecord == HttpRecord.getDefaultInstance()) {
          return this;
        }
        if (paramHttpRecord.hasHttpBodyLength()) {
          setHttpBodyLength(paramHttpRecord.getHttpBodyLength());
        }
        if (paramHttpRecord.hasResponseBodyLength()) {
          setResponseBodyLength(paramHttpRecord.getResponseBodyLength());
        }
        if (paramHttpRecord.hasOperaTime()) {
          setOperaTime(paramHttpRecord.getOperaTime());
        }
        if (paramHttpRecord.hasTimeOutInterval()) {
          setTimeOutInterval(paramHttpRecord.getTimeOutInterval());
        }
        if (paramHttpRecord.hasTotalTime()) {
          setTotalTime(paramHttpRecord.getTotalTime());
        }
        // String fields are copied as their stored object rather than through the private getters,
        // so a bv stays unconverted.
        if (paramHttpRecord.hasUrl())
        {
          this.bitField |= 32;
          this.url = paramHttpRecord.url;
          onChanged();
        }
        if (paramHttpRecord.hasHttpMethod())
        {
          this.bitField |= 64;
          this.httpMethod = paramHttpRecord.httpMethod;
          onChanged();
        }
        if (paramHttpRecord.hasResponseHeader())
        {
          this.bitField |= 128;
          this.responseHeader = paramHttpRecord.responseHeader;
          onChanged();
        }
        if (paramHttpRecord.hasError())
        {
          this.bitField |= 256;
          this.error = paramHttpRecord.error;
          onChanged();
        }
        if (paramHttpRecord.hasContextType())
        {
          this.bitField |= 512;
          this.contextType = paramHttpRecord.contextType;
          onChanged();
        }
        if (paramHttpRecord.hasStatusCode())
        {
          this.bitField |= 1024;
          this.statusCode = paramHttpRecord.statusCode;
          onChanged();
        }
        if (paramHttpRecord.hasReserved())
        {
          this.bitField |= 2048;
          this.reserved = paramHttpRecord.reserved;
          onChanged();
        }
        if (paramHttpRecord.hasNetType())
        {
        	this.bitField |= 4096;
        	this.netType = paramHttpRecord.netType;
        	onChanged();
        }
        if (paramHttpRecord.hasUserID())
        {
        	this.bitField |= 8192;
        	this.userID = paramHttpRecord.userID;
        	onChanged();
        }
        // The source's po is merged into the builder's own through withMergedUnknownFields before
        // the final onChanged.
        withMergedUnknownFields(paramHttpRecord.po);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        // Always true, as there are no required fields to check.
        return true;
      }

      private Builder mergeFrom(bw parambw, t paramt)
        throws IOException
      {
        // The finally block merges whatever record is available. A full parse is merged; on z, the
        // partial record from localZ.a() is merged before localZ.b() is thrown. For any other
        // IOException the variable stays null and nothing is merged.
        HttpRecord localHttpRecord = null;
        try
        {
          localHttpRecord = (HttpRecord)HttpRecord.PARSER.a(parambw, paramt);
        } catch (z localZ) {
          localHttpRecord = (HttpRecord)localZ.a();
          throw localZ.b();
        } finally {
          if (localHttpRecord != null)
            mergeRecord(localHttpRecord);
        }
        return this;
      }

      /**
       * Each setter sets its bit, stores the value, calls onChanged and returns this, so calls can
       * be chained.
       */
      public final Builder setHttpBodyLength(int paramInt)
      {
        this.bitField |= 1;
        this.httpBodyLength = paramInt;
        onChanged();
        return this;
      }

      public final Builder setResponseBodyLength(int paramInt)
      {
        this.bitField |= 2;
        this.responseBodyLength = paramInt;
        onChanged();
        return this;
      }

      public final Builder setOperaTime(long paramLong)
      {
        this.bitField |= 4;
        this.operaTime = paramLong;
        onChanged();
        return this;
      }

      public final Builder setTimeOutInterval(double paramDouble)
      {
        this.bitField |= 8;
        this.timeOutInterval = paramDouble;
        onChanged();
        return this;
      }

      public final Builder setTotalTime(double paramDouble)
      {
        this.bitField |= 16;
        this.totalTime = paramDouble;
        onChanged();
        return this;
      }

      /**
       * A null string throws before bitField or the field is touched, so the builder keeps its
       * earlier state.
       */
      public final Builder setUrl(String paramString)
      {
        if (paramString == null) throw new NullPointerException();
        this.bitField |= 32;
        this.url = paramString;
        onChanged();
        return this;
      }

      public final Builder setHttpMethod(String paramString)
      {
        if (paramString == null) throw new NullPointerException();
        this.bitField |= 64;
        this.httpMethod = paramString;
        onChanged();
        return this;
      }

      public final Builder setResponseHeader(String paramString)
      {
        if (paramString == null) throw new NullPointerException();
        this.bitField |= 128;
        this.responseHeader = paramString;
        onChanged();
        return this;
      }

      public final Builder setError(String paramString)
      {
        if (paramString == null) throw new NullPointerException();
        this.bitField |= 256;
        this.error = paramString;
        onChanged();
        return this;
      }

      public final Builder setContextType(String paramString)
      {
        if (paramString == null) throw new NullPointerException();
        this.bitField |= 512;
        this.contextType = paramString;
        onChanged();
        return this;
      }

      public final Builder setStatusCode(String paramString)
      {
        if (paramString == null) throw new NullPointerException();
        this.bitField |= 1024;
        this.statusCode = paramString;
        onChanged();
        return this;
      }

      public final Builder setReserved(String paramString)
      {
        if (paramString == null) throw new NullPointerException();
        this.bitField |= 2048;
        this.reserved = paramString;
        onChanged();
        return this;
      }
      
      public final Builder setNetType(String paramString)
      {
      	if (paramString == null) throw new NullPointerException();
      	this.bitField |= 4096;
      	this.netType = paramString;
      	onChanged();
      	return this;
      }
      
      public final Builder setUserID(String paramString)
      {
      	if (paramString == null) throw new NullPointerException();
      	this.bitField |= 8192;
      	this.userID = paramString;
      	onChanged();
      	return this;
      }

      /**
       * Reached from c(ac) and d(ac); it forwards to super.d.
       */
      private Builder withUnknownFields(ac paramAc)
      {
        return (Builder)super.d(paramAc);
      }

      /**
       * Reached from e(ac) and from mergeRecord; it forwards to super.e.
       */
      private Builder withMergedUnknownFields(ac paramAc)
      {
        return (Builder)super.e(paramAc);
      }
    }
  }
	
  public static com.cn21.ued.a.m.g getDescriptor()
  {
    return descriptor;
  }

  /**
   * Order matters here. The descriptor is built from the string array with an empty dependency
   * array, then element 0 of g() becomes httpRecordDescriptor, and only then is the accessor table
   * created from it.
   */
  static
  {
    String[] arrayOfString = { "", ".cn21.ued.apm.pbmodel.dataB\nHttpRecord" };
    m.g.a(arrayOfString, new m.g[0], new SecondDescriptorAssigner());
    httpRecordDescriptor = (com.cn21.ued.a.m.a_2) getDescriptor().g().get(0);
    // The names follow field numbers 1 to 14, the same order as the presence bits and as the
    // fields written by a(bx).
    fieldAccessorTable = new w.d(httpRecordDescriptor, new String[] { "HttpBodyLength", "ResponseBodyLength", "OperaTime", "TimeOutInterval", "TotalTime", "Url", "HttpMethod", "ResponseHeader", "Error", "ContextType", "StatusCode", "Reserved", "NetType", "UserID" });
  }
}
