package com.ralladex.talletro;

import static org.junit.Assert.*;

import app.services.ConfigLoader;
import app.session.StaticSessionData;
import app.session.UserIdentifier;

import org.junit.Test;

public class SessionTest {
    @Test
    public void staticSessionDataIsEqualByItsParts() {
        b7.x app = new b7.x();
        b7.z_2 os = new b7.z_2();
        b7.y_2 device = new b7.y_2();
        StaticSessionData data = new StaticSessionData(app, os, device);
        StaticSessionData same = new StaticSessionData(app, os, device);
        assertEquals(data, same);
        assertEquals(data.hashCode(), same.hashCode());
        assertSame(app, data.a());
        assertSame(device, data.b());
        assertSame(os, data.c());
        assertNotEquals(data, new StaticSessionData(app, new b7.z_2(), device));
        assertNotEquals(data, new StaticSessionData(app, os, new b7.y_2()));
        assertNotEquals(data, "data");
        assertEquals("StaticSessionData{appData=" + app + ", osData=" + os + ", deviceData=" + device + "}", data.toString());
    }

    @Test
    public void userIdentifierIsEqualToAnyUserWithItsIdentifier() {
        UserIdentifier user = new UserIdentifier("a");
        assertEquals(user, new UserIdentifier("a"));
        assertEquals(user, new a0_2.e_2.f_2() {
            @Override
            public String a() {
                return "a";
            }
        });
        assertNotEquals(user, new UserIdentifier("b"));
        assertNotEquals(user, "a");
        assertEquals(97 ^ 1000003, user.hashCode());
        assertEquals("User{identifier=a}", user.toString());
    }

    @Test
    public void configLoaderResolvesItsComponentFromTheAppInstance() {
        new ConfigLoader().a();
    }
}
