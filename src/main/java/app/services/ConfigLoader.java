package app.services;

import m6.e_2;

public final class ConfigLoader implements c8.a_2.a_3 {
   @Override
   public void a() {
        // Resolves the component from the app instance
        e_2.d().b(b8.b_2.class);
   }
}
