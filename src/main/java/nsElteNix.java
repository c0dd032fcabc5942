/*
 * Forwards game analytics calls from the engine to DTDAnalytics.INSTANCE, one method per event
 * kind, with most arguments passed through unchanged. Initialization uses a default
 * DTDAnalyticsConfiguration and the application context, and clears a static flag that each event
 * method checks first. Apart from nsElteNix_Init, nsElteNix_SetLogLevel is the only method that
 * skips that check, so it can run before init. Integer codes for accrual type and log level are
 * turned into enum constants by index after a bounds check.
 */
import com.eltenix.analytics.external.DTDLogLevel;
import com.eltenix.analytics.external.analytics.DTDAccrualType;
import com.eltenix.analytics.external.analytics.DTDAnalytics;
import com.eltenix.analytics.external.analytics.DTDAnalyticsConfiguration;
import com.eltenix.analytics.external.analytics.DTDCustomEventParameters;
import com.eltenix.analytics.external.analytics.DTDFinishProgressionEventParameters;
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters;
import com.eltenix.core.data.consts.AccrualType;
import com.eltenix.core.utils.log.LogLevel;
import com.garbevel.nsengine.ActivitySlave;

import java.util.HashMap;

/**
 * Bridge to eltenix analytics. Every event call does nothing until nsElteNix_Init has run.
 */
class nsElteNix extends ActivitySlave {
   private static final String TAG = "nsElteNix";

   private static final String APP_ID = "YOUR_ELTENIX_APP_ID";
   private static final String SECRET_KEY = "YOUR_ELTENIX_SECRET_KEY";
   /**
    * Static, so one successful init enables the event methods on every nsElteNix instance for the
    * life of the process; nothing sets it back.
    */
   private static boolean isNotInit = true;

   public boolean nsElteNix_Init() {
      DTDAnalyticsConfiguration config = new DTDAnalyticsConfiguration();

      DTDAnalytics.INSTANCE.initialize(APP_ID, config,
              getActivity().getApplicationContext());
      // The flag is cleared only after initialize returns, so if initialize throws the event
      // methods stay disabled; every path that reaches the end returns true.
      isNotInit = false;
      return true;
   }

   public void nsElteNix_Tutorial(int stepNumber) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.tutorial(stepNumber);
   }

   public void nsElteNix_LevelUp(int level) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.levelUp(level);
   }

   public void nsElteNix_LevelUpWithResources(int level, HashMap<String, Long> resources) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.levelUp(level, resources);
   }

   public void nsElteNix_CurrencyAccrual(String currencyName, int paymenAmount, String paymentType, int accrualType) {
      if (isNotInit)
         return;
      // Out-of-range codes are dropped silently: with n constants in AccrualType, only 0 to n-1
      // pass, so -1 or n sends nothing. A value that passes then indexes DTDAccrualType.values().
      if (accrualType >= 0 && accrualType <= AccrualType.values().length - 1)
         DTDAnalytics.INSTANCE.currencyAccrual(currencyName, paymenAmount, paymentType, DTDAccrualType.values()[accrualType]);
   }

   public void nsElteNix_RealCurrencyPayment(String currencyName, String transactionId, double price, String itemName) {
      if (isNotInit)
         return;
      // The argument order differs from this method's parameters: transactionId, second here, is
      // passed last, after price and itemName.
      DTDAnalytics.INSTANCE.realCurrencyPayment(currencyName, price, itemName, transactionId);
   }

   public void nsElteNix_VirtualCurrencyPayment(String currencyName, String paymentType, int price, int paymentAmount, String itemName) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.virtualCurrencyPayment(currencyName, paymentType, price, paymentAmount, itemName);
   }

   public void nsElteNix_VirtualCurrencyPaymentWithResources(String currencyName, String paymentType, int paymentAmount, HashMap<String, Integer> resources) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.virtualCurrencyPayment(currencyName, paymentType, paymentAmount, resources);
   }

   public void nsElteNix_CustomEvent(String eventName) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.customEvent(eventName);
   }

   public void nsElteNix_CustomEventWithParams(String eventName, DTDCustomEventParameters params) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.customEvent(eventName, params);
   }

   public void nsElteNix_StartProgressionEvent(String eventName, DTDStartProgressionEventParameters params) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.startProgressionEvent(eventName, params);
   }

   public void nsElteNix_SetLogLevel(int level) {
      // Same bounds pattern as the accrual type, checked against LogLevel and applied to
      // DTDLogLevel; an out-of-range level is ignored.
      if (level >= 0 && level <= LogLevel.values().length - 1)
         DTDAnalytics.INSTANCE.setLogLevel(DTDLogLevel.values()[level]);
   }

   public void nsElteNix_EndProgressionEvent(String eventName, DTDFinishProgressionEventParameters params) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.finishProgressionEvent(eventName, params);
   }

   public void nsElteNix_SetCurrentLevel(int level) {
      if (isNotInit)
         return;
      DTDAnalytics.INSTANCE.setCurrentLevel(level);
   }
}
