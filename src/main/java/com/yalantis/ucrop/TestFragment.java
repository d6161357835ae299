/*
 * Empty class with no fields or methods.
 */
package com.yalantis.ucrop;

public class TestFragment {

}
