/*
 * Drives the Facebook bridge through scripted engine calls under Robolectric and checks what
 * reaches the SDK's log, what results the engine sees, and which native callbacks it records. It
 * reuses GameStartTest to launch and tear down, calling that class's clear() and close() from its
 * own @Before and @After, and it captures System.out to read call results. Sign-in and the Graph
 * service cannot be reached, so the tests follow the failure paths: a Graph request error, a login
 * left by returning from FacebookActivity, and a game request answered with an error response.
 */
package com.garbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Date;

import cotw.Engine;

/** The Facebook bridge (nsFB) as the engine drives it; sign-in and the Graph service are not reachable here. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * Its clear() and close() are called by hand here because its own annotations do not run for
     * this class.
     */
    private final GameStartTest game = new GameStartTest();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * Saved so close() can put the real System.out back.
     */
    private final PrintStream out = System.out;

    @Before
    public void start() {
        game.clear();
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void close() {
        System.setOut(out);
        game.close();
        // Debug logging is switched back off so it does not carry into other tests; only the app
        // events test turns it on.
        FacebookSdk.setIsDebugEnabled(false);
    }

    /** Runs an engine call now and gives its result as the engine prints it. */
    private String call(String line) {
        // Only output printed after this point is read; the result is everything after the last "
        // -> ", so "fb.x(...) -> true" gives "true", and a string result keeps its quotes.
        int from = printed.size();
        Engine.run(line);
        String said = printed.toString().substring(from).trim();
        return said.substring(said.lastIndexOf(" -> ") + 4);
    }

    /** The person leaves the screen that the game started for a result. */
    private String back() {
        // Takes the activity started for a result, then acts out coming back from it: pause,
        // RESULT_CANCELED with no data, resume; it returns the class of the screen that was
        // started.
        ShadowActivity.IntentForResult started = shadowOf(game.game.get()).getNextStartedActivityForResult();
        game.game.pause();
        shadowOf(game.game.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        game.game.resume();
        return started.intent.getComponent().getClassName();
    }

    private long calls(String call) {
        // Counts exact matches only, so a callback reported twice counts 2.
        return Engine.nativeCalls.stream().filter(call::equals).count();
    }

    @Test
    public void appEventsWithTheirParametersReachTheLogger() throws Exception {
        // Debug mode with APP_EVENTS logging makes the SDK log each app event it creates, and
        // ShadowLog collects those lines for the checks below.
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        // A "-> name" suffix stores the call's result under that name, which later calls pass as
        // @name.
        game.launch("new fb nsFB", "call fb nsFBInit -> session", "call fb nsFBDictKV_Create -> params",
                "call fb nsFBDictKV_AddString @params level forest", "call fb nsFBDictKV_AddNumber @params moves 12",
                "call fb nsFBLogCustom level_done 0 @params", "call fb nsFBLogPurchased 2.5 EUR null");
        GameStartTest.idleUntil(() -> Engine.callsDone);

        // For each event, the last matching log line is the one kept.
        String custom = null, purchase = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains("Created app event") && item.msg.contains("level_done")) custom = item.msg;
            if (item.msg.contains("Created app event") && item.msg.contains("fb_mobile_purchase")) purchase = item.msg;
        }
        // Dictionary numbers are sent as strings: moves 12 appears as "12".
        assertTrue(custom, custom.contains("\"level\":\"forest\"") && custom.contains("\"moves\":\"12\""));
        // A zero amount logs the event without a value.
        assertTrue(custom, !custom.contains("_valueToSum"));
        // The purchase's 2.5 becomes the value to sum, with EUR as the currency.
        assertTrue(purchase, purchase.contains("\"_valueToSum\":2.5") && purchase.contains("\"fb_currency\":\"EUR\""));
    }

    @Test
    public void aFailedGraphRequestComesBackToTheEngineWithItsError() throws Exception {
        game.launch("new fb nsFB", "call fb nsFBInit -> session",
                "call fb nsFBRequest_WithGraphPath @session me GET -> request",
                "call fb nsFBRequest_CreateResponse @request -> response", "call fb nsFBRequest_Send @request null");
        // Send returns before any answer, so the test waits for the native callback that carries
        // the request and its response.
        GameStartTest.idleUntil(() -> Engine.nativeCalls.contains("nsFB.nativeRequestCallback(@request, @response)"));

        assertEquals("true", call("call fb nsFBResponse_Complete @response"));
        assertEquals("true", call("call fb nsFBResponse_Error @response"));
        String error = call("call fb nsFBResponse_ErrorString @response");
        // The error string is a quoted string and not the text null.
        assertTrue(error, error.startsWith("\"") && !error.equals("\"null\""));
    }

    @Test
    public void aLoginThatCannotBeDoneIsReportedOnceAsFailed() throws Exception {
        game.launch("new fb nsFB", "call fb nsFBInit -> session",
                "ui fb nsFBSession_Authorize @session [public_profile] 0");
        GameStartTest.idleUntil(() -> Engine.callsDone);

        // The login opened FacebookActivity, and coming back from it cancelled gives one failed
        // authorize callback.
        assertEquals(FacebookActivity.class.getName(), back());
        assertEquals(1, calls("nsFB.nativeAuthorizeCallback(@session, false)"));
        // Ending the session after the login reported back adds nothing; a login still open is reported failed.
        call("call fb nsFBTerminate @session");
        assertEquals(1, calls("nsFB.nativeAuthorizeCallback(@session, false)"));
        // Reauthorizing opens a login that is never answered, so ending the session then reports
        // it failed, bringing the count to 2.
        call("call fb nsFBSession_ReauthorizeWithPublishPermissions @session [publish_to_groups] 10");
        call("call fb nsFBTerminate @session");
        assertEquals(2, calls("nsFB.nativeAuthorizeCallback(@session, false)"));
    }

    @Test
    public void theSessionGivesTheTokensPermissionsUntilLogout() throws Exception {
        game.launch("new fb nsFB", "call fb nsFBInit -> session");
        GameStartTest.idleUntil(() -> Engine.callsDone);
        // One token expired a minute ago and the other expires in an hour.
        Date past = new Date(System.currentTimeMillis() - 60_000), future = new Date(System.currentTimeMillis() + 3_600_000);

        AccessToken.setCurrentAccessToken(new AccessToken("old", FacebookSdk.getApplicationId(), "42",
                Collections.singleton("user_friends"), null, null, AccessTokenSource.TEST_USER, past, null, null));
        // An expired token is not logged in, and its token string is not given out, yet its
        // permissions still are.
        assertEquals("false", call("call fb nsFBSession_LoggedIn @session"));
        assertEquals("[\"user_friends\"]", call("call fb nsFBSession_GetPermissions @session"));
        assertEquals("null", call("call fb nsFBSession_SaveAccessToken @session"));

        AccessToken.setCurrentAccessToken(new AccessToken("token", FacebookSdk.getApplicationId(), "42",
                Collections.singleton("email"), null, null, AccessTokenSource.TEST_USER, future, null, null));
        assertEquals("true", call("call fb nsFBSession_LoggedIn @session"));
        assertEquals("[\"email\"]", call("call fb nsFBSession_GetPermissions @session"));
        assertEquals("\"token\"", call("call fb nsFBSession_SaveAccessToken @session"));

        // After logout there is no login, no permissions and no token.
        call("call fb nsFBSession_Logout @session");
        assertEquals("false", call("call fb nsFBSession_LoggedIn @session"));
        assertEquals("null", call("call fb nsFBSession_GetPermissions @session"));
        assertEquals("null", call("call fb nsFBSession_SaveAccessToken @session"));
    }

    @Test
    public void aGameRequestLeftWithoutAnswerIsCancelledByItsSessionAfterAnotherSessionEnded() throws Exception {
        // old is ended before any request exists, dropped is deleted, and gift is sent with a
        // message, so gift is the only request left open.
        game.launch("new fb nsFB", "call fb nsFBInit -> old", "call fb nsFBInit -> session", "call fb nsFBTerminate @old",
                "call fb nsFBGameRequest_Create @session 0 0 -> dropped", "call fb nsFBGameRequest_Delete @dropped",
                "call fb nsFBGameRequest_Create @session 0 0 -> gift", "call fb nsFBRequest_CreateResponse @gift -> response",
                "call fb nsFBDictKV_Create -> invite", "call fb nsFBDictKV_AddString @invite message \"A life for you\"",
                "ui fb nsFBGameRequest_Send @gift @invite");
        GameStartTest.idleUntil(() -> Engine.callsDone);

        assertEquals(FacebookActivity.class.getName(), back());
        // Leaving the dialog gives exactly one nsFB callback, for gift with its response, and none
        // for dropped or for the ended session.
        assertEquals(Collections.singletonList("nsFB.nativeGameRequestCallback(@gift, @response)"),
                Engine.nativeCalls.stream().filter(c -> c.startsWith("nsFB.")).collect(java.util.stream.Collectors.toList()));
        // That response is marked as an error and carries an error message.
        assertEquals("true", call("call fb nsFBResponse_Error @response"));
        assertNotEquals("null", call("call fb nsFBResponse_ErrorString @response"));
    }
}
