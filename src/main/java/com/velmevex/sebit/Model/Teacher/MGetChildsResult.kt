/*
 * Gives the course's children a list type of their own. Because it subclasses ArrayList<MChild>,
 * the MChild element type stays visible at runtime. Every override only calls the ArrayList
 * version.
 */
package com.velmevex.sebit.Model.Teacher

class MGetChildsResult: ArrayList<MChild>()
{
    override fun contains(element: MChild): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MChild): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: MChild): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: MChild): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MChild {
        return super.removeAt(index)
    }
}
