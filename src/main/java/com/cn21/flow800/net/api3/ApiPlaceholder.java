/*
 * Empty package-private class with no fields or methods.
 */
package com.cn21.flow800.net.api3;

class ApiPlaceholder {

}
