/*
 * Declares the one method a dependency component uses to fill a FeedbackFragment's members.
 */
package com.selvarex.ps.ui.mine;

public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
