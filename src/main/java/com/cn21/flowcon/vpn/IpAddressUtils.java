/*
 * Static helpers for the VPN side. selectPrivateAddress picks an IPv4 private range that no local
 * interface already uses, and isPortListening and findListeningPort probe local TCP ports by
 * trying to connect. The other methods format raw address bytes as dotted or colon strings, pack
 * and unpack ints and longs in either byte order, and test a 4-byte address against the private
 * ranges. The methods share no state. Outside selectPrivateAddress, failures are logged and turned
 * into fallback values such as 0, false or all -1 address strings.
 */
package com.cn21.flowcon.vpn;

import com.cn21.common.HexUtils;
import com.cn21.common.LogUtils;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IpAddressUtils {
    /**
     * One candidate range: the address and gateway inside it, plus the network and its prefix
     * length.
     */
    public static class PrivateRange {
        public final String address;
        public final String network;
        public final int prefixLength;
        public final String gateway;

        public PrivateRange(String address, String network, int prefixLength, String gateway) {
            super();
            this.address = address;
            this.network = network;
            this.prefixLength = prefixLength;
            this.gateway = gateway;
        }
    }

    /**
     * 选择可用的私有地址网段
     */
    public static PrivateRange selectPrivateAddress() throws Exception {
        // Keyed by leading octet; a key is removed once any local IPv4 address falls in that
        // range, so the entries left are the ranges to choose from.
        Map<String, PrivateRange> startsMap = new HashMap<String, PrivateRange>();
        startsMap.put("10", new PrivateRange("10.0.0.1", "10.0.0.0", 8, "10.0.0.2"));
        startsMap.put("172", new PrivateRange("172.16.0.1", "172.16.0.0", 12, "172.16.0.2"));
        startsMap.put("192", new PrivateRange("192.168.0.1", "192.168.0.0", 16, "192.168.0.2"));
        startsMap.put("169", new PrivateRange("169.254.1.1", "169.254.1.0", 24, "169.254.1.2"));

        List<NetworkInterface> nis;
        try {
            nis = Collections.list(NetworkInterface.getNetworkInterfaces());
        } catch (SocketException e) {
            throw new Exception("selectPrivateAddress failed", e);
        }
        for (NetworkInterface ni : nis) {
            List<InetAddress> ias = Collections.list(ni.getInetAddresses());
            for (InetAddress ia : ias) {
                String ip = ia.getHostAddress();
                if (ia instanceof Inet4Address) {
                    if (ip.startsWith("10.")) {
                        startsMap.remove("10");
                    } else if (ip.length() >= 6 && ip.substring(0, 6).compareTo("172.16") >= 0
                            && ip.substring(0, 6).compareTo("172.31") <= 0) {
                        startsMap.remove("172");
                    } else if (ip.startsWith("192.168")) {
                        startsMap.remove("192");
                    }
                }
            }
        }

        if (startsMap.size() <= 0) {
            throw new Exception("no private address available");
        }

        // Returns the first remaining entry in HashMap iteration order, which HashMap does not tie
        // to the order of the put calls.
        for (PrivateRange pr : startsMap.values())
            return pr;

        // Should never happen
        return null;
    }

    /**
     * 检测指定端口是否空闲（连接失败时返回true，连接成功或超时返回false）
     */
    public static boolean isPortListening(int port) {
        Socket s = null;
        try {
            s = new Socket();
            // Connects to the wildcard address on the port with a 1000 ms timeout; a completed
            // connection means something accepts there, so the port is reported as not free.
            s.connect(new InetSocketAddress(port), 1000);
            return false;
        } catch (SocketTimeoutException e) {
            LogUtils.logException(e);
            return false;
        } catch (IOException e) {
            LogUtils.logException(e);
            return true;
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        } finally {
            // Closing in finally releases the socket on every path, including the early returns.
            if (s != null) {
                try {
                    s.close();
                } catch (IOException e) {
                    LogUtils.logException(e);
                }
            }
        }
    }

    /**
     * 查找没有被占用的可用端口
     *
     * @param seedPort
     *            起始端口
     */
    public static int findListeningPort(int seedPort) {
        // Scans upward from seedPort and returns the first port whose probe returns true; 0 means
        // none was found below 7300, including when seedPort is already 7300 or more. Each probe
        // may block for up to one second.
        for (int port = seedPort; port < 7300; port++) {
            if (isPortListening(port))
                return port;
        }
        return 0;
    }

    public static String toIpv4String(byte[] addressBytes) {
        if (addressBytes == null)
            return "-1.-1.-1.-1"; // 默认返回的也是IPv4的错误地址
        return toIpv4String(addressBytes, 0, addressBytes.length);
    }

    public static String toIpv4String(byte[] addressBytes, int offset, int length) {
        try {
            // Only exactly four bytes are formatted; any other length, or an offset that runs past
            // the array (caught below), yields the error string.
            if (length == 4) {
                StringBuilder sb = new StringBuilder("");
                for (int i = offset; i < offset + length; i++) {
                    // Masking with 0xFF prints the unsigned octet, so byte -64 becomes 192.
                    sb.append(addressBytes[i] & 0xFF);
                    if (i < offset + length - 1)
                        sb.append(".");
                }
                return sb.toString();
            }
        } catch (Exception e) {
            LogUtils.logError("转换IPv4地址失败", e);
        }

        return "-1.-1.-1.-1"; // 默认返回的也是IPv4的错误地址
    }

    public static String toIpv6String(byte[] addressBytes) {
        if (addressBytes == null)
            return "-1:-1:-1:-1:-1:-1:-1:-1";
        return toIpv6String(addressBytes, 0, addressBytes.length);
    }

    public static String toIpv6String(byte[] addressBytes, int offset, int length) {
        try {
            if (length == 16) {
                // Sixteen bytes give 32 hex digits, which the loop splits into eight groups of
                // four.
                String ipStr = HexUtils.bytesToHex(addressBytes, offset, length);

                StringBuilder sb = new StringBuilder(ipStr);
                int offsetNum = 0;
                for (int k = 4; k < 32; k += 4) {
                    // offsetNum moves each insert past the colons already added, giving positions
                    // 4, 9, 14 and so on: 7 colons and no zero-group compression.
                    sb.insert(k + offsetNum, ":");
                    offsetNum++;
                }

                return sb.toString();
            }
        } catch (Exception e) {
            LogUtils.logError("转换IPv6地址失败", e);
        }
        return "-1:-1:-1:-1:-1:-1:-1:-1";
    }

    /**
     * 一个int拆成四个byte（大端在前，小端在后）
     */
    public static byte[] intToBytes(int val) {
        byte[] bs = new byte[4];
        // The most significant byte goes first, so 0x01020304 becomes {1, 2, 3, 4}.
        bs[3] = (byte) (val & 0xFF);
        bs[2] = (byte) (val >> 8 & 0xFF);
        bs[1] = (byte) (val >> 16 & 0xFF);
        bs[0] = (byte) (val >> 24 & 0xFF);
        return bs;
    }

    /**
     * 字节数组转换成功数字（低位在后，高位在前）
     */
    public static int bytesToIntBigEndian(byte[] bytes, int off, int len) {
        int value = 0;
        try {
            for (int i = off; i < off + len; i++) {
                // shift counts bytes from the end, so {0x12, 0x34} with off 0 and len 2 gives 0x12
                // << 8 | 0x34 = 0x1234.
                int shift = len - (i - off) - 1;
                if (shift > 0)
                    value |= (bytes[i] & 0xFF) << (shift * 8);
                else
                    value |= (bytes[i] & 0xFF);
            }
        } catch (Exception e) {
            // An index past the array end discards any partial value and returns 0.
            value = 0;
            LogUtils.logError("字节数组转换成功数字（低位在后，高位在前）失败", e);
        }
        return value;
    }

    /**
     * 字节数组转换成功数字（低位在前，高位在后）
     */
    public static int bytesToIntLittleEndian(byte[] bytes, int off, int len) {
        int value = 0;
        try {
            for (int i = off; i < off + len; i++) {
                // shift counts bytes from the start, so {0x34, 0x12} with off 0 and len 2 gives
                // 0x1234.
                int shift = (i - off);
                if (shift > 0)
                    value |= (bytes[i] & 0xFF) << (shift * 8);
                else
                    value |= (bytes[i] & 0xFF);
            }
        } catch (Exception e) {
            value = 0;
            LogUtils.logError("字节数组转换成功数字（低位在前，高位在后）失败", e);
        }
        return value;
    }

    /**
     * 字节数组转换成功数字（低位在前，高位在后）
     */
    public static long bytesToLong(byte[] bytes, int off, int len) {
        long value = 0;
        try {
            for (int i = off; i < off + len; i++) {
                // The byte is widened to long before the shift.
                int shift = (i - off);
                if (shift > 0)
                    value |= ((long) (bytes[i] & 0xFF)) << (shift * 8);
                else
                    value |= (bytes[i] & 0xFF);
            }
        } catch (Exception e) {
            value = 0;
            LogUtils.logError("字节数组转换成功数字（低位在前，高位在后）失败", e);
        }
        return value;
    }

    /**
     * 测试字节数组中的IP是否是私有地址
     */
    public static boolean isPrivateAddress(byte[] bytes) {
        try {
            // Only 4-byte arrays are tested; null or any other length returns false.
            if (bytes != null && bytes.length == 4) {
                boolean isPrivate = false;
                // Bytes are signed, so the case labels and the 0xA8 comparison are cast to byte;
                // the 16 to 31 check needs no cast because those values are positive.
                byte firstByte = bytes[0];
                byte secondByte = bytes[1];

                switch (firstByte) {
                    case (byte) 0xA: // 10.0.0.0 - 10.255.255.255
                    {
                        isPrivate = true;
                        break;
                    }
                    case (byte) 0xAC: // 172.16.0.0 - 172.31.255.255
                    {
                        if (secondByte >= 16 && secondByte <= 31)
                            isPrivate = true;
                        break;
                    }
                    case (byte) 0xC0: // 192.168.0.0 - 192.168.255.255
                    {
                        if (secondByte == (byte) 0xA8)
                            isPrivate = true;
                        break;
                    }
                    default:
                        break;
                }

                return isPrivate;
            }
        } catch (Exception e) {
            LogUtils.logError("检测是否是私有地址失败", e);
        }

        return false;
    }
}
