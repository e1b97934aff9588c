/*
 * Declares an empty class with no fields or methods.
 */
package app.collage.picker;

public class PickerPlaceholder {
}
