package app.session;

public final class StaticSessionData extends b7.c0_2 {
   public final b7.c0_2.a_2 appData;
   public final b7.c0_2.b_2 deviceData;
   public final b7.c0_2.c_2 osData;

   /**
    * Parameters come in app, os, device order, while the accessors run app (a), device (b), os
    * (c).
    */
   public StaticSessionData(b7.x appData, b7.z_2 osData, b7.y_2 deviceData) {
      this.appData = appData;
      this.osData = osData;
      this.deviceData = deviceData;
   }

   @Override
   public b7.c0_2.a_2 a() {
      return this.appData;
   }

   @Override
   public b7.c0_2.b_2 b() {
      return this.deviceData;
   }

   @Override
   public b7.c0_2.c_2 c() {
      return this.osData;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if(other == this) {
         return result;
      } else {
         if(other instanceof b7.c0_2) {
            b7.c0_2 sessionData = (b7.c0_2)other;
            // Any c0_2 with equal parts matches; os is compared with c() and device with b().
            if(!this.appData.equals(sessionData.a()) || !this.osData.equals(sessionData.c()) || !this.deviceData.equals(sessionData.b())) {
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
      // Mixes app, then os, then device, multiplying by 1000003 between steps; every field must be
      // non-null.
      return ((this.appData.hashCode() ^ 1000003) * 1000003 ^ this.osData.hashCode()) * 1000003 ^ this.deviceData.hashCode();
   }

   @Override
   public String toString() {
      return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
   }
}
