/*
 * The permission names that the server profile's "pm" list may contain.
 */
package api.model.config;

public enum Permission {
    UserInformation
}
