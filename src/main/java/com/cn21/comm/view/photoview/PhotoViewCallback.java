/*
 * Declares an empty callback interface for the photo view package.
 */
package com.cn21.comm.view.photoview;

public interface PhotoViewCallback {
}
