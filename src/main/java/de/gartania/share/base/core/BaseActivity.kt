/*
 * Shared AppCompatActivity base for activities; it adds no behaviour.
 */
package de.gartania.share.base.core

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
