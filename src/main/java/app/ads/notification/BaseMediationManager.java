/*
 * Runs one ad request at a time for the format a subclass names. requestAd asks the AdProvider for
 * a network loader, releases the previous ad's callbacks, has the subclass build the new ad with
 * loadAd, binds it and starts its load. onAdLoaded, onAdLoadFailed and onAdDisplayed are the entry
 * points for that ad's events. They forward load outcomes to the MediationListener, log shows with
 * the EventTracker and count them in the StateRepository under getKey. The ad field is the only
 * state kept between requests.
 */
package app.ads.notification;

import android.content.Context;

import app.ads.display.ActivityAdLoader;
import app.ads.display.AdDisplayable;
import app.ads.display.AdError;
import app.ads.error.LoadError;
import app.ads.error.exceptions.LoadException;
import app.ads.error.exceptions.ShowException;
import app.ads.model.data.AdData;
import app.ads.model.data.AdStatus;
import app.ads.model.key.AdFormat;
import app.ads.model.key.AdKey;
import app.ads.model.key.AdRequest;
import app.ads.model.key.AdState;
import app.mediation.lock.MediationLock;
import app.util.settings.MediationSettings;

/**
 * Loads an ad through the network that the AdProvider picks and passes the ad's load and display
 * reports to the MediationListener.
 */
public abstract class BaseMediationManager {

    public final MediationListener adState;
    public final EventTracker eventTracker;
    public final EventTracker clickHandler;
    public final StateRepository stateRepository;
    public final AdProvider adProvider;
    /**
     * The ad of the latest request; the next request unbinds it.
     */
    public AdDisplayable ad = null;

    public BaseMediationManager(MediationRegistry registry, MediationSettings config, MediationListener adState, EventTracker eventTracker, StateRepository stateRepository, AdProvider adProvider, Throttle throttle, AdTimer timer, Waterfall waterfall, MediationLock mediationLock, Scheduler scheduler) {
        this.adState = adState;
        this.eventTracker = eventTracker;
        // clickHandler and eventTracker refer to the same EventTracker object.
        this.clickHandler = eventTracker;
        this.stateRepository = stateRepository;
        this.adProvider = adProvider;
    }

    public abstract AdFormat getFormat();

    public abstract void bindCallback(AdDisplayable ad);

    public abstract void unbindCallback(AdDisplayable ad);

    public abstract AdStatus getStatus();

    public abstract void checkLoad() throws LoadException;

    public abstract void notifyShown();

    public abstract AdStatus getShowStatus();

    public abstract void checkShow() throws ShowException;

    public abstract long getTimeout(AdData adData);

    public abstract AdKey getKey();

    public abstract AdDisplayable loadAd(boolean useActivityContext, ActivityAdLoader loader, Context uiContext);

    public abstract void onStart();

    public abstract void onStop();

    public AdDisplayable requestAd(AdRequest adRequest) throws RequestException {
        // A null loader throws RequestException before the current ad is touched, so a failed
        // request leaves the previous ad and its binding in place.
        ActivityAdLoader loader = adProvider.getLoader();
        if (loader == null) {
            throw new RequestException("No network registered for " + getFormat());
        }
        // The previous ad must be unbound before the field is overwritten, because after the
        // assignment this manager holds no reference to it.
        if (ad != null) {
            unbindCallback(ad);
        }
        ad = loadAd(true, loader, adRequest.activity);
        // The callback is bound before load() starts, so events raised during loading already have
        // a receiver.
        bindCallback(ad);
        ad.load();
        return ad;
    }

    public void onAdLoaded(AdDisplayable ad) {
        // false is MediationListener's timeouted flag, so these load reports are never marked as
        // timed out.
        adState.onLoaded(false);
    }

    public void onAdLoadFailed(AdDisplayable ad, AdError error) {
        // Only the AdError's message is carried into the LoadError.
        adState.onLoadFailed(false, new LoadError(error.message));
    }

    public void onAdDisplayed(AdDisplayable ad) {
        // Order: log the show, count it in stored state, then let the subclass react through
        // notifyShown.
        eventTracker.track(ad);
        reportShow(ad);
        notifyShown();
    }

    /**
     * Counts the show in the stored state of the manager's key.
     */
    public final void reportShow(AdDisplayable ad) {
        AdState state = stateRepository.load(getKey());
        // With no stored record, counting starts from a new AdState with zero shows, so the first
        // show saves shows = 1.
        if (state == null) {
            state = new AdState();
        }
        state.shows++;
        stateRepository.save(getKey(), state);
    }

    public static class RequestException extends Exception {
        public RequestException(String message) {
            super(message);
        }
    }
}
