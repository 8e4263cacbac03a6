/*
 * Declares the one method a dependency component uses to fill a MineFragment's members.
 */
package com.selvarex.ps.ui.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
