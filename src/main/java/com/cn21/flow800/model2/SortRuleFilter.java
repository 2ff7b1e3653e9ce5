/*
 * Empty class with no fields or methods.
 */
package com.cn21.flow800.model2;

public class SortRuleFilter {
}
