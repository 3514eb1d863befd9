/*
 * States of the step list: ready, opening or closing.
 */
package de.gartania.share.base.viewmodel

enum class OpenStepListEvent { READY, OPEN, CLOSE }
