/*
 * Copies, deletes and measures files and directories with java.io, reporting failure through
 * boolean results or by logging and returning instead of throwing. Directory deletion and size
 * measurement recurse depth-first: deleteDirectory calls deleteFile for files and itself for
 * subdirectories. formatSize turns a byte count into M or G text.
 */
package com.cn21.flow800.util;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

public class FileUtils2 {

  /**
   * Swallows close failures so that the finally block in copyFile still reaches the second stream
   * when closing the first one fails.
   */
  private static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (IOException ioe) {
      Logger.logException(ioe);
    }
  }

  public static void copyFile(String src_file_path, String dest_file_path) {
    InputStream fis = null;
    FileOutputStream fos = null;
    try {
      File src_file = new File(src_file_path);
      // A missing source returns without creating or touching the destination.
      if (!src_file.exists()) {
        return;
      }

      fis = new FileInputStream(src_file_path);
      // FileOutputStream truncates an existing destination file before the copy.
      fos = new FileOutputStream(dest_file_path);


      int byteread = 0;
      byte[] buffer = new byte[2048];//缓冲区

      while ((byteread = fis.read(buffer)) != -1) {
        fos.write(buffer, 0, byteread);
      }

    } catch (Exception e) {
      Logger.logException(e);
    } finally {
      closeQuietly(fos);
      closeQuietly(fis);
    }
  }

  public static boolean deleteFile(String src_file_path) {
    File src_file = new File(src_file_path);
    if (src_file.isFile() && src_file.exists()) {
      return src_file.delete();
    } else {
      return false;
    }
  }

  /**
   * Children are removed before the directory itself, because File.delete only removes empty
   * directories; the first child that cannot be deleted stops the loop, leaves the remaining
   * entries and returns false.
   */
  public static boolean deleteDirectory(String src_file_path) {
    boolean flag = false;
    if (!src_file_path.endsWith(File.separator)) {
      src_file_path = src_file_path + File.separator;
    }
    File dirFile = new File(src_file_path);
    if (!dirFile.exists() || !dirFile.isDirectory()) {
      return flag;
    }

    boolean del_f = true;
    File[] del_files = dirFile.listFiles();
    for (int i = 0; i < del_files.length; i++) {
      if (del_files[i].isFile()) {
        del_f = deleteFile(del_files[i].getAbsolutePath());
        if (!del_f) {
          break;
        }
      } else {
        del_f = deleteDirectory(del_files[i].getAbsolutePath());
        if (!del_f) {
          break;
        }
      }
    }
    if (!del_f) {
      return flag;
    }
    flag = dirFile.delete();
    return flag;
  }

  /**
   * Returns false for a missing path; otherwise dispatches to deleteFile or deleteDirectory.
   */
  public static boolean deletePath(String src_file_path) {
    File src_file = new File(src_file_path);
    if (!src_file.exists()) {
      return false;
    }

    if (src_file.isFile()) {
      return deleteFile(src_file_path);
    } else {
      return deleteDirectory(src_file_path);
    }
  }

  /**
   * A null file gives 0; an exception partway through the walk is logged, and the total counted so
   * far is returned.
   */
  public static long getFileSize(File f) {
      long size = 0;

      try {
          if (null != f) {
              if (!f.isDirectory()) {
                  size = f.length();
              } else {
                  File[] files = f.listFiles();
                  for (File file : files) {
                      if (file.isFile()) {
                          size += file.length();
                      } else if (file.isDirectory()) {
                          size = size + getFileSize(file);
                      }
                  }
              }
          }
      }catch (Exception e) {
          Logger.logException(e);
      }
      return size;
  }

  /**
   * Sizes below 1 GiB are shown in MB with one decimal: 1572864 bytes gives "1.5M" and 0 gives
   * "0.0M". Larger sizes are shown in GB, e.g. 1610612736 gives "1.5G".
   */
  public static String formatSize(long size) {
      DecimalFormat df = new DecimalFormat("0.0");
      if (size < 1024 * 1024 * 1024) {
          return df.format((double) size / (1024 * 1024)) + "M";
      }
      else {
          return df.format((double) size / (1024 * 1024 * 1024)) + "G";
      }
  }

}
