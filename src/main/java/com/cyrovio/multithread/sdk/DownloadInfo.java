/*
 * Serializable record of one download: key, display name, URL, save path, total and downloaded
 * byte counts, state, error text, progress and an optional list of per-worker byte ranges. Only
 * the constructor and setters change it, and no setter checks the others, so callers must keep
 * size, downloaded, progress and the blocks in step themselves. All byte counts are int, so sizes
 * and offsets are limited to Integer.MAX_VALUE bytes.
 */
package com.cyrovio.multithread.sdk;

import java.io.Serializable;
import java.util.List;

/**
 * 下载信息类。该类保存了下载时的相关信息。
 */
public class DownloadInfo implements Serializable {
	/**
	 * 存储键
	 */
	private String key;
	
	/**
	 * 文件名称
	 */
	private String name;
	
	/**
     * 下载地址
     */
    private String url;

    /**
     * 保存路径
     */
    private String path;
    
    /**
     * 文件大小
     */
    private int size;
    
    /**
     * 已下载大小
     */
    private int downloaded;
    /**
     * 下载块信息
     */
    private List<DownloadBlock> blocks;
    /**
     * 下载状态
     */
    private int state;
    
    /**
     * 错误信息
     */
    private String errorMessage;
    
    private int progress = 0;
    
    private int speed = 0;
    
    private String speedText = "0 B/S";
    
    /**
     * Starts with size, downloaded, progress and state at 0 and blocks null; path stays null until
     * setPath is called.
     */
    public DownloadInfo(String key, String name, String url){
    	this.key = key;
    	this.name = name;
    	this.url = url;
    	size = 0;
    	state = 0;
    	errorMessage = null;
    	downloaded = 0;
    	progress = 0;
    	blocks = null;
    }
    
    public void setErrorMessage(String errorMessage){
    	this.errorMessage = errorMessage;
    }
    
    public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getDownloaded() {
		return downloaded;
	}

	public void setDownloaded(int downloaded) {
		this.downloaded = downloaded;
	}

	public List<DownloadBlock> getBlocks() {
		return blocks;
	}

	/**
	 * Stores the list reference itself, so later changes to the caller's list show up here.
	 */
	public void setBlocks(List<DownloadBlock> blocks) {
		this.blocks = blocks;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * One byte range of the file, downloaded by one worker: its index among the blocks, the first
	 * and last byte (inclusive) and the bytes of it downloaded so far.
	 */
	public static class DownloadBlock implements Serializable {
		/*
		 * 分段序号
		 */
		private int index;
		/*
		 * 开始下载起点
		 */
		private int start;
		/*
		 * 下载结束终点
		 */
		private int end;
		/**
		 * 每一块的总下载大小
		 */
		private int downloaded;
		
		/**
		 * Stores the values as given, with no check that start is not past end or that downloaded
		 * fits inside the range.
		 */
		public DownloadBlock(int index, int start, int end, int downloaded){
			this.index = index;
			this.start = start;
			this.end = end;
			this.downloaded = downloaded;
		}

		public int getIndex() {
			return index;
		}

		public int getStart() {
			return start;
		}

		public int getEnd() {
			return end;
		}
		
		public int getDownloaded() {
			return downloaded;
		}
		
		/**
		 * Replaces the count rather than adding to it, so callers pass the running total for this
		 * block.
		 */
		public void setDownloaded(int downloaded){
			this.downloaded = downloaded;
		}
	}
}
