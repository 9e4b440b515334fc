/*
 * Holds a session's app, OS and device data in final fields and returns them through the accessor
 * overrides of its Crashlytics base type. Equality, hashing and toString are built from these
 * three parts alone.
 */
package app.session;

public final class StaticSessionData extends com.google.firebase.crashlytics.internal.model.StaticSessionData {
   public final AppData appData;
   public final DeviceData deviceData;
   public final OsData osData;

   /**
    * Parameters come in app, os, device order.
    */
   public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
      this.appData = appData;
      this.osData = osData;
      this.deviceData = deviceData;
   }

   @Override
   public AppData appData() {
      return this.appData;
   }

   @Override
   public DeviceData deviceData() {
      return this.deviceData;
   }

   @Override
   public OsData osData() {
      return this.osData;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(other == this) {
         return result;
      } else {
         // Reads the other object through the base type's accessors, so a different implementation
         // with equal parts counts as equal; null fails instanceof and gives false.
         if(other instanceof com.google.firebase.crashlytics.internal.model.StaticSessionData) {
            com.google.firebase.crashlytics.internal.model.StaticSessionData sessionData = (com.google.firebase.crashlytics.internal.model.StaticSessionData)other;
            // Any session data with equal parts matches.
            if(!this.appData.equals(sessionData.appData()) || !this.osData.equals(sessionData.osData()) || !this.deviceData.equals(sessionData.deviceData())) {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // Folds the parts in app, os, device order, multiplying by 1000003 between XORs, so two
      // instances of this class with equal parts hash alike; equals and hashCode call methods on
      // all three fields, so none may be null.
      return ((this.appData.hashCode() ^ 1000003) * 1000003 ^ this.osData.hashCode()) * 1000003 ^ this.deviceData.hashCode();
   }

   @Override
   public String toString() {
      return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
   }
}
