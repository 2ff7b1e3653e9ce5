/*
 * Adds nothing to SelectedCode and carries only the inherited integer code.
 */
package com.cn21.flow800.model2;

public class PriceRangeFilter extends SelectedCode {

}
