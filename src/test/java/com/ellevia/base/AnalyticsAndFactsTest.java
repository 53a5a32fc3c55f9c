/*
 * Checks the app facts Util reads from the manifest, the events FireAnalytics logs, how text
 * survives the trip to the script, and how Util.jsonToBundle types JSON values. Analytics events
 * are read back from the "FirebaseAnalytics" log, and the asserts depend on its message form
 * "event <name> user <id> params <bundle>".
 */
package com.ellevia.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.athena.hospital.global.google.MainActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AnalyticsAndFactsTest extends AppTest
{
    /**
     * Returns the newest FirebaseAnalytics message; with nothing logged, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private static String lastEvent()
    {
        List<String> events = logs("FirebaseAnalytics");
        return events.get(events.size() - 1);
    }

    @Test
    public void appFactsComeFromTheManifest()
    {
        assertEquals(1, Util.GetBuildVersion());
        assertEquals("1.0.0", Util.GetBundleVersion());
        assertEquals("com.athena.hospital.global.google", Util.GetPackageName());
        assertEquals("hospital_notice", Util.GetMetaValue(activity, "com.ellevia.base.LocalNotificationUtil.channel_id"));
        // A meta-data key that is not in the manifest gives null, not an empty string.
        assertNull(Util.GetMetaValue(activity, "missing"));
    }

    @Test
    public void reportsAreLoggedWithTheirParametersWhileCollectionIsOn()
    {
        FireAnalytics.setUserId("u1");
        // Every JSON number arrives as a double, so 3 shows as level=3.0, and the nested object
        // becomes a nested Bundle.
        FireAnalytics.report("level_up", "{\"level\":3,\"name\":\"a\",\"tags\":[\"x\",\"y\"],\"pos\":{\"x\":1}}");
        String event = lastEvent();
        assertTrue(event, event.startsWith("event level_up user u1 params Bundle[{"));
        assertTrue(event, event.contains("level=3.0") && event.contains("name=a") && event.contains("pos=Bundle[{x=1.0}]"));

        // An empty parameter string logs params null rather than an empty Bundle.
        FireAnalytics.report("tap", "");
        assertEquals("event tap user u1 params null", lastEvent());

        // With collection off nothing is logged, so the last event is still tap; the finally turns
        // collection back on even if the assert fails.
        FireAnalytics.setAnalyticsCollectionEnabled(false);
        try {
            FireAnalytics.report("hidden", "");
            assertEquals("event tap user u1 params null", lastEvent());
        } finally {
            FireAnalytics.setAnalyticsCollectionEnabled(true);
        }
    }

    @Test
    public void analyticsStillReportsAfterTheActivityIsRecreated()
    {
        // Unlike restartApp, this destroys the activity and starts a new one without resetting the
        // singletons, so FireAnalytics has to keep reporting after onDestroy followed by a second
        // init.
        app.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        FireAnalytics.report("again", "");
        assertTrue(lastEvent(), lastEvent().startsWith("event again "));
    }

    @Test
    public void scriptCallsCarryAnyTextIntact() throws Exception
    {
        // Backslashes, both quote kinds, a newline and a trailing backslash, each of which must be
        // escaped inside the quoted string the script receives and unescaped again by scriptCalls.
        String text = "C:\\new\\ it's \"quoted\"\nline two\\";
        Util.SendMessageCocos("cc.Test.onText", Collections.singletonMap("text", text));
        assertEquals(text, lastScriptCall("cc.Test.onText").getString("text"));
    }

    @Test
    public void jsonToBundleTypesEachValueByItsJson()
    {
        // Arrays take their type from their first element: strings gives a String array with 1
        // turned into "1", numbers gives a double array where "x" becomes NaN, and an empty array
        // gives an empty String array.
        Bundle bundle = Util.jsonToBundle("{\"n\":3,\"s\":\"a\",\"strings\":[\"x\",1],\"numbers\":[1,\"x\"],"
                + "\"empty\":[],\"pos\":{\"x\":1}}");
        assertEquals(3.0, (Double) bundle.get("n"), 0);
        assertEquals("a", bundle.get("s"));
        assertArrayEquals(new String[] { "x", "1" }, bundle.getStringArray("strings"));
        double[] numbers = bundle.getDoubleArray("numbers");
        assertEquals(1.0, numbers[0], 0);
        assertTrue(Double.isNaN(numbers[1]));
        assertEquals(0, bundle.getStringArray("empty").length);
        assertEquals(1.0, bundle.getBundle("pos").getDouble("x"), 0);

        // Text that is not JSON gives null, not an empty Bundle.
        assertNull(Util.jsonToBundle("not json"));
    }
}
