/*
 * Robolectric tests that send server requests to a local com.sun HttpServer and inspect what
 * reached it. setUp resets the relevant singletons, starts the server on a free port and points
 * Endpoints at it. perform() sets the status and body the server will return next, runs the
 * request and returns any exception. The handler saves the path and body of the latest request, so
 * each assertion on them refers to the most recent perform call.
 */
package api.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import api.Consent;
import api.error.http.EmptyResponseException;
import api.error.http.HttpStatusException;
import api.error.http.ParseException;
import api.error.http.ServerException;
import api.model.Gender;
import api.model.UserData;
import api.model.config.AdData;
import api.model.config.Permission;
import api.model.request.CarrierInfo;
import api.model.request.GdprConsentStatus;
import api.model.state.AdState;
import api.player.PlayerReport;
import api.util.Endpoints;
import app.ads.notification.MediationRegistry;
import app.ads.notification.Scheduler;
import app.ads.notification.Waterfall;
import app.advertising.AdvertisingInfoManager;
import app.util.AppContext;
import app.util.StringCodec;
import app.util.settings.MediationSettings;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdServerRequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();
    private HttpServer server;
    /**
     * These fields are volatile because the server handler reads and writes them on its own thread
     * while the test thread uses them as well.
     */
    private volatile int status;
    private volatile String answer;
    private volatile String path;
    private volatile String body;

    @Before
    public void setUp() throws Exception {
        AppContext.set(context);
        // Singletons are set to null so the next getInstance builds a fresh one, keeping data left
        // by earlier tests out of this one.
        AdvertisingInfoManager.instance = null;
        AdvertisingInfoManager.getInstance().init(context);
        MediationRegistry.instance = null;
        Scheduler.instance = null;
        MediationSettings.getInstance().consentStatus = null;
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // For HttpExchange, -1 means no body and 0 would mean chunked, so an empty answer is
            // sent as a bodyless response.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The actual port is known only after binding, so the URL is built from the server's
        // address.
        Endpoints.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Performs the request against an answer of the server; gives what it threw, or null. */
    private Exception perform(BaseRequest request, int status, String answer) {
        // Set before the request runs, because the handler reads them when it answers.
        this.status = status;
        this.answer = answer;
        try {
            request.performRequest();
            return null;
        } catch (Exception e) {
            return e;
        }
    }

    private NextRequest nextRequest() {
        NextRequest request = new NextRequest();
        request.extraValues = Map.of();
        // infoListener and resultListener both add their argument to heard, so tests can cast the
        // entries by position.
        request.infoListener = heard::add;
        request.resultListener = heard::add;
        request.nextListener = new NextRequest.NextCallback() {
            public void onServerError(NextRequest request) { heard.add("server error"); }
            public void onForbidden() { heard.add("forbidden"); }
            public void onSuccess(String c) { heard.add("c: " + c); }
        };
        return request;
    }

    @Test
    public void nextRequestSendsPayloadAndPassesAnswer() throws Exception {
        MediationSettings.getInstance().consentStatus = GdprConsentStatus.GRANTED;
        // The config allows the UserInformation permission, which, together with granted consent,
        // lets user data and location into the payload.
        MediationRegistry.getInstance().adData = AdData.fromJson(new JSONObject("{\"pm\":[\"UserInformation\"]}"));
        UserData user = new UserData();
        user.gender = Gender.FEMALE;
        Scheduler.getInstance().userData = user;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.5);
        shadowOf(context.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        NextRequest request = nextRequest();
        request.applicationArn = "arn-1";
        request.extraValues = Map.of("level", "3");
        request.consent = new Consent("granted-1");
        request.fileHashes = List.of(new Waterfall.FileHash());
        request.carrierInfo = new CarrierInfo("20801", "Orange");

        // The answer's "c" object is parsed as AdData for infoListener, and the whole JSON goes to
        // resultListener as an AdState.
        assertNull(perform(request, 200, "{\"c\":{\"pm\":[\"UserInformation\"]},\"s\":1}"));
        JSONObject sent = new JSONObject(body);
        assertEquals("/next", path);
        assertEquals("arn-1", sent.getString("arn"));
        assertEquals("3", sent.getJSONObject("anv").getString("level"));
        assertEquals("granted-1", sent.getJSONObject("cn").getString("v"));
        // Fields "p", "u" and "g" are encoded with StringCodec, so they are decoded before being
        // checked.
        assertTrue(StringCodec.decode(sent.getString("p")).contains(context.getPackageName()));
        assertEquals(1, sent.getJSONArray("fh").length());
        assertEquals("Orange", sent.getJSONObject("cs").getString("n"));
        assertEquals(context.getResources().getDisplayMetrics().widthPixels, sent.getInt("mw"));
        assertFalse(sent.getBoolean("pi"));
        // The female gender is sent as {"g":"f"}.
        assertEquals("{\"g\":\"f\"}", StringCodec.decode(sent.getString("u")));
        // The location's latitude (48.5) is sent under "a".
        assertEquals(48.5, new JSONObject(StringCodec.decode(sent.getString("g"))).getDouble("a"), 0);
        assertTrue(AdData.isAllowed((AdData) heard.get(0), Permission.UserInformation));
        // The AdState carries the request's own requestId and the full answer, here with "s": 1.
        assertEquals(request.requestId, ((AdState) heard.get(1)).requestId);
        assertEquals(1, ((AdState) heard.get(1)).json.getInt("s"));
    }

    @Test
    public void nextRequestErrorsAndRefusedConsent() throws Exception {
        MediationSettings.getInstance().consentStatus = GdprConsentStatus.DENIED;
        // User data is present, yet with consent DENIED the payload leaves out "u" and "g".
        Scheduler.getInstance().userData = new UserData();
        // A 200 with no body raises EmptyResponseException rather than being parsed.
        assertTrue(perform(nextRequest(), 200, "") instanceof EmptyResponseException);
        JSONObject sent = new JSONObject(body);
        assertFalse(sent.has("u") || sent.has("g") || sent.has("cn"));
        assertTrue(perform(nextRequest(), 200, "{broken") instanceof ParseException);
        // A permission name that is not known counts as a parse failure, just like malformed JSON.
        assertTrue(perform(nextRequest(), 200, "{\"c\":{\"pm\":[\"Unknown\"]}}") instanceof ParseException);
        NextRequest withoutResultListener = nextRequest();
        withoutResultListener.resultListener = null;
        // A 503 throws ServerException and still calls onServerError, with no result listener set.
        assertTrue(perform(withoutResultListener, 503, "") instanceof ServerException);
        // A 403 returns normally after calling onForbidden.
        assertNull(perform(nextRequest(), 403, ""));
        // A 400 whose "c" is a string returns normally and passes that string to onSuccess.
        assertNull(perform(nextRequest(), 400, "{\"c\":\"retry later\"}"));
        assertEquals(404, ((HttpStatusException) perform(nextRequest(), 404, "")).statusCode);
        // Only nextListener calls appear in heard; the earlier empty-body and parse failures added
        // nothing.
        assertEquals(List.of("server error", "forbidden", "c: retry later"), heard);
    }

    @Test
    public void playerErrorReportPostsPlayerState() throws Exception {
        PlayerReport.PlayerInfo info = new PlayerReport.PlayerInfo();
        info.name = "video";
        info.state = PlayerReport.State.PLAYING;
        info.position = 1500;
        info.mediaUri = Uri.parse("https://cdn.test/ad.mp4");
        info.message = "decoder failed";
        PlayerErrorRequest request = new PlayerErrorRequest();
        request.playerInfo = info;
        assertNull(perform(request, 204, ""));
        JSONObject sent = new JSONObject(body);
        assertEquals("/player-error", path);
        assertEquals("video", sent.getString("pn"));
        // The PLAYING state is sent in lower case as "playing".
        assertEquals("playing", sent.getString("ps"));
        assertEquals(1500, sent.getLong("cp"));
        assertEquals("https://cdn.test/ad.mp4", sent.getString("mu"));
        assertEquals("decoder failed", sent.getString("m"));
        // The same request object is sent again to check the error mapping: 404 throws
        // HttpStatusException and 500 throws ServerException.
        assertTrue(perform(request, 404, "") instanceof HttpStatusException);
        assertTrue(perform(request, 500, "") instanceof ServerException);
    }
}
