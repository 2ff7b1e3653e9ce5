/*
 * Defines a message of thirteen fields: an int, three longs, four doubles and five text values,
 * each with its own presence bit in bitField0, and unset fields holding sentinel defaults of -1 or
 * "-". Data enters through the parsing constructor, which reads tagged fields from an input
 * stream, or through Builder, whose mergeFrom and buildPartial copy values and presence bits into
 * a new Interaction. Output goes through bL for the size and a(bx) for writing. Both handle only
 * present fields, in field-number order, followed by po. The outer static initializer builds
 * descriptor and fieldAccessorTable, which the message and Builder look up through aH and which
 * hashCode uses as its seed.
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
import com.cn21.ued.a.w;

import java.io.IOException;

public final class InteractionProto
{
	/**
	 * Message descriptor, taken from the first entry of fileDescriptor.g() in the static
	 * initializer; Builder.bW returns it and hashCode seeds from its hash.
	 */
	private static final com.cn21.ued.a.m.a_2 descriptor;
	/**
	 * Accessor table built from descriptor plus one name per field; both aH overrides look it up
	 * with the Interaction and Builder classes.
	 */
	private static final w.d fieldAccessorTable;
	/**
	 * Read by the static initializer right after com.cn21.ued.a.m.g.a runs, so it has to be set by
	 * then; getDescriptor returns it.
	 */
	static com.cn21.ued.a.m.g fileDescriptor;
	
	/**
	 * Holds one parsed or built record; each hasX method tests one bit of bitField0 while getX
	 * returns the stored value, so a getter on an absent field returns the sentinel default rather
	 * than failing.
	 */
	public static final class Interaction
    extends w
    implements ba
{
		private Interaction(w.a_2<?> builder)
		{
			super(builder);
		}

		/**
		 * The extra byte parameter only tells this package-visible constructor apart from the
		 * private one it forwards to, so Builder can reach it.
		 */
		Interaction(w.a_2 builder, byte b)
		{
			this(builder);
		}

		/**
		 * Same byte-parameter forwarding as above, giving package access to the private parsing
		 * constructor.
		 */
		Interaction(bw input, com.cn21.ued.a.t registry, byte b)
				throws com.cn21.ued.a.z
		{
			this(input, registry);
		}

		/**
		 * Starts from the sentinel defaults via this(), then reads tags until a zero tag or until
		 * a(...) returns false for an unmatched tag; on that exit, and also when an exception
		 * escapes, po is filled from unknownFields and op() runs before leaving.
		 */
		private Interaction(bw input, com.cn21.ued.a.t registry)
				throws com.cn21.ued.a.z
		{
			this();
			// Collects any tags not matched by the cases below, so they end up in po and are
			// written again by a(bx).
			ac.a_2 unknownFields = ac.a();
			boolean b = false;
			while (true)
			{
				if (b)
				{
					this.po = unknownFields.a();
					op();
					return;
				}
				try
				{
					try
					{
						// each tag is the field number shifted left by 3, plus the wire type
						int j = input.a();
						// Worked example: case 41 is field 5 with wire type 1 (5 * 8 + 1), case 74
						// is field 9 with wire type 2 (9 * 8 + 2) and case 8 is field 1 with wire
						// type 0; these field numbers match those used by bL and a(bx).
						switch (j)
						{
							// A zero tag ends the loop the same way a normal finish does.
							case 0:
								b = true;
								break;
							default:
								// An unmatched tag goes to a(...) along with unknownFields; a
								// false result ends parsing as a zero tag does.
								if (!a(input, unknownFields, registry, j))
								{
									b = true;
									break;
								}
								break;
							case 8:
								// Each case sets the field's presence bit and stores the value, so
								// hasX reports true only for fields seen in the input; a repeated
								// tag overwrites the earlier value.
								this.bitField0 = (0x1 | this.bitField0);
								this.battery_ = input.f();
								break;
							case 16:
								this.bitField0 = (0x2 | this.bitField0);
								this.operaTime_ = input.e();
								break;
							case 24:
								this.bitField0 = (0x4 | this.bitField0);
								this.beginLoadTime_ = input.e();
								break;
							case 32:
								this.bitField0 = (0x8 | this.bitField0);
								this.endLoadTime_ = input.e();
								break;
							case 41:
								this.bitField0 = (0x10 | this.bitField0);
								this.processMemory_ = input.b();
								break;
							case 49:
								this.bitField0 = (0x20 | this.bitField0);
								this.freeMemory_ = input.b();
								break;
							case 57:
								this.bitField0 = (0x40 | this.bitField0);
								this.totalCPU_ = input.b();
								break;
							case 65:
								this.bitField0 = (0x80 | this.bitField0);
								this.processCPU_ = input.b();
								break;
							case 74:
								// Text fields keep the raw bv object; the getters turn it into a
								// String only when asked.
								bv bv1 = input.l();
								this.bitField0 = (0x100 | this.bitField0);
								this.extraText_ = bv1;
								break;
							case 82:
								bv bv2 = input.l();
								this.bitField0 = (0x200 | this.bitField0);
								this.pageMark_ = bv2;
								break;
							case 90:
								bv bv3 = input.l();
								this.bitField0 = (0x400 | this.bitField0);
								this.pageName_ = bv3;
								break;
							case 98:
								bv bv4 = input.l();
								this.bitField0 = (0x800 | this.bitField0);
								this.netType_ = bv4;
								break;
							case 106:
								bv bv5 = input.l();
								this.bitField0 = (0x1000 | this.bitField0);
								this.userId_ = bv5;
								break;
						}
					}
					catch (com.cn21.ued.a.z ex)
					{
						// The partly filled message is handed to ex.a before rethrowing; an
						// IOException is first wrapped in com.cn21.ued.a.z, so the only checked
						// exception leaving the constructor is the declared one.
						throw ex.a(this);
					}
					catch (IOException e)
					{
						throw new com.cn21.ued.a.z(e).a(this);
					}
				}
				catch (Throwable e)
				{
					// Precise rethrow lets this Throwable catch rethrow without widening the
					// throws clause, while still setting po and calling op() on the error path.
					this.po = unknownFields.a();
					op();
					throw e;
				}
			}
		}
		
		/**
		 * Shared parser instance returned by bP and used by Builder.parseAndMerge.
		 */
		public static final be<Interaction> PARSER = new ThirdParser();
	    
		/**
		 * Built through the private constructor, so it holds every sentinel default and no
		 * presence bits; mergeFrom and toBuilder compare against it by identity.
		 */
		private static final Interaction DEFAULT_INSTANCE = new Interaction();
		private int battery_;
		/**
		 * Presence bits, one per field in field-number order, from 0x1 for battery up to 0x1000
		 * for userId. Example: a message with battery and pageName set holds 0x1 | 0x400 = 0x401.
		 */
		private int bitField0;
		private long beginLoadTime_;
		private double freeMemory_;
		/**
		 * Holds either a String or a bv; volatile, so a String cached by getExtraText is seen by
		 * other threads, as with the other four text fields.
		 */
		private volatile Object extraText_;
		private long endLoadTime_;
		private double totalCPU_;

		private long operaTime_;
		private double processCPU_;
		private double processMemory_;
		/**
		 * -1 means not yet checked; isInitialized stores 1 after its first call.
		 */
		private byte memoizedIsInitialized = -1;
		private volatile Object netType_;
		private volatile Object pageMark_;
		private volatile Object pageName_;
		private volatile Object userId_;
		

		/**
		 * Sentinel defaults are -1 for numbers and "-" for text; fields absent from the input keep
		 * them, and getters return them even while the matching has method is false.
		 */
		private Interaction()
	    {
	      this.battery_ = -1;
	      this.operaTime_ = -1L;
	      this.beginLoadTime_ = -1L;
	      this.endLoadTime_ = -1L;
	      this.processMemory_ = -1.0D;
	      this.freeMemory_ = -1.0D;
	      this.totalCPU_ = -1.0D;
	      this.processCPU_ = -1.0D;
	      this.extraText_ = "-";
	      this.pageMark_ = "-";
	      this.pageName_ = "-";
	      this.netType_ = "-";
	      this.userId_ = "-";
	    }

		// builders never switch to nested field builders
		static boolean useFieldBuilders()
		{
			return false;
		}
		
		public static Interaction getDefaultInstance() {
		    return DEFAULT_INSTANCE;
	    }
		/**
		 * The default instance needs no merge, because a fresh Builder already holds the same
		 * defaults; any other message is copied in with mergeFrom.
		 */
		private Builder toBuilder()
		{
			return this == DEFAULT_INSTANCE ? new Builder((byte) 0) : new Builder((byte) 0).mergeFrom(this);
		}
		
		/**
		 * Mutable counterpart with the same fields, defaults and bit layout as Interaction;
		 * buildPartial copies its state into a new message.
		 */
		public static final class Builder
        extends w.a_2
        implements ba
{
			private double freeMemory_ = -1.0D;
			private Object extraText_ = "-";
			private double totalCPU_ = -1.0D;
			private long operaTime_ = -1L;
			private double processCPU_ = -1.0D;
			private double processMemory_ = -1.0D;
			private Object netType_ = "-";
			private Object pageMark_ = "-";
			private Object pageName_ = "-";
			private Object userId_ = "-";
			private long beginLoadTime_ = -1L;
			private long endLoadTime_ = -1L;
			private int battery_ = -1;
			private int bitField0;

			private Builder()
			      {
			        Interaction.useFieldBuilders();
			      }

			Builder(byte b)
			{
				this();
			}

			Builder(aa.b_2 parent, byte b)
			{
				this(parent);
			}

			private Builder(aa.b_2 parent)
			{
				super(parent);
				Interaction.useFieldBuilders();
			}
			
			/**
			 * Merges field by field when other is an Interaction; any other message type goes to
			 * super.c.
			 */
			private Builder mergeFromMessage(ax other)
			{
				Builder builder = this;
				if ((other instanceof Interaction))
				{
					builder = mergeFrom((Interaction)other);
				}
				else
				{
					super.c(other);
				}
				return builder;
			}

			@Override
			public final com.cn21.ued.a.m.a_2 bW() {
		      return InteractionProto.descriptor;
			}    
			/**
			 * Each field present in other overwrites this builder's value and sets its bit, while
			 * fields absent in other leave the builder untouched. Text fields copy the stored
			 * object as it is, String or bv. Merging the default instance returns at once.
			 */
			public final Builder mergeFrom(Interaction other)
			    {
			      if (other == Interaction.getDefaultInstance()) {
			        return this;
			      }
			      if (other.hasBattery()) {
			        int battery = other.getBattery();
			        this.bitField0 = (0x1 | this.bitField0);
			        this.battery_ = battery;
			        onChanged();
			      }
			      if (other.hasOperaTime()) {
			        long operaTime = other.getOperaTime();
			        this.bitField0 = (0x2 | this.bitField0);
			        this.operaTime_ = operaTime;
			        onChanged();
			      }
			      if (other.hasBeginLoadTime()) {
			        long beginLoadTime = other.getBeginLoadTime();
			        this.bitField0 = (0x4 | this.bitField0);
			        this.beginLoadTime_ = beginLoadTime;
			        onChanged();
			      }
			      if (other.hasEndLoadTime()) {
			        long endLoadTime = other.getEndLoadTime();
			        this.bitField0 = (0x8 | this.bitField0);
			        this.endLoadTime_ = endLoadTime;
			        onChanged();
			      }
			      if (other.hasProcessMemory()) {
			        double processMemory = other.getProcessMemory();
			        this.bitField0 = (0x10 | this.bitField0);
			        this.processMemory_ = processMemory;
			        onChanged();
			      }
			      if (other.hasFreeMemory()) {
			        double freeMemory = other.getFreeMemory();
			        this.bitField0 = (0x20 | this.bitField0);
			        this.freeMemory_ = freeMemory;
			        onChanged();
			      }
			      if (other.hasTotalCPU()) {
			        double totalCPU = other.getTotalCPU();
			        this.bitField0 = (0x40 | this.bitField0);
			        this.totalCPU_ = totalCPU;
			        onChanged();
			      }
			      if (other.hasProcessCPU()) {
			        double processCPU = other.getProcessCPU();
			        this.bitField0 = (0x80 | this.bitField0);
			        this.processCPU_ = processCPU;
			        onChanged();
			      }
			      if (other.hasExtraText()) {
			        this.bitField0 = (0x100 | this.bitField0);
			        this.extraText_ = other.extraText_;
			        onChanged();
			      }
			      if (other.hasPageMark()) {
			        this.bitField0 = (0x200 | this.bitField0);
			        this.pageMark_ = other.pageMark_;
			        onChanged();
			      }
			      if (other.hasPageName()) {
			        this.bitField0 = (0x400 | this.bitField0);
			        this.pageName_ = other.pageName_;
			        onChanged();
			      }
			      if (other.hasNetType()) {
			        this.bitField0 = (0x800 | this.bitField0);
			        this.netType_ = other.netType_;
			        onChanged();
			      }
			      if (other.hasUserId()) {
			        this.bitField0 = (0x1000 | this.bitField0);
			        this.userId_ = other.userId_;
			        onChanged();
			      }
			      // other.po is passed to setUnknownFields, and onChanged runs once more even when
			      // no field was copied.
			      setUnknownFields(other.po);
			      onChanged();
			      return this;
			    }

	    /**
	     * These helpers wrap inherited calls and cast the result back to Builder, so the typed
	     * overrides below can return it.
	     */
	    private Builder setField(com.cn21.ued.a.m.f field, Object value)
		{
			return (Builder)super.d(field, value);
		}

		private Builder mergeUnknownFields(ac unknownFields)
		{
			return (Builder)super.d(unknownFields);
		}

		private Builder setUnknownFields(ac unknownFields)
		{
			return (Builder)super.e(unknownFields);
		}

		/**
		 * The overrides below route inherited entry points to the private helpers: e and f with a
		 * field and value go to clearField, c and d with a field and value go to setField, and
		 * both message overloads go to mergeFromMessage.
		 */
		@Override
		public final ax.a_2 b(ax other)
		{
			return mergeFromMessage(other);
		}

		@Override
		public final aa.a_2 c(ax other)
		{
			return mergeFromMessage(other);
		}

		@Override
		public final ax.a_2 c(ac unknownFields)
		{
			return mergeUnknownFields(unknownFields);
		}

		@Override
		public final w.a_2 d(ac unknownFields)
		{
			return mergeUnknownFields(unknownFields);
		}

		@Override
		public final ax.a_2 e(com.cn21.ued.a.m.f field, Object value)
		{
			return clearField(field, value);
		}

		@Override
		public final w.a_2 e(ac unknownFields)
		{
			return setUnknownFields(unknownFields);
		}

		@Override
		public final w.a_2 f(com.cn21.ued.a.m.f field, Object value)
		{
			return clearField(field, value);
		}

		/**
		 * Both stream overloads go to parseAndMerge.
		 */
		@Override
		public final aa.a_2 d(bw input, com.cn21.ued.a.t registry)
				throws IOException
		{
			return parseAndMerge(input, registry);
		}

		@Override
		public final ay.a_2 c(bw input, com.cn21.ued.a.t registry)
				throws IOException
		{
			return parseAndMerge(input, registry);
		}

		@Override
		public final ax.a_2 c(com.cn21.ued.a.m.f field, Object value)
		{
			return setField(field, value);
		}

		@Override
		public final w.a_2 d(com.cn21.ued.a.m.f field, Object value)
		{
			return setField(field, value);
		}
		  
		/**
		 * Builds with buildPartial, then throws what p returns if the new message's isInitialized
		 * reports false.
		 */
		private Interaction build()
	    {
	      Interaction interaction = buildPartial();
	      if (!interaction.isInitialized()) {
	        throw p(interaction);
	      }
	      return interaction;
	    }
		
		@Override
		public final ay ca()
		{
			return build();
		}

		private Builder clearField(com.cn21.ued.a.m.f field, Object value)
		{
			return (Builder)super.f(field, value);
		}

		@Override
		public final ax cc()
		{
			return buildPartial();
		}

		@Override
		public final ax cb()
		{
			return build();
		}
		
		/**
		 * Copies every value, present or not, but only the presence bits that are set. Example:
		 * builder bits 0x5 give the message bits for battery and beginLoadTime, while operaTime_
		 * is still copied but reads as absent.
		 */
		private Interaction buildPartial()
		{
			Interaction interaction = new Interaction(this, (byte)0);
			int i = this.bitField0;
			int j = 0;
			// This first check assigns instead of ORing, because j is still 0.
			if ((i & 0x1) == 1) {
				j = 0x0 | 0x1;
			      }
			interaction.battery_ = this.battery_;
			if ((i & 0x2) == 2) {
				j |= 2;
			      }
			interaction.operaTime_ = this.operaTime_;
			if ((i & 0x4) == 4) {
				j |= 4;
			      }
			interaction.beginLoadTime_ = this.beginLoadTime_;
			if ((i & 0x8) == 8) {
				j |= 8;
			      }
			interaction.endLoadTime_ = this.endLoadTime_;
			if ((i & 0x10) == 16) {
				j |= 16;
			      }
			interaction.processMemory_ = this.processMemory_;
			if ((i & 0x20) == 32) {
				j |= 32;
			      }
			interaction.freeMemory_ = this.freeMemory_;
			if ((i & 0x40) == 64) {
				j |= 64;
			      }
			interaction.totalCPU_ = this.totalCPU_;
			if ((i & 0x80) == 128) {
				j |= 128;
			      }
			interaction.processCPU_ = this.processCPU_;
			if ((i & 0x100) == 256) {
				j |= 256;
			      }
			interaction.extraText_ = this.extraText_;
			if ((i & 0x200) == 512) {
				j |= 512;
			      }
			interaction.pageMark_ = this.pageMark_;
			if ((i & 0x400) == 1024) {
				j |= 1024;
			      }
			interaction.pageName_ = this.pageName_;
			if ((i & 0x800) == 2048) {
				j |= 2048;
			      }
			interaction.netType_ = this.netType_;
			if ((i & 0x1000) == 4096) {
				j |= 4096;
			      }
			interaction.userId_ = this.userId_;
			// The collected bits are stored only after all values are copied, and or() runs just
			// before the message is returned.
			interaction.bitField0 = j;
			or();
			return interaction;
		}

		/**
		 * Performs no field checks and returns true.
		 */
		@Override
		public final boolean isInitialized()
		{
			return true;
		}

		// parses a message and merges it; on failure the partly parsed message is still merged
		private Builder parseAndMerge(bw input, com.cn21.ued.a.t registry)
				throws IOException
		{
			Interaction partial = null;
			Interaction parsed;
			try
			{
				try
				{
					// parsed is set only when the parser returns normally; otherwise control moves
					// through the catch blocks.
					parsed = Interaction.PARSER.a(input, registry);
				}
				catch (com.cn21.ued.a.z ex)
				{
					// The message carried by the exception is kept so that the outer catch can
					// merge it; what gets thrown is ex.b().
					partial = (Interaction)ex.a();
					throw ex.b();
				}
			}
			catch (Throwable e)
			{
				// Merging the partial result first means fields read before the error still end up
				// in this builder.
				if (partial != null)
				{
					mergeFrom(partial);
				}
				throw e;
			}
			// A null result leaves the builder unchanged.
			if (parsed != null)
			{
				mergeFrom(parsed);
			}
			return this;
		}
		
		/**
		 * Both default-instance overrides return the shared Interaction default.
		 */
		@Override
		public final ax bU()
		{
			return Interaction.getDefaultInstance();
		}

		@Override
		public final ay bT()
		{
			return Interaction.getDefaultInstance();
		}

		@Override
	    protected final w.d aH()
	    {
	      // Same lookup as the message's aH, keyed by both classes.
	      return InteractionProto.fieldAccessorTable.a(Interaction.class, Builder.class);
	    }

		@Override
	    public final w.a_2 bZ()
	    {
	      // Narrows the inherited result to Builder.
	      return (Builder)super.bZ();
	    }
		}

		/**
		 * Both builder entry points copy this message into a new builder via toBuilder.
		 */
		@Override
	    public final ay.a_2 bQ()
	    {
	      return toBuilder();
	    }

		@Override
	    protected final ax.a_2 a(aa.b_2 parent)
	    {
	      // Creates a Builder tied to parent through the package constructor.
	      return new Builder(parent, (byte) 0);
	    }

		@Override
	    public final ax.a_2 bR()
	    {
	      return toBuilder();
	    }

		@Override
	    public final ac aG()
	    {
	      // Returns po, which the parsing constructor fills with unmatched tags.
	      return this.po;
	    }

		@Override
	    protected final w.d aH()
	    {
	      return InteractionProto.fieldAccessorTable.a(Interaction.class, Builder.class);
	    }

		/**
		 * Starts from DEFAULT_INSTANCE, so the new builder holds only defaults.
		 */
		@Override
	    public final ax.a_2 bS()
	    {
	      return DEFAULT_INSTANCE.toBuilder();
	    }

		@Override
	    public final boolean isInitialized()
	    {
	      // Cached answer: 1 returns true and 0 returns false; any other value is replaced by 1,
	      // since no field is checked.
	      byte b = this.memoizedIsInitialized;
	      if (b == 1) {
	        return true;
	      }
	      if (b == 0) {
	        return false;
	      }
	      this.memoizedIsInitialized = 1;
	      return true;
	    }

		
	    /**
	     * Returns the String at once if it was already converted; otherwise takes the String from
	     * bytes.b() and stores it back only when bytes.c() is true, so a bv that fails that test
	     * is converted again on every call.
	     */
	    private String getNetType()
	    {
	      Object localObject = this.netType_;
	      if ((localObject instanceof String))
	      {
	        return (String)localObject;
	      }
	      bv bytes = (bv)localObject;

	      String str = bytes.b();
	      if (bytes.c()) {
	        this.netType_ = str;
	      }
	      return str;
	    }

	    /**
	     * Same conversion and caching as getNetType.
	     */
	    private String getPageName()
	    {
	    	Object localObject = this.pageName_;
	    	if ((localObject instanceof String))
	      {
	        return (String)localObject;
	      }
	      bv bytes = (bv)localObject;
	      String str = bytes.b();
	      if (bytes.c()) {
	        this.pageName_ = str;
	      }
	      return str;
	    }

	    /**
	     * Same conversion and caching as getNetType.
	     */
	    private String getPageMark()
	    {
	      Object localObject = this.pageMark_;
	      if ((localObject instanceof String))
	      {
	        return (String)localObject;
	      }
	      bv bytes = (bv)localObject;
	      String str = bytes.b();
	      if (bytes.c()) {
	        this.pageMark_ = str; 
	      }
	      return str;
	    }
	      
	    public final double getTotalCPU()
	    {
	      return this.totalCPU_;
	    }
	    
	    public final double getProcessCPU()
	    {
	      return this.processCPU_;
	    }

	    /**
	     * Each has method masks one bit and compares the result with the mask itself; here 0x40 is
	     * 64.
	     */
	    public final boolean hasTotalCPU()
	    {
	      return (this.bitField0 & 0x40) == 64;
	    }

	    public final int getBattery()
	    {
	      return this.battery_;
	    }

	    /**
	     * Same conversion and caching as getNetType.
	     */
	    private String getExtraText()
	    {
	      Object localObject = this.extraText_;
	      if ((localObject instanceof String))
	      {
	        return (String)localObject;
	      }
	      bv bytes = (bv)localObject;
	      String str = bytes.b();
	      if (bytes.c()) {
	    	  this.extraText_ = str;
	      }
	      return str;
	    }

	    public final double getProcessMemory()
	    {
	      return this.processMemory_;
	    }

	    public final boolean hasFreeMemory()
	    {
	      return (this.bitField0 & 0x20) == 32;
	    }

	    public final boolean hasPageName()
	    {
	      return (this.bitField0 & 0x400) == 1024;
	    }

	    public final boolean hasProcessCPU()
	    {
	      return (this.bitField0 & 0x80) == 128;
	    }

	    public final boolean hasEndLoadTime()
	    {
	      return (this.bitField0 & 0x8) == 8;
	    }

	    public final boolean hasExtraText()
	    {
	      return (this.bitField0 & 0x100) == 256;
	    }

	    public final boolean hasPageMark()
	    {
	      return (this.bitField0 & 0x200) == 512;
	    }

	    public final long getEndLoadTime()
	    {
	      return this.endLoadTime_;
	    }

	    public final double getFreeMemory()
	    {
	      return this.freeMemory_;
	    }

	    public final boolean hasNetType()
	    {
	      return (this.bitField0 & 0x800) == 2048;
	    }

	    /**
	     * Same conversion and caching as getNetType.
	     */
	    private String getUserId()
	    {
	      Object localObject = this.userId_;
	      if ((localObject instanceof String))
	      {
	        return (String)localObject;
	      }
	      bv bytes = (bv)localObject;
	      String str = bytes.b();
	      if (bytes.c()) {
	        this.userId_ = str;
	      }
	      return str;
	    }

	    public final long getOperaTime()
	    {
	      return this.operaTime_;
	    }

	    public final long getBeginLoadTime()
	    {
	      return this.beginLoadTime_;
	    }

	    public final boolean hasOperaTime()
	    {
	      return (this.bitField0 & 0x2) == 2;
	    }

	    public final boolean hasBeginLoadTime()
	    {
	      return (this.bitField0 & 0x4) == 4;
	    }

	    public final boolean hasUserId()
	    {
	      return (this.bitField0 & 0x1000) == 4096;
	    }

	    public final boolean hasProcessMemory()
	    {
	      return (this.bitField0 & 0x10) == 16;
	    }

	    /**
	     * The size is computed once and cached in jr, with -1 meaning not yet computed. Each
	     * present field adds its share from bx or w, keyed by its field number, and po's size is
	     * added last. Example: with only battery set, the result is bx.e(1, battery_) plus
	     * po.bL().
	     */
	    @Override
	    public final int bL()
	    {
	      int j = this.jr;
	      if (j != -1) {
	        return j;
	      }
	      int i = 0;
	      if ((this.bitField0 & 0x1) == 1) {
	        // i is still 0 here, so the 0 + only starts the sum.
	        i = 0 + bx.e(1, this.battery_);
	      }
	      if ((this.bitField0 & 0x2) == 2) {
	        i += bx.d(2, this.operaTime_);
	      }
	      if ((this.bitField0 & 0x4) == 4) {
	        i += bx.d(3, this.beginLoadTime_);
	      }

	      if ((this.bitField0 & 0x8) == 8) {
	        i += bx.d(4, this.endLoadTime_);
	      }
	      if ((this.bitField0 & 0x10) == 16) {
	        i += bx.b(5, this.processMemory_); 
	      }

	      if ((this.bitField0 & 0x20) == 32) {
	        i += bx.b(6, this.freeMemory_);
	      }
	      if ((this.bitField0 & 0x40) == 64) {
	        i += bx.b(7, this.totalCPU_);
	      }
	    
	      if ((this.bitField0 & 0x80) == 128) {
	        i += bx.b(8, this.processCPU_);
	      }
	    
	      // Text fields pass the stored object, String or bv, straight to w.a; the getters are not
	      // called here, so no cached conversion happens.
	      if ((this.bitField0 & 0x100) == 256) {
	        i += w.a(9, this.extraText_);
	      }
	      if ((this.bitField0 & 0x200) == 512) {
	        i += w.a(10, this.pageMark_);
	      }
	      if ((this.bitField0 & 0x400) == 1024) {
	        i += w.a(11, this.pageName_);
	      }

	      if ((this.bitField0 & 0x800) == 2048) {
	        i += w.a(12, this.netType_);
	      }
	      if ((this.bitField0 & 0x1000) == 4096) {
	        i += w.a(13, this.userId_);
	      }
	      i += this.po.bL();

	      this.jr = i;
	      return i;
	    }

	    /**
	     * Writes present fields in the same order and with the same field numbers that bL counts,
	     * then writes po.
	     */
	    @Override
	    public final void a(bx output)
	        throws IOException
	    {
	      if ((this.bitField0 & 0x1) == 1) {
	        output.b(1, this.battery_);
	      }
	      if ((this.bitField0 & 0x2) == 2) {
	        output.a(2, this.operaTime_);
	      }
	      if ((this.bitField0 & 0x4) == 4) {
	        output.a(3, this.beginLoadTime_);
	      }
	      if ((this.bitField0 & 0x8) == 8) {
	        output.a(4, this.endLoadTime_);
	      }
	      if ((this.bitField0 & 0x10) == 16) {
	        output.a(5, this.processMemory_); 
	      }
	      if ((this.bitField0 & 0x20) == 32) {
	        output.a(6, this.freeMemory_);
	      }
	    
	      if ((this.bitField0 & 0x40) == 64) {
	        output.a(7, this.totalCPU_);
	      }
	      if ((this.bitField0 & 0x80) == 128) {
	        output.a(8, this.processCPU_);
	      }
	      if ((this.bitField0 & 0x100) == 256) {
	        w.a(output, 9, this.extraText_);
	      }
	      if ((this.bitField0 & 0x200) == 512) {
	        w.a(output, 10, this.pageMark_);
	      }
	      if ((this.bitField0 & 0x400) == 1024) {
	        w.a(output, 11, this.pageName_);
	      }
	    
	      if ((this.bitField0 & 0x800) == 2048) {
	        w.a(output, 12, this.netType_);
	      }
	      if ((this.bitField0 & 0x1000) == 4096) {
	        w.a(output, 13, this.userId_);
	      }

	      this.po.a(output);
	    }

	    /**
	     * Two messages match when every field has the same presence and each present field has the
	     * same value; absent fields are skipped even if their stored values differ. Doubles
	     * compare by doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ. Finally po
	     * must be equal too.
	     */
	    @Override
	    public final boolean equals(Object paramObject)
	    {
	      if (paramObject == this) {
	        return true;
	      }
	      // An object that is not an Interaction falls back to super.equals.
	      if (!(paramObject instanceof Interaction)) {
	        return super.equals(paramObject);
	      }
	      Interaction other = (Interaction)paramObject;

	      boolean bool = true;
	      bool = (bool) && (hasBattery() == other.hasBattery());
	      if (hasBattery()) {
	        bool = (bool) && (getBattery() == other.getBattery());
	      }
	      bool = (bool) && (hasOperaTime() == other.hasOperaTime());
	      if (hasOperaTime()) {
	        bool = (bool) && (getOperaTime() == other.getOperaTime());
	      }
	      bool = (bool) && (hasBeginLoadTime() == other.hasBeginLoadTime());
	      if (hasBeginLoadTime()) {
	        bool = (bool) && (getBeginLoadTime() == other.getBeginLoadTime());
	      }
	      bool = (bool) && (hasEndLoadTime() == other.hasEndLoadTime());
	      if (hasEndLoadTime()) {
	        bool = (bool) && (getEndLoadTime() == other.getEndLoadTime());
	      }
	      bool = (bool) && (hasProcessMemory() == other.hasProcessMemory());
	      if (hasProcessMemory()) {
	        bool = (bool) && (Double.doubleToLongBits(getProcessMemory()) == Double.doubleToLongBits(other.getProcessMemory()));
	      }

	      bool = (bool) && (hasFreeMemory() == other.hasFreeMemory());
	      if (hasFreeMemory()) {
	        bool = (bool) && (Double.doubleToLongBits(getFreeMemory()) == Double.doubleToLongBits(other.getFreeMemory()));
	      }
	      
	      bool = (bool) && (hasTotalCPU() == other.hasTotalCPU());
	      if (hasTotalCPU()) {
	        bool = (bool) && (Double.doubleToLongBits(getTotalCPU()) == Double.doubleToLongBits(other.getTotalCPU()));
	      }

	      bool = (bool) && (hasProcessCPU() == other.hasProcessCPU());
	      if (hasProcessCPU()) {
	        bool = (bool) && (Double.doubleToLongBits(getProcessCPU()) == Double.doubleToLongBits(other.getProcessCPU()));
	      }
	      bool = (bool) && (hasExtraText() == other.hasExtraText());
	      if (hasExtraText()) {
	        // Text compares as Strings produced by the getters, whichever form each side stores.
	        bool = (bool) && (getExtraText().equals(other.getExtraText()));
	      }
	      
	      bool = (bool) && (hasPageMark() == other.hasPageMark());
	      if (hasPageMark()) {
	        bool = (bool) && (getPageMark().equals(other.getPageMark()));
	      }

	      bool = (bool) && (hasPageName() == other.hasPageName());
	      if (hasPageName()) {
	        bool = (bool) && (getPageName().equals(other.getPageName()));
	      }
	      
	      bool = (bool) && (hasNetType() == other.hasNetType());
	      if (hasNetType()) {
	        bool = (bool) && (getNetType().equals(other.getNetType()));
	      }

	      bool = (bool) && (hasUserId() == other.hasUserId());
	      if (hasUserId()) {
	        bool = (bool) && (getUserId().equals(other.getUserId()));
	      }

	      bool = (bool) && (this.po.equals(other.po));
	      
	      return bool;
	    }

	    /**
	     * Cached in js, with 0 meaning not computed, so a hash that works out to exactly 0 is
	     * recomputed on every call. The seed is descriptor's hash plus 779. Each present field
	     * mixes in 37 * i + its field number, then 53 * i + its value's hash, and po's hash is
	     * folded in last with 29. Example: with only battery = 50 and seed s, i becomes 37 * s +
	     * 1, then 53 * that + 50, wrapping on int overflow.
	     */
	    @Override
	    public final int hashCode()
	    {
	      if (this.js != 0) {
	        return this.js;
	      }
	      int i = InteractionProto.descriptor.hashCode() + 779;

	      if (hasBattery())
	      {
	        i = 37 * i + 1;
	        i = 53 * i + getBattery();
	      }
	      if (hasOperaTime())
	      {
	        i = 37 * i + 2;
	        // Long values go through com.cn21.ued.a.y.a. Doubles are first turned into their bit
	        // pattern, the same way equals compares them.
	        i = 53 * i + com.cn21.ued.a.y.a(getOperaTime());
	      }
	      if (hasBeginLoadTime())
	      {
	        i = 37 * i + 3;
	        i = 53 * i + com.cn21.ued.a.y.a(getBeginLoadTime()); 
	      }
	      if (hasEndLoadTime())
	      {
	        i = 37 * i + 4;
	        i = 53 * i + com.cn21.ued.a.y.a(getEndLoadTime());
	      }
	      if (hasProcessMemory())
	      {
	    	  i = 37 * i + 5;
	    	  i = 53 * i + com.cn21.ued.a.y.a(Double.doubleToLongBits(getProcessMemory()));
	      }
	      if (hasFreeMemory())
	      {
	        i = 37 * i + 6;
	        i = 53 * i + com.cn21.ued.a.y.a(Double.doubleToLongBits(getFreeMemory()));
	      }
	      if (hasTotalCPU())
	      {
	        i = 37 * i + 7;
	        i = 53 * i + com.cn21.ued.a.y.a(Double.doubleToLongBits(getTotalCPU()));
	      }
	      if (hasProcessCPU())
	      {
	    	  i = 37 * i + 8;
	    	  i = 53 * i + com.cn21.ued.a.y.a(Double.doubleToLongBits(getProcessCPU()));
	      }
	      if (hasExtraText())
	      {
	        i = 37 * i + 9;
	        i = 53 * i + getExtraText().hashCode();
	      }

	      if (hasPageMark())
	      {
	    	  i = 37 * i + 10;
	    	  i = 53 * i + getPageMark().hashCode();
	      }
	      if (hasPageName())
	      {
	        i = 37 * i + 11;
	        i = 53 * i + getPageName().hashCode();
	      }
	      if (hasNetType())
	      {
	    	  i = 37 * i + 12;
	    	  i = 53 * i + getNetType().hashCode();
	      }
	      if (hasUserId())
	      {
	        i = 37 * i + 13;
	        i = 53 * i + getUserId().hashCode();
	      }
	      i = 29 * i + this.po.hashCode();

	      this.js = i;
	      return i;
	    }

	    
	    /**
	     * Both default-instance accessors return the shared DEFAULT_INSTANCE.
	     */
	    @Override
	    public final ay bT()
	    {
	      return DEFAULT_INSTANCE;
	    }

	    @Override
	    public final ax bU()
	    {
	      return DEFAULT_INSTANCE;
	    }	    

	    /**
	     * Returns the shared PARSER.
	     */
	    @Override
	    public final be<Interaction> bP()
	    {
	      return PARSER;
	    }

	    public final boolean hasBattery() {
	      return (this.bitField0 & 0x1) == 1;
	    }
  
	}
	
	/**
	 * Runs once when InteractionProto loads. It builds the file descriptor through
	 * com.cn21.ued.a.m.g.a with an empty g array and a ThirdDescriptorAssigner, then derives
	 * descriptor and fieldAccessorTable from it. descriptor must exist before the table is built.
	 */
	static
	{
		String[] arrayOfString = { "", "nteraction" };
	    ThirdDescriptorAssigner descriptorAssigner = new ThirdDescriptorAssigner();
	    com.cn21.ued.a.m.g.a(arrayOfString, new com.cn21.ued.a.m.g[0], descriptorAssigner);
	    descriptor = (com.cn21.ued.a.m.a_2)fileDescriptor.g().get(0);
	    // Thirteen names, one per field, listed in field-number order to line up with the presence
	    // bits.
	    fieldAccessorTable = new w.d(descriptor, new String[] { 
	      "Battery", 
	      "OperaTime", 
	      "BeginLoadTime", 
	      "EndLoadTmie", 
	      "ProcessMemory",
	      "FreeMemory", 
	      "TotalCPU", 
	      "ProcessCPU", 
	      "", 
	      "PageMark", 
	      "PageName", 
	      "NetType", 
	      "UserID" });
	}
  
	/**
	 * Returns fileDescriptor as it stands after static initialization.
	 */
	public static com.cn21.ued.a.m.g getDescriptor()
	{
	    return fileDescriptor;
	}
}
