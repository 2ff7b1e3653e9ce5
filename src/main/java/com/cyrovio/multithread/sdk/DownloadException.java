/*
 * Checked exception for download failures that can carry the DownloadBlock whose range failed; the
 * block stays null unless the two-argument constructor is used.
 */
package com.cyrovio.multithread.sdk;

/**
 * 代表下载异常类。
 */
public class DownloadException extends Exception {
	
	private DownloadInfo.DownloadBlock block = null;
	
	public DownloadException(){
		super();
	}

    public DownloadException(String detailMessage){
        super(detailMessage);
    }
    
    public DownloadException(DownloadInfo.DownloadBlock block, String detailMessage) {
		this(detailMessage);
		this.block = block;
	}

    public DownloadInfo.DownloadBlock getBlock() {
        return block;
    }

}
