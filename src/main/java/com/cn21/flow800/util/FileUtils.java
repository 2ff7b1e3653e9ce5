package com.cn21.flow800.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.io.File;

/**
 * Text and file-name helpers: the pinyin spelling of a name (to sort and index contacts), and
 * whether a picked file needs a plainly named copy before upload.
 */
public class FileUtils {

    /**
     * One shared instance, so the output format is set up only once.
     */
    private static final FileUtils instance = new FileUtils();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private FileUtils() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        // Lower case without tone marks.
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static FileUtils getInstance() {
        return instance;
    }

    /**
     * Each Chinese character becomes its first pinyin reading; other characters stay as they are.
     * A null text gives an empty one.
     */
    public String toPinYin(String text) {
        StringBuilder sb = new StringBuilder();
        // A null text gives an empty string.
        if (text == null) {
            return "";
        }
        for (char ch : text.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(ch, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On a format error the character is logged and kept as it is.
                Logger.logException(e);
            }
            // readings is null for characters pinyin4j has no reading for. A character with
            // several readings takes the first.
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * A file whose name holds anything but ASCII letters, digits, '.', '_' and '-' is copied under
     * a plain name before it is handed to the page.
     */
    public static boolean needsTempCopy(String path) {
        // A null path never needs a copy.
        if (path == null) {
            return false;
        }
        String name = new File(path).getName();
        // Only the last path segment is checked: "photo_1.jpg" needs no copy, but a name with a
        // space or a Chinese character does.
        return !name.matches("[A-Za-z0-9._-]+");
    }
}
