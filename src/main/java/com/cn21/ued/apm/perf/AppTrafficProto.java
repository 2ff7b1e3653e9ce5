/*
 * Defines the TrafficInfo message and its builder. The message holds a list of NetTraffic entries,
 * three long times, an app name and a user id. The static block builds the file descriptor against
 * TrafficProto's, and DescriptorCallback stores the result in fileDescriptor. It then takes that
 * descriptor's first message type and builds the accessor table that both aH() overrides return.
 * Messages come either from the wire, through TrafficInfoParser into the parsing constructor, or
 * from TrafficInfoBuilder through buildPartial(). Both paths set presence bits that a(bx), bL(),
 * equals and hashCode consult.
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppTrafficProto {

	/**
	 * Descriptor of the TrafficInfo message, taken from the built file descriptor in the static
	 * block; the builder returns it from bW() and hashCode mixes in its hash.
	 */
	private static final com.cn21.ued.a.m.a_2 trafficInfoDescriptor;
	/**
	 * Accessor table mapping the six property names, in field-number order 1 to 6, onto
	 * TrafficInfo and its builder.
	 */
	private static final com.cn21.ued.a.w.d trafficInfoFieldAccessorTable;

	public static com.cn21.ued.a.m.g getDescriptor() {
		return fileDescriptor;
	}
	/**
	 * Set by DescriptorCallback from inside the build call in the static block, so getDescriptor()
	 * returns null until that call has completed.
	 */
	static com.cn21.ued.a.m.g fileDescriptor;

	static {
		java.lang.String[] descriptorData = {""};
		DescriptorCallback assigner = new DescriptorCallback();
		// The callback runs inside this call and fills fileDescriptor, so getDescriptor() may only
		// be used after it returns; TrafficProto's descriptor is passed as the sole dependency.
		com.cn21.ued.a.m.g.a(descriptorData, new com.cn21.ued.a.m.g[] {
			TrafficProto.getFileDescriptor(),
		}, assigner);
		// Takes the first message type of the file descriptor as TrafficInfo's, which depends on
		// the call above having set fileDescriptor.
		trafficInfoDescriptor = (com.cn21.ued.a.m.a_2) getDescriptor().g().get(0);
		trafficInfoFieldAccessorTable = new
			com.cn21.ued.a.w.d(
				trafficInfoDescriptor,
				new java.lang.String[]{ "AppTraffic", "StartTime", "EndTime", "OperaTime", "AppName", "UserId", });
		TrafficProto.getFileDescriptor();
	}

	public static final class TrafficInfo extends
		com.cn21.ued.a.w
		implements ba
	{

		/**
		 * Backs the default instance and the start of parsing: an empty list, -1 for each time,
		 * "-" for both strings and no presence bits, so each has* method returns false.
		 */
		private TrafficInfo() {
			appTraffics = Collections.emptyList();
			startTime_ = -1L;
			endTime_ = -1L;
			operaTime_ = -1L;
			appName_ = "-";
			userId_ = "-";
		}

		/**
		 * The byte argument only tells this package-visible overload apart from the private one
		 * and its value is ignored; buildPartial() uses it to create the result before copying
		 * fields in.
		 */
		TrafficInfo(com.cn21.ued.a.w.a_2 builder, byte marker) {
			this(builder);
		}

		private TrafficInfo(
			com.cn21.ued.a.w.a_2<?> builder) {
			super(builder);
		}

		/**
		 * Reads tags until tag 0 or until the unknown-field handler returns false; a repeated
		 * scalar tag overwrites the earlier value, while repeated list tags append.
		 */
		private TrafficInfo(bw input, com.cn21.ued.a.t extensionRegistry) throws com.cn21.ued.a.z {
			this();
			// Bit 0x1 records that this parse has already replaced the shared empty list with its
			// own ArrayList.
			int mutable_bitField0_ = 0;
			com.cn21.ued.a.ac.a_2 unknownFields =
				com.cn21.ued.a.ac.a();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.a();
					// Each tag is (field number << 3) | wire type, matching the numbers a(bx)
					// writes: 10 is field 1 length-delimited, 16, 24 and 32 are fields 2 to 4, 42
					// and 50 are fields 5 and 6 length-delimited.
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							// Tags not listed here go, with unknownFields, to the inherited
							// a(...), and a false result ends the loop.
							if (!a(input, unknownFields,
														   extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						case 10: {
							if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
								appTraffics =
									new ArrayList<TrafficProto.NetTraffic>();
								mutable_bitField0_ |= 0x00000001;
							}
							appTraffics.add(
								input.a(TrafficProto.NetTraffic.PARSER, extensionRegistry));
							break;
						}
						case 16: {
							bitField0_ |= 0x00000001;
							startTime_ = input.e();
							break;
						}
						case 24: {
							bitField0_ |= 0x00000002;
							endTime_ = input.e();
							break;
						}
						case 32: {
							bitField0_ |= 0x00000004;
							operaTime_ = input.e();
							break;
						}
						case 42: {
							// The string is kept as raw bv bytes; getAppName() decodes it on first
							// read.
							bv bs = input.l();
							bitField0_ |= 0x00000008;
							appName_ = bs;
							break;
						}
						case 50: {
							bv bs = input.l();
							bitField0_ |= 0x00000010;
							userId_ = bs;
							break;
						}
					}
				}
			} catch (com.cn21.ued.a.z e) {
				// The partly read message is attached to the exception; the builder's mergeFrom
				// reads it back with e.a() and merges it before rethrowing.
				throw e.a(this);
			} catch (IOException e) {
				throw new com.cn21.ued.a.z(
					e).a(this);
			} finally {
				// Runs on success and failure alike: the list is frozen only if this parse created
				// it, otherwise it is still the shared empty list from this().
				if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
					appTraffics = Collections.unmodifiableList(appTraffics);
				}
				this.po = unknownFields.a();
				op();
			}
		}

		@Override
		protected final com.cn21.ued.a.w.d
		aH() {
			// Passes the message and builder classes to the table's a(...) and returns its result;
			// the builder's aH() does the same.
			return AppTrafficProto.trafficInfoFieldAccessorTable
				.a(AppTrafficProto.TrafficInfo.class, AppTrafficProto.TrafficInfo.TrafficInfoBuilder.class);
		}

		/**
		 * Built with the no-arg constructor, so no field is set; toBuilder() and
		 * mergeFromTrafficInfo compare against it by identity.
		 */
		private static final TrafficInfo defaultInstance = new TrafficInfo();

		/**
		 * Parses through TrafficInfoParser, which calls the package-visible parsing constructor.
		 */
		public static final be<TrafficInfo> PARSER = new TrafficInfoParser();

		@Override
		public final be<TrafficInfo> bP() {
			return PARSER;
		}

		/**
		 * Presence bits: 0x1 startTime, 0x2 endTime, 0x4 operaTime, 0x8 appName, 0x10 userId. The
		 * list has no bit and counts as present when non-empty.
		 */
		private int bitField0_;

		private List<TrafficProto.NetTraffic> appTraffics;

		private long startTime_;

		private long endTime_;

		private long operaTime_;

		// Holds either a String or the raw bv bytes until first decoded.
		private volatile java.lang.Object appName_;

		private volatile java.lang.Object userId_;

		/**
		 * -1 means not yet checked and 1 means initialized; this class stores only 1 here, so
		 * every call returns true.
		 */
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			boolean t = true;
			byte b = memoizedIsInitialized;
			if (b == 1) {
				t = true;
			} else if (b == 0) {
				t = false;
			} else {
				memoizedIsInitialized = 1;
			}
			return t;
		}

		@Override
		public final void a(bx output)
			throws IOException {
			// Writes each list element as its own field-1 entry in list order, then each scalar
			// whose presence bit is set, then the unknown fields.
			for (int i = 0; i < appTraffics.size(); i++) {
				output.a(1, appTraffics.get(i));
			}

			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.a(2, startTime_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.a(3, endTime_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.a(4, operaTime_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				// Passes the stored Object as is, whether it currently holds a String or bv bytes.
				com.cn21.ued.a.w.a(output,5,appName_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				com.cn21.ued.a.w.a(output,6,userId_);
			}
			po.a(output);
		}

		@Override
		public final int bL() {
			// jr caches the result, with -1 meaning not yet computed; the sum must count exactly
			// the fields a(bx) writes under the same conditions, or the cached size will disagree
			// with the output.
			int size = jr;
			if (size != -1) return size;

			size = 0;

			for (int i = 0; i < appTraffics.size(); i++) {
				size += bx
					.c(1, appTraffics.get(i));
			}


			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += bx
					.d(2, startTime_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += bx
					.d(3, endTime_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += bx
					.d(4, operaTime_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.cn21.ued.a.w.a(5,appName_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.cn21.ued.a.w.a(6,userId_);
			}
			size += po.bL();
			jr = size;
			return size;
		}

		@Override
		public final boolean equals(final java.lang.Object obj) {
			if (obj == this) {
				return true;
			}
			// Objects that are not TrafficInfo fall back to the inherited equals.
			if (!(obj instanceof AppTrafficProto.TrafficInfo)) {
				return super.equals(obj);
			}
			AppTrafficProto.TrafficInfo other = (AppTrafficProto.TrafficInfo) obj;

			boolean result = true;
			result = result && appTraffics
				.equals(other.appTraffics);
			// Presence must match before values are compared, so a field left at its default -1
			// differs from one explicitly set to -1.
			result = result && (hasStartTime() == other.hasStartTime());
			if (hasStartTime()) {
				result = result && (getStartTime()
					== other.getStartTime());
			}
			result = result && (hasEndTime() == other.hasEndTime());
			if (hasEndTime()) {
				result = result && (getEndTime()
					== other.getEndTime());
			}
			result = result && (hasOperaTime() == other.hasOperaTime());
			if (hasOperaTime()) {
				result = result && (getOperaTime()
					== other.getOperaTime());
			}
			result = result && (hasAppName() == other.hasAppName());
			if (hasAppName()) {
				result = result && getAppName()
					.equals(other.getAppName());
			}
			result = result && (hasUserId() == other.hasUserId());
			if (hasUserId()) {
				result = result && getUserId()
					.equals(other.getUserId());
			}
			result = result &&
				po.equals(other.po);
			return result;
		}

		@Override
		public final int hashCode() {
			// js caches the hash with 0 meaning not computed, so a hash that works out to 0 is
			// recomputed on each call.
			if (js != 0) return js;

			// Starts at 779 and adds the descriptor hash; for each present field it multiplies by
			// 37 and adds the field number, then multiplies by 53 and adds the value hash. An
			// empty list and unset scalars add nothing, in line with equals.
			int hash = 779;

			hash = hash + AppTrafficProto.trafficInfoDescriptor.hashCode();
			if (appTraffics.size() > 0) {
				hash = (37 * hash) + 1;
				hash = (53 * hash) + appTraffics.hashCode();
			}

			if (hasStartTime()) {
				hash = (37 * hash) + 2;
				hash = (53 * hash) + com.cn21.ued.a.y.a(getStartTime());
			}
			if (hasEndTime()) {
				hash = (37 * hash) + 3;
				hash = (53 * hash) + com.cn21.ued.a.y.a(getEndTime());
			}
			if (hasOperaTime()) {
				hash = (37 * hash) + 4;
				hash = (53 * hash) + com.cn21.ued.a.y.a(getOperaTime());
			}
			if (hasAppName()) {
				hash = (37 * hash) + 5;
				hash = (53 * hash) + getAppName().hashCode();
			}
			if (hasUserId()) {
				hash = (37 * hash) + 6;
				hash = (53 * hash) + getUserId().hashCode();
			}
			hash = (29 * hash) + po.hashCode();
			js = hash;
			return hash;
		}

		public static TrafficInfoBuilder newBuilder() {
			// The default instance has no fields set, so this yields an empty builder.
			return defaultInstance.toBuilder();
		}

		private TrafficInfoBuilder toBuilder() {
			// Only a non-default message is merged in; the default instance would add nothing.
			return this == defaultInstance
				? new TrafficInfoBuilder((byte) 0)
				: new TrafficInfoBuilder((byte) 0).mergeFromTrafficInfo(this);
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

		// Field builders are never created eagerly.
		static boolean alwaysUseFieldBuilders() {
			return false;
		}

		/**
		 * Used by TrafficInfoParser; the byte marker is ignored and only selects this
		 * package-visible overload.
		 */
		TrafficInfo(bw input, com.cn21.ued.a.t extensionRegistry, byte marker) throws com.cn21.ued.a.z {
			this(input, extensionRegistry);
		}

		@Override
	    protected final ax.a_2 a(aa.b_2 parent) {
	      return new TrafficInfoBuilder(parent, (byte) 0);
	    }

		@Override
	    public final ac aG() {
	      return this.po;
	    }

		public static TrafficInfo getDefaultInstance() {
			return defaultInstance;
		}

		/**
		 * Mutable counterpart of TrafficInfo whose presence bits sit one position higher than the
		 * message's, with 0x1 marking that appTraffics is a private ArrayList the builder may
		 * modify. The list lives in appTraffics until getAppTrafficFieldBuilder() runs, and only
		 * in appTrafficFieldBuilder after that.
		 */
		public static final class TrafficInfoBuilder extends
			com.cn21.ued.a.w.a_2
			implements ba
		{

			@Override
			protected final com.cn21.ued.a.w.d
			aH() {
				return AppTrafficProto.trafficInfoFieldAccessorTable
					.a(AppTrafficProto.TrafficInfo.class, AppTrafficProto.TrafficInfo.TrafficInfoBuilder.class);
			}

			private TrafficInfoBuilder() {
				maybeForceBuilderInitialization();
			}

			TrafficInfoBuilder(byte marker) {
				this();
			}

			TrafficInfoBuilder(aa.b_2 parent, byte marker) {
				this(parent);
			}

			private TrafficInfoBuilder(
				aa.b_2 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				if (TrafficInfo.alwaysUseFieldBuilders()) {
					getAppTrafficFieldBuilder();
				}
			}

			/**
			 * The short-named overrides from here on forward to named helpers such as
			 * mergeFromMessage, setField, mergeFrom or build.
			 */
			@Override
			public final ax.a_2 b(ax other) {
				return mergeFromMessage(other);
			}

			@Override
			public final ay bT() {
				return AppTrafficProto.TrafficInfo.getDefaultInstance();
			}

			@Override
			public final ax bU() {
				return AppTrafficProto.TrafficInfo.getDefaultInstance();
			}

			@Override
			public final com.cn21.ued.a.w.a_2 bZ() {
				return (TrafficInfoBuilder) super.bZ();
			}

			@Override
			public final aa.a_2 c(ax other) {
				return mergeFromMessage(other);
			}

			@Override
			public final ax.a_2 c(ac unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public final ax.a_2 c(com.cn21.ued.a.m.f field, java.lang.Object value) {
				return setField(field, value);
			}

			@Override
			public final ay.a_2 c(bw input, com.cn21.ued.a.t extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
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
			public final aa.a_2 d(bw input, com.cn21.ued.a.t extensionRegistry) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 d(ac unknownFields) {
				return setUnknownFields(unknownFields);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 d(
					com.cn21.ued.a.m.f field,
					java.lang.Object value) {
				return setField(field, value);
			}

			@Override
			public final ax.a_2 e(com.cn21.ued.a.m.f field, java.lang.Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 e(ac unknownFields) {
				return mergeUnknownFields(unknownFields);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 f(com.cn21.ued.a.m.f field, java.lang.Object value) {
				return addRepeatedField(field, value);
			}

			@Override
			public final com.cn21.ued.a.m.a_2
			bW() {
				return AppTrafficProto.trafficInfoDescriptor;
			}

			public final TrafficInfo build() {
				// Throws whatever p(result) returns when the result reports it is not initialized,
				// and otherwise returns the object buildPartial() made.
				TrafficInfo result = buildPartial();
				if (!result.isInitialized()) {
					throw p(result);
				}
				return result;
			}

			private TrafficInfo buildPartial() {
				AppTrafficProto.TrafficInfo result = new AppTrafficProto.TrafficInfo(this, (byte) 0);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				// Without a field builder the list is frozen and handed to the result, and the
				// ownership bit is cleared so any later change here copies it first instead of
				// altering the result's list.
				if (appTrafficFieldBuilder == null) {
					if (((bitField0_ & 0x00000001) == 0x00000001)) {
						appTraffics = Collections.unmodifiableList(appTraffics);
						bitField0_ = (bitField0_ & ~0x00000001);
					}
					result.appTraffics = appTraffics;
				} else {
					result.appTraffics = appTrafficFieldBuilder.e();
				}
				// The builder reserves bit 0 for the list, so scalar bits shift down by one.
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000001;
				}
				// Scalar values are copied whether set or not; only the presence bits decide what
				// the result reports and writes.
				result.startTime_ = startTime_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000002;
				}
				result.endTime_ = endTime_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000004;
				}
				result.operaTime_ = operaTime_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000008;
				}
				result.appName_ = appName_;
				// Example: a builder with only userId set holds 0x20 and yields a message holding
				// 0x10, the bit hasUserId() checks.
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000010;
				}
				result.userId_ = userId_;
				result.bitField0_ = to_bitField0_;
				or();
				return result;
			}

			private TrafficInfoBuilder setField(
					com.cn21.ued.a.m.f field,
					java.lang.Object value) {
				return (TrafficInfoBuilder) super.d(field, value);
			}

			private TrafficInfoBuilder addRepeatedField(
				com.cn21.ued.a.m.f field,
				java.lang.Object value) {
				return (TrafficInfoBuilder) super.f(field, value);
			}

			private TrafficInfoBuilder mergeFromMessage(
				ax other) {
				// Another TrafficInfo merges field by field; any other message goes to the
				// inherited c(other).
				if (other instanceof AppTrafficProto.TrafficInfo) {
					return mergeFromTrafficInfo((AppTrafficProto.TrafficInfo)other);
				} else {
					super.c(other);
					return this;
				}
			}

			public final TrafficInfoBuilder mergeFromTrafficInfo(AppTrafficProto.TrafficInfo other) {
				if (other == AppTrafficProto.TrafficInfo.getDefaultInstance()) return this;
				if (appTrafficFieldBuilder == null) {
					// An empty list here adopts other's list without copying and clears the
					// ownership bit, so the next change copies it; otherwise the list is made
					// mutable and appended to. Example: [A] merged with [B, C] ends as [A, B, C].
					if (!other.appTraffics.isEmpty()) {
						if (appTraffics.isEmpty()) {
							appTraffics = other.appTraffics;
							bitField0_ = (bitField0_ & ~0x00000001);
						} else {
							ensureAppTrafficMutable();
							appTraffics.addAll(other.appTraffics);
						}
						onChanged();
					}
				} else {
					if (!other.appTraffics.isEmpty()) {
						// When appTrafficFieldBuilder.d() holds, the field builder is released
						// with b() and replaced by other's list, rebuilt only if
						// alwaysUseFieldBuilders() asks; otherwise other's elements go to its
						// a(...).
						if (appTrafficFieldBuilder.d()) {
							appTrafficFieldBuilder.b();
							appTrafficFieldBuilder = null;
							appTraffics = other.appTraffics;
							bitField0_ = (bitField0_ & ~0x00000001);
							appTrafficFieldBuilder =
								TrafficInfo.alwaysUseFieldBuilders() ?
									getAppTrafficFieldBuilder() : null;
						} else {
							appTrafficFieldBuilder.a(other.appTraffics);
						}
					}
				}
				// Set scalars in other overwrite this builder's values, and unset ones leave them
				// unchanged.
				if (other.hasStartTime()) {
					setStartTime(other.getStartTime());
				}
				if (other.hasEndTime()) {
					setEndTime(other.getEndTime());
				}
				if (other.hasOperaTime()) {
					setOperaTime(other.getOperaTime());
				}
				if (other.hasAppName()) {
					// Copies the stored Object as is, so undecoded bytes stay undecoded; in the
					// builder 0x10 is appName and 0x20 is userId.
					bitField0_ |= 0x00000010;
					appName_ = other.appName_;
					onChanged();
				}
				if (other.hasUserId()) {
					bitField0_ |= 0x00000020;
					userId_ = other.userId_;
					onChanged();
				}
				// Unknown fields from other are merged in rather than replacing these.
				this.mergeUnknownFields(other.po);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			private TrafficInfoBuilder mergeFrom(
				bw input,
				com.cn21.ued.a.t extensionRegistry)
				throws IOException {
				AppTrafficProto.TrafficInfo parsedMessage = null;
				// If parsing fails, the partly read message from the exception is still merged in
				// finally before e.b() is rethrown, so this builder keeps whatever was read before
				// the error.
				try {
					parsedMessage = TrafficInfo.PARSER.a(input, extensionRegistry);
				} catch (com.cn21.ued.a.z e) {
					parsedMessage = (TrafficInfo) e.a();
					throw e.b();
				} finally {
					if (parsedMessage != null) {
						mergeFromTrafficInfo(parsedMessage);
					}
				}
				return this;
			}
			private int bitField0_;

			/**
			 * Starts as the shared immutable empty list; ensureAppTrafficMutable() swaps in a
			 * private copy before any change.
			 */
			private List<TrafficProto.NetTraffic> appTraffics =
				Collections.emptyList();
			private void ensureAppTrafficMutable() {
				// When bit 0x1 is clear the list may be shared with a built message or another
				// TrafficInfo, so it is copied into a new ArrayList before the builder writes to
				// it.
				if (!((bitField0_ & 0x00000001) == 0x00000001)) {
					appTraffics = new ArrayList<TrafficProto.NetTraffic>(appTraffics);
					bitField0_ |= 0x00000001;
				}
			}

			/**
			 * Null until getAppTrafficFieldBuilder() creates it, and while null the list is held
			 * in appTraffics.
			 */
			private bh<
				TrafficProto.NetTraffic, TrafficProto.NetTraffic.Builder, ba> appTrafficFieldBuilder;


			public final TrafficInfoBuilder addAllAppTraffic(
				java.lang.Iterable<? extends TrafficProto.NetTraffic> values) {
				// Without a field builder the values are passed with the owned list to br.a_2.a;
				// with one, they go to its a(...).
				if (appTrafficFieldBuilder == null) {
					ensureAppTrafficMutable();
					br.a_2.a(
						values, appTraffics);
					onChanged();
				} else {
					appTrafficFieldBuilder.a(values);
				}
				return this;
			}

			private bh<
				TrafficProto.NetTraffic, TrafficProto.NetTraffic.Builder, ba> 
					getAppTrafficFieldBuilder() {
				// Created once from the current list and its ownership bit, after which
				// appTraffics is null and every list path must go through the field builder.
				if (appTrafficFieldBuilder == null) {
					appTrafficFieldBuilder = new bh<
						TrafficProto.NetTraffic, TrafficProto.NetTraffic.Builder, ba>(
							appTraffics,
							((bitField0_ & 0x00000001) == 0x00000001),
							ou(),
							os());
					appTraffics = null;
				}
				return appTrafficFieldBuilder;
			}

			/**
			 * Defaults here match the message's no-arg constructor, so an unset field copied by
			 * buildPartial() still reads -1 or "-".
			 */
			private long startTime_ = -1L;

			public final AppTrafficProto.TrafficInfo.TrafficInfoBuilder setStartTime(long value) {
				bitField0_ |= 0x00000002;
				startTime_ = value;
				onChanged();
				return this;
			}

			private long endTime_ = -1L;

			public final AppTrafficProto.TrafficInfo.TrafficInfoBuilder setEndTime(long value) {
				bitField0_ |= 0x00000004;
				endTime_ = value;
				onChanged();
				return this;
			}

			private long operaTime_ = -1L;

			public final AppTrafficProto.TrafficInfo.TrafficInfoBuilder setOperaTime(long value) {
				bitField0_ |= 0x00000008;
				operaTime_ = value;
				onChanged();
				return this;
			}

			private java.lang.Object appName_ = "-";

			public final AppTrafficProto.TrafficInfo.TrafficInfoBuilder setAppName(
				java.lang.String value) {
				// Null is rejected before any state changes, so appName_ only ever holds a String
				// or bytes.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				appName_ = value;
				onChanged();
				return this;
			}

			private java.lang.Object userId_ = "-";

			public final AppTrafficProto.TrafficInfo.TrafficInfoBuilder setUserId(
				java.lang.String value) {
				// Same null rule as setAppName; builder bit 0x20 becomes message bit 0x10 in
				// buildPartial().
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				userId_ = value;
				onChanged();
				return this;
			}

			private TrafficInfoBuilder setUnknownFields(ac unknownFields) {
				return (TrafficInfoBuilder) super.d(unknownFields);
			}

			private TrafficInfoBuilder mergeUnknownFields(ac unknownFields) {
				return (TrafficInfoBuilder) super.e(unknownFields);
			}

		}

		/**
		 * Reads the message's compacted bits; when the bit is clear, getStartTime() returns the
		 * default -1.
		 */
		public final boolean hasStartTime() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public final long getStartTime() {
			return startTime_;
		}

		public final boolean hasEndTime() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public final long getEndTime() {
			return endTime_;
		}

		public final boolean hasOperaTime() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public final long getOperaTime() {
			return operaTime_;
		}

		public final boolean hasAppName() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		private java.lang.String getAppName() {
			// Returns a cached String, or decodes the bv bytes with b(); the result replaces the
			// bytes only when bs.c() holds, otherwise each call decodes again.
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

		public final boolean hasUserId() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		private java.lang.String getUserId() {
			// Same lazy decode and conditional caching as getAppName(), applied to userId_.
			java.lang.Object ref = userId_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				bv bs = 
					(bv) ref;
				java.lang.String s = bs.b();
				if (bs.c()) {
					userId_ = s;
				}
				return s;
			}
		}

	}
	
}
