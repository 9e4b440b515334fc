/*
 * Wraps a single identifier string as the user of a Crashlytics report session and returns it
 * unchanged from getIdentifier.
 */
package app.session;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

/**
 * Equality accepts any user with the same identifier, not only a UserIdentifier.
 */
public final class UserIdentifier extends CrashlyticsReport.Session.User {
   public final String identifier;

   public UserIdentifier(String str) {
      this.identifier = str;
   }

   @Override
   public String getIdentifier() {
      return this.identifier;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof CrashlyticsReport.Session.User) {
         CrashlyticsReport.Session.User user = (CrashlyticsReport.Session.User)other;
         return this.identifier.equals(user.getIdentifier());
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The hash depends on the identifier alone, in step with equals, which compares only the
      // identifier; both call methods on it, so it must not be null.
      return this.identifier.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      return "User{identifier=" + this.identifier + "}";
   }
}
