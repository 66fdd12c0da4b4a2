/*
 * Visibility shortcuts; hide uses GONE, so hidden views take no layout space.
 */
package com.velmevex.sebit.Utils

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun hideAll(views: List<View>) {
    views.forEach { it.hide() }
}
