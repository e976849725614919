/*
 * Two ad statuses that a mediation manager's getStatus and getShowStatus return.
 */
package app.ads.model.data;

public enum AdStatus {
    IS_READY, SHOW
}
