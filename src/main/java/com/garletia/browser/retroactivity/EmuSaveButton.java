/*
 * Empty class with no fields or methods.
 */
package com.garletia.browser.retroactivity;

public class EmuSaveButton {
}
