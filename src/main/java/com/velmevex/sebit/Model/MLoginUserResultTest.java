/*
 * Empty class with no fields, constructors or methods.
 */
package com.velmevex.sebit.Model;

public class MLoginUserResultTest {
}
