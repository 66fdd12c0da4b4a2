/*
 * Declares one method that receives a BaseWidget instance for injection.
 */
package com.velmevex.sebit.CustomControl.UserSpecific;

public interface BaseWidget_GeneratedInjector {
  void injectBaseWidget(BaseWidget baseWidget);
}
