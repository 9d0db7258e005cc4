/*
 * Declares one contract: an object that can supply a text label.
 */
package datepicker;

public interface Labeled {

    String getLabel();

}
