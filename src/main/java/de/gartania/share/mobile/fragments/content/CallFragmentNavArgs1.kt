/*
 * Returns the fragment's arguments bundle when invoked.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle

import androidx.fragment.app.Fragment

class CallFragmentNavArgs1(private val fragment: Fragment): () -> Bundle {
    /**
     * Throws IllegalStateException naming the fragment when no arguments were set.
     */
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
