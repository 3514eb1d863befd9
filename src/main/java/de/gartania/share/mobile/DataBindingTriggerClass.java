/*
 * Declares an empty public class with no fields or methods of its own.
 */
package de.gartania.share.mobile;

public class DataBindingTriggerClass {

}
