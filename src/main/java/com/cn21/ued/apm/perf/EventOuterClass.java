/*
 * Defines the Event message, which has seven fields with one presence bit each, along with its
 * mutable EventBuilder and the descriptor state the two share. The static block has to finish
 * first. It builds the file descriptor, whose callback fills fileDescriptor, and then takes its
 * first message type and an accessor table that both classes return. Data reaches an Event in one
 * of two ways: from input through PARSER into the stream constructor, or through builder setters
 * into buildPartial. Presence bits decide what equals, hashCode, bL and a(bx) look at.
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

public final class EventOuterClass {
	/**
	 * Set once in the static block from the first entry of fileDescriptor.g(). Builders return it
	 * from bW, and each hashCode computation mixes in its hash.
	 */
	private static final com.cn21.ued.a.m.a_2 eventDescriptor;
	/**
	 * Accessor table built over eventDescriptor with the seven field names. Event and EventBuilder
	 * each bind it to their own classes in aH.
	 */
	private static final com.cn21.ued.a.w.d fieldAccessorTable;
	/**
	 * Written by EventDescriptorAssigner rather than here, so it stays null until that callback
	 * runs.
	 */
	static com.cn21.ued.a.m.g fileDescriptor;

	static {
		String[] descriptorData = new String[] { "" };
		// The next statements read fileDescriptor, which in the shown code only this assigner's
		// b() sets. So a(...) must have invoked it by then, or g() is called on null.
		com.cn21.ued.a.m.g.a_2 assigner = new EventDescriptorAssigner();
		com.cn21.ued.a.m.g.a(descriptorData, new com.cn21.ued.a.m.g[0], assigner);
		// The cast fails if the first entry is not an a_2.
		eventDescriptor = (com.cn21.ued.a.m.a_2) fileDescriptor.g().get(0);
		fieldAccessorTable = new com.cn21.ued.a.w.d(eventDescriptor,
				new String[] { "StartTime", "EndTime", "", "EventID", "ParaList", "DparaList", "UserID" });
	}

	public static com.cn21.ued.a.m.g getDescriptor() {
		return fileDescriptor;
	}

	/**
	 * Message whose fields are written only by its constructors and by EventBuilder.buildPartial,
	 * and read through the has and get methods. String fields may switch from a bv to a String
	 * inside the getters.
	 */
	public static final class Event extends com.cn21.ued.a.w implements ba {
		/**
		 * Shared empty instance built by the no-argument constructor, so every presence bit is
		 * clear and the fields hold -1 and "-".
		 */
		private static final Event DEFAULT_INSTANCE = new Event();
		public static final be<Event> PARSER = new EventParser();
		/**
		 * Presence bits: 1 startTime, 2 endTime, 4 extra, 8 eventId, 16 paraList, 32 dparaList, 64
		 * userId. A field whose bit is clear is skipped by equals, hashCode, bL and a(bx), even
		 * though it still holds a value.
		 */
		private int bitField;
		/**
		 * Each string field holds either a String or a bv. Being volatile, a getter's swap of a bv
		 * for its String is visible to other threads.
		 */
		private volatile Object dparaList;
		private long endTime;
		private volatile Object eventId;
		private volatile Object extra;
		/**
		 * -1 means not yet checked, 1 means checked and true, and 0 makes isInitialized return
		 * false.
		 */
		private byte memoizedIsInitialized = (byte) -1;
		private volatile Object paraList;
		private long startTime;
		private volatile Object userId;

		/**
		 * Mutable counterpart of Event that gathers values and presence bits and copies them into
		 * a new Event in buildPartial. Its bitField uses the same bit layout as Event's.
		 */
		public static final class EventBuilder extends com.cn21.ued.a.w.a_2 implements ba {
			private int bitField;
			private Object dparaList;
			private long endTime;
			private Object eventId;
			private Object extra;
			private Object paraList;
			private long startTime;
			private Object userId;

			/**
			 * Same defaults as Event's no-argument constructor, with every bit clear, so nothing
			 * counts as present until a setter or merge runs.
			 */
			private EventBuilder() {
				this.startTime = -1;
				this.endTime = -1;
				this.extra = "-";
				this.eventId = "-";
				this.paraList = "-";
				this.dparaList = "-";
				this.userId = "-";
			}

			/**
			 * The byte is never read; it only selects this package-visible constructor, which
			 * Event uses to create builders.
			 */
			EventBuilder(byte marker) {
				this();
			}

			/**
			 * Used by Event.a(parent); the byte is ignored here too.
			 */
			EventBuilder(aa.b_2 parent, byte marker) {
				this(parent);
			}

			/**
			 * Hands parent to the superclass, then applies the same defaults as the no-argument
			 * constructor.
			 */
			private EventBuilder(aa.b_2 parent) {
				super(parent);
				this.startTime = -1;
				this.endTime = -1;
				this.extra = "-";
				this.eventId = "-";
				this.paraList = "-";
				this.dparaList = "-";
				this.userId = "-";
			}

			/**
			 * Narrows the superclass result to EventBuilder so calls can be chained.
			 */
			private EventBuilder addRepeatedFieldInternal(com.cn21.ued.a.m.f field, Object value) {
				return (EventBuilder) super.f(field, value);
			}

			/**
			 * These overrides only route interface methods to the typed helpers, so differently
			 * named methods share one implementation.
			 */
			@Override
			public final ax.a_2 b(ax message) {
				return mergeFromInternal(message);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 bZ() {
				return (EventBuilder) super.bZ();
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
			 * Copies only fields whose bit is set in other and leaves the rest of this builder
			 * alone. Example: if other has only endTime 5, this builder gets endTime 5 and bit 2,
			 * and a startTime already set here survives. Passing the default instance, compared by
			 * reference, changes nothing.
			 */
			public final EventBuilder mergeFrom(Event other) {
				if (other != Event.getDefaultInstance()) {
					if (other.hasStartTime()) {
						setStartTime(other.getStartTime());
					}
					if (other.hasEndTime()) {
						setEndTime(other.getEndTime());
					}
					if (other.hasExtra()) {
						// The stored Object is copied as is, so a bv read from input moves over
						// without becoming a String.
						this.bitField |= 4;
						this.extra = other.extra;
						onChanged();
					}
					if (other.hasEventId()) {
						this.bitField |= 8;
						this.eventId = other.eventId;
						onChanged();
					}
					if (other.hasParaList()) {
						this.bitField |= 16;
						this.paraList = other.paraList;
						onChanged();
					}
					if (other.hasDparaList()) {
						this.bitField |= 32;
						this.dparaList = other.dparaList;
						onChanged();
					}
					if (other.hasUserId()) {
						this.bitField |= 64;
						this.userId = other.userId;
						onChanged();
					}
					// Folds other's po into this builder's own through the superclass e.
					mergeUnknownFieldsInternal(other.po);
					onChanged();
				}
				return this;
			}

			private EventBuilder setFieldInternal(com.cn21.ued.a.m.f field, Object value) {
				return (EventBuilder) super.d(field, value);
			}

			/**
			 * Each setter marks its bit, stores the value, calls onChanged and returns this.
			 */
			public final EventBuilder setStartTime(long value) {
				this.bitField |= 1;
				this.startTime = value;
				onChanged();
				return this;
			}

			public final EventBuilder setEndTime(long value) {
				this.bitField |= 2;
				this.endTime = value;
				onChanged();
				return this;
			}

			/**
			 * Null is rejected before any state changes, so a failed call keeps the old bit and
			 * value. The other string setters use the same check.
			 */
			public final EventBuilder setExtra(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField |= 4;
				this.extra = value;
				onChanged();
				return this;
			}

			public final EventBuilder setEventId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField |= 8;
				this.eventId = value;
				onChanged();
				return this;
			}

			public final EventBuilder setParaList(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField |= 16;
				this.paraList = value;
				onChanged();
				return this;
			}

			public final EventBuilder setDparaList(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField |= 32;
				this.dparaList = value;
				onChanged();
				return this;
			}

			public final EventBuilder setUserId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField |= 64;
				this.userId = value;
				onChanged();
				return this;
			}

			private EventBuilder setUnknownFieldsInternal(ac unknownFields) {
				return (EventBuilder) super.d(unknownFields);
			}

			private EventBuilder mergeUnknownFieldsInternal(ac unknownFields) {
				return (EventBuilder) super.e(unknownFields);
			}

			@Override
			public final ay.a_2 c(bw input, com.cn21.ued.a.t extensionRegistry) throws IOException {
				return mergeFromStream(input, extensionRegistry);
			}

			@Override
			public final ax.a_2 c(ac unknownFields) {
				return setUnknownFieldsInternal(unknownFields);
			}

			@Override
			public final ax.a_2 c(com.cn21.ued.a.m.f field, Object value) {
				return setFieldInternal(field, value);
			}

			@Override
			public final aa.a_2 c(ax message) {
				return mergeFromInternal(message);
			}

			@Override
			public final aa.a_2 d(bw input, com.cn21.ued.a.t extensionRegistry) throws IOException {
				return mergeFromStream(input, extensionRegistry);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 d(com.cn21.ued.a.m.f field, Object value) {
				return setFieldInternal(field, value);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 d(ac unknownFields) {
				return setUnknownFieldsInternal(unknownFields);
			}

			@Override
			public final ax.a_2 e(com.cn21.ued.a.m.f field, Object value) {
				return addRepeatedFieldInternal(field, value);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 e(ac unknownFields) {
				return mergeUnknownFieldsInternal(unknownFields);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 f(com.cn21.ued.a.m.f field, Object value) {
				return addRepeatedFieldInternal(field, value);
			}

			@Override
			public final com.cn21.ued.a.m.a_2 bW() {
				return EventOuterClass.eventDescriptor;
			}

			@Override
			protected final com.cn21.ued.a.w.d aH() {
				return EventOuterClass.fieldAccessorTable.a(Event.class, EventBuilder.class);
			}

			/**
			 * Always true; no field is checked before build.
			 */
			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * An Event takes the field-by-field mergeFrom path, and any other message goes to the
			 * superclass c.
			 */
			private EventBuilder mergeFromInternal(ax other) {
				if (other instanceof Event) {
					return mergeFrom((Event) other);
				}
				super.c(other);
				return this;
			}

			/**
			 * Parses a whole Event with PARSER and merges it in. The finally block merges the
			 * parsed Event on success, and the partial one taken from the exception before e.b()
			 * is thrown.
			 */
			private EventBuilder mergeFromStream(bw input, com.cn21.ued.a.t extensionRegistry) throws IOException {
				Event parsedMessage = null;
				try {
					parsedMessage = Event.PARSER.a(input, extensionRegistry);
				} catch (com.cn21.ued.a.z e) {
					// keep whatever was read before the failure
					parsedMessage = (Event) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public final ay bT() {
				return Event.getDefaultInstance();
			}

			@Override
			public final ax bU() {
				return Event.getDefaultInstance();
			}

			/**
			 * Returns the partial result unless its isInitialized is false; in that case it throws
			 * the throwable returned by p(result).
			 */
			public final Event build() {
				Event result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw p(result);
			}

			/**
			 * Copies all seven values unconditionally, because the builder-based Event constructor
			 * assigns none of them, but carries over only the bits set here. Example: after only
			 * setEndTime(5), the result has bitField 2, endTime 5 and startTime -1, and
			 * hasStartTime() is false.
			 */
			private Event buildPartial() {
				Event result = new Event(this, (byte) 0);
				int from_bitField = this.bitField;
				int to_bitField = 0;
				if ((from_bitField & 1) == 1) {
					// Plain assignment suffices because to_bitField is still 0.
					to_bitField = 1;
				}
				result.startTime = this.startTime;
				if ((from_bitField & 2) == 2) {
					to_bitField |= 2;
				}
				result.endTime = this.endTime;
				if ((from_bitField & 4) == 4) {
					to_bitField |= 4;
				}
				result.extra = this.extra;
				if ((from_bitField & 8) == 8) {
					to_bitField |= 8;
				}
				result.eventId = this.eventId;
				if ((from_bitField & 16) == 16) {
					to_bitField |= 16;
				}
				result.paraList = this.paraList;
				if ((from_bitField & 32) == 32) {
					to_bitField |= 32;
				}
				result.dparaList = this.dparaList;
				if ((from_bitField & 64) == 64) {
					to_bitField |= 64;
				}
				result.userId = this.userId;
				result.bitField = to_bitField;
				or();
				return result;
			}
		}

		/**
		 * Defaults used by DEFAULT_INSTANCE and as the starting point for parsing, with no
		 * presence bit set.
		 */
		private Event() {
			this.startTime = -1;
			this.endTime = -1;
			this.extra = "-";
			this.eventId = "-";
			this.paraList = "-";
			this.dparaList = "-";
			this.userId = "-";
		}

		/**
		 * Only the superclass sees the builder; the fields keep Java defaults until buildPartial
		 * assigns them.
		 */
		private Event(com.cn21.ued.a.w.a_2<?> builder) {
			super(builder);
		}

		Event(com.cn21.ued.a.w.a_2 builder, byte marker) {
			this((com.cn21.ued.a.w.a_2<?>) builder);
		}

		/**
		 * Entry point for EventParser; the byte only picks this overload.
		 */
		Event(bw input, com.cn21.ued.a.t extensionRegistry, byte marker) throws com.cn21.ued.a.z {
			this(input, extensionRegistry);
		}

		/**
		 * Starts from the no-argument defaults and overwrites only the fields found in input,
		 * setting their bits. A tag that repeats overwrites the earlier value.
		 */
		private Event(bw input, com.cn21.ued.a.t extensionRegistry) throws com.cn21.ued.a.z {
			this();
			ac.a_2 unknownFields = ac.a();
			boolean done = false;
			try {
				// read tagged fields until the end of the message
				while (!done) {
					// A tag of 0 ends the loop.
					int tag = input.a();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Each tag is the field number times 8 plus a wire-type code, matching
						// what a(bx) writes. So 8 and 16 are fields 1 and 2, read as longs by e(),
						// and 26 to 58 (3*8+2 up to 7*8+2) are fields 3 to 7, read by l().
						case 8:
							this.bitField |= 1;
							this.startTime = input.e();
							break;
						case 16:
							this.bitField |= 2;
							this.endTime = input.e();
							break;
						case 26: {
							// The bv is stored undecoded, and the matching getter converts it on
							// first use.
							bv bytes = input.l();
							this.bitField |= 4;
							this.extra = bytes;
							break;
						}
						case 34: {
							bv bytes = input.l();
							this.bitField |= 8;
							this.eventId = bytes;
							break;
						}
						case 42: {
							bv bytes = input.l();
							this.bitField |= 16;
							this.paraList = bytes;
							break;
						}
						case 50: {
							bv bytes = input.l();
							this.bitField |= 32;
							this.dparaList = bytes;
							break;
						}
						case 58: {
							bv bytes = input.l();
							this.bitField |= 64;
							this.userId = bytes;
							break;
						}
						// Other tags go to a(...) with unknownFields, and a false result stops
						// reading.
						default:
							if (!a(input, unknownFields, extensionRegistry, tag)) {
								done = true;
							}
							break;
					}
				}
			} catch (com.cn21.ued.a.z e) {
				throw e.a(this);
			} catch (IOException e) {
				throw new com.cn21.ued.a.z(e).a(this);
			} finally {
				// Runs on success and failure alike, so po is assigned even when the Event leaves
				// through an exception.
				this.po = unknownFields.a();
				op();
			}
		}

		public static Event getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Yields a fresh empty builder, since toBuilderInternal skips merging for the default
		 * instance.
		 */
		public static EventBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilderInternal();
		}

		/**
		 * Equal when each field has the same presence and, where present, the same value, and the
		 * po values are equal. Values of absent fields are ignored, and a non-Event falls back to
		 * super.equals.
		 */
		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Event)) {
				return super.equals(obj);
			}
			Event other = (Event) obj;
			boolean result = (hasStartTime() == other.hasStartTime()) && (!hasStartTime() || getStartTime() == other.getStartTime());
			result = result && hasEndTime() == other.hasEndTime() && (!hasEndTime() || getEndTime() == other.getEndTime());
			result = result && hasExtra() == other.hasExtra() && (!hasExtra() || getExtra().equals(other.getExtra()));
			result = result && hasEventId() == other.hasEventId() && (!hasEventId() || getEventId().equals(other.getEventId()));
			result = result && hasParaList() == other.hasParaList() && (!hasParaList() || getParaList().equals(other.getParaList()));
			result = result && hasDparaList() == other.hasDparaList() && (!hasDparaList() || getDparaList().equals(other.getDparaList()));
			result = result && hasUserId() == other.hasUserId() && (!hasUserId() || getUserId().equals(other.getUserId()));
			if (result && this.po.equals(other.po)) {
				return true;
			}
			return false;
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
		 * A String is returned directly. A bv is converted with b() and written back only when c()
		 * is true; otherwise it is converted again on each call. The other string getters follow
		 * the same pattern.
		 */
		private String getDparaList() {
			Object ref = this.dparaList;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (bs.c()) {
				this.dparaList = s;
			}
			return s;
		}

		public final long getEndTime() {
			return this.endTime;
		}

		private String getEventId() {
			Object ref = this.eventId;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (bs.c()) {
				this.eventId = s;
			}
			return s;
		}

		private String getExtra() {
			Object ref = this.extra;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (bs.c()) {
				this.extra = s;
			}
			return s;
		}

		private String getParaList() {
			Object ref = this.paraList;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (bs.c()) {
				this.paraList = s;
			}
			return s;
		}

		@Override
		public final be<Event> bP() {
			return PARSER;
		}

		/**
		 * Computed once and kept in jr, where -1 means not yet computed. It sums the sizes of the
		 * present fields plus po.bL() and must match what a(bx) writes.
		 */
		@Override
		public final int bL() {
			int size = this.jr;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField & 1) == 1) {
				size = 0 + bx.d(1, this.startTime);
			}
			if ((this.bitField & 2) == 2) {
				size += bx.d(2, this.endTime);
			}
			if ((this.bitField & 4) == 4) {
				size += com.cn21.ued.a.w.a(3, this.extra);
			}
			if ((this.bitField & 8) == 8) {
				size += com.cn21.ued.a.w.a(4, this.eventId);
			}
			if ((this.bitField & 16) == 16) {
				size += com.cn21.ued.a.w.a(5, this.paraList);
			}
			if ((this.bitField & 32) == 32) {
				size += com.cn21.ued.a.w.a(6, this.dparaList);
			}
			if ((this.bitField & 64) == 64) {
				size += com.cn21.ued.a.w.a(7, this.userId);
			}
			size += this.po.bL();
			this.jr = size;
			return size;
		}

		public final long getStartTime() {
			return this.startTime;
		}

		@Override
		public final ac aG() {
			return this.po;
		}

		private String getUserId() {
			Object ref = this.userId;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (bs.c()) {
				this.userId = s;
			}
			return s;
		}

		public final boolean hasDparaList() {
			return (this.bitField & 32) == 32;
		}

		public final boolean hasEndTime() {
			return (this.bitField & 2) == 2;
		}

		public final boolean hasEventId() {
			return (this.bitField & 8) == 8;
		}

		public final boolean hasExtra() {
			return (this.bitField & 4) == 4;
		}

		public final boolean hasParaList() {
			return (this.bitField & 16) == 16;
		}

		public final boolean hasStartTime() {
			return (this.bitField & 1) == 1;
		}

		public final boolean hasUserId() {
			return (this.bitField & 64) == 64;
		}

		/**
		 * Cached in js with 0 meaning not yet computed, so a hash that comes out as 0 is
		 * recomputed on every call. Int arithmetic wraps on overflow. Example with only extra
		 * present: ((h0*37)+3)*53 + extra.hashCode(), where h0 is the descriptor hash plus 779,
		 * then times 29 plus po's hash.
		 */
		@Override
		public final int hashCode() {
			if (this.js != 0) {
				return this.js;
			}
			int hash = EventOuterClass.eventDescriptor.hashCode() + 779;
			if (hasStartTime()) {
				hash = (((hash * 37) + 1) * 53) + com.cn21.ued.a.y.a(getStartTime());
			}
			if (hasEndTime()) {
				hash = (((hash * 37) + 2) * 53) + com.cn21.ued.a.y.a(getEndTime());
			}
			if (hasExtra()) {
				hash = (((hash * 37) + 3) * 53) + getExtra().hashCode();
			}
			if (hasEventId()) {
				hash = (((hash * 37) + 4) * 53) + getEventId().hashCode();
			}
			if (hasParaList()) {
				hash = (((hash * 37) + 5) * 53) + getParaList().hashCode();
			}
			if (hasDparaList()) {
				hash = (((hash * 37) + 6) * 53) + getDparaList().hashCode();
			}
			if (hasUserId()) {
				hash = (((hash * 37) + 7) * 53) + getUserId().hashCode();
			}
			hash = (hash * 29) + this.po.hashCode();
			this.js = hash;
			return hash;
		}

		@Override
		protected final com.cn21.ued.a.w.d aH() {
			return EventOuterClass.fieldAccessorTable.a(Event.class, EventBuilder.class);
		}

		/**
		 * Returns false only when the memo holds 0; otherwise it stores 1, so the first call on a
		 * new Event settles it to true.
		 */
		@Override
		public final boolean isInitialized() {
			boolean isInitialized = true;
			byte isInitialized2 = this.memoizedIsInitialized;
			if (isInitialized2 != (byte) 1) {
				if (isInitialized2 == (byte) 0) {
					isInitialized = false;
				} else {
					this.memoizedIsInitialized = (byte) 1;
				}
			}
			return isInitialized;
		}

		/**
		 * New builder tied to parent; it starts from defaults and copies nothing from this Event.
		 */
		@Override
		protected final ax.a_2 a(aa.b_2 parent) {
			return new EventBuilder(parent, (byte) 0);
		}

		/**
		 * bQ and bR return a builder preloaded with this Event's present fields.
		 */
		@Override
		public final ay.a_2 bQ() {
			return toBuilderInternal();
		}

		@Override
		public final ax.a_2 bR() {
			return toBuilderInternal();
		}

		/**
		 * Ignores this Event and returns an empty builder.
		 */
		@Override
		public final ax.a_2 bS() {
			return DEFAULT_INSTANCE.toBuilderInternal();
		}

		/**
		 * For the default instance a bare builder already matches, so the merge is skipped; any
		 * other Event is copied in through mergeFrom.
		 */
		private EventBuilder toBuilderInternal() {
			if (this == DEFAULT_INSTANCE) {
				return new EventBuilder((byte) 0);
			}
			return new EventBuilder((byte) 0).mergeFrom(this);
		}

		/**
		 * Writes present fields in ascending field number, 1 to 7, then po; the total must equal
		 * what bL reports.
		 */
		@Override
		public final void a(bx output) throws IOException {
			if ((this.bitField & 1) == 1) {
				output.a(1, this.startTime);
			}
			if ((this.bitField & 2) == 2) {
				output.a(2, this.endTime);
			}
			if ((this.bitField & 4) == 4) {
				com.cn21.ued.a.w.a(output, 3, this.extra);
			}
			if ((this.bitField & 8) == 8) {
				com.cn21.ued.a.w.a(output, 4, this.eventId);
			}
			if ((this.bitField & 16) == 16) {
				com.cn21.ued.a.w.a(output, 5, this.paraList);
			}
			if ((this.bitField & 32) == 32) {
				com.cn21.ued.a.w.a(output, 6, this.dparaList);
			}
			if ((this.bitField & 64) == 64) {
				com.cn21.ued.a.w.a(output, 7, this.userId);
			}
			this.po.a(output);
		}
	}
}
