/*
 * Declares the single hook the activity component uses to inject a BottomNavigationActivity.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view;

public interface BottomNavigationInjector {
  void injectBottomNavigationActivity(BottomNavigationActivity bottomNavigationActivity);
}
