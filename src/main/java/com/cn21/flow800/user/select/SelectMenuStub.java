/*
 * Empty package-private class with no fields or methods.
 */
package com.cn21.flow800.user.select;

class SelectMenuStub {
}
