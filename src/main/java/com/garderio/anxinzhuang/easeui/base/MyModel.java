/*
 * Declares an empty class with no fields, methods or state.
 */
package com.garderio.anxinzhuang.easeui.base;

public class MyModel {
}
