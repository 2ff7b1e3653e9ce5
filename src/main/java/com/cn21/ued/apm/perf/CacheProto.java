/*
 * Defines a message type holding a repeated list of ApmProto.ApmRecord entries, together with its
 * builder and its static descriptor setup. Parsing runs through the private stream constructor,
 * which adds one record per tag 10 until tag 0 or until the default branch's call returns false;
 * CacheListParser exposes that constructor as the static parser. Builders copy entries lazily: a
 * list is shared with a source message until the first write, tracked by bit 1 of bitField0, and
 * buildPartial freezes it before handing it to the result. The static initializer fills descriptor
 * and fieldAccessorTable through FileDescriptorSetter, so it must run before any descriptor-based
 * call.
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
import com.cn21.ued.a.bw;
import com.cn21.ued.a.bx;
import com.cn21.ued.a.t;
import com.cn21.ued.a.z;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheProto {
	
	/**
	 * Package-visible so FileDescriptorSetter can assign it from inside the com.cn21.ued.a.m.g.a
	 * call in the static initializer.
	 */
	static com.cn21.ued.a.m.g fileDescriptor;
	/**
	 * First message type of fileDescriptor, read right after that field is assigned; hashCode and
	 * bW both depend on it.
	 */
	private static final com.cn21.ued.a.m.a_2 descriptor;
	/**
	 * Built once from descriptor; both aH overrides look it up with the message and builder
	 * classes.
	 */
	private static final com.cn21.ued.a.w.d fieldAccessorTable;
    
    public static final class CacheList extends com.cn21.ued.a.w implements ba
		{

	    /**
	     * -1 means not yet checked, 1 means true and 0 means false; isInitialized only ever stores
	     * 1, so 0 is never seen.
	     */
	    private byte memoizedIsInitialized;

		@Override
		public final ac aG()
		{
			return po;
		}
		
		/**
		 * Its a method calls the three-argument stream constructor; parseAndMerge uses it as the
		 * parsing entry point.
		 */
		public static final be<CacheList> parser = new CacheListParser();
		public static final class Builder extends com.cn21.ued.a.w.a_2 implements ba
		{
			/**
			 * Bit 1 set means entries is an ArrayList owned by this builder; clear means the list
			 * may be shared with a message or be the empty list, and must be copied before any
			 * write.
			 */
			private int bitField0;
		    private List<ApmProto.ApmRecord> entries = Collections.emptyList();
		    /**
		     * When non-null it holds the records instead of entries, which getEntriesFieldBuilder
		     * sets to null, so every entries path tests this first.
		     */
		    private bh<ApmProto.ApmRecord, ApmProto.ApmRecord.ApmRecordBuilder, ba> fieldBuilder;
		    @Override
		    public final ay bT() { return CacheList.getDefaultInstance(); }
		    @Override
		    public final ax bU() { return CacheList.getDefaultInstance(); }
			@Override
			public final boolean isInitialized() {
				return true;
			}
			@Override
			public final ax.a_2 b(ax other) {
				return mergeFromGeneric(other);
			}
			@Override
			public final aa.a_2 c(ax other) {
				return mergeFromGeneric(other);
			}
			@Override
			public final ax.a_2 c(ac unknownFields) {
				return mergeUnknownFieldsTyped(unknownFields);
			}
			@Override
			public final ax.a_2 c(com.cn21.ued.a.m.f field, Object value) {
				return setFieldTyped(field, value);
			}
			@Override
			public final ay.a_2 c(bw input, t extensionRegistry) throws IOException {
				return parseAndMerge(input, extensionRegistry);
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
			@Override
			public final aa.a_2 d(bw input, t extensionRegistry) throws IOException {
				return parseAndMerge(input, extensionRegistry);
			}
			@Override
			public final com.cn21.ued.a.w.a_2 d(ac unknownFields) {
				return mergeUnknownFieldsTyped(unknownFields);
			}
			@Override
			public final com.cn21.ued.a.w.a_2 d(com.cn21.ued.a.m.f field, Object value) {
				return setFieldTyped(field, value);
			}
			@Override
			public final ax.a_2 e(com.cn21.ued.a.m.f field, Object value) {
				return addRepeatedFieldTyped(field, value);
			}
			@Override
			public final com.cn21.ued.a.w.a_2 e(ac unknownFields) {
				return setUnknownFieldsTyped(unknownFields);
			}
			@Override
			public final com.cn21.ued.a.w.a_2 f(com.cn21.ued.a.m.f field, Object value) {
				return addRepeatedFieldTyped(field, value);
			}
			/**
			 * Copies on the first write so a list adopted from another message, or the
			 * unmodifiable one handed out by buildPartial, is never changed; later calls see bit 1
			 * and reuse the copy.
			 */
			private void ensureEntriesIsMutable() {
		          if ((bitField0 & 1) != 1) {
		            entries = new ArrayList<ApmProto.ApmRecord>(entries);
		            bitField0 |= 1;
		         }
		    }
			/**
			 * Without fieldBuilder, the values go through br.a_2.a into the owned copy; otherwise
			 * they are handed to fieldBuilder. Returns this for chaining.
			 */
			public final Builder addAllEntries(Iterable<? extends ApmProto.ApmRecord> values) {
		        if (fieldBuilder == null) {
		          ensureEntriesIsMutable();
		          br.a_2.a(values, entries);
		          onChanged();
		        } else {
		          fieldBuilder.a(values);
		        }
		        return this;
		    }
			/**
			 * Merging the default instance does nothing. An empty builder list simply adopts
			 * other.entries without copying and clears bit 1, so a later write copies it;
			 * otherwise the list is copied and appended to. For example, merging a message with 2
			 * records into a builder holding 3 yields a new ArrayList of 5 with bit 1 set.
			 */
			public final Builder mergeFromMessage(CacheList other) {
				if (other != CacheList.getDefaultInstance()) {
			        if (fieldBuilder == null) {
			          if (!other.entries.isEmpty()) {
			            if (entries.isEmpty()) {
			              entries = other.entries;
			              bitField0 = (bitField0 & ~0x00000001);
			            } else {
			              ensureEntriesIsMutable();
			              entries.addAll(other.entries);
			            }
			            onChanged();
			          }
			        } else {
			          if (!other.entries.isEmpty()) {
			            if (fieldBuilder.d()) {
			              fieldBuilder.b();
			              fieldBuilder = null;
			              entries = other.entries;
			              bitField0 = (bitField0 & ~0x00000001);
			              fieldBuilder = false ? getEntriesFieldBuilder() : null;
			            } else {
			              fieldBuilder.a(other.entries);
			            }
			          }
			        }
			        setUnknownFieldsTyped(other.po);
			        onChanged();
			      }
			      return this;
			}
			private void maybeForceBuilderInit() {
		      if (false) {
		          getEntriesFieldBuilder();
		      }
		    }
			@Override
			protected final com.cn21.ued.a.w.d aH() {
				return CacheProto.fieldAccessorTable.a(CacheList.class, CacheList.Builder.class);
			}
			@Override
			public final com.cn21.ued.a.m.a_2 bW() {
				return CacheProto.descriptor;
			}
			/**
			 * If parsing throws z, the partial message from e.a() is still merged in the finally
			 * block before e.b() is thrown, so records read before the failure stay in this
			 * builder.
			 */
			private Builder parseAndMerge(bw input, t extensionRegistry) throws IOException
			{
				CacheList parsedMessage = null;
				try {
					 parsedMessage = CacheList.parser.a(input, extensionRegistry);
				} catch (z e) {
					parsedMessage = (CacheList) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
					        mergeFromMessage(parsedMessage);
					}
				}
				return this;
		    }

			private Builder mergeUnknownFieldsTyped(ac unknownFields) {
				return (Builder)super.d(unknownFields);
			}
			private Builder setUnknownFieldsTyped(ac unknownFields) {
				return (Builder)super.e(unknownFields);
			}
			private Builder setFieldTyped(com.cn21.ued.a.m.f field, Object value) {
				return (Builder)super.d(field, value);
			}
			private Builder addRepeatedFieldTyped(com.cn21.ued.a.m.f field, Object value) {
				return (Builder)super.f(field, value);
			}
			/**
			 * A CacheList takes the typed merge; any other message type falls back to the
			 * superclass c merge.
			 */
			private Builder mergeFromGeneric(ax other) {
				if (other instanceof CacheList)
					return mergeFromMessage((CacheList)other);
				else {
					super.c(other);
					return this;
				}
			}
			/**
			 * The byte argument is ignored; it only lets CacheList reach the private constructors.
			 */
			Builder(byte b)
			{
				this();
			}
			Builder(aa.b_2 ms, byte b)
			{
				this(ms);
			}
			private Builder(aa.b_2 parent) {
		       super(parent);
		       maybeForceBuilderInit();
		    }
			private Builder() {
				maybeForceBuilderInit();
			}
			/**
			 * CacheList.isInitialized returns true in every case, so the p(result) branch is not
			 * reached for this message.
			 */
			public final CacheList build() {
		    	CacheList result = this.buildPartial();
		        if (!result.isInitialized()) {
		            throw p(result);
		        }
		    	return result;
		    }
			/**
			 * An owned list is wrapped as unmodifiable and bit 1 cleared, so the result and this
			 * builder share it and the next builder write copies again; with fieldBuilder present
			 * the records come from fieldBuilder.e() instead.
			 */
			private CacheList buildPartial() {
				CacheList result = new CacheList(this, (byte)0);
				int bitField0 = this.bitField0;
		        if (fieldBuilder == null) {
			          if ((this.bitField0 & 1) == 1) {
			            entries = Collections.unmodifiableList(entries);
			            this.bitField0 = (this.bitField0 & ~0x00000001);
			          }
			          result.entries = entries;
			        } else {
			          result.entries = fieldBuilder.e();
			        }
		        this.or();
		    	return result;
			}

			@Override
			public final com.cn21.ued.a.w.a_2 bZ()
			{
				Builder b = (Builder)super.bZ();
				if (b == null)
			      return null;
			    return b;
			}
			
			/**
			 * Creates fieldBuilder lazily from the current list, passing whether it is owned (bit
			 * 1), then drops entries so the records are only reached through fieldBuilder from
			 * then on.
			 */
			private bh<ApmProto.ApmRecord, ApmProto.ApmRecord.ApmRecordBuilder, ba> getEntriesFieldBuilder() {
		        if (fieldBuilder == null) {
		          fieldBuilder = new bh<ApmProto.ApmRecord, ApmProto.ApmRecord.ApmRecordBuilder, ba>(entries, (bitField0 & 1) == 1, ou(), os());
		          entries = null;
		        }
		        return fieldBuilder;
		    }
		}

		/**
		 * Set to the empty list by the default constructor, to an unmodifiable list by the parsing
		 * constructor, and by buildPartial right after the builder constructor runs.
		 */
		private List<ApmProto.ApmRecord> entries;
		
		/**
		 * Computed once and cached in jr, where -1 marks not yet computed; each record adds
		 * bx.c(1, record), then po.bL() is added, matching what a(bx) writes.
		 */
		@Override
		public final int bL()
		{
			int jr = this.jr;
			if (jr == -1)
			{
				jr = 0;
				for (int i = 0; i < entries.size(); i ++)
				{
					jr += bx.c(1, entries.get(i));
				}
				jr += po.bL();
				this.jr = jr;
			}
			return jr;
		}

		/**
		 * Creates a Builder attached to parent; the byte argument only selects the package-private
		 * constructor.
		 */
		@Override
		protected final ax.a_2 a(aa.b_2 parent)
		{
			return new Builder(parent, (byte)0);
		}

		/**
		 * Starts from this message's contents, whereas bS starts from the default instance and so
		 * is empty.
		 */
		@Override
		public final ax.a_2 bR()
		{
			return createBuilder();
		}

		@Override
		public final ax.a_2 bS()
		{
			return defaultInstance.createBuilder();
		}

		@Override
		public final be<CacheList> bP()
		{
			return parser;
		}

		/**
		 * Cached in js with 0 meaning not computed, so a hash that works out to 0 is recomputed on
		 * each call; the entries term is only mixed in when the list is non-empty.
		 */
		@Override
		public final int hashCode()
		{
			if (js != 0) {
				return js;
			}
			int i = CacheProto.descriptor.hashCode() + 779;
			if (entries.size() > 0) {
				i = (i * 37 + 1) * 53 + entries.hashCode();
			}
			i = i * 29 + po.hashCode();
			return this.js = i;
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
		 * Two CacheList objects are equal when their entries lists and po are equal; any other
		 * type goes to the superclass equals.
		 */
		@Override
		public final boolean equals(Object obj)
		{
			if (obj == this)
			{
				return true;
			}
			if (!(obj instanceof CacheList))
			{
				return super.equals(obj);
			}
			CacheList list = (CacheList) obj;
			return entries.equals(list.entries) && po.equals(list.po);
		}

		/**
		 * The byte argument is ignored; it lets Builder reach the private constructor.
		 */
		CacheList(com.cn21.ued.a.w.a_2 builder, byte b)
		{
			this(builder);
		}
		
		/**
		 * Leaves entries unset; buildPartial assigns it immediately after this returns.
		 */
		private CacheList(com.cn21.ued.a.w.a_2 cvar)
		{
			super(cvar);
			memoizedIsInitialized = -1;
		}

		/**
		 * Used for defaultInstance and as the start of parsing, so entries begins as the immutable
		 * empty list.
		 */
		private CacheList()
		{
			memoizedIsInitialized = -1;
			entries = Collections.emptyList();
		}

		private static final CacheList defaultInstance = new CacheList();

		public static CacheList getDefaultInstance()
		{
			return defaultInstance;
		}

		/**
		 * The byte argument is ignored; it lets CacheListParser reach the private parsing
		 * constructor.
		 */
		CacheList(bw input, t extensionRegistry, byte b) throws z
		{
			this(input, extensionRegistry);
		}
		
		/**
		 * The list is created only on the first record, and bit 1 of mutable_bitField0 records
		 * that. For example, two tag-10 records followed by tag 0 give a two-element unmodifiable
		 * list, while an input with no records keeps the shared empty list.
		 */
		private CacheList(bw input, t extensionRegistry) throws z
		{
			this();
			int mutable_bitField0 = 0;
			ac.a_2 unknownFields = ac.a();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.a();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!a(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 10:
						//0x0a = 0b1010 --- ApmRecord = (1 << 3) | 2
						if ((mutable_bitField0 & 1) != 1) {
							entries = new ArrayList<ApmProto.ApmRecord>();
							mutable_bitField0 = (mutable_bitField0 | 1);
						}
						entries.add(input.a(ApmProto.ApmRecord.PARSER, extensionRegistry));
						break;
					}
				}
			} catch (z e) {
				// Both failure paths attach this partly built message via a(this) before it
				// propagates.
				throw e.a(this);
			} catch (IOException e) {
				throw new z(e).a(this);
			} finally {
				// Runs on success and on failure, so even a partial message gets an unmodifiable
				// list and its po.
				if ((mutable_bitField0 & 1) == 1) {
					entries = Collections.unmodifiableList(entries);
				}
				this.po = unknownFields.a();
				op();
			}
		}

		@Override
		protected final com.cn21.ued.a.w.d aH() {
			return CacheProto.fieldAccessorTable.a(CacheList.class, CacheList.Builder.class);
		}
		@Override
		public final ay.a_2 bQ() {
			return createBuilder();
		}
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;
			memoizedIsInitialized = 1;
			return true;
		}
		/**
		 * Writes each record as field 1 in list order, then po; bL sizes exactly these items, so
		 * the two must change together.
		 */
		@Override
		public final void a(bx output) throws IOException {
			for (int i = 0; i < this.entries.size(); i++) {
				output.a(1, this.entries.get(i));
			}
			po.a(output);
		}
		/**
		 * Yields an empty builder, because createBuilder skips the merge for the default instance.
		 */
		public static Builder newBuilder() {
			return defaultInstance.createBuilder();
		}
		
		
		/**
		 * For any other message the merge shares its entries list with the new builder until that
		 * builder's first write.
		 */
		private Builder createBuilder() {
			return this == defaultInstance ? new Builder((byte) 0) : new Builder((byte) 0).mergeFromMessage(this);
		}
	}
	
	static {
		// The callback on FileDescriptorSetter assigns fileDescriptor during the
		// com.cn21.ued.a.m.g.a call, with ApmProto's descriptor as the one dependency; descriptor
		// below is read only after that.
		String[] ds = { "" };
		FileDescriptorSetter fileDescriptorSetter = new FileDescriptorSetter();
		com.cn21.ued.a.m.g.a_2 descriptorAssigner = fileDescriptorSetter;
		com.cn21.ued.a.m.g[] deps = { ApmProto.getDescriptor() };
		com.cn21.ued.a.m.g.a(ds, deps, descriptorAssigner);
		
		descriptor = (com.cn21.ued.a.m.a_2) CacheProto.fileDescriptor.g().get(0);
		fieldAccessorTable = new com.cn21.ued.a.w.d(CacheProto.descriptor, new String[] {"AppException", });
		ApmProto.getDescriptor();
	}

}
