/*
 * Declares an empty public class with no fields or methods.
 */
package com.valratra.n18file;

public class DataBindingTriggerClass {
}
