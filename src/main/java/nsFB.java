/*
 * Bridges native code to the Facebook Android SDK. Native wrappers call these methods and pass
 * sessions, requests, responses and parameter dicts as opaque Object handles, which each method
 * casts back to its real type. nsFBInit creates the event logger and a session. The session drives
 * login through LoginManager and forwards activity results to one CallbackManager, which reports
 * both login and game-request dialog outcomes. Each graph or game request must get its response
 * object from nsFBRequest_CreateResponse before it is sent, because its asynchronous callback
 * fills that response and hands it to native code; native code then reads it through the
 * nsFBResponse_ accessors.
 */
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.gamingservices.GameRequestDialog;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.GameRequestContent;
import com.garbevel.nsengine.ActivitySlave;
import com.garbevel.nsengine.Loader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;

import org.json.JSONArray;
import org.json.JSONObject;

class nsFB {

    private static final String TAG = "nsFB";

    /**
     * Set only by a successful nsFBInit; while it is null, both logging methods return without
     * doing anything.
     */
    private AppEventsLogger _logger = null;
    private nsFBSession _session = null;

    /**
     * Returns the new session as an opaque handle, or null when the SDK is not initialized. In
     * that case _logger also stays null.
     */
    public Object nsFBInit() {
        Log.i(TAG, "nsFB nsFBInit");

        if (!FacebookSdk.isInitialized()) {
            Log.e(TAG, "Facebook SDK not initialized, check resources and mainfest");
            return null;
        }

        _logger = AppEventsLogger.newLogger(Loader.get().getActivity());

        _session = new nsFBSession();
        return _session;
    }

    /**
     * Reports any login still in progress as failed before the session is dropped, so native code
     * is not left waiting for nativeAuthorizeCallback.
     */
    public int nsFBTerminate(Object session) {
        Log.i(TAG, "nsFB nsFBTerminate");

        _session = null;

        nsFBSession s = (nsFBSession) session;

        s.terminate();

        return 0;
    }

    /**
     * params, when given, is a Bundle built with the nsFBDictKV_ methods. The amount is compared
     * exactly, so only a true 0 takes the value-less branch.
     */
    public void nsFBLogCustom(String eventName, float amount, Object params) {
        Log.i(TAG, "nsFB nsFBLogCustom");

        // A zero amount is logged as an event without a value.

        if (_logger == null) {
            return;
        }

        if (params == null) {
            if (amount == 0.0) {
                _logger.logEvent(eventName);
            } else {
                _logger.logEvent(eventName, amount);
            }
        } else {
            if (amount == 0.0) {
                _logger.logEvent(eventName, (Bundle) params);
            } else {
                _logger.logEvent(eventName, amount, (Bundle) params);
            }
        }
    }

    /**
     * The float is widened to double before BigDecimal.valueOf, which formats that double. For
     * example, 0.99f becomes 0.9900000095367432, not 0.99. currency must be an ISO 4217 code such
     * as "USD"; otherwise Currency.getInstance throws IllegalArgumentException.
     */
    public void nsFBLogPurchased(float amount, String currency, Object params) {
        Log.i(TAG, "nsFB nsFBLogPurchased");

        if (_logger == null) {
            return;
        }

        if (params == null) {
            _logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency));
        } else {
            _logger.logPurchase(BigDecimal.valueOf(amount), Currency.getInstance(currency), (Bundle) params);
        }
    }

    /**
     * Dicts are plain Bundles. The same object is passed back as the "dict" or "params" argument
     * of the other methods.
     */
    public static Object nsFBDictKV_Create() {
        Log.i(TAG, "nsFB nsFBDictKV_Create");
        return new Bundle();
    }

    public static void nsFBDictKV_AddString(Object dict, String key, String value) {
        Log.i(TAG, "nsFB nsFBDictKV_AddString");
        ((Bundle) dict).putString(key, value);
    }

    public static void nsFBDictKV_AddNumber(Object dict, String key, int value) {
        Log.i(TAG, "nsFB nsFBDictKV_AddNumber");
        ((Bundle) dict).putInt(key, value);
    }

    /**
     * Nests one Bundle inside another. The game request's recipients and suggestions can be given
     * this way; see extractStringsList.
     */
    public static void nsFBDictKV_AddDict(Object dict, String key, Object value) {
        Log.i(TAG, "nsFB nsFBDictKV_AddDict");
        ((Bundle) dict).putBundle(key, (Bundle) value);
    }

    public static int nsFBDictKV_Free(Object dict) {
        Log.i(TAG, "nsFB nsFBDictKV_Free");
        return 0;
    }

    /**
     * The login behavior is set before authorizeRead because LoginManager reads it when login
     * starts. The 0 return only means the login was started; the outcome arrives later through
     * nativeAuthorizeCallback.
     */
    public int nsFBSession_Authorize(Object session, String[] permissions, int loginBehavior) {
        Log.i(TAG, "nsFB nsFBSession_Authorize");

        nsFBSession s = (nsFBSession) session;

        s.setLoginBehavior(loginBehavior);
        boolean authorizeResult = s.authorizeRead(permissions);

        return authorizeResult ? 0 : 1;
    }

    public int nsFBSession_ReauthorizeWithReadPermissions(Object session, String[] permissions) {
        Log.i(TAG, "nsFB nsFBSession_ReauthorizeWithReadPermissions");

        nsFBSession s = (nsFBSession) session;

        boolean authorizeResult = s.authorizeRead(permissions);

        return authorizeResult ? 0 : 1;
    }

    /**
     * The default audience is set first so it applies to this publish login. As with read logins,
     * 0 only means the login was started.
     */
    public int nsFBSession_ReauthorizeWithPublishPermissions(Object session, String[] permissions, int defaultAudience) {
        Log.i(TAG, "nsFB nsFBSession_ReauthorizeWithPublishPermissions");

        nsFBSession s = (nsFBSession) session;

        s.setDefaultAudience(defaultAudience);
        boolean authorizeResult = s.authorizePublish(permissions);

        return authorizeResult ? 0 : 1;
    }

    public int nsFBSession_Logout(Object session) {
        Log.i(TAG, "nsFB nsFBSession_Logout");

        nsFBSession s = (nsFBSession) session;

        s.logOut();

        return 0;
    }

    public boolean nsFBSession_LoggedIn(Object session) {
        Log.i(TAG, "nsFB nsFBSession_LoggedIn");

        nsFBSession s = (nsFBSession) session;

        return s.isCurrentAccessTokenActive();
    }

    /**
     * Returns null when no access token exists.
     */
    public String[] nsFBSession_GetPermissions(Object session) {
        Log.i(TAG, "nsFB nsFBSession_GetPermissions");

        nsFBSession s = (nsFBSession) session;

        return s.getPermissions();
    }

    /**
     * Returns null when there is no token or when it has expired, so native code gets either a
     * usable token string or nothing.
     */
    public String nsFBSession_SaveAccessToken(Object session) {
        Log.i(TAG, "nsFB nsFBSession_SaveAccessToken");

        nsFBSession s = (nsFBSession) session;

        return s.getAccessTokenString();
    }

    /**
     * httpMethod must name an HttpMethod constant such as "GET" or "POST", or valueOf throws
     * IllegalArgumentException. null keeps the request's default method.
     */
    public Object nsFBRequest_WithGraphPath(Object session, String graphPath, String httpMethod) {
        Log.i(TAG, "nsFB nsFBRequest_WithGraphPath");
        return new nsFBRequest((nsFBSession) session, graphPath, httpMethod);
    }

    /**
     * params may be null, which leaves the request's parameters unchanged.
     */
    public int nsFBRequest_Send(Object request, Object params) {
        Log.i(TAG, "nsFB nsFBRequest_Send");

        ((nsFBRequest) request).send((Bundle) params);

        return 0;
    }

    public int nsFBRequest_Delete(Object request) {
        Log.i(TAG, "nsFB nsFBRequest_Delete");
        return 0;
    }

    /**
     * Works for both graph requests and game requests through their shared base class. It must be
     * called before sending, because the callbacks write into the response it creates.
     */
    public Object nsFBRequest_CreateResponse(Object request) {
        Log.i(TAG, "nsFB nsFBRequest_CreateResponse");
        return ((nsFBRequestBase) request).createResponse();
    }

    public Object nsFBGameRequest_Create(Object session, int actionType, int filters) {
        Log.i(TAG, "nsFB nsFBGameRequest_Create");

        nsFBSession s = (nsFBSession) session;
        nsFBGameRequest r = new nsFBGameRequest(s, actionType, filters);

        // The request is registered with its session, so that session's onResume can cancel it.
        s.registerGameRequest(r);

        return r;
    }

    public int nsFBGameRequest_Send(Object request, Object params) {
        Log.i(TAG, "nsFB nsFBGameRequest_Send");

        ((nsFBGameRequest) request).show((Bundle) params);

        return 0;
    }

    /**
     * Removes the request from its session's list, so a later onResume no longer force-cancels it.
     */
    public int nsFBGameRequest_Delete(Object request) {
        Log.i(TAG, "nsFB nsFBGameRequest_Delete");

        ((nsFBGameRequest) request)._session.unregisterGameRequest((nsFBGameRequest) request);

        return 0;
    }

    public boolean nsFBResponse_Complete(Object response) {
        Log.i(TAG, "nsFB nsFBResponse_Complete");

        nsFBResponse r = (nsFBResponse) response;

        return r.isCompleted();
    }

    public String nsFBResponse_ResultRaw(Object response) {
        Log.i(TAG, "nsFB nsFBResponse_ResultRaw");

        nsFBResponse r = (nsFBResponse) response;

        return r.getRawResponse();
    }

    public String nsFBResponse_ErrorString(Object response) {
        Log.i(TAG, "nsFB nsFBResponse_ErrorString");

        nsFBResponse r = (nsFBResponse) response;

        return r.getErrorString();
    }

    public int nsFBResponse_ErrorCode(Object response) {
        Log.i(TAG, "nsFB nsFBResponse_ErrorCode");

        nsFBResponse r = (nsFBResponse) response;

        return r.getErrorCode();
    }

    public boolean nsFBResponse_Error(Object response) {
        Log.i(TAG, "nsFB nsFBResponse_Error");

        nsFBResponse r = (nsFBResponse) response;

        return r.wasError();
    }

    /**
     * Wraps LoginManager for one native session and keeps the game requests that are still alive.
     * _authInProgress is set when a login starts and cleared by every login callback, so terminate
     * can tell whether native code still awaits a result.
     */
    class nsFBSession extends ActivitySlave {

        private final LoginManager _loginManager;
        private final CallbackManager _callbackManager;
        private boolean _authInProgress = false;

        // alive game request dialogs, cancelled when the activity resumes
        private final ArrayList<nsFBGameRequest> _gameRequests = new ArrayList<>();

        /**
         * Registers one login callback with a new CallbackManager. Each outcome clears the
         * in-progress flag, and only onSuccess reports true to native code.
         */
        nsFBSession() {
            Log.i(TAG, "nsFBSession ctor");

            _loginManager = LoginManager.getInstance();
            _callbackManager = CallbackManager.Factory.create();
            _loginManager.registerCallback(_callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        _authInProgress = false;

                        Log.i(TAG, "nsFBSession FacebookCallback onSuccess");
                        Log.i(TAG, "granted permissions: " + loginResult.getRecentlyGrantedPermissions());

                        nativeAuthorizeCallback(nsFBSession.this, true);
                    }

                    @Override
                    public void onCancel() {
                        _authInProgress = false;

                        Log.i(TAG, "nsFBSession FacebookCallback onCancel");

                        nativeAuthorizeCallback(nsFBSession.this, false);
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        _authInProgress = false;

                        Log.i(TAG, "nsFBSession FacebookCallback onError");
                        Log.i(TAG, "error: " + exception.toString());

                        nativeAuthorizeCallback(nsFBSession.this, false);
                    }
                });
        }

        /**
         * Game request dialogs register with this same callback manager, so this single forward
         * delivers both login results and dialog results.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Log.i(TAG, "nsFBSession onActivityResult request: " + requestCode + " result: " + resultCode);

            _callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        /**
         * For activities, Android calls onActivityResult before onResume. A dialog that already
         * got a result is therefore marked handled and ignores forceCancel. Only dialogs closed
         * without any result are reported as cancelled.
         */
        @Override
        protected void onResume() {
            Log.i(TAG, "nsFBSession onResume");

            // Cancel every game request dialog that has not reported a result yet.

            for (nsFBGameRequest req : _gameRequests) {
                req.forceCancel();
            }
        }

        public void registerGameRequest(nsFBGameRequest request) {
            _gameRequests.add(request);
        }

        public void unregisterGameRequest(nsFBGameRequest request) {
            _gameRequests.remove(request);
        }

        /**
         * Only sends a callback when a login is still pending. A finished login has already
         * reported its own result.
         */
        public void terminate() {
            Log.i(TAG, "nsFBSession terminate");

            if (_authInProgress) {
                // if there was an authorization in progress it considered as canceled by the user

                nativeAuthorizeCallback(nsFBSession.this, false);
            }
        }

        public void setLoginBehavior(int behaviorConst) {
            Log.i(TAG, "nsFBSession setLoginBehavior");

            _loginManager.setLoginBehavior(convertLoginBehavior(behaviorConst));
        }

        public void setDefaultAudience(int audienceConst) {
            Log.i(TAG, "nsFBSession setDefaultAudience");

            _loginManager.setDefaultAudience(convertDefaultAudience(audienceConst));
        }

        /**
         * Copies the array into a mutable list for LoginManager. It always returns true; success
         * or failure is reported later by the registered login callback.
         */
        public boolean authorizeRead(String[] permissions) {
            Log.i(TAG, "nsFBSession authorizeRead");

            ArrayList<String> permissionList = new ArrayList<String>(Arrays.asList(permissions));

            _authInProgress = true;
            _loginManager.logInWithReadPermissions(getActivity(), permissionList);

            return true;
        }

        /**
         * Same flow as authorizeRead, but asks for publish permissions.
         */
        public boolean authorizePublish(String[] permissions) {
            Log.i(TAG, "nsFBSession authorizePublish");

            ArrayList<String> permissionList = new ArrayList<String>(Arrays.asList(permissions));

            _authInProgress = true;
            _loginManager.logInWithPublishPermissions(getActivity(), permissionList);

            return true;
        }

        public void logOut() {
            Log.i(TAG, "nsFBSession logOut");

            _loginManager.logOut();
        }

        public boolean isCurrentAccessTokenActive() {
            Log.i(TAG, "nsFBSession isCurrentAccessTokenActive");

            return AccessToken.isCurrentAccessTokenActive();
        }

        /**
         * Converts the token's permission set to an array, so its order follows the set's
         * iteration order.
         */
        public String[] getPermissions() {
            Log.i(TAG, "nsFBSession getPermissions");

            AccessToken at = AccessToken.getCurrentAccessToken();

            if (at == null) {
                return null;
            }

            return at.getPermissions().toArray(new String[0]);
        }

        public String getAccessTokenString() {
            Log.i(TAG, "nsFBSession getAccessTokenString");

            AccessToken at = AccessToken.getCurrentAccessToken();

            if (at == null) {
                return null;
            }

            // an expired token may still carry its string, but it is not usable for requests
            if (at.isExpired()) {
                Log.e(TAG, "Token expired.");
                return null;
            }

            return at.getToken();
        }

        public CallbackManager getCallbackManager() {
            return _callbackManager;
        }

        /**
         * Maps the native constants 1, 2 and 3. Any other value, for example 0 or 7, falls back to
         * NATIVE_WITH_FALLBACK.
         */
        private LoginBehavior convertLoginBehavior(int behaviorConst) {
            switch (behaviorConst) {
                case 1:
                    return LoginBehavior.NATIVE_WITH_FALLBACK;
                case 2:
                    return LoginBehavior.WEB_ONLY;
                case 3:
                    return LoginBehavior.DEVICE_AUTH;
            }

            return LoginBehavior.NATIVE_WITH_FALLBACK;
        }

        /**
         * The native constants are 0, 10, 20 and 33. Any other value, such as 5, is treated like
         * 33 and gives EVERYONE.
         */
        private DefaultAudience convertDefaultAudience(int audienceConst) {
            switch (audienceConst) {
                case 0:
                    return DefaultAudience.NONE;
                case 10:
                    return DefaultAudience.ONLY_ME;
                case 20:
                    return DefaultAudience.FRIENDS;
                case 33:
                default:
                    return DefaultAudience.EVERYONE;
            }
        }
    }

    /**
     * Holds the response that the request's callback fills. Calling createResponse again replaces
     * it, so the callback always writes into the newest one.
     */
    static class nsFBRequestBase {

        protected nsFBResponse _response = null;

        public nsFBResponse createResponse() {
            Log.i(TAG, "nsFBRequestBase createResponse");

            _response = new nsFBResponse();

            return _response;
        }
    }

    /**
     * Wraps a GraphRequest whose callback fills _response and reports to native code through
     * nativeRequestCallback.
     */
    class nsFBRequest extends nsFBRequestBase {

        private final GraphRequest _request;

        nsFBRequest(nsFBSession session, String graphPath, String httpMethod) {
            Log.i(TAG, "nsFBRequest ctor");

            // The access token is taken when the request is built, so a token obtained after
            // construction is not used by this request. Inside the lambda, "this" is the
            // nsFBRequest itself, which is the handle native code holds.
            _request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                graphPath,
                (GraphResponse response) -> {
                    Log.i(TAG, "nsFBSession GraphRequest Callback onCompleted");
                    Log.d(TAG, "response: " + response);

                    _response.setGraphResponse(response);

                    nativeRequestCallback(this, _response);
                });

            if (httpMethod != null) {
                _request.setHttpMethod(HttpMethod.valueOf(httpMethod));
            }
        }

        /**
         * Given params replace the request's parameters. The call returns at once, and the result
         * arrives through the constructor's callback.
         */
        public void send(Bundle params) {
            Log.i(TAG, "nsFBRequest send");

            if (params != null) {
                _request.setParameters(params);
            }

            _request.executeAsync();
        }
    }

    /**
     * Wraps one game request dialog. Its result reaches native code once through
     * nativeGameRequestCallback, from the dialog callbacks or from forceCancel.
     */
    class nsFBGameRequest extends nsFBRequestBase {

        // Makes sure only the first of the dialog callbacks (or a forced cancel)
        // is passed on to native code.

        private boolean _handled = false;

        private final GameRequestDialog _requestDialog;
        private final nsFBSession _session;

        private final int _actionType;
        private final int _filters;

        nsFBGameRequest(nsFBSession session, int actionType, int filters) {
            Log.i(TAG, "nsFBGameRequest ctor");

            // The callbacks are registered with the session's callback manager, so they fire when
            // the session forwards onActivityResult.
            _requestDialog = new GameRequestDialog(Loader.get().getActivity());
            _requestDialog.registerCallback(session.getCallbackManager(),
                new FacebookCallback<GameRequestDialog.Result>() {
                    @Override
                    public void onSuccess(GameRequestDialog.Result result) {
                        Log.i(TAG, "nsFBGameRequest GameRequestDialog Result onSuccess");

                        if (_handled) {
                            Log.i(TAG, "nsFBGameRequest is already handled");
                            return;
                        }

                        _handled = true;

                        // construct simple JSON as a container for pushing both request and recipients

                        JSONObject r = new JSONObject();

                        // If a put fails, the partly built object is still passed on, so a key may
                        // be missing.
                        try {
                            r.put("request", result.getRequestId());
                            r.put("to", new JSONArray(result.getRequestRecipients()));
                        } catch (Exception e) {
                            Log.e(TAG, "Failed to put values into json");
                        }

                        // Native code reads this as {"request": id, "to": [recipients]} through
                        // nsFBResponse_ResultRaw.
                        _response.setGameDialogResponse(r);

                        nativeGameRequestCallback(nsFBGameRequest.this, _response);
                    }

                    @Override
                    public void onCancel() {
                        Log.i(TAG, "nsFBGameRequest GameRequestDialog Result onCancel");

                        if (_handled) {
                            Log.i(TAG, "nsFBGameRequest is already handled");
                            return;
                        }

                        _handled = true;

                        // Cancellation is reported as an error.

                        _response.setGameDialogError(new FacebookException("GameRequestDialog was cancelled"));

                        // No success JSON is stored on this path, so the response carries only the
                        // error.
                        nativeGameRequestCallback(nsFBGameRequest.this, _response);
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.i(TAG, "nsFBGameRequest GameRequestDialog Result onError");
                        Log.d(TAG, String.format("Error: %s", error));

                        if (_handled) {
                            Log.i(TAG, "nsFBGameRequest is already handled");
                            return;
                        }

                        _handled = true;

                        _response.setGameDialogError(error);

                        nativeGameRequestCallback(nsFBGameRequest.this, _response);
                    }
                });

            _session = session;
            _actionType = actionType;
            _filters = filters;
        }

        /**
         * params must not be null, because its keys are read directly. Missing keys such as
         * "title" give null for that field.
         */
        public void show(Bundle params) {
            Log.i(TAG, "nsFBGameRequest show");

            GameRequestContent.Builder builder = new GameRequestContent.Builder();

            builder.setData(params.getString("data"));
            builder.setTitle(params.getString("title"));
            builder.setMessage(params.getString("message"));
            builder.setObjectId(params.getString("objectID"));

            // Recipients and suggestions may be given as a single string or as a dict of strings

            ArrayList<String> to = extractStringsList(params, "recipients");
            // Both lists are built before choosing, so the recipients/suggestions precedence and
            // the filter rule below can check both.
            ArrayList<String> suggestions = extractStringsList(params, "suggestions");

            // Recipients take precedence over suggestions; empty lists are not set.

            if (!to.isEmpty()) {
                // For example, recipients {"a":"1"} together with suggestions "2" sends only to
                // "1"; the suggestion is dropped.
                builder.setRecipients(to);
            } else if (!suggestions.isEmpty()) {
                builder.setSuggestions(suggestions);
            }

            // Filters are only applied when neither recipients nor suggestions are given.

            if (_filters > 0 && to.isEmpty() && suggestions.isEmpty()) {
                // For example, _filters 2 with no recipients and no suggestions gives
                // APP_NON_USERS.
                builder.setFilters(convertFilters(_filters));
            }

            // An action type of 0 or less leaves the action type unset.
            if (_actionType > 0) {
                builder.setActionType(convertActionType(_actionType));
            }

            GameRequestContent content = builder.build();

            _requestDialog.show(content);
        }

        /**
         * Called from the session's onResume. It reports a cancellation only if no dialog callback
         * has reported first, which keeps the rule of exactly one report per request.
         */
        public void forceCancel() {
            Log.i(TAG, "nsFBGameRequest forceCancel");

            if (_handled) {
                Log.i(TAG, "nsFBGameRequest is already handled");
                return;
            }

            _handled = true;

            _response.setGameDialogError(new FacebookException("GameRequestDialog was force cancelled"));

            nativeGameRequestCallback(nsFBGameRequest.this, _response);
        }

        /**
         * Values other than 1, 2 and 3 fall back to SEND.
         */
        private GameRequestContent.ActionType convertActionType(int actionType) {
            switch (actionType) {
                case 1: return GameRequestContent.ActionType.SEND;
                case 2: return GameRequestContent.ActionType.ASKFOR;
                case 3: return GameRequestContent.ActionType.TURN;
            }

            return GameRequestContent.ActionType.SEND;
        }

        /**
         * Values other than 1 and 2 fall back to APP_USERS.
         */
        private GameRequestContent.Filters convertFilters(int filters) {
            switch (filters) {
                case 1: return GameRequestContent.Filters.APP_USERS;
                case 2: return GameRequestContent.Filters.APP_NON_USERS;
            }

            return GameRequestContent.Filters.APP_USERS;
        }

        /**
         * A string value gives a one-element list. A nested Bundle contributes its string values
         * in keySet order, and any non-string values are skipped. For example,
         * {"0":"111","1":"222"} gives both IDs, in whatever order keySet returns them. A missing
         * key gives an empty list.
         */
        private ArrayList<String> extractStringsList(Bundle params, String key) {
            ArrayList<String> result = new ArrayList<>();

            String str = params.getString(key);

            if (str != null) result.add(str);
            else {
                Bundle dict = params.getBundle(key);

                if (dict != null) {
                    for (String fk : dict.keySet()) {
                        str = dict.getString(fk);

                        if (str != null) result.add(str);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Only the fields for its request's kind are filled: a graph request sets _graphResponse, and
     * a game request sets either the dialog JSON or the dialog error.
     */
    static class nsFBResponse {

        private GraphResponse _graphResponse = null;
        private JSONObject _gameDialogResponse = null;
        private FacebookException _gameDialogError = null;

        // ---------------------------------------------------------------------------------------
        // by internal framework calls only
        // ---------------------------------------------------------------------------------------

        public void setGraphResponse(GraphResponse response) {
            Log.i(TAG, "nsFBResponse setGraphResponse");

            _graphResponse = response;
        }

        public void setGameDialogResponse(JSONObject response) {
            Log.i(TAG, "nsFBResponse setGameDialogResponse");

            _gameDialogResponse = response;
        }

        public void setGameDialogError(FacebookException error) {
            Log.i(TAG, "nsFBResponse setGameDialogError");

            _gameDialogError = error;
        }

        // ---------------------------------------------------------------------------------------
        // by native wrappers
        // ---------------------------------------------------------------------------------------

        public boolean isCompleted() {
            Log.i(TAG, "nsFBResponse isCompleted");

            // True once any callback has stored a result, for either request kind.
            return _graphResponse != null || _gameDialogResponse != null || _gameDialogError != null;
        }

        /**
         * For a graph response, returns the body JSON text, or "{}" when the body has no JSON
         * object.
         */
        public String getRawResponse() {
            Log.i(TAG, "nsFBResponse getRawResponse");

            if (!isCompleted()) {
                return null;
            }

            if (_graphResponse != null) {
                JSONObject o = _graphResponse.getJSONObject();
                return (o != null) ? o.toString() : "{}";
            } else {
                return _gameDialogResponse.toString();
            }
        }

        /**
         * For a dialog error, returns the exception's toString, which puts the class name before
         * the message, for example "com.facebook.FacebookException: GameRequestDialog was
         * cancelled".
         */
        public String getErrorString() {
            Log.i(TAG, "nsFBResponse getErrorString");

            if (!isCompleted() || !wasError()) {
                return null;
            }

            if (_graphResponse != null) {
                FacebookRequestError e = _graphResponse.getError();
                return (e != null) ? e.getErrorMessage() : "null";
            } else if (_gameDialogError != null) {
                return _gameDialogError.toString();
            }

            return null;
        }

        /**
         * Also returns -1 when there is no error, so -1 does not by itself mean a game request.
         */
        public int getErrorCode() {
            Log.i(TAG, "nsFBResponse getErrorCode");

            if (!isCompleted() || !wasError()) {
                return -1;
            }

            // Return -1 if in Game Request mode. Return 1001 if in Graph Request mode and getError() returned null.

            if (_graphResponse != null) {
                FacebookRequestError e = _graphResponse.getError();
                return (e != null) ? e.getErrorCode() : 1001;
            }

            return -1;
        }

        /**
         * The graph response decides first. For game requests, a stored dialog error (a real
         * error, a cancel or a forced cancel) counts as an error.
         */
        public boolean wasError() {
            Log.i(TAG, "nsFBResponse wasError");

            // A response that has not completed yet is never an error.

            if (!isCompleted()) {
                return false;
            }

            if (_graphResponse != null) {
                return _graphResponse.getError() != null;
            }

            return _gameDialogError != null;
        }
    }

    /**
     * Implemented in native code. These three methods carry every asynchronous result back: login
     * outcome, graph response and game dialog response.
     */
    public native void nativeAuthorizeCallback(Object session, boolean success);
    public native void nativeRequestCallback(Object request, Object response);
    public native void nativeGameRequestCallback(Object request, Object response);
}
