package app.common;

/**
 * Receives the access token that the sign-in dialog was given.
 */
public interface AccessTokenCallback {
    void dialogButtonClicked(String token);
}
