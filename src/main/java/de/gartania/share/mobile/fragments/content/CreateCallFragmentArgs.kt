/*
 * Carries an optional call and case between navigation destinations inside a Bundle. toBundle
 * writes each one under the keys "call" and "case", and fromBundle reads them back under the same
 * keys, so the two key strings must stay identical in both methods. Each entity is stored as
 * Parcelable when its class implements that interface, and as Serializable otherwise. An absent
 * key comes back as null, matching the constructor defaults.
 */
package de.gartania.share.mobile.fragments.content

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.gartania.share.base.data.room.entity.CallEntity
import de.gartania.share.base.data.room.entity.CaseEntity
import java.io.Serializable

data class CreateCallFragmentArgs(
    val call: CallEntity? = null,
    val case: CaseEntity? = null) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the class, not the value, so a null call is still put under the key
        // as a null entry.
        if (Parcelable::class.java.isAssignableFrom(CallEntity::class.java)) {
            result.putParcelable("call", this.call as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CallEntity::class.java)) {
            result.putSerializable("call", this.call as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CaseEntity::class.java)) {
            result.putParcelable("case", this.case as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CaseEntity::class.java)) {
            result.putSerializable("case", this.case as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateCallFragmentArgs {
            // Assigning this class loader before reading lets the bundle find the entity classes
            // when it rebuilds them.
            bundle.classLoader = CreateCallFragmentArgs::class.java.classLoader
            val __call : CallEntity?
            if (bundle.containsKey("call")) {
                // A key whose type is neither Parcelable nor Serializable is rejected with an
                // exception rather than cast.
                if (Parcelable::class.java.isAssignableFrom(CallEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(CallEntity::class.java)) {
                    // A stored null comes back as null, while a stored object of another type
                    // fails this cast with ClassCastException.
                    __call = bundle.get("call") as CallEntity?
                } else {
                    throw UnsupportedOperationException(CallEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __call = null
            }
            val __Case : CaseEntity?
            if (bundle.containsKey("case")) {
                if (Parcelable::class.java.isAssignableFrom(CaseEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(CaseEntity::class.java)) {
                    __Case = bundle.get("case") as CaseEntity?
                } else {
                    throw UnsupportedOperationException(CaseEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __Case = null
            }
            return CreateCallFragmentArgs(__call, __Case)
        }
    }
}
