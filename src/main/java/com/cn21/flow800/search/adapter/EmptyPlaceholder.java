/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.cn21.flow800.search.adapter;

class EmptyPlaceholder {
}
