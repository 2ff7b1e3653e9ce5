/*
 * Maps carrier ids 1, 2 and 3 to fixed Chinese carrier labels, and returns an empty string for
 * every other id, including 0 and negative ids.
 */
package com.cn21.flow800.util;

/**
 * <p>
 * <p>
 * *        本类描述:运营商标志名称
 * 1.根据1:电信，2:联通，3:移动
 */
public class CarrierNames {

    public static String getCarrierName(int carrierId) {
        String name = "";
        switch (carrierId) {
            case 1:
                name = "电信";
                break;
            case 2:
                name = "联通";
                break;
            case 3:
                name = "移动";
                break;
        }
        return name;
    }
}
