/*
 * Image kinds IMAGE and BIKE, as plain constants without data.
 */
package app.model3;

public enum ImageKind {
    IMAGE, BIKE
}
