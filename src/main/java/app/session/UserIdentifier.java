package app.session;

/**
 * Equality accepts any f_2 whose a() returns the same identifier, not only a UserIdentifier.
 */
public final class UserIdentifier extends a0_2.e_2.f_2 {
   public final String identifier;

   public UserIdentifier(String str) {
      this.identifier = str;
   }

   @Override
   public String a() {
      return this.identifier;
   }

   @Override
   public boolean equals(Object other) {
      if(other == this) {
         return true;
      } else if(other instanceof a0_2.e_2.f_2) {
         a0_2.e_2.f_2 user = (a0_2.e_2.f_2)other;
         boolean result;
         if(this.identifier.equals(user.a())) {
            result = true;
         } else {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // For example, identifier "a" (hash 97) gives 97 ^ 1000003 = 999970. A null identifier
      // throws NullPointerException here and in equals.
      return this.identifier.hashCode() ^ 1000003;
   }

   @Override
   public String toString() {
      return "User{identifier=" + this.identifier + "}";
   }
}
