/*
 * Holds a PermissionsViewModel and an AuthViewModel, both given at construction and stored in
 * final fields.
 */
package de.gartania.share.mobile.utils;

import de.gartania.share.base.viewmodel.AuthViewModel;
import de.gartania.share.base.viewmodel.PermissionsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LoginNavDirections {
   private final PermissionsViewModel permissionsViewModel;
   private final AuthViewModel authViewModel;

   /**
    * Both arguments go through checkNotNullParameter, so passing null throws at construction time.
    */
   public LoginNavDirections(PermissionsViewModel permissionsViewModel, AuthViewModel authViewModel) {
      Intrinsics.checkNotNullParameter(permissionsViewModel, "permissionsViewModel");
      Intrinsics.checkNotNullParameter(authViewModel, "authViewModel");
      this.permissionsViewModel = permissionsViewModel;
      this.authViewModel = authViewModel;
   }
}
