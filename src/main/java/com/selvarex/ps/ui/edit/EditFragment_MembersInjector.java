/*
 * Fills the editFeatures field of an EditFragment. injectMembers takes a fresh list from the
 * provider on each call and hands it to the static injectEditFeatures, which does the field write
 * and can also be called directly with a list already in hand.
 */
package com.selvarex.ps.ui.edit;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class EditFragment_MembersInjector implements MembersInjector<EditFragment> {
  private final Provider<List<EditFeatures>> editFeaturesProvider;

  public EditFragment_MembersInjector(Provider<List<EditFeatures>> editFeaturesProvider) {
    this.editFeaturesProvider = editFeaturesProvider;
  }

  public static MembersInjector<EditFragment> create(
      Provider<List<EditFeatures>> editFeaturesProvider) {
    return new EditFragment_MembersInjector(editFeaturesProvider);
  }

  @Override
  public void injectMembers(EditFragment instance) {
    injectEditFeatures(instance, editFeaturesProvider.get());
  }

  public static void injectEditFeatures(EditFragment instance, List<EditFeatures> editFeatures) {
    // Overwrites any earlier value and keeps the given list reference as it is, so later changes
    // to that list show through the field.
    instance.editFeatures = editFeatures;
  }
}
