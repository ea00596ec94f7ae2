/*
 * Stand-in for the Facebook SDK (not served; a sign-in and analytics service is not rebuilt). Only
 * branches of the hubs name it. The values of a token refresh.
 */
package tokenrefresh;

public class ScaleDetector {
    public Object accessToken;
    public int expiresAt;
    public int expiresIn;
    public Object dataAccessExpirationTime;
    public Object graphDomain;
}
