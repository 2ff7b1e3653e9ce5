/*
 * Pairs a string range code with start, end and unit values, which it passes to the
 * FilterRangeBase constructor.
 */
package com.cn21.flow800.model2;

public class RangeCode extends FilterRangeBase {
    private String rangeCode;

    public RangeCode(String rangeCode, int start, int end, int startUnit, int endUnit) {
        super(start,end,startUnit,endUnit);
        this.rangeCode = rangeCode;
    }

    public String getRangeCode() {
        return rangeCode;
    }
}
