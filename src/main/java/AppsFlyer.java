/*
 * Exposes AppsFlyer SDK calls to native code through AF_-prefixed methods. SDK results go back
 * through the native Callback methods, each tagged with one of the three callback IDs so the
 * native side can tell purchase validation, conversion data and app-open attribution apart.
 * Attribution results reach this object only after AF_setAppsFlyerKey registers it with the shared
 * AppsFlyerStatic, which first replays anything it buffered. Event parameters can be built across
 * calls: AF_pushEventParam fills the current map and AF_trackEvent sends it and empties it.
 */
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.garbevel.nsengine.ActivitySlave;
import com.garbevel.nsengine.Loader;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AppsFlyer extends ActivitySlave implements AppsFlyerConversionListener
{
    final static String LOG_TAG = "AppsFlyerLog";
    
    /**
     * Passed as the first argument of CallbackFailure and CallbackParams to identify which SDK
     * flow produced the result.
     */
    final static int 
        CALLBACK_VALIDATION_ID = 0, 
        CALLBACK_CONVERSION_ID = 1, 
        CALLBACK_ATTRIBUTION_ID = 2;
    
    /**
     * Created when the class loads and shared by every instance, so the listener it holds is
     * whichever instance last called AF_setAppsFlyerKey.
     */
    private static AppsFlyerStatic _staticObj = new AppsFlyerStatic();
    
    /**
     * Maps each MediationNetwork constant by its lowercased name, so AF_sendAdRevenue accepts the
     * network name in any letter case; Locale.ROOT keeps the lowercasing independent of the device
     * locale.
     */
    static HashMap<String, MediationNetwork> networksLowercase;
    
    static
    {
        Currency as = Currency.getInstance("USD");
        System.out.println(as);

        networksLowercase = new HashMap<>();
        
        for (MediationNetwork net : MediationNetwork.values())
            networksLowercase.put(net.name().toLowerCase(Locale.ROOT), net);
    }
    
    // Auxiliary initialization is done in AppsFlyerStatic.
    
    // Attribution events which occur before the listener is set are saved
    //     in _staticObj, and then sent to the listener as soon as it is set.
    
    public void AF_setAppsFlyerKey(String key) 
    {
        // A non-null listener here means an earlier call or another instance already registered;
        // this is only logged, and registration still proceeds.
        if (_staticObj.getListener() != null)
            Log.e(LOG_TAG, "Listener must be null on application start");
        
        // Re-registering the same instance is skipped, so repeated calls do not run setListener's
        // replay and SDK registration again.
        if (_staticObj.getListener() != this)
            _staticObj.setListener(this);
    }
    
    private Context getContext() {
        return getActivity().getApplicationContext();
    }
    
    public void AF_setCurrencyCode(String code) 
    {
        AppsFlyerLib.getInstance().setCurrencyCode(code);
    }

    public void AF_setCustomerUserId(String id) 
    {
        // Supplies the id through setCustomerIdAndLogSession, the counterpart of the
        // waitForCustomerUserId(true) setting enabled in AppsFlyerStatic.onCreate.
        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(id, getActivity().getApplicationContext());
    }
    
    public String AF_getAppsFlyerUID() {
        String id2 = AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
        
        return id2;
    }
    
    /**
     * Shared by AF_newEventMap, AF_pushEventParam and AF_trackEvent; pushing a name that is
     * already present overwrites the earlier value.
     */
    Map<String, Object> eventValue = new HashMap<>();
    
    public void AF_newEventMap()
    {
        eventValue = new HashMap<>();
    }
    
    public void AF_pushEventParam (String name, String value) {
        eventValue.put(name, value);
    }
    
    public void AF_trackEvent(String eventName) 
    {
        AppsFlyerLib.getInstance().logEvent(getContext(), eventName, eventValue);
        
        // The same map object is cleared after logging, not replaced, so pushed parameters apply
        // to one event only.
        eventValue.clear();
    }

    /**
     * Sends the caller's map as given and leaves eventValue untouched.
     */
    public void AF_trackEventEx(String eventName, Map<String,Object> eventParams) 
    {
        AppsFlyerLib.getInstance().logEvent(getContext(), eventName, eventParams);
    }
    
    public void AF_setAdditionalData (HashMap<String, Object> data) 
    {
        AppsFlyerLib.getInstance().setAdditionalData(data);
    }
    
    public void AF_validateAndTrackInAppPurchase(
            String base64PublicKey, 
            String signature, 
            String purchaseData, 
            String price, 
            String currency, 
            HashMap<String, String> additionalParameters)
    {
        AppsFlyerLib.getInstance().validateAndLogInAppPurchase(getContext(), 
                base64PublicKey, signature, purchaseData, price, currency, additionalParameters);
    }
    
    public void AF_registerValidatorListener() 
    {
        // The native validator callback fires once at registration, before any purchase is
        // checked, and again on each successful validation below.
        CallbackValidator ();
        
        AppsFlyerLib.getInstance().registerValidatorListener(getContext(), new AppsFlyerInAppPurchaseValidatorListener() 
        {
            @Override
            public void onValidateInApp() 
            {
                Log.d(LOG_TAG, "Purchase validated successfully");
                CallbackValidator ();
            }
            
            @Override
            public void onValidateInAppFailure(String error) 
            {
                Log.d(LOG_TAG, "onValidateInAppFailure called: " + error);
                CallbackFailure (CALLBACK_VALIDATION_ID, error);
            }
        });
    }
    
    native public void CallbackValidator();  
    native public void CallbackFailure(int callbackID, String error);  
    
    public void AF_setDeviceTrackingDisabled(boolean yes) 
    {
        AppsFlyerLib.getInstance().anonymizeUser(yes);
    }
    
    public void AF_DebugMode() 
    {
        AppsFlyerLib.getInstance().setDebugLog(true);
    }
    
    public void AF_sendAdRevenue(
            String monetizationNetwork, 
            String mediationNetwork, 
            String currencyId, 
            double revenue, 
            Map<String, String> additionalParameters) 
    {
        try
        {
            // The lookup ignores letter case, so "ABC" and "abc" find the same entry, and an
            // unknown name yields null and takes the logging branch. A null mediationNetwork or an
            // unrecognised currency code throws instead, and the exception is handled by the catch
            // block.
            MediationNetwork med = networksLowercase.get(mediationNetwork.toLowerCase(Locale.ROOT));
            Currency curr = Currency.getInstance(currencyId);
            
            // No revenue is sent when the network is unknown or monetizationNetwork is empty; the
            // parameters are reported through Loader as an exception, and nothing is thrown to the
            // caller.
            if (med == null || curr == null || monetizationNetwork.isEmpty())
                Loader.get().Log(new Exception(String.format(Locale.ROOT,
                        "Missing parameters to AF_sendAdRevenue %s, %s = %s, %s=%f", 
                        monetizationNetwork, 
                        mediationNetwork, med, currencyId, revenue)));
            else
                AppsFlyerAdRevenue.logAdRevenue(
                        monetizationNetwork,
                        med,
                        curr,
                        revenue,
                        additionalParameters
                );
        }
        catch (Exception e)
        {
            Loader.get().Log(e);
        }
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) 
    {
        for (String attrName : conversionData.keySet())
            Log.d(LOG_TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
        
        // Flattens the map into two parallel arrays for the native callback, so keys[i] and
        // values[i] come from the same entry. For example, an entry "k" -> Integer 5 gives keys
        // {"k"} and values {"5"}, and a null value stays null rather than becoming the text
        // "null".
        String[] keys = new String[conversionData.size()];
        String[] values = new String[conversionData.size()];
        
        int i = 0;
        for (HashMap.Entry<String, Object> e : conversionData.entrySet())
        {
            keys[i] = e.getKey();
            values[i] = e.getValue() != null ? e.getValue().toString() : null;
            
            i++;
        }
        
        CallbackParams(CALLBACK_CONVERSION_ID, keys, values);
    }

    @Override
    public void onConversionDataFail(String errorMessage) 
    {
        Log.d(LOG_TAG, "error getting conversion data: " + errorMessage);
        CallbackFailure (CALLBACK_CONVERSION_ID, errorMessage);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionData) 
    {
        for (String attrName : conversionData.keySet()) 
            Log.d(LOG_TAG, "attribute: " + attrName + " = " + conversionData.get(attrName));
        
        // Same flattening as onConversionDataSuccess, but the values are already strings and are
        // copied without conversion.
        String[] keys = new String[conversionData.size()];
        String[] values = new String[conversionData.size()];
        
        int i = 0;
        for (HashMap.Entry<String, String> e : conversionData.entrySet())
        {
            keys[i] = e.getKey();
            values[i] = e.getValue();
            
            i++;
        }
        
        CallbackParams(CALLBACK_ATTRIBUTION_ID, keys, values);
    }

    @Override
    public void onAttributionFailure(String errorMessage) 
    {
        Log.d(LOG_TAG, "error onAttributionFailure : " + errorMessage);
        CallbackFailure (CALLBACK_ATTRIBUTION_ID, errorMessage);
        
    }

    native public void CallbackParams(int callbackID, Object[] keys, Object[] values);  
    
    public void AF_terminate() 
    {
        
    }
}
