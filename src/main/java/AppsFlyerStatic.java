/*
 * Initializes the AppsFlyer SDK when the application is created, reading the API key from the
 * string resource appsflyer_api_key and skipping initialization when that key is missing. Until an
 * activity-side listener is supplied through setListener, a buffering listener registered at init
 * keeps the latest result of each of the four callback kinds. setListener replays those results
 * and then registers the real listener with the SDK. The inner activity listener logs a session
 * and two events on every resume; on destroy it swaps the SDK back to the buffering listener and
 * clears the real one, so later results are buffered again.
 */
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.garbevel.nsengine.ActivitySlave;
import com.garbevel.nsengine.ApplicationSlave;
import com.garbevel.nsengine.Loader;

import java.util.Locale;
import java.util.Map;

class AppsFlyerStatic extends ApplicationSlave 
{ 
    private final String LOG_TAG = "AppsFlyerStatic";
    
    private AppsFlyerConversionListener _listener = null;
    /**
     * Each saved field holds only the latest value of its kind: a second callback of the same kind
     * before a listener is set overwrites the first.
     */
    private Map<String, Object> _savedConversionData = null;
    private String _savedConversionErrorMessage = null;
    private Map<String, String> _savedAttributionData = null;
    private String _savedAttributionErrorMessage = null;
    private AppsFlyerActivityListener _activitySlave = null;
    /**
     * Kept after init so onDestroy can re-register it with the SDK; it stays null when onCreate
     * returned early or failed before the assignment.
     */
    private AppsFlyerConversionListener _bufferingListener = null;

    public AppsFlyerConversionListener getListener() 
    {
        return _listener;
    }
    
    /**
     * Replays saved results in a fixed order (conversion success, conversion failure, attribution,
     * attribution failure) and clears each after delivery, so none is delivered twice. The
     * listener must be non-null whenever anything is saved, because each saved value is passed to
     * it directly.
     */
    public void setListener(AppsFlyerConversionListener listener) 
    {
        Log.d(LOG_TAG, "setListener");
        
        // A fresh AppsFlyerActivityListener replaces any earlier one on every call.
        _activitySlave = new AppsFlyerActivityListener();
        _listener = listener;
        
        if (_savedConversionData != null) 
        {
            _listener.onConversionDataSuccess(_savedConversionData);
            _savedConversionData = null;
        }
        
        if (_savedConversionErrorMessage != null) 
        {
            _listener.onConversionDataFail(_savedConversionErrorMessage);
            _savedConversionErrorMessage = null;
        }
        
        if (_savedAttributionData != null) 
        {
            _listener.onAppOpenAttribution(_savedAttributionData);
            _savedAttributionData = null;
        }
        
        if (_savedAttributionErrorMessage != null) 
        {
            _listener.onAttributionFailure(_savedAttributionErrorMessage);
            _savedAttributionErrorMessage = null;
        }
        
        // From here the SDK calls the listener directly instead of the buffering listener;
        // AppsFlyerActivityListener.onDestroy undoes this.
        AppsFlyerLib.getInstance().registerConversionListener(this.getApplicationContext(), _listener);
    }
                    
    @Override
    protected void onCreate()
    {
        Log.d(LOG_TAG, "onCreate");
        
        Application app = getApplication();
        
        Loader.get().Log(Log.INFO, "AppsflyerStatic.onCreate");
        
        // getIdentifier returns 0 when no string resource has that name, which is the case handled
        // next.
        int idApsFlyerKey = app.getResources().getIdentifier(
                "appsflyer_api_key", "string", app.getPackageName());
        
        if (idApsFlyerKey == 0)
        {
            // Without the key resource the service is not initialized
            Resources.NotFoundException e = new Resources.NotFoundException(
                    "resource id for appsflyer_api_key not found");
            Log.w(LOG_TAG, "Skipping initialization, because:", e);
            Loader.get().Log(e);
            
            return;
        }
        
        String appsFlyerKey;
        
        try
        {
            // Resolving the string can still throw NotFoundException, so this lookup is guarded
            // separately and also aborts initialization.
            appsFlyerKey = app.getResources().getString(idApsFlyerKey);
        }
        catch (Resources.NotFoundException e)
        {
            Log.w(LOG_TAG, "Skipping initialization, because:", e);
            Loader.get().Log(e);
            
            return;
        }
        
        //--------------- Initialization itself ----
        
        // Until a listener is set, results are saved and delivered in setListener
        AppsFlyerConversionListener conversionDataListener 
                = new AppsFlyerConversionListener()
        {
            @Override
            public void onConversionDataSuccess(Map<String,Object> conversionData) 
            {
                if (_listener == null)
                    _savedConversionData = conversionData;
                else
                    _listener.onConversionDataSuccess(conversionData);
            }
            
            @Override
            public void onConversionDataFail(String errorMessage) 
            {
                if (_listener == null)
                    _savedConversionErrorMessage = errorMessage;
                else
                    _listener.onConversionDataFail(errorMessage);
            }
            
            @Override
            public void onAppOpenAttribution(Map<String, String> referrerData) 
            {
                if (_listener == null)
                    _savedAttributionData = referrerData;
                else
                    _listener.onAppOpenAttribution(referrerData);
            }
            
            @Override
            public void onAttributionFailure(String errorMessage) 
            {
                if (_listener == null)
                    _savedAttributionErrorMessage = errorMessage;
                else
                    _listener.onAttributionFailure(errorMessage);
            }
        };
        
        try
        {
            Context context = getApplicationContext();
            
            AppsFlyerLib instance = AppsFlyerLib.getInstance();
            // Stored before init so that a later onDestroy can restore it even if a call below
            // throws.
            _bufferingListener = conversionDataListener;
            
            // Enabled before init and start; AppsFlyer.AF_setCustomerUserId is the call that
            // supplies the customer id this setting waits for.
            instance.waitForCustomerUserId(true);
            instance.init(appsFlyerKey, conversionDataListener, context);
            
            instance.start(context, appsFlyerKey, new AppsFlyerRequestListener()
            {
                @Override
                public void onSuccess()
                {
                    Log.d(LOG_TAG, "Launch sent successfully, got 200 response code from server");
                }
                
                @Override
                public void onError(int errorCode, String errorDesc)
                {
                    String s = String.format(Locale.ROOT, 
                            "Launch failed to be sent:\nError code: %d\nError description: %s",
                        errorCode, errorDesc);
                    
                    // Only a small sample of failures is reported
                    if (System.currentTimeMillis() % 600 < 10)
                        Loader.get().Log(new Exception("AppsFlyerStatic:" + s));
                    
                    Log.v(LOG_TAG, s);
                }
            });
            
            // af_login is logged once at application start and again on each activity resume.
            instance.logEvent(context, "af_login", null);

            AppsFlyerAdRevenue.initialize(
                    new AppsFlyerAdRevenue.Builder(getApplication())
                    .build()
            );
        }
        catch (Throwable e)
        {
            // Any Throwable is caught, so an SDK failure leaves the application running without
            // AppsFlyer rather than propagating out of onCreate.
            Log.w(LOG_TAG, "Initialization failed, because", e);
            Loader.get().Log(e);
        }
    }
    
    @Override
    protected void onTerminate() 
    {
        // Saved results and the buffering listener are left in place; only the activity-side
        // references are dropped.
        _listener = null;
        _activitySlave = null;
    }
    
    public Context getApplicationContext() 
    {
        return getApplication().getApplicationContext();
    }
    
    class AppsFlyerActivityListener extends ActivitySlave 
    {
        @Override
        protected void onDestroy() 
        {
            Log.d(LOG_TAG, "onDestroy");
            
            // Swapping back to the buffering listener and nulling _listener means results that
            // arrive after the activity is gone are saved again and replayed by the next
            // setListener.
            AppsFlyerLib.getInstance().unregisterConversionListener();
            if (_bufferingListener != null)
                AppsFlyerLib.getInstance().registerConversionListener(
                        AppsFlyerStatic.this.getApplicationContext(), _bufferingListener);
            
            _listener = null;
            _activitySlave = null;
        }
        
        @Override
        protected void onResume()
        {
            Log.d(LOG_TAG, "onResume");
            
            try 
            {
                Context context = getActivity().getApplicationContext();
                
                // Each resume logs a session plus the af_login and af_resume events; failures are
                // reported through Loader and never propagate to the activity.
                AppsFlyerLib.getInstance().logSession(context);
                AppsFlyerLib.getInstance().logEvent(context, "af_login", null);
                AppsFlyerLib.getInstance().logEvent(context, "af_resume", null);
            } 
            catch (Throwable e) 
            {
                Loader.get().Log(e);
            }
        }
    }
}
