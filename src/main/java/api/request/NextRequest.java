/*
 * Posts a high-priority "Next" request and turns the reply into profile and ad-state updates for
 * optional listeners. performRequest first waits until advertising info is ready and
 * RequestScheduler lets it through. It then opens the connection and dispatches on the status: 5xx
 * goes to onServerError and a ServerException, a 200 body is parsed into AdData and AdState, and
 * 4xx bodies go through handleResponse. buildPayload adds app, consent, device, carrier and
 * file-hash fields to the base payload, and adds user and location blocks only when the request
 * context reports granted consent.
 */
package api.request;

import android.content.Context;
import android.graphics.Point;
import android.location.Location;

import api.Consent;
import app.ads.notification.MediationRegistry;
import app.ads.notification.Waterfall;
import app.advertising.AdvertisingInfoManager;
import api.error.config.AppConfigException;
import api.error.http.EmptyResponseException;
import api.error.http.HttpStatusException;
import api.error.http.ParseException;
import api.error.http.ServerException;
import api.model.UserData;
import api.model.config.AdData;
import api.model.config.Permission;
import api.model.request.CarrierInfo;
import api.model.request.GdprConsentStatus;
import api.model.request.RequestContext;
import api.model.state.AdState;
import api.request.payload.LocationInfo;
import api.request.payload.UserPayload;
import app.util.AppContext;
import api.util.Endpoints;
import api.util.PayloadEncoder;
import api.util.ScreenUtils;
import api.util.StreamReader;
import api.util.StreamSource;
import api.util.device.InstalledPackages;
import api.util.device.LastLocation;
import app.util.settings.MediationSettings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NextRequest extends BaseRequest {
    /**
     * Source of the advertising info and of the infoReady semaphore that performRequest waits on
     * while info is still null.
     */
    public AdvertisingInfoManager gate = null;

    /**
     * Sent as "arn" only when non-null.
     */
    public String applicationArn = null;

    public Consent consent = null;
    /**
     * Must be non-null before buildPayload runs, because every entry is copied into "anv" without
     * a null check on the map.
     */
    public Map<String, String> extraValues = null;
    /**
     * When non-null, each entry becomes one object in the "fh" array, even if the list is empty.
     */
    public List<Waterfall.FileHash> fileHashes = null;
    public CarrierInfo carrierInfo = null;

    /**
     * All three listeners are optional, and a null listener is skipped.
     */
    public ResultCallback resultListener = null;
    public InfoCallback infoListener = null;
    public NextCallback nextListener = null;

    public NextRequest() {
        gate = AdvertisingInfoManager.getInstance();
    }

    /**
     * Handles bodies of replies with status 400–499. A JSON object with a string "c" goes to
     * onSuccess and counts as handled. If parsing fails, a 403 goes to onForbidden and still
     * counts as handled, while any other code returns false and makes performRequest throw
     * HttpStatusException. The code is consulted only when parsing fails.
     */
    public final boolean handleResponse(int responseCode, String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            String c = json.getString("c");

            if (json.has("d")) {
                json.getString("d");
            }

            if (nextListener != null) {
                nextListener.onSuccess(c);
            }
            return true;
        } catch (JSONException e) {

            if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                if (nextListener != null) {
                    nextListener.onForbidden();
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void performRequest() throws HttpStatusException, EmptyResponseException, ParseException, ServerException, IOException, JSONException {
        HttpURLConnection conn = null;

        try {
            // 광고 아이디 받아오기!!
            if (gate.info == null) {
                try {
                    // 광고 아이디 받아오는 락
                    gate.infoReady.acquire();
                    gate.infoReady.release();
                } catch (InterruptedException e) {
                }
            }

            RequestScheduler.awaitReady();
            conn = this.openConnection(Endpoints.nextUrl(), buildRequestBody());

            int responseCode = conn.getResponseCode();
            // Codes of 500 and above are handled before the cancel check, so onServerError fires
            // even for a cancelled request.
            if (responseCode >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
            // 내부 에러
                if (nextListener != null) {
                    nextListener.onServerError(this);
                }
                throw new ServerException("Server Error : " + responseCode);
            } else if (isCancelled()) {
                // A cancelled request stops without reading the body, and the finally block still
                // disconnects.
                return;
            } else {
                // Reached for every code below 500 when not cancelled, so error bodies are also
                // read for handleResponse.
                String responseString = StreamReader.readString(StreamSource.open(conn));

                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // A 200 with a null or empty body is an error rather than an empty result.
                    if (responseString == null || responseString.isEmpty()) {
                        throw new EmptyResponseException();
                    }
                    try {
                        JSONObject responseJson = new JSONObject(responseString);

                        // 유저 프로파일 업데이트
                        if (responseJson.has("c")) {
                            // Here "c" is a nested object parsed into AdData, unlike the string
                            // "c" that handleResponse reads from error bodies.
                            AdData profile = AdData.fromJson(responseJson.getJSONObject("c"));
                            if (infoListener != null) {
                                infoListener.onInfo(profile);
                            }
                        }

                        // 광고 상태 업데이트
                        AdState state = AdState.fromJson(responseJson);
                        // Stamps the parsed state with this request's inherited requestId before
                        // the listener sees it.
                        state.requestId = requestId;
                        if (resultListener != null) {
                            resultListener.onResult(state);
                        }
                    } catch (JSONException e) {
                        // Both JSON and config errors surface as ParseException, so callers handle
                        // a single type for a bad 200 body.
                        throw new ParseException(e);
                    } catch (AppConfigException e) {
                        throw new ParseException(e);
                    }

                }
                // Only 400–499 can reach here, since 5xx already threw. Codes such as 204 or 302
                // fall through with no callback and no error.
                if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    if (!this.handleResponse(responseCode, responseString)) {
                        throw new HttpStatusException(responseCode);
                    }
                }
            }
        } finally {
            // Runs on every exit path, including the cancel return and thrown exceptions, once a
            // connection was opened.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public final RequestScheduler.Priority getPriority() {
        // Hands the scheduler the HIGH priority level for this request type.
        return RequestScheduler.Priority.HIGH;
    }

    @Override
    public final AdData getProfile() {
        // The profile serves as the key input for PayloadEncoder and for the UserInformation
        // permission check in buildPayload.
        return MediationRegistry.getInstance().getAdData(false, false);
    }

    @Override
    public final Long getUserId() {
        return MediationRegistry.getInstance().getUserId(false);
    }

    @Override
    public final JSONObject buildPayload(RequestContext ctx) {
        try {
            // base payload 설정
            JSONObject json = super.buildPayload(ctx);
            Context context = AppContext.get();
            AdData profile = getProfile();

            if (applicationArn != null) {
                json.put("arn", applicationArn);
            }

            // 동의 정보가 있으면 "cn"에 그 값을 추가
            if (consent != null) {
                JSONObject consentJson = new JSONObject();
                // The "cn" object carries only the consent value under "v".
                consentJson.put("v", consent.getValue());
                json.put("cn", consentJson);
            }

            JSONObject anv = new JSONObject();
            for (Map.Entry<String, String> entry : extraValues.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Null values are sent as "", so every key in extraValues appears in "anv".
                if (value == null)
                    value = "";
                anv.put(key, value);
            }
            json.put("anv", anv);

            // Unlike the user and location blocks, the package list is sent whatever the consent
            // status. It is a JSON array string encoded with the profile, and it is left out when
            // the list is empty.
            List<String> installedApps = InstalledPackages.list(context);
            if (!installedApps.isEmpty()) {
                JSONArray packageJson = new JSONArray();
                for (String packageId : installedApps) {
                    packageJson.put(packageId);
                }
                json.put("p", PayloadEncoder.encode(profile, packageJson.toString()));
            }

            if (fileHashes != null) {
                JSONArray fileHashesJson = new JSONArray();
                for (Waterfall.FileHash fh : fileHashes) {
                    JSONObject fileJson = new JSONObject();
                    fileJson.put("n", fh.name);

                    fileJson.put("f", fh.file);

                    fileJson.put("nf", fh.newFile);

                    fileJson.put("t", fh.time);

                    fileHashesJson.put(fileJson);
                }
                json.put("fh", fileHashesJson);
            }

            if (carrierInfo != null) {
                JSONObject carrierJson = new JSONObject();
                carrierJson.put("c", carrierInfo.code);
                carrierJson.put("n", carrierInfo.name);
                json.put("cs", carrierJson);
            }

            // 화면 크기
            Point size = ScreenUtils.getScreenSize(context);
            // Screen width and height are sent as "mw" and "mh" from the Point returned for the
            // app context.
            json.put("mw", size.x);
            json.put("mh", size.y);

            // pi 설정
            json.put("pi", MediationSettings.getInstance().getPersonalization(appKey));

            // 동의한 경우에만 사용자 정보와 위치를 추가
            GdprConsentStatus consentStatus = ctx.consentStatus;
            // A missing consent status counts as not granted.
            if (consentStatus != null && consentStatus.isGranted()) {
                // The builder snapshots the scheduler's user data at construction. With none, user
                // stays null and no "u" block is sent.
                UserPayload.Builder userBuilder = new UserPayload.Builder();
                UserPayload user;
                if (userBuilder.userData == null) {
                    user = null;
                } else {
                    user = new UserPayload();
                    UserData userData = userBuilder.userData;
                    user.gender = userData.gender;
                    user.lifestyle = userData.lifestyle;
                    Integer birthYear;
                    if (userData.getBirthDate() == null) {
                        birthYear = null;
                    } else {
                        Date birthDate = userData.getBirthDate();
                        // The year is read in UTC, so the device time zone cannot move a birth
                        // instant near a year boundary into the neighbouring year.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        calendar.setTime(birthDate);
                        birthYear = calendar.get(Calendar.YEAR);
                    }
                    user.birthYear = birthYear;
                    Location userLocation = userBuilder.userData.location;
                    if (userLocation != null) {
                        user.uploadLatitude = userLocation.getLatitude();
                        user.uploadLongitude = userLocation.getLongitude();
                    }
                }
                // A "u" block needs both user data and the UserInformation permission in the
                // profile. Each null field is omitted, and the coordinates are sent only as a
                // pair.
                if (user != null && AdData.isAllowed(profile, Permission.UserInformation)) {
                    JSONObject userJson = new JSONObject();
                    if (user.gender != null)
                        userJson.put("g", user.gender.code);

                    if (user.lifestyle != null)
                        userJson.put("ms", user.lifestyle.code);

                    if (user.birthYear != null)
                        userJson.put("by", user.birthYear.intValue());

                    if (user.uploadLatitude != null && user.uploadLongitude != null) {
                        userJson.put("uplat", user.uploadLatitude);
                        userJson.put("uplon", user.uploadLongitude);
                    }
                    json.put("u", PayloadEncoder.encode(profile, userJson.toString()));
                }

                LocationInfo location = null;
                // The last known device location becomes the encoded "g" block, with latitude "a",
                // longitude "o", time "t", accuracy "c" and provider "p". It is omitted when no
                // location is available.
                Location loc = LastLocation.get(context);
                if (loc != null) {
                    location = new LocationInfo();
                    location.latitude = loc.getLatitude();
                    location.longitude = loc.getLongitude();
                    location.timestamp = loc.getTime();
                    location.accuracy = loc.getAccuracy();
                    location.provider = loc.getProvider();
                }
                if (location != null) {
                    JSONObject locationJson = new JSONObject();
                    locationJson.put("a", location.latitude);
                    locationJson.put("o", location.longitude);
                    locationJson.put("t", location.timestamp);
                    locationJson.put("c", location.accuracy);
                    locationJson.put("p", location.provider);
                    json.put("g", PayloadEncoder.encode(profile, locationJson.toString()));
                }
            }

            return json;
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException, is rethrown unchanged. The outer
            // throw only tells the compiler the method ends here.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getName() {
        return "Next";
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable propagates
        // as is.
        throw (T) thrown;
    }

    /**
     * Receives the AdData parsed from the "c" object of a 200 reply, before onResult is called.
     */
    public interface InfoCallback {
        void onInfo(AdData profile);
    }

    /**
     * onServerError is called for status 500 and above. onForbidden and onSuccess are reached only
     * through handleResponse for 4xx bodies.
     */
    public interface NextCallback {
        void onServerError(NextRequest request);

        void onForbidden();

        void onSuccess(String c);
    }

    /**
     * Receives the AdState of a 200 reply with requestId already set.
     */
    public interface ResultCallback {
        void onResult(AdState state);
    }
}
