package com.cyrovio.multithread.sdk;

import com.cyrovio.multithread.sdk.DownloadInfo.DownloadBlock;

/*
 * DownloadWorker implements the Runnable interface and downloads one block
 * of the owning task.
 */
class DownloadWorker implements Runnable {

	final MultiThreadDownloadTask owner;
	final DownloadBlock part;
	
	DownloadWorker(MultiThreadDownloadTask owner, DownloadBlock part) {
		this.owner = owner;
		this.part = part;
	}

	@Override
	public void run() {
		try {
			owner.downloadPart(part);

		} catch (Exception e) {
			// Only a DownloadException means a requested stop. Other exceptions were already
			// reported through onThreadFail inside downloadPart.
			if (e instanceof DownloadException) {
				owner.onInterrupt(((DownloadException) e).getBlock());
			}
		}
	}
}
