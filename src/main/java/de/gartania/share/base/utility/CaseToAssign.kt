/*
 * Mutable holder that carries a single case id as an Int.
 */
package de.gartania.share.base.utility

data class CaseToAssign(
    var caseId: Int
)
