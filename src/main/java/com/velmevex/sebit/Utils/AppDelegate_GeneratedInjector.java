/*
 * Single-method interface that SingletonC implements, letting that component inject an
 * AppDelegate.
 */
package com.velmevex.sebit.Utils;

public interface AppDelegate_GeneratedInjector {
  void injectAppDelegate(AppDelegate appDelegate);
}
