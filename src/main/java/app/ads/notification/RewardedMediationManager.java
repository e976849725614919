/*
 * Runs rewarded ads through the shared BaseMediationManager flow and turns the callbacks of a
 * displayed ad into listener notifications. getInstance builds one instance from shared singletons
 * plus a repository, selector, timer and controller for the rewarded format. requestAd clears the
 * hidden and displayed flags on the shared RewardedAdState before it delegates. bindCallback
 * registers this object on each RewardedAd, so that ad's display, click, hide and error callbacks
 * come back here. Each callback body is wrapped in a catch that logs and reports any Throwable
 * instead of throwing it back to the caller.
 */
package app.ads.notification;

import android.app.Activity;
import android.content.Context;

import app.ads.display.ActivityAdLoader;
import app.ads.display.AdDisplayable;
import app.ads.display.AdError;
import app.ads.display.rewarded.RewardedAd;
import app.ads.display.rewarded.RewardedAdCallback;
import app.ads.error.ShowError;
import app.ads.error.exceptions.LoadException;
import app.ads.error.exceptions.ShowException;
import app.ads.model.data.AdData;
import app.ads.model.data.AdStatus;
import app.ads.model.key.AdFormat;
import app.ads.model.key.AdKey;
import app.ads.model.key.AdRequest;
import app.ads.notification.AdTimer;
import app.ads.notification.BaseMediationManager;
import app.ads.notification.EventTracker;
import app.ads.notification.MediationController;
import app.ads.notification.MediationListener;
import app.ads.notification.MediationRegistry;
import app.ads.notification.NetworkSelector;
import app.ads.notification.AdProvider;
import app.ads.notification.Scheduler;
import app.ads.notification.Throttle;
import app.ads.notification.Waterfall;
import app.mediation.lock.MediationLock;
import app.ads.notification.DefaultStateRepository;
import app.ads.notification.StateRepository;
import app.util.Analytics;
import app.util.ErrorLogger;
import app.util.ThreadUtils;
import app.util.settings.MediationSettings;

public class RewardedMediationManager extends BaseMediationManager implements RewardedAdCallback {

  // Singleton
    public static volatile RewardedMediationManager instance;

    /**
     * Double-checked creation under the class lock. instance is volatile, so a thread that reads
     * it as non-null sees a fully built object.
     */
    public static RewardedMediationManager getInstance() {
        if (instance == null) {
            synchronized (RewardedMediationManager.class) {
                if (instance == null) {
                    MediationRegistry registry = MediationRegistry.getInstance();
                    MediationSettings config = MediationSettings.getInstance();
                    RewardedAdState adState = RewardedAdState.getInstance();
                    EventTracker eventTracker = EventTracker.getInstance();
                    // The repository, selector, timer and controller are set up for the rewarded
                    // format, and the remaining collaborators are shared singletons.
                    StateRepository stateRepository = new DefaultStateRepository(AdFormat.REWARDED);
                    NetworkSelector networkSelector = new NetworkSelector(AdFormat.REWARDED, registry);
                    Throttle throttle = Throttle.getInstance();
                    AdTimer timer = AdTimer.forFormat(AdFormat.REWARDED);
                    Waterfall waterfall = Waterfall.getInstance();
                    MediationLock mediationLock = MediationLock.getInstance();
                    Scheduler scheduler = Scheduler.getInstance();
                    // The controller receives the same registry, waterfall, tracker and lock that
                    // are passed to the manager below, so both work on the same shared objects.
                    AdProvider adProvider = new MediationController(AdFormat.REWARDED, registry, networkSelector, waterfall, eventTracker, mediationLock);
                    instance = new RewardedMediationManager(registry, config, adState, eventTracker, stateRepository, adProvider, throttle, timer, waterfall, mediationLock, scheduler);
                }
            }
        }
        return instance;
    }

  // Constructor
    //

    public RewardedMediationManager(MediationRegistry registry, MediationSettings config, MediationListener adState, EventTracker eventTracker, StateRepository stateRepository, AdProvider adProvider, Throttle throttle, AdTimer timer, Waterfall waterfall, MediationLock mediationLock, Scheduler scheduler) {
        // BaseMediationManager keeps all the collaborators. adState must be a RewardedAdState,
        // because the callbacks below cast it to that class.
        super(registry, config, adState, eventTracker, stateRepository, adProvider, throttle, timer, waterfall, mediationLock, scheduler);
    }

  // BaseMediationManager
    //

    @Override
    public final AdFormat getFormat() {
        return AdFormat.REWARDED;
    }

    @Override
    public final void bindCallback(AdDisplayable ad) {
        // Displayables that are not RewardedAd get no callback from this manager.
        if (ad instanceof RewardedAd) ((RewardedAd) ad).setCallback(this);
    }

    @Override
    public final void unbindCallback(AdDisplayable ad) {
        // Clears the link so the ad stops calling back into this manager.
        if (ad instanceof RewardedAd)
            ((RewardedAd) ad).setCallback(null);
    }

    @Override
    public final AdStatus getStatus() {
        return AdStatus.IS_READY;
    }

    @Override
    public final void checkLoad() throws LoadException {
        throw new LoadException();
    }

    @Override
    public final void notifyShown() {
        try {
            RewardedAdState adState = (RewardedAdState) this.adState;
            // ShowNotifier calls onAdShown on the listener stored in the shared state.
            ThreadUtils.notifyListener(adState.listener, new ShowNotifier(adState));

        } catch (Throwable t) {

            // Logging
            ErrorLogger.log("AbstractNetworkMediationManager.onAdDisplayed", t);
            Analytics.logError("AbstractNetworkMediationManager.onAdDisplayed", AdFormat.REWARDED, null, t);
        }
    }

    @Override
    public final AdStatus getShowStatus() {
        return AdStatus.SHOW;
    }

    @Override
    public final void checkShow() throws ShowException {
        throw new ShowException();
    }

    @Override
    public final long getTimeout(AdData adData) {
        // Uses the timeout carried by each ad's own data, in milliseconds, rather than one fixed
        // value.
        return adData.timeoutMillis;
    }

    @Override
    public final AdKey getKey() {
        return null;
    }

    // Creates the ad component from the activity context
    @Override
    public final AdDisplayable loadAd(boolean useActivityContext, ActivityAdLoader loader, Context uiContext) {
        // uiContext must be an Activity, otherwise this cast throws ClassCastException.
        return loader.load((Activity) uiContext);
    }

    @Override
    public final AdDisplayable requestAd(AdRequest adRequest) throws BaseMediationManager.RequestException {

        // Reset ad state
        RewardedAdState adState = (RewardedAdState) this.adState;
        // Cleared before each request so that flags left by an earlier ad can't trigger a hide
        // notification for the new one.
        adState.hidden = false;
        adState.displayed = false;

        return super.requestAd(adRequest);
    }

  // Callbacks
    //

    @Override
    public final void onDisplayError(RewardedAd ad, AdError error) {
        try {
            // The failed show is still tracked and reported before the wrapped error reaches the
            // listener's onError.
            eventTracker.track(ad);
            reportShow(ad);

            final ShowError e = new ShowError(error);
            e.log();
            ((RewardedAdState) adState).notifyError(e);

        } catch (Throwable t) {

            // Logging
            ErrorLogger.log("RewardedNetworkMediationManager.onAdDisplayError", t);
            Analytics.logError("RewardedNetworkMediationManager.onAdDisplayError", AdFormat.REWARDED, null, t);
        }
    }

    @Override
    public final void onAdClicked(RewardedAd ad) {
        try {
            RewardedAdState adState = (RewardedAdState) this.adState;
            // The listener is told about the click first, and then the inherited clickHandler
            // processes it.
            ThreadUtils.notifyListener(adState.listener, new ClickNotifier(adState));
            clickHandler.handleClick(ad, false);

        } catch (Throwable t) {

            // Logging
            ErrorLogger.log("RewardedNetworkMediationManager.onAdClicked", t);
            Analytics.logError("RewardedNetworkMediationManager.onAdClicked", AdFormat.REWARDED, null, t);
        }
    }

    @Override
    public final void onAdHidden() {
        try {
            RewardedAdState adState = (RewardedAdState) this.adState;
            // Hidden is recorded even if the display hasn't arrived yet. Example: hide first gives
            // hidden=true and displayed=false, so nothing is sent; the later onAdDisplayed then
            // posts the display notification and then the hide notification.
            adState.hidden = true;
            if (adState.displayed) {
                ThreadUtils.notifyListener(adState.listener, new HideNotifier(adState));
            }
        } catch (Throwable t) {

            // Logging
            ErrorLogger.log("RewardedNetworkMediationManager.onAdHidden", t);
            Analytics.logError("RewardedNetworkMediationManager.onAdHidden", AdFormat.REWARDED, null, t);
        }
    }

    @Override
    public final void onAdDisplayed(AdDisplayable ad) {
        // The base-class handling runs before the flag is set, and outside the try below.
        super.onAdDisplayed(ad);

        try {
            RewardedAdState adState = (RewardedAdState) this.adState;
            // Setting displayed here lets a later onAdHidden post the hide notification straight
            // away.
            adState.displayed = true;
            ThreadUtils.notifyListener(adState.listener, new DisplayNotifier(adState));
            if (adState.hidden) {
                ThreadUtils.notifyListener(adState.listener, new HideNotifier(adState));
            }

        } catch (Throwable t) {
            // Logging
            ErrorLogger.log("RewardedNetworkMediationManager.onAdHidden", t);
            Analytics.logError("RewardedNetworkMediationManager.onAdHidden", AdFormat.REWARDED, null, t);
        }
    }

    /**
     * Starting and stopping need no rewarded-specific work.
     */
    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }
}
