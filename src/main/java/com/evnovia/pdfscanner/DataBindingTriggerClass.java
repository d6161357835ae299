/*
 * Declares an empty public class with no fields or methods.
 */
package com.evnovia.pdfscanner;

public class DataBindingTriggerClass {}
