/*
 * Empty final class with no fields, methods or constructors declared.
 */
package com.velmevex.sebit.Utils;

public final class AppDelegate_ComponentTreeDeps {
}
