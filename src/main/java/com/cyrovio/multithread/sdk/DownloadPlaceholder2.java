/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cyrovio.multithread.sdk;

class DownloadPlaceholder2 {
}
