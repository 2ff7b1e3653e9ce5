/*
 * Defines one metrics record type, Sample, with fifteen optional fields (five int, three long, one
 * double and six text values), plus its Builder, a parsing constructor, a writer, a size
 * calculation, equality and hashing. Each field owns one bit in bitField0 that marks it as
 * present. Parsing, setters and merging set the bit, while writing, sizing, equals and hashCode
 * only look at fields whose bit is set. The static block must finish first, because
 * defaultInstance and fieldAccessorTable are taken from fileDescriptor, and aH() in both classes
 * reads that table.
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

/**
 * Holds the static descriptor state that Sample and its Builder share; it has no instance members.
 */
public final class MetricsProto {

	/**
	 * First entry of fileDescriptor.g(). Builder.bW() returns it, and Sample.hashCode seeds its
	 * result from its hash.
	 */
	private static final com.cn21.ued.a.m.a_2 defaultInstance;
	/**
	 * Built over defaultInstance with one name per field in field-number order. Both aH() methods
	 * look up the Sample and Builder entry in it.
	 */
	private static final com.cn21.ued.a.w.d fieldAccessorTable;
	/**
	 * Not final and not assigned directly in this class; it is read right after the g.a call in
	 * the static block, so that call must leave it non-null.
	 */
	static com.cn21.ued.a.m.g fileDescriptor;

	static {
		String[] descriptorData = { "", "", };
		ErrorDescriptorSetter setter = new ErrorDescriptorSetter();
		// fileDescriptor must be set by the time this call returns, because the next statement
		// dereferences it.
		com.cn21.ued.a.m.g.a(descriptorData, new com.cn21.ued.a.m.g[] {}, setter);
		// Needs g() to hold at least one entry; otherwise class initialization fails here and
		// neither class can load.
		defaultInstance = (com.cn21.ued.a.m.a_2) MetricsProto.fileDescriptor.g()
				.get(0);
		// Names are in field-number order 1 to 15, the same order as the presence bits 1 through
		// 16384.
		fieldAccessorTable = new com.cn21.ued.a.w.d(MetricsProto.defaultInstance,
				new String[] { "Battery", "CpuCore", "ThreadTimeCost",
						"CpuBusy", "TimeCost", "OperaTime", "TimeStart",
						"TimeEnd", "FreeMemory", "CpuRate", "Stack", "", "ProcessName", "NetType", "UserID", });
	}

	public static com.cn21.ued.a.m.g getFileDescriptor() {
		return MetricsProto.fileDescriptor;
	}


	/**
	 * Each instance comes from Builder.buildPartial or from the parsing constructor. The
	 * no-argument constructor serves only DEFAULT_INSTANCE and the first step of parsing, and it
	 * sets every field to the placeholder -1 or "-".
	 */
	public static final class Sample extends com.cn21.ued.a.w implements ba {
		/**
		 * <pre>
		 * 获取当前时间的电池电量情况
		 * </pre>
		 */
		private int battery;
		/**
		 * Shared parser returned by bP(). Builder.mergeFromStream calls its a method to read a
		 * whole Sample before merging it.
		 */
		public static final be<Sample> PARSER = new ErrorParser();
		/**
		 * No presence bits are set on it, so every has method returns false here.
		 * newBuilderForType and Builder.mergeFrom compare against it by identity.
		 */
		private static final Sample DEFAULT_INSTANCE = new Sample();
		/**
		 * <pre>
		 * 获取CPU多少核
		 * </pre>
		 */
		private int cpuCore;

		/**
		 * <pre>
		 *获取线程CPU时间耗时
		 * </pre>
		 */
		private int threadTimeCost;

		/**
		 * <pre>
		 * 获取CPU忙率
		 * </pre>
		 */
		private int cpuBusy;

		/**
		 * <pre>
		 * 获取实际耗时
		 * </pre>
		 */
		private int timeCost;

		/**
		 * <pre>
		 *获取操作时刻 时间戳
		 * </pre>
		 */
		private long operaTime;

		/**
		 * <pre>
		 * 获取开始时刻 时间戳
		 * </pre>
		 */
		private long timeStart;

		/**
		 * <pre>
		 * 获取结束时刻 时间戳
		 * </pre>
		 */
		private long timeEnd;

		/**
		 * <pre>
		 * 获取当前剩余可用内存
		 * </pre>
		 */
		private double freeMemory;

		/**
		 * <pre>
		 *获取CPU执行时间占比
		 * </pre>
		 */
		private volatile Object cpuRate;

		/**
		 * <pre>
		 * 获取堆栈
		 * </pre>
		 */
		private volatile Object stack;

		/**
		 * Field 12, bit 2048. Like the other Object text fields, it holds either a String or the
		 * bv kept by the parser; volatile makes a getter's swap of bv for String visible across
		 * threads.
		 */
		private volatile Object extra;
		
		 /**
		  * processName, netType and userId are fields 13, 14 and 15, with presence bits 4096, 8192
		  * and 16384, and they follow the same String-or-bv rule.
		  */
		 private volatile Object processName;
		 private volatile Object netType;
		 private volatile Object userId;
		

		/**
		 * Presence bits: field n uses 1 << (n - 1). For example, cpuRate is field 10, so its bit
		 * is 512 = 1 << 9.
		 */
		private int bitField0;
		/**
		 * -1 means not yet checked. isInitialized stores 1 on its first call, and a stored 0 would
		 * make it return false.
		 */
		private byte memoizedIsInitialized;

		/**
		 * Returns a Builder bound to parent; the byte argument only selects the package-visible
		 * constructor.
		 */
		@Override
		protected final ax.a_2 a(aa.b_2 parent) {
			return new Builder(parent, (byte) 0);
		}

		/**
		 * bQ and bR both return a Builder pre-filled with this message's set fields, through
		 * newBuilderForType.
		 */
		@Override
		public final ay.a_2 bQ() {
			return newBuilderForType();
		}

		@Override
		public final ax.a_2 bR() {
			return newBuilderForType();
		}

		/**
		 * Always returns an empty Builder, because it is called on DEFAULT_INSTANCE.
		 */
		@Override
		public final ax.a_2 bS() {
			return DEFAULT_INSTANCE.newBuilderForType();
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
		 * Builder constructors call this and ignore the result.
		 */
		static boolean alwaysUseFieldBuilders() {
			return false;
		}

		/**
		 * Leaves the fields at Java defaults, not the placeholders; buildPartial assigns every
		 * field right after this runs.
		 */
		private Sample(com.cn21.ued.a.w.a_2<?> builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
		}

		private Sample() {
			this.memoizedIsInitialized = -1;
			this.battery = -1;
			this.cpuCore = -1;
			this.threadTimeCost = -1;
			this.cpuBusy = -1;
			this.timeCost = -1;
			this.operaTime = -1;
			this.timeStart = -1;
			this.timeEnd = -1;
			this.freeMemory = -1;
			this.cpuRate = "-";
			this.stack = "-";
			this.extra = "-";
			this.processName = "-";
			this.netType = "-";
			this.userId = "-";
		}

		/**
		 * Returns po, which the parsing constructor fills from unknownFields and which a(bx)
		 * writes after the known fields.
		 */
		@Override
		public final ac aG() {
			return this.po;
		}

		@Override
		protected final com.cn21.ued.a.w.d aH() {
			return MetricsProto.fieldAccessorTable
					.a(Sample.class, Builder.class);
		}

		/**
		 * Starts from the placeholders through this(), then reads one tag per pass until it meets
		 * tag 0 or the inherited a call rejects an unlisted tag. Each tag is the field number
		 * times eight plus a low code, matching the numbers a(bx) writes. For example, 82 = 10*8 +
		 * 2 is cpuRate and 73 = 9*8 + 1 is freeMemory. A repeated tag overwrites the earlier
		 * value.
		 */
		private Sample(bw input,
				com.cn21.ued.a.t extensionRegistry) throws com.cn21.ued.a.z {
			this();
			// Used here only as a loop-exit flag, not as presence bits; setting it to 1 ends the
			// loop.
			int mutable_bitField0_ = 0;
			ac.a_2 unknownFields = ac
					.a();
			try {
				while (mutable_bitField0_ == 0) {

					try {
						int tag = input.a();
						bv bs;
						switch (tag) {
						// Tag 0 ends the message normally.
						case 0:
							mutable_bitField0_ = 1;
							break;
						// Tags 8 to 40 are the five int fields, read with input.f(); tags 48 to 64
						// are the three long fields, read with input.e().
						case 8:
							this.bitField0 |= 1;
							this.battery = input.f();
							break;
						case 16:
							this.bitField0 |= 2;
							this.cpuCore = input.f();
							break;
						case 24:
							this.bitField0 |= 4;
							this.threadTimeCost = input.f();
							break;
						case 32:
							this.bitField0 |= 8;
							this.cpuBusy = input.f();
							break;
						case 40:
							this.bitField0 |= 16;
							this.timeCost = input.f();
							break;
						case 48:
							this.bitField0 |= 32;
							this.operaTime = input.e();
							break;
						case 56:
							this.bitField0 |= 64;
							this.timeStart = input.e();
							break;
						case 64:
							this.bitField0 |= 128;
							this.timeEnd = input.e();
							break;
						// freeMemory is the only field read with input.b().
						case 73:
							this.bitField0 |= 256;
							this.freeMemory = input.b();
							break;
						// Text fields keep the raw bv from input.l(); conversion to String waits
						// until a getter needs it.
						case 82:
							bs = input.l();
							this.bitField0 |= 512;
							this.cpuRate = bs;
							break;
						case 90:
							bs = input.l();
							this.bitField0 |= 1024;
							this.stack = bs;
							break;
						case 98:
							bs = input.l();
							this.bitField0 |= 2048;
							this.extra = bs;
							break;
						case 106:
							bs = input.l();
							this.bitField0 |= 4096;
							this.processName = bs;
							break;
						case 114:
							bs = input.l();
							this.bitField0 |= 8192;
							this.netType = bs;
							break;
						case 122:
							bs = input.l();
							this.bitField0 |= 16384;
							this.userId = bs;
							break;
						// An unlisted tag goes with unknownFields to the inherited a method, and
						// parsing stops when that call returns false.
						default:
							if (!a(input, unknownFields,
									extensionRegistry, tag)) {
								mutable_bitField0_ = 1;
							}
							break;
						}
					} catch (com.cn21.ued.a.z e) {
						throw e.a(this);
					} catch (IOException e2) {
						throw new com.cn21.ued.a.z(e2)
								.a(this);
					}
				}
			} catch (Throwable th) {
				this.po = unknownFields.a();
				op();
				throw th;
			}
			this.po = unknownFields.a();
			op();
		}

		/**
		 * Each has method tests only its own bit. Each getter returns the stored value even when
		 * the bit is clear, so an unset numeric field reads as -1 on every instance that can
		 * exist.
		 */
		public final boolean hasBattery() {
			return (this.bitField0 & 1) == 1;
		}

		public final int getBattery() {
			return this.battery;
		}

		public final boolean hasCpuCore() {
			return (this.bitField0 & 2) == 2;
		}

		public final int getCpuCore() {
			return this.cpuCore;
		}

		public final boolean hasThreadTimeCost() {
			return (this.bitField0 & 4) == 4;
		}

		public final int getThreadTimeCost() {
			return this.threadTimeCost;
		}

		public final boolean hasCpuBusy() {
			return (this.bitField0 & 8) == 8;
		}

		public final int getCpuBusy() {
			return this.cpuBusy;
		}

		public final boolean hasTimeCost() {
			return (this.bitField0 & 16) == 16;
		}

		public final int getTimeCost() {
			return this.timeCost;
		}

		public final boolean hasOperaTime() {
			return (this.bitField0 & 32) == 32;
		}

		public final long getOperaTime() {
			return this.operaTime;
		}

		public final boolean hasTimeStart() {
			return (this.bitField0 & 64) == 64;
		}

		public final long getTimeStart() {
			return this.timeStart;
		}

		public final boolean hasTimeEnd() {
			return (this.bitField0 & 128) == 128;
		}

		public final long getTimeEnd() {
			return this.timeEnd;
		}

		public final boolean hasFreeMemory() {
			return (this.bitField0 & 256) == 256;
		}

		public final double getFreeMemory() {
			return this.freeMemory;
		}

		public final boolean hasCpuRate() {
			return (this.bitField0 & 512) == 512;
		}

		/**
		 * While the field still holds the parser's bv, it is converted with bs.b(). The String
		 * replaces the bv only when bs.c() is true; otherwise the bv stays and is converted again
		 * on the next call.
		 */
		private String getCpuRate() {
			Object ref = this.cpuRate;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (!bs.c()) {
				return s;
			}
			this.cpuRate = s;
			return s;
		}

		public final boolean hasStack() {
			return (this.bitField0 & 1024) == 1024;
		}

		/**
		 * Same lazy conversion as getCpuRate, applied to stack.
		 */
		private String getStack() {
			Object ref = this.stack;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (!bs.c()) {
				return s;
			}
			this.stack = s;
			return s;
		}

		public final boolean hasExtra() {
			return (this.bitField0 & 2048) == 2048;
		}

		/**
		 * Same lazy conversion as getCpuRate, applied to extra.
		 */
		private String getExtra() {
			Object ref = this.extra;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (!bs.c()) {
				return s;
			}
			this.extra = s;
			return s;
		}

		public final boolean hasProcessName() {
			return (this.bitField0 & 4096) == 4096;
		}

		/**
		 * Same lazy conversion as getCpuRate, applied to processName.
		 */
		private String getProcessName() {
			Object ref = this.processName;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (!bs.c()) {
				return s;
			}
			this.processName = s;
			return s;
		}
		
		public final boolean hasNetType() {
			return (this.bitField0 & 8192) == 8192;
		}

		/**
		 * Same lazy conversion as getCpuRate, applied to netType.
		 */
		private String getNetType() {
			Object ref = this.netType;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (!bs.c()) {
				return s;
			}
			this.netType = s;
			return s;
		}

		public final boolean hasUserId() {
			return (this.bitField0 & 16384) == 16384;
		}

		/**
		 * Same lazy conversion as getCpuRate, applied to userId.
		 */
		private String getUserId() {
			Object ref = this.userId;
			if (ref instanceof String) {
				return (String) ref;
			}
			bv bs = (bv) ref;
			String s = bs.b();
			if (!bs.c()) {
				return s;
			}
			this.userId = s;
			return s;
		}

		@Override
		public final be<Sample> bP() {
			return Sample.PARSER;
		}

		/**
		 * No field is checked, so the result is true unless the memo holds 0. Trace: on the first
		 * call -1 becomes 1 and true is returned; after that, 1 returns true at once.
		 */
		@Override
		public final boolean isInitialized() {
			boolean result = true;
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != 1) {
				if (isInitialized == 0) {
					result = false;
				} else {
					this.memoizedIsInitialized = (byte) 1;
				}
			}
			return result;
		}

		/**
		 * Writes set fields in ascending field number, then po. Int fields go through output.b,
		 * the long and double fields through output.a, and text through the static w.a, which
		 * receives the stored String or bv as is.
		 */
		@Override
		public final void a(bx output)
				throws IOException {
			if ((this.bitField0 & 1) == 1) {
				output.b(1, this.battery);
			}
			if ((this.bitField0 & 2) == 2) {
				output.b(2, this.cpuCore);
			}
			if ((this.bitField0 & 4) == 4) {
				output.b(3, this.threadTimeCost);
			}
			if ((this.bitField0 & 8) == 8) {
				output.b(4, this.cpuBusy);
			}
			if ((this.bitField0 & 16) == 16) {
				output.b(5, this.timeCost);
			}
			if ((this.bitField0 & 32) == 32) {
				output.a(6, this.operaTime);
			}
			if ((this.bitField0 & 64) == 64) {
				output.a(7, this.timeStart);
			}
			if ((this.bitField0 & 128) == 128) {
				output.a(8, this.timeEnd);
			}
			if ((this.bitField0 & 256) == 256) {
				output.a(9, this.freeMemory);
			}
			if ((this.bitField0 & 512) == 512) {
				com.cn21.ued.a.w.a(output, 10, this.cpuRate);
			}
			if ((this.bitField0 & 1024) == 1024) {
				com.cn21.ued.a.w.a(output, 11, this.stack);
			}
			if ((this.bitField0 & 2048) == 2048) {
				com.cn21.ued.a.w.a(output, 12, this.extra);
			}
			
			if ((this.bitField0 & 4096) == 4096) {
				com.cn21.ued.a.w.a(output, 13, this.processName);
			}
			
			if ((this.bitField0 & 8192) == 8192) {
				com.cn21.ued.a.w.a(output, 14, this.netType);
			}
			
			if ((this.bitField0 & 16384) == 16384) {
				com.cn21.ued.a.w.a(output, 15, this.userId);
			}
			this.po.a(output);
		}

		/**
		 * Result is cached in jr, where -1 means not computed. It tests the same bits as a(bx), so
		 * the two must be kept in step whenever a field is added or renumbered.
		 */
		@Override
		public final int bL() {
			int size = this.jr;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0 & 1) == 1) {
				// The first term starts from 0, so this is a plain assignment.
				size = 0 + bx.e(1, this.battery);
			}
			if ((this.bitField0 & 2) == 2) {
				size += bx.e(2, this.cpuCore);
			}
			if ((this.bitField0 & 4) == 4) {
				size += bx.e(3, this.threadTimeCost);
			}
			if ((this.bitField0 & 8) == 8) {
				size += bx.e(4, this.cpuBusy);
			}
			if ((this.bitField0 & 16) == 16) {
				size += bx.e(5, this.timeCost);
			}
			if ((this.bitField0 & 32) == 32) {
				size += bx.d(6, this.operaTime);
			}
			if ((this.bitField0 & 64) == 64) {
				size += bx.d(7, this.timeStart);
			}
			if ((this.bitField0 & 128) == 128) {
				size += bx.d(8, this.timeEnd);
			}
			if ((this.bitField0 & 256) == 256) {
				size += bx.b(9, this.freeMemory);
			}
			if ((this.bitField0 & 512) == 512) {
				size += com.cn21.ued.a.w.a(10, this.cpuRate);
			}
			if ((this.bitField0 & 1024) == 1024) {
				size += com.cn21.ued.a.w.a(11, this.stack);
			}
			if ((this.bitField0 & 2048) == 2048) {
				size += com.cn21.ued.a.w.a(12, this.extra);
			}
			if ((this.bitField0 & 4096) == 4096) {
				size += com.cn21.ued.a.w.a(13, this.processName);
			}
			if ((this.bitField0 & 8192) == 8192) {
				size += com.cn21.ued.a.w.a(14, this.netType);
			}
			if ((this.bitField0 & 16384) == 16384) {
				size += com.cn21.ued.a.w.a(15, this.userId);
			}
			// po's size is added last, matching its place at the end of a(bx).
			size += this.po.bL();
			this.jr = size;
			return size;
		}

		/**
		 * A non-Sample argument is handed to super.equals. For Samples, two messages match only if
		 * every field has the same presence and, where present, the same value, and po also
		 * matches.
		 */
		@Override
		public final boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof Sample)) {
				return super.equals(obj);
			}
			boolean result = true;
			Sample other = (Sample) obj;
			// result2 holds the running verdict. Each block first recomputes result from the
			// presence comparison, then forces it false if result2 was already false, so one
			// mismatch stays false to the end.
			boolean result2 = result;
			result = (hasBattery()) == other.hasBattery() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasBattery()) {
				if (!(result && this.battery == other.battery)) {
					result = false;
				}
			}
			result2 = result;
			result = (hasCpuCore()) == other.hasCpuCore() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasCpuCore()) {
				if (!(result && this.cpuCore == other.cpuCore)) {
					result = false;
				}
			}
			result2 = result;
			result = (hasThreadTimeCost()) == other.hasThreadTimeCost() ? true
					: false;
			if (!result2) {
				result = false;
			}
			if (hasThreadTimeCost()) {
				if (!(result && this.threadTimeCost == other.threadTimeCost)) {
					result = false;
				}
			}
			result2 = result;
			result = (hasCpuBusy()) == other.hasCpuBusy() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasCpuBusy()) {
				if (!(result && this.cpuBusy == other.cpuBusy)) {
					result = false;
				}
			}
			result2 = result;
			result = (hasTimeCost()) == other.hasTimeCost() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasTimeCost()) {
				if (!(result && this.timeCost == other.timeCost)) {
					result = false;
				}
			}
			result2 = result;
			result = (hasOperaTime()) == other.hasOperaTime() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasOperaTime()) {
				if (!(result && getOperaTime() == other.getOperaTime())) {
					result = false;
				}
			}
			result2 = result;
			result = (hasTimeStart()) == other.hasTimeStart() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasTimeStart()) {
				if (!(result && getTimeStart() == other.getTimeStart())) {
					result = false;
				}
			}
			result2 = result;
			result = (hasTimeEnd()) == other.hasTimeEnd() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasTimeEnd()) {
				if (!(result && getTimeEnd() == other.getTimeEnd())) {
					result = false;
				}
			}
			result2 = result;
			result = (hasFreeMemory()) == other.hasFreeMemory() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasFreeMemory()) {
				// Comparing raw bits makes NaN equal to NaN, and makes 0.0 differ from -0.0.
				if (!(result
						&& Double.doubleToLongBits(getFreeMemory()) == Double
								.doubleToLongBits(other.getFreeMemory()))) {
					result = false;
				}
			}
			result2 = result;
			result = (hasCpuRate()) == other.hasCpuRate() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasCpuRate()) {
				// Text is compared through the getters, so a bv on one side and a String on the
				// other compare by their text.
				if (!(result && getCpuRate().equals(other.getCpuRate()))) {
					result = false;
				}
			}
			result2 = result;
			result = (hasStack()) == other.hasStack() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasStack()) {
				if (!(result && getStack().equals(other.getStack()))) {
					result = false;
				}
			}
			result2 = result;
			result = (hasExtra()) == other.hasExtra() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasExtra()) {
				if (!(result && getExtra().equals(other.getExtra()))) {
					result = false;
				}
			}
			result2 = result;
			result = (hasProcessName()) == other.hasProcessName() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasProcessName()) {
				if (!(result && getProcessName().equals(other.getProcessName()))) {
					result = false;
				}
			}
			
			result2 = result;
			result = (hasNetType()) == other.hasNetType() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasNetType()) {
				if (!(result && getNetType().equals(other.getNetType()))) {
					result = false;
				}
			}
			
			result2 = result;
			result = (hasUserId()) == other.hasUserId() ? true : false;
			if (!result2) {
				result = false;
			}
			if (hasUserId()) {
				if (!(result && getUserId().equals(other.getUserId()))) {
					result = false;
				}
			}
			
			return (result && this.po.equals(other.po));
		}

		/**
		 * Cached in js, where 0 means not computed. For each set field n, i becomes ((i*37 +
		 * n)*53) plus the value's hash. With seed s and only battery = 50 set, i = ((s*37 + 1)*53)
		 * + 50, then (i*29) + po's hash.
		 */
		@Override
		public final int hashCode() {
			int i = this.js;
			if (i != 0) {
				return i;
			}
			i = MetricsProto.defaultInstance.hashCode() + 779;
			if (hasBattery()) {
				i = (((i * 37) + 1) * 53) + getBattery();
			}
			if (hasCpuCore()) {
				i = (((i * 37) + 2) * 53) + getCpuCore();
			}
			if (hasThreadTimeCost()) {
				i = (((i * 37) + 3) * 53) + getThreadTimeCost();
			}
			if (hasCpuBusy()) {
				i = (((i * 37) + 4) * 53) + getCpuBusy();
			}
			if (hasTimeCost()) {
				i = (((i * 37) + 5) * 53) + getTimeCost();
			}
			if (hasOperaTime()) {
				i = (((i * 37) + 6) * 53) + com.cn21.ued.a.y.a(getOperaTime());
			}
			if (hasTimeStart()) {
				i = (((i * 37) + 7) * 53) + com.cn21.ued.a.y.a(getTimeStart());
			}
			if (hasTimeEnd()) {
				i = (((i * 37) + 8) * 53) + com.cn21.ued.a.y.a(getTimeEnd());
			}
			if (hasFreeMemory()) {
				// A double is hashed through its raw bits, which agrees with the bit comparison in
				// equals.
				i = (((i * 37) + 9) * 53) + com.cn21.ued.a.y.a(Double
						.doubleToLongBits(getFreeMemory()));
			}
			if (hasCpuRate()) {
				i = (((i * 37) + 10) * 53) + getCpuRate().hashCode();
			}
			if (hasStack()) {
				i = (((i * 37) + 11) * 53) + getStack().hashCode();
			}
			if (hasExtra()) {
				i = (((i * 37) + 12) * 53) + getExtra().hashCode();
			}
			if (hasProcessName()) {
				i = (((i * 37) + 13) * 53) + getProcessName().hashCode();
			}
			if (hasNetType()) {
				i = (((i * 37) + 14) * 53) + getNetType().hashCode();
			}
			if (hasUserId()) {
				i = (((i * 37) + 15) * 53) + getUserId().hashCode();
			}
			i = (i * 29) + this.po.hashCode();
			this.js = i;
			return i;
		}

		/**
		 * Returns an empty Builder, since DEFAULT_INSTANCE takes the first branch of
		 * newBuilderForType.
		 */
		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.newBuilderForType();
		}

		/**
		 * The default instance gets a fresh Builder. Any other instance gets a Builder filled by
		 * mergeFrom(this), which copies only fields whose bit is set.
		 */
		private Builder newBuilderForType() {
			return this == DEFAULT_INSTANCE ? new Builder((byte) 0)
					: new Builder((byte) 0).mergeFrom(this);
		}

		public static Sample getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Mutable counterpart of Sample with its own presence bits. Setters set the bit, store the
		 * value and call onChanged. build() and buildPartial() produce a Sample that carries the
		 * same bits and values.
		 */
		public static final class Builder extends com.cn21.ued.a.w.a_2 implements
				ba {

			/**
			 * <pre>
			 * 获取当前时间的电池电量情况
			 * </pre>
			 */
			private int battery = -1;
			/**
			 * <pre>
			 * 获取CPU多少核
			 * </pre>
			 */
			private int cpuCore = -1;

			/**
			 * <pre>
			 *获取线程CPU时间耗时
			 * </pre>
			 */
			private int threadTimeCost = -1;

			/**
			 * <pre>
			 * 获取CPU忙率
			 * </pre>
			 */
			private int cpuBusy = -1;

			/**
			 * <pre>
			 * 获取实际耗时
			 * </pre>
			 */
			private int timeCost = -1;

			/**
			 * <pre>
			 *获取操作时刻 时间戳
			 * </pre>
			 */
			private long operaTime = -1;

			/**
			 * <pre>
			 * 获取开始时刻 时间戳
			 * </pre>
			 */
			private long timeStart = -1;

			/**
			 * <pre>
			 * 获取结束时刻 时间戳
			 * </pre>
			 */
			private long timeEnd = -1;

			/**
			 * <pre>
			 * 获取当前剩余可用内存
			 * </pre>
			 */
			private double freeMemory = -1;

			/**
			 * <pre>
			 *获取CPU执行时间占比
			 * </pre>
			 */
			private Object cpuRate = "-";

			/**
			 * <pre>
			 * 获取堆栈
			 * </pre>
			 */
			private Object stack = "-";

			/**
			 * Field 12. It changes only through setExtra or mergeFrom, and starts at the same "-"
			 * placeholder as Sample's.
			 */
			private Object extra = "-";
			
			/**
			 * <pre>
			 * 获取进程名字
			 * </pre>
			 */
			private Object processName = "-";

			/**
			 * <pre>
			 * 获取网络类型
			 * </pre>
			 */
			private Object netType = "-";
			
			/**
			 * <pre>
			 * 获取用户ID
			 * </pre>
			 */
			private Object userId = "-";

			/**
			 * Same bit layout as Sample.bitField0, and buildPartial copies it bit by bit.
			 */
			private int bitField0;

			private Builder() {
				Sample.alwaysUseFieldBuilders();
			}

			/**
			 * The byte parameter only separates this package-visible constructor from the private
			 * one.
			 */
			Builder(byte b) {
				this();
			}

			Builder(aa.b_2 parent, byte b) {
				this(parent);
			}

			private Builder(aa.b_2 parent) {
				super(parent);
				Sample.alwaysUseFieldBuilders();
			}

			@Override
			protected final com.cn21.ued.a.w.d aH() {
				return MetricsProto.fieldAccessorTable
						.a(Sample.class, Builder.class);
			}

			/**
			 * Returns without change when given the default instance itself. Otherwise every set
			 * field of other overwrites this builder's value and sets its bit, unset fields are
			 * left alone, and other.po is merged in.
			 */
			public final Builder mergeFrom(Sample other) {
				if (other != Sample.getDefaultInstance()) {
					if (other.hasBattery()) {
						setBattery(other.getBattery());
					}
					if (other.hasCpuCore()) {
						setCpuCore(other.getCpuCore());
					}
					if (other.hasThreadTimeCost()) {
						setThreadTimeCost(other.getThreadTimeCost());
					}
					if (other.hasCpuBusy()) {
						setCpuBusy(other.getCpuBusy());
					}
					if (other.hasTimeCost()) {
						setTimeCost(other.getTimeCost());
					}
					if (other.hasOperaTime()) {
						setOperaTime(other.getOperaTime());
					}
					if (other.hasTimeStart()) {
						setTimeStart(other.getTimeStart());
					}
					if (other.hasTimeEnd()) {
						setTimeEnd(other.getTimeEnd());
					}
					if (other.hasFreeMemory()) {
						setFreeMemory(other.getFreeMemory());
					}
					if (other.hasCpuRate()) {
						// The stored object is copied as is, String or bv, rather than through
						// setCpuRate, which accepts only a non-null String.
						this.bitField0 |= 512;
						this.cpuRate = other.cpuRate;
						onChanged();
					}
					if (other.hasStack()) {
						this.bitField0 |= 1024;
						this.stack = other.stack;
						onChanged();
					}
					if (other.hasExtra()) {
						this.bitField0 |= 2048;
						this.extra = other.extra;
						onChanged();
					}
					
					if (other.hasProcessName()) {
						this.bitField0 |= 4096;
						this.processName = other.processName;
						onChanged();
					}
					
					if (other.hasNetType()) {
						this.bitField0 |= 8192;
						this.netType = other.netType;
						onChanged();
					}
					
					if (other.hasUserId()) {
						this.bitField0 |= 16384;
						this.userId = other.userId;
						onChanged();
					}
					
					mergeUnknownFieldsInternal(other.po);
					onChanged();
				}
				return this;
			}

			/**
			 * Always true, so build() never rejects a builder for missing fields.
			 */
			@Override
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses a whole Sample first, then merges it. If parsing throws z, whatever e.a()
			 * returns is cast to Sample and merged by the finally block before e.b() propagates,
			 * so partly read data still reaches this builder.
			 */
			private Builder mergeFromStream(bw input,
					com.cn21.ued.a.t extensionRegistry) throws IOException {
				Sample sample = null;
				try {
					sample = Sample.PARSER.a(input, extensionRegistry);
				} catch (com.cn21.ued.a.z e) {
					sample = (Sample) e.a();
					throw e.b();
				} finally {
					if (sample != null) {
						mergeFrom(sample);
					}
				}
				return this;
			}

			/**
			 * Numeric setters accept any value. Setting -1 explicitly still sets the bit, so has
			 * becomes true even though the value equals the placeholder.
			 */
			public final Builder setBattery(int value) {
				this.bitField0 |= 1;
				this.battery = value;
				onChanged();
				return this;
			}

			public final Builder setCpuCore(int value) {
				this.bitField0 |= 2;
				this.cpuCore = value;
				onChanged();
				return this;
			}

			public final Builder setThreadTimeCost(int value) {
				this.bitField0 |= 4;
				this.threadTimeCost = value;
				onChanged();
				return this;
			}

			public final Builder setCpuBusy(int value) {
				this.bitField0 |= 8;
				this.cpuBusy = value;
				onChanged();
				return this;
			}

			public final Builder setTimeCost(int value) {
				this.bitField0 |= 16;
				this.timeCost = value;
				onChanged();
				return this;
			}

			public final Builder setOperaTime(long value) {
				this.bitField0 |= 32;
				this.operaTime = value;
				onChanged();
				return this;
			}

			public final Builder setTimeStart(long value) {
				this.bitField0 |= 64;
				this.timeStart = value;
				onChanged();
				return this;
			}

			public final Builder setTimeEnd(long value) {
				this.bitField0 |= 128;
				this.timeEnd = value;
				onChanged();
				return this;
			}

			public final Builder setFreeMemory(double value) {
				this.bitField0 |= 256;
				this.freeMemory = value;
				onChanged();
				return this;
			}

			/**
			 * Text setters throw NullPointerException before changing any state, so a null never
			 * reaches the field or its bit.
			 */
			public final Builder setCpuRate(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 512;
				this.cpuRate = value;
				onChanged();
				return this;
			}

			public final Builder setStack(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 1024;
				this.stack = value;
				onChanged();
				return this;
			}

			public final Builder setExtra(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 2048;
				this.extra = value;
				onChanged();
				return this;
			}

			public final Builder setProcessName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 4096;
				this.processName = value;
				onChanged();
				return this;
			}

			public final Builder setNetType(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 8192;
				this.netType = value;
				onChanged();
				return this;
			}
			
			public final Builder setUserId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0 |= 16384;
				this.userId = value;
				onChanged();
				return this;
			}
			
			/**
			 * Throws p(result) only when isInitialized is false. A freshly built Sample has memo
			 * -1, for which isInitialized returns true.
			 */
			public final Sample build() {
				Sample result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw p(result);
			}

			/**
			 * Copies every value whether or not its bit is set, but copies only the set bits.
			 * Unset fields therefore carry the builder placeholders -1 or "-", and text fields
			 * share the builder's stored objects.
			 */
			private Sample buildPartial() {
				int from_bitField0_ = this.bitField0;
				int to_bitField0_ = 0;
				Sample result = new Sample(this, (byte) 0);
				if ((from_bitField0_ & 1) == 1) {
					// This is the first bit tested, so it assigns instead of OR-ing.
					to_bitField0_ = 0 | 1;
				}
				result.battery = this.battery;
				if ((from_bitField0_ & 2) == 2) {
					to_bitField0_ |= 2;
				}
				result.cpuCore = this.cpuCore;
				if ((from_bitField0_ & 4) == 4) {
					to_bitField0_ |= 4;
				}
				result.threadTimeCost = this.threadTimeCost;
				if ((from_bitField0_ & 8) == 8) {
					to_bitField0_ |= 8;
				}
				result.cpuBusy = this.cpuBusy;
				if ((from_bitField0_ & 16) == 16) {
					to_bitField0_ |= 16;
				}
				result.timeCost = this.timeCost;
				if ((from_bitField0_ & 32) == 32) {
					to_bitField0_ |= 32;
				}
				result.operaTime = this.operaTime;
				if ((from_bitField0_ & 64) == 64) {
					to_bitField0_ |= 64;
				}
				result.timeStart = this.timeStart;
				if ((from_bitField0_ & 128) == 128) {
					to_bitField0_ |= 128;
				}
				result.timeEnd = this.timeEnd;
				if ((from_bitField0_ & 256) == 256) {
					to_bitField0_ |= 256;
				}
				result.freeMemory = this.freeMemory;
				if ((from_bitField0_ & 512) == 512) {
					to_bitField0_ |= 512;
				}
				result.cpuRate = this.cpuRate;
				if ((from_bitField0_ & 1024) == 1024) {
					to_bitField0_ |= 1024;
				}
				result.stack = this.stack;
				if ((from_bitField0_ & 2048) == 2048) {
					to_bitField0_ |= 2048;
				}
				result.extra = this.extra;
				
				if ((from_bitField0_ & 4096) == 4096) {
					to_bitField0_ |= 4096;
				}
				result.processName = this.processName;
				if ((from_bitField0_ & 8192) == 8192) {
					to_bitField0_ |= 8192;
				}
				result.netType = this.netType;
				if ((from_bitField0_ & 16384) == 16384) {
					to_bitField0_ |= 16384;
				}
				result.userId = this.userId;
				result.bitField0 = to_bitField0_;
				// or() runs only after every field and the bits are in place on result.
				or();
				return result;
			}

			@Override
			public final ay ca() {
				return build();
			}

			@Override
			public final ay bT() {
				return Sample.getDefaultInstance();
			}

			@Override
			public final ax bU() {
				return Sample.getDefaultInstance();
			}

			@Override
			public final ax cb() {
				return build();
			}

			/**
			 * Unlike cb() and ca(), this skips the isInitialized check in build().
			 */
			@Override
			public final ax cc() {
				return buildPartial();
			}

			@Override
			public final com.cn21.ued.a.w.a_2 bZ() {
				return (Builder) super.bZ();
			}

			/**
			 * Returns the descriptor-level defaultInstance, not a Sample.
			 */
			@Override
			public final com.cn21.ued.a.m.a_2 bW() {
				return MetricsProto.defaultInstance;
			}

			/**
			 * Both stream entry points, d and c, go through mergeFromStream.
			 */
			@Override
			public final aa.a_2 d(bw input,
					com.cn21.ued.a.t extensionRegistry) throws IOException {
				return mergeFromStream(input, extensionRegistry);
			}

			@Override
			public final ay.a_2 c(bw input,
					com.cn21.ued.a.t extensionRegistry) throws IOException {
				return mergeFromStream(input, extensionRegistry);
			}

			/**
			 * Generic field setters defer to the superclass and only narrow the return type to
			 * Builder.
			 */
			@Override
			public final com.cn21.ued.a.w.a_2 d(com.cn21.ued.a.m.f field,
					Object value) {
				return setFieldInternal(field, value);
			}

			private Builder setFieldInternal(com.cn21.ued.a.m.f field,
					Object value) {
				return (Builder) super.d(field, value);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 f(com.cn21.ued.a.m.f field,
					Object value) {
				return addRepeatedFieldInternal(field, value);
			}

			private Builder addRepeatedFieldInternal(com.cn21.ued.a.m.f field,
					Object value) {
				return (Builder) super.f(field, value);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 d(ac unknownFields) {
				return setUnknownFieldsInternal(unknownFields);
			}

			private Builder setUnknownFieldsInternal(
					ac unknownFields) {
				return (Builder) super.d(unknownFields);
			}

			@Override
			public final com.cn21.ued.a.w.a_2 e(ac unknownFields) {
				return mergeUnknownFieldsInternal(unknownFields);
			}

			private Builder mergeUnknownFieldsInternal(
					ac unknownFields) {
				return (Builder) super.e(unknownFields);
			}

			@Override
			public final ax.a_2 b(ax other) {
				return mergeFromMessage(other);
			}

			/**
			 * A Sample goes through the typed mergeFrom, so only its set fields are copied. Any
			 * other message type is handed to super.c.
			 */
			private Builder mergeFromMessage(ax other) {
				if (other instanceof Sample) {
					return mergeFrom((Sample) other);
				}
				super.c(other);
				return this;
			}

			@Override
			public final ax.a_2 c(com.cn21.ued.a.m.f field,
					Object value) {
				return setFieldInternal(field, value);
			}

			@Override
			public final ax.a_2 e(com.cn21.ued.a.m.f field,
					Object value) {
				return addRepeatedFieldInternal(field, value);
			}

			@Override
			public final ax.a_2 c(ac unknownFields) {
				return setUnknownFieldsInternal(unknownFields);
			}

			@Override
			public final aa.a_2 c(ax other) {
				return mergeFromMessage(other);
			}
		}

		/**
		 * Package-visible constructor used by buildPartial; the byte only distinguishes it from
		 * the private constructor.
		 */
		Sample(com.cn21.ued.a.w.a_2 builder, byte b) {
			this(builder);
		}

		/**
		 * Package-visible entry to the parsing constructor; the byte only distinguishes its
		 * signature.
		 */
		Sample(bw input,
				com.cn21.ued.a.t extensionRegistry, byte b) throws com.cn21.ued.a.z {
			this(input, extensionRegistry);
		}
	}

}
