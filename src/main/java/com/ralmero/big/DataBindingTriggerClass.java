/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.ralmero.big;

public class DataBindingTriggerClass {
}
