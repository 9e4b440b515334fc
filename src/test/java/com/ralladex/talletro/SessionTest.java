/*
 * Checks the value behaviour of the app's session types. StaticSessionData must compare, hash and
 * print by its three parts, and UserIdentifier must equal any CrashlyticsReport.Session.User that
 * has the same identifier. ConfigLoader.a must run without throwing. Each test builds its own
 * objects, so the tests share no state.
 */
package com.ralladex.talletro;

import static org.junit.Assert.*;

import app.services.ConfigLoader;
import app.session.StaticSessionData;
import app.session.UserIdentifier;

import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.StaticSessionData.AppData;
import com.google.firebase.crashlytics.internal.model.StaticSessionData.DeviceData;
import com.google.firebase.crashlytics.internal.model.StaticSessionData.OsData;

import org.junit.Test;

public class SessionTest {
    @Test
    public void staticSessionDataIsEqualByItsParts() {
        AppData app = AppData.create("app", "1", "1.0", "install", 1, new DevelopmentPlatformProvider(null));
        OsData os = OsData.create("15", "V", false);
        DeviceData device = DeviceData.create(1, "model", 2, 3, 4, false, 0, "maker", "class");
        StaticSessionData data = new StaticSessionData(app, os, device);
        StaticSessionData same = new StaticSessionData(app, os, device);
        assertEquals(data, same);
        assertEquals(data.hashCode(), same.hashCode());
        // The getters hand back the very objects passed to the constructor, checked by identity
        // and not by equality.
        assertSame(app, data.appData());
        assertSame(device, data.deviceData());
        assertSame(os, data.osData());
        // Changing only the OS part, or below only the device's first argument, must break
        // equality.
        assertNotEquals(data, new StaticSessionData(app, OsData.create("14", "U", false), device));
        assertNotEquals(data, new StaticSessionData(app, os, DeviceData.create(2, "model", 2, 3, 4, false, 0, "maker", "class")));
        assertNotEquals(data, "data");
        assertEquals("StaticSessionData{appData=" + app + ", osData=" + os + ", deviceData=" + device + "}", data.toString());
    }

    @Test
    public void userIdentifierIsEqualToAnyUserWithItsIdentifier() {
        UserIdentifier user = new UserIdentifier("a");
        assertEquals(user, new UserIdentifier("a"));
        // An anonymous User with identifier "a" counts as equal, so equality goes by getIdentifier
        // and not by the concrete class.
        assertEquals(user, new CrashlyticsReport.Session.User() {
            @Override
            public String getIdentifier() {
                return "a";
            }
        });
        assertNotEquals(user, new UserIdentifier("b"));
        assertNotEquals(user, "a");
        // "a".hashCode() is 97, so the expected hash is 97 ^ 1000003 = 999970.
        assertEquals(97 ^ 1000003, user.hashCode());
        assertEquals("User{identifier=a}", user.toString());
    }

    @Test
    public void configLoaderResolvesItsComponentFromTheAppInstance() {
        // The test passes if the call returns without throwing; nothing about its result is
        // checked.
        new ConfigLoader().a();
    }
}
