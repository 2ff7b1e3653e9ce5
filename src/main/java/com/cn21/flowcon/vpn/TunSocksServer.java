/*
 * Runs a single-threaded, non-blocking SOCKS5 server for local clients. It reads each client's
 * CONNECT request, then opens an outbound connection either straight to the requested host or to
 * an upstream SOCKS5 proxy taken from the connection's order. Each selection key carries a
 * Connection holding the handshake state, both channels and traffic figures. run() dispatches
 * every ready key on remoteOpened and state: local handshake, upstream proxy handshake, or
 * relaying bytes. Outcomes, failures and quota decisions go to the ProxyController, and stop() is
 * called from another thread while run() loops.
 */
package com.cn21.flowcon.vpn;

import com.cn21.log.Logger;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.CancelledKeyException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class TunSocksServer implements Runnable {

	/**
	 * Connection.state value once both channels are relaying; the handshake steps use 0, 1 and 2,
	 * so 3 cannot collide with them.
	 */
	private static final int RELAY = 3;
	private Selector selector;
	/**
	 * volatile because stop() writes it from another thread; run() checks it on each pass and
	 * before rebuilding the server after a failure.
	 */
	private volatile boolean closed = false;
	private ServerSocketChannel serverChannel;
	private ProxyController proxyListener;
	private String logPrefix = "TUN->";
	private InetSocketAddress listenAddress;

	public TunSocksServer(ProxyController controller, InetSocketAddress listenAddress) throws IOException {
		proxyListener = controller;
		this.listenAddress = listenAddress;
		openServer();
	}
	
	/**
	 * Also called from run() to rebuild the selector and listening channel after an unexpected
	 * error; setReuseAddress lets the same address be bound again after the previous channel is
	 * closed.
	 */
	private void openServer() throws IOException {
		selector = Selector.open();
		serverChannel = ServerSocketChannel.open();
		serverChannel.socket().setReuseAddress(true);
		serverChannel.socket().bind(listenAddress);
		serverChannel.configureBlocking(false);
		serverChannel.register(selector, SelectionKey.OP_ACCEPT);
	}
	
	/**
	 * 应该在其他线程调用，让该服务关闭
	 */
	public void stop(){
		Logger.info(logPrefix + "停止监听");
		// The flag is set first so that if run() then hits an exception, its catch block sees
		// closed, does not reopen the server, and the loop ends.
		closed  = true;
		ProxyModel.close(selector);
		ProxyModel.close(serverChannel);
	}
	
	@Override
	public void run(){
		// This one 1500-byte buffer is shared by every handler on this thread, and each handler
		// clears it before reading, so no data may stay in it from one key to the next.
		ByteBuffer buffer = ByteBuffer.allocate(1500);
		while( !closed){
			try {
				if(selector.select() > 0){
					Set<SelectionKey> selectedKeys = selector.selectedKeys();
					Iterator<SelectionKey> iterator = selectedKeys.iterator();
					while( iterator.hasNext()){
						SelectionKey key = iterator.next();
						// The key must be removed from the selected set; otherwise select() keeps
						// reporting it on later passes.
						iterator.remove();
						if(key != null){
							try{
								if(key.isValid() ){
									if(key.isAcceptable()){
										acceptClient(key, buffer);
									}else if(key.isConnectable()){
										finishConnect(key,(ProxyModel.Connection) key.attachment());
									}else if(key.isReadable()){
										Object attachment = key.attachment();
										if(attachment instanceof ProxyModel.Connection){
											ProxyModel.Connection conn = (ProxyModel.Connection) attachment;
											// Before the outbound connection exists, reads are the
											// local client's handshake. After that, the remote key
											// handles the proxy handshake until state becomes
											// RELAY, when both sides' keys route to relayData.
											if(conn.remoteOpened){
												if(conn.state != RELAY){
													handleProxyReply(key,buffer,conn);
												}else{
													relayData(key,buffer,conn);
												}
											}else{
												handleSocksRequest(key,buffer,conn);
											}
										}
									}
								}
							}catch(Exception e){
								// A failure on one key closes its key and both channels of its
								// Connection. A ProxyException is rethrown so the outer handler
								// reports its code; other exceptions end here and the loop
								// continues.
								Logger.error(logPrefix + "读写通道发生异常", e);
								Object attachment = key.attachment();
								if(attachment instanceof ProxyModel.Connection){
									Logger.info(logPrefix + "读写selection key过程异常，关闭tcp过程");
									ProxyModel.Connection conn = (ProxyModel.Connection) attachment;
									ProxyModel.close(conn.localChannel);
									ProxyModel.close(conn.remoteChannel);
								}
								ProxyModel.close(key);
								if(e instanceof ProxyModel.ProxyException){
									throw e;
								}
							}
						}
					}
				}
			}catch(CancelledKeyException e){
				proxyListener.reportException(null, logPrefix + "轮询过程发生key cancel异常", Logger.stackTraceOf(e));
				
			}catch(ProxyModel.ProxyException e){
				proxyListener.reportException(e.getCode(), logPrefix + "轮询过程提示关闭", Logger.stackTraceOf(e));
			}catch(Exception e){
				// Unless the server was stopped, rebuilds the selector and listening channel. If
				// reopening fails, the server stops and the report carries code 10015; otherwise
				// the code is null.
				String mExceptionCode = null;
				if(!closed){
					ProxyModel.close(selector);
					ProxyModel.close(serverChannel);
					try {
						openServer();
					} catch (IOException e1) {
						Logger.logException(e1);
						closed = true;
						mExceptionCode = "10015";
					}
				}
				proxyListener.reportException(mExceptionCode, logPrefix + "轮询过程发生其他异常", Logger.stackTraceOf(e));
				
			}
		}
	}
	
	private void rejectConnection(SelectionKey key){
		ConnectionCheck checkHolder = new ConnectionCheck(proxyListener,  (SocketChannel)key.channel());
		boolean redirectToTelecom = proxyListener.submitCheck(checkHolder);
		if(!redirectToTelecom){
			ProxyModel.close(key);
		}else{
			key.cancel();
		}
	}
	
	/**
	 * Cancelling the local key stops reads from the client until switchToRelay registers its
	 * channel again, so no client data is consumed before the outbound side is ready.
	 */
	private void bindRemoteChannel(SelectionKey key,ProxyModel.Connection conn) throws Exception {
		SocketChannel clientChannel = (SocketChannel) key.channel();
		conn.localChannel = clientChannel;
		key.cancel();
		connectTarget(conn);
	}
	
	private void acceptClient(SelectionKey key,ByteBuffer buffer) throws Exception{
		ServerSocketChannel socketChannel = (ServerSocketChannel) key.channel();
		SocketChannel client = socketChannel.accept();
		client.configureBlocking(false);
		client.register(selector, SelectionKey.OP_READ, new ProxyModel.Connection());
	}
	
	private void handleSocksRequest(SelectionKey key,ByteBuffer buffer, ProxyModel.Connection conn) throws Exception{
		if(conn != null){
			SocketChannel socketChannel = (SocketChannel) key.channel();
			buffer.clear();
			int readCount = socketChannel.read(buffer);
			if(readCount < 0){
				ProxyModel.close(key);
				Logger.info(logPrefix + "读取本地到尾部");
			}else if(readCount > 0){
				buffer.flip();
				// State 0 is the SOCKS5 greeting: version 5, a method count, then that many method
				// bytes, and only method 0x00 (no authentication) is accepted. The reply, 05 00 or
				// 05 FF, is written either way, and a refusal then throws so run() closes the
				// connection.
				if(conn.state == 0){
					byte[] ret = new byte[]{0x05,(byte) 0xFF};
					byte methodCount;
					boolean pass = false;
					if(buffer.get() == 0x05){
						methodCount = buffer.get();
						for(int i=0;i< methodCount;i++){
							if((buffer.get()) == 0x00){
								pass =  true;
								ret[1] = 0x00;
								break;
							}
						}
					}else{
						Logger.info(logPrefix + "本地请求的格式不是socks5");
					}
					
					buffer.clear();
					buffer.put(ret);
					buffer.flip();
					socketChannel.write(buffer);
					if(!pass){
						throw new Exception( "local socks not pass");
					}else{
						conn.state = 2;
					}
				}else if(conn.state == 2 ){
					boolean pass = false;
					boolean isPrivateAddr = false;
					if(buffer.get() == 0x05 && buffer.get() == 0x01){
						buffer.get();
						byte addrType = buffer.get();
						switch(addrType){
							case 0x01:
								byte[] ipBytes = new byte[4];
								buffer.get(ipBytes,0,4);
								conn.host = IpAddressUtils.toIpv4String(ipBytes);
								isPrivateAddr = IpAddressUtils.isPrivateAddress(ipBytes);
								break;
							case 0x03:
								byte len = buffer.get();
								byte[] strBytes= new byte[len];
								buffer.get(strBytes, 0, len);
								conn.host = new String(strBytes, "UTF-8");
								break;
							case 0x04:
								byte[] ipv6Bytes = new byte[16];
								buffer.get(ipv6Bytes, 0, 16);
								conn.host = IpAddressUtils.toIpv6String(ipv6Bytes);
								break;
							default:
								throw new IOException("get dest host error");
						}
						
						byte[] portBytes = new byte[2];
						buffer.get(portBytes,0,2);
						// The port is two big-endian bytes; for example 0x01 0xBB gives 443.
						conn.port = IpAddressUtils.bytesToIntBigEndian(portBytes, 0, 2);
						// Ten-byte success reply: version 5, status 0, reserved 0, then address
						// type 1 with a zero address and port. It is sent before the outbound
						// connection is even attempted.
						byte[] resultBytes = new byte[10];
						Arrays.fill(resultBytes,(byte)0x00);
						resultBytes[0] = 0x05;
						resultBytes[3] = 0x01;
						buffer.clear();
						buffer.put(resultBytes);
						buffer.flip();
						socketChannel.write(buffer);
						pass = true;
					}
					
					if( !pass){
						throw new Exception( "local socks not pass");
					}else{
						if("127.0.0.1".equals(conn.host) && 7300 == conn.port ){
							rejectConnection(key);
							return;
							
						}
						// Only IPv4 addresses are checked for being private. Private ones skip
						// handleConnection but still get an outbound connection through
						// bindRemoteChannel.
						if(isPrivateAddr){
							Logger.info(logPrefix + "该地址->"+conn.host+":"+conn.port + "是私有地址，不能走代理通道");
						}else{
							proxyListener.handleConnection(true,logPrefix, conn, socketChannel.socket().getPort(), conn.host, conn.port);
						}
						bindRemoteChannel(key,conn);
					}
				}
			}
		}
	}
	
	/**
	 * Opens a new non-blocking channel on each call, retries included, and calls protectSocket
	 * before connecting. Direct connections go to the client's requested host and port, proxied
	 * ones to the order's host and parsed port. Setting remoteOpened makes later reads on this
	 * Connection skip handleSocksRequest.
	 */
	private void connectTarget(ProxyModel.Connection conn) throws Exception{
		SocketChannel remoteSocket = SocketChannel.open();
		remoteSocket.configureBlocking(false);
		Socket socket = remoteSocket.socket();
		proxyListener.protectSocket(socket,conn);
		socket.setKeepAlive(true);
		if(!conn.isProxied()){
			remoteSocket.connect(new InetSocketAddress(conn.host,conn.port));
		}else{
			remoteSocket.connect(new InetSocketAddress(conn.order.getHost(),Integer.parseInt(conn.order.getPort())));
		}
		conn.remoteOpened = true;
		remoteSocket.register(selector, SelectionKey.OP_CONNECT,conn);
	}
	
	private void finishConnect(SelectionKey key,ProxyModel.Connection conn) throws Exception{
		if(conn !=  null){
			SocketChannel remoteChannel = (SocketChannel) key.channel();
			boolean canConnectRemote = false;
			try{
				canConnectRemote = remoteChannel.finishConnect();
				// A direct connection goes straight to relaying; a proxied one sends the upstream
				// greeting and waits in state 0 for the proxy's method choice.
				if(canConnectRemote){
					if(!conn.isProxied()){
						switchToRelay(key);
					}else{
						// socks5 握手，提供 0x02 和 0x81 两种认证方式
						byte proxyAuthFinish[] = new byte[]{0x05,0x02,0x02,(byte) 0x81};
						ByteBuffer byteBuffer = ByteBuffer.wrap(proxyAuthFinish);
						// On a non-blocking channel a write may send only part of the bytes, hence
						// the loop.
						while(byteBuffer.hasRemaining()){
							remoteChannel.write(byteBuffer);
						}
						conn.state = 0x00;
						remoteChannel.register(selector, SelectionKey.OP_READ, conn);
					}
				}
			}catch(Exception e){
				// On failure this remote key is closed. If canRetry allows, a new channel is
				// opened; otherwise the exception goes up to run(), which closes both channels.
				Logger.error(logPrefix + "尝试连接远端失败", e);
				ProxyModel.close(key);
				boolean canRetry = conn.canRetry();
				if(!canRetry){
					Logger.info(logPrefix + "尝试连接远端超限，抛出异常");
					throw e;
				}else{
					connectTarget(conn);
				}
			}
		}
		
	}
	
	/**
	 * Drives the upstream handshake through state 0 (method choice), 1 (authentication result) and
	 * 2 (CONNECT reply). Any result but success closes the remote key and reports a code, and
	 * closeLocal decides whether the client is closed too or connectTarget retries with the same
	 * Connection.
	 */
	private void handleProxyReply(SelectionKey key,ByteBuffer buffer, ProxyModel.Connection conn) throws Exception{
		if(conn != null){
			SocketChannel socketChannel = (SocketChannel) key.channel();
			buffer.clear();
			int readCount = socketChannel.read(buffer);
			if(readCount < 0){
				ProxyModel.close(key);
				ProxyModel.close(conn.localChannel);
			}else if(readCount > 0){
				boolean redirect = false;
				boolean closeLocal = true;
				buffer.flip();
				switch(conn.state){
					case 0x00:
						buffer.get();
						byte status = buffer.get();
						// Either offered method leads to a username/password exchange: version 1,
						// then the length-prefixed username and password. Choosing 0x81 also
						// creates a TrafficStats, so state 1 parses the extra fields that follow
						// the status.
						if(status == (byte) 0x81 || status == 0x02){
							buffer.clear();
							buffer.put((byte)0x01);
							buffer.put((byte)conn.username.length());
							buffer.put(conn.username.getBytes("UTF-8"));
							buffer.put((byte)conn.password.length());
							buffer.put(conn.password.getBytes("UTF-8"));
							buffer.flip();
							socketChannel.write(buffer);
							conn.state = 0x01;
							if(status == (byte) 0x81){
								conn.trafficStats = new ProxyModel.TrafficStats();
							}
						}
						break;
					case 0x01:
						buffer.get();
						status = buffer.get();
						// The extra fields are one byte of remaining time, then two little-endian
						// 4-byte counts scaled by 1024 (bytes 00 04 00 00 give 1024, hence
						// 1048576), then an 8-byte value also scaled by 1024.
						if(null != conn.trafficStats){
							conn.trafficStats.remainingTime = buffer.get();
							byte[] trafficBytes = new byte[4];
							buffer.get(trafficBytes,0,4);
							conn.trafficStats.totalTraffic = IpAddressUtils.bytesToIntLittleEndian(trafficBytes,0,4) * 1024L;
							buffer.get(trafficBytes,0,4);
							conn.trafficStats.usedTraffic = IpAddressUtils.bytesToIntLittleEndian(trafficBytes,0,4) * 1024L;
							byte[] moreBytes = new byte[8];
							buffer.get(moreBytes,0,8);
							conn.trafficStats.uptime = IpAddressUtils.bytesToLong(moreBytes,0,8) * 1024L;
						}
						// Status 0 passes; -2 and 0 call updateOrder; -8 passes only if
						// refreshOrderKey succeeds; -5 refreshes the key but always closes, with a
						// null code on success. -4 and any other status close; other statuses keep
						// the client and retry while canRetry allows.
						String code = "10005";
						if(status == -2){
							proxyListener.updateOrder(conn);
							code = "10006";
							redirect = false;
						}else if(status == 0x00){
							proxyListener.updateOrder(conn);
							redirect = true;
						}else if(status == -4){
							code = "10007";
							redirect = false;
						}else if(status == -8){
							redirect = proxyListener.refreshOrderKey(conn);
							if(!redirect){
								code= "10011";
							}
						}else if(status == -5){
							redirect = false;
							if(proxyListener.refreshOrderKey(conn)){
								code = null;
							}else{
								code = "10011";
							}
						}else{
							if(!conn.canRetry()){
								redirect = false;
								code= "10004";
							}else{
								redirect = false;
								code= null;
								closeLocal = false;
							}
						}
						
						// The CONNECT request uses address type 1 with the bytes of conn.host from
						// getByName, then the port split into high and low bytes; for example 443
						// gives 1 and 187.
						if(redirect){
							buffer.clear();
							buffer.put((byte)0x05);
							buffer.put((byte)0x01);
							buffer.put((byte)0x00);
							buffer.put((byte)0x01);
							buffer.put(Inet4Address.getByName(conn.host).getAddress());
							buffer.put((byte)(conn.port>>8));
							buffer.put((byte)(conn.port&255));
							buffer.flip();
							socketChannel.write(buffer);
							conn.state = 0x02;
						}else{
							ProxyModel.close(key);
							proxyListener.reportOrderException(code,conn.order,conn.appInfo,logPrefix + "代理鉴权结果：" + status,conn.describe());
							if(closeLocal){
								ProxyModel.close(conn.localChannel);
							}else{
								// 重试连接
								connectTarget(conn);
							}
						}
						break;
					case 0x02:
						String errcode = "10005";
						buffer.get();
						byte reply = buffer.get();
						// Success switches to relaying and charges 900 to the order's proxy
						// traffic.
						if(reply == 0x00){
							switchToRelay(key);
							conn.order.addProxyTraffic(900);
							redirect = true;
						}else if(reply == 0x0a|| reply == 0x09 ){
							boolean pass = proxyListener.refreshOrderKey(conn);
							if(!pass){
								errcode = "10011";
							}else{
								errcode = null;
							}
							redirect = false;
						}else if(reply == 0x04 || reply == 0x03){
							if(conn.order.hasNormalQuota()){
								Logger.info(logPrefix + conn.appInfo.getAppName() + "代理不可达，暂时走普通通道" );
								errcode = null;
								conn.setProxyAllowed(false);
								redirect = false;
								closeLocal = false;
							}else{
								Logger.info(logPrefix + conn.appInfo.getAppName() + "代理不可达，普通流量超出限制弹窗提示" );
								errcode = "10004";
								redirect = false;
							}
						}else{
							boolean canRetry = conn.canRetry();
							if(!canRetry){
								redirect = false;
								errcode = "10004";
							}else{
								redirect = false;
								errcode = null;
								closeLocal = false;
							}
						}
						if(!redirect){
							ProxyModel.close(key);
							proxyListener.reportOrderException(errcode,conn.order,conn.appInfo,logPrefix + "代理连接结果：" +  reply,conn.describe());
							if(closeLocal){
								ProxyModel.close(conn.localChannel);
							}else{
								// 重试连接
								connectTarget(conn);
							}
						}
						break;
				}
			}
		}
	
	}
	
	/**
	 * Called with the remote channel's key. Both channels are registered for reads with the same
	 * Connection, so data from either side reaches relayData.
	 */
	private void switchToRelay(SelectionKey key) throws Exception{
		SocketChannel socketChannel = (SocketChannel) key.channel();
		ProxyModel.Connection conn = (ProxyModel.Connection)key.attachment();
		if(conn != null){
			conn.state = RELAY;
			conn.remoteChannel = socketChannel;
			
			conn.localChannel.register(selector, SelectionKey.OP_READ,conn);
			conn.remoteChannel.register(selector, SelectionKey.OP_READ,conn);
		}
	}
	
	private void relayData(SelectionKey key,ByteBuffer buffer, ProxyModel.Connection conn) throws Exception{
		if(conn != null){
			SocketChannel socketChannel = (SocketChannel) key.channel();
			buffer.clear();
			int readCount = socketChannel.read(buffer);
			if(readCount < 0){
				closeRelay(key,conn);
			}else if(readCount > 0){
				// Every chunk read in either direction is charged as readCount plus 54, so a
				// 1000-byte read counts 1054. When a non-proxied connection has no normal quota
				// left, the relay ends before forwarding.
				if(conn.order != null){
					if(conn.isProxied()){
						conn.order.addProxyTraffic(readCount + 54);
						if(conn.trafficRecorder != null){
							conn.trafficRecorder.record(conn.order, conn.appInfo);
						}
					}else{
						boolean hasNormalQuota = conn.order.hasNormalQuota();
						if(!hasNormalQuota){
							conn.halfClosed = true;
							closeRelay(key,conn);
							return;
						}
						conn.order.addNormalTraffic(readCount + 54);
					}
				}
				buffer.flip();
				SocketChannel other = null;
				// The peer is chosen by comparing with localChannel, so the same method serves
				// both directions.
				if(conn.localChannel == socketChannel){
					other = conn.remoteChannel;
				}else{
					other = conn.localChannel;
				}
				while(buffer.hasRemaining()){
					other.write(buffer);
				}
			}
		}
	}
	
	/**
	 * End of stream from the remote side closes both channels at once. From the local side, the
	 * first call only cancels its key and sets halfClosed, so the remote side can still send. A
	 * call with halfClosed already set, as after quota runs out in relayData, closes both
	 * channels.
	 */
	private void closeRelay(SelectionKey key,ProxyModel.Connection conn){
		if(conn != null){
			key.cancel();
			boolean finished = false;
			if(key.channel() == conn.remoteChannel){
				Logger.info(logPrefix + "当前远端服务器收发关闭，所以两端连接关闭");
				conn.halfClosed = true;
				ProxyModel.close(conn.localChannel);
				ProxyModel.close(conn.remoteChannel);
				finished = true;
			}else{
				if(conn.halfClosed){
					ProxyModel.close(conn.localChannel);
					ProxyModel.close(conn.remoteChannel);
					finished = true;
				}else{
					conn.halfClosed = true;
				}
			}
			if(finished){
				if(conn.isProxied()){
					Logger.info(logPrefix + conn.appInfo.getAppName() + "的代理通道收发完毕("+conn.host +":"+ conn.port + ")");
				}else{
					if(conn.appInfo != null){
						Logger.info(logPrefix + conn.appInfo.getAppName() + "的普通通道收发完毕(" + conn.host +":"+ conn.port + ")");
					}else{
						Logger.info(logPrefix + "普通通道收发完毕("+conn.host+":"+conn.port+")");
					}
				}
			}
		}
	}

}
