/*
 * Broker connection details; ServerInfoHandler builds a tcp URI from host and port and decrypts
 * the password.
 */
package com.cn21.push.model;

public class ServerInfo {

	public String host;
	
	public String port;
	
	public String userName;
	
	public String password;
	
}
