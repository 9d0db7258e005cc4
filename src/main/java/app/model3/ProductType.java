/*
 * Product types SUBSCRIPTION and PRODUCT, as plain constants without data.
 */
package app.model3;

public enum ProductType {
    SUBSCRIPTION, PRODUCT
}
