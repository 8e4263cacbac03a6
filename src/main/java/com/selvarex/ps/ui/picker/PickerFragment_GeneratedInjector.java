/*
 * Declares the one method a dependency component uses to fill a PickerFragment's members.
 */
package com.selvarex.ps.ui.picker;

public interface PickerFragment_GeneratedInjector {
  void injectPickerFragment(PickerFragment pickerFragment);
}
